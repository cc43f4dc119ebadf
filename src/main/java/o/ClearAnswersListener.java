/*
 * Resets every answer row's label to empty, marks each slot -1 and hides the submit button,
 * undoing the fill listeners.
 */
package o;

import android.view.View;
import android.widget.TextView;

import com.zenrenor.singsharp.R;

final class ClearAnswersListener implements View.OnClickListener {
    ClearAnswersListener(AnswerSheetBinder binder) {
        this.binder = binder;
    }

    private AnswerSheetBinder binder;

    @Override
    public void onClick(View view) {
        // The loop runs over answerRows.size() while writing answerSlots by the same index, so
        // answerSlots must be at least as long.
        for (int i=0; i < binder.noteQuizFragment.answerRows.size(); i++) {
            TextView slotText = binder.noteQuizFragment.answerRows.get(i).findViewById(R.id.choiceLabel);
            slotText.setText("");
            binder.noteQuizFragment.answerSlots[i] = -1;
        }
        binder.rootView.findViewById(R.id.submit_button)
                .setVisibility(View.INVISIBLE);
        binder.rootView.findViewById(R.id.submit_button)
                .setVisibility(View.INVISIBLE);
    }
}
