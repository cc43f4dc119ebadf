package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.SuperscriptSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;
import com.zenrenor.singsharp.R;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import common.ActivityCallbacks;
import o.AppUtils;
import common.CipherState;
import common.PermissionHelper;
import o.PlaybackConstants;
import o.ReflectionCache;
import o.ValueHolder;

/**
 * Activity for the vocal range screen. It handles the result of the RECORD_AUDIO permission
 * request and the return from the system app settings page.
 */
public class VocalRangeActivity extends FragmentActivity implements ActivityCallbacks {
    // Counters driving the opaque branch checks.
    private static int decodeSeed;
    private static int decodeState = 1;
    /**
     * Every update to these counters is reduced modulo 128, so they stay in 0..127 and their sums
     * cannot overflow.
     */
    static int flowToggle;
    static int flowState = 1;
    // Placeholder key for decode.
    private static int[] cipherKey = new int[18];
    private float scaleFactor;
    private int heightPx;
    private int widthPx;
    private Bitmap bitmap;
    private int iconSize;
    int appearState = 0;
    private int currentTab = -1;
    /**
     * A single-thread executor runs submitted tasks one at a time, in the order they were
     * submitted.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private long lastUpdateTime = 0L;
    private int pendingIndex = 0;
    private int[] pendingIds = new int[0];
    private final int maxSamples;
    private final float minScale;
    private final float minOffset;
    private final float maxOffset;

    public VocalRangeActivity() {
        maxSamples = 30;
        minScale = 0.0F;
        minOffset = 0.0F;
        maxOffset = 451.0F;
    }

    /**
     * Returns the smaller of the width-based and height-based scale, capped at 1.5. For example,
     * widthPx 2400, heightPx 1080 and scaleFactor 2.5 give 960/736 ≈ 1.304 and 432/414 ≈ 1.043, so
     * the result is 1.043.
     */
    private float computeScale() {
        int parity = 2 % 2;
        int state = VocalRangeActivity.flowState;
        int next = state + 13;
        flowToggle = next % 128;
        int nextParity = next % 2;
        // This is float division, so a scaleFactor of zero yields Infinity or NaN instead of
        // throwing.
        float dens = (this.widthPx / this.scaleFactor) / 736.0f;
        float altDens = (this.heightPx / this.scaleFactor) / 414.0f;
        if (altDens < dens) {
            return altDens > 1.5f ? 1.5f : altDens;
        }
        if (dens > 1.5f) {
            state += 111;
            flowToggle = state % 128;
            if (state % 2 != 0) {
                int trap = 61 / 0;
            }
            return 1.5f;
        }
        return dens;
    }

    /**
     * A superscript that shrinks the text by shrinkFactor and lifts it by the drop in ascent. It
     * replaces SuperscriptSpan's own shift, because super is not called.
     */
    final class ShrinkSuperscriptSpan extends SuperscriptSpan {
        private float shrinkFactor = 1.2f;
        private float baselineOffset = 0.0f;

        ShrinkSuperscriptSpan() {
        }

        @Override // android.text.style.CharacterStyle
        public final void updateDrawState(TextPaint textPaint) {
            // The ascent must be read before the size changes, since the shift is the difference
            // between the old and new ascent.
            float pre = textPaint.ascent();
            textPaint.setTextSize(textPaint.getTextSize() / this.shrinkFactor);
            float after = textPaint.getFontMetrics().ascent;
            // This works out to pre - after. Ascent is negative and the smaller text's ascent is
            // closer to zero, so the shift is negative and raises the text. For example, ascent
            // -24 shrinking to -20 adds -4. The int cast truncates toward zero.
            textPaint.baselineShift = (int) (textPaint.baselineShift + (pre - pre * 0.0f - (after - 0.0f * after)));
        }

        @Override // android.text.style.SuperscriptSpan, android.text.style.CharacterStyle
        public final void updateMeasureState(TextPaint textPaint) {
            // Measuring uses the same size and shift as drawing, so the layout space matches what
            // is drawn.
            updateDrawState(textPaint);
        }
    }

