package com.zenrenor.singsharp.main.singboardFragment;

import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.SeekBar;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Method;

import common.ActivityPermissions;
import o.AppUtils;
import common.LatencyController;
import o.MusicPlayer;
import common.PermissionHandler;
import common.PermissionUtils;
import o.PlaybackConstants;
import o.ReflectionCache;
import common.SingboardActivityInterface;
import o.TunerGLSurfaceView;

/**
 * Activity that keeps the screen metrics, latency and device type used by the singboard, and
 * serves as the latency callback and permission host.
 */
public class SingboardActivity extends FragmentActivity
        implements SingboardActivityInterface, LatencyController.Callback, PermissionHandler.Host {
    static int counter = 1;
    static int altCounter;
    LatencyController proto;
    Handler handler;
    MusicPlayer musicPlayer;
    TunerGLSurfaceView tunerView;

    private float density = 0.0F;

    private int screenWidth = 0;
    private int screenHeight = 0;

    float latency = 0.0F;
    float scaleFactor = 0.0F;

    private int deviceType = PlaybackConstants.DeviceType.UNKNOWN.value;

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    /**
     * Stores the given latency for the current device type, moves the SeekBar to the stored value,
     * and pushes the latency to proto when one is attached. If any logging call throws, the steps
     * after it are skipped. For example, a failure in the first log means nothing is stored.
     */
    public final void setTheoreticalLatency(float latency) {
        try {
            int i = 2 % 2;
            String message = new StringBuilder().append("setTheoreticalLatency called:").append(latency)
                    .append(" deviceType:").append(deviceType).toString();
            Throwable e;
            l1: {
                // Log through a logger method resolved by reflection and cached under a fixed key
                try {
                    Object[] args = {"SingboardActivity", message};
                    // All three logging sites share this cache key, so whichever runs first
                    // resolves the method and the others reuse it.
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 7,
                                (char) (19370 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                ViewConfiguration.getScrollBarFadeDuration() >> 16))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                this.latency = latency;
                AppUtils.setNoteBarDelay(getApplicationContext(), deviceType, latency);
                ((SeekBar) findViewById(2131362039))
                        .setProgress((int) (AppUtils.getNoteBarDelay(getApplicationContext(),
                        deviceType) * 1000.0F));
                String progressMessage = new StringBuilder().append("setTheoreticalLatency setProgress:")
                        .append(AppUtils.getNoteBarDelay(getApplicationContext(), deviceType)
                        * 1000.0F).toString();
                try {
                    Object[] args = {"SingboardActivity", progressMessage};
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7,
                                (char) (View.getDefaultSize(0, 0) + 19371), -1 - MotionEvent.axisFromString("")))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                if (proto != null) {
                    // Only the field is reloaded from storage. The log below and the values handed
                    // to proto use the parameter, which shadows the field.
                    this.latency = AppUtils.getNoteBarDelay(this, deviceType);
                    String preferenceMessage = new StringBuilder()
                            .append("setTheoreticalLatency getManuallyNoteBarDelayTimePreference:").append(latency)
                            .toString();
                    try {
                        Object[] args = {"SingboardActivity", preferenceMessage};
                        Object method = ReflectionCache.methodCache.get(1099811729);
                        if (method == null) {
                            int i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
                            char c = (char) (MotionEvent.axisFromString("") + 19372);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            method = ((Class) ReflectionCache.loadClass(i1, c,
                                    1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                    .getMethod("jitterDelayMs", String.class, String.class);
                            ReflectionCache.methodCache.put(1099811729, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // proto is read once into a local so both writes go to the same instance.
                    LatencyController writeProto = proto;
                    if (writeProto != null) {
                        int i1 = counter + 105;
                        altCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            writeProto.latency = latency;
                            writeProto.latencyListener.onLatencyChanged(latency);
                            throw null;
                        }
                        writeProto.latency = latency;
                        writeProto.latencyListener.onLatencyChanged(latency);
                    }
                }
                int i1 = counter + 7;
                altCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 90 / 0;
                }
                return;
            }
            // A reflective call wraps the logger's own exception, so its cause is rethrown when
            // present, and the wrapper otherwise.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Responses to this request must be matched on request code 12992.
     */
    public final void requestPermission(String permission) {
        int i = 2 % 2;
        int i1 = counter + 29;
        altCounter = i1 % 128;
        int i2 = i1 % 2;
        ActivityPermissions.requestPermissions(this, new String[]{permission}, 12992);
        int i3 = counter + 85;
        altCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * True only when the check returns 0, which is Android's PERMISSION_GRANTED.
     */
    public final boolean hasPermission(String permission) {
        int i = 2 % 2;
        boolean granted;
        if (PermissionUtils.checkSelfPermission(this, permission) == 0) {
            int i1 = counter + 25;
            altCounter = i1 % 128;
            int i2 = i1 % 2;
            granted = true;
        } else {
            int i1 = altCounter + 103;
            counter = i1 % 128;
            int i2 = i1 % 2;
            granted = false;
        }
        return granted;
    }

    // Scale of the screen against a 414 x 736 reference layout, capped at 1.5
    private float clampedRatio() {
        int i = 2 % 2;
        int counterValue = SingboardActivity.counter;
        int i1 = counterValue + 99;
        int i2 = i1 % 128;
        altCounter = i2;
        int i3 = i1 % 2;
        // density, screenWidth and screenHeight start at 0 and must be set before this runs. With
        // all three at 0, both scales are NaN, every comparison is false, and NaN is returned.
        float height = screenHeight;
        float density = this.density;
        // Pixels divided by density give dp. For example, 1200 x 1920 px at density 2 gives
        // 600/414 ≈ 1.45 across and 960/736 ≈ 1.30 down, so 1.30 is returned.
        float heightScale = height / density / 736.0F;
        float widthScale = screenWidth / density / 414.0F;
        // On a tie the height branch runs, which returns the same value.
        if (widthScale < heightScale) {
            if (widthScale > 1.5F) {
                counterValue += 3;
                altCounter = counterValue % 128;
                int i4 = counterValue % 2;
                return 1.5F;
            }
            return widthScale;
        }
        if (heightScale > 1.5F) {
            i2 += 15;
            SingboardActivity.counter = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return 1.5F;
        }
        counterValue += 55;
        altCounter = counterValue % 128;
        int i4 = counterValue % 2;
        return heightScale;
    }
}
