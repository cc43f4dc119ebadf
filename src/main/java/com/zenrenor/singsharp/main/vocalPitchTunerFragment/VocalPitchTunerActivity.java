/*
 * Runs a live vocal pitch tuner: once the RECORD_AUDIO permission is held, it starts a
 * RecordAudioTask, receives pitch readings through onAnalysisUpdate, maps each one to an angle
 * between 270 and 450 degrees, and rotates several dial images and note labels toward that angle
 * with 30 ms rotation animations. The lifecycle drives a small stage machine. onCreate sets
 * PREPARING, onResume calls beginTuning, which sets READY and starts recording, and onPause sets
 * STOP. The fields targetAngle, centerAngle and currentAngle hold the start angles of the next
 * animations and are updated only when an animation starts. Dial geometry is recomputed in
 * onWindowFocusChanged from the measured dial frame. Helper calls go through invokeHelper, which
 * looks up static methods by reflection and caches them.
 */
package com.zenrenor.singsharp.main.vocalPitchTunerFragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.zenrenor.singsharp.MainApplication;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import common.RecordingCallback;

import java.lang.reflect.Method;
import java.util.Locale;

import o.AppUtils;
import o.CipherPairState;
import o.LaunchOptions;
import o.NoteUtil;
import o.PlaybackConstants;
import o.ReflectionCache;

// Checks the RECORD_AUDIO permission and requests it when missing.
public class VocalPitchTunerActivity extends FragmentActivity implements RecordingCallback {
    /**
     * Inputs to decodeString. Each table character and the key are passed through a reflected
     * helper before use, and the key's converted value serves as the row width of the table.
     */
    private static char cipherKey = '\u28c0';
    private static char[] cipherTable = {};

    /**
     * setupViews first fills these from the real display metrics, and computeScale reads them
     * there. onWindowFocusChanged later overwrites them with the dial frame's size, with 300 px
     * taken off the height.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Taken from the real display metrics in setupViews. computeScale divides pixel sizes by it to
     * work in dp.
     */
    private float density;//scale ratio
    /**
     * Written only by setStage, and only with one of the three TunerStage values it handles.
     */
    private int stage = PlaybackConstants.TunerStage.PREPARING.value;
    /**
     * This counter and resumeCount are incremented in onCreate and onResume and are read only by
     * buildDebugInfo.
     */
    private int createCount = 0;
    private int resumeCount = 0;
    private boolean destroyed;
    private ImageView dialFrame;
    private ImageView centerDialView;
    private TextView centerNoteLabel;
    //left view
    private ImageView leftDialView;
    private TextView leftNoteLabel;
    // top view
    ImageView topDialView;
    //right view
    private ImageView rightDialView;
    private TextView rightNoteLabel;
    //bottom view
    private ImageView dialBottomView;
    /**
     * Created each time recording starts and used to post PitchTicker. Set to null on stop, which
     * is what ends the ticker's self-rescheduling.
     */
    private Handler uiHandler;

    /**
     * Wall-clock seconds at onCreate.
     */
    private long startTimeSec = 0;

    private boolean stopped = false;
    /**
     * Parsed from the JSON string extra "data" in onCreate. onBackPressed reads showInterstitial
     * from it.
     */
    private LaunchOptions launchData;
    /**
     * Gates the layout work in onWindowFocusChanged. It becomes true only after super.onResume, or
     * in onRestart, and false in onPause and onStop.
     */
    private boolean resumed;
    private final VocalPitchTunerActivity self = this;

    //scale
    private final float sweepLimit = 1000.0f;
    private float accessScale;
    /**
     * Fraction of the bottom dial's height at which the centre line falls. The bottom dial's top
     * margin is the rounded centre line, so this is only the rounding residue (for example 0.4 /
     * 426 ≈ 0.001), placing the pivot at the dial's top edge.
     */
    private float dialPivotY;
    /**
     * Fraction of the top dial's height at which the centre line falls. The top margin is computed
     * as the centre line minus the dial height, so the value comes out close to 1.0, the dial's
     * bottom edge. It is used as the pivot of the top dial in updateNote.
     */
    private float noteTextPivotY;
    /**
     * X pivot, as a fraction of label width, used by every note-label rotation. See
     * onWindowFocusChanged for how its final value is derived.
     */
    private float noteTextPivotX;
    private float noteScaleX;

    // rotation the dials were last animated to
    private float targetAngle = 0.0f;
    /**
     * Start angle of the next left-dial rotation, set when that rotation begins. setNoteAngle
     * compares new angles against it to decide whether the left group moves.
     */
    float centerAngle = 0.0f;
    /**
     * Start angle of the next right and bottom dial rotation, set when that rotation begins.
     * setNoteAngle compares new angles against it to decide whether the right group moves.
     */
    private float currentAngle = 0.0f;
    private float lastPitch;
    private float lastAngle;

    /**
     * Tracks the bar layout's toggle state. It starts false after setupViews' initial offset, and
     * each bar2Radio click flips it.
     */
    boolean dialOpen = false;

    private final int dialSteps = 30;
    /**
     * Becomes true once PitchTicker has faded the centre dial after a silence. Every accepted
     * pitch resets it, so the fade runs once per silence instead of every second.
     */
    private boolean tuningDone = false;
    // recordTask parameters
    private RecordAudioTask recordTask;
    /**
     * Copied from the task when one is created in toggleRecording. The value stays -1 until the
     * first recording start.
     */
    private int sampleRate = -1;
    private int channelCount = -1;
    /**
     * Set true just before the task executes and false before it is stopped.
     */
    private volatile boolean recording = false;

    private TextView pitchStatusText;
    private PitchTicker pitchTicker;
    /**
     * Milliseconds of the last accepted pitch. Zero means no pitch has arrived yet, and
     * PitchTicker never fades in that case.
     */
    private long lastUpdateTime = 0;

    /**
     * Native entry point. toggleRecording calls it once per recording start, before the task
     * executes, with a fresh random key, the string produced by decodeString, and the task's
     * sample rate and channel config.
     */
    public native void ubivle(String key, String name, int sampleRate, int channelCount);

    /**
     * Native call made at the start of beginTuning. If the native library is not loaded, it throws
     * UnsatisfiedLinkError, which beginTuning catches.
     */
    public native void hellologvocalpitch(String msg);

    public VocalPitchTunerActivity() {
    }

