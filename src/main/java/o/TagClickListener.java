/*
 * Routes clicks by the view's tag. One tag opens the panel, another updates the skip button, and
 * any other tag is ignored.
 */
package o;

import android.view.View;

final class TagClickListener implements View.OnClickListener {

    private PlaybackActivity activity;

    TagClickListener(PlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() == "transparent70") {
            this.activity.setPanelVisible(true);
        } else if (v.getTag() == "transparent") {
            this.activity.updateSkipButton(true, true);
        }
    }
}
