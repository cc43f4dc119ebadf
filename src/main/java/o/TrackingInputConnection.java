/*
 * Wraps an InputConnection for a TextInputView and turns edits into KeyPressEvent dispatches keyed
 * by the view id. Edits from commitText and setComposingText are sent at once outside a batch
 * edit. Between beginBatchEdit and endBatchEdit, only the last of them is kept in pendingKey and
 * sent when the batch ends. Deletions and key events are reported immediately in every case, and
 * each call is still forwarded to the wrapped connection.
 */
package o;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.facebook.react.uimanager.events.EventDispatcher;

final class TrackingInputConnection extends InputConnectionWrapper
{
    private boolean batchEditing;
    private EventDispatcher dispatcher;
    private String pendingKey;
    private TextInputView view;
    
    public TrackingInputConnection(final InputConnection inputConnection, final TextInputView view, final EventDispatcher dispatcher) {
        super(inputConnection, false);
        this.pendingKey = null;
        this.dispatcher = dispatcher;
        this.view = view;
    }
    
    private void dispatchKey(String key) {
        // A newline is reported as Enter, and any other string is sent as is.
        if (key.equals("\n")) {
            key = "Enter";
        }
        this.dispatcher.dispatchEvent(new KeyPressEvent(this.view.getId(), key));
    }
    
    @Override
    public final boolean beginBatchEdit() {
        this.batchEditing = true;
        return super.beginBatchEdit();
    }
    
    @Override
    public final boolean commitText(final CharSequence charSequence, final int n) {
        final String string = charSequence.toString();
        // Only commits of up to two characters count as key presses, and empty text becomes
        // Backspace. Longer commits are forwarded without an event.
        if (string.length() <= 2) {
            String anObject = string;
            if (string.equals("")) {
                anObject = "Backspace";
            }
            if (this.batchEditing) {
                this.pendingKey = anObject;
            }
            else {
                this.dispatchKey(anObject);
            }
        }
        return super.commitText(charSequence, n);
    }
    
    @Override
    public final boolean deleteSurroundingText(final int n, final int n2) {
        this.dispatchKey("Backspace");
        return super.deleteSurroundingText(n, n2);
    }
    
    @Override
    public final boolean endBatchEdit() {
        // Flushes the key buffered during the batch, then clears it so it is not sent twice.
        this.batchEditing = false;
        final String pendingKey = this.pendingKey;
        if (pendingKey != null) {
            this.dispatchKey(pendingKey);
            this.pendingKey = null;
        }
        return super.endBatchEdit();
    }
    
    @Override
    public final boolean sendKeyEvent(final KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN, so key releases are not reported. Key codes 67 and 66 are
        // KEYCODE_DEL and KEYCODE_ENTER.
        if (keyEvent.getAction() == 0) {
            // Unicode range of the digits '0'..'9'
            final boolean b = keyEvent.getUnicodeChar() < 58 && keyEvent.getUnicodeChar() > 47;
            if (keyEvent.getKeyCode() == 67) {
                this.dispatchKey("Backspace");
            }
            else if (keyEvent.getKeyCode() == 66) {
                this.dispatchKey("Enter");
            }
            else if (b) {
                // getNumber gives the digit character, so the 5 key is reported as 5.
                this.dispatchKey(String.valueOf(keyEvent.getNumber()));
            }
        }
        return super.sendKeyEvent(keyEvent);
    }
    
    @Override
    public final boolean setComposingText(CharSequence subSequence, final int n) {
        // The selection is read before and after the forwarded call because super.setComposingText
        // changes the text and cursor.
        final int selectionStart = this.view.getSelectionStart();
        final int selectionEnd = this.view.getSelectionEnd();
        final boolean composingText = super.setComposingText(subSequence, n);
        final int selectionStart2 = this.view.getSelectionStart();
        String key;
        // A cursor that moved forward means a character was typed, otherwise treat it as a deletion
        if (selectionStart2 >= selectionStart && selectionStart2 > 0 && ((selectionStart == selectionEnd) || selectionStart2 != selectionStart)) {
            // Example: a cursor at 3 with no selection that moves to 4 reports the character at
            // index 3. A selection of 2..5 collapsing to 2, a move back, or a cursor ending at 0
            // reports Backspace.
            key = String.valueOf(this.view.getText().charAt(selectionStart2 - 1));
        }
        else {
            key = "Backspace";
        }
        if (this.batchEditing) {
            // Overwrites any earlier buffered key, so only the last edit of a batch is reported.
            this.pendingKey = key;
        }
        else {
            this.dispatchKey(key);
        }
        return composingText;
    }
}
