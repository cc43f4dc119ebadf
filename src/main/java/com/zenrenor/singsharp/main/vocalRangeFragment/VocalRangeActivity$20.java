/*
 * Handles the quit button of the vocal range screen. The launch mode and a stored vocal range both
 * come from the ValueHolder that the owner's dispatch call returns. In the VOCAL_TRAINING_UPDATE
 * mode, once the singing stage has been reached, a measured range that reaches past the stored
 * bounds brings up a dialog. Otherwise the measured values are merged into the stored range, which
 * is then returned to the caller as JSON before the screen closes. All other modes, and earlier
 * stages, simply go back. Log calls go through a reflectively found, cached method.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import java.lang.reflect.Method;

import o.AppUtils;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;
import app.VocalRange;

final class VocalRangeActivity$20 implements View.OnClickListener {
    final VocalRangeActivity owner;

    VocalRangeActivity$20(VocalRangeActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        log("VocalRangeActivity", "quit called");
        // Only the VOCAL_TRAINING_UPDATE mode takes the compare-and-save path. Each read of the
        // holder repeats the same dispatch call with the owner.
        if (((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).value == PlaybackConstants.LaunchMode.VOCAL_TRAINING_UPDATE.value) {
            // Stages before SINGING_LOW_END have no full measurement to compare, so the screen
            // closes without saving.
            if (owner.stage < PlaybackConstants.Step.SINGING_LOW_END.value) {
                log("VocalRangeActivity", "quit now stage:" + owner.stage);
                owner.backClick(null);
            } else {
                // The comparisons are strict. With stored bounds 40–70, a measured low of 38 opens
                // the dialog, while a measured range of exactly 40–70 saves silently.
                if (VocalRangeActivity.getCurrentRange(owner).lowNote < ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.lowNote || VocalRangeActivity.getCurrentRange(owner).highNote > ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.highNote) {
                    log("VocalRangeActivity", "quit now");
                    // The positive button is handled by VocalRangeActivity$20$5. The negative
                    // button only cancels the dialog, so the user stays on the screen and nothing
                    // is stored.
                    AppUtils.showDialog(owner, owner.getString(2131821027), owner.getString(2131821048), false, 2131820681, new VocalRangeActivity$20$5(this), 2131820602, new DialogInterface.OnClickListener() {
                        private VocalRangeActivity$20 outer = VocalRangeActivity$20.this;

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                } else {
                    ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.firstNote = VocalRangeActivity.getCurrentRange(owner).firstNote;
                    ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.singerType = VocalRangeActivity.getCurrentRange(owner).singerType;
                    ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.lowNote = VocalRangeActivity.getCurrentRange(owner).lowNote;
                    ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.highNote = VocalRangeActivity.getCurrentRange(owner).highNote;
                    // A gender code of -1 in the measured range is not copied. Instead the stored
                    // code is written back into it, so both ranges end up with the same code.
                    if (VocalRangeActivity.getCurrentRange(owner).genderCode != -1) {
                        ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.genderCode = VocalRangeActivity.getCurrentRange(owner).genderCode;
                    } else {
                        VocalRangeActivity.getCurrentRange(owner).genderCode = ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange.genderCode;
                    }
                    // setVocalRange is re-run on each range with its own bounds and gender, so
                    // anything it derives matches the fields just copied.
                    VocalRange state = VocalRangeActivity.getCurrentRange(owner);
                    state.setVocalRange(state.lowNote, state.highNote, state.genderCode);
                    VocalRange saved = ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange;
                    saved.setVocalRange(saved.lowNote, saved.highNote, saved.genderCode);
                    Intent data = new Intent();
                    // The merged stored range is serialized with Gson into the "data" extra. The
                    // -1 passed to setResult equals Activity.RESULT_OK.
                    data.putExtra("data", new Gson().toJson(((ValueHolder) VocalRangeActivity.dispatch(new Object[]{owner}, -748654308, 748654308, (int) System.currentTimeMillis())).vocalRange));
                    owner.setResult(-1, data);
                    log("VocalRangeActivity", "quit now and save");
                    // onTestFinished runs before backClick, so the finish handling happens while
                    // the activity is still active.
                    owner.onTestFinished();
                    owner.backClick(null);
                }
            }
        } else {
            owner.backClick(null);
        }
    }

    // Looks up the logging method reflectively, caches it and calls it with the tag and message.
    private static void log(String tag, String message) {
        try {
            // The cache is keyed by a fixed int. The first call resolves the method and stores it,
            // and later calls reuse it.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, tag, message);
        } catch (Throwable e) {
            // Method.invoke wraps the target's exception in InvocationTargetException. Rethrowing
            // the cause lets callers see the logging method's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked ones included, leaves here
        // without a throws clause. The RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
