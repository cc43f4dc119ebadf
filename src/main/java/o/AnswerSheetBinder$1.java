/*
 * Clears an answer slot when its cell is tapped. The tapped view's tag is the slot index: that
 * entry in the fragment's answerSlots goes back to -1 and the row's label is emptied. The back
 * button is hidden once no slot holds a note, and the copy button is always hidden after a clear.
 */
package o;

import android.view.View;
import android.widget.TextView;

import com.zenrenor.singsharp.R;

/**
 * Callback triggered when a answer cell is clicked.
 */
final class AnswerSheetBinder$1 implements View.OnClickListener {
    private AnswerSheetBinder binder;

    AnswerSheetBinder$1(AnswerSheetBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void onClick(View view) {
        // if it has text...
        if (binder.noteQuizFragment.answerSlots[(int) view.getTag()] != -1) {
            binder.noteQuizFragment.answerSlots[(int) view.getTag()] = -1;
            ((TextView) binder.noteQuizFragment.answerRows.get((int) view.getTag()).findViewById(R.id.choiceLabel)).setText("");
            boolean show = false;
            // Looks for any slot still filled. For example, slots {-1, 4} keep the back button as
            // it is, while {-1, -1} hide it.
            for (int p = 0; p < binder.noteQuizFragment.answerSlots.length; p++) {
                if (binder.noteQuizFragment.answerSlots[p] != -1) {
                    show = true;
                    break;
                }
            }
            if (!show) {
                binder.noteQuizFragment.rootView.findViewById(R.id.back_button).setVisibility(View.INVISIBLE);
            }
            binder.noteQuizFragment.rootView.findViewById(R.id.copy_button).setVisibility(View.INVISIBLE);
        }
    }
}
