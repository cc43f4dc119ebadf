/*
 * Builds the full-screen game screen: one 640×1136 bitmap shared by gameSurface and soundBank,
 * plus overlay controls laid out on that same 640×1136 design grid and scaled to the real screen.
 * onCreate must run first, because it sets screenSize and rootLayout, which placeInFrame and
 * addToLayout read, and it creates the wake lock, surface and scene manager that the lifecycle
 * methods use. onResume acquires the wake lock and starts a new render thread for the surface.
 * onPause releases the lock, clears the surface's running flag and joins that thread, then draws
 * the scene and stops it if finishing. A one-second Timer counts elapsedTicks while timerRunning
 * is set and posts tickRunnable to the UI thread.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Controller of the main View
 *
 */
public abstract class GameActivity extends BaseActivity implements StateFactory {

  /**
   * ScreenSize for the Window
   */
  public Point screenSize;
  /**
   * Design rows per screen pixel, 1136 / screenSize.y; a screen y times this gives the row on the
   * 1136-high bitmap, e.g. y 960 on a 1920-pixel screen gives about 568.
   */
  private float scaleY;
  /**
   * Design columns per screen pixel, 640 / screenSize.x; on a 1080-wide screen about 0.593, so x
   * 540 maps to column 320.
   */
  private float scaleX;

  /**
   * Surface the game is drawn on
   */
  private AnimationView gameSurface;

  /**
   * Handles input events
   */
  public SegmentProvider controller;
  /**
   * Animation Manager
   */
  public AnimationState sceneManager;
  public Renderer soundBank;

  /**
   * Seconds counted while the timer runs
   */
  int elapsedTicks = 0;

  /**
   * Keeps the screen on while the game is shown
   */
  private PowerManager.WakeLock wakeLock;
  /**
   * Frame found by the root id; placeInFrame adds each overlay to it, and a FrameLayout draws
   * later children above earlier ones.
   */
  private FrameLayout rootLayout;

  public ImageView logoImage;

  private TextView counterText;

  public ImageView settingsButton;
  public ImageView overlayIcon;

  public FontTextView pausedLabel;
  public ImageView centerImage;
  public LinearLayout resumeMenu;
  public LinearLayout restartMenu;
  public LinearLayout saveMenu;
  public LinearLayout newSongMenu;

  public LinearLayout settingsPanel;
  private SeekBar microphoneSeek;
  private SeekBar studioSeek;
  public ImageView octaveIcon1;
  public ImageView octaveIcon2;
  public ImageView firstOptionIcon;
  public LinearLayout confirmPanel;
  public TextView countdownLabel;
  public LinearLayout okButton;
  /**
   * Read by the Timer thread once a second; elapsedTicks grows only while this is true, and it
   * starts false.
   */
  public Boolean timerRunning = false;
  public SeekBar progressBar;
  public FontTextView titleText;


  /**
   * Bound to the looper of the thread that constructs the activity, the main thread, so runnables
   * posted from the Timer thread run on the UI thread.
   */
  final Handler uiHandler = new Handler();
  final Runnable tickRunnable = new NoOpRunnable();
  /**
   * A java.util.Timer has its own thread that keeps firing until cancel, which onDestroy calls.
   */
  private Timer logicTimer;

