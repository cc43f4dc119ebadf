/*
 * Wraps AlarmManager scheduling calls in static helpers that keep no state and pass each call
 * straight to the AlarmManager they are given. Some public methods call the platform directly, and
 * others go through the nested IdleAlarms and AlarmClocks classes. For setAlarmClock, AlarmClocks
 * first builds an AlarmClockInfo from the trigger time and show intent. It passes that object
 * typed as Object into setAlarmClockInfo, which casts it back.
 */
package o;

import android.app.AlarmManager;
import android.app.PendingIntent;

public final class FabPresenterExternalSyntheticLambda4 {

    /**
     * Groups the two allow-while-idle variants: the inexact one lets the system shift the trigger
     * time, while the exact one asks for the given time.
     */
    static class IdleAlarms {
        static void setInexactIdle(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent pendingIntent) {
            alarmManager.setAndAllowWhileIdle(type, triggerAtMillis, pendingIntent);
        }

        static void setExactIdle(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent pendingIntent) {
            alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, pendingIntent);
        }
    }

    static class AlarmClocks {
        // The info is passed as Object and cast back here
        static void setAlarmClockInfo(AlarmManager alarmManager, Object alarmClockInfo, PendingIntent operation) {
            alarmManager.setAlarmClock((AlarmManager.AlarmClockInfo) alarmClockInfo, operation);
        }

        static AlarmManager.AlarmClockInfo newAlarmClockInfo(long triggerTime, PendingIntent showIntent) {
            return new AlarmManager.AlarmClockInfo(triggerTime, showIntent);
        }
    }

    /**
     * showIntent is stored in the AlarmClockInfo, while operation is the intent fired when
     * triggerTime is reached.
     */
    public static void setAlarmClock(AlarmManager alarmManager, long triggerTime, PendingIntent showIntent, PendingIntent operation) {
        AlarmClocks.setAlarmClockInfo(alarmManager, AlarmClocks.newAlarmClockInfo(triggerTime, showIntent), operation);
    }

    public static void setExact(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent pendingIntent) {
        alarmManager.setExact(type, triggerAtMillis, pendingIntent);
    }

    public static void setAndAllowWhileIdle(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent pendingIntent) {
        IdleAlarms.setInexactIdle(alarmManager, type, triggerAtMillis, pendingIntent);
    }

    public static void setExactAndAllowWhileIdle(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent pendingIntent) {
        IdleAlarms.setExactIdle(alarmManager, type, triggerAtMillis, pendingIntent);
    }
}
