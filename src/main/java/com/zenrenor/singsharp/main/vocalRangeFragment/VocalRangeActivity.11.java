package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import o.FloatingActionButtonImpl4;
import o.ValueHolder;
import common.getSubjectX500Principal;
import common.localFile;
import common.setImageState;

public class VocalRangeActivity extends FragmentActivity implements getSubjectX500Principal {
    private Future<?> skipDelay;
    private localFile file;
    private ValueHolder valueHolder;
    private FloatingActionButtonImpl4 floatingActionButton;

    /**
     * A single-thread executor runs submitted tasks one at a time, in submission order.
     */
    private ExecutorService jitterDelayMs = Executors.newSingleThreadExecutor();
    private int setIconSize;


    private int lookAheadTest;
    private long lastUpdateMillis = 0;

    private long setThirdPartyCookiesEnabled = 0;

    private boolean setCurrentDocument = false;

    setImageState getSupportButtonTintMode;

    /**
     * This field starts at -1 rather than 0.
     */
    private int performOnCurrentTab = -1;
    private int isValidPerfMetric = 0;

    private float getOldValueBytes = 0.0f;



    int createTranslationAppearAnimator = 0;



    /**
     * This field starts at -1, and performOnCurrentTab(VocalRangeActivity) returns it unchanged.
     */
    private int OverwritingInputMerger_2 = -1;


    int calculateCloseIconBounds = 0;