  /**
   * Initialize the view. Called when the activity is first created.
   * Set the content View, initialize the Views and the local Objects
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, which Android enforces by throwing; with the fullscreen
    // flag it hides the title bar and the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow()
        .setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    int orientation = getResources().getConfiguration().orientation;

    // The game is drawn at a fixed 640×1136 whatever the device; RGB_565 takes two bytes per
    // pixel, 1,454,080 bytes for this bitmap.
    Bitmap bitmap = Bitmap.createBitmap(640, 1136, Bitmap.Config.RGB_565);
    // Has to be set before any placeInFrame or addToLayout call below, since both scale by it.
    screenSize = DialogUtil.getScreenSize(this);
    scaleX = 640f / screenSize.x;
    scaleY = 1136f / screenSize.y;
    gameSurface = new AnimationView(this, bitmap);
    // soundBank is built over the same bitmap object that gameSurface got.
    soundBank = new CanvasRenderer(getAssets(), bitmap);

    new SunTimeCalculator.ContextSetup((Context) this);
    new SunTimeCalculator.ContextSetup(this);

    controller = new SegmentAdapter(gameSurface, scaleX, scaleY);
    // GameActivity is abstract and implements StateFactory, so create() comes from the concrete
    // subclass; onPause and onDestroy call methods on the result.
    sceneManager = create();
    // Setting the content view first lets the findViewById calls below find the root frame.
    setContentView(2131361821);

    rootView = findViewById(R.id.root);
    rootLayout = (FrameLayout) findViewById(R.id.root);

    // Added before every overlay, so all controls placed later draw on top of the game surface.
    rootLayout.addView(gameSurface);

    logoImage = new ImageView(this);
    logoImage.setImageResource(2131099765);
    // On a 1080×1920 screen this box becomes 162×202 pixels at margins 16, 16, each value cast
    // down.
    placeInFrame(logoImage, 10, 10, 96, 120);

    titleText = new FontTextView(this);
    titleText.setTypeface(null, Typeface.BOLD_ITALIC);
    titleText.setFontType(FontTextView.FontWeight.Medium, 1);
    titleText.setVisibility(View.INVISIBLE);
    titleText.setTextColor(Color.WHITE);
    titleText.setGravity(Gravity.CENTER);
    // COMPLEX_UNIT_PX makes this 20 raw pixels; the other labels call setTextSize(float), which
    // uses scaled pixels.
    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f);
    titleText.setMaxLines(2);
    titleText.setEllipsize(TextUtils.TruncateAt.END);
    // Spans design columns 96 to 544, right of the logo box that ends at column 106.
    placeInFrame(titleText, 96, 10, 448, 120);

    progressBar = new SeekBar(this);
    progressBar.setVisibility(View.INVISIBLE);
    placeInFrame(progressBar, 50, 130, 540, 60);

    settingsButton = new ImageView(this);
    settingsButton.setImageResource(2131099773);
    settingsButton.setOnClickListener(new NoOpClickListener());
    placeInFrame(settingsButton, 534, 10, 96, 120);

    overlayIcon = new ImageView(this);
    overlayIcon.setImageResource(2131099774);
    overlayIcon.setVisibility(View.INVISIBLE);
    // Same design box as logoImage and added after it, so once made visible it covers the logo.
    placeInFrame(overlayIcon, 10, 10, 96, 120);

    centerImage = new ImageView(this);
    centerImage.setBackgroundResource(2131099780);
    // Left 220 plus half of 200 puts its centre at column 320 and, with top 468, at row 568: the
    // middle of the 640×1136 grid.
    placeInFrame(centerImage, 220, 468, 200, 200);

    pausedLabel = new FontTextView(this);
    pausedLabel.setBackgroundResource(2131099973);
    pausedLabel.setText("Paused");
    pausedLabel.setTextColor(Color.BLACK);
    pausedLabel.setTextSize(30f);
    pausedLabel.setGravity(Gravity.CENTER);

    pausedLabel.setVisibility(View.INVISIBLE);
    // This label and the four menu rows below are all 75 high and start 95 apart, at rows 293,
    // 388, 483, 578 and 673, leaving 20 design units between them.
    placeInFrame(pausedLabel, 80, 293, 480, 75);

    resumeMenu = new LinearLayout(this);
    resumeMenu.setBackgroundResource(2131099778);
    resumeMenu.setOrientation(LinearLayout.HORIZONTAL);
    resumeMenu.setGravity(Gravity.CENTER);

    // 0.15625 is 100/640, so icons are 100 design columns wide: 168 pixels on a 1080-wide screen.
    int iconSize = (int) (0.15625f * screenSize.x);
    // 0.09375 is 60/640, which gives 101 pixels on a 1080-wide screen.
    int iconMargin = (int) (0.09375f * screenSize.x);

    LinearLayout stopLinear = new LinearLayout(this);
    stopLinear.setOrientation(LinearLayout.HORIZONTAL);
    stopLinear.setGravity(Gravity.CENTER);
    // Puts iconMargin of empty space after the label, inside the centred icon-plus-label group.
    stopLinear.setPadding(0, 0, iconMargin, 0);

    ImageView stopImage = new ImageView(this);
    stopImage.setImageResource(2131099971);
    RelativeLayout.LayoutParams stopParams =
        new RelativeLayout.LayoutParams(iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
    stopParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

    stopImage.setLayoutParams(stopParams);

    stopLinear.addView(stopImage);

    TextView stopLabel = new TextView(this);
    stopLabel.setText("Resume");
    stopLabel.setTextColor(Color.WHITE);
    stopLabel.setTextSize(20f);

    RelativeLayout.LayoutParams stopLabelParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    stopLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

    stopLabel.setLayoutParams(stopLabelParams);

    stopLinear.addView(stopLabel);
    resumeMenu.addView(stopLinear);

    resumeMenu.setVisibility(View.INVISIBLE);
    placeInFrame(resumeMenu, 80, 388, 480, 75);

    // Built like resumeMenu, an icon and a white label centred in a row with its own background;
    // only the images, text and row differ.
    restartMenu = new LinearLayout(this);
    restartMenu.setBackgroundResource(2131099777);
    restartMenu.setOrientation(LinearLayout.HORIZONTAL);
    restartMenu.setGravity(Gravity.CENTER);

    LinearLayout restartLinear = new LinearLayout(this);
    restartLinear.setOrientation(LinearLayout.HORIZONTAL);
    restartLinear.setGravity(Gravity.CENTER);
    restartLinear.setPadding(0, 0, iconMargin, 0);

    ImageView restartImage = new ImageView(this);
    restartImage.setImageResource(2131099970);
    RelativeLayout.LayoutParams restartParams =
        new RelativeLayout.LayoutParams(iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
    restartParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

    restartImage.setLayoutParams(restartParams);

    restartLinear.addView(restartImage);

    TextView restartLabel = new TextView(this);
    restartLabel.setText("Restart");
    restartLabel.setTextColor(Color.WHITE);
    restartLabel.setTextSize(20f);

    RelativeLayout.LayoutParams restartLabelParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    restartLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

    restartLabel.setLayoutParams(restartLabelParams);

    restartLinear.addView(restartLabel);
    restartMenu.addView(restartLinear);

    restartMenu.setVisibility(View.INVISIBLE);
    placeInFrame(restartMenu, 80, 483, 480, 75);

    // Same layout again for the save row.
    saveMenu = new LinearLayout(this);
    saveMenu.setBackgroundResource(2131099779);
    saveMenu.setOrientation(LinearLayout.HORIZONTAL);
    saveMenu.setGravity(Gravity.CENTER);

    LinearLayout saveLinear = new LinearLayout(this);
    saveLinear.setOrientation(LinearLayout.HORIZONTAL);
    saveLinear.setGravity(Gravity.CENTER);
    saveLinear.setPadding(0, 0, iconMargin, 0);

    ImageView saveImage = new ImageView(this);
    saveImage.setImageResource(2131099972);
    RelativeLayout.LayoutParams saveParams =
        new RelativeLayout.LayoutParams(iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
    saveParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

    saveImage.setLayoutParams(saveParams);

    saveLinear.addView(saveImage);

    TextView saveLabel = new TextView(this);
    saveLabel.setText("Save");
    saveLabel.setTextColor(Color.WHITE);
    saveLabel.setTextSize(20f);

    RelativeLayout.LayoutParams saveLabelParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    saveLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

    saveLabel.setLayoutParams(saveLabelParams);

    saveLinear.addView(saveLabel);
    saveMenu.addView(saveLinear);

    saveMenu.setVisibility(View.INVISIBLE);
    placeInFrame(saveMenu, 80, 578, 480, 75);

    // Same layout again for the new-song row, the lowest of the four.
    newSongMenu = new LinearLayout(this);
    newSongMenu.setBackgroundResource(2131099775);
    newSongMenu.setOrientation(LinearLayout.HORIZONTAL);
    newSongMenu.setGravity(Gravity.CENTER);

    LinearLayout newSongLinear = new LinearLayout(this);
    newSongLinear.setOrientation(LinearLayout.HORIZONTAL);
    newSongLinear.setGravity(Gravity.CENTER);
    newSongLinear.setPadding(0, 0, iconMargin, 0);

    ImageView newSongImage = new ImageView(this);
    newSongImage.setImageResource(2131099968);
    RelativeLayout.LayoutParams newSongParams =
        new RelativeLayout.LayoutParams(iconSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
    newSongParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

    newSongImage.setLayoutParams(newSongParams);

    newSongLinear.addView(newSongImage);

    TextView newSongLabel = new TextView(this);
    newSongLabel.setText("New Song");
    newSongLabel.setTextColor(Color.WHITE);
    newSongLabel.setTextSize(20f);

    RelativeLayout.LayoutParams newSongLabelParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    newSongLabelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

    newSongLabel.setLayoutParams(newSongLabelParams);

    newSongLinear.addView(newSongLabel);
    newSongMenu.addView(newSongLinear);

    newSongMenu.setVisibility(View.INVISIBLE);
    placeInFrame(newSongMenu, 80, 673, 480, 75);

    settingsPanel = new LinearLayout(this);
    settingsPanel.setBackgroundResource(2131099867);
    settingsPanel.setOrientation(LinearLayout.VERTICAL);
    settingsPanel.setGravity(Gravity.CENTER_HORIZONTAL);
    // This padding is 80 raw pixels on each side, not scaled to the design grid like the panel's
    // own box.
    settingsPanel.setPadding(80, 80, 80, 80);

    FontTextView micLabel = new FontTextView(this);
    micLabel.setText("Microphone");
    micLabel.setTextColor(Color.WHITE);
    micLabel.setTextSize(20f);
    micLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    micLabel.setPadding(0, 80, 0, 0);

    settingsPanel.addView(micLabel);

    microphoneSeek = new SeekBar(this);
    // Range 0 to 100, starting at 50; studioSeek below uses the same range and start.
    microphoneSeek.setMax(100);
    microphoneSeek.setProgress(50);
    microphoneSeek.setPadding(100, 0, 100, 0);
    settingsPanel.addView(microphoneSeek);

    FontTextView studioLabel = new FontTextView(this);
    studioLabel.setText("Studio Effect");
    studioLabel.setTextColor(Color.WHITE);
    studioLabel.setTextSize(20f);
    studioLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    studioLabel.setPadding(0, 80, 0, 0);

    settingsPanel.addView(studioLabel);

    studioSeek = new SeekBar(this);
    studioSeek.setPadding(100, 0, 100, 0);
    studioSeek.setMax(100);
    studioSeek.setProgress(50);
    settingsPanel.addView(studioSeek);

    FontTextView octaveLabel = new FontTextView(this);
    octaveLabel.setText("Notebar Octave");
    octaveLabel.setTextColor(Color.WHITE);
    octaveLabel.setTextSize(20f);
    octaveLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    octaveLabel.setPadding(0, 80, 0, 0);

    settingsPanel.addView(octaveLabel);

    LinearLayout octaveLayout = new LinearLayout(this);
    octaveLayout.setOrientation(LinearLayout.HORIZONTAL);
    octaveLayout.setGravity(Gravity.CENTER_HORIZONTAL);

    RelativeLayout.LayoutParams octaveLayoutParams =
        new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    octaveLayout.setLayoutParams(octaveLayoutParams);

    octaveIcon1 = new ImageView(this);
    octaveIcon1.setImageResource(2131099788);
    // The listener reads firstOptionIcon, which is assigned further down; this works because it
    // runs only on a click, after onCreate has finished.
    octaveIcon1.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Each of the three listeners sets the image of all three icons, so the row's look
            // depends only on the last icon clicked.
            firstOptionIcon.setImageResource(2131099781);
            octaveIcon2.setImageResource(2131099795);
            octaveIcon1.setImageResource(2131099925);
          }
        });

    // The 0 and 20 are raw pixel margins, since addToLayout scales only width and height.
    addToLayout(octaveIcon1, 0, 20, 100, 50, octaveLayout);

    // 0.109375 is 70/640, about 118 pixels on a 1080-wide screen, used as the raw left gap before
    // the second and third icons.
    int padding = (int) (0.109375f * screenSize.x);
    octaveIcon2 = new ImageView(this);
    octaveIcon2.setImageResource(2131099965);
    octaveIcon2.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            firstOptionIcon.setImageResource(2131099781);
            octaveIcon2.setImageResource(2131099965);
            octaveIcon1.setImageResource(2131099788);
          }
        });

    addToLayout(octaveIcon2, padding, 20, 100, 50, octaveLayout);

    firstOptionIcon = new ImageView(this);
    firstOptionIcon.setImageResource(2131099781);
    firstOptionIcon.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            firstOptionIcon.setImageResource(2131099889);
            octaveIcon2.setImageResource(2131099795);
            octaveIcon1.setImageResource(2131099788);
          }
        });

    addToLayout(firstOptionIcon, padding, 20, 100, 50, octaveLayout);

    settingsPanel.addView(octaveLayout);

    settingsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Any visibility other than INVISIBLE, including GONE, is switched to INVISIBLE, so the
        // button alternates between showing and hiding the panel.
        if (settingsPanel.getVisibility() == View.INVISIBLE) {
          settingsPanel.setVisibility(View.VISIBLE);
        } else settingsPanel.setVisibility(View.INVISIBLE);
      }
    });
    // Starts hidden, so the first click on the settings button shows it.
    settingsPanel.setVisibility(View.INVISIBLE);

    // A 600×600 design box at column 20, row 100, overlapping the menu rows and drawn above them
    // because it is added later.
    placeInFrame(settingsPanel, 20, 100, 600, 600);

    confirmPanel = new LinearLayout(this);
    confirmPanel.setBackgroundResource(2131099982);
    confirmPanel.setOrientation(LinearLayout.VERTICAL);
    confirmPanel.setGravity(Gravity.CENTER_HORIZONTAL);
    confirmPanel.setVisibility(View.INVISIBLE);

    countdownLabel = new TextView(this);
    countdownLabel.setText("");
    countdownLabel.setTextColor(Color.WHITE);
    countdownLabel.setTextSize(100f);
    countdownLabel.setGravity(Gravity.CENTER);
    // 0.41197183... is 468/1136, so the countdown text starts at the same row as the top of
    // centerImage.
    int paddingTop = (int) (0.41197183098591549295f * screenSize.y);
    countdownLabel.setPadding(0, paddingTop, 0, 0);
    confirmPanel.addView(countdownLabel);

    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.HORIZONTAL);
    layout.setGravity(Gravity.CENTER_HORIZONTAL);

    RelativeLayout.LayoutParams layoutParams =
            new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    layout.setLayoutParams(layoutParams);

    okButton = new LinearLayout(this);
    okButton.setBackgroundResource(2131099794);
    okButton.setOrientation(LinearLayout.HORIZONTAL);
    okButton.setGravity(Gravity.CENTER);

    RelativeLayout.LayoutParams resumeLabelParams =
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    okButton.setLayoutParams(resumeLabelParams);

    TextView okLabel = new TextView(this);
    okLabel.setText("OK");
    okLabel.setTextColor(Color.WHITE);
    okLabel.setTextSize(20f);
    okButton.addView(okLabel);
    // 200×80 design units give 337×135 pixels on a 1080×1920 screen, with no margins.
    addToLayout(okButton, 0, 0, 200, 80, layout);

    confirmPanel.addView(layout);

    // Covers the whole 640×1136 grid and is added after the menus, so when visible it lies over
    // every earlier control.
    placeInFrame(confirmPanel, 0, 0, 640, 1136);

    counterText = new TextView(this);
    // Added last, so it draws above everything else in the frame, including confirmPanel.
    placeInFrame(counterText, 40, 10, 120, 120);

    new MembershipManager(this, this);

    logicTimer = new Timer();
    // Delay 0 and period 1000 ms: the first run is immediate, then once a second on the Timer's
    // thread, not the UI thread.
    logicTimer.schedule(
        new TimerTask() {
          @Override
          public void run() {
            if (timerRunning) {
              elapsedTicks += 1;
            }
            // Posted on every tick, counting or not, so the UI thread gets one callback per
            // second.
            uiHandler.post(tickRunnable);
          }
        },
        0,
        1000);

    PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
    // Only created here; onResume acquires it and onPause releases it, so it is held just while
    // the activity is in the foreground.
    wakeLock =
        powerManager.newWakeLock(
            PowerManager.FULL_WAKE_LOCK, "MyGame");

    AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    boolean isHeadsetPlugged = am.isWiredHeadsetOn();
    // Without a wired headset a dialog is shown, built from resource ids, whose click listener
    // does nothing.
    if (!isHeadsetPlugged) {
      DialogUtil.createDialogWithButtonIds(
              this,
              2131558626,
              2131558627,
              2131558612,
              new NoOpDialogListener(),
              -1,
              null,
              -1,
              null);
    }
  }

  /**
   * Stop the scene and set all the Objects to null so they get garbage collected
   */
  @Override
  public void onDestroy() {
    // draw and stop run first because sceneManager is set to null a few statements below.
    sceneManager.draw();
    sceneManager.stop();
    // Stops further ticks, which would otherwise keep posting to uiHandler after the activity is
    // gone.
    logicTimer.cancel();
    gameSurface = null;
    soundBank = null;
    controller = null;
    sceneManager = null;
    wakeLock = null;
    rootLayout = null;
    logoImage = null;
    settingsButton = null;
    centerImage = null;
    overlayIcon = null;
    pausedLabel = null;
    resumeMenu = null;
    restartMenu = null;
    saveMenu = null;
    newSongMenu = null;
    settingsPanel = null;
    microphoneSeek = null;
    studioSeek = null;
    octaveIcon1 = null;
    octaveIcon2 = null;
    firstOptionIcon = null;
    confirmPanel = null;
    countdownLabel = null;
    okButton = null;
    counterText = null;
    super.onDestroy();
  }

