package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

import androidx.fragment.app.FragmentActivity;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import callbacks.UpdateListener;

public class VocalRangeActivity extends FragmentActivity implements UpdateListener {
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public native void hellologvocalrange(String p0);

    public native void ertuio(String p0, String p1, int p2, int p3);

    // Shrinks the text and raises its baseline by the change in ascent.
    final class ShrinkSpan extends SuperscriptSpan {
        private VocalRangeActivity owner;
        private float shrinkFactor = 1.2F;
        private float baselineRatio = 0.0F;

        ShrinkSpan() {
            this.owner = VocalRangeActivity.this;
        }

        @Override
        public final void updateDrawState(TextPaint paint) {
            // Read before resizing, because setTextSize changes the ascent.
            float ascent = paint.ascent();
            paint.setTextSize(paint.getTextSize() / this.shrinkFactor);
            float shrunkAscent = paint.getFontMetrics().ascent;
            // The zero multipliers cancel, so the shift grows by ascent minus shrunk ascent.
            // Ascent is negative, so with ascent -24 and shrunk ascent -20 it adds -4 and lifts
            // the text 4 px; int truncation rounds toward zero.
            paint.baselineShift = (int) (paint.baselineShift + (ascent - ascent * 0.0F - (shrunkAscent - 0.0F * shrunkAscent)));
        }

        @Override
        public final void updateMeasureState(TextPaint paint) {
            // Measuring applies the same shrink and shift so layout matches drawing.
            updateDrawState(paint);
        }
    }

    static int sequenceBase;
    static int sequenceStep = 1;

    static void dispatchToggleOff(VocalRangeActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = sequenceStep + 45;
            // The counters feed each other modulo 128, staying within 0 to 127.
            sequenceBase = i1 % 128;
            if (i1 % 2 != 0) {
                // Both branches make the same call. A failure here, including a package name under
                // 21 characters, goes to rethrow.
                dispatch(new Object[]{activity, Boolean.valueOf(false)}, 1107799450, -1107799447,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
            } else {
                dispatch(new Object[]{activity, Boolean.valueOf(false)}, 1107799450, -1107799447,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) + 139708003);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onUpdate() {
        int i = 2 % 2;
        int i2 = sequenceBase + 93;
        sequenceStep = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged and this never
        // returns.
        throw (T) thrown;
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
