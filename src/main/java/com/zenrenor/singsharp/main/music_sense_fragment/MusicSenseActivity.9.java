package com.zenrenor.singsharp.main.music_sense_fragment;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import core.SenseCallback;
import core.SenseController;
import core.MidiReceiver;
import core.SenseState;
import o.MetricRequest;
import o.PlaybackConstants;
import o.ShaderConfig;

public class MusicSenseActivity extends FragmentActivity implements SenseCallback {

    /**
     * Both counters are only ever written as a sum reduced mod 128, so they stay in 0..127. For
     * example, recordCounter 0 plus 117 gives sequence 117.
     */
    static int sequence = 1;
    private float scaleFactor;
    ArrayList<ShaderConfig> shaderConfigs;
    static int recordCounter = 0;
    private SenseState senseState;
    private SenseController controller;
    private MidiReceiver lifecycleFile;
    private MediaPlayer playerOne;

    public boolean delayEnabled ;
    private MediaPlayer playerThree;
    private MediaPlayer playerFive;
    private MediaPlayer playerSix;
    private MediaPlayer playerFour;
    private MediaPlayer playerTwo;
    private Long timestamp;

    private final List<Fragment> fragments = new ArrayList<>();
    int sessionCount;
    float volumeLevel;

    public native void vjsakldf(String str , String str2 , int i ,int i2);
    public native void mkcadsedc(String str);
    public native void hellologmusicsense(String str);
    @Override
    public final void onSenseEvent() {
        int i = 2 % 2;
        int i2 = sequence + 107;
        recordCounter = i2 % 128;
        int i3 = i2 % 2;
    }
    /**
     * Keys 36, 40 and 42 each own a primary and a spare player: 36 uses playerTwo/playerFive, 40
     * uses playerThree/playerFour, and 42 uses playerOne/playerSix. A repeat while the primary
     * still sounds goes to the spare instead of being dropped. Other values start nothing. The
     * pair for the given key must be non-null.
     */
    public final void playSoundEffect(int i) {
        int i2 = 2 % 2;
        if (i == 36) {
            int i3 = recordCounter + 117;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            if (this.playerTwo.isPlaying()) {
                this.playerFive.start();
                return;
            } else {
                this.playerTwo.start();
                return;
            }
        } else if (i == 40) {
            if (this.playerThree.isPlaying()) {
                this.playerFour.start();
                int i5 = recordCounter + 55;
                sequence = i5 % 128;
                if (i5 % 2 == 0) {
                    Object obj = null;
                    obj.hashCode();
                    return;
                }
                return;
            }
            this.playerThree.start();
            int i6 = recordCounter + 77;
            sequence = i6 % 128;
            int i7 = i6 % 2;
            return;
        } else if (i == 42) {
            int i8 = recordCounter + 81;
            sequence = i8 % 128;
            if (i8 % 2 == 0) {
                this.playerOne.isPlaying();
                Object obj2 = null;
                obj2.hashCode();
                return;
            }
            if (this.playerOne.isPlaying()) {
                this.playerSix.start();
            } else {
                this.playerOne.start();
            }
        }
        int i9 = recordCounter + 41;
        sequence = i9 % 128;
        if (i9 % 2 == 0) {
            int i10 = 3 / 0;
        }
    }
    @Override
    public final void onSenseValues(float f, float f2, float f3, float f4) {
        try {
            // Any Throwable from the reflective lookup or dispatch is rethrown unchanged through
            // rethrow$, so checked exceptions escape undeclared. codePointAt(20) needs a package
            // name of at least 21 characters.
            dispatch(new Object[]{this, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)}, 1048524993, -1048524991, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(20) - 420185122);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }
    /**
     * Unlike onSenseValues, reflection failures here surface as the declared checked exceptions.
     */
    public final void playPianoNote(int i, boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Integer.valueOf(i), Boolean.valueOf(z)}, 2093307027, -2093307023, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1984342634);
    }
    public final void triggerAction() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // substring(0, 2) needs the string resource to hold at least two characters, so length()
        // here is always 2.
        dispatch(new Object[]{this}, 1281543388, -1281543387, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2).length() - 2029697907);
    }

    public final void updateState(boolean z) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, Boolean.valueOf(z)}, -1445866142, 1445866145, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 2042774993);
    }
    private void prepareAction() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 1541607682, -1541607682, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() + 267410697);
    }

    static void setLifecycleFile(MusicSenseActivity musicSenseActivity, MidiReceiver localfile) {
        int i = 2 % 2;
        int i2 = recordCounter + 55;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        musicSenseActivity.lifecycleFile = localfile;
        if (i3 == 0) {
            throw null;
        }
        int i4 = sequence + 71;
        recordCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * This returns the activity's own list, not a copy, so changes by callers alter its fragments.
     */
    static List getFragments(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = sequence;
        int i3 = i2 + 29;
        recordCounter = i3 % 128;
        int i4 = i3 % 2;
        List<Fragment> list = musicSenseActivity.fragments;
        int i5 = i2 + 77;
        recordCounter = i5 % 128;
        int i6 = i5 % 2;
        return list;
    }

    static void setSenseState(MusicSenseActivity musicSenseActivity, SenseState senseState) {
        int i = 2 % 2;
        int i2 = recordCounter + 89;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        musicSenseActivity.senseState = senseState;
        if (i3 == 0) {
            int i4 = 8 / 0;
        }
    }

    static SenseState getSenseState(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = recordCounter + 15;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        SenseState senseState = musicSenseActivity.senseState;
        if (i3 == 0) {
            int i4 = 78 / 0;
        }
        return senseState;
    }

    static SenseController getController(MusicSenseActivity musicSenseActivity) {
        int i = 2 % 2;
        int i2 = sequence;
        int i3 = i2 + 33;
        recordCounter = i3 % 128;
        int i4 = i3 % 2;
        SenseController senseController = musicSenseActivity.controller;
        int i5 = i2 + 49;
        recordCounter = i5 % 128;
        int i6 = i5 % 2;
        return senseController;
    }

    // Sends a piano note-on (true) or note-off (false) message for the given note.
    private static Object sendPianoNote(Object[] objArr) {
        // objArr layout: [activity, note as a Number, Boolean on/off]. A null Boolean fails on
        // unboxing outside the try blocks.
        MusicSenseActivity musicSenseActivity = (MusicSenseActivity) objArr[0];
        int intValue = ((Number) objArr[1]).intValue();
        Boolean bool = (Boolean) objArr[2];
        int i = 2 % 2;
        int i2 = sequence + 57;
        recordCounter = i2 % 128;
        int i3 = i2 % 2;
        if (bool.booleanValue()) {
            try {
                MetricRequest metricRequest = new MetricRequest();
                // 144 is the MIDI note-on status and 127 the highest velocity.
                metricRequest.setMessage(144, PlaybackConstants.Instrument.PIANO.channel, intValue, 127);
                // Send failures are printed and swallowed, and the method always returns null.
                musicSenseActivity.lifecycleFile.send(metricRequest, -1L);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            int i4 = sequence + 79;
            recordCounter = i4 % 128;
            int i5 = i4 % 2;
            return null;
        } else {
            try {
                MetricRequest metricRequest2 = new MetricRequest();
                // 128 is the MIDI note-off status. The release velocity is fixed at 60.
                metricRequest2.setMessage(128, PlaybackConstants.Instrument.PIANO.channel, intValue, 60);
                musicSenseActivity.lifecycleFile.send(metricRequest2, -1L);
                return null;
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }

    /**
     * The generic T lets a checked Throwable be thrown without being declared. The method never
     * returns; its RuntimeException return type only lets callers write "throw rethrow$(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This runs FragmentActivity's back handling directly, skipping any override in this class.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }

}
