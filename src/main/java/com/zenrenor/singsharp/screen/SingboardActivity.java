/*
 * Runs one singing session on screen, from setup through the score. onCreate claims audio focus,
 * loads the song from the database or from intent extras, fills a LyricsView and lays out buttons
 * and panel hosts on a 320×480-point grid. It then starts the backing track through
 * loadBackingTrack. toggleRecording starts and pauses the recorder, the MusicPlayer and the
 * LyricsView thread together. Pausing shows the lyrics panel, and the end of a song shows the
 * score panel, or the lyrics panel for a song whose kind is -1. The shared flags musicPrepared and
 * resumePending put off a start until the player's seek completes. Leaving the screen records
 * singing time, logs events and may wait for an interstitial ad before finishing.
 */
package com.zenrenor.singsharp.screen;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.appevents.if_;
import com.facebook.internal.AUX;
import com.google.android.gms.ads.AdListener;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.core.SingSharpApplication;
import com.zenrenor.singsharp.task.RecordAudioTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.core.ActivityDao;
import app.core.AppUtils;
import app.core.Artboard;
import app.core.BaseActivity;
import app.core.DialogWrapper;
import app.core.FontTextView;
import app.core.LyricsFragment;
import app.core.LyricsView;
import app.core.MusicPlayer;
import app.core.OctaveSettingFragment;
import app.core.PermissionHelper;
import app.core.PlaybackActivity;
import app.core.ProgressCallback;
import o.ReflectionCache;
import app.core.ScoreFragment;
import app.core.SharedState;
import app.core.SongDatabase;
import app.core.SongInfo;

