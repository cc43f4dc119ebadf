/*
 * Runs VocalPitchTunerActivity from the Intent the navigation module builds, feeds it steady tones
 * through MicrophoneFeed, and reads back its note labels and dial alphas. The first test sings a
 * rising and then a falling sequence. It checks that the center label follows the current note
 * while the left label keeps the highest note heard and the right label keeps the lowest. The
 * second test presses back and checks that the last event sent to JavaScript carries interstitial
 * true when the launch data asks for it.
 */
package com.zenrenor.singsharp.main.vocalPitchTunerFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.zenrenor.singsharp.MicrophoneFeed;
import com.zenrenor.singsharp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VocalPitchTunerActivityTest {
    private VocalPitchTunerActivity start(String data) {
        // as NativeNavigationModule.navigate("VocalPitchTunerComponent", data) starts it
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VocalPitchTunerActivity.class);
        intent.putExtra("data", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setup() runs create, start and resume, so the returned activity is already resumed and
        // laid out.
        return Robolectric.buildActivity(VocalPitchTunerActivity.class, intent).setup().get();
    }

    /** Sings the tone into the microphone for a while, drawing the screen so the dials animate. */
    private static void sing(VocalPitchTunerActivity activity, double hz) throws InterruptedException {
        MicrophoneFeed.install(hz);
        Bitmap bitmap = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        // Forty passes of 20 ms give each tone about 800 ms of real time and the same amount of
        // looper time; drawing the decor view on each pass lets the dial animations advance.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            activity.getWindow().getDecorView().draw(new Canvas(bitmap));
        }
    }

    private static String label(VocalPitchTunerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void risingThenFallingToneShowsCurrentHighestAndLowest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VocalPitchTunerActivity activity = start("{\"showInterstitial\":false}");

        sing(activity, 220.0);   // A3
        sing(activity, 330.0);   // E4
        sing(activity, 440.0);   // A4
        assertEquals("A4", label(activity, R.id.tuningPageCenterLabel));
        assertEquals("A4", label(activity, R.id.tuningPageLeftLabel));
        // After A3, E4 and A4 the lowest tone heard is still A3, so the right label keeps it while
        // the center label has moved on to A4.
        assertEquals("A3", label(activity, R.id.tuningPageRightLabel));
        for (int dial : new int[]{R.id.tuningPageCenterDial, R.id.tuningPageLeftDial, R.id.tuningPageTopDial,
                R.id.tuningPageRightDial, R.id.tuningPageBottomDial}) {
            // A tolerance of zero requires every dial to be fully opaque once the animations have
            // run.
            assertEquals(1F, activity.findViewById(dial).getAlpha(), 0F);
        }

        sing(activity, 293.66);  // D4
        sing(activity, 196.0);   // G3
        assertEquals("G3", label(activity, R.id.tuningPageCenterLabel));
        assertEquals("A4", label(activity, R.id.tuningPageLeftLabel));
        // G3 is below the earlier low of A3, so the right label updates, while the left label
        // keeps A4 because nothing higher was sung.
        assertEquals("G3", label(activity, R.id.tuningPageRightLabel));
    }

    @Test
    public void backAsksJavaScriptForTheInterstitialWhenTheLaunchDataSaysSo() {
        start("{\"showInterstitial\":true}").onBackPressed();
        java.util.List<Object[]> emitted = DeviceEventManagerModule.RCTDeviceEventEmitter.emitted;
        // The back press is the latest emission, so the last event's payload is read and converted
        // to a map.
        assertEquals(true, ((WritableMap) emitted.get(emitted.size() - 1)[1]).toHashMap().get("interstitial"));
    }
}
