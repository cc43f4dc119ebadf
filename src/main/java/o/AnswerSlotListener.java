/*
 * Handles a press on an answer button by filling the quiz fragment's first empty, visible answer
 * slot with the button's label, then updating quiz state and the submit button. It reads and
 * writes the fragment's answerSlots, where -1 means empty, and answerRows by shared index. It also
 * calls a reflectively resolved ato_ with the slot label and a width-scaled size. After filling,
 * all slots set moves the fragment to ANSWERED, and any slot set shows and enables the submit
 * button.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;

final class AnswerSlotListener implements View.OnClickListener {

    AnswerSlotListener(AnswerSheetBinder binder) {
        this.binder = binder;
    }

    private AnswerSheetBinder binder;

    @Override
    public void onClick(View view) {

        // Only the first empty, visible slot receives the pressed answer.
        for (int i=0; i < binder.noteQuizFragment.answerSlots.length; i++) {
            // Rows that are hidden are skipped even when their slot is still -1.
            if (binder.noteQuizFragment.answerSlots[i] == -1 &&
                    binder.noteQuizFragment.answerRows.get(i).getVisibility() == View.VISIBLE) {
                TextView slotText = binder.noteQuizFragment.answerRows.get(i).findViewById(R.id.choiceLabel);
                // The size is widthScale() times 13, for example 26 at a scale of 2; the activity
                // must be a MusicSenseActivity.
                float textSize = ((MusicSenseActivity) binder.noteQuizFragment.getActivity())
                                .widthScale() * 13;
                // Invokes ato_(TextView, float) reflectively, caching the resolved Method.
                try {
                    // This shares its cache key with AnswerFillListener, so whichever listener
                    // resolves ato_ first stores the Method for both.
                    Object method = ReflectionCache.isLayoutRequested.get(380796771);
                    if (method == null) {
                        int classKey = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        method = ((Class<?>) ReflectionCache.isValidPerfMetric(classKey,
                                (char) (19372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.isLayoutRequested.put(380796771, method);
                    }
                    ((Method) method).invoke(null, slotText, textSize);
                } catch (Throwable e) {
                    // The cause of an InvocationTargetException is rethrown unchecked so the
                    // target's own exception propagates.
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // Here ato_ runs before the button text is written, the reverse of
                // AnswerFillListener's order; the label is then looked up again.
                slotText = binder.noteQuizFragment.answerRows.get(i).findViewById(R.id.choiceLabel);
                Button buttonText = (Button) view;
                slotText.setText(buttonText.getText());
                // Recording the note index makes this slot non -1, which the checks below depend
                // on.
                binder.noteQuizFragment.answerSlots[i] = NoteQuizFragment.noteIndex(buttonText.getText().toString());
                break;
            }
        }

        // The quiz becomes ANSWERED only once no slot remains -1.
        boolean allAnswered = true;
        for (int i2=0; i2<binder.noteQuizFragment.answerSlots.length; i2++) {
            if (binder.noteQuizFragment.answerSlots[i2]==-1) {
                allAnswered = false;
                break;
            }
        }
        if (allAnswered) {
            binder.noteQuizFragment.setState(NoteBarUtils.PlaybackState.ANSWERED.code);
        }

        boolean someSlotHasAnswer = false;
        for (int k=0; k<binder.noteQuizFragment.answerSlots.length; k++) {
            if (binder.noteQuizFragment.answerSlots[k]!=-1) {
                someSlotHasAnswer = true;
                break;
            }
        }
        // One filled slot is enough to make the submit button visible, opaque and enabled.
        if (someSlotHasAnswer) {
            binder.noteQuizFragment.rootView
                    .findViewById(R.id.submit_button)
                    .setVisibility(View.VISIBLE);
            binder.noteQuizFragment.rootView
                    .findViewById(R.id.submit_button)
                    .setAlpha(1);
            binder.noteQuizFragment.rootView
                    .findViewById(R.id.submit_button)
                    .setEnabled(true);
        }
    }

    /**
     * The cast to T lets a checked Throwable be thrown without a throws clause; the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
