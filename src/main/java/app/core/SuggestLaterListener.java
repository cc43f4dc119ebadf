/*
 * Handles the later button of the song-suggest dialog: it logs the click as an event, keeps the
 * pager on page 3 and re-installs the suggest-dialog callable on the tabs.
 */
package app.core;

import android.content.DialogInterface;

import com.zenrenor.singsharp.core.SingSharpApplication;

final class SuggestLaterListener implements DialogInterface.OnClickListener {
    private SingSongActivity activity;

    SuggestLaterListener(SingSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SingSharpApplication application = (SingSharpApplication) activity.getApplication();
        application.logEvent("Setting Event", "Song Suggestion in Sing Song Page", "Later Clicked");
        activity.viewPager.setCurrentItem(3);
        activity.tabs.setViewPager(activity.viewPager, new SuggestDialogCallable(activity));
    }
}