  /**
   * Converts a box given in 640×1136 design units to screen pixels and adds view to rootLayout
   * with it as size and margins; each value is cast down. E.g. left 534 on a 1080-wide screen:
   * 534/640 × 1080 = 901.1, so 901.
   */
  private void placeInFrame(final View view, int left, int top, int width, int height) {
    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(
            (int) ((width / 640.0f) * screenSize.x), (int) ((height / 1136.0f) * screenSize.y));
    params.leftMargin = (int) ((left / 640.0f) * screenSize.x);
    params.topMargin = (int) ((top / 1136.0f) * screenSize.y);
    rootLayout.addView(view, params);
  }

  /**
   * Like placeInFrame but for a LinearLayout child: width and height are scaled from design units,
   * while left and top are used as raw pixel margins.
   */
  private void addToLayout(View view, int left, int top, int width, int height, LinearLayout layout) {

    LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(
                    (int) ((width / 640.0f) * screenSize.x), (int) ((height / 1136.0f) * screenSize.y));

    params.leftMargin = left;
    params.topMargin = top;

    layout.addView(view, params);
  }

  /**
   * Acquire the wakelock and (re)start the Thread handling the redraws
   */
  @Override
  public void onResume() {
    super.onResume();
    // Paired with the release in onPause, so each foreground period holds the lock once.
    wakeLock.acquire();
    gameSurface.running = true;
    // A fresh Thread each time, since a Java Thread can be started only once and onPause ends the
    // previous one.
    gameSurface.renderThread = new Thread(gameSurface);
    gameSurface.renderThread.start();
  }

  /**
   * Release the wakelock, wait for the redraw Thread to end and pause the scene
   */
  @Override
  public void onPause() {
    super.onPause();
    wakeLock.release();
    // Cleared before the join, which blocks until the thread started in onResume has returned.
    gameSurface.running = false;
    while (true) {
      try {
        gameSurface.renderThread.join();
        break;
      } catch (InterruptedException e) {
        // retry until the redraw Thread has ended
      }
    }
    // The scene is drawn on every pause but stopped only when the activity is finishing; onDestroy
    // then calls draw and stop again.
    sceneManager.draw();
    if (isFinishing()) {
      sceneManager.stop();
    }
  }
}
