package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import internal.OfflineUtils;
import o.PlaybackConstants;
import internal.RecordAudioListener;
import o.ReflectionCache;

public class VocalRangeActivity extends FragmentActivity implements RecordAudioListener {
    static int dispatchState = 1;
    static int dispatchCounter;

    // Sizes and positions each range bar so it spans from its top note down to its bottom note.
    private void layoutNoteBars() {
        for (int i = 0; i < noteCount; i++) {
            int noteBarId = noteBarViewId(i);
            TextView txtNote = findViewById(noteBarId).findViewById(R.id.txtNote);
            String currNoteName = txtNote.getText().toString();
            if (currNoteName.equals("E6")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                // Converts the bar's local rect into vrRoot coordinates so top and bottom
                // positions share one origin; the note bar must be a descendant of vrRoot or this
                // throws IllegalArgumentException.
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                // Uses the vertical centre of the note bar, so the range bar starts halfway down
                // the top note's row.
                int top3 = currRect.top + currRect.height() / 2;

                // Stays 0 when no note bar carries the bottom label; the search stops at the first
                // match, so a duplicate label later in the list is ignored.
                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int n = dispatchCounter + 73;
                    dispatchState = n % 128;
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("G#3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                // Centre-to-centre distance, positive while the bottom note sits lower on screen
                // than the top note.
                int barHeight = top4 - top3;
                // Width keeps a fixed 41:769 ratio to height, multiplied before dividing so small
                // heights keep precision; e.g. 769 px gives 41 px and 400 px gives 16400 / 769 =
                // 21 px.
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSop = new LinearLayout.LayoutParams(barWidth, barHeight);
                // The top margin places the bar's upper edge at the top note's centre.
                lparamSop.setMargins(0, top3, 0, 0);
                findViewById(R.id.sopBarBot).setLayoutParams(lparamSop);
                // INVISIBLE rather than GONE, so the bar keeps its size and position in the layout
                // while hidden.
                findViewById(R.id.sopBarBot).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("C#6")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("F3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSoLa = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamSoLa.setMargins(0, top3, 0, 0);
                findViewById(R.id.soLaBar).setLayoutParams(lparamSoLa);
                findViewById(R.id.soLaBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("A5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("C#3")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamLaDo = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamLaDo.setMargins(0, top3, 0, 0);
                findViewById(R.id.laDoBar).setLayoutParams(lparamLaDo);
                findViewById(R.id.laDoBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("E5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                int j;
                for (j = 0; j < noteCount; j++) {
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("G#2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }
                if (j >= noteCount) {
                    int n = dispatchCounter + 53;
                    dispatchState = n % 128;
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamMiSi = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamMiSi.setMargins(0, top3, 0, 0);
                findViewById(R.id.miSiBar).setLayoutParams(lparamMiSi);
                findViewById(R.id.miSiBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("C#5")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int n = dispatchState + 41;
                    dispatchCounter = n % 128;
                    if (n % 2 != 0) {
                        ((TextView) findViewById(noteBarViewId(j)).findViewById(R.id.txtNote)).getText()
                                .toString().equals("F2");
                        ((Object) null).hashCode();
                        throw null;
                    }
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("F2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamFaSoL = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamFaSoL.setMargins(0, top3, 0, 0);
                findViewById(R.id.soLaBotBar).setLayoutParams(lparamFaSoL);
                findViewById(R.id.soLaBotBar).setVisibility(View.INVISIBLE);
            }
            else if (currNoteName.equals("G#4")) {
                Rect currRect = new Rect();
                findViewById(noteBarId).getDrawingRect(currRect);
                ViewGroup root = findViewById(R.id.vrRoot);
                root.offsetDescendantRectToMyCoords(findViewById(noteBarId), currRect);
                int top3 = currRect.top + currRect.height() / 2;

                int top4 = 0;
                for (int j = 0; j < noteCount; j++) {
                    int noteBarId2 = noteBarViewId(j);
                    TextView txtNote2 = findViewById(noteBarId2).findViewById(R.id.txtNote);
                    String currNoteName2 = txtNote2.getText().toString();
                    if (currNoteName2.equals("C2")) {
                        Rect currRect2 = new Rect();
                        findViewById(noteBarId2).getDrawingRect(currRect2);
                        ViewGroup root2 = findViewById(R.id.vrRoot);
                        root2.offsetDescendantRectToMyCoords(findViewById(noteBarId2), currRect2);
                        top4 = currRect2.top + currRect2.height() / 2;
                        break;
                    }
                }

                int barHeight = top4 - top3;
                int barWidth = barHeight * 41 / 769;
                LinearLayout.LayoutParams lparamSolB = new LinearLayout.LayoutParams(barWidth, barHeight);
                lparamSolB.setMargins(0, top3, 0, 0);
                findViewById(R.id.solBBar).setLayoutParams(lparamSolB);
                findViewById(R.id.solBBar).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Draws text smaller and lifts it so its ascent lines up with the surrounding full-size text.
     */
    final class SuperscriptShrinkSpan extends SuperscriptSpan {
        private float shrinkFactor = 1.2f;
        private float baselineOffset = 0f;
        private VocalRangeActivity activity;
        SuperscriptShrinkSpan(){
            activity = VocalRangeActivity.this;
        }

        @Override
        public final void updateDrawState(TextPaint paint) {
            // The ascent must be read before the size changes, since the shift is the difference
            // between the old and new ascents.
            float oldSize = paint.ascent();

            // E.g. 24 px text becomes 20 px with the factor 1.2.
            paint.setTextSize(paint.getTextSize()/shrinkFactor);
            float newSize = paint.getFontMetrics().ascent;
            // Ascents are negative, so with baselineOffset 0 this adds oldAscent - newAscent
            // (below zero) and raises the baseline. The compound assignment truncates the float
            // result into the int field.
            paint.baselineShift += (oldSize - baselineOffset * oldSize) - (newSize - baselineOffset * newSize);
        }

        @Override
        public final void updateMeasureState(TextPaint paint) {
            // Measuring with the same shrink and shift keeps the layout width and height in step
            // with what is drawn.
            updateDrawState(paint);
        }
    }

    private RecordAudioTask recordTask;
    /**
     * Volatile so a change made on one thread is seen by reads on another.
     */
    private volatile boolean isRecording = false;
    private int sampleRate = -1;
    private int channelConfig = -1;
    /**
     * A single worker thread, so submitted jobs run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private long lastTickMillis = 0L;

    private Bitmap previewBitmap;
    private int noteIconSize;

    private boolean labelsVisible = false;
    private int selectedIndex = 0;
    private int noteCount;

    // Starts or stops the vocal range recording task; args are the activity and the requested state.
    private static Object setRecordingState(Object[] objectArray) {
        try {
            VocalRangeActivity vocalRangeActivity = (VocalRangeActivity)objectArray[0];
            boolean isRecording = (Boolean)objectArray[1];
            int counter = dispatchCounter;
            int n = counter + 57;
            dispatchState = n % 128;
            if (n % 2 == 0) {
                throw null;
            }
            if (!(!isRecording)) {
                RecordAudioTask task = vocalRangeActivity.recordTask;
                if (task != null) {
                    counter += 69;
                    dispatchState = counter % 128;
                    // An AsyncTask can execute only once, so a finished task is stopped and
                    // dropped so that a fresh one is created below.
                    if (task.getStatus() == AsyncTask.Status.FINISHED) {
                        int finishedCounter = dispatchCounter + 17;
                        dispatchState = finishedCounter % 128;
                        int parity = finishedCounter % 2;
                        vocalRangeActivity.recordTask.stopRecording(false);
                        vocalRangeActivity.recordTask = null;
                    }
                }
                if (vocalRangeActivity.recordTask == null) {
                    MainApplication mainApplication = (MainApplication)vocalRangeActivity.getApplication();
                    vocalRangeActivity.recordTask = new RecordAudioTask(vocalRangeActivity, null, PlaybackConstants.Exercise.VOCAL_RANGE.code, PlaybackConstants.Quality.DEFAULT.value);
                    // Copied from the new task; both stay -1 until the first task is created.
                    vocalRangeActivity.sampleRate = vocalRangeActivity.recordTask.sampleRate;
                    vocalRangeActivity.channelConfig = vocalRangeActivity.recordTask.channelConfig;
                }
                // Only a task that has never run is started; a RUNNING task falls through and the
                // call returns without changes.
                if (vocalRangeActivity.recordTask.getStatus() == AsyncTask.Status.PENDING) {
                    vocalRangeActivity.findViewById(R.id.processingSpinner).setVisibility(View.VISIBLE);
                    try {
                        Object[] logArgs = {"VocalRangeActivity", "start new raTask"};
                        // The resolved Method is cached under a fixed key, so the class and method
                        // lookup happens only on the first call.
                        Object logMethod = ReflectionCache.methods.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0) + 7,
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 19372),
                                    KeyEvent.getMaxKeyCode() >> 16))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methods.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    }
                    catch (Throwable throwable) {
                        // Reflective calls wrap failures in InvocationTargetException; rethrowing
                        // the cause surfaces the logger's own exception.
                        Throwable throwable2 = throwable.getCause();
                        if (throwable2 == null) throw throwable;
                        throw throwable2;
                    }
                    String string = OfflineUtils.getKey();
                    RecordAudioTask recordAudioTask = vocalRangeActivity.recordTask;
                    Object[] decoded = new Object[1];
                    decodeString(new int[]{-1315183609, 1917767597, -402419850, 1281363324, 1282229579, 597528152, 1320380800, 1349991719, 1263495728, -1848917082, 1629028555, -398374684, -1222419302, 290006597, 1671165157, -1282970852}, (int)TypedValue.complexToFraction((int)0, (float)0.0f, (float)0.0f) + 30, decoded);
                    String string2 = ((String) decoded[0]).intern();
                    // Receives the same sample rate and channel config the new task records with,
                    // so both sides agree on the audio format.
                    vocalRangeActivity.ertuio(string, string2, recordAudioTask.sampleRate, recordAudioTask.channelConfig);
                    // Set before execute so that isRecording is already true by the time the task
                    // begins work on its background thread.
                    vocalRangeActivity.isRecording = true;
                    vocalRangeActivity.recordTask.execute(new Void[0]);
                    int endCounter = dispatchState + 29;
                    dispatchCounter = endCounter % 128;
                    if (endCounter % 2 != 0) {
                        int trap = 32 / 0;
                    }
                    return null;
                }
                return null;
            }
            try {
                Object[] logArgs = {"VocalRangeActivity", "stop raTask"};
                Object logMethod = ReflectionCache.methods.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                            (char) (19371 - Color.alpha(0)), TextUtils.getOffsetAfter("", 0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            }
            catch (Throwable throwable) {
                Throwable throwable2 = throwable.getCause();
                if (throwable2 == null) throw throwable;
                throw throwable2;
            }
            // The UI is reset even when no task exists, so stopping twice leaves the spinner
            // hidden and the pitch indicator at 0.
            vocalRangeActivity.findViewById(R.id.processingSpinner).setVisibility(View.INVISIBLE);
            vocalRangeActivity.updatePitchIndicator((float)0.0f);
            if (vocalRangeActivity.recordTask != null) {
                // Cleared before stopRecording so that readers of the volatile flag see recording
                // as over before the task is torn down.
                vocalRangeActivity.isRecording = false;
                vocalRangeActivity.recordTask.stopRecording(true);
                // Dropping the reference lets the next start create a new task, since this one
                // cannot be executed again.
                vocalRangeActivity.recordTask = null;
                int n2 = dispatchState + 17;
                dispatchCounter = n2 % 128;
                int n3 = n2 % 2;
            }
            return null;
        }
        catch (Throwable throwable) {
            // Turns any checked exception from the reflective calls into an unchecked one, because
            // this method declares none.
            throw rethrowUnchecked(throwable);
        }
    }

}
