/*
 * Runs the app's main screen: on creation it records display metrics, sizes the splash logo,
 * registers itself on the application and with a process lifecycle observer, locks portrait
 * orientation, asks native code for a result that can trigger a store dialog, and starts a license
 * check whose callbacks may show a dialog linking to the store page. Helper methods are reached
 * reflectively. Each call looks up a Method in ReflectionCache.isLayoutRequested by an integer
 * key, resolves it through ReflectionCache.isValidPerfMetric and caches it on first use, then
 * invokes it statically and rethrows the underlying cause. The static counters are shared by every
 * instance and reduced modulo 128 on most paths. onCreate must run before computeScale, because it
 * fills the screen size and density fields that computeScale divides by.
 */
package com.zenrenor.singsharp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import common.RecordingCallback;
import com.zenrenor.singsharp.task.AppLifecycleObserver;
import com.reactnativenavigation.NavigationActivity;

import java.lang.reflect.Method;

import o.AppUtils;
import o.NewSongReminderReceiver;
import o.NoteUtil;
import o.ReflectionCache;
import shared.popRemoteMessageMapFromMessagingStore;

public class MainActivity extends NavigationActivity implements RecordingCallback, LicenseCheckerCallback {

    /**
     * Step counters used only inside decode. Each one is updated from the other, plus a constant,
     * modulo 128.
     */
    private static int decodeStepCount;
    private static int decodeLoopCount = 1;
    /**
     * Selects the byte-array mode in decode. It is private and no code in this class reassigns it,
     * so decode always takes the byte branch and never reads its chars or indices arguments.
     */
    private static boolean decodeFromBytes = true;
    private static int hasRegistrySuffix = 1;
    private static boolean setCurrentDocument = true;
    private static int setViewTopMarginAndGravity;
    /**
     * Passed to the reflected method "l" in decode to obtain the key that is subtracted from every
     * table character.
     */
    private static int skipDelay = 1392387348;
    /**
     * Lookup table for decode. Each entry is first passed through the reflected method "g", and
     * the mapped copy is used, so this array itself is never modified.
     */
    private static char[] OverwritingInputMerger = {'\u25a4', '\u25a6', '\u25b1', '\u25b5', '\u2557', '\u25a7',
            '\u25ac', '\u254f', '\u259d', '\u25ae', '\u25a5', '\u25a3', '\u25a8', '\u2566', '\u2567', '\u25a1',
            '\u25ad', '\u25b2', '\u25aa', '\u25ab', '\u25b7'};

    private View bottomSheet = null;
    /**
     * Density, width and height are zero until onCreate reads the default display's metrics.
     * computeScale divides by density, so it must not run earlier.
     */
    private float density = 0.0F;
    private int screenWidth = 0;
    private int screenHeight = 0;
    private float spareScale = 0.0F;
    private float minScale = 0.0F;

    /**
     * Implemented in a native library. Its int result decides whether
     * createTranslationAppearAnimator(boolean) shows the store dialog.
     */
    public native int prepareCrash(String stringFromJNI, String base, boolean isNonSubscriptionApp);

    private final boolean initialized = true;

    /**
     * Ignores code, codeMask and codeOffset and forwards only args to handleCall. onAnalysisUpdate
     * is its caller here.
     */
    public static Object createTranslationAppearAnimator(Object[] args, int code, int codeMask, int codeOffset) {
        return handleCall(args);
    }