public class SingboardActivity extends BaseActivity implements ProgressCallback, LyricsView.PlaybackListener,
        OctaveSettingFragment.OctaveSettingListener, MusicPlayer.MusicListener, ScoreFragment.ActionListener {

    /**
     * Character pool that decodeChars copies its slices from.
     */
    private static char[] keyChars = {};

    private FontTextView titleView;
    private FrameLayout noteInfoPanel;

    FrameLayout rootLayout;
    private View dimOverlay;
    FrameLayout lyricsHost;
    LyricsFragment lyricsFragment;
    ScoreFragment scoreFragment;
    FrameLayout scoreHost;
    FrameLayout octaveHost;
    private ImageView playButton;
    private ImageView backButton;
    ImageView settingButton;
    ImageView toggleButton;
    /**
     * Smaller of the width and height ratios against a 320×480 dp grid; used to turn grid points
     * into pixel positions.
     */
    float singboardScale = 0.0F;

    /**
     * singboardScale capped at 1.5; used for the pixel sizes of buttons, the lyrics panel and the
     * description text.
     */
    private float noteScale = 0.0F;
    private String songId;
    private String moreSongFlag;

    private int screenWidth = 0;
    private int screenHeight = 0;
    private float density = 0.0F;
    private SongInfo songInfo;

    private RecordAudioTask recordTask;
    /**
     * Path of the WAV file the recorder writes into; onDestroy deletes this file.
     */
    private String recordedFilePath = "";
    /**
     * Holds the backing-track file that loadBackingTrack opens from disk.
     */
    private File recordedFile;
    private OctaveSettingFragment octaveFragment;
    LyricsView lyricsView;
    /**
     * Decrypted asset path of the backing track when the song is stored as an app asset.
     */
    private String assetPath;
    MusicPlayer musicPlayer;
    private HeadsetReceiver headsetReceiver;
    private AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Playback position in ms, saved before opening PlaybackActivity; onMusicPrepared seeks back
     * to it once and then resets it to 0.
     */
    int seekPosition = 0;
    /**
     * Running sum and count of song scores; logSongEvents divides them to get the average.
     */
    private int scoreSum = 0;
    private int scoreCount = 0;
    /**
     * Seconds sung so far, built up from lyricsView.elapsedOffsetMs at each restart, back press
     * and finish.
     */
    private float singingSeconds = 0.0F;
    /**
     * Set in onDestroy so that onFinished stops creating new RecordAudioTask instances.
     */
    private boolean destroyed = false;
    /**
     * False from each player creation or restart until onSeekDone; while false, toggleRecording
     * defers the start instead of playing.
     */
    private boolean musicPrepared = false;
    /**
     * Set when a start is requested before the player is ready; onSeekDone then performs the
     * deferred toggleRecording.
     */
    private boolean resumePending = false;
    /**
     * Volatile guard so that only one onSongEnd runs its score handling at a time; it is cleared
     * at the end of the UI-thread runnable.
     */
    volatile boolean scoreBusy;
    ProgressDialog progressDialog;

    /**
     * The settings screen started with request code 1 from the permission-denied dialog lands
     * here. If the microphone is still not allowed, permission is requested again with code 12992,
     * which leads back to onRequestPermissionsResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && !hasPermission("android.permission.RECORD_AUDIO")) {
            PermissionHelper.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 12992);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to three quarters of its maximum, rounded: a maximum of 15 gives
        // round(11.25) = 11.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(maxVolume * 3.0F / 4.0F), 0);
        headsetReceiver = new HeadsetReceiver();
        final SingboardActivity self = this;
        // Any loss of focus, permanent or transient, ends the activity; only a permanent loss also
        // abandons focus here. Focus gains fall into the default case and are ignored.
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public final void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        ((AudioManager) self.getSystemService(Context.AUDIO_SERVICE))
                                .abandonAudioFocus(self.focusListener);
                        self.finish();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        self.finish();
                        break;
                    default:
                        break;
                }
            }
        };

        int volumeStatus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
        // Without focus the activity finishes before any view or player exists, so nothing below
        // runs.
        if (volumeStatus != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            finish();
            return;
        }

        // Window features must be requested before setContentView, which happens further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

        // songInfo is still null at this point, so the file name gets no title prefix.
        recordedFilePath = createRecordPath();
        recordTask = new RecordAudioTask(this, recordedFilePath);
        lyricsView = new LyricsView(this, screenWidth, screenHeight, density);
        // The delay is three buffer durations (bufferSize / sampleRate) plus 0.1. For example, a
        // bufferSize of 4096 and a sampleRate of 44100 give 4096/44100*3 + 0.1 ≈ 0.379. The same
        // delay shifts every lyric below.
        lyricsView.noteBarDelay = (float) recordTask.bufferSize / recordTask.sampleRate * 3.0F + 0.1F;
        songId = getIntent().getStringExtra("songId");

        // An id of "-1" marks a song passed in by path instead of from the database. songInfo is
        // built here with a placeholder duration of 100, which onMusicPrepared later replaces.
        // Lyrics and notes are empty.
        if (songId.equals("-1")) {
            String songPath = getIntent().getStringExtra("songPath");
            String songName = getIntent().getStringExtra("songName");
            getApplication();
            songInfo = new SongInfo("");
            songInfo.durationSeconds = 100.0F;
            songInfo.title = songName;
            // The path is stored encrypted because loadBackingTrack and PlaybackActivity's extras
            // work with the encrypted form and decrypt it with decryptDes.
            songInfo.filePath = AppUtils.encryptDes(songPath);
            // A kind of -1 makes onSongEnd skip scoring and makes logSongEvents log only the
            // singing time.
            songInfo.kind = -1;
            songInfo.mode = 3;
            songInfo.storage = 0;
            songInfo.description = "";
            songInfo.version = 1;
            lyricsView.setLyricTextHeight(0);
            lyricsView.setSongEndTime(songInfo.durationSeconds);
            lyricsView.setLyrics(new ArrayList<if_>());
            lyricsView.setNotes(new ArrayList<AUX>());
            // Flag "2" keeps onSongEnd from counting this session toward app.shownCount.
            moreSongFlag = "2";
        } else {
            // Database songs need a numeric id; Integer.parseInt throws NumberFormatException for
            // anything else.
            moreSongFlag = getIntent().getStringExtra("moreSongFlag");
            SongDatabase songDatabase = new SongDatabase(this);
            songInfo = songDatabase.getSong(Integer.parseInt(songId));
            if (songInfo.mode.intValue() == 1) {
                getApplication();
            } else {
                getApplication();
            }

            ArrayList<if_> lyrics = songDatabase.getLyricsSorted(Integer.parseInt(songId));
            Paint paint = new Paint();
            paint.setTextSize(18.0F);
            Rect r = new Rect();
            int maxH = 0;
            // Measures each lyric at a text size of 18 px. It stores the width scaled by density
            // in ʽ, adds the same delay as noteBarDelay to ʼ, and keeps the tallest text height.
            for (if_ lyric : lyrics) {
                paint.getTextBounds(lyric.ʻ, 0, lyric.ʻ.length(), r);
                lyric.ʽ = r.width() * density;
                lyric.ʼ = lyric.ʼ + (float) recordTask.bufferSize / recordTask.sampleRate * 3.0F + 0.1F;
                if (r.height() > maxH) {
                    maxH = r.height();
                }
            }
            // The tallest unscaled height, multiplied by density, becomes the lyric row height in
            // pixels.
            lyricsView.setLyricTextHeight(Math.round(maxH * density));
            lyricsView.setLyrics(lyrics);
            lyricsView.setSongEndTime(songInfo.durationSeconds);

            ArrayList<AUX> notes = songDatabase.getNotesSorted(Integer.parseInt(songId));
            lyricsView.setNotes(notes);
        }

        // Example: 1080×1920 px at density 3 gives 360/320 = 1.125 and 640/480 ≈ 1.333. The
        // smaller value, 1.125, is taken so the whole grid fits. noteScale is then 1.125, below
        // the 1.5 cap.
        float scaleX = screenWidth / density / 320.0F;
        float scaleY = screenHeight / density / 480.0F;
        if (scaleX < scaleY) {
            singboardScale = scaleX;
        } else {
            singboardScale = scaleY;
        }
        if (singboardScale > 1.5F) {
            noteScale = 1.5F;
        } else {
            noteScale = singboardScale;
        }

        setContentView(2131361841);

        rootLayout = (FrameLayout) findViewById(R.id.singboard);
        // lyricsView is added first so every view added later draws above it.
        rootLayout.addView(lyricsView);
        loadBackingTrack();
        // Only creates the toggle button; it is added to the screen when recording starts.
        ensureToggleButton(false);

        dimOverlay = new View(this);
        // Alpha 140 of 255 dims what lies beneath while the octave panel is open.
        dimOverlay.setBackgroundColor(Color.argb(140, 0, 0, 0));

        // Returning true consumes every touch, so views under the overlay don't react while it is
        // shown.
        dimOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent m) {
                return true;
            }
        });

        ViewGroup.MarginLayoutParams marginParams = new FrameLayout.LayoutParams(screenWidth, screenHeight);
        marginParams.leftMargin = 0;
        marginParams.topMargin = 0;

        dimOverlay.setLayoutParams(marginParams);
        lyricsFragment = new LyricsFragment();
        lyricsHost = new FrameLayout(this);
        // The lyrics panel is 240×196 grid points scaled by noteScale, plus 22 dp of height,
        // centered on screen. With noteScale 1.125 and density 3 it is 810 px wide and round(661.5
        // + 66) = 728 px tall, with a left margin of (1080 - 810)/2 = 135.
        marginParams = new FrameLayout.LayoutParams(Math.round(240 * noteScale * density), Math.round(196 * noteScale * density + 22 * density));
        marginParams.leftMargin = Math.round((screenWidth - marginParams.width) / 2.f);
        marginParams.topMargin = Math.round((screenHeight - marginParams.height) / 2.f);

        lyricsHost.setLayoutParams(marginParams);
        // The fixed ids 12345, 12346 and 12347 let the FragmentManager add each fragment into its
        // host by id.
        lyricsHost.setId(12345);

        if (playButton == null) {
            playButton = new ImageView(this);
            playButton.setBackgroundResource(2131099780);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    playRecordedButtonPressed(null);
                }
            });
        }
        // Play button centered at grid point (160, 240), 65 points square.
        addScaledView(playButton, Math.round(160.0F), Math.round(240.0F), 65, 65);

        if (backButton == null) {
            backButton = new ImageView(this);
            backButton.setBackgroundResource(2131099765);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    songListButtonPressed(null);
                }
            });
        }
        // The back button shares grid point (30, 30) with the toggle button; toggleRecording swaps
        // one for the other.
        addScaledView(backButton, 30, 30, 40, 40);

        if (settingButton == null) {
            settingButton = new ImageView(this);
            settingButton.setBackgroundResource(2131099773);
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    settingButtonPressed(null);
                }
            });
        }

        int x = Math.round(270.0F);
        int y = Math.round(10.0F);
        // (x, y) = (270, 10) is the top-left of a 40-point box, so the button's center is passed
        // as (290, 30).
        addScaledView(settingButton, x + 20, y + 20, 40, 40);

        // Setting button edges in pixels, using singboardScale; these place the octave panel under
        // it.
        float settingLeft = x * singboardScale * density;
        float settingTop = y * singboardScale * density;
        float buttonSize = 40.0F * singboardScale * density;
        int octaveTopOffset = Math.round(singboardScale * 10.0F * density);
        int octaveWidth;
        // On large screens the panel takes 60% of the width. Otherwise it is as wide as the screen
        // minus twice the gap between the button's right edge and the screen edge. With 1080 px,
        // scale 1.125 and density 3, settingLeft is 911.25 and buttonSize is 135, so the right
        // edge is 1046.25 and the width is round(1080 - 67.5) = 1013.
        if (AppUtils.isLargeScreen(this)) {
            octaveWidth = Math.round(screenWidth * 0.6F);
        } else {
            octaveWidth = Math.round(screenWidth - (screenWidth - (settingLeft + buttonSize)) * 2.0F);
        }
        // The panel's right edge lines up with the button's right edge: round(1046.25 - 1013) = 33
        // in the example above.
        int octaveMargin = Math.round(settingLeft + buttonSize - octaveWidth);
        // 30% of the screen height plus the top offset: round(576) + round(33.75) = 610 px in the
        // example.
        int octaveHeight = Math.round(screenHeight * 0.3F) + octaveTopOffset;
        // Horizontal position of the button's center inside the panel, round(911.25 + 67.5 - 33) =
        // 946 in the example; the fragment receives it as markerOffset.
        int markerOffset = Math.round(settingLeft + buttonSize / 2.0F - octaveMargin);
        OctaveSettingFragment octaveSettingFragment = new OctaveSettingFragment();
        octaveSettingFragment.viewWidth = octaveWidth;
        octaveSettingFragment.viewHeight = octaveHeight;
        octaveSettingFragment.markerOffset = markerOffset;
        octaveSettingFragment.topOffset = octaveTopOffset;
        octaveSettingFragment.density = density;
        octaveFragment = octaveSettingFragment;
        octaveHost = new FrameLayout(this);
        marginParams = new FrameLayout.LayoutParams(octaveWidth, octaveHeight);
        marginParams.leftMargin = octaveMargin;
        ViewGroup.LayoutParams layoutParams = settingButton.getLayoutParams();
        // Places the panel directly below the button, using the height addScaledView actually gave
        // it (sized with noteScale).
        marginParams.topMargin = Math.round(settingTop + layoutParams.height);
        octaveHost.setLayoutParams(marginParams);
        octaveHost.setId(12346);
        titleView = new FontTextView(this);
        titleView.setFontType(FontTextView.FontWeight.Regular, 1);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Title text is 15 grid points tall, converted to pixels with the same scale as positions.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, density * singboardScale * 15.0F);
        titleView.setMaxLines(4);
        titleView.setText(songInfo.title);

        // The description panel is built only when the song has a non-empty description.
        if (songInfo.description.length() > 0) {
            String description = songInfo.description.replace("", System.getProperty("line.separator"));
            noteInfoPanel = new FrameLayout(this);
            // Density cancels out, so the height is 150 points on the vertical scale: 1920/480*150
            // = 600 px. The top margin sets the panel's bottom 50 points above the screen bottom:
            // 1920 - 600 - 200 = 1120.
            int panelHeight = Math.round(screenHeight / density / 480.0F * 150.0F * density);
            FrameLayout.LayoutParams panelLayoutParams = new FrameLayout.LayoutParams(screenWidth, panelHeight);
            panelLayoutParams.leftMargin = 0;
            panelLayoutParams.topMargin = Math.round((screenHeight - panelLayoutParams.height)
                    - screenHeight / density / 480.0F * 50.0F * density);
            noteInfoPanel.setLayoutParams(panelLayoutParams);
            noteInfoPanel.setBackgroundColor(Color.argb(150, 0, 0, 0));
            FontTextView descriptionPanel = new FontTextView(this);
            descriptionPanel.setGravity(Gravity.CENTER);
            descriptionPanel.setFontType(FontTextView.FontWeight.Light, 0);
            descriptionPanel.setText(description);
            descriptionPanel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, noteScale * 15.0F);
            descriptionPanel.setMaxLines(100);
            // ScrollingMovementMethod lets long text scroll inside the fixed panel height.
            descriptionPanel.setMovementMethod(new ScrollingMovementMethod());
            descriptionPanel.setVerticalScrollBarEnabled(true);
            descriptionPanel.setVerticalScrollBarEnabled(true);
            descriptionPanel.setTextColor(Color.argb(255, 255, 255, 255));
            // 80% of the width with a 10% left margin centers the text horizontally.
            FrameLayout.LayoutParams descriptionLayoutParams = new FrameLayout.LayoutParams(Math.round(screenWidth * 0.80f),
                    panelHeight);
            descriptionLayoutParams.leftMargin = Math.round(screenWidth * 0.10f);
            descriptionPanel.setLayoutParams(descriptionLayoutParams);
            noteInfoPanel.addView(descriptionPanel);
            rootLayout.addView(noteInfoPanel);
        }

        // The title's side inset is round(320 - 270 + 1.6) = 52 points, leaving 320 - 104 = 216
        // points between the left buttons and the setting button.
        int titleInset = Math.round(320.0F - x + 1.5999999F);
        int titleCenterX = Math.round(160.0F);
        int titleWidth = Math.round(320.0F - titleInset * 2);
        // -2 is WRAP_CONTENT. This mirrors addScaledView; a width of 216 takes the scaled branch
        // and is centered on grid x = 160.
        if (titleWidth != -2) {
            titleWidth = Math.round(titleWidth * singboardScale * density);
        }
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(titleWidth, -2);
        if (titleWidth != -2) {
            titleParams.leftMargin = Math.round(titleCenterX * singboardScale * density - titleParams.width / 2.0F);
        } else {
            titleParams.leftMargin = Math.round(titleCenterX * singboardScale * density);
        }
        titleParams.topMargin = Math.round(y * singboardScale * density);
        rootLayout.addView(titleView, titleParams);
        // The score panel covers the whole scaled 320×480 grid and is centered; leftover screen
        // space is split evenly on each side.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(Math.round(singboardScale * density * 320.0F),
                Math.round(singboardScale * density * 480.0F));
        scoreHost = new FrameLayout(this);
        int width = layoutParams2.width;
        int height = layoutParams2.height;
        ScoreFragment newScoreFragment = new ScoreFragment();
        newScoreFragment.viewWidth = width;
        newScoreFragment.viewHeight = height;
        newScoreFragment.density = density;
        newScoreFragment.scale = singboardScale;
        // With this activity as listener, the score panel's button reaches onButtonClicked.
        newScoreFragment.actionListener = this;
        this.scoreFragment = newScoreFragment;
        layoutParams2.leftMargin = Math.round((screenWidth - layoutParams2.width) / 2.0f);
        layoutParams2.topMargin = Math.round((screenHeight - layoutParams2.height) / 2.0f);
        scoreHost.setLayoutParams(layoutParams2);
        scoreHost.setId(12347);
        // The microphone check runs 100 ms after onCreate. Request code 12992 is the one
        // onRequestPermissionsResult accepts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!self.hasPermission("android.permission.RECORD_AUDIO")) {
                    PermissionHelper.requestPermissions(self, new String[]{"android.permission.RECORD_AUDIO"}, 12992);
                }
            }
        }, 100L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the microphone request made by this activity is handled; other codes return at
        // once.
        if (requestCode != 12992) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppUtils.logError("SingboardActivity", "onRequestPermissionsResult:1");
            return;
        }

        // On denial, a dialog offers either the app's settings page (returning through
        // onActivityResult with code 1) or leaving through exitActivity.
        AppUtils.logError("SingboardActivity", "onRequestPermissionsResult:2");
        Log.e("onRequestPermissionsResult", "2");

        final SingboardActivity self = this;
        AppUtils.createDialogWithButtonIds(this, -1, 2131558445, 2131558690, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", self.getPackageName(), null));
                self.startActivityForResult(intent, 1);
            }
        }, -1, null, 2131558603, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                self.exitActivity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String nativeKey;
        try {
            // Resolves a class through ReflectionCache and invokes a static no-argument method on
            // it to get a string. Reflection wraps failures of the called method in
            // InvocationTargetException.
            nativeKey = (String) ((Class<?>) ReflectionCache.resolve(4, 8, '\0')).getMethod("", (Class<?>[]) null)
                    .invoke(null, (Object[]) null);
        } catch (Throwable e) {
            // Rethrows the underlying cause when there is one, otherwise the reflection error
            // itself, unchecked via sneakyThrow.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // Passes that string, an interned string from decodeChars and the recorder's buffer size
        // and sample rate to the native hurfjk.
        hurfjk(nativeKey, decodeChars(false, new int[]{}, new byte[]{}).intern(), recordTask.bufferSize,
                recordTask.sampleRate);
        AppUtils.logError("SingboardActivity", "onResume:" + seekPosition);
        // The player is null after playRecordedButtonPressed released it. Reloading here makes
        // onMusicPrepared seek back to the saved seekPosition.
        if (musicPlayer == null) {
            AppUtils.logError("SingboardActivity", "onResume && musicController is null" + seekPosition);
            musicPrepared = false;
            loadBackingTrack();
        }
        // Registered on every resume and unregistered in onPause. initialEvent is reset so the
        // plug broadcast delivered right after registering doesn't pause a session.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetReceiver.initialEvent = true;
        registerReceiver(headsetReceiver, intentFilter);
        HeadsetReceiver headsetReceiver1 = headsetReceiver;
        // Without a wired headset a warning dialog is shown; the receiver is its click listener
        // and clears dialogWrapper on dismiss.
        if (!audioManager.isWiredHeadsetOn()) {
            if (headsetReceiver1.dialogWrapper == null) {
                headsetReceiver1.dialogWrapper = AppUtils.createDialogWithButtonIds(SingboardActivity.this, 2131558401,
                        2131558400, android.R.string.ok, headsetReceiver1, -1, null, -1, null);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A running session is paused first, which also shows the lyrics panel with its resume
        // control.
        if (lyricsView.running) {
            toggleRecording();
        }
        unregisterReceiver(headsetReceiver);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Passes an interned string from decodeChars to the native ewflkm.
        String key = decodeChars(false, new int[]{}, new byte[]{});
        ewflkm(key.intern());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so that a late onFinished no longer creates a recorder.
        destroyed = true;
        audioManager.abandonAudioFocus(focusListener);

        // Stops the lyrics thread. The block below stops it again with false if it is still marked
        // running, then drops the view's references.
        if (lyricsView != null && lyricsView.running) {
            lyricsView.stopThread(true);
        }
        if (recordTask != null) {
            recordTask.cancelRecording(false);
            recordTask = null;
        }
        if (lyricsView != null) {
            LyricsView view = lyricsView;
            if (view.running) {
                view.stopThread(false);
            }
            view.notes = null;
            view.lyrics = null;
            view.drawer = null;
            view.renderer = null;
            lyricsView = null;
        }
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        if (octaveFragment != null) {
            octaveFragment.releaseViews();
            octaveFragment = null;
        }
        if (lyricsFragment != null) {
            lyricsFragment = null;
        }
        if (scoreFragment != null) {
            ScoreFragment fragment = scoreFragment;
            fragment.actionListener = null;
            fragment.contentView = null;
            fragment.scoreView = null;
            scoreFragment = null;
        }
        // The temporary WAV recording is removed with the activity.
        if (recordedFilePath != null) {
            File file = new File(recordedFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Creates the toggle button once. It is added at grid point (30, 30) only when asked and only
     * if it has no parent, so repeated calls don't add it twice.
     */
    private void ensureToggleButton(boolean addToRoot) {
        if (toggleButton == null) {
            toggleButton = new ImageView(this);
            toggleButton.setBackgroundResource(2131099774);
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    toggleRecording();
                }
            });
        }
        if (addToRoot && toggleButton.getParent() == null) {
            addScaledView(toggleButton, 30, 30, 40, 40);
        }
    }

    /**
     * Sizes come from noteScale and positions from singboardScale, with the center point as the
     * anchor. Example: 65 points at noteScale 1.125 and density 3 give round(219.375) = 219 px.
     * The center x of 160*3.375 = 540 gives a left margin of round(540 - 109.5) = 431. A size of
     * -2 (WRAP_CONTENT) stays unscaled, and its margin then marks the left or top edge.
     */
    private void addScaledView(View view, int centerXPoints, int centerYPoints, int widthPoints, int heightPoints) {
        if (widthPoints != -2) {
            widthPoints = Math.round(widthPoints * noteScale * density);
        }
        if (heightPoints != -2) {
            heightPoints = Math.round(heightPoints * noteScale * density);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPoints, heightPoints);
        if (widthPoints != -2) {
            layoutParams.leftMargin = Math.round(centerXPoints * singboardScale * density - layoutParams.width / 2.0f);
        } else {
            layoutParams.leftMargin = Math.round(centerXPoints * singboardScale * density);
        }
        if (heightPoints != -2) {
            layoutParams.topMargin = Math.round(centerYPoints * singboardScale * density - layoutParams.height / 2.0f);
        } else {
            layoutParams.topMargin = Math.round(centerYPoints * singboardScale * density);
        }
        this.rootLayout.addView(view, layoutParams);
    }

    /**
     * Creates musicPlayer from one of three sources. With storage 0 it opens a file on disk, with
     * any other storage an app asset, and without a songInfo it uses assetPath as the encrypted
     * path of a file. Any failure leaves loaded false, shows a dialog whose button finishes the
     * activity, and returns false.
     */
    private boolean loadBackingTrack() {
        boolean loaded = true;
        if (songInfo != null) {
            if (songInfo.storage.intValue() == 0) {
                loaded = false;
                if (songInfo.filePath != null && songInfo.filePath.length() > 0) {
                    AppUtils.decryptDes(songInfo.filePath);
                    recordedFile = new File(AppUtils.decryptDes(songInfo.filePath));
                    recordedFile.setReadable(true);
                    recordedFile.setWritable(true);
                    File file = recordedFile;
                    if (file != null && file.exists()) {
                        AppUtils.decryptDes(songInfo.filePath);
                        recordedFile.setReadable(true);
                        recordedFile.length();
                        // A failure while opening the file or preparing the player counts as not loaded.
                        loaded = true;
                        try {
                            musicPrepared = false;
                            getFilesDir();
                            // The player is built from the stream's file descriptor, and the
                            // stream is closed afterwards.
                            FileInputStream fis = new FileInputStream(recordedFile);
                            musicPlayer = new MusicPlayer(fis.getFD(), this);
                            fis.close();
                        } catch (RuntimeException | IOException e) {
                            loaded = false;
                        }
                    } else {
                        AppUtils.decryptDes(songInfo.filePath);
                    }
                }
            } else {
                AssetManager assets = getAssets();
                boolean hasAsset;
                try {
                    if (songInfo.filePath != null && songInfo.filePath.length() > 0) {
                        assetPath = AppUtils.decryptDes(songInfo.filePath);
                    }
                    // If filePath was empty, assetPath may still be null. The resulting
                    // NullPointerException falls into the catch and counts as no asset.
                    hasAsset = assetPath.length() > 0;
                } catch (Exception e) {
                    hasAsset = false;
                }
                if (!hasAsset) {
                    loaded = false;
                } else {
                    try {
                        musicPrepared = false;
                        // openFd throws IOException when the asset can't be opened, for example
                        // when it is compressed or missing.
                        AssetFileDescriptor assetFd = assets.openFd(assetPath);
                        musicPlayer = new MusicPlayer(assetFd, this);
                    } catch (IOException e) {
                        loaded = false;
                    } catch (Exception e) {
                        // A player that fails to prepare counts as not loaded too.
                        loaded = false;
                    }
                }
            }
        } else {
            loaded = false;
            if (assetPath.length() > 0) {
                recordedFile = new File(AppUtils.decryptDes(assetPath));
                File file = recordedFile;
                if (file != null && file.exists()) {
                    try {
                        musicPrepared = false;
                        musicPlayer = new MusicPlayer(AppUtils.decryptDes(assetPath), this);
                        loaded = true;
                    } catch (IllegalStateException e) {
                    }
                }
            }
        }
        // The dialog's only handler cancels it and finishes the activity, so a failed load ends
        // the session.
        if (!loaded) {
            new SongDatabase(this);
            AppUtils.createDialogWithButtonIds(this, 2131558701, 2131558700, 2131558612,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            SingboardActivity.this.finish();
                        }
                    }, -1, null, -1, null);
        }
        return loaded;
    }

    /**
     * Deletes every .wav in the files directory, removing earlier recordings. It then builds the
     * path files/<title_><formatted date>.wav and removes any file already at that path.
     */
    private String createRecordPath() {
        File[] files = getFilesDir().listFiles();
        for (File file : files) {
            if (file.toString().endsWith("wav")) {
                file.delete();
            }
        }
        String songName = "";
        if (songInfo != null) {
            songName = songInfo.title + "_";
        }
        recordedFilePath = getFilesDir() + "/" + songName + new SimpleDateFormat("").format(new Date()) + ".wav";
        File f = new File(recordedFilePath);
        if (f.exists()) {
            f.delete();
        }

        return recordedFilePath;
    }

    /**
     * Reached from the permission-denied dialog. It logs events, stops the lyrics thread and
     * music, and finishes; unlike onBackPressed it writes no time to ActivityDao.
     */
    public final void exitActivity() {
        logSongEvents();
        if (lyricsView.running) {
            lyricsView.stopThread(false);
        }
        if (musicPlayer.isPrepared()) {
            MusicPlayer player = musicPlayer;
            if (player.player.isPlaying()) {
                player.player.stop();
                player.playing = false;
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (lyricsView.running) {
            lyricsView.stopThread(true);
        }
        if (musicPlayer.isPrepared()) {
            MusicPlayer player = musicPlayer;
            if (player.player.isPlaying()) {
                player.player.stop();
                player.playing = false;
            }
        }
        // Adds the elapsed ms of the current run to the total, for example 45000 ms adds 45
        // seconds.
        singingSeconds += lyricsView.elapsedOffsetMs / 1000.0f;
        ActivityDao dao = new ActivityDao(this);
        // Mode 1 is recorded as warm-up time, every other mode as song time.
        if (songInfo.mode.intValue() == 1) {
            dao.insertTimeUsed(ActivityDao.ActivityType.WARM_UP, Math.round(singingSeconds));
        } else {
            dao.insertTimeUsed(ActivityDao.ActivityType.SING_SONG, Math.round(singingSeconds));
        }
        logSongEvents();
        SingSharpApplication app = (SingSharpApplication) getApplication();
        // The ad path needs shownCount below 2 or an ad already shown, a network, and a hidden
        // back button, which happens once singing has started. Example: with shownCount 3 and
        // adShown false, the normal back handling runs.
        if ((app.shownCount < 2 || app.adShown) && AppUtils.isNetworkAvailable(this) && !backButton.isShown()) {
            if (progressDialog == null) {
                checkAdAndFinish();
                return;
            }
            // While the progress dialog is showing, an ad load is already waiting, so the press is
            // ignored.
            if (!progressDialog.isShowing()) {
                checkAdAndFinish();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Reached from the back button on screen. It records time and events like onBackPressed, then
     * finishes directly or goes through checkAdAndFinish under the opposite condition.
     */
    public final void finishSinging() {
        singingSeconds += lyricsView.elapsedOffsetMs / 1000.0f;
        ActivityDao dao = new ActivityDao(this);
        if (songInfo.mode.intValue() == 1) {
            dao.insertTimeUsed(ActivityDao.ActivityType.WARM_UP, Math.round(singingSeconds));
        } else {
            dao.insertTimeUsed(ActivityDao.ActivityType.SING_SONG, Math.round(singingSeconds));
        }
        logSongEvents();
        SingSharpApplication app = (SingSharpApplication) getApplication();
        if ((app.shownCount >= 2 && !app.adShown) || !AppUtils.isNetworkAvailable(this)) {
            finish();
        } else {
            if (progressDialog == null) {
                checkAdAndFinish();
                return;
            }
            if (!progressDialog.isShowing()) {
                checkAdAndFinish();
            }
        }
    }

    /**
     * If an ad is ready, a load is started with an empty listener and the method falls through to
     * finish. Otherwise, if loadInterstitial returns true, a progress dialog is shown, and the
     * listener's loaded and failed callbacks dismiss it and finish. If it returns false, the
     * activity finishes at once.
     */
    private void checkAdAndFinish() {
        SingSharpApplication app = (SingSharpApplication) getApplication();
        if (app.isAdReady()) {
            app.loadInterstitial(new AdListener() {
            });
        } else if (app.loadInterstitial(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                if ((progressDialog != null) && (progressDialog.isShowing()))
                    progressDialog.dismiss();
                finish();
            }

            @Override
            public void onAdLoaded() {
                if ((progressDialog != null) && (progressDialog.isShowing()))
                    progressDialog.dismiss();
                finish();
            }
        })) {
            showProgress();
            return;
        }
        finish();
    }

    /**
     * Creates one non-cancelable dialog and reuses it. It is shown only when not already showing,
     * so repeated calls don't stack dialogs.
     */
    @Override
    public final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait…");
            progressDialog.setCancelable(false);
        }
        if (!(progressDialog.isShowing())) {
            progressDialog.show();
            AppUtils.styleProgressDialog(this, progressDialog);
        }
    }

    @Override
    public final void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void logSongEvents() {
        String songLabel = songInfo.kind + " - " + songInfo.title;
        // Average score as a float; for example, a sum of 150 over 2 scores gives 75. With no
        // scores it is 0, which avoids dividing by zero.
        float averageScore = scoreCount > 0 ? (float) scoreSum / scoreCount : 0.0F;
        // Nothing is logged when no singing time has built up.
        if (singingSeconds != 0.0F) {
            // Songs of kind -1 log only their singing time, since onSongEnd never scores them.
            if (songInfo.kind.intValue() == -1) {
                trackEvent("Song Event", "End MySong w Singing Time", songLabel, Math.round(singingSeconds));
                return;
            }
            if (songInfo.mode.intValue() != 1) {
                trackEvent("Song Event", "End SingSong w Singing Time", songLabel, Math.round(singingSeconds));
                trackEvent("Song Event", "End SingSong w # of Score", songLabel, scoreCount);
                if (scoreCount > 0) {
                    trackEvent("Song Event", "End SingSong w Avg Score", songLabel, Math.round(averageScore));
                }
                trackEvent("Song Event", "End SingSong w final Octave", songLabel, lyricsView.octave.value);
            } else {
                trackEvent("Song Event", "End WarmUp w Singing Time", songLabel, Math.round(singingSeconds));
                trackEvent("Song Event", "End WarmUp w # of Score", songLabel, scoreCount);
                if (scoreCount > 0) {
                    trackEvent("Song Event", "End WarmUp w Avg Score", songLabel, Math.round(averageScore));
                }
                trackEvent("Song Event", "End WarmUp w final Octave", songLabel, lyricsView.octave.value);
            }
        }
    }

    /**
     * Marks the player ready on the UI thread and performs a start that toggleRecording had
     * deferred.
     */
    @Override
    public final void onSeekDone() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                musicPrepared = true;
                if (resumePending) {
                    toggleRecording();
                    resumePending = false;
                }
            }
        });
    }

    @Override
    public final void onMusicPrepared() {
        // Applies the volume saved by onFractionChanged.
        musicPlayer.setVolume(AppUtils.getPlayerVolume(this), false);
        // The real duration replaces the stored one: 183500 ms becomes 183.5 s, and it also sets
        // the lyrics view's end time.
        float duration = musicPlayer.player.getDuration() / 1000.0f;
        songInfo.durationSeconds = duration;
        lyricsView.setSongEndTime(duration);
        // A saved position is used once, and only if it lies inside the track; otherwise playback
        // seeks to 0.
        if (seekPosition != 0 && seekPosition < musicPlayer.player.getDuration()) {
            musicPlayer.player.seekTo(seekPosition);
            seekPosition = 0;
            return;
        }
        musicPlayer.player.seekTo(0);
    }

    @Override
    public final void onPlaybackComplete() {
        // Completion only counts as a song end while the lyrics view is running.
        if (!lyricsView.running) {
            return;
        }
        onSongEnd();
    }

    public void settingButtonPressed(View b) {
        // Opening or closing the octave panel first pauses a running session.
        if (lyricsView.running) {
            toggleRecording();
        }
        if (octaveFragment != null) {
            // When the panel is open, this removes the fragment, its host and the overlay, and
            // shows the lyrics panel's resume view again.
            if (octaveFragment.isAdded()) {
                getFragmentManager().beginTransaction()
                        .remove(getFragmentManager().findFragmentById(octaveFragment.getId())).commit();
                FrameLayout parent = (FrameLayout) octaveHost.getParent();
                parent.removeView(octaveHost);
                rootLayout.removeView(dimOverlay);
                if (lyricsFragment.isAdded()) {
                    ((LinearLayout) lyricsFragment.getView().findViewById(R.id.resumeView)).setVisibility(View.VISIBLE);
                }
                return;
            }
            // The setting button is removed and re-added after the overlay so it draws above it
            // and stays clickable; a FrameLayout draws children in the order they were added.
            rootLayout.removeView(settingButton);
            rootLayout.addView(dimOverlay);
            rootLayout.addView(settingButton);
            if (lyricsFragment.isAdded()) {
                ((LinearLayout) lyricsFragment.getView().findViewById(R.id.resumeView)).setVisibility(View.INVISIBLE);
            }
            rootLayout.addView(octaveHost, octaveHost.getLayoutParams());
            getFragmentManager().beginTransaction().add(octaveHost.getId(), octaveFragment).commit();
        }
    }

    /**
     * Starts the session if it is not running, otherwise pauses it. The buttons are disabled
     * during the switch, and only play and toggle are re-enabled at the end.
     */
    public final void toggleRecording() {
        playButton.setClickable(false);
        toggleButton.setClickable(false);
        backButton.setClickable(false);
        if (!lyricsView.running) {
            if (noteInfoPanel != null) {
                rootLayout.removeView(noteInfoPanel);
                noteInfoPanel = null;
            }
            settingButton.setVisibility(View.GONE);
            // The early return skips re-enabling the buttons; onSeekDone calls this method again
            // once the player is ready.
            if (!musicPrepared) {
                resumePending = true;
                return;
            }
            // elapsedOffsetMs is in ms and the duration in seconds: 184000 ms is 184 s, which is
            // at least 183.5 s, so the session restarts instead of resuming.
            if (lyricsView.elapsedOffsetMs / 1000.0f >= songInfo.durationSeconds
                    || lyricsView.elapsedOffsetMs > musicPlayer.player.getDuration()) {
                restartButtonPressed(null);
                return;
            }
            // Each pause and each song end sets recordTask to null, so every start runs a new
            // recorder instance.
            if (recordTask == null) {
                recordTask = new RecordAudioTask(this, recordedFilePath);
            }
            rootLayout.removeView(playButton);
            rootLayout.removeView(backButton);
            ensureToggleButton(true);
            recordTask.execute(new Void[0]);
            musicPlayer.play();
            LyricsView view = lyricsView;
            view.running = true;
            view.thread = new Thread(view);
            view.thread.start();
        } else {
            settingButton.setVisibility(View.VISIBLE);
            // Past the track's end the player is rebuilt, otherwise paused.
            if (lyricsView.elapsedOffsetMs > musicPlayer.player.getDuration()) {
                loadBackingTrack();
            } else if (musicPlayer.player.isPlaying()) {
                musicPlayer.player.pause();
            }
            LyricsView view = lyricsView;
            view.stopThread(true);
            // The empty synchronized block waits until no other thread holds view.lock before the
            // thread is restarted.
            synchronized (view.lock) {
            }
            // A fresh thread is started with paused set, so the view keeps its state while
            // stopped.
            view.paused = true;
            view.running = true;
            view.thread = new Thread(view);
            view.thread.start();
            recordTask.cancelRecording(false);
            recordTask = null;
            rootLayout.removeView(toggleButton);
            rootLayout.addView(lyricsHost, lyricsHost.getLayoutParams());
            // The lyrics panel holds the resume and restart controls.
            getFragmentManager().beginTransaction().add(lyricsHost.getId(), lyricsFragment).commit();
        }
        playButton.setClickable(true);
        toggleButton.setClickable(true);
    }

    /**
     * Past the end, resuming turns into a restart. Otherwise the lyrics panel is removed and
     * toggleRecording starts the session again.
     */
    public void resumeButtonPressed(View b) {
        if (lyricsView.elapsedOffsetMs / 1000.0f >= songInfo.durationSeconds
                || lyricsView.elapsedOffsetMs > musicPlayer.player.getDuration()) {
            restartButtonPressed(null);
            return;
        }
        getFragmentManager().beginTransaction()
                .remove(getFragmentManager().findFragmentById(lyricsFragment.getId())).commit();
        FrameLayout parent = (FrameLayout) lyricsHost.getParent();
        parent.removeView(lyricsHost);
        toggleRecording();
    }

    /**
     * Empties the recording file and reopens it for appending. It then resets the player and the
     * lyrics view's counters, and starts again through the deferred path.
     */
    public void restartButtonPressed(View b) {
        RecordAudioTask task = recordTask;
        File file = new File(task.filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            task.outputStream = new FileOutputStream(task.filePath, true);
            File newFile = new File(task.filePath);
            if (newFile.exists()) {
                newFile.length();
                // Write a fresh WAV header into the empty file.
                if (newFile.length() == 0L) {
                    try {
                        // 44 bytes is the size of the canonical WAV header; the data length is 0
                        // because no audio has been written yet.
                        task.outputStream.write(RecordAudioTask.createWavHeader(0L, task.sampleRate), 0, 44);
                        newFile.length();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (lyricsFragment != null && lyricsFragment.isAdded()) {
            getFragmentManager().beginTransaction()
                    .remove(getFragmentManager().findFragmentById(lyricsFragment.getId())).commit();
            FrameLayout parent = (FrameLayout) lyricsHost.getParent();
            parent.removeView(lyricsHost);
        }
        // With musicPrepared false, the toggleRecording call below only sets resumePending, and
        // onSeekDone performs the actual start.
        musicPrepared = false;
        musicPlayer.player.seekTo(0);
        toggleButton.setClickable(false);
        ensureToggleButton(true);
        // The current run's time is added before elapsedOffsetMs is reset to 0 below.
        singingSeconds += lyricsView.elapsedOffsetMs / 1000.0f;
        LyricsView view = lyricsView;
        view.streakCount = 0;
        view.hitCount = 0;
        view.points.clear();
        view.missCount = 0;
        view.comboCount = 0;
        view.lastPitch = 0;
        // The next note goes back to the first note of the song.
        view.nextNoteIndex = view.firstNoteIndex;
        view.elapsedOffsetMs = 0.0F;
        view.finished = false;
        toggleRecording();
        toggleButton.setClickable(true);
    }

    /**
     * Saves the playback position, then stops and releases the player, which onResume rebuilds. It
     * then opens PlaybackActivity with the recording, layout scale, timing offsets and recorded
     * points.
     */
    public void playRecordedButtonPressed(View b) {
        final SingboardActivity self = this;
        self.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                seekPosition = musicPlayer.player.getCurrentPosition();
                MusicPlayer player = musicPlayer;
                if (player.player.isPlaying()) {
                    player.player.stop();
                    player.playing = false;
                }
                musicPlayer.release();
                musicPlayer = null;
                Intent playbackIntent = new Intent(self, PlaybackActivity.class);
                playbackIntent.putExtra("SingboardScale", singboardScale);
                playbackIntent.putExtra("RecordedFilePath", recordedFilePath);
                playbackIntent.putExtra("SongId", songId);
                // Songs passed in by path also send their encrypted path, title and duration,
                // since they have no database record.
                if (songId.equals("-1")) {
                    playbackIntent.putExtra("songPath", songInfo.filePath);
                    playbackIntent.putExtra("songName", songInfo.title);
                    playbackIntent.putExtra("songEndTime", songInfo.durationSeconds);
                }
                playbackIntent.putExtra("NoteBarDelay", lyricsView.noteBarDelay);
                playbackIntent.putExtra("StartNoteOffset", lyricsView.startNoteOffset);
                playbackIntent.putParcelableArrayListExtra("Points", lyricsView.points);
                startActivity(playbackIntent);
            }
        });
    }

    public void songListButtonPressed(View b) {
        finishSinging();
    }


    @Override
    public final void onProgress(Float f) {
        float noteIndex;
        try {
            noteIndex = (Float) ((Class<?>) ReflectionCache.resolve(4, 8, '\0')).getMethod("", float.class)
                    .invoke(null, new Object[]{f.floatValue()});
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        if (noteIndex > 0.0F) {
            lyricsView.setDetectedNoteIndex(noteIndex);
        }
    }


    @Override
    public final void onFinished() {
        // Prepares a fresh recorder for the next start, but not once onDestroy has run.
        if (!destroyed) {
            recordTask = new RecordAudioTask(this, recordedFilePath);
        }
    }

    @Override
    public final void onNearEnd() {
        // Near the end the toggle button stops responding, so the session can't be paused there.
        toggleButton.setClickable(false);
    }

    @Override
    public final void onSongEnd() {
        if (scoreBusy) {
            return;
        }
        scoreBusy = true;

        // The score is hitCount/streakCount times 1.3, capped at 1 and scaled to 100. For example,
        // 20 of 40 gives 0.65, so 65; 35 of 40 gives 1.1375, capped to 1, so 100. With a
        // streakCount of 0, 0/0 is NaN, no comparison holds, and Math.round turns NaN into 0.
        double ratio = (float) lyricsView.hitCount / lyricsView.streakCount;
        float fraction = (float) (ratio * 1.3);
        if (fraction > 1.0F) {
            fraction = 1.0F;
        }
        final int score1 = Math.round((fraction < 0.0F ? 0.0F : fraction) * 100.0F);

        final SingboardActivity self = this;
        // The UI work below freezes the lyrics view and releases the player and recorder. It then
        // reloads the track so a fresh, unprepared player is ready.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                LyricsView view = lyricsView;
                view.stopThread(true);
                synchronized (view.lock) {
                }
                view.paused = true;
                view.running = true;
                view.thread = new Thread(view);
                view.thread.start();
                MusicPlayer player = musicPlayer;
                if (player.player.isPlaying()) {
                    player.player.stop();
                    player.playing = false;
                }
                musicPlayer.release();
                musicPlayer = null;
                recordTask.cancelRecording(false);
                recordTask = null;
                rootLayout.removeView(toggleButton);
                loadBackingTrack();
                ActivityDao dao = new ActivityDao(self);
                // Songs of kind -1 get no score: the lyrics panel is shown and only the time is
                // stored.
                if (songInfo.kind.intValue() == -1) {
                    rootLayout.addView(lyricsHost, lyricsHost.getLayoutParams());
                    getFragmentManager().beginTransaction().add(lyricsHost.getId(), lyricsFragment).commit();
                    dao.insertTimeUsed(ActivityDao.ActivityType.SING_SONG, Math.round(singingSeconds));
                    scoreBusy = false;
                    return;
                }
                scoreCount++;
                scoreSum = scoreSum + score1;
                SingSharpApplication app = (SingSharpApplication) getApplication();
                // A score of 60 or more counts toward the ad threshold used when leaving, unless
                // the flag is "2" or an ad was already shown.
                if (!moreSongFlag.equals("2") && !app.adShown && score1 > 59) {
                    app.shownCount++;
                }
                ScoreFragment fragment = scoreFragment;
                String scoreText = fragment.scoreText = Integer.toString(score1);
                // The text is stored on the fragment and also set on the view when the view
                // already exists.
                if (fragment.scoreView != null) {
                    fragment.scoreView.setText(scoreText);
                }
                if (songInfo.mode.intValue() == 1) {
                    dao.insertScore(ActivityDao.ActivityType.WARM_UP, score1);
                } else {
                    dao.insertScore(ActivityDao.ActivityType.SING_SONG, score1);
                }
                rootLayout.addView(scoreHost, scoreHost.getLayoutParams());
                getFragmentManager().beginTransaction().add(scoreHost.getId(), scoreFragment).commit();
                // The guard is cleared only after the panel is added, so a second end notification
                // during this work is ignored.
                scoreBusy = false;
            }
        });
    }

    @Override
    public final void onOctaveChanged(LyricsView.Octave octave) {
        LyricsView view = lyricsView;
        // Without notes, the visible range is centered on pitch 36 plus 12 per octave step.
        // Example: viewHeight 1200 and noteHeight 40 give 15 rows each side, so floor(21) +
        // 12*octave, which is 33 for octave 1.
        if (view.notes.size() == 0) {
            view.setStartNoteOffset((int) Math.floor(36.0F - (float) view.viewHeight / view.noteHeight / 2.0F)
                    + octave.value * 12);
        } else if (!view.started) {
            view.maxPitch += (float) ((octave.value - view.octave.value) * 12);
            view.minPitch += (float) ((octave.value - view.octave.value) * 12);
            double middlePitch = view.maxPitch + view.minPitch;
            middlePitch = middlePitch / 2.0;
            view.setStartNoteOffset((int) Math.floor(middlePitch - (double) view.viewHeight / view.noteHeight / 2.0));
        }
        view.octave = octave;

        // Reloads the background bitmap in RGB565 before the redraw.
        SharedState.Bitmaps.background = view.drawer.loadBitmap("Singboard_Background.png", Artboard.PixelFormat.RGB565);

        // The view is marked undrawn and started as a fresh paused thread so the new octave shows
        // without playing.
        view.drawn = false;
        view.paused = true;
        view.running = true;
        view.thread = new Thread(view);
        view.thread.start();
    }

    @Override
    public final void onFractionChanged(float fraction) {
        // Applies the new volume and saves it for onMusicPrepared to reuse.
        musicPlayer.setVolume(fraction, true);
        AppUtils.setPlayerVolume(this, fraction);
    }

    /**
     * Called from the score panel's button. It swaps the score panel for the lyrics panel, with
     * its resume and restart controls, and shows the setting button again.
     */
    @Override
    public final void onButtonClicked() {
        getFragmentManager().beginTransaction().remove(getFragmentManager().findFragmentById(scoreFragment.getId())).commit();
        FrameLayout parent = (FrameLayout) scoreHost.getParent();
        parent.removeView(scoreHost);
        rootLayout.addView(lyricsHost, lyricsHost.getLayoutParams());
        getFragmentManager().beginTransaction().add(lyricsHost.getId(), lyricsFragment).commit();
        settingButton.setVisibility(View.VISIBLE);
    }

    // Decodes a string stored in keyChars.
    private static String decodeChars(boolean reverse, int[] key, byte[] flip) {
        // key supplies the start index into keyChars, the length, a value to subtract from each
        // char, and a rotation count.
        int start = key[0];
        int len = key[1];
        int offset = key[2];
        int shift = key[3];

        char[] b1 = new char[len];
        System.arraycopy(keyChars, start, b1, 0, len);
        char[] b2;
        // When flip is given, each output char is twice the source char, plus 1 where flip is 1,
        // minus the previous output char.
        if (flip != null) {
            b2 = new char[len];
            char previous = '\0';
            for (int i = 0; i < len; i++) {
                if (flip[i] == 1) {
                    b2[i] = (char) ((b1[i] << 1) + 1 - previous);
                } else {
                    b2[i] = (char) ((b1[i] << 1) - previous);
                }
                previous = b2[i];
            }
        } else {
            b2 = b1;
        }

        // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
        if (shift > 0) {
            char[] b3 = new char[len];
            System.arraycopy(b2, 0, b3, 0, len);
            System.arraycopy(b3, 0, b2, len - shift, shift);
            System.arraycopy(b3, shift, b2, 0, len - shift);
        }

        char[] b4;
        if (reverse) {
            b4 = new char[len];
            for (int i = 0; i < len; i++) {
                b4[i] = b2[len - i - 1];
            }
        } else {
            b4 = b2;
        }

        // Subtracts key[2] from every char last, after the rotation and the optional reversal.
        if (offset > 0) {
            for (int i = 0; i < len; i++) {
                b4[i] -= key[2];
            }
        }
        return new String(b4);
    }

    /**
     * Implemented natively; onStop calls it with a decoded string.
     */
    private native void ewflkm(String value);

    /**
     * Implemented natively; onResume calls it with the reflected string, a decoded string and the
     * recorder's buffer settings.
     */
    private native void hurfjk(String value, String key, int bufferSize, int sampleRate);

    public void saveButtonPressed(View b) {
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Reacts to headset plug broadcasts. An unplug pauses a running session, except on the first
     * event after registering, and shows one warning dialog. A plug dismisses that dialog. The
     * receiver also serves as the click listener of the dialog made in onResume.
     */
    final class HeadsetReceiver extends BroadcastReceiver implements DialogInterface.OnClickListener {
        DialogWrapper dialogWrapper;
        public boolean initialEvent = true;

        @Override
        public final void onReceive(Context context, Intent intent) {
            int state;
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                // A missing extra reads as -1, so neither branch runs and only initialEvent is
                // cleared.
                state = intent.getIntExtra("state", -1);
                if (state == 0) {
                    if (lyricsView.running && !initialEvent) {
                        toggleRecording();
                    }
                    if (dialogWrapper == null) {
                        dialogWrapper = AppUtils.createDialogWithButtonIds(SingboardActivity.this, 2131558401,
                                2131558400, android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface d, int i) {
                                d.cancel();
                                dialogWrapper = null;
                            }
                        }, -1, null, -1, null);
                    }
                } else if (state == 1) {
                    if (dialogWrapper != null) {
                        dialogWrapper.cancel();
                        dialogWrapper = null;
                    }
                }

                // Only the first broadcast after registering counts as the initial one; later
                // unplugs pause the session.
                if (initialEvent) {
                    initialEvent = false;
                }
            }
        }

        @Override
        public final void onClick(DialogInterface d, int i) {
            d.cancel();
            dialogWrapper = null;
        }
    }
}