    /**
     * Sizes the dial frame and positions every dial and label relative to it, using measured view
     * sizes. That is why this runs only while resumed. The frame's aspect is compared with the
     * reference ratio 0.7137931 to choose width-bound or height-bound fitting, and scaleX converts
     * the 828-unit reference width to pixels.
     */
    @Override
    public void onWindowFocusChanged(boolean hasfocus) {

        if (!resumed) return;
        float left = dialFrame.getX();
        float top = dialFrame.getY();
        float right = left + dialFrame.getWidth();
        float bot = top + dialFrame.getHeight();

        screenWidth = dialFrame.getWidth();
        screenHeight = dialFrame.getHeight();
        // 300 px is reserved. The frame and the centre line are each pushed down 150 px below,
        // which keeps them centred in the reduced height.
        screenHeight = screenHeight - 300;
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Example: a 1080x1920 frame gives height 1620 and ratio 0.667, and 0.7138 / 0.667 = 1.07
        // > 1 takes the width-bound branch: width 1080, height round(1080 / 0.7138) = 1513, scaleX
        // = 1080 / 828 ≈ 1.304. If the ratios are exactly equal, neither branch runs and scaleX
        // stays 1.
        float ratio = (float) screenWidth / screenHeight;
        float dialRatioFrameHeight = 0.7137931f;
        float scaleX = 1;
        if (dialRatioFrameHeight / ratio > 1) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialFrame.getLayoutParams();
            params.topMargin = 150;
            params.width = Math.round((float) screenWidth);
            params.height = Math.round(screenWidth / dialRatioFrameHeight);
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            dialFrame.setLayoutParams(params);
            dialFrame.setScaleType(ImageView.ScaleType.FIT_CENTER);
            scaleX = screenWidth / 828.0f;
        }
        else if (dialRatioFrameHeight / ratio < 1) {
            // Height-bound case: the frame takes the full reduced height, its width follows the
            // reference ratio, and CENTER_CROP fills that box.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialFrame.getLayoutParams();
            params.topMargin = 150;
            params.width = Math.round(screenHeight * dialRatioFrameHeight);
            params.height = Math.round((float) screenHeight);
            params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            dialFrame.setLayoutParams(params);
            dialFrame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            scaleX = (screenHeight * dialRatioFrameHeight) / 828.0f;
        }

        // With scaleX 1.304, outPadding is about 49.6 px. This is the x position, from the
        // container's left edge, that every dial pivots around.
        float outPadding = 38.0f * scaleX;
        float displayDensity = getResources().getDisplayMetrics().density;
        // The centre bar is 900 by 6 reference units. Its top margin centres it in the reduced
        // height plus the 150 px offset: with height 1620 and bar height 8, that is 810 - 4 + 150
        // = 956.
        int centerWidth = Math.round(900f * scaleX);
        int centerHeight = Math.round(6f * scaleX);
        int centerRightMagrin = Math.round((float) screenWidth - (float) centerWidth - outPadding);
        int centerTopMargin = Math.round(screenHeight / 2f - centerHeight / 2f + 150f);

        centerDialView.getWidth();
        centerDialView.getHeight();

        // The centre, left and right dials share one params object, so they overlay exactly. Their
        // rotations all use a pivot at the left edge and half height, which sits at x = outPadding
        // on the centre line.
        FrameLayout.LayoutParams centerlayoutParams = new FrameLayout.LayoutParams(centerWidth, centerHeight);
        centerlayoutParams.setMargins(Math.round(outPadding), centerTopMargin, Math.round((float) centerRightMagrin), 0);
        centerDialView.setLayoutParams(centerlayoutParams);
        leftDialView.setLayoutParams(centerlayoutParams);
        leftDialView.setVisibility(View.VISIBLE);
        rightDialView.setLayoutParams(centerlayoutParams);

        // Half-disc dials are 852 by 426 reference units. At scaleX 1.304 that is 1111 by 556 px.
        float dialWidth = 852.0f * scaleX;
        float dialHeight = scaleX * 426.0f;
        int rightWidth = Math.round(dialWidth);
        int rightHeight = Math.round(dialHeight);

        // A left margin of -width/2 + outPadding puts the dial's horizontal centre on the pivot
        // point. With a 1111 px dial and 49.6 px padding, that is round(-555.5 + 49.6) = -506.
        int rightLeftMargin = (int) Math.round(-rightWidth / 2d + outPadding);

        // The bottom dial's top edge is placed on the centre line, so it hangs below the bar.
        float centerLineY = centerTopMargin + centerHeight / 2f;
        int rightTopMargin = Math.round(centerLineY);
        FrameLayout.LayoutParams rightlayoutParams = new FrameLayout.LayoutParams(rightWidth, rightHeight);
        rightlayoutParams.setMargins(rightLeftMargin, rightTopMargin, 0, 0);
        dialBottomView.setLayoutParams(rightlayoutParams);
        accessScale = outPadding / rightWidth;
        dialPivotY = (centerLineY - rightTopMargin) / rightHeight;

        // The top dial uses the same size and horizontal placement, but its bottom edge sits on
        // the centre line so it rises above the bar.
        int topWidth = Math.round(dialWidth);
        int topHeight = Math.round(dialHeight);
        int topleftMargin = (int) Math.round(-topWidth / 2d + outPadding);
        int toptopMargin = Math.round(centerTopMargin - topHeight + centerHeight / 2f);
        FrameLayout.LayoutParams toplayoutParams = new FrameLayout.LayoutParams(topWidth, topHeight);
        toplayoutParams.setMargins(topleftMargin, toptopMargin, 0, 0);
        topDialView.setLayoutParams(toplayoutParams);
        noteScaleX = outPadding / screenWidth * topWidth;
        noteTextPivotY = (centerLineY - toptopMargin) / topHeight;

        centerDialView.getWidth();
        centerDialView.getHeight();

        // These are the labels' current measured sizes, which is why the method waits for window
        // focus. An unmeasured label would give zero here, and the pivot division below would then
        // not be finite.
        int labelWidth = centerNoteLabel.getWidth();
        int labelHeight = centerNoteLabel.getHeight();

        // The label sits 60% of the bar's length to the right of the pivot point. All three labels
        // share these params.
        float labelOffset = centerWidth * 0.6f;
        int rightLabelLeftMargin = Math.round(screenWidth - outPadding - labelWidth / 2f - labelOffset);
        int labelTopMargin = Math.round(screenHeight / 2f - labelHeight / 2f + 150f);