    /**
     * Decodes a fixed byte array and hands the resulting string to the native prepareCrash,
     * together with a random string, then logs the result. If isNonSubscriptionApp is false and
     * the native result is zero, it shows a dialog whose positive button opens the app's store
     * page.
     */
    public final void createTranslationAppearAnimator(boolean isNonSubscriptionApp) {
        try {
            int zero = 2 % 2;
            String result = NoteUtil.randomString();
            byte[] decodedBytes = {-107, -108, -109, -110, -127, -111, -112, -126, -121, -113, -114, -126, -115, -125, -116, -117, -118, -119, -125, -120, -121, -122, -124, -126, -123, -125, -126, -124, -127, -125, -126, -127};
            Object[] decoded = new Object[1];
            // chars and indices are null because the byte branch of decode reads only bytes. The
            // offset is 127, because argb with all-zero components is 0. Each byte plus 127 must
            // land inside the 21-entry table, otherwise the lookup throws
            // ArrayIndexOutOfBoundsException.
            decode(null, null, 127 - Color.argb(0, 0, 0, 0), decodedBytes, decoded);
            // The decoded string is interned before it is handed to native code together with the
            // value from NoteUtil.randomString().
            int isPackageMatch2 = prepareCrash(result, ((String) decoded[0]).intern(), isNonSubscriptionApp);
            // Produces the label followed directly by the number, for example a native result of 0
            // gives "crash prepareCarash result0".
            String message = new StringBuilder().append("crash prepareCarash result").append(isPackageMatch2).toString();
            try {
                Object[] args = {"MainAcitivty", message};
                // The logging method is resolved reflectively and cached by key.
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    // The arguments come from platform calls with fixed results.
                    // getPackedPositionType(0L) is 0, so the selector is 7. The scroll friction is
                    // positive, so the char is 19372 - 1 = 19371. indexOf on an empty string is
                    // -1, so the last argument is -1 - (-1) = 0.
                    int selector = 7 - ExpandableListView.getPackedPositionType(0L);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class) ReflectionCache.isValidPerfMetric(selector,
                            (char) (19372 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            -1 - TextUtils.indexOf("", '0', 0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing its cause surfaces the real failure, and a
                // throwable with no cause, such as a lookup failure from getMethod, is rethrown
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The dialog is reached only for a subscription app (false) whose native result is
            // zero. Any nonzero result returns without UI.
            if (!isNonSubscriptionApp) {
                int next = hasRegistrySuffix + 39;
                setViewTopMarginAndGravity = next % 128;
                if (next % 2 != 0) {
                    int crash = 95 / 0;
                    if (isPackageMatch2 != 0) {
                        int after = hasRegistrySuffix + 113;
                        setViewTopMarginAndGravity = after % 128;
                        int parity = after % 2;
                        return;
                    }
                } else if (isPackageMatch2 != 0) {
                    int after = hasRegistrySuffix + 113;
                    setViewTopMarginAndGravity = after % 128;
                    int parity = after % 2;
                    return;
                }
                // The title, message and button text come from string resources, and the message
                // resource is formatted with the app name. Button -1 is the platform constant for
                // a dialog's positive button, so only that button opens the store.
                AppUtils.showSimpleDialog(this, getString(2131820835), getString(2131820962, new Object[]{"Sing Sharp"}), getString(2131820813)).getButton(-1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Opens the store details page for this package with ACTION_VIEW. Flag
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                        MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()))).addFlags(268435456));
                    }
                });
            }
            int next = hasRegistrySuffix + 113;
            setViewTopMarginAndGravity = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement never completes normally. It only
            // lets checked throwables from reflection leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int zero = 2 % 2;
            super.onCreate(bundle);
            ((MainApplication) getApplication()).createTranslationAppearAnimator = this;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.screenWidth = displayMetrics.widthPixels;
            this.screenHeight = displayMetrics.heightPixels;
            this.density = displayMetrics.density;
            // The layout must be set before the findViewById calls below, or they would return
            // null.
            setContentView(R.layout.activity_main);
            AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(this);
            // The observer is added to the process-wide lifecycle rather than this activity's
            // lifecycle, and it keeps a reference to this activity.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
            // Both lookups return the same splash logo view. The reflected "atq_" receives one of
            // them, and its returned layout params are applied to the other.
            View findViewById = findViewById(R.id.splash_logo);
            View findViewById2 = findViewById(R.id.splash_logo);
            // Worked example: a 1080x2340 screen at density 3 is 360x780 dp. The ratios are
            // 780/736 ≈ 1.060 and 360/414 ≈ 0.870, so computeScale picks 0.870 and the scale
            // becomes about 2.61 pixels per reference unit.
            float scale = computeScale() * this.density;
            ViewGroup.LayoutParams layoutParams;
            try {
                // Arguments for "atq_": the view, an int, a float constant and the computed pixel
                // scale, in that order to match the getMethod signature.
                Object[] args = new Object[4];
                args[0] = findViewById2;
                args[1] = 140;
                args[2] = 0.9086294F;
                args[3] = scale;
                Object method = ReflectionCache.isLayoutRequested.get(-1296225332);
                if (method == null) {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.isValidPerfMetric((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                            (char) (19370 - TextUtils.indexOf("", '0')),
                            ViewConfiguration.getPressedStateDuration() >> 16))
                            .getMethod("atq_", View.class, int.class, float.class, float.class);
                    ReflectionCache.isLayoutRequested.put(-1296225332, method);
                }
                layoutParams = (ViewGroup.LayoutParams) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            findViewById.setLayoutParams(layoutParams);
            try {
                Object[] args = {"MainActivity", "crashApp onCreate called"};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    method = ((Class) ReflectionCache.isValidPerfMetric(7
                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (char) (19371
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            Color.alpha(0))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = getApplicationInfo().flags;
            // Value 1 is SCREEN_ORIENTATION_PORTRAIT.
            setRequestedOrientation(1);
            // Passing false means the store dialog depends only on the native prepareCrash result.
            createTranslationAppearAnimator(false);
            // This activity is the license callback. Results arrive through allow, dontAllow or
            // applicationError, which post their UI work through runOnUiThread.
            new LicenseChecker(this, null, null).checkAccess(this);
            int next = hasRegistrySuffix + 83;
            setViewTopMarginAndGravity = next % 128;
            if (next % 2 != 0) {
                int crash = 25 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string through the character table and stores it in out[0].
    private static void decode(char[] chars, int[] indices, int offset, byte[] bytes, Object[] out) {
        try {
            int zero = 2 % 2;
            // The store carries the loop bound in createTranslationAppearAnimator and the current
            // position in jitterDelayMs. The byte and char loops never advance jitterDelayMs
            // themselves, so they end only because the reflected "o", which receives store twice,
            // moves it forward.
            popRemoteMessageMapFromMessagingStore store = new popRemoteMessageMapFromMessagingStore();
            char[] table = OverwritingInputMerger;
            // The mapped table is rebuilt on every call: it has the same length as the source
            // table, with each character passed through "g".
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char c = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.isLayoutRequested.get(-603056050);
                        if (method == null) {
                            method = ((Class) ReflectionCache.isValidPerfMetric((android.os.Process.getThreadPriority(0) + 20 >> 6)
                                    + 7, (char) (View.getDefaultSize(0, 0) + 19371),
                                    -1 - MotionEvent.axisFromString(""))).getMethod("g", int.class);
                            ReflectionCache.isLayoutRequested.put(-603056050, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            int key;
            try {
                // The key is computed once per call and then subtracted from every table character
                // looked up below.
                Object[] args = {skipDelay};
                Object method = ReflectionCache.isLayoutRequested.get(-602907095);
                if (method == null) {
                    int selector = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
                    char keyChar = (char) (MotionEvent.axisFromString("") + 19372);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.isValidPerfMetric(selector, keyChar,
                            1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                            .getMethod("l", int.class);
                    ReflectionCache.isLayoutRequested.put(-602907095, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (decodeFromBytes) {
                store.createTranslationAppearAnimator = bytes.length;
                char[] result = new char[store.createTranslationAppearAnimator];
                store.jitterDelayMs = 0;
                while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                    // decodeStepCount changes only in the indices branch, so while it is still 0
                    // this sets decodeLoopCount to 67. Neither the count nor its parity affects
                    // the byte decoding.
                    int next = decodeStepCount + 67;
                    decodeLoopCount = next % 128;
                    int parity = next % 2;
                    // The output is filled in reverse order. For the 32-byte input, result[0]
                    // comes from bytes[31] and result[31] from bytes[0], and each byte is shifted
                    // by offset to index the table before the key is subtracted.
                    result[store.jitterDelayMs] = (char) (table[bytes[store.createTranslationAppearAnimator - 1
                            - store.jitterDelayMs] + offset] - key);
                    try {
                        Object[] args = {store, store};
                        Object method = ReflectionCache.isLayoutRequested.get(-74383009);
                        if (method == null) {
                            method = ((Class) ReflectionCache.isValidPerfMetric(Color.argb(0, 0, 0, 0) + 7,
                                    (char) (19371 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    Color.rgb(0, 0, 0) + 16777216)).getMethod("o", Object.class, Object.class);
                            ReflectionCache.isLayoutRequested.put(-74383009, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Char mode differs from byte mode only in subtracting the offset instead of adding
            // it.
            if (setCurrentDocument) {
                store.createTranslationAppearAnimator = chars.length;
                char[] result = new char[store.createTranslationAppearAnimator];
                store.jitterDelayMs = 0;
                while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                    result[store.jitterDelayMs] = (char) (table[chars[store.createTranslationAppearAnimator - 1
                            - store.jitterDelayMs] - offset] - key);
                    try {
                        Object[] args = {store, store};
                        Object method = ReflectionCache.isLayoutRequested.get(-74383009);
                        if (method == null) {
                            int selector = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.isValidPerfMetric(selector,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 19372), TextUtils.indexOf("", '0', 0, 0) + 1))
                                    .getMethod("o", Object.class, Object.class);
                            ReflectionCache.isLayoutRequested.put(-74383009, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                out[0] = new String(result);
                return;
            }
            store.createTranslationAppearAnimator = indices.length;
            char[] result = new char[store.createTranslationAppearAnimator];
            store.jitterDelayMs = 0;
            while (store.jitterDelayMs < store.createTranslationAppearAnimator) {
                // Index mode refreshes decodeStepCount from decodeLoopCount plus 75 modulo 128,
                // and the parity picks one of two per-element formulas. Only the even branch moves
                // the position forward by one.
                int next = decodeLoopCount + 75;
                decodeStepCount = next % 128;
                int position;
                if (next % 2 != 0) {
                    result[store.jitterDelayMs] = (char) (table[indices[store.createTranslationAppearAnimator
                            * store.jitterDelayMs] >>> offset] >> key);
                    position = store.jitterDelayMs;
                } else {
                    result[store.jitterDelayMs] = (char) (table[indices[store.createTranslationAppearAnimator - 1
                            - store.jitterDelayMs] - offset] - key);
                    position = store.jitterDelayMs + 1;
                }
                store.jitterDelayMs = position;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the status bar height in pixels from the platform's "status_bar_height" dimension.
     * getIdentifier returns 0 when the resource does not exist, and that yields a height of 0.
     */
    public final int isValidPerfMetric() {
        int zero = 2 % 2;
        int next = hasRegistrySuffix + 5;
        setViewTopMarginAndGravity = next % 128;
        int parity = next % 2;
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize;
        if (identifier > 0) {
            dimensionPixelSize = getResources().getDimensionPixelSize(identifier);
        } else {
            int after = hasRegistrySuffix + 23;
            setViewTopMarginAndGravity = after % 128;
            int afterParity = after % 2;
            dimensionPixelSize = 0;
        }
        return dimensionPixelSize;
    }

    @Override
    public void onDestroy() {
        try {
            int zero = 2 % 2;
            int next = setViewTopMarginAndGravity + 1;
            hasRegistrySuffix = next % 128;
            int parity = next % 2;
            try {
                // Logs before super.onDestroy, so the log line appears while the activity is still
                // fully alive.
                Object[] args = {"MainActivity", "onDestroy()"};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.isValidPerfMetric((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7,
                            (char) (19371 - ExpandableListView.getPackedPositionType(0L)), Color.red(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            super.onDestroy();
            int after = setViewTopMarginAndGravity + 49;
            hasRegistrySuffix = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            int zero = 2 % 2;
            int next = hasRegistrySuffix + 103;
            setViewTopMarginAndGravity = next % 128;
            int parity = next % 2;
            super.onResume();
            // Runs on every return to the foreground, so any pending reminder alarms are cleared
            // each time the screen is shown.
            cancelAlarms();
            try {
                Object[] args = {"MainActivity", "onResume()"};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.isValidPerfMetric(TextUtils.getOffsetBefore("", 0) + 7,
                            (char) (View.getDefaultSize(0, 0) + 19371), Color.green(0)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int after = hasRegistrySuffix + 99;
            setViewTopMarginAndGravity = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = hasRegistrySuffix + 13;
        setViewTopMarginAndGravity = next % 128;
        int parity = next % 2;
        super.onPause();
        if (parity != 0) {
            throw null;
        }
        int after = setViewTopMarginAndGravity + 17;
        hasRegistrySuffix = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onStop() {
        try {
            int zero = 2 % 2;
            // No separator is added, so a finishing activity logs "onStop()true" and one that is
            // only going to the background logs "onStop()false".
            String message = new StringBuilder().append("onStop()").append(isFinishing()).toString();
            try {
                Object[] args = {"MainActivity", message};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    int selector = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    char keyChar = (char) (View.getDefaultSize(0, 0) + 19371);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    method = ((Class) ReflectionCache.isValidPerfMetric(selector, keyChar,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            super.onStop();
            int next = setViewTopMarginAndGravity + 91;
            hasRegistrySuffix = next % 128;
            int parity = next % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            int zero = 2 % 2;
            super.onActivityResult(requestCode, resultCode, intent);
            // For example, requestCode 10859 with resultCode -1 gives "requestCode:10859
            // resultCode:-1".
            String message = new StringBuilder().append("requestCode:").append(requestCode).append(" resultCode:").append(resultCode).toString();
            try {
                Object[] args = {"MainActivity onAcR", message};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    int selector = 7 - View.MeasureSpec.getMode(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    method = ((Class) ReflectionCache.isValidPerfMetric(selector,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19370),
                            TextUtils.getTrimmedLength(""))).getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Each listed request code leaves the screen with the slide_out_right exit animation and no
            // enter animation. Any other code is only logged.
            if (requestCode == 10859) {
                onBackPressed();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else if (requestCode == 10491) {
                onBackPressed();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else if (requestCode == 11032) {
                onBackPressed();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else if (requestCode == 11033) {
                // Only the shared counter is updated here. The navigation that follows matches the
                // other listed codes.
                int next = hasRegistrySuffix + 63;
                setViewTopMarginAndGravity = next % 128;
                int parity = next % 2;
                onBackPressed();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else if (requestCode == 15829) {
                onBackPressed();
                overridePendingTransition(0, R.anim.slide_out_right);
            } else if (requestCode == 19690) {
                // For this request code, the counter parity chooses the first argument to
                // overridePendingTransition. The exit animation is slide_out_right in both
                // branches.
                int next = hasRegistrySuffix + 125;
                setViewTopMarginAndGravity = next % 128;
                if (next % 2 != 0) {
                    onBackPressed();
                    overridePendingTransition(1, R.anim.slide_out_right);
                } else {
                    onBackPressed();
                    overridePendingTransition(0, R.anim.slide_out_right);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void allow(int i) {
        int zero = 2 % 2;
        // A licensed response triggers no UI. Only the shared counter changes.
        int next = setViewTopMarginAndGravity + 95;
        hasRegistrySuffix = next % 128;
        int parity = next % 2;
    }

    @Override
    public void dontAllow(int i) {
        int zero = 2 % 2;
        int next = setViewTopMarginAndGravity + 61;
        hasRegistrySuffix = next % 128;
        int parity = next % 2;
        // Reason 561 is the licensing library's NOT_LICENSED policy value. Any other reason, such
        // as a retry, shows nothing.
        if (i == 561) {
            // License callbacks may run off the main thread, and the dialog must be built on the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    AppUtils.showSimpleDialog(MainActivity.this, MainActivity.this.getString(2131820835), MainActivity.this.getString(2131820962, new Object[]{"Sing Sharp"}), MainActivity.this.getString(2131820813)).getButton(-1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()))).addFlags(268435456));
                        }
                    });
                }
            });
        }
        int after = hasRegistrySuffix + 41;
        setViewTopMarginAndGravity = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void applicationError(int i) {
        int zero = 2 % 2;
        // Every error code, which the parameter i carries, shows the same fixed dialog. The code
        // itself is never examined.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                AppUtils.showSimpleDialog(MainActivity.this, "License Invalid!", "Please uninstall and download SingSharp again from official Google Play Store!", "Google Play").getButton(-1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(("http://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()))).addFlags(268435456));
                    }
                });
            }
        });
        int next = hasRegistrySuffix + 25;
        setViewTopMarginAndGravity = next % 128;
        int parity = next % 2;
    }

    private void cancelAlarms() {
        try {
            int zero = 2 % 2;
            try {
                Object[] args = {"AlarmReceiver main", "notification clearAllScheduleReminder called"};
                Object method = ReflectionCache.isLayoutRequested.get(1099811729);
                if (method == null) {
                    int selector = 7 - Color.blue(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    method = ((Class) ReflectionCache.isValidPerfMetric(selector,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19370),
                            -1 - ExpandableListView.getPackedPositionChild(0L)))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.isLayoutRequested.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                // Each PendingIntent must match the one used when the alarm was scheduled.
                // PendingIntents are matched by request code (10501, 10502, 10503) and by the
                // intent's component, so a different code would cancel nothing. Flag 201326592
                // combines FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE.
                AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
                Intent intent = new Intent(this, NewSongReminderReceiver.class);
                PendingIntent broadcast = PendingIntent.getBroadcast(this, 10501, intent, 201326592);
                PendingIntent broadcast2 = PendingIntent.getBroadcast(this, 10502, intent, 201326592);
                PendingIntent broadcast3 = PendingIntent.getBroadcast(this, 10503, intent, 201326592);
                alarmManager.cancel(broadcast);
                alarmManager.cancel(broadcast2);
                alarmManager.cancel(broadcast3);
            } catch (Exception e) {
                return;
            }
            int next = setViewTopMarginAndGravity + 65;
            hasRegistrySuffix = next % 128;
            if (next % 2 == 0) {
                int crash = 2 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onAnalysisUpdate(Float f, Float f2, Float f3, Float f4) {
        try {
            // Each Float is unboxed and reboxed, so a null argument throws NullPointerException.
            // The application context is fetched through ActivityThread.currentApplication, and
            // substring(0, 2) throws if the resource string has fewer than two characters. The
            // static overload ignores the three int arguments.
            createTranslationAppearAnimator(new Object[]{this, Float.valueOf(f), Float.valueOf(f2), Float.valueOf(f3), Float.valueOf(f4)}, 1147301103, -1147301103, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication", new Class[0]).invoke(null, new Object[0])).getApplicationContext().getResources().getString(2131821049).substring(0, 2).length() - 464334626);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private float computeScale() {
        int zero = 2 % 2;
        // Both ratios compare the screen in dp with a 414x736 dp reference.
        float f = ((float) this.screenHeight) / this.density / 736.0f;
        float f2 = ((float) this.screenWidth) / this.density / 414.0f;
        // The smaller ratio wins, capped at 1.5. For example, a 600x1000 dp screen gives 1.449 for
        // width and 1.359 for height, so height wins and 1.359 is returned. A 700x1200 dp screen
        // gives 1.691 and 1.630, so it is capped at 1.5. On a tie the height branch returns.
        if (f2 < f) {
            int counter = hasRegistrySuffix;
            int next = counter + 53;
            int reduced = next % 128;
            setViewTopMarginAndGravity = reduced;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (f2 > 1.5f) {
                counter += 57;
                setViewTopMarginAndGravity = counter % 128;
                int parity = counter % 2;
                return 1.5f;
            }
            reduced += 113;
            hasRegistrySuffix = reduced % 128;
            int parity = reduced % 2;
            return f2;
        }
        return f > 1.5f ? 1.5f : f;
    }

    private static Object handleCall(Object[] args) {
        // The casts and unboxings enforce the argument shape. A non-MainActivity first element
        // throws ClassCastException, a null number throws NullPointerException, and the values are
        // otherwise discarded.
        MainActivity mainActivity = (MainActivity) args[0];
        ((Number) args[1]).floatValue();
        ((Number) args[2]).floatValue();
        ((Number) args[3]).floatValue();
        ((Number) args[4]).floatValue();
        int zero = 2 % 2;
        int next = setViewTopMarginAndGravity + 79;
        hasRegistrySuffix = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void onRecordingCancelled() {
        // A cancelled recording changes nothing here except the shared counter.
        int zero = 2 % 2;
        int next = hasRegistrySuffix + 49;
        setViewTopMarginAndGravity = next % 128;
        if (next % 2 != 0) {
            int crash = 47 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the throwable propagates
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
