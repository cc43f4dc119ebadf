/*
 * Plays back a recorded take over its track, with lyrics, a delay slider, a volume slider and save
 * or submit actions. onCreate applies the stored interface language, requests audio focus, parses
 * the row JSON from the intent, loads the track info and builds a TrackPlayer and then a
 * WriteProto engine with this activity as its callback. The engine answers through onResult: on
 * success the fonts, sizes, listeners and lyric lines are set up and the GL view is attached; any
 * other code shows an error dialog. The control panel is shown by updateSkipButton and hidden by
 * setPanelVisible, with a 2-second timer between them. Save and submit send a bridge event and set
 * hasSaved; without that, onDestroy deletes the take's non-wav sibling files.
 */
package o;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen that plays back a recorded take over its track, with a lyric scroller, a delay slider, a
 * volume slider and save/submit buttons. It implements WriteProto.Callback for init
 * and reset events, and FloatingActionButtonImpl5.VolumeListener for the volume slider. Most view wiring
 * waits for onResult with a success code, so the layout stays on the loading panel until
 * then.
 */
public class PlaybackActivity extends androidx.fragment.app.FragmentActivity implements WriteProto.Callback,FloatingActionButtonImpl5.VolumeListener {

    /**
     * Parsed by Gson from the intent's "data" JSON in onCreate. Its filePath locates both the
     * track info and the files onDestroy may delete. Whether its assignmentId is null decides
     * whether save_button or saveAssigned_button is the one shown and toggled.
     */
    RowData rowData;
    /**
     * Loaded from getFilesDir() plus rowData.filePath; a null result ends onCreate with the
     * track-file dialog. Its scale seeds the delay slider and TrackPlayer, and its points become
     * the engine's line points.
     */
    private FloatingActionButtonImpl3 trackInfo;
    /**
     * Built last in onCreate because it needs trackPlayer's pixel rates. It is nulled only in
     * onDestroy, after clear.
     */
    WriteProto playbackEngine;
    /**
     * Handed to the engine's constructor; save and submit read keyLow and keyHigh from this field
     * directly.
     */
    TrackPlayer trackPlayer;
    /**
     * Created in onCreate but added to surface_block only at the end of a successful onResult,
     * after setRenderer.
     */
    private TunerGLSurfaceView tunerView;


    /**
     * Replaced in onResult by a copy of trackInfo.points (empty when those are null) and shared
     * with the engine as linePoints.
     */
    private ArrayList<Point2f> lyricPoints = new ArrayList<>();

    /**
     * One inflated item_lyric container per displayed lyric line, in order; restartButtonPressed
     * walks it to re-clip every line_text.
     */
    ArrayList<View> lyricViews=new ArrayList<>();

    private int smallPadding=0;

    /**
     * isSaveMode is set when the intent's "isSave" extra is nonzero, or by setSaveMode; while it
     * is true the visible save or submit button is dimmed to 0.4 alpha and not clickable. hasSaved
     * stops onDestroy from deleting files; save, submit and opening in save mode all set it.
     */
    boolean isSaveMode=false,hasSaved=false;
    AudioManager audioManager;
    /**
     * Built in onCreate for the focus request made there; the same instance is abandoned on a
     * permanent loss and again in onDestroy.
     */
    AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * One-shot 2000 ms timer. When it runs out, the panel hides with animation.
     * updateSkipButton(..., true) starts it; setPanelVisible and onClear cancel it. Ticks
     * are ignored.
     */
    CountDownTimer skipDelay = new CountDownTimer(2000, 1000) {
        // Exceptions from hiding the panel are caught here and passed to NoteUtil.jitterDelayMs
        // instead of leaving the timer callback.
        public void onFinish() {
            try {
                setPanelVisible(true);
            }catch(Exception e){
                NoteUtil.jitterDelayMs("SingboardScreen", "count down error");
            }
        }

        public void onTick(long millisUntilFinished) {

        }
    };


    /**
     * Registered in onCreate on Settings.System with descendants included, with this activity as
     * its volume listener; onDestroy unregisters it.
     */
    private FloatingActionButtonImpl5 settingsObserver;



    /**
     * Pixel sizes derived from density in onCreate and passed to TrackPlayer. At density 2.75,
     * textPadding is round(38.5) = 39 px and controlSize and controlSpacing are 220 px each.
     */
    private int textPadding=0;
    private int controlSize=0;
    private int controlSpacing=0;


    /**
     * Reset to 0 together with the scroll view's position when the take restarts.
     */
    int scrollOffset=0;
    int lineHeight=0;


    /**
     * Read from the real display metrics; every dp-to-pixel step in this class multiplies by it.
     */
    private float density=0;

    private int screenWidth=0;
    private int screenHeight=0;
    /**
     * screenScale is the smaller of the two reference ratios without a cap; contentScale is the
     * same value capped at 1.5. Both are set once in onCreate.
     */
    private float screenScale=0;
    private float contentScale=0;
    /**
     * Both stay 0 when the system dimension resource is not found.
     */
    private int statusBarHeight=0;
    private int navBarHeight=0;
    /**
     * UI scale against a 414 x 736 dp reference screen. It takes the smaller of the width and
     * height ratios, capped at 1.5. For example, 1080 x 2340 px at density 2.75 is 392.7 x 850.9
     * dp, giving ratios 0.949 and 1.156, so the result is 0.949.
     */
    private float computeScale(){
        // Each ratio is pixels divided by density, then by the reference size in dp; scaleH uses
        // the height and scaleV the width.
        float scaleH=screenHeight/(density)/736f;
        float scaleV=screenWidth/(density)/414f;

        // The smaller ratio wins, so content sized with it fits the tighter dimension. The cap
        // applies only to the chosen ratio. Equal ratios fall through to scaleH, which gives the
        // same value.
        if(scaleV<scaleH){
            if(scaleV>1.5f)return 1.5f;
            return scaleV;
        }
        if(scaleH>1.5f)return 1.5f;
        return scaleH;
    }

