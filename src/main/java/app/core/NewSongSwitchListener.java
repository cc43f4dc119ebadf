/*
 * Handles the new-song notification switch on the settings screen: switching it on logs an event
 * and stores NEW_SONG_NOTIFICATION as Y at once, while switching it off only opens a confirmation
 * dialog. Confirming runs onClick, which stores N and cancels the scheduled notification through
 * the activity's shared ReminderScheduler. Cancelling re-checks the switch. All state lives on
 * SettingsActivity2, whose package-private fields this class reads and writes.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.zenrenor.singsharp.core.SingSharpApplication;

final class NewSongSwitchListener implements
		CompoundButton.OnCheckedChangeListener, DialogInterface.OnClickListener {

    private final SettingsActivity2 settingsActivity;

    NewSongSwitchListener(SettingsActivity2 SettingsActivity2) {
        settingsActivity = SettingsActivity2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton iButtonView, boolean iChecked) {
        if (iChecked) {
            ((SingSharpApplication) settingsActivity.getApplication()).logEvent(
                    "Setting Event", "New Song Notification", "Turn On");
            settingsActivity.settings.updateSetting("NEW_SONG_NOTIFICATION", "Y");
        } else {
            // Nothing is saved yet; this object is passed next to the turn_off label so its
            // onClick performs the turn-off, and the anonymous listener handles the cancel label.
            AppUtils.createDialogWithResIds(
					settingsActivity.activity, R.string.turn_off_new_song_notification_title,
					R.string.turn_off_new_song_notification_text,
					R.string.turn_off, this, -1, null,
                    R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface iDialog, int iWhich) {
                            ((SingSharpApplication)settingsActivity.getApplication())
                                    .logEvent("Setting Event", "New Song Notification", "Cancel Turn Off");
                            // Re-checking fires onCheckedChanged again with true, which also
                            // writes Y and logs a Turn On event.
                            settingsActivity.newSongSwitch.setChecked(true);
                        }
                    }
            );
        }
    }

    @Override
    public final void onClick(DialogInterface iDialog, int iWhich) {
        ((SingSharpApplication) settingsActivity.getApplication())
                .logEvent("Setting Event", "New Song Notification", "Turn Off");
        settingsActivity.settings.updateSetting("NEW_SONG_NOTIFICATION", "N");
        if ( settingsActivity.notifier == null ) {
            settingsActivity.notifier = new ReminderScheduler(settingsActivity.activity);
        }
        settingsActivity.notifier.cancelNewSongNotification();
    }
}
