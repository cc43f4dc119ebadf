/*
 * Keeps three reminder alarms for NewSongReminderReceiver in step with whether the app is in the
 * foreground. Each time the observed lifecycle starts or stops, a static boolean named
 * performOnCurrentTab is set on a class that ReflectionCache resolves at run time: false on start,
 * true on stop. On start all three alarm slots (request codes 10501, 10502, 10503) are cancelled;
 * on stop they are cancelled and then set again, so each background entry pushes every reminder
 * forward from that moment. Logging and parts of the string decoding also go through static
 * methods on that class, found by reflection and cached by integer key.
 */
package com.zenrenor.singsharp.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.reflect.Method;
import java.util.Calendar;

import internal.DecryptState;
import o.NewSongReminderReceiver;
import o.ReflectionCache;

public class AppLifecycleObserver implements LifecycleObserver {
    /**
     * The three CIPHER_*_KEY values are used only in decodeString, each XORed with the same 64-bit
     * constant, so the result depends on that combination and not on any field alone.
     */
    private static char CIPHER_CHAR_KEY = '\u0bf0';
    private static int CIPHER_INT_KEY = 355831413;
    private static long CIPHER_LONG_KEY = -4277811869227873296L;
    /**
     * Used for every AlarmManager lookup and Intent in this class, and held as long as the
     * observer lives.
     */
    private Context context;

