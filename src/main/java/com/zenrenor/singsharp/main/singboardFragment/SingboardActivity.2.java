package com.zenrenor.singsharp.main.singboardFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import common.FabDelegate;
import common.ProtoHelper;
import common.StatusListener;
import o.ValueHolder;
import o.PlaybackConstants;
import o.AppUtils;
import o.ReflectionCache;
import common.AudioPlayer;

/**
 * Activity that reacts to playback init results and to audio output route changes, updating the
 * mic hint text, the illustration and the level.
 */
public class SingboardActivity extends FragmentActivity implements StatusListener, ProtoHelper.RouteListener, FabDelegate.InitListener {

    // rolling counters that drive the parity checks in the methods below
    static int branchIndex = 1;
    static int branchOffset;
    /**
     * Last level applied; onRouteChanged calls updateLevel only when the route's level differs
     * from this.
     */
    float level = 0.0F;
    float threshold = 0.0F;
    private AudioManager audioManager;
    private boolean micPromptShown = false;
    /**
     * detectRouteType only ever returns the USB, wired, Bluetooth or default route values.
     */
    private int routeType = PlaybackConstants.AudioRoute.UNKNOWN.value;
    /**
     * While true, onRouteChanged ignores route changes entirely.
     */
    private boolean paused = false;
    private Animation animation;
    Handler handler;
    private FabDelegate fab;
    private CountDownTimer countDownTimer;
    private int pendingState;
    AudioPlayer audioPlayer;
    AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * On success, hands an InitCompletedTask to invokeAction and returns. Any other status shows
     * an error dialog whose button opens VocalRangeActivity for a key pool error and otherwise
     * finishes this activity.
     */
    @Override
    public final void onInitCompleted(int status) {
        try {
            String startMessage = "onInitCompleted() status:" + status;
            // logs through the logger method resolved by reflection
            try {
                Object[] logArgs = {"SingboardActivity", startMessage};
                // The logger method is resolved once and cached under this key; every log site in
                // this class uses the same key, so whichever runs first fills the cache for the
                // rest.
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7,
                            (char) (19371 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            ViewConfiguration.getMinimumFlingVelocity() >> 16))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                // Reflection wraps anything the logger throws in an InvocationTargetException, so
                // the cause is rethrown in its place; other throwables from the lookup itself are
                // rethrown as they are.
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
            if (status == PlaybackConstants.InitStatus.SUCCESS.code) {
                invokeAction(new Object[]{this, new InitCompletedTask(this)}, -690816338, 690816344,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(2131821044)
                        .substring(0, 2).length() - 257643942);
                // Success ends here, so neither the error dialog nor the initError log line is
                // produced.
                return;
            }
            // Statuses not matched below fall through to a generic message resource.
            int messageRes;
            if (status == PlaybackConstants.InitStatus.BACKGROUND_TRACK_ERROR.code) {
                int next = branchOffset + 87;
                branchIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                messageRes = 2131820788;
            } else if (status == PlaybackConstants.InitStatus.VOICE_TRACK_ERROR.code) {
                int next = branchIndex + 23;
                branchOffset = next % 128;
                messageRes = 2131820792;
            } else if (status == PlaybackConstants.InitStatus.TRACK_PARAMETER_ERROR.code) {
                int next = branchOffset + 3;
                branchIndex = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                messageRes = 2131820791;
            } else {
                messageRes = status == PlaybackConstants.InitStatus.KEY_POOL_ERROR.code ? 2131820790
                        : status == PlaybackConstants.InitStatus.RENDER_ERROR.code ? 2131820793
                        : status == PlaybackConstants.InitStatus.OUT_OF_MEMOTY.code ? 2131820949
                        : 2131821041;
            }
            AppUtils.showDialogRes(this, -1, messageRes, false, 2131820947, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    try {
                        // Only a key pool error leads to VocalRangeActivity, with request code
                        // 12084; every other status closes this activity.
                        if (status == PlaybackConstants.InitStatus.KEY_POOL_ERROR.code) {
                            Intent intent = new Intent(SingboardActivity.this, VocalRangeActivity.class);
                            Gson gson = new Gson();
                            ValueHolder valueHolder = new ValueHolder(PlaybackConstants.ActionType.VOCAL_TRAINING_UPDATE.id,
                                    SingboardActivity.getRangeData(SingboardActivity.this).vocalRange,
                                    SingboardActivity.getRangeData(SingboardActivity.this).rangeSettings);
                            // Only the vocal range part is logged, while the extra below carries
                            // the whole ValueHolder, including the range settings, as JSON.
                            String rangeJson = gson.toJson(SingboardActivity.getRangeData(SingboardActivity.this).vocalRange);
                            try {
                                Object[] logArgs = {"SingboardActivity", rangeJson};
                                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                                if (logMethod == null) {
                                    logMethod = ((Class) ReflectionCache.resolveClass(Color.red(0) + 7,
                                            (char) (TextUtils.lastIndexOf("", '0') + 19372), Color.alpha(0)))
                                            .getMethod("jitterDelayMs", String.class, String.class);
                                    ReflectionCache.methodCache.put(1099811729, logMethod);
                                }
                                ((Method) logMethod).invoke(null, logArgs);
                            } catch (Throwable logError) {
                                Throwable cause = logError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw logError;
                            }
                            // The receiving activity reads the payload from the "data" extra.
                            intent.putExtra("data", gson.toJson(valueHolder));
                            SingboardActivity.this.startActivityForResult(intent, 12084);
                            return;
                        }
                        SingboardActivity.this.finish();
                    } catch (Throwable undeclared) {
                        // onClick cannot declare checked exceptions, so anything thrown here is
                        // rethrown unchecked through sneakyThrow.
                        throw sneakyThrow(undeclared);
                    }
                }
            }, -1, null);
            // Logged only on the error path, once the dialog has been requested.
            String errorMessage = "initError:" + status;
            try {
                Object[] logArgs = {"SingboardActivity", errorMessage};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(6 - MotionEvent.axisFromString(""),
                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 19371),
                            -1 - android.os.Process.getGidForName("")))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, logArgs);
            } catch (Throwable logError) {
                Throwable cause = logError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw logError;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Re-detects the output route unless paused. The new type is stored before any UI work, so it
     * is kept even if the UI update below throws. In the default route, show chooses a dialog over
     * a toast.
     */
    public final void onRouteChanged(boolean show) {
        try {
            try {
                if (paused) {
                    return;
                }
                int previousType = this.routeType;
                int detectRouteType = detectRouteType();
                this.routeType = detectRouteType;
                // Example: wired before, wired now and show false, so nothing changes; with show
                // true, the text, image and level are refreshed anyway.
                if (previousType == detectRouteType && !show) {
                    return;
                }
                // Computed before the branches, so the level check at the end runs even for a
                // route that matches none of them.
                float fixedLevel = AppUtils.styleDialogLevel(this, detectRouteType);
                if (this.routeType == PlaybackConstants.AudioRoute.DEFAULT.value) {
                    ((TextView) findViewById(2131362041)).setText(getString(2131820695));
                    if (show) {
                        String message = getString(2131820544, "Sing Sharp");
                        DialogInterface.OnClickListener listen = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        };
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, 2131886082);
                        alertDialogBuilder.setTitle(2131820545);
                        alertDialogBuilder.setMessage(message);
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.setPositiveButton(2131820947, listen);
                        AlertDialog alertDialog = alertDialogBuilder.show();
                        AppUtils.styleDialog(this, alertDialog);
                    } else {
                        Toast.makeText(getApplicationContext(), getString(2131820933), 0).show();
                    }
                    // Set only on the default route; the other routes leave it unchanged.
                    this.micPromptShown = true;
                    ((ImageView) findViewById(2131362322)).setImageResource(R.drawable.ss5_singboard_singnearmic_phone_male_13);
                } else if (this.routeType == PlaybackConstants.AudioRoute.WIREDHEADSET.value || this.routeType == PlaybackConstants.AudioRoute.TYPE_USB_HEADSET.value) {
                    ((TextView) findViewById(2131362041)).setText(getString(2131820696));
                    // Types 22, 11 and 12 are the platform's USB headset, USB device and USB
                    // accessory types, tried in that order.
                    if (this.routeType == PlaybackConstants.AudioRoute.TYPE_USB_HEADSET.value) {
                        List<Integer> outputDevices = new ArrayList<>();
                        outputDevices.add(22);
                        outputDevices.add(11);
                        outputDevices.add(12);
                        // getAvailableCommunicationDevices and setCommunicationDevice exist only
                        // from API 31; older versions skip this and keep the system's choice.
                        if (Build.VERSION.SDK_INT >= 31) {
                            List<AudioDeviceInfo> commDevices = this.audioManager.getAvailableCommunicationDevices();
                            for (Integer outputDevice : outputDevices) {
                                int next = branchIndex + 33;
                                branchOffset = next % 128;
                                Iterator<AudioDeviceInfo> it = commDevices.iterator();
                                while (it.hasNext()) {
                                    AudioDeviceInfo audioDeviceInfo = it.next();
                                    if (audioDeviceInfo.getType() == outputDevice.intValue()) {
                                        int step = branchOffset + 125;
                                        branchIndex = step % 128;
                                        this.audioManager.setCommunicationDevice(audioDeviceInfo);
                                        if (step % 2 == 0) {
                                            // fails with an ArithmeticException, reported by the catch below
                                            int failure = 35 / 0;
                                        }
                                        // This break leaves only the device scan; the outer loop
                                        // goes on, so every listed type that is present gets set
                                        // in turn and the last one found stays selected.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!show) {
                        int next = branchIndex + 63;
                        branchOffset = next % 128;
                        Toast.makeText(getApplicationContext(), getString(2131821059), next % 2 != 0 ? 1 : 0).show();
                    }
                    ((ImageView) findViewById(2131362322)).setImageResource(R.drawable.ss5_singboard_singnearmic_headset_male_16);
                } else if (this.routeType == PlaybackConstants.AudioRoute.BLUETOOTH.value) {
                    int next = branchIndex + 37;
                    branchOffset = next % 128;
                    ((TextView) findViewById(2131362041)).setText(getString(2131820694));
                    if (!show) {
                        int step = branchIndex + 119;
                        branchOffset = step % 128;
                        Toast.makeText(getApplicationContext(), getString(2131820581), step % 2 != 0 ? 1 : 0).show();
                    }
                    ((ImageView) findViewById(2131362322)).setImageResource(R.drawable.ss5_singboard_singnearmic_phone_male_13);
                }
                // Skips updateLevel when the level is unchanged, including when no route branch
                // above matched.
                if (this.level != fixedLevel) {
                    updateLevel(fixedLevel);
                }
            } catch (Exception e) {
                // Exceptions from the route handling are logged and not propagated, so a failed UI
                // update does not end the activity.
                String message = "MusicIntentReceiver: checkConnectDevice error :" + e.toString();
                try {
                    Object[] logArgs = {"SingboardActivity", message};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        logMethod = ((Class) ReflectionCache.resolveClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 19370),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, logArgs);
                } catch (Throwable logError) {
                    Throwable cause = logError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw logError;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Scans output devices only, since 2 is AudioManager.GET_DEVICES_OUTPUTS. Without an
     * AudioManager the result is the default route.
     */
    private int detectRouteType() {
        if (this.audioManager != null) {
            boolean wired = false;
            boolean usb = false;
            boolean bluetooth = false;
            AudioDeviceInfo[] devices = this.audioManager.getDevices(2);
            for (AudioDeviceInfo device : devices) {
                int next = branchIndex + 67;
                branchOffset = next % 128;
                // Types 3 and 4 are the platform's wired headset and wired headphones; both count
                // as wired.
                if (device.getType() == 3) {
                    wired = true;
                    continue;
                }
                int step = branchOffset + 105;
                branchIndex = step % 128;
                if (device.getType() == 4) {
                    wired = true;
                } else if (device.getType() == 22) {
                    usb = true;
                } else if (device.getType() == 8) {
                    bluetooth = true;
                } else {
                    int check = branchIndex + 89;
                    branchOffset = check % 128;
                    if (check % 2 != 0 ? device.getType() == 127 : device.getType() == 7) {
                        bluetooth = true;
                    }
                }
            }
            // Priority is USB, then wired, then Bluetooth. For example, a USB headset and a
            // Bluetooth speaker together give the USB route.
            if (usb) {
                return PlaybackConstants.AudioRoute.TYPE_USB_HEADSET.value;
            }
            if (wired) {
                int next = branchOffset + 49;
                branchIndex = next % 128;
                return PlaybackConstants.AudioRoute.WIREDHEADSET.value;
            }
            if (bluetooth) {
                return PlaybackConstants.AudioRoute.BLUETOOTH.value;
            }
            int defaultType = PlaybackConstants.AudioRoute.DEFAULT.value;
            int next = branchIndex + 89;
            branchOffset = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return defaultType;
        }
        // A missing AudioManager is reported as the default route rather than as an error.
        return PlaybackConstants.AudioRoute.DEFAULT.value;
    }

    /**
     * Single-method callback that receives an int status.
     */
    public interface StatusCallback {
        void onStatus(int i);
    }
}
