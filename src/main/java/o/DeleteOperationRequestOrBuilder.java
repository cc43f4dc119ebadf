/*
 * Watches edits to one EditText and, while enabled, passes each inserted range to the shared
 * createContextForSplit.performOnCurrentTab() object according to the state its setIconSize()
 * reports. In state 1 the range is handed over at once. In states 0 and 3 a lazily built callback
 * is passed through createTranslationAppearAnimator instead, and when that callback's
 * setIconSize() runs, the whole editable is refreshed through refreshSelection. Changing enabled
 * passes any existing callback to jitterDelayMs, and re-enabling refreshes the text right away
 * when the state is already 1. Only onTextChanged does work; the other TextWatcher methods are
 * empty.
 */
package o;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class DeleteOperationRequestOrBuilder implements TextWatcher {
    private createContextForSplit.performOnCurrentTab callback;
    private boolean enabled;
    private final EditText editText;
    private final boolean fixedMode;
    private int skipDelay = Integer.MAX_VALUE;
    private int selectionMode = 0;

    DeleteOperationRequestOrBuilder(EditText editText, boolean fixedMode) {
        this.editText = editText;
        this.fixedMode = fixedMode;
        this.enabled = true;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Skips preview rendering, disabled or gated states, non-Spannable text, and edits where
        // fewer characters are inserted (i3) than replaced (i2). For example, deleting 3
        // characters gives i2=3, i3=0.
        if (!this.editText.isInEditMode() && !shouldSkipProcessing() && i2 <= i3 && (charSequence instanceof Spannable)) {
            int iconSize = createContextForSplit.performOnCurrentTab().setIconSize();
            if (iconSize != 0) {
                if (iconSize != 1) {
                    if (iconSize != 3) {
                        return;
                    }
                } else {
                    createContextForSplit.performOnCurrentTab().performOnCurrentTab((Spannable) charSequence, i, i + i3, this.skipDelay, this.selectionMode);
                    return;
                }
            }
            createContextForSplit.performOnCurrentTab().createTranslationAppearAnimator(getCallback());
        }
    }

    private boolean shouldSkipProcessing() {
        // fixedMode bypasses the createContextForSplit.isValidPerfMetric() gate, while
        // enabled=false always skips.
        return !this.enabled || (!this.fixedMode && !createContextForSplit.isValidPerfMetric());
    }

    private createContextForSplit.performOnCurrentTab getCallback() {
        // Built once and reused, so setEnabled hands jitterDelayMs the same instance that was
        // registered earlier.
        if (this.callback == null) {
            this.callback = new WeakEditTextCallback(this.editText);
        }
        return this.callback;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            if (this.callback != null) {
                createContextForSplit.performOnCurrentTab().jitterDelayMs(this.callback);
            }
            this.enabled = enabled;
            if (enabled) {
                refreshSelection(this.editText, createContextForSplit.performOnCurrentTab().setIconSize());
            }
        }
    }

    static void refreshSelection(EditText editText, int i) {
        if (i == 1 && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            // The selection is captured before the editable goes to setIconSize and is restored
            // afterwards.
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            createContextForSplit.performOnCurrentTab().setIconSize(editableText);
            getChipStrokeColor.setSelection(editableText, selectionStart, selectionEnd);
        }
    }

    static class WeakEditTextCallback extends createContextForSplit.performOnCurrentTab {
        private final Reference<EditText> editTextRef;

        WeakEditTextCallback(EditText editText) {
            // The weak reference does not keep the EditText alive. Once it is collected, get()
            // returns null and refreshSelection does nothing.
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override // o.createContextForSplit.performOnCurrentTab
        public void setIconSize() {
            super.setIconSize();
            DeleteOperationRequestOrBuilder.refreshSelection(this.editTextRef.get(), 1);
        }
    }
}
