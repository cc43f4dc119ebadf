package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.R;
import common.NoteListener;
import common.RangeConfig;
import o.ReflectionCache;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gathers incoming pitches into a short window and reports a note once the singer holds it
 * steadily; it also marks which note lines fall inside the configured range.
 */
public class VocalRangeActivity extends FragmentActivity implements NoteListener {

    static int sequenceState;
    static int sequenceStep = 1;
    private RangeConfig rangeConfig;
    private Bitmap bitmap;
    private int noteCount;
    private int iconSize;
    int animatorCount = 0;
    /**
     * Whole seconds since the epoch; 0 means no note has arrived yet, so the first note is always
     * appended.
     */
    private long lastNoteTimeSeconds = 0L;
    private final ArrayList<Float> recentNotes = new ArrayList<>();
    private int pendingNoteCount = 0;

    /**
     * 高亮音域范围内的音线，其余音线恢复普通样式
     */
    public final void highlightNoteLines() {
        sequenceState = (sequenceStep + 117) % 128;
        for (int j = 0; j < noteCount; j++) {
            int step = sequenceStep + 17;
            sequenceState = step % 128;
            boolean belowUpper = step % 2 != 0
                    ? j <= noteCount >> rangeConfig.skipDelay / 35
                    : j <= noteCount - (rangeConfig.skipDelay - 35);
            if (belowUpper && j >= noteCount - (rangeConfig.lowerOffset - 35)) {
                ((TextView) findViewById(getNoteLineId(j)).findViewById(2131362473)).setTextColor(-1);
                findViewById(getNoteLineId(j)).findViewById(2131362472).setBackground(getResources().getDrawable(R.drawable.note_line_gradient_selected));
                // The tag "1" marks a line as selected; lines outside the range get a different
                // tag below.
                findViewById(getNoteLineId(j)).findViewById(2131362472).setTag("1");
            } else {
                ((TextView) findViewById(getNoteLineId(j)).findViewById(2131362473)).setTextColor(822083583);
                findViewById(getNoteLineId(j)).findViewById(2131362472).setBackground(getResources().getDrawable(R.drawable.note_line_gradient_normal));
                View view = findViewById(getNoteLineId(j)).findViewById(2131362472);
                int[] encoded = {779609330, -451688825};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                Object[] decoded = new Object[1];
                decodeString(encoded, offset, decoded);
                view.setTag(((String) decoded[0]).intern());
            }
        }
    }