        FrameLayout.LayoutParams labellayoutParams = new FrameLayout.LayoutParams(labelWidth, labelHeight);
        float labelLeft = labelOffset + outPadding;
        labellayoutParams.setMargins(Math.round(labelLeft), labelTopMargin, 0, 0);
        centerNoteLabel.setLayoutParams(labellayoutParams);
        leftNoteLabel.setLayoutParams(labellayoutParams);
        rightNoteLabel.setLayoutParams(labellayoutParams);
        // This first value depends on rightLabelLeftMargin. It is only logged and is replaced on
        // the next line.
        noteTextPivotX = (screenWidth - outPadding - rightLabelLeftMargin) / (float) labelWidth;
        debugLog("Vocal", "noteTextPivotX:" + noteTextPivotX);
        // The pivot in pixels is labelWidth/2 - labelLeft, relative to the label, so the label
        // swings around a point near the dial pivot. Example: labelWidth 200 and labelLeft 500
        // give -(500 - 100) / 200 = -2.0.
        noteTextPivotX = -(labelLeft - labelWidth / 2f) / labelWidth;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 12992 is the request code used by requestPermission. On a grant, only a log is written,
        // and tuning starts from the next onResume, which checks the permission again.
        if (requestCode == 12992) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // RECORD_AUDIO permission has been granted
                debugLog("VocalPitchTuner onRPResult", "requestCode:" + requestCode);


            } else {
                debugLog("onRequestPermissionsResult", "2");
                // On denial, a dialog offers the app's system settings page or leaving the screen.
                // The settings page is opened with request code 1, which onActivityResult handles.
                AppUtils.showDialogRes(this, -1, R.string.insufficient_permissions, false,
                        R.string.iUnderstand, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, 1);
                            }
                        },
                        R.string.menuCancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        });
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the settings page: if the permission is still missing, it is requested again,
        // which can lead back to the denial dialog.
        if (requestCode == 1) {
            if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                requestPermission(Manifest.permission.RECORD_AUDIO);
            }
        }
    }

    /**
     * A single-permission request whose result arrives in onRequestPermissionsResult under code
     * 12992.
     */
    public final void requestPermission(String requestPermission) {
        ActivityCompat.requestPermissions(this, new String[]{requestPermission}, 12992);
    }

    public final boolean hasPermission(String hasPermission) {
        return ContextCompat.checkSelfPermission(this, hasPermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the smaller of the screen's dp height over 736 and dp width over 414, capped at 1.5.
     * Example: 1080x2340 px at density 2.75 is about 393x851 dp, giving 0.949 and 1.156, so the
     * result is 0.949. It reads screenWidth and screenHeight, which setupViews has just filled
     * from the display metrics.
     */
    private float computeScale() {
        float height = screenHeight / density;
        float width = screenWidth / density;

        float HeightScale = height / 736.0f;
        float WidthScale = width / 414.0f;

        // Taking the smaller factor keeps scaled content within both dimensions.
        float ret = (HeightScale < WidthScale) ? HeightScale : WidthScale;

        if (ret > 1.5f)
            ret = 1.5f;

        return ret;
    }

    /**
     * onCreate Event, parameter may be null;
     *
     * @param savedInstanceState bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        startTimeSec = System.currentTimeMillis() / 1000;
        //Load translations

        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // The language comes from the "UserPrefernces" preferences and defaults to an empty
        // string. The reflected helper turns it into the Locale applied here. This happens before
        // setContentView, so the inflated layout picks up the updated configuration.
        String language = "";
        SharedPreferences settings = getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (settings != null) {
            language = settings.getString("interfaceLanguage", "");
        }

        conf.setLocale((Locale) invokeHelper(-1923128338, "performOnCurrentTab", new Class[]{String.class}, language));

        res.updateConfiguration(conf, dm);

        // Volume control
        this.setVolumeControlStream(3);
        createCount++;

        // The permission request is deferred by 100 ms on the main thread and made only if the
        // permission is still missing at that point.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    requestPermission(Manifest.permission.RECORD_AUDIO);
                }
            }
        }, 100);


        Intent intent = getIntent();

        // Gson parses the "data" extra into LaunchOptions.
        launchData = new Gson().fromJson(intent.getStringExtra("data"), LaunchOptions.class);

        resumed = false;


        // setupViews looks up views, so it must follow setContentView. PREPARING then stops any
        // recording and parks the dials, hidden, at their end angles.
        setContentView(R.layout.vocal_tuner_gallery);
        setupViews();

        setStage(PlaybackConstants.TunerStage.PREPARING.value);

    }

    /**
     * Looks up the tuner views, scales their text sizes and bar dimensions by computeScale, and
     * wires the bar's click handlers. Screen size here is the real display size, including system
     * bars.
     */
    private void setupViews() {
        final DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        // pitchStatusText and desc_title refer to the same view.
        pitchStatusText = findViewById(R.id.currPitch);

        TextView desc_title = findViewById(R.id.currPitch);
        float scale = computeScale();
        // Each label's text size is set through the reflected helper, with 24 (or 12 for the music
        // button) multiplied by the screen scale.
        invokeHelper(380796771, "ato_", new Class[]{TextView.class, float.class}, desc_title, scale * 24);
        TextView desc_text = findViewById(R.id.tuningPageCenterLabel);
        float scale2 = computeScale();
        invokeHelper(380796771, "ato_", new Class[]{TextView.class, float.class}, desc_text, scale2 * 24);

        TextView songname = findViewById(R.id.tuningPageLeftLabel);
        float scale3 = computeScale();
        invokeHelper(380796771, "ato_", new Class[]{TextView.class, float.class}, songname, scale3 * 24);

        TextView rightLabel = findViewById(R.id.tuningPageRightLabel);
        float scale4 = computeScale();
        invokeHelper(380796771, "ato_", new Class[]{TextView.class, float.class}, rightLabel, scale4 * 24);

        TextView settingBtn = findViewById(R.id.tuningPageRightMusic);
        float scale5 = computeScale();
        invokeHelper(380796771, "ato_", new Class[]{TextView.class, float.class}, settingBtn, scale5 * 12f);


        dialFrame = findViewById(R.id.tunincPageDialFrame);

        centerDialView = findViewById(R.id.tuningPageCenterDial);
        centerNoteLabel = findViewById(R.id.tuningPageCenterLabel);

        //left view
        leftDialView = findViewById(R.id.tuningPageLeftDial);
        leftNoteLabel = findViewById(R.id.tuningPageLeftLabel);
        // top view
        topDialView = findViewById(R.id.tuningPageTopDial);
        //right view
        rightDialView = findViewById(R.id.tuningPageRightDial);
        rightNoteLabel = findViewById(R.id.tuningPageRightLabel);
        //bottom view
        dialBottomView = findViewById(R.id.tuningPageBottomDial);

        // The reflected helper returns layout params for each bar view from the view, an integer,
        // a ratio and scale × density. The result is applied as returned.
        View ashView = findViewById(R.id.bar2);
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, ashView, 60, 1.14f, computeScale() * density);
        ashView.setLayoutParams(params);

        View ashlinear = findViewById(R.id.bar2Linear);
        ViewGroup.LayoutParams params1 = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, ashlinear, 60, 1.14f, computeScale() * density);
        ashlinear.setLayoutParams(params1);

        View radio = findViewById(R.id.bar2Radio);
        ViewGroup.LayoutParams params2 = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, radio, 60, 1.14f, computeScale() * density);
        radio.setLayoutParams(params2);

        // Tapping the bar runs the same path as the back key, including the interstitial event.
        findViewById(R.id.bar2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        View layout = findViewById(R.id.linearLayout);
        // The bar layout starts pushed down by scale × 52.63 dp, applied instantly with zero
        // duration. This matches dialOpen being false.
        float translationY = Math.round(computeScale() * 52.631577f * this.density);
        layout.animate().translationY(translationY).setDuration(0).start();
        dialOpen = false;

        findViewById(R.id.bar2Radio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                View barlayout = (LinearLayout) findViewById(R.id.linearLayout);
                // The target is chosen from the old state before flipping it. From the initial
                // false state, the first tap slides the bar to 0, fully shown, and the next tap
                // slides it down by half its height.
                barlayout.animate().translationY(dialOpen ? barlayout.getHeight() / (float) 2 : 0f).setDuration(300).start();
                dialOpen ^= true;
            }
        });

        View warningTextView = findViewById(R.id.warning);
        ViewGroup.LayoutParams sw = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, warningTextView, 80, 1.3125f, computeScale() * density);
        warningTextView.setLayoutParams(sw);

        View title = findViewById(R.id.warning_top);
        ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, title, 80, 1.3125f, computeScale() * density);
        title.setLayoutParams(layoutParams);

        View findWidth = findViewById(R.id.bar2Center);
        ViewGroup.LayoutParams upDate = (ViewGroup.LayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, findWidth, 80, 0.61627907f, computeScale() * density);
        findWidth.setLayoutParams(upDate);

        // The same bar2Center view is sized again here. The second params object also gets 25 dp
        // top and right margins, and this one is applied last.
        View updateHeight = findViewById(R.id.bar2Center);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) invokeHelper(-1296225332, "atq_",
                new Class[]{View.class, int.class, float.class, float.class}, updateHeight, 80, 0.61627907f, computeScale() * density);
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, Math.round(metrics.density * 25.0f), Math.round(metrics.density * 25.0f), marginLayoutParams.bottomMargin);
        findViewById(R.id.bar2Center).setLayoutParams(marginLayoutParams);

    }


    @Override
    public void onDestroy() {
        // Recording stops before super.onDestroy, so the task is stopped while the views it feeds
        // still exist.
        destroyed = true;

        toggleRecording(false);

        super.onDestroy();
    }

    @Override
    public void onPause() {
        debugLog("VocalPitchTunerActivity", "onPause");
        super.onPause();
        resumed = false;
        // Sets a fade transition for leaving. The STOP stage then hides the warnings and stops
        // recording.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setStage(PlaybackConstants.TunerStage.STOP.value);
    }

    @Override
    public void onStop() {
        debugLog("VocalPitchTunerActivity", "onPause");
        super.onStop();
        // This stops recording again after onPause. The second call finds recordTask null and only
        // resets the views.
        stopped = true;
        toggleRecording(false);
        resumed = false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        resumed = true;

        debugLog("VocalPitchTunerActivity", "onRestart");
    }

    /**
     * beginTuning runs only if the permission is granted, and before super.onResume. resumed
     * becomes true afterwards, so onWindowFocusChanged lays out only after this point.
     */
    @Override
    public void onResume() {
        debugLog("VocalPitchTunerActivity", "onResume");
        this.resumeCount++;
        this.stopped = false;
        boolean hasPermission = hasPermission(Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            beginTuning();
        }
        super.onResume();
        resumed = true;
    }

    /**
     * Moves to READY, which starts recording, but only if the native probe call succeeds. If the
     * native library is missing, the stage stays where it was and a dialog appears instead.
     */
    public final void beginTuning() {

        try {
            debugLog("VocalPitchTunerActivity", "callbefore checkAccess");
            hellologvocalpitch("hellologvocalpitch");
            debugLog("VocalPitchTunerActivity", "callafter checkAccess");

            setStage(PlaybackConstants.TunerStage.READY.value);
        } catch (UnsatisfiedLinkError ex) {
            // The libraries are reloaded once right away. The dialog's button reloads them again
            // and retries beginTuning, so a success there starts recording.
            debugLog("VocalPitchTunerActivity", "crash by UnsatisfiedLinkError");
            MainApplication app = ((MainApplication) this.getApplication());
            MainApplication.loadNativeLibraries();
            AppUtils.showDialogRes(this,
                    R.string.audioErrorTitle, R.string.restartErrorMessage, false,
                    R.string.menuReportBug, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MainApplication.loadNativeLibraries();
                            beginTuning();
                        }
                    },
                    -1, null
            );
            debugLog("VocalPitchTunerActivity", "crash by UnsatisfiedLinkError success");

        }
    }

    @Override
    public void onBackPressed() {
        // When the launch options ask for an interstitial, a map with interstitial=true is sent
        // through MainApplication before the activity finishes.
        if (launchData.showInterstitial) {
            WritableMap onBackPressed = Arguments.createMap();
            onBackPressed.putBoolean("interstitial", true);
            ((MainApplication) getApplicationContext()).sendEvent(onBackPressed);
        }
        super.onBackPressed();
    }
    //region biz

    private String buildDebugInfo() {
        // Builds a diagnostic string from memory figures in MiB (1048576 bytes), launch and resume
        // counts, and the task's state. The parts are joined without separators. Any exception is
        // returned as text rather than thrown.
        try {
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory() / 1048576L;
            long totalMemory = runtime.totalMemory() / 1048576L;
            long freeMemory = runtime.freeMemory() / 1048576L;
            long usedMemInMB = maxMemory - (totalMemory - freeMemory);
            String memInfo = usedMemInMB + "/" + maxMemory + "";

            long allocatedMemory = Debug.getNativeHeapSize();
            long nativeFreeSize = Debug.getNativeHeapFreeSize();
            long nativeAllocatedSize = Debug.getNativeHeapAllocatedSize();

            String nativeInfo = nativeFreeSize / 1048576L + "/" + nativeAllocatedSize / 1048576L + "";

            // Status code -1 means no task. Otherwise FINISHED maps to 1, PENDING to 2, RUNNING to
            // 3, and anything else to 4.
            int status = -1;
            int sampleRate = -1;
            int channelCount = -1;
            if (this.recordTask != null) {
                sampleRate = this.recordTask.sampleRate;
                channelCount = this.recordTask.channelConfig;

                if (this.recordTask.getStatus() == AsyncTask.Status.FINISHED) {
                    status = 1;
                } else if (this.recordTask.getStatus() == AsyncTask.Status.PENDING) {
                    status = 2;
                } else if (this.recordTask.getStatus() == AsyncTask.Status.RUNNING) {
                    status = 3;
                } else {
                    status = 4;
                }
            }

            return "" + createCount + "" + resumeCount + "" + nativeInfo + "" + memInfo + ""
                    + (this.recordTask == null) + "" + status + "" + sampleRate + "" + channelCount;
        } catch (Exception ex) {
            return "exception:" + ex.toString();
        }
    }

    /**
     * With true, this makes sure an unexecuted task exists and executes it. With false, it stops
     * and drops the task, hides the centre readout and cancels the ticker. Calls in either
     * direction may repeat.
     */
    private void toggleRecording(boolean isRecording) {
        if (isRecording) {
            // A FINISHED AsyncTask cannot be executed again, so it is stopped and discarded before
            // a fresh task is created.
            if (recordTask != null && recordTask.getStatus() == AsyncTask.Status.FINISHED) {
                recordTask.stopRecording(false);
                recordTask = null;
            }
            if (recordTask == null) {
                MainApplication nSession = (MainApplication) this.getApplication();
                recordTask = new RecordAudioTask(this, null, PlaybackConstants.ExerciseMode.VOCAL_TUNER.value, PlaybackConstants.PhonationType.DEFAULT.value);
                sampleRate = recordTask.sampleRate;
                channelCount = recordTask.channelConfig;
            }

            // Only a PENDING task is executed. Calling start while a task is already RUNNING
            // therefore neither re-executes it nor posts a second ticker.
            if (recordTask.getStatus() == AsyncTask.Status.PENDING) {
                debugLog("VocalRangeActivity", "start new raTask");
                MainApplication app = ((MainApplication) this.getApplicationContext());
                // The debug string is stored on the application before the native call and the
                // task start.
                MainApplication.setDebugInfo(this.buildDebugInfo());

                String sessionKey = NoteUtil.randomString();
                Object[] decoded = new Object[1];
                decodeString(new char[]{}, (byte) 56, 26, decoded);
                // The native setup gets a new random key on every start, plus the task's audio
                // format. It runs before execute.
                ubivle(sessionKey, ((String) decoded[0]).intern(), recordTask.sampleRate, recordTask.channelConfig);
                recording = true;
                recordTask.execute();
                pitchStatusText.setVisibility(View.VISIBLE);

                pitchTicker = new PitchTicker();
                uiHandler = new Handler();
                // The first tick comes after one second. PitchTicker then reposts itself every
                // second while uiHandler is non-null.
                uiHandler.postDelayed(pitchTicker, 1000);
            }
        } else {
            debugLog("VocalRangeActivity", "stop raTask");

            if (recordTask != null) {
                recording = false;
                recordTask.stopRecording(true);
                recordTask = null;
            }
            // Alpha is set to 0 on the view itself. animateDial checks for this and restores alpha
            // 1 when the next pitch arrives.
            centerDialView.setAlpha(0F);
            centerNoteLabel.setAlpha(0F);
            pitchStatusText.setVisibility(View.INVISIBLE);
            pitchStatusText.setText("");

            // Both the ticker and any other pending messages are removed, and then the handler is
            // dropped. A tick already queued elsewhere would find uiHandler null and stop
            // rescheduling.
            if (null != uiHandler) {
                if (pitchTicker != null) {
                    uiHandler.removeCallbacks(pitchTicker);
                }
                uiHandler.removeCallbacksAndMessages(null);
            }
            pitchTicker = null;
            uiHandler = null;
        }
    }

    /**
     * A once-per-second watchdog on the main thread that fades the centre dial and label when
     * pitch updates stop.
     */
    protected final class PitchTicker implements Runnable {
        private VocalPitchTunerActivity activity = VocalPitchTunerActivity.this;

        @Override
        public void run() {
            debugLog("DimNotePointer", "" + (System.currentTimeMillis() - activity.lastUpdateTime));
            // Fades only after at least one pitch has arrived, more than sweepLimit (1000 ms) has
            // passed since the last one, and no fade has yet happened for this silence. Example: a
            // last pitch at 5000 ms and a tick at 6200 ms gives 1200 > 1000, so the fade runs.
            if (activity.lastUpdateTime > 0 && System.currentTimeMillis() - activity.lastUpdateTime > activity.sweepLimit && !activity.tuningDone)
            {
                activity.centerDialView.clearAnimation();
                activity.centerNoteLabel.clearAnimation();

                Animation a = new AlphaAnimation(1.00f, 0);
                a.setInterpolator(new AccelerateInterpolator());
                a.setDuration(300);
                // fillAfter keeps the faded look after the 300 ms animation. animateDial's
                // clearAnimation removes it.
                a.setFillAfter(true);

                activity.centerDialView.startAnimation(a);
                activity.centerNoteLabel.startAnimation(a);

                // ARGB white with alpha 0x50 dims the readout. Setting the text again as a plain
                // String drops the white span that setNoteAngle applied, so the dim colour shows
                // through.
                activity.pitchStatusText.setTextColor(0x50FFFFFF);
                activity.pitchStatusText.setText(activity.pitchStatusText.getText().toString());

                activity.tuningDone = true;
            }

            // Reposting happens only while the handler still exists, so toggleRecording(false)
            // ends the loop.
            if (activity.uiHandler != null) {
                activity.uiHandler.postDelayed(activity.pitchTicker, 1000);
            }
        }
    }

    @Override
    public final void onAnalysisUpdate(Float pitch, Float secondValue, Float thirdValue, Float fourthValue) {
        // Readings are ignored when there is no task or when the pitch is negative. A null pitch
        // would fail on unboxing here.
        if (recordTask != null && !(pitch < 0)) {
            float noteIndex = NoteUtil.hzToNote(pitch);
            // Only note values above 1 count as sung. These hide the READY warnings, refresh the
            // silence timestamp and move the dials.
            if (noteIndex > 1) {
                if (findViewById(R.id.warning_top).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.warning_top).clearAnimation();
                    findViewById(R.id.warning_top).setVisibility(View.INVISIBLE);
                }
                if (findViewById(R.id.warning).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.warning).clearAnimation();
                    findViewById(R.id.warning).setVisibility(View.INVISIBLE);
                }
                debugLog("DimNotePointer", "set last:" + lastUpdateTime);
                lastUpdateTime = System.currentTimeMillis();
                tuningDone = false;

                String value = String.format("", pitch);
                pitchStatusText.setText(value + "");

                // The note value is shifted down by 24 before setNoteAngle maps it to degrees.
                setNoteAngle(noteIndex - 24);
            }
        }
    }

    @Override
    public final void onRecordingCancelled() {
    }

    // Rotates the left dial, its label and the top dial to the given angle.
    public void updateNote(final float minAngle, final float minNoteIndex, final boolean silent) {
        // Moves the left group (the left dial, its label and the top dial) from its previous angle
        // to minAngle. With silent true, the three views are hidden and stay hidden after the
        // animation. A minNoteIndex of 100 also hides the label.
        VocalPitchTunerActivity activity = this;

        if (silent) {
            activity.leftDialView.setAlpha(0F);
            activity.leftNoteLabel.setAlpha(0F);
            activity.topDialView.setAlpha(0F);
        }
        if (minNoteIndex == 100) {
            activity.leftNoteLabel.setAlpha(0F);
        }
        // Angles are negated, so larger values turn the views counter-clockwise. The pivot is the
        // left edge at half height, the shared point at x = outPadding.
        float beginAngle = -activity.centerAngle;
        float endAngle = -minAngle;
        final RotateAnimation animLeftRotate = new RotateAnimation(beginAngle, endAngle,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
        animLeftRotate.setDuration(30);
        animLeftRotate.setFillAfter(true);
        animLeftRotate.setInterpolator(activity, android.R.anim.linear_interpolator);
        activity.leftDialView.startAnimation(animLeftRotate);

        // The listener is set after startAnimation but still receives onAnimationStart, because
        // the animation begins on the next drawn frame. That is when centerAngle takes the new
        // value.
        animLeftRotate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
                activity.centerAngle = minAngle;
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // Alpha is restored only for non-silent moves, so a silent park keeps the views
                // hidden.
                if (!silent) {
                    if (activity.leftDialView.getAlpha() != 1) {
                        activity.leftDialView.setAlpha(1F);
                    }
                    if (activity.topDialView.getAlpha() != 1) {
                        activity.topDialView.setAlpha(1F);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });

        // The label's rotation starts from the centre dial's angle, targetAngle, rather than from
        // centerAngle. It swings around the shared pivot given by noteTextPivotX.
        Animation leftLabelAnim = new RotateAnimation(
                -activity.targetAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                activity.noteTextPivotX,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        leftLabelAnim.setDuration(30);
        leftLabelAnim.setFillAfter(true);
        leftLabelAnim.setInterpolator(activity, android.R.anim.linear_interpolator);
        leftLabelAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                if (!silent) {
                    if (activity.leftNoteLabel.getAlpha() != 1) {
                        activity.leftNoteLabel.setAlpha(1);
                    }
                    // The label's text changes only when its rotation ends, and only for
                    // non-silent moves.
                    String value = NoteUtil.noteNameOf(minNoteIndex);
                    activity.leftNoteLabel.setText(value);
                }
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }
        });
        activity.leftNoteLabel.startAnimation(leftLabelAnim);

        // The top dial pivots at its horizontal centre and at noteTextPivotY, which is near its
        // bottom edge on the centre line. This keeps it aligned with the other dials.
        Animation centerAnim = new RotateAnimation(
                -activity.centerAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                activity.noteTextPivotY
        );
        centerAnim.setDuration(30);
        centerAnim.setFillAfter(true);
        centerAnim.setInterpolator(activity, android.R.anim.linear_interpolator);
        activity.topDialView.startAnimation(centerAnim);
    }

    /**
     * Rotates the centre dial and its label to the given angle and shows the note name for
     * minNoteIndex once the rotation ends. Both views are first restored from any fade or zero
     * alpha.
     */
    private void animateDial(final float noteIndex, final float minNoteIndex) {
        VocalPitchTunerActivity activity = this;

        // clearAnimation drops the ticker's fill-after fade, and setAlpha undoes toggleRecording's
        // zero alpha.
        if (activity.centerDialView.getAlpha() != 1) {
            activity.centerDialView.clearAnimation();
            activity.centerDialView.setAlpha(1F);

        }

        if (activity.centerNoteLabel.getAlpha() != 1) {
            activity.centerNoteLabel.clearAnimation();
            activity.centerNoteLabel.setAlpha(1);
        }

        // animate center dial

        float startDegree = -activity.targetAngle;
        float endDegree = -noteIndex;
        // Rotation runs from the previous centre angle to the new one in 30 ms, around the
        // left-edge pivot.
        Animation a = new RotateAnimation(startDegree, endDegree,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        a.setDuration(30);
        a.setFillAfter(true);
        a.setInterpolator(this, android.R.anim.linear_interpolator);
        activity.centerDialView.startAnimation(a);

        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation a) {
                // targetAngle changes only once the dial starts drawing. The label animation below
                // therefore still reads the previous angle as its start.
                activity.targetAngle = noteIndex;
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // The name is derived from the note value, not the angle.
                String note = NoteUtil.noteNameOf(minNoteIndex);
                activity.centerNoteLabel.setText(note);
            }
        });


        // center label animation
        Animation a_ = new RotateAnimation(
                -activity.targetAngle,
                endDegree,
                Animation.RELATIVE_TO_SELF,
                activity.noteTextPivotX,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        a_.setDuration(30);
        a_.setFillAfter(true);
        a_.setInterpolator(this, android.R.anim.linear_interpolator);

        // The label uses the same start and end angles as the dial, but pivots around
        // noteTextPivotX.
        activity.centerNoteLabel.startAnimation(a_);
    }


    // Rotates the right dial, its label and the bottom dial to the given angle.
    private void toggleTuning(final float minAngle, final float minNoteIndex, final boolean flag) {
        // Mirrors updateNote for the right dial, its label and the bottom dial, with currentAngle
        // as the start angle. With flag true, all three are hidden and stay hidden. A minNoteIndex
        // of 0 hides just the label.
        VocalPitchTunerActivity activity = this;

        String str = "setMinAngle called: minAngle:" + minAngle + " minNoteIndex:" + minNoteIndex + "" + activity.currentAngle;
        debugLog("VoicalPitch", str);
        if ((flag)) {
            //hide bottom view
            activity.rightDialView.setAlpha(0f);
            activity.rightNoteLabel.setAlpha(0f);
            activity.dialBottomView.setAlpha(0f);
        }
        if (minNoteIndex == 0) {
            activity.rightNoteLabel.setAlpha(0f);
        }

        float beginAngle = -activity.currentAngle;
        float endAngle = -minAngle;

        // animate dial

        final RotateAnimation anim = new RotateAnimation(
                beginAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        anim.setDuration(30);
        anim.setFillAfter(true);
        anim.setInterpolator(this, android.R.anim.linear_interpolator);
        activity.rightDialView.startAnimation(anim);
        // currentAngle takes the new value when the dial starts drawing. The label and bottom
        // animations built below still start from the old value.
        anim.setAnimationListener(
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation a) {
                        activity.currentAngle = minAngle;
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        // Visibility is restored only for non-hidden moves.
                        if (!(flag)) {
                            if (activity.rightDialView.getAlpha() != 1) {
                                activity.rightDialView.setAlpha(1F);
                            }
                            if (activity.dialBottomView.getAlpha() != 1) {
                                activity.dialBottomView.setAlpha(1F);
                            }
                        }
                    }
                }
        );

        // animate label
        String str2 = "setMinAngle fromDegree:" + (-activity.currentAngle) + " toDegree" + endAngle;
        debugLog("VocalPitchTunerActivity", str2);

        // The label pivots around noteTextPivotX, the same point used by the other labels.
        Animation a_ = new RotateAnimation(
                -activity.currentAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                activity.noteTextPivotX,
                Animation.RELATIVE_TO_SELF,
                0.5f
        );
        a_.setDuration(30);
        a_.setFillAfter(true);
        a_.setInterpolator(this, android.R.anim.linear_interpolator);
        a_.setAnimationListener(
                new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation a) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation a) {
                    }

                    @Override
                    public void onAnimationEnd(Animation a) {
                        if (!(flag)) {
                            if (activity.rightNoteLabel.getAlpha() != 1) {
                                activity.rightNoteLabel.setAlpha(1);
                            }

                            // The label text updates only after a non-hidden move finishes.
                            String result = NoteUtil.noteNameOf(minNoteIndex);
                            activity.rightNoteLabel.setText(result);
                        }
                    }
                }

        );
        activity.rightNoteLabel.startAnimation(a_);

        // animate bottom dial

        Animation a_2 = new RotateAnimation(
                -activity.currentAngle,
                endAngle,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                activity.dialPivotY
        );
        // The bottom dial pivots at its centre and at dialPivotY, its top edge on the centre line.
        a_2.setDuration(30);
        a_2.setFillAfter(true);
        a_2.setInterpolator(this, android.R.anim.linear_interpolator);

        activity.dialBottomView.startAnimation(a_2);

    }

    /**
     * Applies one of three stages. Any other value is ignored and leaves this.stage unchanged.
     */
    private void setStage(int stage) {
        debugLog("VocalPitchTuner", "setStage:called:" + stage + "");
        if (stage == PlaybackConstants.TunerStage.PREPARING.value) {
            debugLog("VocalPitchTuner", "setStage:PREPARING");
            this.stage = stage;
            findViewById(R.id.warning).clearAnimation();
            findViewById(R.id.warning).setVisibility(View.INVISIBLE);
            findViewById(R.id.warning_top).clearAnimation();
            findViewById(R.id.warning_top).setVisibility(View.INVISIBLE);

            // PREPARING stops recording, then parks the left group at 270 and the right group at
            // 450 with the views hidden. centerAngle and currentAngle thus become 270 and 450 once
            // those animations start.
            toggleRecording(false);
            updateNote(270, 0, true);
            toggleTuning(450, 100, true);

        } else if (stage == PlaybackConstants.TunerStage.READY.value) {
            debugLog("VocalPitchTuner", "setStage:READY");

            this.stage = stage;
            // The warnings pulse until the first accepted pitch hides them: warning_top between
            // 0.2 and 1.0 alpha, warning between 0.7 and 0.2, each over 3 s, reversing, without
            // end.
            Animation anim = new AlphaAnimation(0.2f, 1.0f);
            anim.setDuration(3000);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setRepeatCount(Animation.INFINITE);
            findViewById(R.id.warning_top).setVisibility(View.VISIBLE);
            findViewById(R.id.warning_top).startAnimation(anim);

            Animation anim2 = new AlphaAnimation(0.7f, 0.2f);
            anim2.setDuration(3000);
            anim2.setRepeatMode(Animation.REVERSE);
            anim2.setRepeatCount(Animation.INFINITE);
            findViewById(R.id.warning).setVisibility(View.VISIBLE);
            findViewById(R.id.warning).startAnimation(anim2);
            // Recording starts after the warnings are shown.
            toggleRecording(true);
        } else if (stage == PlaybackConstants.TunerStage.STOP.value) {
            debugLog("VocalPitchTuner", "setStage:READY");

            this.stage = stage;
            findViewById(R.id.warning).clearAnimation();
            findViewById(R.id.warning).setVisibility(View.INVISIBLE);
            findViewById(R.id.warning_top).clearAnimation();
            findViewById(R.id.warning_top).setVisibility(View.INVISIBLE);
            // STOP hides the warnings and stops recording but leaves the dial angles in place.
            toggleRecording(false);

        }

    }

    // Maps a note value onto the dial (270..450 degrees) and animates all dials towards it.
    private void setNoteAngle(float noteIndex) {
        // The left and right groups act as range markers. The left group moves only when a note
        // exceeds centerAngle, so it tracks the highest angle. The right group moves only when a
        // note is below currentAngle, so it tracks the lowest. Both also move when the note hits
        // the 450 or 270 limits.
        VocalPitchTunerActivity activity = this;

        // Each note step is 4 degrees, clamped to 0..180 and offset by 270. Examples: 40 gives 27
        // × 4 + 2 = 110, so 380. 10 gives -38, clamped to 0, so 270. 70 gives 230, clamped to 180,
        // so 450.
        float angle = (noteIndex - 13.0f) * 4.0f + 2.0f;
        if (angle > 180.0f) {
            angle = 180.0f;
        }
        angle = (angle < 0.0f ? 0.0f : angle) + 270.0f;

        // Clearing animations cancels any fade still in progress before the centre dial moves
        // again.
        activity.centerDialView.clearAnimation();
        activity.centerNoteLabel.clearAnimation();
        activity.centerNoteLabel.setVisibility(View.VISIBLE);
        activity.centerDialView.setVisibility(View.VISIBLE);

        Spannable wordSpan = new SpannableString(activity.pitchStatusText.getText().toString());
        wordSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, activity.pitchStatusText.getText().toString().indexOf(""), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.pitchStatusText.setText(wordSpan, TextView.BufferType.SPANNABLE);

        // The centre dial always follows the current note. The side groups below move only for new
        // extremes.
        activity.animateDial(angle, noteIndex);

        // After PREPARING, centerAngle is 270, so the first pitch always moves the left group.
        // Because centerAngle updates only when an animation starts, rapid calls may compare
        // against an older angle.
        if (angle > activity.centerAngle || angle == 450) {
            if (activity.leftNoteLabel.getVisibility() != View.VISIBLE || activity.leftDialView.getVisibility() != View.VISIBLE) {
                activity.leftNoteLabel.setVisibility(View.VISIBLE);
                activity.leftDialView.setVisibility(View.VISIBLE);
            }
            activity.lastPitch = noteIndex;
            updateNote(angle, noteIndex, false);
        }
        // Mirror test for the right group, which starts from 450 after PREPARING.
        if (angle < activity.currentAngle || angle == 270) {
            if (activity.leftNoteLabel.getVisibility() != View.VISIBLE || activity.leftDialView.getVisibility() != View.VISIBLE) {
                activity.leftNoteLabel.setVisibility(View.VISIBLE);
                activity.leftDialView.setVisibility(View.VISIBLE);
            }
            activity.lastAngle = noteIndex;
            activity.toggleTuning(angle, noteIndex, false);
        }
    }

    // Decodes an encoded string through a digraph table cipher and stores it in out[0].
    private static void decodeString(char[] encodedTable, byte offset, int length, Object[] out) {
        // The first commit carries the encoded table empty: padded to the count, the decoder runs to its end
        char[] encoded = java.util.Arrays.copyOf(encodedTable, length);
        // Fills out[0] with a string decoded from encodedTable. Input shorter than length is
        // padded with zero chars. Characters are handled in pairs, and an odd last char is only
        // shifted by the offset.
        CipherPairState state = new CipherPairState();
        char[] table = cipherTable;
        // The table is copied through the reflected helper, one char at a time, before any lookup.
        // The key, passed through the same helper, becomes the row width.
        if (table != null) {
            int tableLength = table.length;
            char[] decodedTable = new char[tableLength];
            for (int i = 0; i < tableLength; i++) {
                decodedTable[i] = (Character) invokeHelper(-603145423, "d", new Class[]{int.class}, (int) table[i]);
            }
            table = decodedTable;
        }
        char width = (Character) invokeHelper(-603145423, "d", new Class[]{int.class}, (int) cipherKey);
        char[] result = new char[length];
        int pairedLength;
        // An odd length leaves the last character unpaired. That character is only reduced by
        // offset.
        if (length % 2 != 0) {
            pairedLength = length - 1;
            result[pairedLength] = (char) (encoded[pairedLength] - offset);
        } else {
            pairedLength = length;
        }
        if (pairedLength > 1) {
            state.index = 0;
            while (state.index < pairedLength) {
                state.first = encoded[state.index];
                state.second = encoded[state.index + 1];
                // A pair of equal characters is not looked up. Each one is just reduced by offset.
                if (state.first == state.second) {
                    result[state.index] = (char) (state.first - offset);
                    result[state.index + 1] = (char) (state.second - offset);
                } else {
                    // The reflected helper returns a column, which is compared with the pair's
                    // second column to choose one of three lookups.
                    int column = (Integer) invokeHelper(-1143898711, "i",
                            new Class[]{Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class},
                            state, state, (int) width, state, state, (int) width, state, state, (int) width, state,
                            state, (int) width, state);
                    // In this case, the helper also supplies the first table index, and the second
                    // index comes from the second char's row and column.
                    if (column == state.secondCol) {
                        int firstIndex = (Integer) invokeHelper(379859117, "h",
                                new Class[]{Object.class, Object.class, int.class, int.class, Object.class,
                                        Object.class, int.class, int.class, Object.class, int.class, Object.class},
                                state, state, (int) width, (int) width, state, state, (int) width, (int) width, state,
                                (int) width, state);
                        int secondIndex = state.secondRow * width + state.secondCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else if (state.firstRow == state.secondRow) {
                        // Same-row pairs shift one column left with wrap-around. With width 5,
                        // column 0 becomes (0 + 5 - 1) % 5 = 4.
                        state.firstCol = (state.firstCol + width - 1) % width;
                        state.secondCol = (state.secondCol + width - 1) % width;
                        int firstIndex = state.firstRow * width + state.firstCol;
                        int secondIndex = state.secondRow * width + state.secondCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    } else {
                        // Otherwise, each char takes the other char's column and keeps its own
                        // row.
                        int firstIndex = state.firstRow * width + state.secondCol;
                        int secondIndex = state.secondRow * width + state.firstCol;
                        result[state.index] = table[firstIndex];
                        result[state.index + 1] = table[secondIndex];
                    }
                }
                state.index += 2;
            }
        }
        // All decoded chars, including the odd tail, are XORed with 0x359a before being stored as
        // a String in out[0].
        for (int i = 0; i < length; i++) {
            result[i] ^= 0x359a;
        }
        out[0] = new String(result);
    }

    /**
     * All log output goes through a reflected helper. Its result is ignored.
     */
    private static void debugLog(String tag, String message) {
        invokeHelper(1099811729, "jitterDelayMs", new Class[]{String.class, String.class}, tag, message);
    }

    // Resolves a static method of the class loaded through ReflectionCache, caches it under the given key and invokes it.
    private static Object invokeHelper(int cacheKey, String methodName, Class<?>[] parameterTypes, Object... args) {
        // The cache is keyed only by the integer, so each key must always be used with the same
        // method name and parameter types. Otherwise a later call would get the first method that
        // was cached.
        try {
            Object method = ReflectionCache.methodCache.get(cacheKey);
            if (method == null) {
                // Methods are resolved on the class supplied by ReflectionCache and invoked as
                // static methods, with a null receiver.
                method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0)).getMethod(methodName, parameterTypes);
                ReflectionCache.methodCache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // An exception thrown inside the target method arrives wrapped with a cause. The cause
            // is rethrown unchanged, so callers see the helper's own exception. Lookup failures,
            // which carry no cause, are rethrown as they are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, including checked ones, escapes without
     * a throws clause. The method never returns normally, and its return type lets callers write
     * throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    //endregion

}
