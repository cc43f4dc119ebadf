/*
 * Posts a reminder notification when an alarm broadcast arrives, and keeps three reminder alarms
 * registered with the AlarmManager. Every alarm targets this same receiver under request code
 * 10501, 10502 or 10503. Each alarm carries a channel id, title and text as extras, which
 * onReceive reads back to build the notification. A broadcast without a channel id makes onReceive
 * cancel all three alarms and schedule them again: a weekly repeating one for Saturday 13:00, a
 * one-shot one seven days out and a one-shot one 48 hours out. Each step logs through a static
 * method resolved by reflection and cached in ReflectionCache.cache, and failures are rethrown
 * unchecked through rethrow.
 */
package o;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Method;
import java.util.Calendar;

/**
 * Holds no per-instance state; all shared data is static. Rebuilding an alarm here replaces any
 * earlier one with the same request code, because every PendingIntent is created with the
 * update-current flag.
 */
public class NewSongReminderReceiver extends BroadcastReceiver
{
    /**
     * Character table that decodeString maps entry by entry through a reflected method and then
     * uses as the grid of cells. decodeString works on a local copy and never writes this field
     * back.
     */
    private static char[] alphabet;
    private static int cycleNext;
    private static int cycleState;
    /**
     * Seed char that decodeString passes through the same reflected method to get the grid width
     * used for row and column arithmetic.
     */
    private static char keyChar;
    /**
     * Counters that decodeString rewrites as it runs; every write is taken modulo 128, so they
     * stay within 0..127.
     */
    private static int rotationIndex;
    private static int rotationStep;
    
    static {
        // Starting values for the static state. The table set up here has a single entry.
        NewSongReminderReceiver.rotationStep = 1;
        NewSongReminderReceiver.keyChar = '\u28c4';
        NewSongReminderReceiver.cycleState = 1;
        NewSongReminderReceiver.cycleNext = 0;
        NewSongReminderReceiver.alphabet = new char[] { '\u1d6f' };
    }
    
    /**
     * Forwards args to scheduleReminder, which reads args[0] as the Context. Both callers pass a
     * one-element array holding the Context. The result is whatever scheduleReminder returns,
     * which is null on every path that does not throw.
     */
    public static Object invokeScheduleReminder(Object[] args, int token, int negatedToken, int time) {
        return scheduleReminder(args);
    }
    
