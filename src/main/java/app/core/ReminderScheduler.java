/*
 * Schedules and cancels two alarms through AlarmManager: a practice reminder delivered to
 * ReminderReceiver, and a weekly new-song notification delivered to SongNotificationReceiver.
 * Settings in SettingDao record whether each alarm is on, when it fires, and the request code of
 * the pending alarm. The cancel methods read that code back to rebuild a matching PendingIntent.
 * SettingDao and AlertIntervalStore are each created on first use and then kept. Scheduling does
 * not cancel an earlier alarm, and the new id overwrites the stored one.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ReminderScheduler extends BaseDao {
   private AlertIntervalStore practiceReminderTimes = null;
   private SettingDao preferences = null;

   public ReminderScheduler(Context context) {
      this.context = context;
   }

   public final void cancelNewSongNotification() {
      if (this.preferences == null) {
         this.preferences = new SettingDao(this.context);
      }

      // "alarm" is the value of Context.ALARM_SERVICE.
      AlarmManager alarmManager = (AlarmManager)this.context.getApplicationContext().getSystemService("alarm");
      Intent intent = new Intent(this.context.getApplicationContext(), SongNotificationReceiver.class);
      String alarmId = this.preferences.getSetting("NEW_SONG_NOTIFICATION_ALARM_ID").value;
      // An empty stored id means no alarm is pending. Otherwise the id is parsed as the request
      // code, and together with an intent for the same receiver it matches the scheduled
      // PendingIntent, so cancel finds that alarm. 134217728 is PendingIntent.FLAG_UPDATE_CURRENT.
      if (alarmId.length() > 0) {
         PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context.getApplicationContext(), Integer.parseInt(alarmId), intent, 134217728);
         alarmManager.cancel(pendingIntent);
      }

      // The id is cleared even when nothing was pending, so a second cancel does nothing.
      this.preferences.updateSetting("NEW_SONG_NOTIFICATION_ALARM_ID", "");
   }

   public final void cancelPracticeReminder() {
      if (this.preferences == null) {
         this.preferences = new SettingDao(this.context);
      }

      AlarmManager alarmManager = (AlarmManager)this.context.getApplicationContext().getSystemService("alarm");
      Intent intent = new Intent(this.context.getApplicationContext(), ReminderReceiver.class);
      DataRecord alarmIdRecord = this.preferences.getSetting("PRACTICE_REMINDER_ALARM_ID");
      // If the setting record is missing, both the cancel and the clearing are skipped.
      if (alarmIdRecord != null) {
         String alarmId = alarmIdRecord.value;
         if (alarmId.length() > 0) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context.getApplicationContext(), Integer.parseInt(alarmId), intent, 134217728);
            alarmManager.cancel(pendingIntent);
         }

         this.preferences.updateSetting("PRACTICE_REMINDER_ALARM_ID", "");
      }

   }

   public final void schedulePracticeReminder() {
      if (this.preferences == null) {
         this.preferences = new SettingDao(this.context);
      }

      if (this.practiceReminderTimes == null) {
         this.practiceReminderTimes = new AlertIntervalStore(this.context);
      }

      DataRecord enabled = this.preferences.getSetting("PRACTICE_REMINDER");
      // Only the exact value "Y" turns the reminder on.
      if (enabled != null && enabled.value.equals("Y")) {
         DataRecord sequence = this.preferences.getSetting("PRACTICE_REMINDER_SEQ");
         if (sequence != null) {
            // Each scheduling step advances the sequence by one; a stored "2" asks for the
            // interval of step "3". If no interval exists for the next step, nothing is scheduled
            // and the stored sequence stays the same.
            String nextSequence = String.valueOf(Integer.parseInt(sequence.value) + 1);
            IntegerHolder alertInterval = this.practiceReminderTimes.queryAlertInterval(AlertType.PRACTICE_REMINDER, nextSequence);
            if (alertInterval != null) {
               Number intervalSeconds = alertInterval.value;
               Calendar alarmTime = Calendar.getInstance();
               alarmTime.setTimeInMillis(System.currentTimeMillis());
               // 13 is Calendar.SECOND, so the interval is in seconds; 86400 fires at the same
               // time the next day.
               alarmTime.add(13, intervalSeconds.intValue());
               // the request code doubles as the alarm id stored for cancelling
               int alarmId = (int)System.currentTimeMillis();
               AlarmManager alarmManager = (AlarmManager)this.context.getApplicationContext().getSystemService("alarm");
               Intent intent = new Intent(this.context.getApplicationContext(), ReminderReceiver.class);
               PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context.getApplicationContext(), alarmId, intent, 134217728);
               // Type 0 is AlarmManager.RTC_WAKEUP, a wall-clock time that wakes the device.
               alarmManager.set(0, alarmTime.getTimeInMillis(), pendingIntent);
               DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
               format.setTimeZone(alarmTime.getTimeZone());
               format.format(alarmTime.getTime());
               // The cast keeps the low 32 bits of the current time, so the id may be negative. It
               // is stored as text for cancelPracticeReminder to parse back, and the sequence is
               // saved only after the alarm is set.
               this.preferences.updateSetting("PRACTICE_REMINDER_ALARM_ID", String.valueOf(alarmId));
               this.preferences.updateSetting("PRACTICE_REMINDER_SEQ", nextSequence);
            }
         }
      }

   }

   public final void scheduleNewSongNotification() {
      if (this.preferences == null) {
         this.preferences = new SettingDao(this.context);
      }

      DataRecord enabled = this.preferences.getSetting("NEW_SONG_NOTIFICATION");
      if (enabled.value.equals("Y")) {
         String dayTime = this.preferences.getSetting("NEW_SONG_NOTIFICATION_DAY_TIME").value;
         Calendar alarmTime = Calendar.getInstance();
         // 7 is Calendar.DAY_OF_WEEK, numbered Sunday = 1 through Saturday = 7, which is where
         // each constant subtracted below comes from.
         int today = alarmTime.get(7);
         int daysAhead = 0;
         if (dayTime != null) {
            // the setting looks like "DDD HH:mm:ss"; compute days until that weekday
            String dayName = dayTime.substring(0, 3);
            int dayOffset;
            if (dayName.equals("MON")) {
               dayOffset = 2 - today;
            } else if (dayName.equals("TUE")) {
               dayOffset = 3 - today;
            } else if (dayName.equals("WED")) {
               dayOffset = 4 - today;
            } else if (dayName.equals("THU")) {
               dayOffset = 5 - today;
            } else if (dayName.equals("FRI")) {
               dayOffset = 6 - today;
            } else if (dayName.equals("SAT")) {
               dayOffset = 7 - today;
            } else if (dayName.equals("SUN")) {
               dayOffset = 1 - today;
            } else {
               dayOffset = 0;
            }

            // Negative offsets wrap into the next week. On a Thursday (5), "MON" gives 2 - 5 = -3,
            // so the alarm is 4 days ahead. The same weekday, or an unknown day name, gives 0,
            // which means today.
            if (dayOffset >= 0) {
               daysAhead = dayOffset;
            } else {
               daysAhead = dayOffset + 7;
            }

            // The part after the space is read as HH:mm:ss from the fixed positions 0-2, 3-5 and
            // 6-8. Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and the milliseconds
            // keep their current value.
            String time = dayTime.substring(4);
            alarmTime.set(11, Integer.parseInt(time.substring(0, 2)));
            alarmTime.set(12, Integer.parseInt(time.substring(3, 5)));
            alarmTime.set(13, Integer.parseInt(time.substring(6, 8)));
         }

         // 6 is DAY_OF_YEAR, and Calendar.add carries the change over month and year boundaries.
         alarmTime.add(6, daysAhead);
         Calendar earliest = Calendar.getInstance();
         earliest.add(12, 2);
         // A target less than two minutes away, or already past, moves one week later. For
         // example, on Monday at 10:00 the setting "MON 09:00:00" first gives 09:00 today, which
         // is past, so the alarm is set for next Monday at 09:00.
         if (earliest.getTimeInMillis() > alarmTime.getTimeInMillis()) {
            alarmTime.add(6, 7);
         }

         new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");
         // As with the practice reminder, the low 32 bits of the current time become the request
         // code, stored below for cancelNewSongNotification.
         int alarmId = (int)System.currentTimeMillis();
         AlarmManager alarmManager = (AlarmManager)this.context.getApplicationContext().getSystemService("alarm");
         Intent intent = new Intent(this.context.getApplicationContext(), SongNotificationReceiver.class);
         PendingIntent pendingIntent = PendingIntent.getBroadcast(this.context.getApplicationContext(), alarmId, intent, 134217728);
         alarmManager.set(0, alarmTime.getTimeInMillis(), pendingIntent);
         DateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
         format.setTimeZone(alarmTime.getTimeZone());
         format.format(alarmTime.getTime());
         this.preferences.updateSetting("NEW_SONG_NOTIFICATION_ALARM_ID", String.valueOf(alarmId));
      }

   }
}
