package app.core;

import android.content.DialogInterface;

/**
 * For dialog buttons that need a listener but no action.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
