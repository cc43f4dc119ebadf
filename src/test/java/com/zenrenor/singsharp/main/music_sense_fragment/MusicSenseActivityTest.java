package com.zenrenor.singsharp.main.music_sense_fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MusicSenseActivityTest {
    static final String DATA = "[{\"type\":2,\"title\":\"Same or different?\",\"labels\":[\"Same\",\"Different\"],\"answerIndex\":[1],"
            + "\"firstNotes\":[60,64],\"secondNotes\":[60,65],\"tutorId\":\"t1\",\"packageId\":\"p1\",\"day\":3,\"ordering\":1,\"maxOrdering\":3,"
            + "\"uid\":\"u1\",\"primaryProgress\":true},"
            + "{\"type\":1,\"title\":\"Find the notes\",\"notes\":[60,64],\"uid\":\"u1\"},"
            + "{\"type\":5,\"title\":\"Tap tap\",\"beatTimes\":[1,2,3,4],\"beatTypes\":[24,26,24,26],\"hihatTimes\":[1.5],\"beatsPerBar\":4,\"bpm\":60,\"uid\":\"u1\"}]";

    @Test
    public void opensOnePagePerEntry() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicSenseActivity.class);
        intent.putExtra("data", DATA);
        ActivityController<MusicSenseActivity> controller = Robolectric.buildActivity(MusicSenseActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MusicSenseActivity activity = controller.get();
        assertEquals(3, MusicSenseActivity.getFragments(activity).size());
    }
}