    /**
     * 去掉最早的三个音后，找出最常出现的音，若足够稳定则返回其平均值，否则返回-1
     */
    private int findStableNote() {
        try {
            // Works on a copy, so dropping the first three entries leaves recentNotes unchanged.
            ArrayList<Float> list = new ArrayList<Float>(recentNotes);
            for (int j = 0; j < 3; j++) {
                // Throws if fewer than three notes are held; the only caller waits for at least
                // 10.
                list.remove(0);
                sequenceState = (sequenceStep + 61) % 128;
            }
            AbstractMap<Integer, Integer> countMap = new HashMap<Integer, Integer>() {
            };
            sequenceState = (sequenceStep + 17) % 128;
            // 统计每个整数出现的次数
            for (int j = 0; j < list.size(); j++) {
                // Notes are grouped by their floor, so 60.2 and 60.9 both count as 60, while 59.99
                // counts as 59.
                int key1 = (int) Math.floor(list.get(j));
                String message = "key is" + key1 + ":size:" + list.size();
                try {
                    Object[] logArgs = {"VocalRangeActivity", message};
                    // The log method is looked up once and cached under a fixed key that every log
                    // call here shares.
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0) + 8,
                                (char) (View.MeasureSpec.getMode(0) + 19371), Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    // A reflective invoke wraps whatever the target throws, so the original cause
                    // is rethrown when present.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (countMap.containsKey(key1)) {
                    countMap.put(key1, countMap.get(key1) + 1);
                } else {
                    countMap.put(key1, 1);
                }
            }
            int mostFrequent = -1;
            int maxCount = 0;
            // Only a strictly higher count replaces the leader, so on ties HashMap iteration order
            // decides.
            for (int key : countMap.keySet()) {
                int count = countMap.get(key);
                if (count > maxCount) {
                    maxCount = count;
                    mostFrequent = key;
                }
            }
            // This stays -1 when the list is empty, or when the winning group's floor is negative.
            if (mostFrequent < 0) {
                return -1; // 没有找到重复音的组别
            }
            // 计算与目标音接近的音符
            float sum = 0;
            int checkCount = 0;
            for (float value : list) {
                // For group 60, this accepts values in (58.5, 61.5), which can include
                // neighbouring groups.
                if (Math.abs(value - mostFrequent) < 1.5f) {
                    checkCount++;
                    sum += value;
                }
            }
            // At least one value falls in the winning group itself and lies within 1 of its floor,
            // so checkCount is never 0 here.
            float avg = sum / checkCount;
            // At least 70% of the remaining notes must be near the group; with 7 notes, 4.9 means
            // 5 are needed.
            if (checkCount >= list.size() * 0.7) {
                int step = sequenceState + 119;
                sequenceStep = step % 128;
                if (step % 2 == 0 ? checkCount >= 4 : checkCount >= 5) {
                    // Math.round on a float gives an int, so an average of 60.5 becomes 61.
                    return Math.round(avg);
                }
            }
            return -1;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns the detected MIDI note once enough steady notes have arrived, otherwise -1.
     */
    private int receiveNewNoteMidi(float midi) {
        try {
            // Both times are truncated to whole seconds before subtracting, so the gap is a whole
            // number, and the 0.3 test passes only after the second count has moved on.
            float timeSinceLastNote = System.currentTimeMillis() / 1000L - lastNoteTimeSeconds;
            String timeMessage = "receivedNewNoteMIDI time:" + timeSinceLastNote + " midi" + midi;
            try {
                Object[] logArgs = {"VocalRangeActivity", timeMessage};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class<?>) ReflectionCache.loadClass(7 - TextUtils.indexOf("", ""),
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 19372),
                            ExpandableListView.getPackedPositionChild(0L) + 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Notes arriving in the same second as the previous one extend the current window.
            if (lastNoteTimeSeconds == 0L || !(timeSinceLastNote > 0.3)) {
                // 添加新音
                recentNotes.add(midi);
                // The window holds at most 10 notes, and the oldest notes leave from the front.
                // With 11 notes, the loop runs for j = 0 and 1.
                if (recentNotes.size() > 10) {
                    sequenceState = (sequenceStep + 1) % 128;
                    int size = recentNotes.size();
                    // 移除最旧的音符
                    int j = 0;
                    while (j <= size - 10) {
                        int step = sequenceState + 79;
                        sequenceStep = step % 128;
                        if (step % 2 == 0) {
                            recentNotes.remove(1);
                            j += 32;
                            continue;
                        }
                        recentNotes.remove(0);
                        j++;
                    }
                }
                lastNoteTimeSeconds = System.currentTimeMillis() / 1000L;
                // 检查重复音和异常跳动
                String sizeMessage = "receivedNewNoteMIDI size:" + recentNotes.size();
                try {
                    Object[] logArgs = {"VocalRangeActivity", sizeMessage};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (TextUtils.getOffsetBefore("", 0) + 19371),
                                ViewConfiguration.getMaximumFlingVelocity() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Detection starts only with 10 or more notes; after findStableNote drops three,
                // at least 7 remain.
                if (recentNotes.size() >= 10) {
                    int answeredMIDI = findStableNote();
                    // findStableNote signals failure with -1; the > 0 test also rejects 0.
                    if (answeredMIDI > 0) {
                        String sungMessage = "receivedNewNoteMIDI First note sung" + answeredMIDI;
                        try {
                            Object[] logArgs = {"VocalRangeActivity", sungMessage};
                            Object logMethod = ReflectionCache.methodCache.get(1099811729);
                            if (logMethod == null) {
                                logMethod = ((Class<?>) ReflectionCache.loadClass(7
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (19371 - (android.os.Process.myPid() >> 22)),
                                        ImageFormat.getBitsPerPixel(0) + 1))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, logMethod);
                            }
                            ((Method) logMethod).invoke(null, logArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int step = sequenceStep + 105;
                        sequenceState = step % 128;
                        if (step % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // 成功回答
                        return answeredMIDI;
                    }
                    String errorMessage = "receivedNewNoteMIDI answeredMIDI but error:" + answeredMIDI;
                    try {
                        Object[] logArgs = {"VocalRangeActivity", errorMessage};
                        Object logMethod = ReflectionCache.methodCache.get(1099811729);
                        if (logMethod == null) {
                            int classIndex = 55 - AndroidCharacter.getMirror('0');
                            char classKey = (char) (19371 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            logMethod = ((Class<?>) ReflectionCache.loadClass(classIndex, classKey,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    sequenceState = (sequenceStep + 21) % 128;
                }
                // Until a steady note is found, every call in the current window returns -1.
                return -1;
            }
            // 距上一个音超过0.3秒，重新开始收集
            int step = sequenceState + 91;
            sequenceStep = step % 128;
            if (step % 2 == 0) {
                recentNotes.clear();
                // 添加新音
                recentNotes.add(midi);
                lastNoteTimeSeconds = System.currentTimeMillis() - 1000L;
                try {
                    Object[] logArgs = {"VocalRangeActivity", "receivedNewNoteMIDI return -1"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                (char) (19370 - TextUtils.indexOf("", '0', 0)), KeyEvent.getDeadChar(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } else {
                recentNotes.clear();
                // 添加新音
                recentNotes.add(midi);
                lastNoteTimeSeconds = System.currentTimeMillis() / 1000L;
                try {
                    Object[] logArgs = {"VocalRangeActivity", "receivedNewNoteMIDI return -1"};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        logMethod = ((Class<?>) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)
                                + 6, (char) (TextUtils.getTrimmedLength("") + 19371), Color.green(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            return -1;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

}
