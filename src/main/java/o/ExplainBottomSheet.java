/*
 * Builds a bottom-sheet dialog from two JSON arguments: "explain", a list of ChannelGroup, and
 * "user", an ExplainUser whose gender code picks exactly one group. The chosen group's items
 * become stacked image, text, title, subtitle or YouTube video rows inside the explain_content
 * layout. Each video row is set up by initYoutubeView, which shows a loading or offline overlay
 * and starts the player. When offline it registers an ExplainNetworkCallback that retries once the
 * network returns. ExplainPlayerListener.onReady adds the ready players and their video ids to the
 * sheet's lists, where onActivityResult seeks them and onDismiss pauses, releases and unregisters
 * everything. Layout sizes, typefaces, text sizes and log lines come from static helpers looked up
 * by reflection and cached in ReflectionCache.methodCache.
 */
package o;

import com.zenrenor.singsharp.R;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrenor.singsharp.custom.ReloadableImage;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class ExplainBottomSheet extends BottomSheetDialogFragment {
    /**
     * Fetched in onCreate. initYoutubeView uses it to test the active network and to register or
     * replace the shared network callback.
     */
    private ConnectivityManager connectivityManager;
    /**
     * Parsed from the "explain" argument in onCreateView. If that string is absent, Gson returns
     * null, the render loop is skipped and the sheet shows only its close button.
     */
    private ArrayList<ChannelGroup> groups;
    private ExplainSheetListener mListener;
    /**
     * Eight density-independent pixels rounded to pixels, for example 22 px at density 2.75. It is
     * the height of each divider placed above and below an image.
     */
    private int dividerHeight;
    /**
     * Screen width and height come from getRealMetrics in onCreate, so they include system bars
     * and can exceed the usable window.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen width in dp divided by 320, for example 1080 px / 2.75 / 320 ≈ 1.227.
     */
    private float widthRatio;
    /**
     * 32 dp in pixels, subtracted once from the full screen width to get the width of image and
     * video rows. For example 88 px at density 2.75 gives 1080 − 88 = 992 px.
     */
    private int horizontalMargin;

    /**
     * Parsed from the "user" argument. Its genderCode selects which ChannelGroup is rendered,
     * unless it is null or carries the UNKNOW code.
     */
    private ExplainUser explainUser;

    /**
     * Every player view created for a video row is added here, whether or not its initialization
     * succeeded. onDismiss walks this list backwards to unregister and release each view.
     */
    private ArrayList<YouTubePlayerView> youTubePlayerViewArrayList = new ArrayList<>();
    /**
     * ExplainPlayerListener.onReady appends players in the order they become ready. The same call
     * appends to videoIds, so index i in both lists refers to the same video, and onActivityResult
     * relies on that pairing.
     */
    ArrayList<YouTubePlayer> youTubePlayerArrayList = new ArrayList<>();
    /**
     * Holds one entry per successful YouTubePlayerView.initialize call, in call order. onDismiss
     * uses the same index to remove a listener from the player and from the view.
     */
    private ArrayList<AbstractYouTubePlayerListener> mPlayerListeners = new ArrayList<>();
    /**
     * onDismiss detaches each entry from its parent and logs whether a parent was present.
     */
    private ArrayList<View> youtubeviews = new ArrayList<>();
    /**
     * Video ids in onReady order, kept index-aligned with youTubePlayerArrayList.
     */
    ArrayList<String> videoIds = new ArrayList<>();
    /**
     * Zero until onCreate runs, so contentScale and every size derived from density are only
     * meaningful after onCreate.
     */
    private float density = 0.0f;
    /**
     * A single callback slot shared by all video rows. Registering a callback for one offline
     * video first unregisters any earlier one, so at most one is registered at a time.
     */
    private ConnectivityManager.NetworkCallback networkCallback = null;

    public interface ExplainSheetListener {
    }

    /**
     * Caches display metrics and derived pixel sizes that onCreateView and initYoutubeView need
     * later, and acquires the ConnectivityManager.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, and theme 0 keeps the default theme.
        setStyle(2, 0);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        this.density = metrics.density;
        // Example: a 1080 px wide screen at density 2.75 is about 392.7 dp wide, giving a ratio of
        // about 1.227.
        this.widthRatio = this.screenWidth / this.density / 320.0f;
        this.horizontalMargin = Math.round(this.density * 32.0f);
        this.dividerHeight = Math.round(metrics.density * 8.0f);
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        this.connectivityManager = (ConnectivityManager) getActivity().getSystemService("connectivity");
    }

    /**
     * Returns the smaller of two ratios, screen width in dp over 414 and screen height in dp over
     * 736, capped at 1.5 with no lower bound. Example: 1080x2340 px at density 2.75 is about
     * 392.7x850.9 dp, giving ratios of 0.949 and 1.156, so the result is 0.949. A 1600x2560 px
     * screen at density 2 gives 1.932 and 1.739, and the 1.739 is capped to 1.5.
     */
    private float contentScale() {
        float height = (this.screenHeight / this.density) / 736.0f;
        float width = (this.screenWidth / this.density) / 414.0f;
        // The outer ternary picks the smaller ratio, and each inner ternary caps that ratio at
        // 1.5.
        return width < height ? width > 1.5f ? 1.5f : width : height > 1.5f ? 1.5f : height;
    }

    /**
     * Makes the sheet open to three quarters of the real screen height instead of the default peek
     * height.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // The design_bottom_sheet frame is looked up only once the dialog is showing. If it is not
        // found, the peek height stays at its default.
        dialog.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialogInterface)
                    .findViewById(com.reactnativenavigation.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                // Example: a screen height of 2340 px gives a peek height of (int)(2340 × 0.75) =
                // 1755 px.
                BottomSheetBehavior.from(bottomSheet).setPeekHeight((int) (this.screenHeight * 0.75f));
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(2131099959);
        return dialog;
    }

    /**
     * Parses the arguments, sizes the close button and content padding, loads typefaces, then
     * renders the matching group's items into explain_content in order. getArguments() must be
     * non-null here. Returns the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Reflection calls can throw checked throwables; the outer catch rethrows them unchanged
        // through rethrow without declaring them.
        try {
            View inflate = layoutInflater.inflate(R.layout.explain_sheet, viewGroup, false);
            // The TypeToken carries the generic ArrayList<ChannelGroup> type, which Gson needs to
            // build ChannelGroup elements rather than generic maps.
            this.groups = (ArrayList) new Gson().fromJson(getArguments().getString("explain"), new TypeToken<ArrayList<ChannelGroup>>() {
            }.getType());
            this.explainUser = (ExplainUser) new Gson().fromJson(getArguments().getString("user"), ExplainUser.class);
            View findViewById = inflate.findViewById(R.id.explain_close);
            View closeView = inflate.findViewById(R.id.explain_close);
            // Scales the close button by contentScale times density, for example 0.949 × 2.75 ≈
            // 2.61.
            float closeScale = contentScale() * this.density;
            ViewGroup.LayoutParams layoutParams;
            // Layout, font and logging helpers are resolved at runtime and cached by key.
            try {
                // Each helper call follows this pattern: look the Method up by an int key, resolve
                // and cache it on the first miss, then invoke it statically with a null receiver.
                Object method = ReflectionCache.methodCache.get(-1296225332);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methodCache.put(-1296225332, method);
                }
                // The helper returns layout params for the close button built from the value 45
                // and the two scale factors. They are applied to the button on the following line.
                layoutParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, closeView, 45, 1.0f, closeScale);
            } catch (Throwable reflectError) {
                // A helper that throws reaches here wrapped by Method.invoke. Rethrowing the cause
                // surfaces the helper's own exception; a throwable with no cause is rethrown as
                // is.
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            findViewById.setLayoutParams(layoutParams);
            // Top padding is 53 × density × contentScale, for example 53 × 2.75 × 0.949 ≈ 138 px.
            inflate.findViewById(R.id.explain_content).setPadding(0, Math.round(this.density * contentScale() * 53.0f), 0, 0);
            // Dismissing the sheet triggers onDismiss, which pauses and releases the players and
            // unregisters the network callback.
            inflate.findViewById(R.id.explain_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExplainBottomSheet.this.dismiss();
                }
            });
            if (this.groups != null) {
                int i = NoteBarUtils.Gender.MALE.code;
                ExplainUser explainUser = this.explainUser;
                if (explainUser != null && explainUser.genderCode != NoteBarUtils.Gender.UNKNOW.code) {
                    i = this.explainUser.genderCode;
                }
                for (int i2 = 0; i2 < this.groups.size(); i2++) {
                    if (this.groups.get(i2).id == i) {
                        for (int i3 = 0; i3 < this.groups.get(i2).items.length; i3++) {
                            if (!this.groups.get(i2).items[i3].type.equals("image")) {
                                this.groups.get(i2).items[i3].type.equals("youtubeVideo");
                            }
                        }
                        break;
                    }
                }
            }
            // The group id to render defaults to the MALE code and is replaced below by the user's
            // code when one is known.
            int gender = NoteBarUtils.Gender.MALE.code;
            FragmentActivity activity = getActivity();
            // The interface language is read from the "UserPrefernces" preferences under
            // "interfaceLanguage" and defaults to "". It is passed with the activity to each
            // typeface helper.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language = sharedPreferences == null ? "" : sharedPreferences.getString("interfaceLanguage", "");
            Typeface textTypeface;
            try {
                Object method = ReflectionCache.methodCache.get(-233434755);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("ati_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-233434755, method);
                }
                // Typeface for "text" items. It can be null, and the render loop checks for that
                // before applying it.
                textTypeface = (Typeface) ((Method) method).invoke(null, activity, language);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            FragmentActivity activity2 = getActivity();
            SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language2 = sharedPreferences2 == null ? "" : sharedPreferences2.getString("interfaceLanguage", "");
            Typeface subtitleTypeface;
            try {
                Object method = ReflectionCache.methodCache.get(-241194114);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atj_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-241194114, method);
                }
                // Typeface for "subtitle" items, null-checked before use.
                subtitleTypeface = (Typeface) ((Method) method).invoke(null, activity2, language2);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            FragmentActivity activity3 = getActivity();
            SharedPreferences sharedPreferences3 = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language3 = sharedPreferences3 == null ? "" : sharedPreferences3.getString("interfaceLanguage", "");
            Typeface titleTypeface;
            try {
                Object method = ReflectionCache.methodCache.get(-248953473);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atk_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-248953473, method);
                }
                // Typeface for "title" items, null-checked before use.
                titleTypeface = (Typeface) ((Method) method).invoke(null, activity3, language3);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            FragmentActivity activity4 = getActivity();
            SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("UserPrefernces", 0);
            String language4 = sharedPreferences4 == null ? "" : sharedPreferences4.getString("interfaceLanguage", "");
            try {
                Object method = ReflectionCache.methodCache.get(-256712832);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atl_", Context.class, String.class);
                    ReflectionCache.methodCache.put(-256712832, method);
                }
                ((Method) method).invoke(null, activity4, language4);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // Uses the user's gender code unless the user is null or the code equals the UNKNOW
            // code; in those cases MALE stays.
            ExplainUser explainUser = this.explainUser;
            if (explainUser != null && explainUser.genderCode != NoteBarUtils.Gender.UNKNOW.code) {
                gender = this.explainUser.genderCode;
            }
            // Only the first group whose id equals the gender code is rendered, and the break
            // below stops the scan, so later groups with the same id are ignored. If no group
            // matches, nothing is added. Items are appended in array order, and item types other
            // than the five handled are skipped.
            if (this.groups != null) {
                for (int i2 = 0; i2 < this.groups.size(); i2++) {
                    if (this.groups.get(i2).id != gender) {
                        continue;
                    }
                    for (int i3 = 0; i3 < this.groups.get(i2).items.length; i3++) {
                        if (this.groups.get(i2).items[i3].type.equals("image")) {
                            // Logs the image's declared height and width through the logging
                            // helper under a fixed tag.
                            String message = "height:" + this.groups.get(i2).items[i3].height + " wd:" + this.groups.get(i2).items[i3].width;
                            try {
                                Object method = ReflectionCache.methodCache.get(1099811729);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, method);
                                }
                                ((Method) method).invoke(null, "ExplainFragment?3", message);
                            } catch (Throwable reflectError) {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            // A divider row is inflated from a numeric layout id and given full
                            // width (-1, MATCH_PARENT) and dividerHeight, so every image sits
                            // between two dividers.
                            View inflate2 = View.inflate(getActivity(), 2131558591, null);
                            inflate2.findViewById(R.id.explain_divider_line).setLayoutParams(new RelativeLayout.LayoutParams(-1, this.dividerHeight));
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate2);
                            ReloadableImage reloadableImage = new ReloadableImage(getActivity());
                            // The item's text is passed to loadImage as the image source.
                            reloadableImage.loadImage(this.groups.get(i2).items[i3].text);
                            // Falls back to a 16:9 frame when either declared dimension is zero or
                            // negative, which also prevents division by a zero width. Example: a
                            // content width of 992 px gives a height of 992 × 9 / 16 = 558 px.
                            if (this.groups.get(i2).items[i3].width <= 0 || this.groups.get(i2).items[i3].height <= 0 || this.screenWidth - this.horizontalMargin <= 0) {
                                reloadableImage.findViewById(R.id.reloadable_image_frame).setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - this.horizontalMargin, ((this.screenWidth - this.horizontalMargin) * 9) / 16));
                            } else {
                                // Keeps the declared aspect ratio at the content width, using
                                // integer division. Example: an 800x600 image at a 992 px width
                                // gets a height of 600 × 992 / 800 = 744 px.
                                reloadableImage.findViewById(R.id.reloadable_image_frame).setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - this.horizontalMargin, (this.groups.get(i2).items[i3].height * (this.screenWidth - this.horizontalMargin)) / this.groups.get(i2).items[i3].width));
                            }
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(reloadableImage);
                            View inflate3 = View.inflate(getActivity(), 2131558591, null);
                            inflate3.findViewById(R.id.explain_divider_line).setLayoutParams(new RelativeLayout.LayoutParams(-1, this.dividerHeight));
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate3);
                        } else if (this.groups.get(i2).items[i3].type.equals("text")) {
                            // Text rows are inflated from a numeric layout id. Their text is
                            // prefixed with five spaces as an indent, and their size is passed to
                            // the size helper.
                            View inflate4 = View.inflate(getActivity(), 2131558484, null);
                            TextView textView = (TextView) inflate4.findViewById(org.pgsqlite.R.id.content);
                            // The base size of 15 is scaled by contentScale, for example 15 ×
                            // 0.949 ≈ 14.2.
                            float textSize = contentScale() * 15.0f;
                            try {
                                Object method = ReflectionCache.methodCache.get(380796771);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, method);
                                }
                                ((Method) method).invoke(null, textView, textSize);
                            } catch (Throwable reflectError) {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            ((TextView) inflate4.findViewById(org.pgsqlite.R.id.content)).setText("     " + this.groups.get(i2).items[i3].text);
                            // The typeface is applied only when the helper returned one; otherwise
                            // the layout's own typeface stays.
                            if (textTypeface != null) {
                                ((TextView) inflate4.findViewById(org.pgsqlite.R.id.content)).setTypeface(textTypeface);
                            }
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate4);
                        } else if (this.groups.get(i2).items[i3].type.equals("title")) {
                            // Title rows paint their glyphs with the text_texture bitmap through a
                            // shader rather than a solid colour.
                            View inflate5 = View.inflate(getActivity(), 2131558485, null);
                            // REPEAT on both axes tiles the bitmap across the whole text, so
                            // titles larger than the bitmap are still filled.
                            BitmapShader bitmapShader = new BitmapShader(BitmapFactory.decodeResource(getResources(), com.zenrenor.singsharp.R.drawable.text_texture), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                            // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this title view is
                            // drawn in a software layer.
                            inflate5.findViewById(org.pgsqlite.R.id.content).setLayerType(1, null);
                            ((TextView) inflate5.findViewById(org.pgsqlite.R.id.content)).getPaint().setShader(bitmapShader);
                            ((TextView) inflate5.findViewById(org.pgsqlite.R.id.content)).setText(this.groups.get(i2).items[i3].text);
                            TextView textView2 = (TextView) inflate5.findViewById(org.pgsqlite.R.id.content);
                            // The base size of 18 is scaled, for example 18 × 0.949 ≈ 17.1.
                            float titleSize = contentScale() * 18.0f;
                            try {
                                Object method = ReflectionCache.methodCache.get(380796771);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, method);
                                }
                                ((Method) method).invoke(null, textView2, titleSize);
                            } catch (Throwable reflectError) {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            if (titleTypeface != null) {
                                ((TextView) inflate5.findViewById(org.pgsqlite.R.id.content)).setTypeface(titleTypeface);
                            }
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate5);
                        } else if (this.groups.get(i2).items[i3].type.equals("subtitle")) {
                            View inflate6 = View.inflate(getActivity(), 2131558483, null);
                            ((TextView) inflate6.findViewById(org.pgsqlite.R.id.content)).setText(this.groups.get(i2).items[i3].text);
                            TextView textView3 = (TextView) inflate6.findViewById(org.pgsqlite.R.id.content);
                            // The base size of 16 is scaled, for example 16 × 0.949 ≈ 15.2.
                            float subtitleSize = contentScale() * 16.0f;
                            try {
                                Object method = ReflectionCache.methodCache.get(380796771);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                            .getMethod("ato_", TextView.class, float.class);
                                    ReflectionCache.methodCache.put(380796771, method);
                                }
                                ((Method) method).invoke(null, textView3, subtitleSize);
                            } catch (Throwable reflectError) {
                                Throwable cause = reflectError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectError;
                            }
                            if (subtitleTypeface != null) {
                                ((TextView) inflate6.findViewById(org.pgsqlite.R.id.content)).setTypeface(subtitleTypeface);
                            }
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate6);
                        } else if (this.groups.get(i2).items[i3].type.equals("youtubeVideo")) {
                            // The video box is 16:9 at the content width, for example 992x558 px.
                            View inflate7 = View.inflate(getActivity(), 2131558486, null);
                            inflate7.findViewById(R.id.explain_video_box).setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth - this.horizontalMargin, ((this.screenWidth - this.horizontalMargin) * 9) / 16));
                            // For video items the text field holds the YouTube video id, which is
                            // passed on to initYoutubeView.
                            String str2 = this.groups.get(i2).items[i3].text;
                            YouTubePlayerView youTubePlayerView = (YouTubePlayerView) inflate7.findViewById(org.pgsqlite.R.id.content);
                            // The player view observes the fragment lifecycle from this point;
                            // onDismiss removes the observer before releasing the view.
                            getLifecycle().addObserver(youTubePlayerView);
                            try {
                                // An Exception during setup is logged and the row is still added,
                                // so one failed video does not stop the rest of the sheet.
                                initYoutubeView(youTubePlayerView, inflate7, str2);
                            } catch (Exception e) {
                                String message = "initYoutubeView1 error:" + e.getMessage();
                                try {
                                    Object method = ReflectionCache.methodCache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, "ExplainFragment", message);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                            }
                            // The view is tracked even when setup failed, so onDismiss still
                            // releases it.
                            this.youTubePlayerViewArrayList.add(youTubePlayerView);
                            ((LinearLayout) inflate.findViewById(R.id.explain_content)).addView(inflate7);
                        }
                    }
                    break;
                }
            }
            // A tap outside the sheet cancels the dialog, which also leads to onDismiss.
            getDialog().setCanceledOnTouchOutside(true);
            return inflate;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Sets up one video row's overlays and starts its player. It is called from onCreateView, from
     * the offline retry button and from ExplainNetworkRetryTask, and each call starts by hiding
     * all three overlays. If the network is connected it shows the loading overlay. Otherwise it
     * shows the offline overlay, registers a network callback and binds the retry button. In both
     * cases it then calls initialize with a fresh ExplainPlayerListener.
     */
    public final void initYoutubeView(final YouTubePlayerView youTubePlayerView, final View view, final String str) {
        try {
            // Clears the loading, offline and open overlays so a repeated call starts from the
            // same state whatever an earlier attempt left visible.
            view.findViewById(R.id.video_loading).setVisibility(View.GONE);
            view.findViewById(R.id.video_offline).setVisibility(View.GONE);
            view.findViewById(R.id.video_open).setVisibility(View.GONE);
            TextView textView = (TextView) view.findViewById(R.id.video_retry_text);
            // The retry label size is 11 × contentScale, for example about 10.4 at a scale of
            // 0.949.
            float textSize = contentScale() * 11.0f;
            try {
                Object method = ReflectionCache.methodCache.get(380796771);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("ato_", TextView.class, float.class);
                    ReflectionCache.methodCache.put(380796771, method);
                }
                ((Method) method).invoke(null, textView, textSize);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            View retryView = view.findViewById(R.id.video_retry);
            View retrySizeView = view.findViewById(R.id.video_retry);
            float retryScale = contentScale() * this.density;
            ViewGroup.LayoutParams layoutParams;
            try {
                Object method = ReflectionCache.methodCache.get(-1296225332);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methodCache.put(-1296225332, method);
                }
                // The retry button and the progress view get layout params from the same helper
                // with the value 35 and the same scale.
                layoutParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, retrySizeView, 35, 1.0f, retryScale);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            retryView.setLayoutParams(layoutParams);
            View progressView = view.findViewById(R.id.video_progress);
            View progressSizeView = view.findViewById(R.id.video_progress);
            float progressScale = contentScale() * this.density;
            ViewGroup.LayoutParams layoutParams2;
            try {
                Object method = ReflectionCache.methodCache.get(-1296225332);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.methodCache.put(-1296225332, method);
                }
                layoutParams2 = (ViewGroup.LayoutParams) ((Method) method).invoke(null, progressSizeView, 35, 1.0f, progressScale);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            progressView.setLayoutParams(layoutParams2);
            // Logs "true" when the manager is null and "false" otherwise.
            String managerMessage = "connectivityManager:" + (this.connectivityManager == null ? "true" : "false");
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", managerMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            String networkMessage = "getActiveNetworkInfo:" + (this.connectivityManager.getActiveNetworkInfo() == null ? "true" : "false");
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", networkMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            // Connected means an active network exists and reports isConnected(). Both conditions
            // are checked on each call instead of being cached, so a retry re-reads the current
            // state.
            if (this.connectivityManager.getActiveNetworkInfo() != null && this.connectivityManager.getActiveNetworkInfo().isConnected()) {
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", "connected");
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                // The loading overlay stays until ExplainPlayerListener.onReady or onError
                // replaces it.
                view.findViewById(R.id.video_loading).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.video_offline).setVisibility(View.VISIBLE);
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", "not connected");
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                // Unregisters the previous callback before storing a new one, because the field
                // holds one callback for the whole sheet. With several offline videos, only the
                // row set up most recently keeps an automatic retry.
                ConnectivityManager.NetworkCallback networkCallback = this.networkCallback;
                if (networkCallback != null) {
                    ConnectivityManager connectivityManager2 = this.connectivityManager;
                    if (connectivityManager2 != null) {
                        connectivityManager2.unregisterNetworkCallback(networkCallback);
                        this.networkCallback = null;
                    }
                }
                // The callback captures this row's video id, container and player view so that
                // onAvailable can rerun this method for the same row.
                ExplainNetworkCallback explainNetworkCallback = new ExplainNetworkCallback(this, str, view, youTubePlayerView);
                this.networkCallback = explainNetworkCallback;
                // The default-network callback is kept in the field so that onDismiss, or a later
                // call, can unregister it.
                this.connectivityManager.registerDefaultNetworkCallback(explainNetworkCallback);
                view.findViewById(R.id.video_loading).setVisibility(View.GONE);
                view.findViewById(R.id.video_offline).setVisibility(View.VISIBLE);
                // The retry button switches the row from offline to loading and reruns setup. The
                // rerun hides the overlays again and shows either loading or offline, depending on
                // the network at that moment.
                view.findViewById(R.id.video_retry).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view2) {
                        try {
                            view.findViewById(R.id.video_offline).setVisibility(View.GONE);
                            view.findViewById(R.id.video_loading).setVisibility(View.VISIBLE);
                            try {
                                initYoutubeView(youTubePlayerView, view, str);
                            } catch (Exception e) {
                                String message = "initYoutubeView error:" + e.getMessage();
                                try {
                                    Object method = ReflectionCache.methodCache.get(1099811729);
                                    if (method == null) {
                                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                                .getMethod("jitterDelayMs", String.class, String.class);
                                        ReflectionCache.methodCache.put(1099811729, method);
                                    }
                                    ((Method) method).invoke(null, "ExplainFragment", message);
                                } catch (Throwable reflectError) {
                                    Throwable cause = reflectError.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw reflectError;
                                }
                            }
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                    }
                });
            }
            // A listener is created and initialize is attempted even in the offline branch; the
            // overlays set above stay until a player callback changes them.
            ExplainPlayerListener explainPlayerListener = new ExplainPlayerListener(this, str, view);
            try {
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", "initialize");
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                // The listener is recorded only after initialize returns without throwing, so
                // mPlayerListeners holds one entry per successful initialize, in call order.
                youTubePlayerView.initialize(explainPlayerListener, true);
                this.mPlayerListeners.add(explainPlayerListener);
            } catch (Exception e) {
                // An Exception from initialize is logged and the listener is not recorded. Other
                // throwables reach the outer catch and are rethrown.
                String message = "initializeWithWebUi error:" + e.getMessage();
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", message);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Receives the result of FullScreenPlayerActivity, started by OpenVideoClickListener, and
     * moves the matching inline player to the position the full-screen player reported.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            String resultMessage = "requestCode:" + requestCode + " resultCode:" + resultCode;
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment onAcR", resultMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            super.onActivityResult(requestCode, resultCode, data);
            // -1 is Activity.RESULT_OK. On any other result code the players are left untouched.
            if (resultCode == -1) {
                // Logs the returned "videoId" and "currentTime" extras; the time defaults to 0.
                String extrasMessage = "requestCodide:" + data.getStringExtra("videoId") + " resultCodett:" + data.getFloatExtra("currentTime", 0.0f);
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment onAcR", extrasMessage);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                // Scans every stored id, so each index whose id matches the returned one,
                // duplicates included, is seeked and paused. The index of videoIds is used on
                // youTubePlayerArrayList because onReady fills both lists together. Example: with
                // videoIds [a, b] and a result of b at 42.5 s, player 1 seeks to 42.5 and pauses.
                int i = 0;
                while (i < this.videoIds.size()) {
                    if (this.videoIds.get(i).equals(data.getStringExtra("videoId"))) {
                        String indexMessage = "index" + i;
                        try {
                            Object method = ReflectionCache.methodCache.get(1099811729);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methodCache.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, "ExplainFragment onAcR", indexMessage);
                        } catch (Throwable reflectError) {
                            Throwable cause = reflectError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reflectError;
                        }
                        this.youTubePlayerArrayList.get(i).seekTo(data.getFloatExtra("currentTime", 0.0f));
                        this.youTubePlayerArrayList.get(i).pause();
                    }
                    i++;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tears down in order: pauses and unhooks the players, then releases the player views, then
     * detaches entries in youtubeviews, then nulls the listeners and unregisters the network
     * callback. Each list is walked backwards so that removing an entry does not shift the ones
     * still to be visited.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        try {
            super.onDismiss(dialogInterface);
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", "onDismiss called");
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            String sizesMessage = "youTubePlayerArrayList:" + this.youTubePlayerArrayList.size() + " youTubePlayerViewArrayList:" + this.youTubePlayerViewArrayList.size();
            try {
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, "ExplainFragment", sizesMessage);
            } catch (Throwable reflectError) {
                Throwable cause = reflectError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw reflectError;
            }
            for (int size = this.youTubePlayerArrayList.size() - 1; size >= 0; size--) {
                this.youTubePlayerArrayList.get(size).pause();
                // The size check guards against mPlayerListeners being shorter than the player
                // list, and the null check skips entries already cleared.
                if (this.mPlayerListeners.size() - 1 >= size && this.mPlayerListeners.get(size) != null) {
                    this.youTubePlayerArrayList.get(size).removeListener(this.mPlayerListeners.get(size));
                }
                // Removing the player here empties youTubePlayerArrayList, so a later
                // onActivityResult finds no player to seek.
                this.youTubePlayerArrayList.remove(size);
            }
            for (int size2 = this.youTubePlayerViewArrayList.size() - 1; size2 >= 0; size2--) {
                // The lifecycle observer is removed before release, so later lifecycle events no
                // longer reach a released view.
                getLifecycle().removeObserver(this.youTubePlayerViewArrayList.get(size2));
                // Any Exception from release or listener removal is swallowed. In that case the
                // entry is not removed and stays in youTubePlayerViewArrayList.
                try {
                    this.youTubePlayerViewArrayList.get(size2).release();
                    if (this.mPlayerListeners.size() - 1 >= size2 && this.mPlayerListeners.get(size2) != null) {
                        this.youTubePlayerViewArrayList.get(size2).removeYouTubePlayerListener(this.mPlayerListeners.get(size2));
                    }
                    // The slot is nulled and then removed, so the list ends up empty when every
                    // release succeeds.
                    this.youTubePlayerViewArrayList.set(size2, null);
                    this.youTubePlayerViewArrayList.remove(size2);
                } catch (Exception e) {
                }
                // The index is logged whether or not release succeeded.
                String dismissMessage = "onDismiss:" + size2;
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", dismissMessage);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
            }
            for (int size3 = this.youtubeviews.size() - 1; size3 >= 0; size3--) {
                // Only views that still have a parent are removed from it. Otherwise the helper
                // logs that the parent does not exist.
                ViewGroup parent = (ViewGroup) this.youtubeviews.get(size3).getParent();
                if (parent != null) {
                    parent.removeView(this.youtubeviews.get(size3));
                    try {
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, "ExplainFragment", "youtubeview remove successed");
                    } catch (Throwable reflectError) {
                        Throwable cause = reflectError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectError;
                    }
                } else {
                    try {
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, "ExplainFragment", "youtubeview parent not exist");
                    } catch (Throwable reflectError) {
                        Throwable cause = reflectError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectError;
                    }
                }
            }
            // Entries are set to null rather than removed, so the list keeps its size and later
            // index checks see null.
            for (int i = 0; i < this.mPlayerListeners.size(); i++) {
                this.mPlayerListeners.set(i, null);
            }
            // A failure while unregistering is swallowed so the rest of the teardown, which only
            // clears mListener, still runs. The field is reset to null only when unregistering
            // succeeds.
            try {
                ConnectivityManager.NetworkCallback networkCallback = this.networkCallback;
                if (networkCallback != null && this.connectivityManager != null) {
                    this.connectivityManager.unregisterNetworkCallback(networkCallback);
                    this.networkCallback = null;
                }
            } catch (Exception e2) {
            }
            this.mListener = null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable, checked or not,
        // propagates unchanged. Returning RuntimeException lets callers write "throw rethrow(t)"
        // so the compiler sees the branch end.
        throw (T) thrown;
    }
}
