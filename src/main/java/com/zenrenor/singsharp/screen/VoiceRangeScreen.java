/*
 * An Android activity that records from the microphone through RecordAudioTask and shows each
 * reported value on a dial, rotating images and labels about the dial's right end. onResume
 * creates the recorder, passes its sampleCount and sampleRate to the native ertuio, sets laidOut
 * and starts recording. onWindowFocusChanged then sizes the views and computes rotation pivots
 * from the dial's measured size. Each positive value sent to onProgress becomes an angle from 270
 * to 450 degrees. That angle drives the glow and top label, plus two needle sets that keep the
 * highest and lowest angles reached. A Handler loop fades the glow after a quiet second, and
 * backClick offers to save the pair through ActivityDao before finishing.
 */
package com.zenrenor.singsharp.screen;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;

import app.core.ActivityDao;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.HistoryActivity;
import app.core.PermissionHelper;
import app.core.ProgressCallback;
import o.ReflectionCache;

/**
 * Receives values from RecordAudioTask through onProgress; the angle fields below carry state
 * between successive callbacks and the animation listeners that update them.
 */
public class VoiceRangeScreen extends BaseActivity implements ProgressCallback {

  // UI elements
  private float textPivotX;
  private ImageView dialView;
  TextView topValueText;
  private TextView valueDisplay;
  private ImageView centerPointer;
  private ImageView leftNeedle;
  private float centerPivotX;
  private float centerPivotY;
  private float iconPivotY;
  private int viewWidth;
  private int viewHeight;
  private float needlePivotX;
  private ImageView rightNeedle;
  private ImageView glowView;
  private TextView secondaryText;
  private TextView thirdText;
  private ImageView needleShadow;
  /**
   * Layout in onWindowFocusChanged runs only while this is true; onResume sets it, and onPause,
   * onStop and onRestart clear it, so measurement happens only on a resumed, inflated window.
   */
  private boolean laidOut;

  // Recording control (volatile: cross-thread visibility)
  private volatile boolean recording = false;
  /**
   * Created lazily in onResume or startStopPressed, and set back to null whenever recording is
   * cancelled, so a null value means no task is held.
   */
  private RecordAudioTask recorder;
  /**
   * Passed to each new RecordAudioTask as its callback target and cleared in onDestroy.
   */
  private VoiceRangeScreen screenRef = this;
  /**
   * Start angle of the glow and top-label rotations; it is updated when the glow animation begins,
   * not when onProgress runs.
   */
  float currentAngle = 0f;
  /**
   * Largest angle shown so far by the shadow set; onProgress compares each new angle with it to
   * detect a new peak.
   */
  private float lastAngle = 0f;

  // Glow/translucency controls
  private IdleHideTask idleChecker;
  /**
   * Created on the thread that starts recording and dropped on stop; IdleHideTask reposts itself
   * only while this is non-null.
   */
  private Handler handler;
  /**
   * Time of the last positive value in onProgress, read by IdleHideTask to decide whether updates
   * have gone quiet.
   */
  private long lastUpdateMillis;

  /** Small helper Runnable to hide UI effects when updates are idle. */
  public final class IdleHideTask implements Runnable {

    /**
     * Explicit reference to the enclosing activity, used to read its fields from the repeating
     * task.
     */
    private VoiceRangeScreen outer = VoiceRangeScreen.this;

    protected IdleHideTask() {
    }

    @Override
    public final void run() {
      // Checks every 1.5 s, so the visuals disappear between 1 and about 2.5 s after the last
      // value. For example, with the last update at t=0, a check at 1.5 s finds 1500 ms elapsed
      // and hides them.
      if (System.currentTimeMillis() - outer.lastUpdateMillis > 1000L) {
        // Past 1s since last update => hide visuals
        outer.glowView.setAlpha(0f);
        outer.topValueText.setAlpha(0f);
      }
      // Re-check every 1.5s
      if (outer.handler != null) {
        // Reposts itself rather than the caller looping, so removeCallbacks on the handler is
        // enough to end the cycle.
        outer.handler.postDelayed(outer.idleChecker, 1500L);
      }
    }

  }

  // Needle geometry memory (angles)
  private float lowestNote;
  /**
   * Smallest angle shown by the left-needle set; it starts at 451, above the 450 maximum, so the
   * first value always counts as a new minimum, and start-up resets it to 450.
   */
  private float maxAngle = 451f;
  /**
   * Level at the latest new minimum angle, while lowestNote holds the level at the latest new peak
   * angle. Both stay zero until set, and neither is cleared when recording restarts.
   */
  private float highestNote;

  // Hint blink icon
  private ImageView hintIcon;

  /**
   * Mixed into each character by decodeString; its cast to char keeps only the low 16 bits.
   */
  private static long decodeKey = 6436042462892317638L;