    static int createTranslationAppearAnimator(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 103) % 128;
        int i3 = (i2 + 103) % 2;
        int i4 = vocalRangeActivity.isValidPerfMetric;
        stateCounter = (setCardinalityValue + 115) % 128;
        if ((setCardinalityValue + 115) % 2 != 0) {
            int i5 = 27 / 0;
        }
        return i4;
    }

    /**
     * These counters are static, so every instance shares them, and each accessor advances them.
     * Every update takes % 128, so both stay in 0..127; for example, stateCounter 0 plus 103 sets
     * setCardinalityValue to 103.
     */
    static int stateCounter = 0;
    static int setCardinalityValue = 1;

    static void createTranslationAppearAnimator(VocalRangeActivity vocalRangeActivity, float f) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 33) % 128;
        int i3 = (i2 + 33) % 2;
        vocalRangeActivity.getOldValueBytes = f;
        if (i3 == 0) {
            int i4 = 52 / 0;
        }
        setCardinalityValue = (i2 + 117) % 128;
        int i5 = (i2 + 117) % 2;
    }

    static void createTranslationAppearAnimator(VocalRangeActivity vocalRangeActivity, localFile file) {
        int i = 2 % 2;
        int i2 = stateCounter + 81;
        int i3 = setCardinalityValue = i2 % 128;
        int i4 = i2 % 2;
        vocalRangeActivity.file = file;
        int i5 = i3 + 93;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    private void jitterDelayMs(float f) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The last argument is targetSdkVersion minus a constant. For example, a target of 34
        // gives 34 - 1951013775 = -1951013741. The two leading constants sum to 5.
        jitterDelayMs(new Object[]{this, Float.valueOf(f)}, 1123405157, -1123405152, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 1951013775);
    }

    static void isValidPerfMetric(VocalRangeActivity vocalRangeActivity, int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter;
        setCardinalityValue = (i3 + 39) % 128;
        int i4 = (i3 + 39) % 2;
        vocalRangeActivity.isValidPerfMetric = i;
        setCardinalityValue = (stateCounter + 69) % 128;
        int i5 = (stateCounter + 69) % 2;
    }

    private boolean isValidPerfMetric(String str) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // substring(0, 2) throws StringIndexOutOfBoundsException if this string resource has fewer
        // than 2 characters. Otherwise the length is always 2, giving 2 - 1242153327 =
        // -1242153325. Unboxing the result throws NullPointerException if the call returns null.
        return (Boolean) jitterDelayMs(new Object[]{this, str}, -360884782, 360884784, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131821053).substring(0, 2).length() - 1242153327);
    }

    // Superscript span that shrinks the text and raises its baseline by the lost ascent.
    final class jitterDelayMs extends SuperscriptSpan {
        /**
         * The text size is divided by this value, so 1.2 leaves about 83% of the original size,
         * for example 30 becomes 25.
         */
        private float createTranslationAppearAnimator = 1.2f;
        private VocalRangeActivity performOnCurrentTab;
        private float jitterDelayMs = 0.0f;

        jitterDelayMs() {
            super();
            // The span keeps a reference to the enclosing activity for as long as the span itself
            // is referenced.
            this.performOnCurrentTab = VocalRangeActivity.this;
        }

        @Override
        public final void updateDrawState(TextPaint textPaint) {
            float ascent = textPaint.ascent();
            textPaint.setTextSize(textPaint.getTextSize() / this.createTranslationAppearAnimator);
            float f = textPaint.getFontMetrics().ascent;
            // Both (x - 0.0f * x) terms equal x, so the shift is old ascent minus new ascent. For
            // example, at size 30 with ascent -28, the size drops to 25 and the ascent to about
            // -23.3. That adds (int)(-4.67) = -4 to baselineShift, and the cast truncates toward
            // zero.
            textPaint.baselineShift = (int) (((float) textPaint.baselineShift) + ((ascent - (0.0f * ascent)) - (f - (0.0f * f))));
        }

        @Override
        public final void updateMeasureState(TextPaint textPaint) {
            // Measuring uses the same shrink and shift as drawing, so the measured width and
            // height match what is drawn.
            updateDrawState(textPaint);
        }
    }

    private void jitterDelayMs(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The resource string needs at least 2 characters, and then the argument is 2 - 269946464
        // = -269946462. The leading constants sum to 7.
        jitterDelayMs(new Object[]{this, Boolean.valueOf(z)}, 278154746, -278154739, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131821044).substring(0, 2).length() - 269946464);
    }

    // Maps a position to its view id.
    private static int isValidPerfMetric(int i) {
        int i1 = 2 % 2;
        int cardinalityValue = setCardinalityValue;
        int i2 = cardinalityValue + 1;
        int i3 = i2 % 128;
        stateCounter = i3;
        if (i2 % 2 != 0) {
            int i4 = 22 / 0;
        }
        // Positions 0 to 48 are handled here. Position 5 breaks out to the code after the switch
        // instead of returning directly.
        switch (i) {
            case 0:
                return 2131362382;
            case 1:
                return 2131362398;
            case 2:
                return 2131362414;
            case 3:
                return 2131362430;
            case 4:
                return 2131362446;
            case 5:
                break;
            case 6:
                return 2131362464;
            case 7:
                return 2131362465;
            case 8:
                return 2131362466;
            case 9:
                return 2131362383;
            case 10: {
                // Only position 10 advances the counter again before returning.
                i3 += 125;
                setCardinalityValue = i3 % 128;
                int i5 = i3 % 2;
                return 2131362384;
            }
            case 11:
                return 2131362385;
            case 12:
                return 2131362386;
            case 13:
                return 2131362387;
            case 14:
                return 2131362388;
            case 15:
                return 2131362389;
            case 16:
                return 2131362390;
            case 17:
                return 2131362391;
            case 18:
                return 2131362392;
            case 19:
                return 2131362399;
            case 20:
                return 2131362400;
            case 21:
                return 2131362401;
            case 22:
                return 2131362402;
            case 23:
                return 2131362403;
            case 24:
                return 2131362404;
            case 25:
                return 2131362405;
            case 26:
                return 2131362406;
            case 27:
                return 2131362407;
            case 28:
                return 2131362408;
            case 29:
                return 2131362415;
            case 30:
                return 2131362416;
            case 31:
                return 2131362417;
            case 32:
                return 2131362418;
            case 33:
                return 2131362419;
            case 34:
                return 2131362420;
            case 35:
                return 2131362421;
            case 36:
                return 2131362422;
            case 37:
                return 2131362423;
            case 38:
                return 2131362424;
            case 39:
                return 2131362431;
            case 40:
                return 2131362432;
            case 41:
                return 2131362433;
            case 42:
                return 2131362434;
            case 43:
                return 2131362435;
            case 44:
                return 2131362436;
            case 45:
                return 2131362437;
            case 46:
                return 2131362438;
            case 47:
                return 2131362439;
            case 48:
                return 2131362440;
            default:
                // Positions 49 to 58 are handled here.
                switch (i) {
                    case 49:
                        return 2131362447;
                    case 50:
                        return 2131362448;
                    case 51:
                        return 2131362449;
                    case 52:
                        return 2131362450;
                    case 53:
                        return 2131362451;
                    case 54:
                        return 2131362452;
                    case 55:
                        return 2131362453;
                    case 56:
                        return 2131362454;
                    case 57:
                        return 2131362455;
                    case 58:
                        return 2131362456;
                }
                // Every other position, including negatives and anything above 58, maps to this
                // one id.
                return 2131362463;
        }
        cardinalityValue += 57;
        stateCounter = cardinalityValue % 128;
        if (cardinalityValue % 2 != 0) {
            throw null;
        }
        // Only position 5 reaches this id.
        return 2131362462;
    }

    public final void isValidPerfMetric() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The resource string needs at least 3 characters, and then the argument is 3 + 222755087
        // = 222755090. The leading constants sum to 8.
        jitterDelayMs(new Object[]{this}, -413853598, 413853606, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getResources().getString(2131820702).substring(0, 3).length() + 222755087);
    }

    static FloatingActionButtonImpl4 isValidPerfMetric(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 33) % 128;
        int i3 = (i2 + 33) % 2;
        FloatingActionButtonImpl4 button = vocalRangeActivity.floatingActionButton;
        if (i3 == 0) {
            throw null;
        }
        setCardinalityValue = (i2 + 107) % 128;
        if ((i2 + 107) % 2 == 0) {
            int i4 = 56 / 0;
        }
        return button;
    }

    private void skipDelay() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The argument is targetSdkVersion minus 13384702, and the leading constants sum to 4.
        jitterDelayMs(new Object[]{this}, 2071167175, -2071167171, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion - 13384702);
    }

    private void setIconSize(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // codePointAt(20) throws StringIndexOutOfBoundsException unless the package name has at
        // least 21 chars. The leading constants sum to 3.
        jitterDelayMs(new Object[]{this, Boolean.valueOf(z)}, 1107799450, -1107799447, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
    }

    static void dispatchLongValue(VocalRangeActivity vocalRangeActivity, long l) {
        // Casting currentTimeMillis to int keeps only the low 32 bits, so this argument changes on
        // every call and can be negative. The leading constants sum to 6.
        jitterDelayMs(new Object[]{vocalRangeActivity, Long.valueOf(l)}, 984251647, -984251641, (int) System.currentTimeMillis());
    }

    static ValueHolder getValueHolder(VocalRangeActivity vocalRangeActivity) {
        // The leading constants sum to 0. The result is cast to ValueHolder, so any other return
        // type throws ClassCastException.
        return (ValueHolder) jitterDelayMs(new Object[]{vocalRangeActivity}, -748654308, 748654308, (int) System.currentTimeMillis());
    }

    static int readIntValue(VocalRangeActivity vocalRangeActivity) {
        // The leading constants sum to 1. The result must be a non-null Integer for intValue() to
        // succeed.
        return ((Integer) jitterDelayMs(new Object[]{vocalRangeActivity}, -1183921304, 1183921305, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Returns the same id as isValidPerfMetric(int), and otherwise only advances the shared
     * counters.
     */
    static int getViewIdAt(int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter + 53;
        setCardinalityValue = i3 % 128;
        int i4 = i3 % 2;
        int viewId = isValidPerfMetric(i);
        int i5 = stateCounter + 59;
        setCardinalityValue = i5 % 128;
        int i6 = i5 % 2;
        return viewId;
    }

    private static Object jitterDelayMs(Object[] objArr) {
        // objArr[0] must be a VocalRangeActivity, or the cast throws ClassCastException.
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 7) % 128;
        int i3 = (i2 + 7) % 2;
        // lookAheadTest is returned boxed as an Integer.
        int i4 = vocalRangeActivity.lookAheadTest;
        setCardinalityValue = (i2 + 55) % 128;
        if ((i2 + 55) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return Integer.valueOf(i4);
    }

    private static Object createTranslationAppearAnimator(Object[] objArr) {
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        // Any Number is accepted and narrowed with longValue(), so an Integer argument works as
        // well as a Long.
        long longValue = ((Number) objArr[1]).longValue();
        int i = 2 % 2;
        int i2 = stateCounter;
        setCardinalityValue = (i2 + 45) % 128;
        int i3 = (i2 + 45) % 2;
        vocalRangeActivity.setThirdPartyCookiesEnabled = longValue;
        if (i3 == 0) {
            throw null;
        }
        return null;
    }

    private static Object performOnCurrentTab(Object[] objArr) {
        VocalRangeActivity vocalRangeActivity = (VocalRangeActivity) objArr[0];
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 61) % 128;
        int i3 = (i2 + 61) % 2;
        // Returns the activity's valueHolder field as an Object.
        ValueHolder valueHolder2 = vocalRangeActivity.valueHolder;
        setCardinalityValue = (stateCounter + 101) % 128;
        if ((stateCounter + 101) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return valueHolder2;
    }

    static void jitterDelayMs(VocalRangeActivity vocalRangeActivity, int i) {
        int i2 = 2 % 2;
        int i3 = stateCounter;
        setCardinalityValue = (i3 + 1) % 128;
        int i4 = (i3 + 1) % 2;
        vocalRangeActivity.calculateCloseIconBounds = i;
        setCardinalityValue = (stateCounter + 99) % 128;
        int i5 = (stateCounter + 99) % 2;
    }

    static void assignImageState(VocalRangeActivity vocalRangeActivity, setImageState imageState) {
        int i = 2 % 2;
        int i2 = setCardinalityValue + 23;
        int i3 = i2 % 128;
        stateCounter = i3;
        int i4 = i2 % 2;
        vocalRangeActivity.getSupportButtonTintMode = imageState;
        if (i4 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        i3 += 51;
        setCardinalityValue = i3 % 128;
        if (i3 % 2 == 0) {
            int i5 = 63 / 0;
        }
    }

    static int performOnCurrentTab(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 99) % 128;
        int i3 = (i2 + 99) % 2;
        int i4 = vocalRangeActivity.OverwritingInputMerger_2;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return i4;
    }

    static setImageState getImageState(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue;
        stateCounter = (i2 + 35) % 128;
        int i3 = (i2 + 35) % 2;
        setImageState setimagestate = vocalRangeActivity.getSupportButtonTintMode;
        stateCounter = (setCardinalityValue + 117) % 128;
        int i4 = (setCardinalityValue + 117) % 2;
        return setimagestate;
    }

    static int getCloseIconBounds(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        int i2 = setCardinalityValue + 95;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = vocalRangeActivity.calculateCloseIconBounds;
        if (i3 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return i4;
    }

    static float setIconSize(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        stateCounter = (setCardinalityValue + 37) % 128;
        int i2 = (setCardinalityValue + 37) % 2;
        float f = vocalRangeActivity.getOldValueBytes;
        setCardinalityValue = (stateCounter + 97) % 128;
        if ((stateCounter + 97) % 2 == 0) {
            int i3 = 60 / 0;
        }
        return f;
    }

    static void applyCurrentDocument(VocalRangeActivity vocalRangeActivity) {
        int i = 2 % 2;
        stateCounter = (setCardinalityValue + 55) % 128;
        int i2 = (setCardinalityValue + 55) % 2;
        vocalRangeActivity.setCurrentDocument();
        int i3 = stateCounter + 121;
        setCardinalityValue = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }
}