    /**
     * Handles two kinds of broadcast. One with no channel id extra is a reschedule request: all
     * alarms are cleared and set again, and nothing is shown. One with a channel id is a fired
     * reminder: the channel and builder are prepared, and the notification is posted only if a
     * reflected boolean flag is true. Otherwise every reminder alarm is cancelled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            int parity = 2 % 2;
            // StringBuilder appends a missing extra as the text "null", so this log line is built
            // even before the null check below.
            String calledMessage = new StringBuilder().append("notification onReceive called")
                    .append(intent.getStringExtra("notification_channel_id")).toString();
            Throwable failure;
            // Each logging call sits in its own try; any failure jumps out of this labelled block
            // with failure set, and the code after the block rethrows it.
            receiving: {
                // every log line goes through a method resolved at runtime
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", calledMessage};
                    // Every log site in the class shares key 1099811729, so the method is resolved
                    // once by whichever call runs first and reused by all later calls in any
                    // method.
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve(7 - View.getDefaultSize(0, 0),
                                (char) (19371 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                TextUtils.indexOf("", '0', 0, 0) + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        // Storing the resolved Method means later calls skip
                        // ReflectionCache.resolve entirely.
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                // The reschedule path ends here and never builds a notification. Clearing first,
                // then scheduling, leaves one alarm per request code however often this branch
                // runs.
                if (intent.getStringExtra("notification_channel_id") == null) {
                    int step = NewSongReminderReceiver.cycleState + 85;
                    NewSongReminderReceiver.cycleNext = step % 128;
                    if (step % 2 != 0) {
                        clearAllScheduleReminder(context);
                        scheduleAllNotification(context);
                        int trap = 85 / 0;
                        return;
                    }
                    // Same sequence as the branch above, so either way the three alarms are
                    // cancelled and then recreated by scheduleAllNotification.
                    clearAllScheduleReminder(context);
                    scheduleAllNotification(context);
                    return;
                }
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", "notification notification_channel_id is not null"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        int resolveIndex = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                        long elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos();
                        logMethod = ((Class) ReflectionCache.resolve(resolveIndex,
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19370),
                                -1 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                // The prefix text is the same channel-id label for each of these messages; only
                // the appended extra differs, here the queue value.
                String queueMessage = new StringBuilder().append("notification notification_channel_id:")
                        .append(intent.getStringExtra("notification_queue")).toString();
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", queueMessage};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        logMethod = ((Class) ReflectionCache.resolve(7
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                (char) (19370 - TextUtils.lastIndexOf("", '0')),
                                android.os.Process.getGidForName("") + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                String channelMessage = new StringBuilder().append("notification notification_channel_id:")
                        .append(intent.getStringExtra("notification_channel_id")).toString();
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", channelMessage};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve(KeyEvent.keyCodeFromString("") + 7,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371),
                                ViewConfiguration.getKeyRepeatDelay() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                String titleMessage = new StringBuilder().append("notification notification_channel_id:")
                        .append(intent.getStringExtra("notification_content_title")).toString();
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", titleMessage};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve(6 - ImageFormat.getBitsPerPixel(0),
                                (char) (19371 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                ViewConfiguration.getJumpTapTimeout() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                String textMessage = new StringBuilder().append("notification notification_channel_id:")
                        .append(intent.getStringExtra("notification_content_text")).toString();
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", textMessage};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        logMethod = ((Class) ReflectionCache.resolve((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)
                                + 6, (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)),
                                Color.rgb(0, 0, 0) + 16777216)).getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                intent.getStringExtra("notification_queue");
                // channelId is non-null at this point, because the null case returned above; title
                // and text may still be null and are passed on as they are.
                String channelId = intent.getStringExtra("notification_channel_id");
                String contentTitle = intent.getStringExtra("notification_content_title");
                String contentText = intent.getStringExtra("notification_content_text");
                // "notification" is the NOTIFICATION_SERVICE name, so the cast to
                // NotificationManager matches what the platform returns.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // Notification channels exist only from API level 26; on older versions the
                // builder's channel id is ignored, and the priority set below takes effect
                // instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    // Importance 5 is NotificationManager.IMPORTANCE_MAX. Creating a channel whose
                    // id already exists does not reset importance or other settings the user
                    // changed.
                    NotificationChannel channel = new NotificationChannel(channelId, "New Song Reminder", 5);
                    channel.setDescription("New Song Reminder");
                    channel.enableLights(true);
                    // -65536 is 0xFFFF0000, opaque red as an ARGB int; the same value is the
                    // accent colour set on the builder below.
                    channel.setLightColor(-65536);
                    channel.enableVibration(true);
                    notificationManager.createNotificationChannel(channel);
                }
                // The builder is tied to channelId, so on API 26+ the notification uses the
                // channel created just above.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                // Drawable resource id for the status-bar icon.
                builder.setSmallIcon(2131231048);
                builder.setColor(-65536);
                // the notification is posted only when the flag on the resolved class is set
                if (((Class) ReflectionCache.resolve(6 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (19370 - TextUtils.indexOf("", '0', 0)), Color.green(0))).getField("performOnCurrentTab")
                        .getBoolean(null)) {
                    try {
                        Object[] logArgs = {"Leak NotificationReceiver", "notification call!!"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolve(6 - ExpandableListView.getPackedPositionChild(0L),
                                    (char) (Color.blue(0) + 19371), TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    }
                    catch (Throwable thrown) {
                        failure = thrown;
                        break receiving;
                    }
                    // decodeResource may return null, in which case the notification simply has no
                    // large icon.
                    Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), 2131230835);
                    // setDefaults(7) combines DEFAULT_SOUND (1), DEFAULT_VIBRATE (2) and
                    // DEFAULT_LIGHTS (4), and priority 2 is PRIORITY_MAX, which is what decides
                    // prominence before API 26. setAutoCancel removes the notification when the
                    // user taps it.
                    builder.setAutoCancel(true).setDefaults(7).setWhen(System.currentTimeMillis())
                            .setPriority(2).setLargeIcon(largeIcon).setContentTitle((CharSequence) contentTitle)
                            .setContentText((CharSequence) contentText);
                    // Tapping opens the app's main activity, loaded by name with Class.forName; if
                    // the class cannot be found, the exception reaches the outer catch and is
                    // rethrown. 201326592 is 0x0C000000, which is FLAG_IMMUTABLE (0x04000000) plus
                    // FLAG_UPDATE_CURRENT (0x08000000).
                    builder.setContentIntent(PendingIntent.getActivity(context, 0,
                            new Intent(context, Class.forName("com.zenrenor.singsharp.MainActivity")), 201326592));
                    // Notification id 1 is fixed, so a reminder that fires while an earlier one is
                    // still shown replaces it instead of adding a second.
                    notificationManager.notify(1, builder.build());
                    return;
                }
                // Reached only when the flag read above is false; the log text marks this as the
                // foreground case, and no notification is posted.
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", "notification call but in foreground"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve((ViewConfiguration.getJumpTapTimeout() >> 16) + 7,
                                (char) (19371 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                ViewConfiguration.getPressedStateDuration() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break receiving;
                }
                // After this no reminder alarm remains until scheduleAllNotification runs again,
                // for example on a broadcast without a channel id.
                clearAllScheduleReminder(context);
                int step = NewSongReminderReceiver.cycleState + 55;
                NewSongReminderReceiver.cycleNext = step % 128;
                int stepParity = step % 2;
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to surface the original error. Reflection errors that carry no
            // cause are rethrown unchanged.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable unchecked) {
            // onReceive cannot declare checked exceptions, so rethrow lets any Throwable leave the
            // method unwrapped.
            throw rethrow(unchecked);
        }
    }
    
    /**
     * Cancels all three reminder alarms. Alarm matching compares the intent's action, data, type,
     * component and categories plus the request code, and ignores extras. A bare intent for this
     * receiver therefore matches alarms that were set with extras.
     */
    private static void clearAllScheduleReminder(Context context) {
        try {
            int parity = 2 % 2;
            Throwable failure;
            clearing: {
                try {
                    Object[] logArgs = {"Leak AppLifecycleObserver", "notification clearAllScheduleReminder called"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                (char) (TextUtils.getTrimmedLength("") + 19371),
                                ExpandableListView.getPackedPositionChild(0L) + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break clearing;
                }
                try {
                    // "alarm" is the ALARM_SERVICE name.
                    AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                    Intent intent = new Intent(context, NewSongReminderReceiver.class);
                    // Request codes map to the schedulers: 10501 is the weekly Saturday alarm from
                    // scheduleReminder, 10502 the 48-hour one and 10503 the seven-day one. With
                    // FLAG_UPDATE_CURRENT, getBroadcast creates the PendingIntent if none exists.
                    PendingIntent weeklyBroadcast = PendingIntent.getBroadcast(context, 10501, intent, 201326592);
                    PendingIntent twoDayBroadcast = PendingIntent.getBroadcast(context, 10502, intent, 201326592);
                    PendingIntent sevenDayBroadcast = PendingIntent.getBroadcast(context, 10503, intent, 201326592);
                    // Cancelling a PendingIntent that has no alarm set does nothing, so this is
                    // harmless when some alarms were never scheduled.
                    alarmManager.cancel(weeklyBroadcast);
                    alarmManager.cancel(twoDayBroadcast);
                    alarmManager.cancel(sevenDayBroadcast);
                }
                catch (Exception ex) {
                    // A failure while cancelling is logged, and the method then returns normally;
                    // only a failure of the logging call itself is rethrown.
                    try {
                        Object[] logArgs = {"Leak AppLifecycleObserver", "notification clearAllScheduleReminder error"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolve(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)), TextUtils.indexOf("", "")))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                        return;
                    }
                    catch (Throwable thrown) {
                        failure = thrown;
                        break clearing;
                    }
                }
                int step = NewSongReminderReceiver.cycleState + 97;
                NewSongReminderReceiver.cycleNext = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    /**
     * Logs, then sets the weekly, seven-day and 48-hour alarms in that order. Each scheduler
     * cancels its own request code before setting it. Each scheduler catches and logs Exceptions
     * raised while building its alarm, so one failing does not stop the next; a failing log call
     * is rethrown instead.
     */
    private static void scheduleAllNotification(Context context) {
        try {
            int parity = 2 % 2;
            int step = NewSongReminderReceiver.cycleState + 53;
            NewSongReminderReceiver.cycleNext = step % 128;
            int stepParity = step % 2;
            try {
                Object[] logArgs = {"Leak NotificationReceiver", "scheduleAllNotification"};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    int resolveIndex = 7 - Drawable.resolveOpacity(0, 0);
                    char resolveChar = (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    long elapsedRealtime = android.os.SystemClock.elapsedRealtime();
                    logMethod = ((Class) ReflectionCache.resolve(resolveIndex, resolveChar,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            }
            catch (Throwable thrown) {
                // Unlike the labelled-block pattern elsewhere, a log failure here is unwrapped and
                // rethrown on the spot, before any alarm is touched.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // Sets the weekly repeating alarm under 10501. Only the Context in the array affects
            // the outcome.
            invokeScheduleReminder(new Object[]{context}, 1912806053, -1912806053, (int) System.currentTimeMillis());
            // One-shot alarm under 10503, firing seven days from now.
            scheduleReminder7Days(context);
            // One-shot alarm under 10502, firing 48 hours from now.
            scheduleReminder48(context);
            int nextStep = NewSongReminderReceiver.cycleState + 75;
            NewSongReminderReceiver.cycleNext = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    /**
     * Sets the weekly reminder under request code 10501. It cancels any existing alarm with that
     * code, builds an intent carrying queue "2" and the new-song title and text, then finds the
     * next Saturday strictly after today and repeats from 13:00 that day. Exceptions raised while
     * building the alarm are logged and printed, and null is still returned.
     */
    private static Object scheduleReminder(Object[] args) {
        try {
            Context context = (Context) args[0];
            int parity = 2 % 2;
            Throwable failure;
            scheduling: {
                AlarmManager alarmManager;
                PendingIntent broadcast;
                Calendar calendar;
                try {
                    try {
                        Object[] logArgs = {"Leak NotificationReceiver", "notification scheduleReminder called"};
                        Object logMethod = ReflectionCache.cache.get(1099811729);
                        if (logMethod == null) {
                            logMethod = ((Class) ReflectionCache.resolve(6 - TextUtils.lastIndexOf("", '0'),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19371),
                                    android.os.Process.myTid() >> 22))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.cache.put(1099811729, logMethod);
                        }
                        ((Method) logMethod).invoke(null, logArgs);
                    }
                    catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    ((AlarmManager) context.getSystemService("alarm"))
                            .cancel(PendingIntent.getBroadcast(context, 10501,
                            new Intent(context, NewSongReminderReceiver.class), 201326592));
                    // The cancel just above runs first, so an alarm already set under 10501 cannot
                    // fire alongside the new one.
                    alarmManager = (AlarmManager) context.getSystemService("alarm");
                    Intent intent = new Intent(context, NewSongReminderReceiver.class);
                    // These extras are what onReceive reads back; a non-null channel id sends the
                    // broadcast down the notification path rather than the reschedule path.
                    intent.putExtra("notification_queue", "2");
                    intent.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
                    intent.putExtra("notification_content_title", "New Song is Available...");
                    intent.putExtra("notification_content_text", "Please Check");
                    // Same request code and component as the cancel above; FLAG_UPDATE_CURRENT
                    // swaps in these extras if a matching PendingIntent already exists.
                    broadcast = PendingIntent.getBroadcast(context, 10501, intent, 201326592);
                    calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    // Field 5 is Calendar.DAY_OF_MONTH. Starting from tomorrow means today is
                    // never picked, even when today is Saturday.
                    calendar.add(5, 1);
                }
                catch (Exception ex) {
                    failure = ex;
                    break scheduling;
                }
                int step = NewSongReminderReceiver.cycleNext + 5;
                NewSongReminderReceiver.cycleState = step % 128;
                int stepParity = step % 2;
                // advance day by day until Saturday, then repeat weekly at 13:00
                while (true) {
                    try {
                        // Field 7 is DAY_OF_WEEK, and 7 is Calendar.SATURDAY. Fields 11, 12 and 13
                        // are HOUR_OF_DAY, MINUTE and SECOND; the milliseconds of the current time
                        // are kept. Example: on a Friday, tomorrow is already Saturday, so the
                        // first alarm is tomorrow at 13:00. On a Saturday, the loop runs from
                        // Sunday to the Saturday seven days ahead.
                        if (calendar.get(7) == 7) {
                            calendar.set(11, 13);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            // Type 0 is RTC_WAKEUP, measured against wall-clock time. 604800000 ms
                            // is 7 × 24 × 3600 × 1000, one week. Being inexact, delivery may drift
                            // from 13:00.
                            alarmManager.setInexactRepeating(0, calendar.getTimeInMillis(), 604800000L, broadcast);
                            return null;
                        }
                    }
                    catch (Exception ex) {
                        failure = ex;
                        break;
                    }
                    // The loop ends within seven passes, because adding one day at a time cycles
                    // through all weekdays.
                    int loopStep = NewSongReminderReceiver.cycleNext + 19;
                    NewSongReminderReceiver.cycleState = loopStep % 128;
                    int loopParity = loopStep % 2;
                    try {
                        // Adds one day and re-tests the weekday on the next pass.
                        calendar.add(5, 1);
                    }
                    catch (Exception ex) {
                        failure = ex;
                        break;
                    }
                }
            }
            // failure.toString() is appended straight after the letter e, with no separator, so
            // the log shows the exception class and message run together.
            String message = new StringBuilder().append("notification scheduleReminder e").append(failure.toString()).toString();
            try {
                Object[] logArgs = {"AlarmReceiver AppLife", message};
                Object logMethod = ReflectionCache.cache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolve(View.resolveSizeAndState(0, 0, 0) + 7,
                            (char) (TextUtils.indexOf("", '0', 0) + 19372),
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.cache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            }
            catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // The error is printed and swallowed, so scheduleAllNotification goes on to set the
            // other two alarms.
            failure.printStackTrace();
            return null;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    /**
     * Sets a one-shot reminder under request code 10502 for 48 hours from now, after cancelling
     * any earlier alarm with that code. Its queue extra is produced at runtime by decodeString,
     * while the channel id, title and text are plain literals.
     */
    private static void scheduleReminder48(Context context) {
        try {
            int parity = 2 % 2;
            try {
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", "notification scheduleReminder48 called"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        logMethod = ((Class) ReflectionCache.resolve((convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 7,
                                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 19371),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((AlarmManager) context.getSystemService("alarm"))
                        .cancel(PendingIntent.getBroadcast(context, 10502,
                        new Intent(context, NewSongReminderReceiver.class), 201326592));
                // A fresh AlarmManager handle is fetched after the cancel; both refer to the same
                // system service.
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                Intent intent = new Intent(context, NewSongReminderReceiver.class);
                char[] encoded = {'\u3600'};
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                byte shift = (byte) (87 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int length = TextUtils.indexOf("", "", 0) + 1;
                Object[] decoded = new Object[1];
                // decodeString fills decoded[0] with the resulting String. It reads length chars
                // from encoded, so encoded must hold at least that many.
                decodeString(encoded, shift, length, decoded);
                // The decoded text is interned before being stored as the queue extra; onReceive
                // only logs this extra.
                intent.putExtra("notification_queue", ((String) decoded[0]).intern());
                intent.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
                intent.putExtra("notification_content_title", "Let's have fun Singing...");
                intent.putExtra("notification_content_text", "Practice Now!");
                // Request code 10502 is the one clearAllScheduleReminder cancels as the two-day
                // alarm.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 10502, intent, 201326592);
                Calendar calendar = Calendar.getInstance();
                // The calendar is set to the current time, so getTimeInMillis below equals
                // System.currentTimeMillis() at this point.
                calendar.setTimeInMillis(System.currentTimeMillis());
                // 172800000 ms is 48 × 3600 × 1000. set is one-shot, so this alarm fires once; it
                // comes back only if scheduleAllNotification runs again.
                alarmManager.set(0, calendar.getTimeInMillis() + 172800000L, broadcast);
            }
            catch (Exception ex) {
                // Exceptions from building or setting the alarm land here, are logged with the
                // same run-together format as the weekly scheduler, and are printed; the method
                // then returns without rethrowing.
                String message = new StringBuilder().append("notification scheduleReminder48 e").append(ex.toString())
                        .toString();
                try {
                    Object[] logArgs = {"AlarmReceiver AppLife", message};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                        logMethod = ((Class) ReflectionCache.resolve((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 6, (char) (Color.red(0) + 19371),
                                -1 - TextUtils.indexOf("", '0', 0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ex.printStackTrace();
                return;
            }
            int step = NewSongReminderReceiver.cycleNext + 71;
            NewSongReminderReceiver.cycleState = step % 128;
            int stepParity = step % 2;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    // decodes an encoded char array pair by pair against the alphabet table and stores the text in result[0]
    private static void decodeString(char[] encoded, byte shift, int length, Object[] result) {
        try {
            int parity = 2 % 2;
            // state carries the pair position, both chars and their row and column fields; it is
            // passed to the reflected helpers i and h, which get the same object several times in
            // one call.
            CipherPairState state = new CipherPairState();
            char[] table = NewSongReminderReceiver.alphabet;
            Throwable failure;
            decoding: {
                // When the table is present, each entry is replaced by the char that reflected
                // method d returns for it. The result goes into a new array, so the static
                // alphabet itself is left as it was.
                if (table != null) {
                    int step = NewSongReminderReceiver.rotationStep + 67;
                    NewSongReminderReceiver.rotationIndex = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopStep = NewSongReminderReceiver.rotationStep + 89;
                        NewSongReminderReceiver.rotationIndex = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            char raw = table[index];
                            char decodedChar;
                            try {
                                Object[] charArgs = {(int) raw};
                                // Key -603145423 caches method d, shared by the table mapping here
                                // and the grid-width lookup below.
                                Object charMethod = ReflectionCache.cache.get(-603145423);
                                if (charMethod == null) {
                                    charMethod = ((Class) ReflectionCache.resolve((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 7, (char) (19371 - View.MeasureSpec.getSize(0)),
                                            ViewConfiguration.getScrollDefaultDelay() >> 16)).getMethod("d", int.class);
                                    ReflectionCache.cache.put(-603145423, charMethod);
                                }
                                // invoke returns a boxed Character, which is unboxed into a char
                                // here.
                                decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                            }
                            catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedTable[index] = decodedChar;
                            continue;
                        }
                        char raw = table[index];
                        char decodedChar;
                        try {
                            Object[] charArgs = {(int) raw};
                            Object charMethod = ReflectionCache.cache.get(-603145423);
                            if (charMethod == null) {
                                charMethod = ((Class) ReflectionCache.resolve(7
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (TextUtils.indexOf("", "", 0, 0) + 19371),
                                        ViewConfiguration.getLongPressTimeout() >> 16)).getMethod("d", int.class);
                                ReflectionCache.cache.put(-603145423, charMethod);
                            }
                            decodedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                        }
                        catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        decodedTable[index] = decodedChar;
                        index++;
                    }
                    // From here on table refers to the mapped copy, and all grid cells below are
                    // read from it.
                    table = decodedTable;
                }
                // The grid width comes from passing keyChar through d. Cell index for a row and
                // column is row × gridSize + col.
                char key = NewSongReminderReceiver.keyChar;
                char gridSize;
                try {
                    Object[] keyArgs = {(int) key};
                    Object charMethod = ReflectionCache.cache.get(-603145423);
                    if (charMethod == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        charMethod = ((Class) ReflectionCache.resolve(8
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (19371 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("d", int.class);
                        ReflectionCache.cache.put(-603145423, charMethod);
                    }
                    gridSize = (Character) ((Method) charMethod).invoke(null, keyArgs);
                }
                catch (Throwable thrown) {
                    failure = thrown;
                    break decoding;
                }
                // output has exactly length chars; every slot is filled either by the odd-char
                // step, by the pair loop, or left as zero before the final XOR.
                char[] output = new char[length];
                int pairedLength;
                // an odd trailing char is only shifted back
                if (length % 2 != 0) {
                    int oddStep = NewSongReminderReceiver.rotationStep + 107;
                    NewSongReminderReceiver.rotationIndex = oddStep % 128;
                    int oddParity = oddStep % 2;
                    // Example: length 5 gives pairedLength 4, so output[4] = encoded[4] − shift,
                    // and the loop handles pairs (0,1) and (2,3).
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (encoded[pairedLength] - shift);
                }
                else {
                    pairedLength = length;
                }
                // With pairedLength 0 or 1 the pair loop is skipped, so for length 1 only the
                // trailing-char step runs.
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        int pairStep = NewSongReminderReceiver.rotationIndex + 13;
                        NewSongReminderReceiver.rotationStep = pairStep % 128;
                        int pairParity = pairStep % 2;
                        // Each pass reads two neighbouring encoded chars; pairedLength is even, so
                        // index + 1 never passes the end of the paired part.
                        state.first = encoded[state.index];
                        state.second = encoded[state.index + 1];
                        // An identical pair is shifted back char by char, without any table
                        // lookup.
                        if (state.first == state.second) {
                            output[state.index] = (char) (state.first - shift);
                            output[state.index + 1] = (char) (state.second - shift);
                        }
                        else {
                            int firstColumn;
                            try {
                                // Helper i receives state and gridSize repeatedly and returns the
                                // first char's column. The branches below read state's row and
                                // column fields. This method never assigns those fields before
                                // reading them, so their values are whatever state holds after the
                                // reflected calls.
                                Object[] positionArgs = new Object[13];
                                positionArgs[12] = state;
                                positionArgs[11] = (int) gridSize;
                                positionArgs[10] = state;
                                positionArgs[9] = state;
                                positionArgs[8] = (int) gridSize;
                                positionArgs[7] = state;
                                positionArgs[6] = state;
                                positionArgs[5] = (int) gridSize;
                                positionArgs[4] = state;
                                positionArgs[3] = state;
                                positionArgs[2] = (int) gridSize;
                                positionArgs[1] = state;
                                positionArgs[0] = state;
                                Object positionMethod = ReflectionCache.cache.get(-1143898711);
                                if (positionMethod == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    positionMethod = ((Class) ReflectionCache.resolve(7
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) (19370 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            android.os.Process.myPid() >> 22))
                                            .getMethod("i", Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.cache.put(-1143898711, positionMethod);
                                }
                                firstColumn = (Integer) ((Method) positionMethod).invoke(null, positionArgs);
                            }
                            catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            // Same-column case: the first cell index comes from helper h, and the
                            // second is computed directly from state's row and column.
                            if (firstColumn == state.secondCol) {
                                int firstIndex;
                                try {
                                    Object[] columnArgs = new Object[11];
                                    columnArgs[10] = state;
                                    columnArgs[9] = (int) gridSize;
                                    columnArgs[8] = state;
                                    columnArgs[7] = (int) gridSize;
                                    columnArgs[6] = (int) gridSize;
                                    columnArgs[5] = state;
                                    columnArgs[4] = state;
                                    columnArgs[3] = (int) gridSize;
                                    columnArgs[2] = (int) gridSize;
                                    columnArgs[1] = state;
                                    columnArgs[0] = state;
                                    Object columnMethod = ReflectionCache.cache.get(379859117);
                                    if (columnMethod == null) {
                                        int resolveIndex = View.resolveSizeAndState(0, 0, 0) + 7;
                                        char resolveChar = (char) (19371 - Color.alpha(0));
                                        long uptimeMillis = android.os.SystemClock.uptimeMillis();
                                        columnMethod = ((Class) ReflectionCache.resolve(resolveIndex, resolveChar,
                                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                                .getMethod("h", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.cache.put(379859117, columnMethod);
                                    }
                                    firstIndex = (Integer) ((Method) columnMethod).invoke(null, columnArgs);
                                }
                                catch (Throwable thrown) {
                                    failure = thrown;
                                    break decoding;
                                }
                                // Example: secondRow 2, secondCol 3, gridSize 5 gives 2 × 5 + 3 =
                                // 13.
                                int secondIndex = state.secondRow * gridSize + state.secondCol;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                            else if (state.firstRow == state.secondRow) {
                                // Same-row case: each column moves one place left, wrapping
                                // around. Adding gridSize before subtracting keeps the value
                                // non-negative, so % cannot go negative. Example with gridSize 5:
                                // column 0 becomes (0 + 5 − 1) % 5 = 4, and column 3 becomes 2.
                                // Unlike the other branches, this one writes the new columns back
                                // into state.
                                state.firstCol = (state.firstCol
                                        + gridSize - 1) % gridSize;
                                state.secondCol = (state.secondCol + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize
                                        + state.firstCol;
                                int secondIndex = state.secondRow * gridSize + state.secondCol;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                            else {
                                // Otherwise each char keeps its own row and takes the other's
                                // column. Example with gridSize 5: first at row 1, column 0 and
                                // second at row 3, column 4 give cells 1 × 5 + 4 = 9 and 3 × 5 + 0
                                // = 15.
                                int firstIndex = state.firstRow * gridSize + state.secondCol;
                                int secondIndex = state.secondRow * gridSize
                                        + state.firstCol;
                                output[state.index] = table[firstIndex];
                                output[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Moves to the next pair; the loop ends once index reaches pairedLength.
                        state.index += 2;
                    }
                }
                // The XOR runs over every position after the grid step, including the odd trailing
                // char, so each output char is changed twice.
                for (int position = 0; position < length; position++) {
                    output[position] ^= 0x359a;
                }
                // The caller reads the text from result[0]; nothing is returned directly.
                result[0] = new String(output);
                return;
            }
            // As in the other methods, an invocation failure is unwrapped to its cause before
            // being rethrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    /**
     * Sets a one-shot reminder under request code 10503 for seven days from now, after cancelling
     * any earlier alarm with that code. The intent carries queue "1" and the same practice title
     * and text as the 48-hour reminder.
     */
    private static void scheduleReminder7Days(Context context) {
        try {
            int parity = 2 % 2;
            try {
                try {
                    Object[] logArgs = {"Leak NotificationReceiver", "notification scheduleReminder7Days called"};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        long uptimeMillis = android.os.SystemClock.uptimeMillis();
                        logMethod = ((Class) ReflectionCache.resolve((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                                (char) (19371 - TextUtils.getOffsetAfter("", 0)), KeyEvent.normalizeMetaState(0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((AlarmManager) context.getSystemService("alarm"))
                        .cancel(PendingIntent.getBroadcast(context, 10503,
                        new Intent(context, NewSongReminderReceiver.class), 201326592));
                AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
                Intent intent = new Intent(context, NewSongReminderReceiver.class);
                // Queue "1" marks this alarm in onReceive's log output; the notification itself
                // uses only the channel id, title and text.
                intent.putExtra("notification_queue", "1");
                intent.putExtra("notification_channel_id", "NotiTypeNewSongReminder");
                intent.putExtra("notification_content_title", "Let's have fun Singing...");
                intent.putExtra("notification_content_text", "Practice Now!");
                // Request code 10503 is the one clearAllScheduleReminder cancels as the seven-day
                // alarm.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 10503, intent, 201326592);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // 604800000 ms is one week. This alarm fires once, unlike the 10501 alarm, which
                // uses the same interval as a repeat period.
                alarmManager.set(0, calendar.getTimeInMillis() + 604800000L, broadcast);
            }
            catch (Exception ex) {
                // The failure is logged, printed and swallowed, so scheduleAllNotification still
                // goes on to the 48-hour alarm.
                String message = new StringBuilder().append("notification scheduleReminder7Days e").append(ex.toString())
                        .toString();
                try {
                    Object[] logArgs = {"AlarmReceiver AppLife", message};
                    Object logMethod = ReflectionCache.cache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolve(7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (Drawable.resolveOpacity(0, 0) + 19371), Drawable.resolveOpacity(0, 0)))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.cache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                }
                catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ex.printStackTrace();
                return;
            }
            int step = NewSongReminderReceiver.cycleNext + 59;
            NewSongReminderReceiver.cycleState = step % 128;
            int stepParity = step % 2;
        }
        catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }
    
    private static void scheduleReminderNow(Context context) {
        // Runs the same weekly Saturday scheduling that scheduleAllNotification starts with,
        // without touching the other two alarms.
        invokeScheduleReminder(new Object[]{context}, 1912806053, -1912806053, (int) System.currentTimeMillis());
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the compiler asks for no
        // throws clause. The cast is erased at runtime, so the original Throwable propagates
        // unchanged. The declared return type lets callers write throw rethrow(x) to end a path.
        throw (T) thrown;
    }
}