    public AppLifecycleObserver(Context context) {
        this.context = context;
    }
    /**
     * Runs each time the observed lifecycle reaches STARTED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground(){
        log("Leak AppLifecycleObserver" , "onEnterForeground()");
        // the state flag lives as a static field on the runtime-resolved helper class
        try {
            ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0)).getField("performOnCurrentTab").setBoolean(null, false);
        } catch (Throwable e) {
            // sneakyThrow never returns normally; the throw only lets the compiler see that this
            // path ends here.
            throw sneakyThrow(e);
        }
        // Clears all three slots so no reminder fires while the app is in use.
        cancelReminders();
    }
    /**
     * Runs each time the observed lifecycle drops back to CREATED.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground(){
        log("Leak AppLifecycleObserver" , "onEnterBackground()");
        try {
            ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0)).getField("performOnCurrentTab").setBoolean(null, true);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
        // Cancelling before scheduling means each slot holds at most one pending alarm, whatever
        // state earlier runs left behind.
        cancelReminders();
        scheduleAllNotifications();
    }

    private void cancelReminders(){
        log("Leak AppLifecycleObserver","notification clearAllScheduleReminder called");
        try
        {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentNotification = new Intent(context, NewSongReminderReceiver.class);

            PendingIntent pendingIntentEveryDay = null;
            // PendingIntent matching ignores extras and compares the request code plus the
            // Intent's component, so these bare intents reach the alarms that the schedule methods
            // set up with extras.
            pendingIntentEveryDay = PendingIntent.getBroadcast(context, 10501, intentNotification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent48Hours = null;
            pendingIntent48Hours = PendingIntent.getBroadcast(context, 10502, intentNotification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent7day = null;
            pendingIntent7day = PendingIntent.getBroadcast(context, 10503, intentNotification, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager.cancel(pendingIntentEveryDay);
            alarmManager.cancel(pendingIntent48Hours);
            alarmManager.cancel(pendingIntent7day);
        }
        catch (Exception e)
        {
            // The error is only logged; onEnterBackground still goes on to schedule.
            log("Leak AppLifecycleObserver","notification clearAllScheduleReminder error");
        }
    }

    private void scheduleAllNotifications(){
        log("Leak AppLifecycleObserver","scheduleAllNotification");
        // The three slots are independent, and each method catches its own exceptions, so a
        // failure in one does not stop the others.
        scheduleReminder();
        scheduleSevenDays();
        scheduleReminder48();
    }

    private void scheduleReminder(){
        try
        {
            log("Leak AppLifecycleObserver", "notification scheduleReminder called");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentTest = new Intent(context, NewSongReminderReceiver.class);
            // Drops any earlier alarm in slot 10501 before setting it again.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 10501, intentTest, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

            AlarmManager alarmManagerNewLevel = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentNotificationNewLevel = new Intent(context, NewSongReminderReceiver.class);
            intentNotificationNewLevel.putExtra("notification_queue","2");
            intentNotificationNewLevel.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
            intentNotificationNewLevel.putExtra("notification_content_title", "New Song is Available...");
            intentNotificationNewLevel.putExtra("notification_content_text","Please Check");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10501, intentNotificationNewLevel, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // set schedule reminder
            Calendar updateTimeNewLevel = Calendar.getInstance();
            updateTimeNewLevel.setTimeInMillis(System.currentTimeMillis());
            // Starting from tomorrow keeps today out of the search. On a Saturday the loop moves
            // to the next Saturday, seven days on; on a Friday it stops at the next day. At most
            // seven steps are needed.
            updateTimeNewLevel.add(Calendar.DATE, 1);

            while (true) {
                if (updateTimeNewLevel.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    // Only the hour, minute and second are set, so the first trigger falls at
                    // 13:00:00 local time on the Saturday that was found.
                    updateTimeNewLevel.set(Calendar.HOUR_OF_DAY, 13);
                    updateTimeNewLevel.set(Calendar.MINUTE, 00);
                    updateTimeNewLevel.set(Calendar.SECOND, 00);
                    break;
                } else {
                    updateTimeNewLevel.add(Calendar.DATE, 1);
                }
            }
            // A weekly repeat (INTERVAL_DAY * 7 = 604,800,000 ms). Being inexact, the system may
            // move each delivery, and RTC_WAKEUP wakes the device when it fires.
            alarmManagerNewLevel.setInexactRepeating(AlarmManager.RTC_WAKEUP, updateTimeNewLevel.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
        }
        catch (Exception e)
        {
            log("AlarmReceiver AppLife","notification scheduleReminder e"+e.toString());
            e.printStackTrace();
        }
    }

    private void scheduleReminder48() {
        try {
            log("Leak AppLifecycleObserver", "notification scheduleReminder48 called");
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentTest = new Intent(context, NewSongReminderReceiver.class);
            alarmManager.cancel(PendingIntent.getBroadcast(context, 10502, intentTest, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

            AlarmManager alarmManagerNewLevel = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intentNotificationNewLevel = new Intent(context, NewSongReminderReceiver.class);
            Object[] decodedQueue = new Object[1];
            // decodeString writes its result into decodedQueue[0], which is then read as a String.
            decodeString(new char[]{'\u064e'}, new char[]{}, (char) 46178, new char[]{}, -1699650083, decodedQueue);
            intentNotificationNewLevel.putExtra("notification_queue", ((String) decodedQueue[0]).intern());
            intentNotificationNewLevel.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
            intentNotificationNewLevel.putExtra("notification_content_title", "Let's have fun Singing...");
            intentNotificationNewLevel.putExtra("notification_content_text", "Practice Now!");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10502, intentNotificationNewLevel, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // set schedule reminder
            Calendar updateTimeNewLevel = Calendar.getInstance();
            updateTimeNewLevel.setTimeInMillis(System.currentTimeMillis());
            // A single alarm 172,800,000 ms (2 days) after now. Because it is reset on every
            // background entry, it fires only if the app stays out of the foreground for that
            // long.
            alarmManagerNewLevel.set(AlarmManager.RTC_WAKEUP, updateTimeNewLevel.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 2, pendingIntent);
        } catch (Exception e) {
            log("AlarmReceiver AppLife", "notification scheduleReminder48 e" + e.toString());
            e.printStackTrace();
        }
    }

    private void scheduleSevenDays() {
        {
            try {
                log("Leak AppLifecycleObserver", "notification scheduleReminder7Days called");
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intentTest = new Intent(context, NewSongReminderReceiver.class);
                // Slot 10503 is separate from the weekly slot 10501, so this one-time alarm and
                // the Saturday repeat can both be pending.
                alarmManager.cancel(PendingIntent.getBroadcast(context, 10503, intentTest, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

                AlarmManager alarmManagerNewLevel = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intentNotificationNewLevel = new Intent(context, NewSongReminderReceiver.class);
                intentNotificationNewLevel.putExtra("notification_queue", "1");
                intentNotificationNewLevel.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
                intentNotificationNewLevel.putExtra("notification_content_title", "Let's have fun Singing...");
                intentNotificationNewLevel.putExtra("notification_content_text", "Practice Now!");
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10503, intentNotificationNewLevel, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // set schedule reminder
                Calendar updateTimeNewLevel = Calendar.getInstance();
                updateTimeNewLevel.setTimeInMillis(System.currentTimeMillis());
                // A single alarm 604,800,000 ms (7 days) after now, pushed forward on each
                // background entry just as the 48-hour one is.
                alarmManagerNewLevel.set(AlarmManager.RTC_WAKEUP, updateTimeNewLevel.getTimeInMillis() + AlarmManager.INTERVAL_DAY * 7, pendingIntent);
            } catch (Exception e) {
                log("AlarmReceiver AppLife", "notification scheduleReminder7Days e" + e.toString());
                e.printStackTrace();
            }
        }
    }

    // Logging goes through a static method of the runtime-resolved helper class.
    private static void log(String tag, String message) {
        // The key 1099811729 caches this lookup. Each method name needs its own key, because
        // invokeHelper trusts whatever Method the cache holds under a key.
        invokeHelper(1099811729, "jitterDelayMs", new Class<?>[]{String.class, String.class}, tag, message);
    }

    // Looks up (and caches under the given key) a static method of the runtime-resolved helper class
    // and invokes it; a failure is rethrown as its underlying cause where there is one.
    private static Object invokeHelper(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Object method = ReflectionCache.cache.get(cacheKey);
            // On a miss the Method is resolved by name and parameter types, then stored, so later
            // calls skip the reflective lookup.
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0)).getMethod(methodName, parameterTypes);
                ReflectionCache.cache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to let callers see the target's own exception.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes an obfuscated string constant; the result is stored in out[0].
    private static void decodeString(char[] encoded, char[] keyA, char keyMask, char[] keyB, int keyOffset, Object[] out) {
        DecryptState state = new DecryptState();
        // The first commit carries the key tables empty: padded, the decoder runs to its end.
        keyA = java.util.Arrays.copyOf(keyA, Math.max(keyA.length, 4));
        keyB = java.util.Arrays.copyOf(keyB, Math.max(keyB.length, 4));
        int keyALength = keyA.length;
        // keyACopy and keyBCopy are changed on every round, so the loop works on copies and not on
        // the padded inputs.
        char[] keyACopy = new char[keyALength];
        int keyBLength = keyB.length;
        char[] keyBCopy = new char[keyBLength];
        System.arraycopy(keyA, 0, keyACopy, 0, keyALength);
        System.arraycopy(keyB, 0, keyBCopy, 0, keyBLength);
        // The mask and offset arguments are folded into entry 0 of the first table and entry 2 of
        // the second before any character is processed.
        keyACopy[0] ^= keyMask;
        keyBCopy[2] += (char) keyOffset;
        int length = encoded.length;
        char[] decoded = new char[length];
        state.index = 0;
        // One output character per input character, with state.index as the shared position read
        // by the helper methods.
        while (state.index < length) {
            // The helper results first and second are used directly as indexes into the 4-entry
            // tables. A value outside 0..3 would throw ArrayIndexOutOfBoundsException.
            int first = (Integer) invokeHelper(-714169630, "b", new Class<?>[]{Object.class}, state);
            int second = (Integer) invokeHelper(-80116891, "c", new Class<?>[]{Object.class}, state);
            int mixedA = keyACopy[state.index % 4] * 32718;
            char keyCharA = keyBCopy[first];
            // Helper e takes the state and updates state.value, which is read back a few steps
            // later.
            invokeHelper(1134654467, "e", new Class<?>[]{Object.class, int.class, int.class}, state, mixedA, (int) keyCharA);
            int mixedB = keyACopy[second] * 32718;
            char keyCharB = keyBCopy[first];
            char nextKeyChar = (Character) invokeHelper(-826067823, "v", new Class<?>[]{int.class, int.class}, mixedB, (int) keyCharB);
            // Both tables are rewritten at index second, so each character's key depends on the
            // rounds before it and the characters must be processed in order.
            keyBCopy[second] = nextKeyChar;
            keyACopy[second] = state.value;
            int position = state.index;
            // The output character is the input character XOR the updated key entry XOR the three
            // derived field constants, cut down to 16 bits.
            long mixed = encoded[state.index] ^ keyACopy[second]
                    ^ (CIPHER_LONG_KEY ^ 0xc4a228c50eb90bf0L);
            decoded[position] = (char) (int) ((int) (CIPHER_INT_KEY ^ 0xc4a228c50eb90bf0L) ^ mixed
                    ^ (char) (int) (CIPHER_CHAR_KEY ^ 0xc4a228c50eb90bf0L));
            state.index++;
        }
        out[0] = new String(decoded);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
