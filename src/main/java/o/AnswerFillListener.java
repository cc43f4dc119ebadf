/*
 * Fills the first open answer slot of the binder's quiz fragment with the pressed button's label,
 * then updates the quiz state and the submit button. A click walks answerSlots, where -1 marks an
 * empty slot, alongside answerRows. It writes the button text into the first empty visible row,
 * calls a reflectively resolved ato_ on that label and records the note index. Then it moves the
 * fragment to ANSWERED when no slot is -1, and shows the submit button once any slot holds a
 * value.
 */
package o;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.music_sense_fragment.MusicSenseActivity;

import java.lang.reflect.Method;

final class AnswerFillListener implements View.OnClickListener {
    AnswerFillListener(AnswerSheetBinder binder) {
        this.binder = binder;
    }

    private AnswerSheetBinder binder;

    @Override
    public void onClick(View answerButton) {

        // Only the first empty, visible slot receives the pressed answer.
        for (int i=0; i<binder.noteQuizFragment.answerSlots.length; i++) {
            // A slot is open only when its value is -1 and its row is visible, so hidden empty
            // rows are skipped; answerSlots and answerRows must use the same indexes.
            if (binder.noteQuizFragment.answerSlots[i] == -1 &&
                    binder.noteQuizFragment.answerRows.get(i).getVisibility() == View.VISIBLE) {
                TextView slotText = binder.noteQuizFragment.answerRows.get(i)
                        .findViewById(R.id.choiceLabel);
                Button buttonText = (Button) answerButton;
                slotText.setText(buttonText.getText());
                TextView scaledText = binder.noteQuizFragment.answerRows.get(i)
                        .findViewById(R.id.choiceLabel);
                // The size given to ato_ scales with widthScale(); a scale of 1.5 gives 19.5. The
                // cast throws unless the host activity is a MusicSenseActivity.
                float textSize = ((MusicSenseActivity) binder.noteQuizFragment.getActivity())
                                .widthScale() * 13;
                // Invokes ato_(TextView, float) reflectively, caching the resolved Method.
                try {
                    // The Method is cached under this key, so the class lookup below runs only
                    // while the cache is empty; AnswerSlotListener shares the same key and cached
                    // Method.
                    Object method = ReflectionCache.isLayoutRequested.get(380796771);
                    if (method == null) {
                        int classKey = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        method = ((Class<?>) ReflectionCache.isValidPerfMetric(classKey,
                                (char) (19372 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                KeyEvent.normalizeMetaState(0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.isLayoutRequested.put(380796771, method);
                    }
                    ((Method) method).invoke(null, scaledText, textSize);
                } catch (Throwable e) {
                    // Reflection wraps the target's exceptions in InvocationTargetException, so
                    // the cause is rethrown when present and the caught Throwable otherwise.
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // A value other than -1 marks the slot filled, so the next click moves on to a
                // later slot.
                binder.noteQuizFragment.answerSlots[i] = NoteQuizFragment.noteIndex(buttonText.getText().toString());
                break;
            }
        }


        // This runs after every click, even one that found no open slot.
        boolean allAnswered = true;
        for (int j=0; j<binder.noteQuizFragment.answerSlots.length; j++) {
            if (binder.noteQuizFragment.answerSlots[j]==-1) {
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
     * The cast to the inferred type parameter lets a checked Throwable escape undeclared; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...), since the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
