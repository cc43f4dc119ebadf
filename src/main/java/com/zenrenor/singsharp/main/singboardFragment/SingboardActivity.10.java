package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import common.ResourceLoader;
import common.UserInfo;
import common.ControlPanel;
import common.SettingsPanel;
import common.SingboardHost;
import o.TunerGLSurfaceView;
import o.ComponentSpec;
import o.PlaybackConstants;
import o.AppUtils;
import o.ReflectionCache;
import o.MusicPlayer;
import o.ExplainBottomSheet;
import o.ChannelGroup;

/**
 * Hosts the singboard screen and listens to both the settings panel and the control panel.
 */
public class SingboardActivity extends FragmentActivity implements SingboardHost, SettingsPanel.Listener,
        ControlPanel.Listener {
    static int counter = 1;
    static int favicon;
    private ComponentSpec componentSpec;
    private Bitmap bitmap;
    SettingsPanel settingsPanel;
    private ControlPanel controlPanel;
    Handler handler;
    AudioManager.OnAudioFocusChangeListener focusListener;
    MusicPlayer musicPlayer;
    TunerGLSurfaceView tunerView;
    /**
     * One background thread, so tasks submitted here run in order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private int leftMarginScale = 0;
    private ArrayList<View> viewList = new ArrayList<>();
    private long lastTimestamp = 0L;
    /**
     * Both arrays start empty and are sized to the body bitmap in initControlView.
     */
    private int[] pixels = new int[0];
    private int[] pixelsCopy = new int[0];
    private float scale = 0.0F;
    float iconSize = 0.0F;
    private boolean isUserSeeking = false;
    /**
     * Starts as UNKNOWN and is what getDelay is given when the delay slider is first set.
     */
    private int defaultLatency = PlaybackConstants.LatencyType.UNKNOWN.value;
    boolean hasProgress = false;
    private CountDownTimer countDownTimer;
    private int position;

    public interface OnSizeChangedListener {
        void onSizeChanged(int newSize);
    }

    // Sets up the singboard control views from the current song spec.
    private static Object initControlView(Object[] input) {
        try {
            Object[] dispatchArgs = new Object[1];
            SingboardActivity context = (SingboardActivity) input[0];
            dispatchArgs[0] = context;
            int remainder = 2 % 2;
            // getString(...).substring(0, 2) requires that resource string to have at least two
            // characters, or a StringIndexOutOfBoundsException is thrown before any view is
            // touched. ActivityThread.currentApplication is looked up reflectively on every call.
            dispatch(dispatchArgs, 1993690636, -1993690635,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources().getString(2131821053).substring(0, 2)
                    .length() + 693616535);
            // Progress state starts cleared and its view 2131362649 is hidden on every call,
            // whatever the state before.
            context.hasProgress = false;
            context.findViewById(2131362649).setVisibility(View.INVISIBLE);

            ((SeekBar) context.findViewById(2131362039)).getProgressDrawable()
                    .setColorFilter(new PorterDuffColorFilter(-8027005, PorterDuff.Mode.SRC_IN));
            ((SeekBar) context.findViewById(2131362039)).setMax(500);

            int desiredWidth = 20;
            int desiredHeight = 15;
            Bitmap originalBitmap = ((BitmapDrawable) ResourceLoader.getDrawable(context,
                    com.zenrenor.singsharp.R.drawable.singboard_delaysliderthumb_android_04_2x)).getBitmap();
            // Filtering is off, so the thumb is scaled to exactly 20 x 15 pixels by
            // nearest-neighbour sampling.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);
            BitmapDrawable newThumb = new BitmapDrawable(context.getResources(), scaledBitmap);

            ((SeekBar) context.findViewById(2131362039)).setThumb(newThumb);
            ((SeekBar) context.findViewById(2131362039))
                    .setProgress((int) (AppUtils.getDelay(context.getApplicationContext(),
                    context.defaultLatency) * 1000.0F));
            ((SeekBar) context.findViewById(2131362039)).setOnSeekBarChangeListener(new SingboardActivity$8(context));

            ((TextView) context.findViewById(2131362029)).setText("00:00");
            context.findViewById(2131362029).setVisibility(View.VISIBLE);

            // The loading state is reset here and again after all views are sized. The second call
            // runs only when no helper call failed.
            context.updateLoadingState(false, false);
            Throwable error;
            // Every reflective call in this block stores its Throwable in error and breaks out of
            // the label, so views after the failing call stay as they were. Code after the label
            // runs only on failure.
            initViews: {
                // VOCAL_SONG skips the whole memo branch and leaves 2131362831 and 2131362814 as
                // they are. SONG always shows 2131362831 and hides 2131362814. Every other type
                // decides from keyPool and musicPlayer.
                if (context.componentSpec.songType
                        != PlaybackConstants.SongType.VOCAL_SONG.value) {
                    if (context.componentSpec.songType
                            == PlaybackConstants.SongType.SONG.value) {
                        int next = counter + 83;
                        favicon = next % 128;
                        int parity = next % 2;
                        context.findViewById(2131362831).setVisibility(View.VISIBLE);
                        context.findViewById(2131362814).setVisibility(View.INVISIBLE);
                        int following = favicon + 11;
                        counter = following % 128;
                        int followingParity = following % 2;
                    } else {
                        String format = new StringBuilder().append("key_pool:")
                                .append(context.componentSpec.keyPool)
                                .append(" formular:")
                                .append(context.componentSpec.keyPool.formula)
                                .toString();
                        // The helper methods are looked up by name on a class resolved at runtime
                        try {
                            Object[] callArgs = {"SingboardActivity initControlView", format};
                            // Methods are cached in ReflectionCache.methods under a fixed int key.
                            // Only the first miss resolves the class and method; later calls with
                            // the same key skip loadClass and its arguments. Three call sites
                            // share key 1099811729 and must keep asking for the same method and
                            // signature.
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() >> 16)
                                        + 7, (char) (TextUtils.indexOf("", '0') + 19372),
                                        TextUtils.indexOf("", '0', 0, 0) + 1))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break initViews;
                        }
                        if (context.componentSpec.keyPool != null
                                && context.componentSpec.keyPool.formula != null
                                && context.componentSpec.keyPool.formula.matches(".*[LHSBK].*")) {
                            try {
                                Object[] callArgs = {"SingboardActivity initControlView", "show memo"};
                                Object method = ReflectionCache.methods.get(1099811729);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(7
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                            (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371),
                                            ViewConfiguration.getLongPressTimeout() >> 16))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break initViews;
                            }
                            context.findViewById(2131362831).setVisibility(View.VISIBLE);
                            context.findViewById(2131362814).setVisibility(View.INVISIBLE);
                        } else if (context.componentSpec.musicPlayer != null) {
                            context.findViewById(2131362831).setVisibility(View.VISIBLE);
                            context.findViewById(2131362814).setVisibility(View.INVISIBLE);
                        } else {
                            try {
                                Object[] callArgs = {"SingboardActivity initControlView", "not show memo"};
                                Object method = ReflectionCache.methods.get(1099811729);
                                if (method == null) {
                                    int offset = 6 - TextUtils.lastIndexOf("", '0', 0);
                                    char seed = (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8));
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(offset, seed,
                                            complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methods.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, callArgs);
                            } catch (Throwable caught) {
                                error = caught;
                                break initViews;
                            }
                        }
                    }
                }

                // Any animation still running on these views is cleared first, so none carries on
                // over the new visibility.
                context.findViewById(2131362322).clearAnimation();
                context.findViewById(2131362322).setVisibility(View.VISIBLE);
                // The tag "visible" is kept in step with the visibility just set.
                context.findViewById(2131362322).setTag("visible");
                context.findViewById(2131362830).clearAnimation();
                context.findViewById(2131362830).setVisibility(View.INVISIBLE);
                context.findViewById(2131362829).clearAnimation();
                context.findViewById(2131362829).setVisibility(View.INVISIBLE);

                context.findViewById(2131362642).setVisibility(View.GONE);

                // Whether explains exist for this user is decided by the static helper
                // isValidPerfMetric. When it returns false, 2131362214 is hidden and no bottom
                // sheet is shown.
                ChannelGroup[] explains = context.componentSpec.explains;
                UserInfo user = context.componentSpec.countDownTimer;
                boolean hasExplain;
                try {
                    Object[] callArgs = {explains, user};
                    Object method = ReflectionCache.methods.get(1106225692);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 7,
                                (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19371),
                                TextUtils.indexOf("", '0', 0) + 1))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, UserInfo.class);
                        ReflectionCache.methods.put(1106225692, method);
                    }
                    hasExplain = (Boolean) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                if (!hasExplain) {
                    context.findViewById(2131362214).setVisibility(View.INVISIBLE);
                } else {
                    context.findViewById(2131362214).setVisibility(View.VISIBLE);

                    ExplainBottomSheet bottomSheet = new ExplainBottomSheet();
                    Bundle args = new Bundle();
                    // Both arguments reach the sheet only as Gson JSON strings, so the sheet has
                    // to parse them back from these exact keys, "explain" and "user".
                    args.putString("explain", new Gson().toJson(context.componentSpec.explains));
                    args.putString("user", new Gson().toJson(context.componentSpec.countDownTimer));
                    bottomSheet.setArguments(args);

                    new SingboardActivity$9(context);
                    bottomSheet.show(context.getSupportFragmentManager(), "TAG");
                }

                // Null song or artist names leave the current label text unchanged, while memoInfo
                // is always written.
                if (context.componentSpec.songName != null) {
                    ((TextView) context.findViewById(2131362498)).setText(context.componentSpec.songName);
                }
                if (context.componentSpec.artistName != null) {
                    int next = counter + 47;
                    favicon = next % 128;
                    if (next % 2 != 0) {
                        ((TextView) context.findViewById(2131362499)).setText(context.componentSpec.artistName);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    ((TextView) context.findViewById(2131362499)).setText(context.componentSpec.artistName);
                }
                ((TextView) context.findViewById(2131362267)).setText(context.componentSpec.memoInfo);

                ((ProgressBar) context.findViewById(2131362767)).getProgressDrawable()
                        .setColorFilter(-1, PorterDuff.Mode.SRC_IN);

                // Click listeners are attached on every call. Calling this again replaces the
                // earlier listeners rather than adding more.
                context.findViewById(2131362815).setOnClickListener(new SingboardActivity$6(context));
                context.findViewById(2131362518).setOnClickListener(new SingboardActivity$13(context));
                context.findViewById(2131362152).setOnClickListener(new SingboardActivity$14(context));
                context.findViewById(2131362649).setOnClickListener(new SingboardActivity$11(context));
                context.findViewById(2131362646).setOnClickListener(new SingboardActivity$15(context));
                context.findViewById(2131362193).setOnClickListener(new SingboardActivity$19(context));
                context.findViewById(2131362028).setOnClickListener(new SingboardActivity$20(context));
                context.findViewById(2131362561).setOnClickListener(new SingboardActivity$17(context));
                context.findViewById(2131362521).setOnClickListener(new SingboardActivity$18(context));

                // The range text is shown only when the span is more than 6. rangeLow 60 with
                // rangeHigh 67 (span 7) shows it, while 60 with 66 clears it. The text reads:
                // string resource, newline, low, " - ", high.
                if (context.componentSpec.countDownTimer.rangeHigh
                        - context.componentSpec.countDownTimer.rangeLow > 6) {
                    TextView rangeView = (TextView) context.findViewById(2131362814);
                    StringBuilder builder = new StringBuilder().append(context.getString(2131821065)).append("\n");
                    int rangeLow = context.componentSpec.countDownTimer.rangeLow;
                    String lowText;
                    try {
                        Object[] callArgs = {rangeLow};
                        Object method = ReflectionCache.methods.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                    (char) (19370 - ImageFormat.getBitsPerPixel(0)),
                                    android.os.Process.getThreadPriority(0) + 20 >> 6))
                                    .getMethod("setIconSize", int.class);
                            ReflectionCache.methods.put(1191691897, method);
                        }
                        // The static helper setIconSize(int) is what turns each range bound into
                        // the String shown in the text.
                        lowText = (String) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break initViews;
                    }
                    StringBuilder withLow = builder.append(lowText).append(" - ");
                    int rangeHigh = context.componentSpec.countDownTimer.rangeHigh;
                    String highText;
                    try {
                        Object[] callArgs = {rangeHigh};
                        Object method = ReflectionCache.methods.get(1191691897);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 7,
                                    (char) (View.MeasureSpec.getMode(0) + 19371), ViewConfiguration.getEdgeSlop() >> 16))
                                    .getMethod("setIconSize", int.class);
                            ReflectionCache.methods.put(1191691897, method);
                        }
                        highText = (String) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break initViews;
                    }
                    rangeView.setText(withLow.append(highText).toString());
                } else {
                    ((TextView) context.findViewById(2131362814)).setText("");
                    int next = counter + 87;
                    favicon = next % 128;
                    int parity = next % 2;
                }

                // Each sizing call passes the view, a base size, a second factor and ratio *
                // scale, then installs the returned params on the same view. scale starts at 0.0F,
                // so until it is assigned every ratio * scale product here is 0.
                View view = context.findViewById(2131361919);
                View view1 = context.findViewById(2131361919);
                float ratio = context.getDisplayRatio();
                float scale = context.scale;
                ViewGroup.LayoutParams params;
                try {
                    // callArgs is filled from the last index down. The order of the values must
                    // match the parameter order View, int, float, float used in getMethod.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio * scale;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view1;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (KeyEvent.getMaxKeyCode() >> 16);
                        char seed = (char) (19371 - Color.green(0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset, seed,
                                complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view.setLayoutParams(params);
                View view2 = context.findViewById(2131362214);
                View view3 = context.findViewById(2131362214);
                float ratio1 = context.getDisplayRatio();
                float scale1 = context.scale;
                ViewGroup.LayoutParams params1;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio1 * scale1;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view3;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                Drawable.resolveOpacity(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params1 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view2.setLayoutParams(params1);
                View view4 = context.findViewById(2131361965);
                View view5 = context.findViewById(2131361965);
                float ratio2 = context.getDisplayRatio();
                float scale2 = context.scale;
                ViewGroup.LayoutParams params2;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio2 * scale2;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 40;
                    callArgs[0] = view5;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ImageFormat.getBitsPerPixel(0) + 8,
                                (char) (19371 - Color.red(0)), -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params2 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view4.setLayoutParams(params2);
                View view6 = context.findViewById(2131362522);
                View view7 = context.findViewById(2131362522);
                float ratio3 = context.getDisplayRatio();
                float scale3 = context.scale;
                ViewGroup.LayoutParams params3;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio3 * scale3;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 50;
                    callArgs[0] = view7;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (19370 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "", 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params3 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view6.setLayoutParams(params3);
                View view8 = context.findViewById(2131362519);
                View view9 = context.findViewById(2131362519);
                float ratio4 = context.getDisplayRatio();
                float scale4 = context.scale;
                ViewGroup.LayoutParams params4;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio4 * scale4;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 70;
                    callArgs[0] = view9;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - TextUtils.getOffsetAfter("", 0),
                                (char) (-16757845 - Color.rgb(0, 0, 0)), View.MeasureSpec.getMode(0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params4 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view8.setLayoutParams(params4);
                View view10 = context.findViewById(2131362152);
                View view11 = context.findViewById(2131362152);
                float ratio5 = context.getDisplayRatio();
                float scale5 = context.scale;
                ViewGroup.LayoutParams params5;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio5 * scale5;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 60;
                    callArgs[0] = view11;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char seed = (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass(offset, seed,
                                1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params5 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view10.setLayoutParams(params5);
                TextView view12 = (TextView) context.findViewById(2131362647);
                float ratio6 = context.getDisplayRatio();
                try {
                    Object[] callArgs = new Object[2];
                    // Text size uses ratio * 12 with no scale factor, unlike the view sizes around
                    // it. A ratio of 1.5 gives 18.
                    callArgs[1] = ratio6 * 12.0F;
                    callArgs[0] = view12;
                    Object method = ReflectionCache.methods.get(380796771);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(7
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (19419 - AndroidCharacter.getMirror('0')), TextUtils.getOffsetBefore("", 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methods.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                View view13 = context.findViewById(2131362562);
                View view14 = context.findViewById(2131362562);
                float ratio7 = context.getDisplayRatio();
                float scale6 = context.scale;
                ViewGroup.LayoutParams params6;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio7 * scale6;
                    callArgs[2] = 1.0F;
                    callArgs[1] = 50;
                    callArgs[0] = view14;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "") + 7,
                                (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                android.os.Process.myTid() >> 22))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params6 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view13.setLayoutParams(params6);
                View view15 = context.findViewById(2131362317);
                View view16 = context.findViewById(2131362317);
                float ratio8 = context.getDisplayRatio();
                float scale7 = context.scale;
                ViewGroup.LayoutParams params7;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio8 * scale7;
                    callArgs[2] = 1.060291F;
                    callArgs[1] = 300;
                    callArgs[0] = view16;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (19370 - android.os.Process.getGidForName("")), android.os.Process.myTid() >> 22))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params7 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view15.setLayoutParams(params7);
                View view17 = context.findViewById(2131362816);
                View view18 = context.findViewById(2131362816);
                float ratio9 = context.getDisplayRatio();
                float scale8 = context.scale;
                ViewGroup.LayoutParams params8;
                try {
                    // atr_ takes only the view, the base size and ratio * scale, and has no second
                    // float factor.
                    Object[] callArgs = new Object[3];
                    callArgs[2] = ratio9 * scale8;
                    callArgs[1] = 250;
                    callArgs[0] = view18;
                    Object method = ReflectionCache.methods.get(1341534717);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass(6
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                (char) (19371 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                TextUtils.lastIndexOf("", '0') + 1))
                                .getMethod("atr_", View.class, int.class, float.class);
                        ReflectionCache.methods.put(1341534717, method);
                    }
                    params8 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view17.setLayoutParams(params8);
                View view19 = context.findViewById(2131362815);
                View view20 = context.findViewById(2131362815);
                float ratio10 = context.getDisplayRatio();
                float scale9 = context.scale;
                ViewGroup.LayoutParams params9;
                try {
                    Object[] callArgs = new Object[3];
                    callArgs[2] = ratio10 * scale9;
                    callArgs[1] = 270;
                    callArgs[0] = view20;
                    Object method = ReflectionCache.methods.get(1341534717);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.loadClass((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 19371),
                                ViewConfiguration.getWindowTouchSlop() >> 8))
                                .getMethod("atr_", View.class, int.class, float.class);
                        ReflectionCache.methods.put(1341534717, method);
                    }
                    params9 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view19.setLayoutParams(params9);
                View view21 = context.findViewById(2131362322);
                View view22 = context.findViewById(2131362322);
                float ratio11 = context.getDisplayRatio();
                float scale10 = context.scale;
                ViewGroup.LayoutParams params10;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio11 * scale10;
                    callArgs[2] = 0.6887817F;
                    callArgs[1] = 300;
                    callArgs[0] = view22;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = Color.blue(0) + 7;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19370),
                                TextUtils.getCapsMode("", 0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params10 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view21.setLayoutParams(params10);
                View view23 = context.findViewById(2131362829);
                View view24 = context.findViewById(2131362829);
                float ratio12 = context.getDisplayRatio();
                float scale11 = context.scale;
                ViewGroup.LayoutParams params11;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio12 * scale11;
                    callArgs[2] = 0.0F;
                    callArgs[1] = 300;
                    callArgs[0] = view24;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.loadClass((packedPositionForChild < 0L ? -1
                                : packedPositionForChild == 0L ? 0 : 1) + 8,
                                (char) (TextUtils.getTrimmedLength("") + 19371), View.getDefaultSize(0, 0)))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params11 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view23.setLayoutParams(params11);
                View view25 = context.findViewById(2131362830);
                View view26 = context.findViewById(2131362830);
                float ratio13 = context.getDisplayRatio();
                float scale12 = context.scale;
                ViewGroup.LayoutParams params12;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio13 * scale12;
                    callArgs[2] = 0.0F;
                    callArgs[1] = 300;
                    callArgs[0] = view26;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        int offset = 7 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.loadClass(offset,
                                (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19371),
                                ViewConfiguration.getTouchSlop() >> 8))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params12 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view25.setLayoutParams(params12);
                // These casts require the parents of 2131362829, 2131362322, 2131362602 and
                // 2131362603 to be RelativeLayouts, or a ClassCastException is thrown. The margins
                // are set after the sized params from atq_ are installed, so each margin is
                // written into the params returned for that view.
                ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) context.findViewById(2131362829)
                        .getLayoutParams();
                // With leftMarginScale still 0, its initial value, the left margin is 0 whatever
                // markerStep is.
                layoutParams.leftMargin = (int) (PlaybackConstants.markerStep * context.leftMarginScale);
                context.findViewById(2131362829).setLayoutParams(layoutParams);
                // The tag "-1" is set together with the margin, so code that reads the tag sees
                // this starting state.
                context.findViewById(2131362829).setTag("-1");
                // 2131362830 is given the very same params object as 2131362829. The two views
                // therefore share size and left margin, and a later change to one object's fields
                // affects both.
                context.findViewById(2131362830).setLayoutParams(layoutParams);
                ViewGroup.MarginLayoutParams layoutParams1 = (RelativeLayout.LayoutParams) context.findViewById(2131362322)
                        .getLayoutParams();
                // Example: ratio 1.5 and scale 1.0 give a bottom margin of round(90.0) = 90.
                layoutParams1.bottomMargin = Math.round(context.getDisplayRatio()
                        * context.scale * 60.0F);
                context.findViewById(2131362322).setLayoutParams(layoutParams1);
                View view27 = context.findViewById(2131362602);
                View view28 = context.findViewById(2131362602);
                float ratio14 = context.getDisplayRatio();
                float scale13 = context.scale;
                ViewGroup.LayoutParams params13;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio14 * scale13;
                    callArgs[2] = 1.295082F;
                    callArgs[1] = 35;
                    callArgs[0] = view28;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 7,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 19371),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params13 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view27.setLayoutParams(params13);
                View view29 = context.findViewById(2131362603);
                View view30 = context.findViewById(2131362603);
                float ratio15 = context.getDisplayRatio();
                float scale14 = context.scale;
                ViewGroup.LayoutParams params14;
                try {
                    Object[] callArgs = new Object[4];
                    callArgs[3] = ratio15 * scale14;
                    callArgs[2] = 1.1904762F;
                    callArgs[1] = 35;
                    callArgs[0] = view30;
                    Object method = ReflectionCache.methods.get(-1296225332);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) ((android.os.Process.myTid() >> 22) + 19371),
                                -1 - TextUtils.lastIndexOf("", '0')))
                                .getMethod("atq_", View.class, int.class, float.class, float.class);
                        ReflectionCache.methods.put(-1296225332, method);
                    }
                    params14 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                view29.setLayoutParams(params14);
                ViewGroup.MarginLayoutParams layoutParams2 = (RelativeLayout.LayoutParams) context.findViewById(2131362602)
                        .getLayoutParams();
                // The top margin is negative and pulls the view up over what sits above it. Ratio
                // 2 and scale 1 give -70. Math.round rounds halves upward, so -70.5 becomes -70.
                layoutParams2.topMargin = Math.round(context.getDisplayRatio() * -35.0F
                        * context.scale);
                context.findViewById(2131362602).setLayoutParams(layoutParams2);
                ViewGroup.MarginLayoutParams layoutParams3 = (RelativeLayout.LayoutParams) context.findViewById(2131362603)
                        .getLayoutParams();
                layoutParams3.topMargin = Math.round(context.getDisplayRatio() * -35.0F
                        * context.scale);
                context.findViewById(2131362603).setLayoutParams(layoutParams3);
                // 2131361919 gets its click listener only after its size has been set above.
                context.findViewById(2131361919).setOnClickListener(new SingboardActivity$16(context));
                // The same helper is asked again here. Its result decides whether 2131362214 gets
                // its click listener, separately from the earlier check that opened the sheet.
                ChannelGroup[] explains1 = context.componentSpec.explains;
                UserInfo user1 = context.componentSpec.countDownTimer;
                boolean hasExplain1;
                try {
                    Object[] callArgs = {explains1, user1};
                    Object method = ReflectionCache.methods.get(1106225692);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6,
                                (char) (19371 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                Color.rgb(0, 0, 0) + 16777216))
                                .getMethod("isValidPerfMetric", ChannelGroup[].class, UserInfo.class);
                        ReflectionCache.methods.put(1106225692, method);
                    }
                    hasExplain1 = (Boolean) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                if (!hasExplain1) {
                    context.findViewById(2131362214).setVisibility(View.INVISIBLE);
                } else {
                    context.findViewById(2131362214).setVisibility(View.VISIBLE);
                    context.findViewById(2131362214).setOnClickListener(new SingboardActivity$22(context));
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inScaled false decodes the resource at its stored pixel size, with no density
                // scaling, so width * height matches the arrays allocated next.
                options.inScaled = false;
                // pixels and pixelsCopy are both sized width * height of the decoded bitmap. A 400
                // x 800 image gives 320000 ints each, replacing the empty arrays the fields start
                // with.
                context.pixels = new int[(context.bitmap = BitmapFactory.decodeResource(context.getResources(),
                        com.zenrenor.singsharp.R.drawable.humanbody_shutterstock_1444529822_showrhs_android_10,
                        options)).getWidth() * context.bitmap.getHeight()];
                int[] copyPixels = context.pixelsCopy = new int[context.bitmap.getWidth()
                        * context.bitmap.getHeight()];
                Bitmap sourceBitmap = context.bitmap;
                int[] sourcePixels = context.pixels;
                Bitmap bodyBitmap;
                try {
                    // The order of callArgs must match Bitmap, float, int[], int[]. sourcePixels
                    // and copyPixels are passed as the same arrays held in the fields, so whatever
                    // the helper writes into them stays visible through pixels and pixelsCopy.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = copyPixels;
                    callArgs[2] = sourcePixels;
                    callArgs[1] = 0.0F;
                    callArgs[0] = sourceBitmap;
                    Object method = ReflectionCache.methods.get(-1312093941);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                                (char) (19371 - View.combineMeasuredStates(0, 0)), Color.rgb(0, 0, 0) + 16777216))
                                .getMethod("atm_", Bitmap.class, float.class, int[].class, int[].class);
                        ReflectionCache.methods.put(-1312093941, method);
                    }
                    bodyBitmap = (Bitmap) ((Method) method).invoke(null, callArgs);
                } catch (Throwable caught) {
                    error = caught;
                    break initViews;
                }
                // The helper may return null. In that case 2131362830 keeps its current image.
                if (bodyBitmap != null) {
                    int next = counter + 73;
                    favicon = next % 128;
                    if (next % 2 != 0) {
                        ((ImageView) context.findViewById(2131362830)).setImageBitmap(bodyBitmap);
                        throw null;
                    }
                    ((ImageView) context.findViewById(2131362830)).setImageBitmap(bodyBitmap);
                }
                context.updateLoadingState(false, false);
                // Margins are applied last, after every view has been sized and shown, so this
                // call works on the final params.
                context.applyViewMargins();
                return null;
            }
            // Method.invoke wraps an exception thrown by the called method in an
            // InvocationTargetException. Unwrapping it here rethrows the helper's own exception. A
            // failure during lookup, which has no cause, is rethrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves through rethrow$, so callers see a single
            // exit path for all failures.
            throw rethrow$(thrown);
        }
    }
}
