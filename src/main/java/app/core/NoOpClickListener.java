package app.core;

import android.content.DialogInterface;
import android.view.View;

/**
 * Placeholder listener; settingsButton's is replaced later in onCreate.
 * Also for dialog buttons that need a listener but no action.
 */
final class NoOpClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
  @Override
  public void onClick(View v) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