    // Decrypts a block-ciphered int array into a string, stored in out[0].
    private static void decode(int[] encoded, int length, Object[] out) {
        try {
            int parity = 2 % 2;
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[encoded.length * 2];
            int[] key = VocalRangeActivity.cipherKey;
            Throwable failure;
            decrypt: {
                // Each key word is run through the static method "k" before use. A failure at any
                // word abandons decoding and rethrows its cause.
                if (key != null) {
                    int keyLength = key.length;
                    int[] unpacked = new int[keyLength];
                    for (int k = 0; k < keyLength; k++) {
                        int word = key[k];
                        int value;
                        try {
                            Object[] args = {word};
                            // The Method is resolved once and cached under a fixed id. Later calls
                            // skip the lookup.
                            Object method = ReflectionCache.methodCache.get(-602936886);
                            if (method == null) {
                                int nameLength = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(nameLength,
                                        (char) (19371 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        View.resolveSize(0, 0))).getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        unpacked[k] = value;
                    }
                    key = unpacked;
                }
                // Both key arrays are built from cipherKey, so their lengths match for the copy
                // below.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = VocalRangeActivity.cipherKey;
                if (source != null) {
                    int sourceLength = source.length;
                    int[] unpacked = new int[sourceLength];
                    int k = 0;
                    while (k < sourceLength) {
                        int step = decodeSeed + 29;
                        decodeState = step % 128;
                        if (step % 2 == 0) {
                            int word = source[k];
                            int value;
                            try {
                                Object[] args = {word};
                                Object method = ReflectionCache.methodCache.get(-602936886);
                                if (method == null) {
                                    float zeroLength = PointF.length(0.0F, 0.0F);
                                    method = ((Class) ReflectionCache.loadClass(7
                                            - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                            (char) (19371 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            TextUtils.indexOf("", '0', 0) + 1)).getMethod("k", int.class);
                                    ReflectionCache.methodCache.put(-602936886, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decrypt;
                            }
                            unpacked[k] = value;
                            k <<= 1;
                            continue;
                        }
                        int word = source[k];
                        int value;
                        try {
                            Object[] args = {word};
                            Object method = ReflectionCache.methodCache.get(-602936886);
                            if (method == null) {
                                int nameLength = 6 - android.os.Process.getGidForName("");
                                char seed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19371);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(nameLength, seed,
                                        packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1))
                                        .getMethod("k", int.class);
                                ReflectionCache.methodCache.put(-602936886, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decrypt;
                        }
                        unpacked[k] = value;
                        k++;
                    }
                    int step = decodeSeed + 45;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    source = unpacked;
                }
                // roundKeys needs 18 entries: 16 for the rounds, plus indexes 16 and 17 for the
                // final XORs.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);
                state.position = 0;
                while (true) {
                    if (state.position < encoded.length) {
                        int step = decodeSeed + 15;
                        decodeState = step % 128;
                        int stepParity = step % 2;
                        block[0] = (char) (encoded[state.position] >> 16);
                        block[1] = (char) encoded[state.position];
                        block[2] = (char) (encoded[state.position + 1] >> 16);
                        block[3] = (char) encoded[state.position + 1];
                        // Widening a char zero-extends, so this rebuilds the original int. For
                        // example, 0x12345678 splits into 0x1234 and 0x5678 and reassembles to
                        // 0x12345678.
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.reverseKey(roundKeys);
                        int round = 0;
                        // Sixteen rounds. Each one XORs a round key into left, mixes it, combines
                        // the result through "m", then swaps the halves.
                        while (round < 16) {
                            state.left ^= roundKeys[round];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(-1682173576);
                                if (method == null) {
                                    int nameLength = 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float complexFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionCache.loadClass(nameLength,
                                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                            + 19371), complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1))
                                            .getMethod("m", Object.class, int.class, Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1682173576, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Reflection wraps exceptions thrown by the target, so the
                                // underlying cause is rethrown when there is one.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            state.left = state.right;
                            state.right = value;
                            round++;
                            int roundStep = decodeSeed + 59;
                            decodeState = roundStep % 128;
                            int roundParity = roundStep % 2;
                        }
                        // This swap undoes the swap from the last round before the two final key
                        // XORs.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // The char cast keeps only the low 16 bits, so >>> and >> would give the
                        // same chars here.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKey(roundKeys);
                        // Each block fills four consecutive chars starting at position * 2.
                        chars[state.position * 2] = block[0];
                        chars[state.position * 2 + 1] = block[1];
                        chars[state.position * 2 + 2] = block[2];
                        chars[state.position * 2 + 3] = block[3];
                        try {
                            // "n" is invoked after every block. The loop only ends through the
                            // position check above or through a failure here.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(1861277278);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() >> 16) + 7,
                                        (char) (19371 - View.MeasureSpec.getSize(0)), Color.alpha(0)))
                                        .getMethod("n", Object.class, Object.class);
                                ReflectionCache.methodCache.put(1861277278, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Trailing chars beyond length are dropped from the result.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Rethrows any Throwable, including checked ones, without declaring it.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static entry that lets other code reach superOnBackPressed on the given activity.
     */
    static void callSuperOnBackPressed(VocalRangeActivity activity) {
        int parity = 2 % 2;
        int next = flowState + 11;
        flowToggle = next % 128;
        int nextParity = next % 2;
        activity.superOnBackPressed();
        int after = flowToggle + 5;
        flowState = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity, android.view.Window.Callback
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            int parity = 2 % 2;
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The request code is passed as text, together with a fixed label, to the reflective
            // jitterDelayMs call.
            String message = "requestCode:" + requestCode;
            try {
                Object[] args = {"VocalRange onRPResult", message};
                Object method = ReflectionCache.methodCache.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.loadClass(7 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 19371),
                            ViewConfiguration.getKeyRepeatDelay() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only 12992 is handled, which is the code requestPermission uses. Other codes return
            // after the superclass call.
            if (requestCode != 12992) {
                int next = flowToggle + 89;
                flowState = next % 128;
                if (next % 2 == 0) {
                    int trap = 76 / 0;
                }
                return;
            }
            // An empty grantResults (a cancelled request) counts as denied, as does a first result
            // other than 0 (PERMISSION_GRANTED).
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                AppUtils.showDialogRes(this, -1, R.string.PERMISSION_DENIED_TITLE, false, R.string.Item_27_AppSettings, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Intent intent = new Intent();
                        // Opens this app's details page in system settings. Request code 1 is what
                        // onActivityResult checks to ask again on return.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 1);
                    }
                }, R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // dispatch is called twice here, once for the null check and once to read
                        // the value. Only the FIRST stage code leads to gender selection; anything
                        // else goes back.
                        if (((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this}, -748654308,
                                748654308, (int) System.currentTimeMillis())) != null
                                && ((ValueHolder) VocalRangeActivity.dispatch(new Object[]{VocalRangeActivity.this},
                                -748654308, 748654308, (int) System.currentTimeMillis())).value
                                == PlaybackConstants.Stage.FIRST.code) {
                            showScreen(PlaybackConstants.Screen.GENDER_SELECT.code);
                            return;
                        }
                        backClick(null);
                    }
                });
            }
            int next = flowState + 97;
            flowToggle = next % 128;
            int nextParity = next % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int parity = 2 % 2;
            int next = flowState + 75;
            flowToggle = next % 128;
            int nextParity = next % 2;
            super.onActivityResult(requestCode, resultCode, data);
            // Code 1 marks the return from the settings page opened by the denial dialog.
            if (requestCode == 1) {
                int inner = flowState + 17;
                flowToggle = inner % 128;
                int innerParity = inner % 2;
                Object[] args = new Object[]{this, "android.permission.RECORD_AUDIO"};
                // The resource string must have at least two chars, or substring(0, 2) throws. Its
                // length only feeds the fixed argument passed to dispatch.
                String strCode = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(R.string.PERMISSION_DENIED);
                // If dispatch reports false for RECORD_AUDIO, the permission is requested again,
                // and the result returns through onRequestPermissionsResult.
                if (!(Boolean) dispatch(args, -360884782, 360884784, strCode.substring(0, 2).length() - 1242153327)) {
                    requestPermission("android.permission.RECORD_AUDIO");
                    int after = flowState + 3;
                    flowToggle = after % 128;
                    int afterParity = after % 2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void requestPermission(String permissionName) {
        int parity = 2 % 2;
        int next = flowToggle + 11;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            state += 123;
            flowToggle = state % 128;
            int stateParity = state % 2;
            // 12992 must match the code checked in onRequestPermissionsResult, or the denial
            // dialog is never shown.
            PermissionHelper.requestPermissions(this, new String[]{permissionName}, 12992);
            int after = flowState + 77;
            flowToggle = after % 128;
            int afterParity = after % 2;
        }
    }
}
