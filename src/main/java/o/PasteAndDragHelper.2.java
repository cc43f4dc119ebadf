/*
 * Handles paste menu actions and drag-and-drop drops below API 31 for views that declare receive
 * MIME types, passing clipboard or drag data to ReceiveContentSupport.receiveContent. A paste
 * reads the primary clip. A drop first finds the hosting Activity by unwrapping the view's
 * context, then requests drag permissions. For a text view, a drop also moves the cursor to the
 * drop point before the content is delivered.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

public final class PasteAndDragHelper {
    // 16908322 is android.R.id.paste, 16908337 is android.R.id.pasteAsPlainText
    public static boolean handlePaste(TextView textView, int id) {
        // Acts only below API 31, only on views with receive MIME types, and only for the two
        // paste ids; anything else returns false.
        if (Build.VERSION.SDK_INT < 31 && ReceiveContentSupport.getReceiveMimeTypes(textView) != null
                && (id == 16908322 || id == 16908337)) {
            // getSystemService may return null, so the clip is read only when a manager exists.
            ClipboardManager clipboardManager = (ClipboardManager) textView.getContext().getSystemService("clipboard");
            ClipData clipData = clipboardManager == null ? null : clipboardManager.getPrimaryClip();
            // A missing or empty clip is skipped, but the paste still counts as handled.
            if (clipData != null && clipData.getItemCount() > 0) {
                // source 1 is the clipboard; flag 1 asks for plain text
                ReceiveContentSupport.receiveContent(textView, new ContentInfoCompat.Builder(clipData, 1).setFlags(id != 16908322 ? 1 : 0).build());
            }
            return true;
        }
        return false;
    }

    public static boolean handleDrag(View view, DragEvent dragEvent) {
        // Drops are taken only on API 24 to 30, only for drags with no local state, and only on
        // views that declare MIME types.
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 31 && dragEvent.getLocalState() == null && ReceiveContentSupport.getReceiveMimeTypes(view) != null) {
            Activity findActivity = findActivity(view);
            // Without an Activity, drag permissions can't be requested, so the event is declined.
            if (findActivity == null) {
                return false;
            }
            // Action 1 is ACTION_DRAG_STARTED: non-text views accept the drag, while text views
            // return false here.
            if (dragEvent.getAction() == 1) {
                return !(view instanceof TextView);
            } else if (dragEvent.getAction() == 3) {
                // Action 3 is ACTION_DROP: text views get the cursor placed first, and other views
                // receive the clip directly.
                return view instanceof TextView ? DropHandler.dropText(dragEvent, (TextView) view, findActivity) : DropHandler.dropView(dragEvent, view, findActivity);
            } else {
                return false;
            }
        }
        return false;
    }

    static final class DropHandler {
        static boolean dropText(DragEvent dragEvent, TextView textView, Activity activity) {
            // Permissions are requested before the clip is delivered, so content URIs in it can be
            // opened by the receiver.
            activity.requestDragAndDropPermissions(dragEvent);
            int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
            // The batch edit groups the cursor move with the insertion, and the catch still ends
            // it on failure before rethrowing.
            textView.beginBatchEdit();
            try {
                // Collapses the selection to the drop offset so the content lands there; the cast
                // requires the text to be Spannable.
                Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
                // source 3 is drag and drop
                ReceiveContentSupport.receiveContent(textView, new ContentInfoCompat.Builder(dragEvent.getClipData(), 3).build());
                textView.endBatchEdit();
                return true;
            } catch (Throwable th) {
                textView.endBatchEdit();
                throw th;
            }
        }

        static boolean dropView(DragEvent dragEvent, View view, Activity activity) {
            activity.requestDragAndDropPermissions(dragEvent);
            ReceiveContentSupport.receiveContent(view, new ContentInfoCompat.Builder(dragEvent.getClipData(), 3).build());
            return true;
        }
    }

    /**
     * Walks the ContextWrapper chain from the view's context and returns the first Activity, or
     * null when it reaches a context that is not a wrapper.
     */
    static Activity findActivity(View view) {
        Context context = view.getContext();
        while (true) {
            Activity activity = null;
            // Activity extends ContextWrapper, so this test never turns away an Activity.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null) {
                return activity;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }
}