  /**
   * Re-layout geometry. Positions dial, needles, labels for current display size.
   */
  @SuppressLint("ResourceAsColor")
  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // Guard: we only layout once after content is laid out
    if (!laidOut) {
      // Before onResume the views may not be measured yet, so the geometry below would be built
      // from zero sizes.
      return;
    }

    dialView.getX();
    dialView.getY();
    // Every position below is derived from the dial view's measured size, so the other views
    // follow whatever size the layout gave it.
    this.viewWidth = this.dialView.getWidth();
    this.viewHeight = this.dialView.getHeight();

    float viewWidthF = this.viewWidth;
    // Reference aspect 2:3 compared with the view's aspect
    double aspectRatio = 0.6666667F / (viewWidthF / this.viewHeight);

    // Compares a 2:3 portrait reference with the real shape. For a 1080x1920 view, 0.6666667 /
    // 0.5625 ≈ 1.185 > 1, so FIT_CENTER is used. Both unequal cases scale by width against a
    // 640-unit design width, 1080/640 = 1.6875, and only an exact match uses 1.
    float scaleRatio;
    if (aspectRatio > 1.0) {
      this.dialView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      scaleRatio = viewWidthF / 640.0F;
    } else if (aspectRatio < 1.0) {
      this.dialView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      scaleRatio = viewWidthF / 640.0F;
    } else {
      scaleRatio = 1.0F;
    }

    float dpToPxFactor = this.getResources().getDisplayMetrics().density;

    // Dial sizing
    int dialWidthPx_dp = Math.round(700f * scaleRatio);
    // Dial strip is 700 by 6 design units; at 1.6875 that is 1181 by 10 pixels.
    int dialHeightPx_dp = Math.round(6f * scaleRatio);

    // Dial position: right margin of 38 (scaled), vertically centered
    float viewWidthPx = this.viewWidth;
    float dialWidthF = dialWidthPx_dp;
    float marginRightPx_dp = 38f * scaleRatio;
    // Places the strip so its right end sits 38 scaled units from the view's right edge. At 1.6875
    // the left edge is round(1080 - 1181 - 64.125) = -165, which may be negative because the strip
    // can be wider than the view.
    int dialLeftPx_dp = Math.round(viewWidthPx - dialWidthF - marginRightPx_dp);
    float dialHalfHeight = dialHeightPx_dp / 2f;
    // Centres the strip vertically: round(960 - 5) = 955 for a 1920-pixel height.
    int dialTopPx_dp = Math.round(this.viewHeight / 2f - dialHalfHeight);

    glowView.getWidth();
    glowView.getHeight();

    // The glow, shadow and left needle all share the strip's bounds, so a pivot at their
    // right-centre (1.0, 0.5) is the dial's right end.
    ViewGroup.MarginLayoutParams dialLayout = new FrameLayout.LayoutParams(dialWidthPx_dp, dialHeightPx_dp);
    dialLayout.setMargins(dialLeftPx_dp, dialTopPx_dp, 0, 0);
    this.glowView.setLayoutParams(dialLayout);
    this.needleShadow.setLayoutParams(dialLayout);
    this.leftNeedle.setLayoutParams(dialLayout);

    // Needle geometry: 660x330 scaled
    double scale = scaleRatio;
    // Needle images are 660 by 330 design units; at 1.6875 that is 1114 by 557 pixels.
    double needleWidth = 660.0 * scale;
    int pointerLengthPx_dp = (int) Math.round(needleWidth);
    double needleHeight = scale * 330.0;
    int pointerThicknessPx_dp = (int) Math.round(needleHeight);

    // centerPointer: centered on the dial's right end, just below the dial
    double dialFrameRight = dialLeftPx_dp + dialWidthPx_dp;
    // Centres the pointer horizontally on the dial's right end (1016 - 557 = 459 in the example)
    // with its top at the strip's bottom (965).
    int pointerLeftPx = (int) Math.round(dialFrameRight - pointerLengthPx_dp / 2.0);
    int pointerTopPx = Math.round(dialHeightPx_dp + dialTopPx_dp);

    ViewGroup.MarginLayoutParams pointerLayout =
        new FrameLayout.LayoutParams(pointerLengthPx_dp, pointerThicknessPx_dp);
    pointerLayout.setMargins(pointerLeftPx, pointerTopPx, 0, 0);
    this.centerPointer.setLayoutParams(pointerLayout);

    // Compute pivot for center needle
    this.centerPivotX = (this.viewWidth - marginRightPx_dp - pointerLeftPx) / pointerLengthPx_dp;
    // Pivots are fractions of the pointer's own size so RotateAnimation can use RELATIVE_TO_SELF.
    // In the example, X = (1015.875 - 459) / 1114 ≈ 0.5 and Y = (960 - 965) / 557 ≈ -0.009, which
    // is the dial's right end just above the image.
    float dialCenterPxY = dialTopPx_dp + dialHalfHeight;
    this.centerPivotY = (dialCenterPxY - pointerTopPx) / pointerThicknessPx_dp;

