/*
 * Tab callback that, when the given activity's pager is on page 3, shows the song-suggest dialog
 * with OK and later buttons; on any other page it does nothing, and it always returns null.
 */
package app.core;

import java.util.concurrent.Callable;

final class SuggestDialogCallable implements Callable {
    private SingSongActivity activity;

    SuggestDialogCallable(SingSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        if (activity.viewPager.currentPage == 3) {
            AppUtils.createDialogWithButtonIds(activity.activity, -1, R.string.alert_song_suggest,
                R.string.button_ok, new SuggestOkListener(activity), -1, null,
                R.string.button_suggestlater, new SuggestLaterListener(activity));
        }
        return null;
    }
}
