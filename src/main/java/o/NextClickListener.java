package o;

import android.view.View;

final class NextClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    NextClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A finished controller makes this button restart instead; a null renderer always
        // proceeds.
        if (this.activity.renderer != null && this.activity.renderer.controller.finished) {
            this.activity.restartButtonPressed(null);
        } else {
            this.activity.proceedToNext();
        }
    }
}
