/*
 * Handles the practice reminder switch on the settings screen. Switching it on stores "Y" under
 * PRACTICE_REMINDER at once, while switching it off first asks for confirmation. Confirming stores
 * "N" and cancels the reminder through a scheduler created on demand, and declining turns the
 * switch back on.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.CompoundButton;

final class ReminderToggleListener implements CompoundButton.OnCheckedChangeListener, DialogInterface.OnClickListener {
    final SettingsActivity settings;

    ReminderToggleListener(SettingsActivity settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            AppUtils.createDialogWithButtonIds(this.settings.activity,
                    R.string.dialog_title_sure, R.string.dialog_message_sure,
                    R.string.button_yes, this, -1, null,
                    R.string.button_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Re-checking the switch fires onCheckedChanged(true) again, which
                            // stores "Y" once more, so declining leaves the reminder stored as on.
                            settings.reminderSwitch.setChecked(true);
                        }
                    });
        } else {
            settings.preferenceStore.updateSetting("PRACTICE_REMINDER",
                    "Y");
        }
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        settings.preferenceStore.updateSetting("PRACTICE_REMINDER",
                "N");

        if (settings.reminderScheduler == null) {
            settings.reminderScheduler = new ReminderScheduler(
                    settings.activity);
        }

        settings.reminderScheduler.cancelPracticeReminder();
    }
}
