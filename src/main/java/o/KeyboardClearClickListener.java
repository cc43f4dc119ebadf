/*
 * Handles the keyboard's clear button. It passes the host activity to the activity's static
 * dispatch, then makes the sound color button unclickable, and lets any failure surface unchanged.
 */
package o;

import android.content.Context;
import android.view.View;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

final class KeyboardClearClickListener implements View.OnClickListener {
    private AnswerSheetBinder answerSheetBinder;

    KeyboardClearClickListener(AnswerSheetBinder answerSheetBinder) {
        this.answerSheetBinder = answerSheetBinder;
    }

    @Override
    public void onClick(View view) {
        try {
            // The only payload is the host activity, which must be a MusicSenseActivity or the
            // cast fails. The last integer is computed from the clear string, and substring(0, 2)
            // throws if that string has fewer than two characters.
            MusicSenseActivity.dispatch(new Object[]{(MusicSenseActivity) this.answerSheetBinder.noteQuizFragment.getActivity()},
                    1281543388, -1281543387,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.clear).substring(0, 2)
                            .length() - 2029697907);
            // Runs only if dispatch returned normally; if it threw, the button keeps its clickable
            // state.
            this.answerSheetBinder.rootView.findViewById(R.id.sound_color_button).setClickable(false);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