    private boolean isDestroyed=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NoteUtil.jitterDelayMs("PlaybackActivity" ,"PlaybackActivity onCreate");
        // A window feature has to be requested before setContentView adds content, so this comes
        // first.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        Resources res =getResources();
        DisplayMetrics dm=res.getDisplayMetrics();

        Configuration conf = res.getConfiguration();
        // The "interfaceLanguage" preference defaults to an empty string. The locale built from it
        // is written into the configuration before setContentView, so the layout and later
        // getString calls resolve in that language.
        SharedPreferences settings = getSharedPreferences("UserPrefernces", android.content.Context.MODE_PRIVATE);
        String currentLocale=settings!=null?settings.getString("interfaceLanguage", ""):"";
        Locale locale = NoteUtil.performOnCurrentTab(currentLocale);
        conf.setLocale(locale);
        res.updateConfiguration(conf, dm);

        // Hardware volume keys then adjust the music stream, the same stream used for the focus
        // request and the volume slider.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // getIdentifier returns 0 when the name does not exist, so the height is read only for a
        // positive id.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            NoteUtil.jitterDelayMs("PlaybackActivity","status bar height:"+statusBarHeight);
        }
        int resourcenavId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");//获取NavigationBar的高度
        if (resourcenavId > 0) {
            navBarHeight = getResources().getDimensionPixelSize(resourcenavId);
            NoteUtil.jitterDelayMs("PlaybackActivity","navigation bar height:"+navBarHeight);
        }
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth=metrics.widthPixels;
        // Real metrics already include the navigation bar, so screenHeight is the full physical
        // panel height.
        screenHeight=metrics.heightPixels;


        density = metrics.density;
        // For example, density 2.75 gives 2.75 * 80 = 220 px for both sizes.
        controlSize=Math.round(density * 80);
        controlSpacing=Math.round(density * 80);
        // The comparison is strict, so a smallest width of exactly 600 dp keeps the scale at 1.
        // The value is stored in PlaybackConstants and passed to both TrackPlayer and the engine.
        if(getResources().getConfiguration().smallestScreenWidthDp>600){
            PlaybackConstants.uiScale=1.5f;
        }else {
            PlaybackConstants.uiScale=1f;
        }
        textPadding=Math.round(density * 14);
        smallPadding=Math.round(density * 5);
        setContentView(R.layout.activity_playback);

        settingsObserver=new FloatingActionButtonImpl5(this,new Handler(),this);
        getApplicationContext().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true,
                settingsObserver);

        // The label is read only to build a diagnostic string.
        PackageManager packageManager = getApplicationContext().getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // the app label falls back to "(unknown)"
        }

        final PlaybackActivity acitivity = this;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                // A permanent loss leaves the screen, and a transient loss pauses if playing.
                // Ducking also leaves the screen, but without abandoning focus here. No case
                // resumes playback when focus returns.
                switch (focusChange) {
                    case android.media.AudioManager.AUDIOFOCUS_LOSS:
                        ((AudioManager)getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
                        acitivity.onBackPressed();
                        break;
                    // Lost focus for a short time
                    case android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        // togglePlayback pauses only when playing, and it also brings back the
                        // control panel.
                        if(acitivity.playbackEngine!=null&&acitivity.playbackEngine.trackPlayer!=null&& acitivity.playbackEngine.trackPlayer.isPlaying){
                            acitivity.togglePlayback();
                        }
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        acitivity.onBackPressed();

                        break;
                }
            }
        };

        // If focus is not granted, the screen is left and the rest of setup is skipped, so
        // trackInfo, trackPlayer and the engine are never built.
        int result = audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            NoteUtil.jitterDelayMs("PlaybackActivity", "unable to stop other apps from playing music");
            onBackPressed();
            return;
        }

        NoteUtil.jitterDelayMs("PlaybackActivity", "onCreate getMetrics DisplayMetrics Size:" + screenWidth + "x" + screenHeight);

        // Same ratios as computeScale; screenScale keeps the smaller one, for example 0.949 in the
        // computeScale example, and contentScale caps it at 1.5.
        float scaleH=screenHeight/(density)/736f;
        float scaleV=screenWidth/(density)/414f;

        if(scaleV<scaleH){
            screenScale=scaleV;
        }else {
            screenScale=scaleH;
        }
        if(screenScale>1.5f)contentScale=1.5f;
        else contentScale=screenScale;


        Intent intent=getIntent();
        NoteUtil.jitterDelayMs("PlaybackActivity","inputdata:"+intent.getStringExtra("data"));
        Gson gson = new Gson();
        // A missing or malformed "data" extra leaves rowData null or throws here, before the
        // guarded track-info load.
        rowData = gson.fromJson(intent.getStringExtra("data"), RowData.class);

        try {
            // Both a null track info and any exception show the track-file dialog. Its OK button
            // goes back.
            trackInfo =NoteUtil.setIconSize(getFilesDir()+ rowData.filePath);
            if(trackInfo ==null) throw new Exception();
        } catch (Exception e) {
            AppUtils.showDialogRes(this, -1, R.string.track_file_error, false, R.string.singboard_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            }, -1, null);
            NoteUtil.jitterDelayMs("PlaybackActivity", "trackfile error");
            e.printStackTrace();
            return;
        }

        // The existence check only chooses which diagnostic message is passed on; nothing branches
        // on it.
        File file = new File(getFilesDir()+ trackInfo.name);
        if(file.exists()){
            NoteUtil.jitterDelayMs("PlaybackActivity","a exist onC:"+ getFilesDir() + trackInfo.name);
        }else{
            NoteUtil.jitterDelayMs("PlaybackActivity","a not exist onC:"+ getFilesDir() +  trackInfo.name);
        }


        // Any nonzero "isSave" value opens in save mode and also counts as already saved, so
        // onDestroy keeps the files.
        if(intent.getIntExtra("isSave",0)==0){
            isSaveMode=false;
        }else{
            isSaveMode=true;
            hasSaved=true;
        }

        NoteUtil.jitterDelayMs("PlaybackActivity", "Screen Size Scale:" + screenScale);

        String appN=applicationInfo != null ? (String) packageManager.getApplicationLabel(applicationInfo) : "(unknown)";
        NoteUtil.jitterDelayMs("PlaybackActivity","getAppN:"+appN);


        // The loading panel stays visible until a successful onResult sets it to GONE.
        findViewById(R.id.more_layout).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.loading_text)).setText(getString(R.string.loading));


        // TrackPlayer gets the full panel height, the paddings, uiScale and the track's scale. It
        // must exist before the engine, which reads its pixelsPerSecond and pixelsPerMidi.
        trackPlayer =new TrackPlayer(
                this, rowData, trackInfo, screenHeight,
                textPadding, controlSize,
                controlSpacing, PlaybackConstants.uiScale,
                trackInfo.scale);

        ActivityManager activityManager = (ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 or more means
        // OpenGL ES 2.0 or later.
        final boolean supportsEs2 =
                configurationInfo.reqGlEsVersion >= 0x20000;

        // Without ES 2 the engine is never created, so onResult never arrives and the dialog's
        // listener is the only way out.
        if(!supportsEs2) {
            AppUtils.showDialogRes(this, -1, R.string.singboard_egl, false, R.string.singboard_ok, new DialogBackListener(this), -1, null);
            return;
        }

        tunerView = null;


        // The client version has to be set before setRenderer is called. The view is only attached
        // to surface_block in onResult, after its renderer is set.
        tunerView = new TunerGLSurfaceView(this);
        tunerView.setEGLContextClientVersion(2);

        tunerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        ((RelativeLayout) findViewById(R.id.surface_block)).removeAllViewsInLayout();

        playbackEngine = null;
        // setCallback registers this activity for the engine's callbacks, so onResult and
        // onClear can arrive only after this point.
        playbackEngine = new WriteProto(this, screenWidth, density,  trackPlayer.pixelsPerSecond,  trackPlayer.pixelsPerMidi,
                smallPadding, screenHeight, NoteBarUtils.PlayMode.RECORDED.value, trackPlayer, PlaybackConstants.uiScale);
        playbackEngine.setCallback(this);
    }



    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        // A playing take is paused through togglePlayback, which also shows the control panel, so
        // the screen comes back paused with controls visible.
        super.onPause();
        NoteUtil.jitterDelayMs("PlaybackActivity", "onPause");
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if(playbackEngine!=null&& playbackEngine.trackPlayer!=null&& playbackEngine.trackPlayer.isPlaying)togglePlayback();


    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed=true;

        // Unregistering errors are ignored so teardown continues.
        try{getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);}catch (Exception e){/*Ignore*/}

        // Unless the take was saved, every file in the take's directory that shares its base name
        // and does not contain ".wav" is deleted. Any exception, for example from a null directory
        // listing, ends the deletion.
        if (!hasSaved) {
            try {

                File baseFile = new File(getFilesDir() +  rowData.filePath);
                File baseDir =  baseFile.getParentFile();
                File[] fileList = baseDir.listFiles();
                for (File check : fileList) {
                    // The base name is the text before the first dot. With base file take1.json,
                    // the files take1.json and take1.png are deleted, while take1.wav and
                    // take2.json remain.
                    if (check.getName().split("\\.")[0].equals(baseFile.getName().split("\\.")[0])&&!check.getName().contains(".wav")) {
                        NoteUtil.jitterDelayMs("PlaybackActivity", "baseDir to delete file " + check.getName());
                        check.delete();
                    }
                }
            } catch (Exception e) {/*Ignore*/}
        }


        NoteUtil.jitterDelayMs("PlaybackActivity", "onDestroy");
        audioManager.abandonAudioFocus(focusListener);
        if(playbackEngine!=null){
            // A playing engine is paused before clear, then dropped.
            if(playbackEngine.trackPlayer!=null&&playbackEngine.trackPlayer.isPlaying)playbackEngine.pause();
            playbackEngine.clear();
            playbackEngine = null;
        }

    }


    /**
     * Shows the control panel: the overlay gets the cover background and the "transparent70" tag,
     * and the title and buttons are made visible. With animations, the overlay is unclickable
     * until the title fade-in ends. enableButton starts the 2-second auto-hide timer; without it
     * the overlay stays unclickable and the timer is canceled.
     */
    public void updateSkipButton(boolean doAnimations, boolean enableButton){
        findViewById(R.id.overlay_layout).setBackgroundResource(com.zenrenor.singsharp.R.drawable.sinboard_cover_background);
        findViewById(R.id.overlay_layout).setTag("transparent70");
        setTitleVisible(true);
        updateButtons(true);
        if(doAnimations) {

            findViewById(R.id.overlay_layout).setClickable(false);
            Animation panelFadeIn = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            final PlaybackActivity act = this;
            panelFadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    act.findViewById(R.id.overlay_layout).setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            findViewById(R.id.title_layout).startAnimation(panelFadeIn);
            findViewById(R.id.buttons_layout).startAnimation(android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in_zoom_in));
        }

        if(enableButton){
            // With animations, clickability comes back in onAnimationEnd instead, so it is not set
            // here.
            if(!doAnimations)findViewById(R.id.overlay_layout).setClickable(true);
            if(skipDelay!=null)skipDelay.start();
        }else {
            findViewById(R.id.overlay_layout).setClickable(false);
            if(skipDelay!=null)skipDelay.cancel();
        }
    }
    /**
     * Hides the control panel: the overlay's background is cleared to transparent and its tag
     * becomes "transparent". With animations, the title and buttons turn invisible only when their
     * fade-outs end. Either way, the overlay ends up clickable and the auto-hide timer is
     * canceled, which is harmless when the timer itself called this.
     */
    public void setPanelVisible(boolean doAnimations) {
        findViewById(R.id.overlay_layout).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent));

        findViewById(R.id.overlay_layout).setTag("transparent");
        if(doAnimations) {

            findViewById(R.id.overlay_layout).setClickable(false);

            Animation panelFadeOut = android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out);

            final PlaybackActivity act = this;
            panelFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    act.findViewById(R.id.overlay_layout).setClickable(true);
                    // The title is made invisible only after it has faded, so the animation stays
                    // visible.
                    act.setTitleVisible(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            findViewById(R.id.title_layout).startAnimation(panelFadeOut);




            Animation buttonsFadeOut =android.view.animation.AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_zoom_out);

            buttonsFadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The buttons are hidden only when the zoom-out finishes.
                    act.updateButtons(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            findViewById(R.id.buttons_layout).startAnimation(buttonsFadeOut);
        }else{
            findViewById(R.id.overlay_layout).setClickable(true);
            setTitleVisible(false);
            updateButtons(false);
        }

        if(skipDelay!=null)skipDelay.cancel();
    }

    /**
     * Hiding also hides title_logo, but showing does not make title_logo visible again.
     */
    private void setTitleVisible(boolean visible){
        if(visible){
            findViewById(R.id.subtitle).setVisibility(View.VISIBLE);
            findViewById(org.pgsqlite.R.id.title).setVisibility(View.VISIBLE);
            findViewById(R.id.back_arrow_button).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.subtitle).setVisibility(View.INVISIBLE);
            findViewById(org.pgsqlite.R.id.title).setVisibility(View.INVISIBLE);
            findViewById(R.id.title_logo).setVisibility(View.INVISIBLE);
            findViewById(R.id.back_arrow_button).setVisibility(View.INVISIBLE);
        }
    }
    /**
     * The visible branch sets the save or submit button's alpha and clickability from isSaveMode,
     * shows restart only after some progress, and labels the play button. It does not check that
     * playbackEngine is non-null. Hiding turns off both save buttons whatever assignmentId is.
     */
    private void updateButtons(boolean isVisible) {
        WriteProto engine = playbackEngine;

        if (isVisible) {
            if (isSaveMode) {
                if (rowData.assignmentId != null) {
                    findViewById(R.id.saveAssigned_button).setAlpha(0.4f);
                    findViewById(R.id.saveAssigned_button).setClickable(false);
                } else {
                    findViewById(R.id.save_button).setAlpha(0.4f);
                    findViewById(R.id.save_button).setClickable(false);
                }
            } else {
                if (rowData.assignmentId != null) {
                    findViewById(R.id.saveAssigned_button).setAlpha(1f);
                    findViewById(R.id.saveAssigned_button).setClickable(true);
                } else {
                    findViewById(R.id.save_button).setAlpha(1f);
                    findViewById(R.id.save_button).setClickable(true);
                }
            }

            ProgressBar pb = findViewById(R.id.track_progress);
            // Progress 0 means nothing has played yet, so restart is hidden and the label reads
            // "play" instead of "resume".
            if (pb.getProgress() > 0) {
                findViewById(R.id.button_restart).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.button_restart).setVisibility(View.INVISIBLE);
            }
            if (engine.trackPlayer == null || !engine.trackPlayer.isPlaying) {
                if (pb.getProgress() > 0) {
                    ((ImageView) findViewById(R.id.play_stop_button)).setImageResource(R.drawable.singboard_play_button);
                    ((TextView) findViewById(R.id.play_button_text)).setText(getString(R.string.singboard_resume_button));
                } else { // playback stopped for the first time
                    ((ImageView) findViewById(R.id.play_stop_button)).setImageResource(R.drawable.singboard_play_button);
                    ((TextView) findViewById(R.id.play_button_text)).setText(getString(R.string.singboard_play_button));
                }
            } else {
                ((ImageView) findViewById(R.id.play_stop_button)).setImageResource(R.drawable.singboard_pause_button);
                ((TextView) findViewById(R.id.play_button_text)).setText(getString(R.string.singboard_pause_button));
            }

            // A completed take overrides the labels above: restart is hidden and the play button
            // carries the restart label.
            if (engine.trackPlayer.isCompleted) {
                findViewById(R.id.button_restart).setVisibility(View.INVISIBLE);
                ((ImageView) findViewById(R.id.play_stop_button)).setImageResource(R.drawable.singboard_play_button);
                ((TextView) findViewById(R.id.play_button_text)).setText(getString(R.string.singboard_restart_button));
            }

            findViewById(R.id.play_stop_layout).setVisibility(View.VISIBLE);
            if (rowData.assignmentId != null) {
                findViewById(R.id.saveAssigned_button).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.save_button).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.delay_layout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.play_stop_layout).setVisibility(View.INVISIBLE);
            findViewById(R.id.button_restart).setVisibility(View.INVISIBLE);
            findViewById(R.id.save_button).setVisibility(View.INVISIBLE);
            findViewById(R.id.saveAssigned_button).setVisibility(View.INVISIBLE);
            findViewById(R.id.delay_layout).setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onBackPressed() {

        NoteUtil.jitterDelayMs("SingboardPlayback", "onBackPressed called");
        super.onBackPressed();
    }


    /**
     * When not playing, the lyrics are shown, the engine plays and the panel hides without
     * animation. Otherwise the lyrics are hidden, the engine pauses and the panel shows without
     * animation and without starting the auto-hide timer.
     */
    public void togglePlayback() {
        NoteUtil.jitterDelayMs("playStopButtonPressed","playStopButtonPressed");
        WriteProto engine = playbackEngine;
        if(engine.trackPlayer==null||!engine.trackPlayer.isPlaying){
            findViewById(R.id.lyric_scroll_pad).setVisibility(View.VISIBLE);
            engine.play();
            setPanelVisible(false);
        }else{
            findViewById(R.id.lyric_scroll_pad).setVisibility(View.INVISIBLE);
            engine.pause();
            updateSkipButton(false,false);
        }
    }

    /**
     * Clears the lyric state before reset: the scroll returns to the top and every line is clipped
     * empty. togglePlayback then starts or pauses depending on the engine's isPlaying after reset.
     */
    public void restartButtonPressed(View view){
        NoteUtil.jitterDelayMs("PlaybackActivity", "restartButtonPressed");
        setPanelVisible(false);
        findViewById(R.id.lyric_scroll_pad).setVisibility(View.INVISIBLE);
        scrollOffset = 0;
        ((ScrollView) findViewById(R.id.lyric_scroll_pad)).scrollTo(0, 0);
        for(int m=0;m<lyricViews.size();m++){
            TextView lyricText = lyricViews.get(m).findViewById(R.id.line_text);
            // An empty clip rectangle hides line_text completely, the same initial state that
            // onResult gives each line.
            lyricText.setClipBounds(new Rect(0, 0, 0, 0));
        }
        playbackEngine.reset();
        togglePlayback();
    }

    @Override
    public void onClear() {
        // The timer is canceled on the calling thread right away; all view work is posted to the
        // UI thread, since callers may be on another thread.
        if(skipDelay!=null)skipDelay.cancel();


        final PlaybackActivity act = this;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView)act.findViewById(R.id.remaining_time)).setText(((TextView)act.findViewById(R.id.elapsed_time)).getText().toString());

                ((ProgressBar)act.findViewById(R.id.track_progress)).setProgress(3000);

                // Shows the panel without animation and without the auto-hide timer, so it stays
                // up after the take ends.
                act.updateSkipButton(false,false);

                // Same save-button rule as updateButtons: full alpha and clickable unless in save
                // mode, then 0.4 alpha and not clickable.
                if (act.rowData.assignmentId != null) {
                    if(!act.isSaveMode){
                        act.findViewById(R.id.saveAssigned_button).setAlpha(1f);
                        act.findViewById(R.id.saveAssigned_button).setClickable(true);
                    }else{
                        act.findViewById(R.id.saveAssigned_button).setAlpha(0.4f);
                        act.findViewById(R.id.saveAssigned_button).setClickable(false);
                    }
                } else {
                    if(!act.isSaveMode){
                        act.findViewById(R.id.save_button).setAlpha(1f);
                        act.findViewById(R.id.save_button).setClickable(true);
                    }else{
                        act.findViewById(R.id.save_button).setAlpha(0.4f);
                        act.findViewById(R.id.save_button).setClickable(false);
                    }
                }
                // The lyrics hide and the play button takes the restart label, matching the
                // completed state in updateButtons.
                act.findViewById(R.id.lyric_scroll_pad).setVisibility(View.INVISIBLE);
                ((ImageView) act.findViewById(R.id.play_stop_button)).setImageResource(R.drawable.singboard_play_button);
                ((TextView) act.findViewById(R.id.play_button_text)).setText(act.getString(R.string.singboard_restart_button));
            }
        });
    }

    @Override
    public void onResult(int result) {
        NoteUtil.jitterDelayMs("PlayBackActivity", "onInitCompleted:" + result);
        if (result == NoteBarUtils.TrackStatus.SUCCESS.value) {
            SharedPreferences settings = getSharedPreferences("UserPrefernces", android.content.Context.MODE_PRIVATE);
            String currentLocale=settings!=null?settings.getString("interfaceLanguage", ""):"";
            // The one-argument overload returns a float that multiplies only the title and
            // subtitle sizes.
            float languageScale = NoteUtil.jitterDelayMs(currentLocale);


            // Each font lookup reads the same preference again; all three lookups get the same
            // language string.
            SharedPreferences settings2 = getSharedPreferences("UserPrefernces", android.content.Context.MODE_PRIVATE);
            String currentLocale2=settings2!=null?settings2.getString("interfaceLanguage", ""):"";
            Typeface regularFont = NoteUtil.atj_(this,currentLocale2);
            SharedPreferences settings3 = getSharedPreferences("UserPrefernces", android.content.Context.MODE_PRIVATE);
            String currentLocale3=settings3!=null?settings3.getString("interfaceLanguage", ""):"";
            Typeface mediumFont = NoteUtil.atk_(this,currentLocale3);
            SharedPreferences settings4 = getSharedPreferences("UserPrefernces", android.content.Context.MODE_PRIVATE);
            String currentLocale4=settings4!=null?settings4.getString("interfaceLanguage", ""):"";
            Typeface lightFont = NoteUtil.atl_(this,currentLocale4);

            if (regularFont != null) {
                ((TextView) findViewById(org.pgsqlite.R.id.title)).setTypeface(regularFont);
                ((TextView) findViewById(R.id.subtitle)).setTypeface(regularFont);

            }
            if (lightFont != null) {
                ((TextView) findViewById(R.id.loading_text)).setTypeface(lightFont);
                ((TextView) findViewById(R.id.save_button_text)).setTypeface(lightFont);
                ((TextView) findViewById(R.id.play_button_text)).setTypeface(lightFont);

                ((TextView) findViewById(R.id.button_restart_text)).setTypeface(lightFont);
            }
            // Each font is applied only when its lookup returned non-null; otherwise the layout's
            // typeface stays.
            if (mediumFont != null) {
                ((TextView) findViewById(R.id.delay_title_text)).setTypeface(mediumFont);

            }

            // text sizes scaled to the screen
            NoteUtil.ato_((TextView) findViewById(org.pgsqlite.R.id.title), 13.0f * languageScale * computeScale());
            // Sizes are base points times computeScale(). With languageScale 1.0 and scale 0.949,
            // the title gets 12.34 and the subtitle 11.39.
            NoteUtil.ato_((TextView) findViewById(R.id.subtitle), languageScale * 12.0f * computeScale());

            NoteUtil.ato_((TextView) findViewById(R.id.delay_title_text), computeScale() * 11.0f);
            NoteUtil.ato_((TextView) findViewById(R.id.delay_seekbar_text), computeScale() * 10.0f);
            NoteUtil.ato_((TextView) findViewById(R.id.hint_text), computeScale() * 10.0f);
            NoteUtil.ato_((TextView) findViewById(R.id.loading_text), computeScale() * 11.0f);
            NoteUtil.ato_((TextView) findViewById(R.id.save_button_text), computeScale() * 10.0f);


            NoteUtil.ato_((TextView) findViewById(R.id.play_button_text), computeScale() * 14.0f);
            NoteUtil.ato_((TextView) findViewById(R.id.button_restart_text), computeScale() * 10.0f);


            // Removing the loading panel and showing the back arrow marks the end of loading.
            findViewById(R.id.more_layout).setVisibility(View.GONE);
            findViewById(R.id.back_arrow_button).setVisibility(View.VISIBLE);

            // A placeholder "--:--" is replaced by "00:00". The remaining time starts at the
            // floored duration, so 125.8 s is passed to formatTime as 125.
            if (((TextView) findViewById(R.id.elapsed_time)).getText().toString().equals("--:--"))
                ((TextView) findViewById(R.id.elapsed_time)).setText("00:00");
            ((TextView) findViewById(R.id.remaining_time)).setText(NoteUtil.formatTime((int)java.lang.Math.floor(playbackEngine.trackPlayer.durationSec)));

            ((TextView) findViewById(org.pgsqlite.R.id.title)).setText(rowData.name);
            findViewById(R.id.elapsed_time).setVisibility(View.VISIBLE);
            findViewById(R.id.remaining_time).setVisibility(View.VISIBLE);




            // The panel appears at once with the overlay not clickable and no auto-hide timer.
            updateSkipButton(false, false);


            if (rowData.assignmentId != null) {
                if (!isSaveMode) {
                    findViewById(R.id.saveAssigned_button).setAlpha(1f);
                    findViewById(R.id.saveAssigned_button).setClickable(true);
                } else {
                    findViewById(R.id.saveAssigned_button).setAlpha(0.4f);
                    findViewById(R.id.saveAssigned_button).setClickable(false);

                }

            } else {

                if (!isSaveMode) {
                    findViewById(R.id.save_button).setAlpha(1f);
                    findViewById(R.id.save_button).setClickable(true);
                } else {
                    findViewById(R.id.save_button).setAlpha(0.4f);
                    findViewById(R.id.save_button).setClickable(false);
                }
            }

            ((ProgressBar) findViewById(R.id.track_progress)).getProgressDrawable().setColorFilter(
                    Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN);


            NoteUtil.jitterDelayMs("SingboardPlaybackActivity", "theoreticalDetectionDelay:" + trackInfo.scale);

            ((SeekBar) findViewById(R.id.delay_seekbar)).getProgressDrawable().setColorFilter(
                    new PorterDuffColorFilter(0xFF858483, android.graphics.PorterDuff.Mode.SRC_IN));
            ((SeekBar) findViewById(R.id.delay_seekbar)).setMax(500);
            // The thumb bitmap is scaled to a fixed 20 x 15 pixels, not dp, with filtering off.
            Drawable drawable = ContextCompat.getDrawable(this,R.drawable.singboard_delaysliderthumb_android_04_2x);
            Bitmap orgBitmap = ((BitmapDrawable) drawable).getBitmap();
            Bitmap bmp = Bitmap.createScaledBitmap(orgBitmap, 20, 15, false);

            Drawable newThumb = new BitmapDrawable(getResources(), bmp);
            ((SeekBar) findViewById(R.id.delay_seekbar)).setThumb(newThumb);
            // The slider runs 0 to 500 in milliseconds. A scale of 0.25 gives progress 250 and the
            // label "0.25s". A scale of 0.8 asks for 800, which the SeekBar clamps to 500 while
            // the label still reads "0.80s". A non-positive scale gives 0 and leaves the label
            // unchanged.
            if (trackInfo.scale <= 0) {
                ((SeekBar) findViewById(R.id.delay_seekbar)).setProgress(0);

            } else {
                ((SeekBar) findViewById(R.id.delay_seekbar)).setProgress(Math.round(trackInfo.scale * 1000));
                ((TextView) findViewById(R.id.delay_seekbar_text)).setText(String.format("%.2f", trackInfo.scale) + "s");
            }

            ((SeekBar) findViewById(R.id.delay_seekbar)).setOnSeekBarChangeListener(new DelaySeekBarListener(this));


            // Click handlers are attached only after a successful init, so the controls do nothing
            // while loading.
            findViewById(R.id.play_stop_layout).setOnClickListener(new NextClickListener(this));
            findViewById(R.id.overlay_layout).setOnClickListener(new TagClickListener(this));
            findViewById(R.id.button_restart).setOnClickListener(new RestartClickListener(this));

            findViewById(R.id.saveAssigned_button).setOnClickListener(new SubmitRecordedClickListener(this));
            findViewById(R.id.save_button).setOnClickListener(new SaveRecordedClickListener(this));
            findViewById(R.id.back_arrow_button).setOnClickListener(new BackClickListener(this));

            // button sizes scaled to the screen
            findViewById(R.id.save_button_icon).setLayoutParams(NoteUtil.atq_(findViewById(R.id.save_button_icon), 50, 1f, computeScale() * density));

            // Each icon gets a base size of 50, 70 or 40 together with the factor computeScale() *
            // density.
            findViewById(R.id.saveAssigned_button_icon).setLayoutParams(NoteUtil.atq_(findViewById(R.id.saveAssigned_button_icon), 50, 1f, computeScale() * density));

            findViewById(R.id.play_stop_button).setLayoutParams(NoteUtil.atq_(findViewById(R.id.play_stop_button), 70, 1f, computeScale() * density));
            findViewById(R.id.button_restart_icon).setLayoutParams(NoteUtil.atq_(findViewById(R.id.button_restart_icon), 50, 1f, computeScale() * density));

            findViewById(R.id.back_arrow_button).setLayoutParams(NoteUtil.atq_(findViewById(R.id.back_arrow_button), 40, 1f, computeScale() * density));
            findViewById(R.id.title_logo).setLayoutParams(NoteUtil.atq_(findViewById(R.id.title_logo), 40, 1f, computeScale() * density));



            findViewById(R.id.lyric_scroll_pad).setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams scrollParams = (RelativeLayout.LayoutParams) findViewById(R.id.lyric_scroll_pad).getLayoutParams();
            // The lyric pad's bottom margin is 60 dp scaled; at scale 0.949 and density 2.75 it is
            // round(156.6) = 157 px.
            scrollParams.bottomMargin=Math.round(computeScale() * density * 60);
            findViewById(R.id.lyric_scroll_pad).setLayoutParams(scrollParams);

            LinearLayout lineContainerLayout = new LinearLayout(this);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            lineContainerLayout.setLayoutParams(linearParams);
            lineContainerLayout.setOrientation(LinearLayout.VERTICAL);

            // One repeating texture shader is shared by every line's measure_line_text.
            android.graphics.Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.text_texture);
            BitmapShader shader =
                    new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


            // Lines are built only when lyricDisplayMode equals the SHOW value; otherwise a new
            // empty list makes the loop body never run, and lyricViews stays empty.
            for (int n = 0; n < (playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).size(); n++) {
                NoteUtil.jitterDelayMs("PlaybackActivity", "lyric:" + (playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).get(n).lyric + " s:"+(playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).get(n).start + " e"+(playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).get(n).end);
                // Each item holds two texts with the same lyric: measure_line_text, painted with
                // the texture shader on a software layer, and line_text, which starts clipped to
                // nothing.
                View lineContainer = View.inflate(this, R.layout.item_lyric, null);

                TextView textView = lineContainer.findViewById(R.id.measure_line_text);
                textView.setText((playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).get(n).lyric);
                NoteUtil.ato_(textView, computeScale() * 13.0f);


                TextView lineText = lineContainer.findViewById(R.id.line_text);
                lineText.setText((playbackEngine.trackPlayer.lyricDisplayMode== NoteBarUtils.DisplayMode.SHOW.value?playbackEngine.trackPlayer.lyricLines:new ArrayList<LyricLine>()).get(n).lyric);
                lineContainer.findViewById(R.id.measure_line_text).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                ((TextView)lineContainer.findViewById(R.id.measure_line_text)).getPaint().setShader(shader);
                NoteUtil.ato_(lineText, computeScale() * 13.0f);



                lineContainer.findViewById(R.id.line_text).setClipBounds(new Rect(0, 0, 0, 0));

                lineContainerLayout.addView(lineContainer);
                lyricViews.add(lineContainer);

                // A layout listener is added for each line, given this activity and that line's
                // container.
                lineContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this, lineContainer));

            }

            // The touch listener on the scroll pad receives this activity.
            findViewById(R.id.lyric_scroll_pad).setOnTouchListener(new TouchConsumeListener(this));


            ((ScrollView) findViewById(R.id.lyric_scroll_pad)).addView(lineContainerLayout);
            android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
            // The display density used for the renderer comes from getMetrics here, not from the
            // real metrics read in onCreate.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            this.lyricPoints = new ArrayList<>();
            // The points are copied into a new list, and the engine is given that same list
            // object.
            if (trackInfo.points != null) for (int i = 0; i < trackInfo.points.length; i++)
                lyricPoints.add(trackInfo.points[i]);
            playbackEngine.linePoints = this.lyricPoints;
            if (playbackEngine == null) {
                NoteUtil.jitterDelayMs("PlayBackActivity", "mGLSurfaceView.setRenderer singboardRenderer = null");
            } else {
                NoteUtil.jitterDelayMs("PlayBackActivity", "mGLSurfaceView.setRenderer singboardRenderer != null");
            }
            // The renderer is set before the view is added to surface_block; the view is added
            // only on this success path.
            tunerView.setRenderer(playbackEngine, metrics.density);
            ((RelativeLayout) findViewById(R.id.surface_block)).addView(tunerView);
        } else {
            // Each known failure code maps to its own message; any other code falls back to
            // init_error. Every dialog's OK button leaves the screen.
            int message= R.string.init_error;
            if (result == NoteBarUtils.TrackStatus.BACKGROUND_TRACK_ERROR.value) {
                message = R.string.background_track_error;
            } else if (result == NoteBarUtils.TrackStatus.VOICE_TRACK_ERROR.value) {
                message = R.string.user_track_error;
            } else if (result == NoteBarUtils.TrackStatus.TRACK_PARAMETER_ERROR.value) {
                message = R.string.track_file_error;
            } else if (result == NoteBarUtils.TrackStatus.KEY_POOL_ERROR.value) {
                message = R.string.key_pool_error;
            } else if (result == NoteBarUtils.TrackStatus.RENDER_ERROR.value) {
                message = R.string.render_error;
            }
            AppUtils.showDialogRes(this, -1, message, false, R.string.singboard_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onBackPressed();
                }
            }, -1, null);

        }
    }

    /**
     * Called from FloatingActionButtonImpl5 with the current stream volume; the fraction is truncated.
     */
    @Override
    public void onVolumeChanged(float progress) {
        ((SeekBar)findViewById(R.id.volume_SeekBar)).setProgress((int)progress);
    }

    /**
     * The maximum is rounded and the starting progress truncated; for example, 15.0 and 7.9 give
     * max 15 and progress 7. The stream volume is set only when the user releases the thumb, with
     * flags 0, so no system volume UI is shown.
     */
    @Override
    public void setVolumeRange(float min, float max) {
        ((SeekBar)findViewById(R.id.volume_SeekBar)).getProgressDrawable().setColorFilter(
                new PorterDuffColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.SRC_IN));
        ((SeekBar)findViewById(R.id.volume_SeekBar)).setMax(Math.round(max));
        ((SeekBar)findViewById(R.id.volume_SeekBar)).setProgress((int)min);

        final PlaybackActivity playback = this;
        ((SeekBar)findViewById(R.id.volume_SeekBar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seek) {
                playback.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)seek.getProgress(), 0);
            }

            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
            }

           public void onStartTrackingTouch(SeekBar seek) {
            }
        });

    }

    /**
     * Builds a RECORD-type bridge map from rowData, adds the engine's duration and, for non-MIDI
     * sources, the key range, then passes it to MainApplication.sendSaveRecorded. Setting hasSaved
     * keeps onDestroy from deleting the take's files.
     */
    static void saveRecorded(PlaybackActivity activity) {
        NoteUtil.jitterDelayMs("saveRecorded3", "called filename:" + activity.rowData.filePath);
        WritableMap event = Arguments.createMap();
        event.putInt("type", PlaybackConstants.ResultType.RECORD.value);
        WritableMap data = Arguments.createMap();
        data.putString("uid", activity.rowData.uid);
        data.putString("recorded_childFilePath", activity.rowData.filePath);
        data.putInt("question_type", activity.rowData.questionType);
        data.putString("lesson_id", activity.rowData.lessonId);
        data.putString("create_time", activity.rowData.createTime);
        data.putString("package_id", activity.rowData.packageId);
        data.putString("tutor_id", activity.rowData.tutorId);
        data.putInt("ordering", activity.rowData.ordering);
        data.putInt("day", activity.rowData.day);
        data.putInt("reset", activity.rowData.reset);
        data.putInt("source_type", activity.rowData.sourceType);
        data.putInt("package_version", activity.rowData.packageVersion);
        data.putString("name", activity.rowData.name);
        data.putDouble("duration", activity.playbackEngine.trackPlayer.durationSec);
        data.putDouble("score", activity.rowData.score);
        if (activity.rowData.sourceType != NoteBarUtils.SourceType.MIDI.value) {
            float startKey = activity.trackPlayer.keyLow;
            // A keyLow of exactly 100000.0f is sent as 0; other values are truncated toward zero,
            // for example 60.7 becomes 60.
            data.putInt("start_key", (int) (startKey != 100000.0f ? startKey : 0.0f));
            data.putInt("end_key", (int) activity.trackPlayer.keyHigh);
        }
        event.putMap("data", data);
        ((MainApplication) activity.getApplicationContext()).sendSaveRecorded(event);
        activity.hasSaved = true;
    }

    /**
     * Same payload as saveRecorded plus "assignment_id", sent through sendSubmitRecorded; it also
     * sets hasSaved.
     */
    static void submitRecorded(PlaybackActivity activity) {
        NoteUtil.jitterDelayMs("saveRecorded3", "called filename:" + activity.rowData.filePath);
        WritableMap event = Arguments.createMap();
        event.putInt("type", PlaybackConstants.ResultType.RECORD.value);
        WritableMap data = Arguments.createMap();
        data.putString("uid", activity.rowData.uid);
        data.putString("recorded_childFilePath", activity.rowData.filePath);
        data.putInt("question_type", activity.rowData.questionType);
        data.putString("lesson_id", activity.rowData.lessonId);
        data.putString("create_time", activity.rowData.createTime);
        data.putString("package_id", activity.rowData.packageId);
        data.putString("tutor_id", activity.rowData.tutorId);
        data.putInt("ordering", activity.rowData.ordering);
        data.putInt("day", activity.rowData.day);
        data.putInt("reset", activity.rowData.reset);
        data.putInt("source_type", activity.rowData.sourceType);
        data.putInt("package_version", activity.rowData.packageVersion);
        data.putString("name", activity.rowData.name);
        data.putDouble("duration", activity.playbackEngine.trackPlayer.durationSec);
        data.putDouble("score", activity.rowData.score);
        data.putString("assignment_id", activity.rowData.assignmentId);
        if (activity.rowData.sourceType != NoteBarUtils.SourceType.MIDI.value) {
            float startKey = activity.trackPlayer.keyLow;
            // Same rule as in saveRecorded, written with the test reversed: 100000.0f becomes 0,
            // and anything else is truncated.
            data.putInt("start_key", (int) (startKey == 100000.0f ? 0.0f : startKey));
            data.putInt("end_key", (int) activity.trackPlayer.keyHigh);
        }
        event.putMap("data", data);
        ((MainApplication) activity.getApplicationContext()).sendSubmitRecorded(event);
        activity.hasSaved = true;
    }

    /**
     * Only the flag changes here; button alpha and clickability follow it the next time
     * updateButtons, onClear or onResult runs.
     */
    static void setSaveMode(PlaybackActivity activity) {
        activity.isSaveMode = true;
    }
}