    // rightNeedle: same size as center pointer, positioned just above the dial
    int rightNeedleLenPx_dp = (int) Math.round(needleWidth);
    int rightNeedleHeightPx_dp = (int) Math.round(needleHeight);
    int rightNeedleLeftPx = (int) Math.round(dialFrameRight - rightNeedleLenPx_dp / 2.0);
    // This needle sits with its bottom on the strip's top edge, so in the example its top is 955 -
    // 557 = 398.
    int rightNeedleTopPx = Math.round(dialTopPx_dp - rightNeedleHeightPx_dp);

    ViewGroup.MarginLayoutParams pointerLayout2 =
        new FrameLayout.LayoutParams(rightNeedleLenPx_dp, rightNeedleHeightPx_dp);
    pointerLayout2.setMargins(rightNeedleLeftPx, rightNeedleTopPx, 0, 0);
    this.rightNeedle.setLayoutParams(pointerLayout2);

    // Compute pivot for right needle
    this.needlePivotX = (this.viewWidth - marginRightPx_dp - rightNeedleLeftPx) / rightNeedleLenPx_dp;
    // Same fixed point as the centre pointer: (960 - 398) / 557 ≈ 1.009, just below the image's
    // bottom edge.
    this.iconPivotY = (dialCenterPxY - rightNeedleTopPx) / rightNeedleHeightPx_dp;

    // Dynamic text labels (topValueText, secondaryText, thirdText)
    glowView.getWidth();
    glowView.getHeight();
    // Measure actual text view size after layout
    int tvTextWidthPx_dp = this.topValueText.getWidth();
    // Reads the label's current measured size rather than a computed one, so the label must
    // already have been laid out with its text.
    int tvTextHeightPx_dp = this.topValueText.getHeight();

    float dialEndX = this.viewWidth - marginRightPx_dp;
    float tvTextWidthF = tvTextWidthPx_dp;
    // Center the text on the dial's right end, then push left by 60% of dial width
    int centerTextRightPx = Math.round(dialEndX - tvTextWidthF / 2f - dialWidthF * 0.6f);
    // For a 200-pixel-wide label the left edge is round(1015.875 - 100 - 708.6) = 207, and the top
    // centres it on the view's middle.
    int centerTextTopPx = Math.round(this.viewHeight / 2f - tvTextHeightPx_dp / 2f);

    ViewGroup.MarginLayoutParams centerTextLayout =
        new FrameLayout.LayoutParams(tvTextWidthPx_dp, tvTextHeightPx_dp);
    centerTextLayout.setMargins(centerTextRightPx, centerTextTopPx, 0, 0);

    // All three labels share one position, so the pivot computed next serves every text rotation.
    // With a width of 200 the pivot is (1015.875 - 207) / 200 ≈ 4.04, far to the right of the
    // text, at the dial end.
    this.topValueText.setLayoutParams(centerTextLayout);
    this.secondaryText.setLayoutParams(centerTextLayout);
    this.thirdText.setLayoutParams(centerTextLayout);

