package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;
import o.FloatingActionButtonImpl5;
import o.ReflectionCache;
import common.SingboardHost;
import o.TunerGLSurfaceView;
import o.WriteProto;

public class SingboardActivity extends FragmentActivity implements SingboardHost, WriteProto.Listener, FloatingActionButtonImpl5.Callback {

    static int slotIndex = 0, counter = 1;

    Handler handler;
    float iconScale = 0.0f;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    TunerGLSurfaceView tunerView;
    private int flags;

    public interface IconSizeListener {
        void setIconSize(int size);
    }

    // Applies the typefaces chosen for the interface language and the scaled text sizes to the
    // activity's views. The helpers are looked up by reflection and cached by key.
    private static Object applyFontsAndTextSizes(Object[] args) {
        // The whole body sits in one try, so any Throwable, including checked exceptions from
        // reflection, is passed to sneakyRethrow and its result thrown. The method itself declares
        // none.
        try {
            // args[0] must be this activity type. Any other object throws ClassCastException here,
            // which goes straight to the outer catch.
            SingboardActivity activity = (SingboardActivity) args[0];
            int i = 2 % 2;
            // The preferences file name and the key are read exactly as spelled; any other
            // spelling opens a different file. Mode 0 is MODE_PRIVATE. A null preferences object
            // and a missing key both yield the empty string.
            SharedPreferences prefs = activity.getSharedPreferences("UserPrefernces", 0);
            String language;
            if (prefs == null) {
                language = "";
            } else {
                language = prefs.getString("interfaceLanguage", "");
                int next = counter + 95;
                slotIndex = next % 128;
                int parity = next % 2;
            }
            Throwable failure;
            // Labeled block: every step that throws stores the Throwable in failure and breaks out
            // to the rethrow after the block. Only a run that completes every step reaches the
            // return null at the end. Steps already done stay applied, so a failure partway
            // through leaves the earlier typefaces and sizes on screen and the later views
            // untouched.
            failed: {
                float scale;
                try {
                    Object[] callArgs = {language};
                    // Each helper is resolved once and kept in ReflectionCache.methodCache under
                    // an integer key. A key must always map to the same method name and parameter
                    // types, because the cached object is cast to Method and invoked with exactly
                    // this argument array.
                    Object method = ReflectionCache.methodCache.get(623821903);
                    if (method == null) {
                        // The findClass arguments are computed from platform calls only on a cache
                        // miss. After the first successful lookup, the stored Method is reused and
                        // these expressions are not evaluated again.
                        int index = 7 - (ViewConfiguration.getTapTimeout() >> 16);
                        char key = (char) (19419 - AndroidCharacter.getMirror('0'));
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("jitterDelayMs", String.class);
                        ReflectionCache.methodCache.put(623821903, method);
                    }
                    // invoke with a null receiver only works for a static method. The result is
                    // cast to Float and unboxed, so a null return throws NullPointerException
                    // inside this try and is handled like any other failure. scale multiplies
                    // several of the text sizes below.
                    scale = (Float) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    // An exception thrown by the invoked method arrives wrapped in
                    // InvocationTargetException. The code after the labeled block unwraps it with
                    // getCause.
                    failure = thrown;
                    break failed;
                }
                // The language is read again for each typeface lookup with the same file, key and
                // default. All the lookups therefore get the same string unless the preference
                // changes while this runs.
                SharedPreferences primaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String primaryLanguage = primaryPrefs == null ? "" : primaryPrefs.getString("interfaceLanguage", "");
                Typeface primaryTypeface;
                try {
                    Object[] callArgs = {activity, primaryLanguage};
                    Object method = ReflectionCache.methodCache.get(-241194114);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int index = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
                        char key = (char) (TextUtils.indexOf("", "", 0) + 19371);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("atj_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-241194114, method);
                    }
                    // A null result is allowed here; it only skips the group of views that use
                    // this typeface.
                    primaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                SharedPreferences secondaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String secondaryLanguage = secondaryPrefs == null ? "" : secondaryPrefs.getString("interfaceLanguage", "");
                Typeface secondaryTypeface;
                try {
                    Object[] callArgs = {activity, secondaryLanguage};
                    Object method = ReflectionCache.methodCache.get(-248953473);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                View.resolveSize(0, 0))).getMethod("atk_", Context.class, String.class);
                        ReflectionCache.methodCache.put(-248953473, method);
                    }
                    secondaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                SharedPreferences tertiaryPrefs = activity.getSharedPreferences("UserPrefernces", 0);
                String tertiaryLanguage;
                if (tertiaryPrefs == null) {
                    int next = counter + 95;
                    slotIndex = next % 128;
                    if (next % 2 != 0) {
                        int trap = 27 / 0;
                    }
                    tertiaryLanguage = "";
                } else {
                    tertiaryLanguage = tertiaryPrefs.getString("interfaceLanguage", "");
                }
                Typeface tertiaryTypeface;
                applyPrimary: {
                    try {
                        Object[] callArgs = {activity, tertiaryLanguage};
                        Object method = ReflectionCache.methodCache.get(-256712832);
                        if (method == null) {
                            int index = 6 - android.os.Process.getGidForName("");
                            char key = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19371);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.findClass(index, key,
                                    packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                    .getMethod("atl_", Context.class, String.class);
                            ReflectionCache.methodCache.put(-256712832, method);
                        }
                        tertiaryTypeface = (Typeface) ((Method) method).invoke(null, callArgs);
                        // A null primary typeface leaves the thirteen views in the block below
                        // with their current typeface. tertiaryTypeface is assigned before this
                        // check, so the tertiary and secondary groups are still applied when the
                        // primary one is null.
                        if (primaryTypeface == null) {
                            break applyPrimary;
                        }
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((TextView) activity.findViewById(2131362498)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362814)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362818)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362820)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362816)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362815)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131361865)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362552)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362599)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362478)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362598)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362267)).setTypeface(primaryTypeface);
                    ((TextView) activity.findViewById(2131362242)).setTypeface(primaryTypeface);
                }
                // The setTypeface calls, the findViewById casts and the getDensityScale calls sit
                // outside the inner try blocks. A missing view id therefore gives a
                // NullPointerException that goes straight to the outer catch and skips the
                // getCause unwrapping. A null tertiary typeface leaves these four views unchanged.
                if (tertiaryTypeface != null) {
                    ((TextView) activity.findViewById(2131362563)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(2131362520)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(2131362523)).setTypeface(tertiaryTypeface);
                    ((TextView) activity.findViewById(2131362663)).setTypeface(tertiaryTypeface);
                }
                // A null secondary typeface leaves these five views unchanged. The three typeface
                // groups use distinct view ids, so applying them in this order does not change the
                // outcome.
                if (secondaryTypeface != null) {
                    ((TextView) activity.findViewById(2131362041)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(2131362647)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(2131362650)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(2131362194)).setTypeface(secondaryTypeface);
                    ((TextView) activity.findViewById(2131362499)).setTypeface(secondaryTypeface);
                }
                // From here each view is sized through the ato_ helper, and every one of these
                // lookups uses cache key 380796771. Once the first lookup stores the Method, the
                // later blocks find it in the cache and their findClass expressions are not run.
                TextView view = (TextView) activity.findViewById(2131362041);
                // Each size is the density scale times a base value. Fixed bases (10, 11, 14)
                // ignore scale, while the others are multiplied by it. With a density scale of
                // 2.0, this view gets 22.0.
                float size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19371),
                                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362042);
                size = activity.getDensityScale() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                (char) (19371 - View.MeasureSpec.getSize(0)), Color.alpha(0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362157);
                size = activity.getDensityScale() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(7 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                TextUtils.indexOf("", '0', 0) + 1)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362816);
                // base14 is shared with the button further down, so changing it changes both
                // sizes. With scale 1.25 and density scale 2.0, base14 is 17.5 and the size is
                // 35.0.
                float base14 = 14.0F * scale;
                size = activity.getDensityScale() * base14;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - TextUtils.indexOf("", ""),
                                (char) (19370 - TextUtils.indexOf("", '0', 0)),
                                ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362598);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = android.os.Process.getGidForName("") + 8;
                        char key = (char) (View.getDefaultSize(0, 0) + 19371);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362663);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        method = ((Class) ReflectionCache.findClass(7
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (19371 - (KeyEvent.getMaxKeyCode() >> 16)),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362478);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = Color.argb(0, 0, 0, 0) + 7;
                        char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19371);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362599);
                // base11 is reused for two more views further down; changing it changes all three
                // sizes. With scale 1.25 and density scale 2.0, the size is 27.5.
                float base11 = scale * 11.0F;
                size = activity.getDensityScale() * base11;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (TextUtils.indexOf("", "", 0, 0) + 19371),
                                ViewConfiguration.getLongPressTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362552);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.findClass(8
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (19371 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131361865);
                size = activity.getDensityScale() * base11;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) ReflectionCache.findClass(7
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                (char) (19370 - (byte) KeyEvent.getModifierMetaStateMask()),
                                android.os.Process.myPid() >> 22)).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362818);
                // With scale 1.25 and density scale 2.0, this size is 22.5.
                size = 9.0F * scale * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = View.resolveSizeAndState(0, 0, 0) + 7;
                        char key = (char) (19371 - Color.alpha(0));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362029);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7,
                                (char) (19371 - View.MeasureSpec.getSize(0)),
                                ViewConfiguration.getScrollDefaultDelay() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362082);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - View.resolveSizeAndState(0, 0, 0),
                                (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)),
                                ViewConfiguration.getKeyRepeatTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362498);
                // base13 also sizes the next view.
                float base13 = 13.0F * scale;
                size = activity.getDensityScale() * base13;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        method = ((Class) ReflectionCache.findClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7,
                                (char) (19371 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                -1 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362267);
                size = base13 * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(TextUtils.lastIndexOf("", '0') + 8,
                                (char) (19371 - Drawable.resolveOpacity(0, 0)), Color.blue(0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362499);
                // base12 also sizes the next view. With scale 1.25 and density scale 2.0, both
                // sizes are 30.0.
                float base12 = 12.0F * scale;
                size = activity.getDensityScale() * base12;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - TextUtils.getTrimmedLength(""),
                                (char) (19371 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362820);
                size = base12 * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = ((Class) ReflectionCache.findClass(8 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (19371 - TextUtils.getTrimmedLength("")), Color.argb(0, 0, 0, 0)))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362600);
                // This is the largest size set here: with scale 1.25 and density scale 2.0 it is
                // 125.0.
                size = scale * 50.0F * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - (ViewConfiguration.getScrollBarSize() >> 8);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19372 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                ViewConfiguration.getMinimumFlingVelocity() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // The button is sized through atn_(Button, float) under its own cache key. The
                // ato_ key must not be used for it, since the two entries hold different methods.
                Button button = (Button) activity.findViewById(2131362815);
                size = base14 * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = button;
                    Object method = ReflectionCache.methodCache.get(1426878916);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (19371 - View.resolveSize(0, 0)),
                                android.os.Process.getThreadPriority(0) + 20 >> 6))
                                .getMethod("atn_", Button.class, float.class);
                        ReflectionCache.methodCache.put(1426878916, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362523);
                size = activity.getDensityScale() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - Color.red(0);
                        char key = (char) (19371 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        method = ((Class) ReflectionCache.findClass(index, key,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362520);
                // This uses a fixed base of 14, not base14, so this view ignores scale.
                size = activity.getDensityScale() * 14.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(6 - TextUtils.lastIndexOf("", '0', 0),
                                (char) (19371 - (ViewConfiguration.getTapTimeout() >> 16)),
                                Gravity.getAbsoluteGravity(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362563);
                size = activity.getDensityScale() * 10.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
                                (char) (19371 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                ViewConfiguration.getDoubleTapTimeout() >> 16))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362650);
                size = activity.getDensityScale() * 11.0F;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        int index = 7 - View.combineMeasuredStates(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        method = ((Class) ReflectionCache.findClass(index,
                                (char) (19372 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                View.resolveSize(0, 0))).getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                view = (TextView) activity.findViewById(2131362814);
                size = base11 * activity.getDensityScale();
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = size;
                    callArgs[0] = view;
                    Object method = ReflectionCache.methodCache.get(380796771);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(6 - TextUtils.indexOf("", '0', 0),
                                (char) (KeyEvent.normalizeMetaState(0) + 19371), TextUtils.lastIndexOf("", '0') + 1))
                                .getMethod("ato_", TextView.class, float.class);
                        ReflectionCache.methodCache.put(380796771, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                    // This is the only normal exit. It is reached after the last size is set, and
                    // callers get null back on success.
                    return null;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            // Unwrap the invoked helper's own exception when there is one. A failure that has no
            // cause, such as one raised while resolving the class or method, is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            // failure is always set here. The labeled block is left only by a break taken inside a
            // catch, or by the final catch falling through.
            throw failure;
        } catch (Throwable undeclared) {
            // Exceptions from the view casts, the setTypeface calls and the preference reads
            // arrive here without the unwrapping above.
            throw sneakyRethrow(undeclared);
        }
    }
}
