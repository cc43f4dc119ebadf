package app.core;

import android.view.View;

/**
 * Placeholder listener; settingsButton's is replaced later in onCreate.
 */
final class NoOpClickListener implements View.OnClickListener {
  @Override
  public void onClick(View v) {}
}