    // Pivot for text rotation animations: the dial's right end relative to the text width
    this.textPivotX = (this.viewWidth - marginRightPx_dp - centerTextRightPx) / tvTextWidthF;
  }

  /**
   * Permission result callback.
   * If permission denied, ask user to enable in Settings.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only the RECORD_AUDIO request made by this activity with code 12992 is handled here.
    if (requestCode != 12992) {
      return;
    }

    // We want RECORD_AUDIO.
    if (grantResults.length > 0 && grantResults[0] == 0) {
      // A grant result of 0 is PackageManager.PERMISSION_GRANTED; nothing else is needed because
      // onResume has already started recording.
      Log.e("onRequestPermissionsResult", "1");
      return;
    }

    Log.e("onRequestPermissionsResult", "2");
    // Both the denial and an empty result array end up here, with a dialog offering either the
    // settings page or leaving the screen.
    AppUtils.showResourceDialog(this, -1, 2131558445, 2131558690,
        new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialog, int which) {
            // Open this app's settings page
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", VoiceRangeScreen.this.getPackageName(), null));
            // Request code 1 makes onActivityResult check the permission again when the user
            // returns from the settings page.
            VoiceRangeScreen.this.startActivityForResult(intent, 1);
          }
        }, -1, null, 2131558603,
        new DialogInterface.OnClickListener() {
          @Override
          public final void onClick(DialogInterface dialog, int which) {
            // Leaving goes through backClick, so any running recording is stopped and a collected
            // range can still be saved.
            VoiceRangeScreen.this.backClick(null);
          }
        });
  }

  /** Lifecycle: after settings result, check RECORD_AUDIO again. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == 1) {
      // Asks again only if the user came back from settings still without the permission, which
      // can loop back to the dialog in onRequestPermissionsResult.
      if (!hasPermission("android.permission.RECORD_AUDIO")) {
        String[] permissions = new String[] {"android.permission.RECORD_AUDIO"};
        PermissionHelper.requestPermissions(this, permissions, 12992);
      }
    }
  }

  /**
   * Lifecycle: onCreate.
   * - Request audio permission
   * - Setup fullscreen, layout
   * - Styling of text elements and animations for hint icon
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The request is asynchronous; creation continues and the answer arrives in
    // onRequestPermissionsResult.
    if (!hasPermission("android.permission.RECORD_AUDIO")) {
      String[] permissions = new String[] {"android.permission.RECORD_AUDIO"};
      PermissionHelper.requestPermissions(this, permissions, 12992);
    }

    // Window features must be requested before setContentView, which is why this precedes the
    // layout inflation.
    requestWindowFeature(1);

    // Fullscreen, screen kept on
    this.getWindow().getDecorView().setSystemUiVisibility(1);
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Keeps the display on while the user sings, since no touch input is expected during
    // recording.
    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    // Clears the flag so no geometry is computed until onResume sets it.
    this.laidOut = false;

    this.setContentView(R.layout.activity_voicerange);

    int screenW = AppUtils.getScreenSize(this).x;
    int screenH = AppUtils.getScreenSize(this).y;

    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

    int widthPx = localDisplayMetrics.widthPixels;
    int heightPx = localDisplayMetrics.heightPixels;
    // Width in pixels divided by density gives width in dp; dividing by 320 gives the scale
    // applied to text and the hint icon below.
    float density = localDisplayMetrics.density;

    // UI scale-ish factor based on 320dp baseline
    float uiScale = widthPx / density / 320f;

    this.dialView = (ImageView) this.findViewById(R.id.image_backdisplay);
    this.glowView = (ImageView) this.findViewById(R.id.image_circletext); // glow
    this.topValueText = (TextView) this.findViewById(R.id.label_circletext);
    this.needleShadow = (ImageView) this.findViewById(R.id.image_centerneedle);
    this.secondaryText = (TextView) this.findViewById(R.id.label_pagetitle);
    this.rightNeedle = (ImageView) this.findViewById(R.id.image_pusharrowright);
    this.leftNeedle = (ImageView) this.findViewById(R.id.image_masterbutton);
    this.thirdText = (TextView) this.findViewById(R.id.label_masterbutton);
    this.centerPointer = (ImageView) this.findViewById(R.id.image_arrowdisplay);

    // Back button icon injected into banner area.
    FrameLayout bannerHost = (FrameLayout) findViewById(R.id.include_banner);
    ImageView backButton = new ImageView(this);
    backButton.setImageResource(R.drawable.ic_back);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        backClick(null);
      }
    });

    AppUtils.placeView(this, bannerHost, backButton, 40, 60, 115,
        161);

    // Current note label
    this.valueDisplay = (TextView) findViewById(R.id.label_currentnote);
    // With 1080 pixels at density 3 the scale is 360 / 320 = 1.125, so this label gets round(27) =
    // 27 and the others get round(24.75) = 25 in setTextSize's default sp units.
    this.valueDisplay.setTextSize(Math.round(24f * uiScale));
    // Set other labels text sizes
    this.topValueText.setTextSize(Math.round(22f * uiScale));
    this.secondaryText.setTextSize(Math.round(22f * uiScale));
    this.thirdText.setTextSize(Math.round(22f * uiScale));

    // Pulsing hint icon
    this.hintIcon = (ImageView) findViewById(R.id.image_disclaimericon);
    RelativeLayout.LayoutParams hintLayout =
        (RelativeLayout.LayoutParams) hintIcon.getLayoutParams();
    // Sizes the icon in pixels: 105 × 1.125 × 3 × 0.7 ≈ 248 wide and 80 × 1.125 × 3 × 0.7 = 189
    // high in the example.
    hintLayout.width = Math.round(105f * uiScale * density * 0.7f);
    hintLayout.height = Math.round(uiScale * 80f * density * 0.7f);
    hintIcon.setLayoutParams(hintLayout);
    // Fades between 20% and full opacity each second, reversing forever, until onProgress clears
    // it on the first positive value.
    AlphaAnimation blink = new AlphaAnimation(0.2f, 1.0f);
    blink.setDuration(1000);
    blink.setRepeatMode(Animation.REVERSE);
    blink.setRepeatCount(Animation.INFINITE);
    hintIcon.startAnimation(blink);

    getApplication();
  }

  /**
   * Main Start/Stop button.
   * If not recording: start needles + recorder.
   * If recording: stop recorder, reset UI, stop idle timer.
   */
  public void startStopPressed(View view) {
    // onResume, onPause and backClick all toggle through this method, so the recording flag
    // decides which branch runs.
    if (!recording) {
      // === Start recording ===
      rotateNeedles(270f, 0f, true);
      // Sends both needle sets to their starting extremes while hiding them: the peak set to 270
      // and the minimum set to 450, so the next values register as new extremes.
      rotateSecondaryNeedles(450f, 100f, true);

      valueDisplay.setVisibility(View.VISIBLE);

      // Set before the task runs so onPause and backClick see an active recording even before the
      // first callback.
      recording = true;
      // onResume usually has created the task already; this covers a start from any other path.
      if (recorder == null) {
        recorder = new RecordAudioTask(screenRef, null);
      }

      // Kick recorder; it calls back to onProgress
      recorder.execute();

      // Start idle watcher + tick repeatedly
      idleChecker = new IdleHideTask();
      handler = new Handler();
      // First idle check runs 1.5 s after start, and IdleHideTask then reschedules itself.
      handler.postDelayed(idleChecker, 1500L);

    } else {
      // === Stop recording ===
      recording = false;
      // The task is dropped after cancellation, so the next start always uses a new
      // RecordAudioTask.
      recorder.cancelRecording(true);
      recorder = null;

      // Fade labels so UI is less noisy
      glowView.setAlpha(0.0F);
      topValueText.setAlpha(0.0F);
      valueDisplay.setVisibility(View.INVISIBLE);
      valueDisplay.setText("");

      // Stop idle loop
      handler.removeCallbacks(idleChecker);
      // Also clears any other pending messages on this handler before the handler reference is
      // released.
      handler.removeCallbacksAndMessages(null);
      idleChecker = null;
      handler = null;
    }
  }

  // ### Lifecycle ###
  /** Full teardown, including stopping recorder if active. */
  @Override
  public void onDestroy() {
    // Recording may still be active if the activity is destroyed without passing through onPause's
    // stop, so it is cancelled here as well.
    if (this.recorder != null) {
      this.recorder.cancelRecording(true);
    }

    this.valueDisplay = null;
    this.hintIcon = null;
    this.recorder = null;
    // Drops the self-reference handed to recorders so no new task can be built from it.
    this.screenRef = null;

    super.onDestroy();
  }

  /** onPause: make sure recording is stopped cleanly. */
  @Override
  public void onPause() {
    super.onPause();
    // Clearing the flag stops focus changes while paused from re-running layout with stale sizes.
    this.laidOut = false;

    // Stopping here also removes the idle loop and clears the recorder, so the screen never keeps
    // recording in the background.
    if (this.recording) {
      this.startStopPressed((View) null);
    }
  }

  /** onStop: ensure recorder stops running. */
  @Override
  public void onStop() {
    super.onStop();
    // Cancels and drops any recorder still held, since recording can be running if onPause did not
    // stop it.
    if (this.recorder != null) {
      this.recorder.cancelRecording(true);
      this.recorder = null;
    }

    this.laidOut = false;
  }

  /** onRestart: mark layout invalid so we re-layout next focus. */
  @Override
  protected void onRestart() {
    super.onRestart();
    this.laidOut = false;
  }

  /**
   * onResume: (re)create recorder if null, hand its settings to the native side,
   * unlock layout, and start recording if it is not running.
   */
  @Override
  public void onResume() {
    super.onResume();
    // The recorder must exist before its sampleCount and sampleRate are read for the native call
    // below.
    if (this.recorder == null) {
      this.recorder = new RecordAudioTask(this.screenRef, null);
    }

    String nativeArg;
    try {
      // The reflective call's result is the first argument to ertuio; any failure is rethrown as
      // its underlying cause.
      nativeArg = (String) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0')).getMethod("")
          .invoke(null);
    } catch (Throwable e) {
      // Reflection wraps exceptions thrown by the target in InvocationTargetException, so the
      // cause is unwrapped to surface the real failure.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw sneakyThrow(cause);
      }
      throw sneakyThrow(e);
    }

    // Hands the recorder's sampleCount and sampleRate to the native side before recording starts.
    this.ertuio(nativeArg, decodeString(new char[] {}).intern(), this.recorder.sampleCount,
        this.recorder.sampleRate);

    // Set before recording starts so the window-focus callback that follows resumption lays out
    // the dial.
    this.laidOut = true;

    // Every resume starts recording automatically; there is no paused-but-resumed state.
    if (!this.recording) {
      this.startStopPressed((View) null);
    }
  }

  //UI control
  /**
   * Back:
   * - stop recording if active
   * - if user actually collected a range, offer save
   * - then finish activity
   */
  public void backClick(View backBtn) {
    // Recording is stopped first so no further onProgress calls change the values read below.
    if (this.recording) {
      this.startStopPressed((View) null);
    }

    // Zero means the value was never set, because onProgress tracks only levels above zero.
    if (this.highestNote != 0.0F && this.lowestNote != 0.0F) {
      // Offers saving only when the peak level exceeds the minimum level by at least 1. For
      // example, lowestNote = 60 and highestNote = 48 shows the dialog, while equal values finish
      // at once.
      if (this.lowestNote - this.highestNote >= 1.0F) {
        StringBuilder msgBuilder = new StringBuilder("Your Vocal Range is ");

        // Both levels are rounded to whole numbers before being formatted for the message.
        float roundedHi = Math.round(this.highestNote);
        String fmtHi;
        try {
          // Each level is formatted by a reflective call; failures are unwrapped and rethrown as
          // in onResume.
          Object[] args = {roundedHi};
          fmtHi = (String) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
              .getMethod("", float.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(e);
        }
        msgBuilder.append(fmtHi).append("");

        float roundedLo = Math.round(this.lowestNote);
        String fmtLo;
        try {
          Object[] args = {roundedLo};
          fmtLo = (String) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
              .getMethod("", float.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(e);
        }
        // The message lists highestNote's text first and lowestNote's text second, followed by a
        // full stop.
        String msg = msgBuilder.append(fmtLo).append(".").toString();

        // Show save dialog
        AppUtils.showDialog(this,
            "Vocal Range Tracking",
            msg + "\nDo you want to save to your Vocal Range Statistics?",
            "Save",
            new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int which) {
                // Save the collected range
                ActivityDao dao = new ActivityDao(VoiceRangeScreen.this);
                // Stores the peak level through saveMaxVoice and the minimum level through
                // saveMinVoice.
                dao.saveMaxVoice(lowestNote);
                dao.saveMinVoice(highestNote);

                Intent intent = new Intent(VoiceRangeScreen.this, HistoryActivity.class);
                // CLEAR_TOP reuses an existing HistoryActivity in the task and removes activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                VoiceRangeScreen.this.startActivity(intent);

                VoiceRangeScreen.this.finish();
              }
            }, "",
            new DialogInterface.OnClickListener() {
              @Override
              public final void onClick(DialogInterface dialog, int which) {
                // Just close silently
                VoiceRangeScreen.this.finish();
              }
            });
        return;
      }
    }

    // Fallback: activity finish
    finish();
  }

  /** Android Back gesture/button */
  @Override
  public void onBackPressed() {
    this.backClick((View) null);
  }

  /**
   * onProgress: callback from RecordAudioTask with a new value. We:
   * - update the current note label
   * - animate the dial needles and labels
   * - track the highest and lowest values reached
   */
  @Override
  public final void onProgress(Float progress) {
    // Called with each value from RecordAudioTask; every value goes through a reflective
    // conversion before use.
    float rawValue = progress.floatValue();
    final float level;
    try {
      Object[] args = {rawValue};
      level = (Float) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
          .getMethod("", float.class).invoke(null, args);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw sneakyThrow(cause);
      }
      throw sneakyThrow(e);
    }
    // Rejects zero, negative values and NaN, since NaN fails every comparison, so silence leaves
    // the dial and the stored extremes unchanged.
    if (!(level > 0.0F)) {
      return;
    }

    // The hint is removed on the first accepted value and never shown again in this activity.
    if (hintIcon.getVisibility() == View.VISIBLE) {
      hintIcon.clearAnimation();
      hintIcon.setVisibility(View.INVISIBLE);
    }

    // Refreshing this keeps IdleHideTask from fading the glow while values keep coming.
    lastUpdateMillis = System.currentTimeMillis();

    // The label shows the raw progress value as formatted here, not the converted level.
    String formatted = String.format("", progress);
    this.valueDisplay.setText(formatted + "");

    // --DIAL LOGIC--
    // Convert value to needle angle, clamped to [0..180] and offset by 270
    float angle = (level - 13.0F) * 4.0F + 2.0F;
    // The mapping is 4 degrees per unit from level 13, plus 2 degrees, clamped to 0..180 and
    // shifted by 270. Level 13 gives 272, level 10 gives 270, level 57 gives 448, and level 60
    // clamps to 450.
    if (angle > 180.0F) {
      angle = 180.0F;
    }
    final float newAngle = (angle < 0.0F ? 0.0F : angle) + 270.0F;

    if (topValueText.getVisibility() != View.VISIBLE || glowView.getVisibility() != View.VISIBLE) {
      topValueText.setVisibility(View.VISIBLE);
      glowView.setVisibility(View.VISIBLE);
    }
    // Undoes any fade applied by IdleHideTask or by stopping, now that values are arriving again.
    if (glowView.getAlpha() != 1.0F) {
      glowView.setAlpha(1.0F);
    }
    if (topValueText.getAlpha() != 1.0F) {
      topValueText.setAlpha(1.0F);
    }

    // Animate the glow around the dial's right end
    Animation animWhole = new RotateAnimation(
        currentAngle, newAngle,
        1, 1.0F,
        1, 0.5F);
    // Each step animates in 30 ms with fillAfter, so the rotation persists and the next step
    // starts from the angle reached.
    animWhole.setDuration(30L);
    animWhole.setFillAfter(true);
    animWhole.setInterpolator(this, android.R.anim.linear_interpolator);

    // The listener is attached after startAnimation; it still runs because animation start is
    // reported when the view first draws.
    this.glowView.startAnimation(animWhole);

    animWhole.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public final void onAnimationStart(Animation animation) {
        // currentAngle advances only when drawing begins, so the top-label animation built below
        // still starts from the previous angle.
        currentAngle = newAngle;
      }

      @Override
      public final void onAnimationEnd(Animation animation) {
        CharSequence text;
        try {
          Object[] args = {level};
          text = (CharSequence) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
              .getMethod("", float.class).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw sneakyThrow(cause);
          }
          throw sneakyThrow(e);
        }
        // The top label's text changes only after its rotation ends, using the converted level.
        topValueText.setText(text);
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }
    });

    // Rotates the label about textPivotX, the dial's right end, so it swings with the glow around
    // the same point.
    Animation animTopVal = new RotateAnimation(
        currentAngle,
        newAngle,
        1,
        textPivotX,
        1,
        0.5F);
    animTopVal.setDuration(30L);
    animTopVal.setFillAfter(true);
    animTopVal.setInterpolator(this, android.R.anim.linear_interpolator);
    topValueText.startAnimation(animTopVal);

    // A new peak angle moves the peak needle set and records the level that produced it. For
    // example, after angles 300 and 320, a value at 310 changes nothing here.
    if (newAngle > lastAngle) {
      if (secondaryText.getVisibility() != View.VISIBLE
          || needleShadow.getVisibility() != View.VISIBLE) {
        secondaryText.setVisibility(View.VISIBLE);
        needleShadow.setVisibility(View.VISIBLE);
      }

      // Assigned before rotateNeedles so the stored level always matches the angle the shadow
      // needle animates to.
      lowestNote = level;
      rotateNeedles(newAngle, level, false);
    }

    // A new minimum angle moves the other needle set. Right after start both extremes are at their
    // reset angles, so a first value can update both branches.
    if (newAngle < maxAngle) {
      if (secondaryText.getVisibility() != View.VISIBLE
          || needleShadow.getVisibility() != View.VISIBLE) {
        secondaryText.setVisibility(View.VISIBLE);
        needleShadow.setVisibility(View.VISIBLE);
      }

      // highestNote follows the minimum-angle needle set, as opposed to lowestNote, which follows
      // the peak set.
      highestNote = level;
      rotateSecondaryNeedles(newAngle, level, false);
    }
  }

  /**
   * Rotates the needle shadow, secondary text and right needle.
   */
  private void rotateNeedles(float newAngle, float noteLevel, boolean resetVisibilities) {
    // A reset call comes only from startStopPressed and hides this set; normal updates make it
    // fully opaque.
    if (resetVisibilities) {
      // Hide the needle shadow/text/right pointer, we are resetting the UI
      needleShadow.setAlpha(0.0F);
      secondaryText.setAlpha(0.0F);
      rightNeedle.setAlpha(0.0F);
    } else {
      // Ensure active, visible
      if (needleShadow.getAlpha() != 1.0F) {
        needleShadow.setAlpha(1.0F);
      }
      if (secondaryText.getAlpha() != 1.0F) {
        secondaryText.setAlpha(1.0F);
      }
      if (rightNeedle.getAlpha() != 1.0F) {
        rightNeedle.setAlpha(1.0F);
      }
    }

    // === Needle shadow animation ===
    Animation shadowRotate = new RotateAnimation(
        lastAngle,
        newAngle,
        1,
        1f,
        1,
        0.5f);
    // The shadow and right needle animate from lastAngle, the previous peak, to the new peak.
    shadowRotate.setDuration(30L);
    shadowRotate.setFillAfter(true);
    shadowRotate.setInterpolator(this, android.R.anim.linear_interpolator);
    needleShadow.startAnimation(shadowRotate);

    // The listener updates lastAngle only when drawing starts, so later animations in this call
    // still read the old peak.
    shadowRotate.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public final void onAnimationStart(Animation animation) {
        // On the reset call this sets lastAngle to 270, so the next value above 270 counts as a
        // new peak.
        lastAngle = newAngle;
      }

      @Override
      public final void onAnimationEnd(Animation animation) {
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }
    });

    // === Secondary text animation ===
    Animation secondaryRotate = new RotateAnimation(
        currentAngle,
        newAngle,
        1,
        textPivotX,
        1, 0.5f);
    // This label starts from currentAngle, not lastAngle, so it can begin at the glow's position
    // and not at the previous peak.
    secondaryRotate.setDuration(30L);
    secondaryRotate.setFillAfter(true);
    secondaryRotate.setInterpolator(this, android.R.anim.linear_interpolator);

    // After the rotation, show the value in secondaryText unless resetting
    secondaryRotate.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public final void onAnimationEnd(Animation animation) {
        // On reset the label keeps its old text; it is hidden by zero alpha instead.
        if (!resetVisibilities) {
          CharSequence text;
          try {
            Object[] args = {noteLevel};
            text = (CharSequence) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
                .getMethod("", float.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
          }
          secondaryText.setText(text);
        }
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }

      @Override
      public final void onAnimationStart(Animation animation) {
      }
    });

    secondaryText.startAnimation(secondaryRotate);

    // === Right side needle animation ===
    Animation rightNeedleRot = new RotateAnimation(
        lastAngle,
        newAngle,
        1,
        needlePivotX,
        1, iconPivotY);
    // Uses the right needle's own pivot fractions, which place its rotation centre on the dial's
    // right end even though the image lies above the strip.
    rightNeedleRot.setDuration(30L);
    rightNeedleRot.setFillAfter(true);
    rightNeedleRot.setInterpolator(this, android.R.anim.linear_interpolator);

    // The shadow, label and right needle all run 30 ms linear rotations, so the three move in
    // step.
    rightNeedle.startAnimation(rightNeedleRot);
  }

  /**
   * Rotates the left needle, third text and center pointer.
   */
  private void rotateSecondaryNeedles(float newAngle, float noteLevel, boolean resetVisibilities) {
    // Hides or shows the minimum-angle set the same way rotateNeedles handles the peak set.
    if (resetVisibilities) {
      leftNeedle.setAlpha(0.0F);
      thirdText.setAlpha(0.0F);
      centerPointer.setAlpha(0.0F);
    } else {
      if (leftNeedle.getAlpha() != 1.0F) {
        leftNeedle.setAlpha(1.0F);
      }
      if (thirdText.getAlpha() != 1.0F) {
        thirdText.setAlpha(1.0F);
      }
      if (centerPointer.getAlpha() != 1.0F) {
        centerPointer.setAlpha(1.0F);
      }
    }

    // === Animate left needle ===
    Animation leftRotate = new RotateAnimation(
        maxAngle,
        newAngle,
        1,
        1f,
        1,
        0.5F);
    // All three animations here run from maxAngle, the previous minimum, to the new angle.
    leftRotate.setDuration(30L);
    leftRotate.setFillAfter(true);
    leftRotate.setInterpolator(this, android.R.anim.linear_interpolator);

    leftNeedle.startAnimation(leftRotate);

    // maxAngle changes only when the left needle's animation starts, so the label and pointer
    // animations built below still use the old minimum.
    leftRotate.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public final void onAnimationStart(Animation animation) {
        // On the reset call this becomes 450, the top of the angle range.
        maxAngle = newAngle;
      }

      @Override
      public final void onAnimationEnd(Animation animation) {
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }
    });

    // === Animate numeric text paired to that needle ===
    Animation thirdRot = new RotateAnimation(
        maxAngle,
        newAngle,
        1,
        textPivotX,
        1,
        0.5F);
    // The label's text is set to the formatted level only after its rotation ends, matching the
    // peak set's label.
    thirdRot.setDuration(30L);
    thirdRot.setFillAfter(true);
    thirdRot.setInterpolator(this, android.R.anim.linear_interpolator);
    thirdRot.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public final void onAnimationEnd(Animation animation) {
        // A reset call leaves the label's previous text in place while it is hidden.
        if (!resetVisibilities) {
          CharSequence text;
          try {
            Object[] args = {noteLevel};
            text = (CharSequence) ((Class<?>) ReflectionCache.resolveClass(4, 8, '\0'))
                .getMethod("", float.class).invoke(null, args);
          } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
          }
          thirdText.setText(text);
        }
      }

      @Override
      public final void onAnimationRepeat(Animation animation) {
      }

      @Override
      public final void onAnimationStart(Animation animation) {
      }
    });

    // Start the third text animation
    thirdText.startAnimation(thirdRot);

    // === Animate the centerPointer needle (the one tied to centerPivotX/Y) ===
    RotateAnimation pointerRot = new RotateAnimation(
        maxAngle,
        newAngle,
        1,
        centerPivotX,
        1, centerPivotY);
    // Pivot fractions from onWindowFocusChanged place this rotation centre at the dial's right
    // end, just above the pointer image.
    pointerRot.setDuration(30L);
    pointerRot.setFillAfter(true);
    pointerRot.setInterpolator(this, android.R.anim.linear_interpolator);
    centerPointer.startAnimation(pointerRot);
  }

  //NDK JNI section
  private native void ertuio(String first, String second, int third, int fourth);

  // XOR decoder: the first char is the key, the rest is the payload
  private static String decodeString(char[] in) {
    // The first element is the per-string key, and the output is one character shorter than the
    // input.
    char key = in[0];
    char[] out = new char[in.length - 1];
    for (int i = 1; i < in.length; i++) {
      // Each output char is the input char XORed with its index times the key and with decodeKey,
      // truncated to 16 bits by the char cast.
      out[i - 1] = (char) (int) (in[i] ^ i * key ^ decodeKey);
    }
    return new String(out);
  }

  @Override
  public void onFinished() {
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Type erasure removes the cast at run time, so the throwable is rethrown unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...) where the
    // compiler needs a throw.
    throw (T) thrown;
  }
}
