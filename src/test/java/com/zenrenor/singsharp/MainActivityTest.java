/*
 * Robolectric tests of MainActivity: the dialog shown when the licence is refused, the external
 * components that open exercise screens, coming back from one of them, and the reminder alarms
 * that follow the app into the background and out again.
 */
package com.zenrenor.singsharp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import o.NewSongReminderReceiver;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void refusedLicenceShowsTheStoreDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup, so the dialog and the splash logo's size
        // are in place before the checks.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.findViewById(R.id.splash_logo).getLayoutParams().width > 0);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please download Sing Sharp again from the official Google Play Store.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Tapping the dialog's positive button must start a view intent for the store page of the
        // debug package.
        Button store = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        store.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://play.google.com/store/apps/details?id=com.zenrenor.singsharp.debug", view.getDataString());
    }

    @Test
    public void registeredExternalComponentsOpenTheirScreens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row pairs a registered component name with the activity class it must start.
        String[][] expected = {
                {"VocalRangeComponent", "com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity"},
                {"VocalPitchTunerComponent", "com.zenrenor.singsharp.main.vocalPitchTunerFragment.VocalPitchTunerActivity"},
                {"BreathingComponent", "com.zenrenor.singsharp.main.breathingFragment.BreathingActivity"},
                {"SingboardComponent", "com.zenrenor.singsharp.main.singboardFragment.SingboardActivity"},
                {"SingboardPlayRecordComponent", "o.PlaybackActivity"}};
        MainApplication app = (MainApplication) activity.getApplication();
        for (String[] pair : expected) {
            // The JSON's data field is itself the string {}, which the started intent must carry
            // unchanged as its data extra.
            app.getExternalComponents().get(pair[0]).create(activity, null, new org.json.JSONObject("{\"data\":\"{}\"}"));
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own create started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pair[1], started.getComponent().getClassName());
            assertEquals("{}", started.getStringExtra("data"));
        }
    }

    @Test
    public void comingBackFromAnExerciseAComponentOpenedKeepsTheApp() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.push("VocalRangeComponent", new org.json.JSONObject("{\"data\":\"{}\"}"));
        // push starts the exercise for a result; sending RESULT_OK back must leave MainActivity
        // running.
        Intent exercise = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(exercise, android.app.Activity.RESULT_OK, new Intent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backgroundSchedulesRemindersAndForegroundCancelsThem() {
        // The host creates the manifest's providers at process start; Robolectric creates them on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Context context = controller.get().getApplicationContext();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // ProcessLifecycleOwner reports the move to the background only after a short delay, so
        // the looper is advanced a full second before the alarms are read.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // A TreeSet sorts the request codes and drops repeats, so the check does not depend on the
        // order the alarms were set in.
        java.util.Set<Integer> codes = new java.util.TreeSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
            assertEquals(NewSongReminderReceiver.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
            codes.add(shadowOf(alarm.operation).getRequestCode());
        }
        assertEquals("[10501, 10502, 10503]", codes.toString());

        Intent reminder = new Intent(context, NewSongReminderReceiver.class)
                .putExtra("notification_channel_id", "NotiTypeNewSongReminder")
                .putExtra("notification_content_title", "title")
                .putExtra("notification_content_text", "text");
        // Calling the receiver directly with the channel, title and text extras posts notification
        // 1, whose tap opens MainActivity.
        new NewSongReminderReceiver().onReceive(context, reminder);
        Notification posted = shadowOf(notifications).getNotification(1);
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clears that notification so the last check counts only what the receive in the
        // foreground posts.
        notifications.cancelAll();
        controller.start().resume();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Back in the foreground no alarm is left, and a reminder received now posts nothing.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        new NewSongReminderReceiver().onReceive(context, reminder);
        assertFalse(shadowOf(notifications).getAllNotifications().size() > 0);
    }
}
