/*
 * Handles the OK button of the song-suggest dialog. It logs the click, reads the recipient from
 * the SONG_SUGGEST_EMAIL setting, and opens an email with a fixed subject and body through
 * AppUtils.sendEmail. It then returns the pager to page 3 and re-installs the suggest-dialog
 * callable on the tabs.
 */
package app.core;

import android.content.DialogInterface;

import com.zenrenor.singsharp.core.SingSharpApplication;

final class SuggestOkListener implements DialogInterface.OnClickListener {
    private SingSongActivity activity;

    SuggestOkListener(SingSongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SingSharpApplication application = (SingSharpApplication) activity.getApplication();
        application.logEvent("Setting Event", "Song Suggestion in Sing Song Page", "OK Clicked");
        SettingDao metaResource = new SettingDao(activity.activity);
        String emailAddress = metaResource.getSetting("SONG_SUGGEST_EMAIL").value;
        AppUtils.sendEmail(activity.activity,
                emailAddress,
                "Song Suggest",
                "Song Suggestion",
                "I\u2019d like to suggest Sing Sharp to add the following song(s) by artist name(s):");
        activity.viewPager.setCurrentItem(3);
        activity.tabs.setViewPager(activity.viewPager, new SuggestDialogCallable(activity));
    }
}
