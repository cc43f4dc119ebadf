package com.zenrenor.singsharp.main.singboardFragment;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Debug;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import o.AppUtils;
import o.ComponentSpec;
import o.Item;
import core.LifecycleListener;
import o.MusicPlayer;
import o.PlaybackConstants;
import core.ProtoHolder;
import o.ReflectionCache;
import core.SettingsProvider;
import core.SingboardConfig;
import core.TrackPlayer;
import o.Track2;

public class SingboardActivity extends FragmentActivity implements LifecycleListener, ProtoHolder.Listener, SettingsProvider.Callback {

    // Counters stepped on several branches; their parity decides some of them.
    static int flowCounter = 1;
    static int flowParity;

    /**
     * Matched only in onRequestPermissionsResult.
     */
    private static final int REQUEST_RECORD_PERMISSIONS = 12992;

    /**
     * Matched in onActivityResult, and only acted on together with RESULT_OK.
     */
    private static final int EDIT_CONFIG_REQUEST = 12084;


    private float notebarDelaySec = 0.0f;
    private int bufferSize = 0;
    private int mode = 0;
    private int flags = 0;
    private int offset = 0;
    float gain = 0.0f;
    private float rate = 0.0f;
    /**
     * This is the default scale passed to every TrackPlayer this activity builds.
     */
    private float scale = 2f;
    float volume = 0;

    private TrackPlayer trackPlayer;
    private ComponentSpec componentSpec;

    MusicPlayer musicPlayer;

    ProtoHolder proto;

    Handler handler;
    private CountDownTimer countDownTimer;

    AudioManager.OnAudioFocusChangeListener focusListener;

    private int pendingState;

    private RecordAudioTask recordTask;

    public interface StateListener {
        void onStateChanged(int state);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The log method is looked up reflectively and cached
            try {
                // The cache key stays paired with jitterDelayMs(String, String) in every lookup,
                // so key and signature must change together. The method is invoked with a null
                // receiver, so it has to be static.
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity onRPResult", "requestCode:" + requestCode);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException,
                // so the cause is rethrown in its place to surface the logger's own exception.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            switch (requestCode) {
                case REQUEST_RECORD_PERMISSIONS:
                    if (grantResults.length > 0) {
                        int counter = flowCounter + 27;
                        flowParity = counter % 128;
                    }
                    // An empty grantResults array means the request was cancelled, so its length
                    // is checked before index 0 is read.
                    if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        try {
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, "SingboardActivity", "onRequestPermissionsResult:1");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int counter = flowParity + 89;
                        flowCounter = counter % 128;
                        if (counter % 2 == 0) {
                            int unused = 80 / 0;
                        }
                    }else{
                        try {
                            Object method = ReflectionCache.methods.get(1099811729);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method);
                            }
                            ((Method) method).invoke(null, "SingboardActivity", "onRequestPermissionsResult:2");
                            Object method1 = ReflectionCache.methods.get(1099811729);
                            if (method1 == null) {
                                method1 = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("jitterDelayMs", String.class, String.class);
                                ReflectionCache.methods.put(1099811729, method1);
                            }
                            ((Method) method1).invoke(null, "onRequestPermissionsResult", "2");
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // On denial, the positive button opens this app's settings page with
                        // request code 1 and the other button closes the activity.
                        AppUtils.showDialogRes(this, -1, 2131820578, false, 2131820998, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                                Intent intent=new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package" scheme with this app's package name points the
                                // settings action at this app's own details page.
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent,1);
                            }
                        }, 2131820827, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface param1DialogInterface, int param1Int) {
                                finish();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            try {
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity", "onActivityResult called");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object method = ReflectionCache.methods.get(1099811729);
                if (method == null) {
                    method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methods.put(1099811729, method);
                }
                ((Method) method).invoke(null, "SingboardActivity onAcR",
                        "requestCode:" + requestCode + " resultCode:" + resultCode);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Request code 1 is the app-details settings screen opened by the denial dialog. If
            // the permission is still missing, it is requested again, so the cycle repeats until
            // it is granted or the user picks finish.
            if (requestCode == 1) {
                int counter = flowCounter + 121;
                flowParity = counter % 128;
                if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    int next = flowCounter + 97;
                    flowParity = next % 128;
                    requestPermission(Manifest.permission.RECORD_AUDIO);
                    if (next % 2 != 0) {
                        throw null;
                    }
                    return;
                }
            } else if ((requestCode == EDIT_CONFIG_REQUEST) && (resultCode == RESULT_OK)) {
                String json = data.getStringExtra("data");
                try {
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "SingboardActivity", json);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Gson gson = new Gson();
                SingboardConfig singboardConfig = gson.fromJson(data.getStringExtra("data"), SingboardConfig.class);
                findViewById(2131362642).setVisibility(View.VISIBLE);
                ((TextView)findViewById(2131362663)).setText(getString(2131821007));
                // The config is stored on componentSpec before the MIDI update, because
                // performOnCurrentTab receives componentSpec and reads its config too.
                this.componentSpec.config = singboardConfig;
                SingboardConfig config=this.componentSpec.config;
                config.applyTheme(config.skipDelay,config.tapSound,config.theme);
                if (componentSpec.mode == PlaybackConstants.Mode.MIDI.value){
                    int counter = flowCounter + 97;
                    flowParity = counter % 128;
                    try {
                        try {
                            // The argument order must match the parameter types given to getMethod
                            // below: ComponentSpec, SingboardConfig, Item, String, Track2[].
                            Object[] args = {componentSpec, componentSpec.config, componentSpec.item,
                                    componentSpec.path, componentSpec.tracks};
                            Object method = ReflectionCache.methods.get(235307515);
                            if (method == null) {
                                method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                        .getMethod("performOnCurrentTab", ComponentSpec.class,
                                        SingboardConfig.class, Item.class, String.class, Track2[].class);
                                ReflectionCache.methods.put(235307515, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        // a failed MIDI update does not stop loading the config
                    }
                }
                // applyConfig runs before notebarDelaySec is logged and before TrackPlayer is
                // built, so both see any value it leaves in these fields.
                applyConfig(this.componentSpec.config);
                try {
                    Object method = ReflectionCache.methods.get(1099811729);
                    if (method == null) {
                        method = ((Class) ReflectionCache.findClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methods.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "SingboardActivity", "notebarDelaySec init:" + this.notebarDelaySec);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each accepted config builds a new TrackPlayer and replaces the field. Gain and
                // rate are passed as one summed argument, e.g. 0.5 + 0.25 gives 0.75.
                startTrack(this.trackPlayer = new TrackPlayer(this, this.componentSpec, this.offset, this.bufferSize, this.mode, this.flags, PlaybackConstants.defaultValue, this.scale, this.gain + this.rate, this.notebarDelaySec));
            }
            int counter = flowParity + 5;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                int unused = 29 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds one underscore-separated status line from memory, player and recorder state. Any
     * Exception, including a missing view, returns "exception:" plus its text instead.
     */
    private String buildDiagnostics(){
        String memory;
        String cacheMemory;
        boolean invalidPlayer;
        String communityText;
        boolean trackGetException;
        boolean recordAudioException=false;
        int recordState=2;
        int bufferSize;
        int channels;

        try{
            Runtime runtime = Runtime.getRuntime();
            long maxMemory = runtime.maxMemory() / 1024 / 1024;
            // Each term is floored to whole MB before subtracting, so the result can overstate use
            // by up to 1 MB. For example, total 100 MB and free 30.5 MB give 100 - 30 = 70, though
            // 69.5 MB is in use.
            long usedMemory = (runtime.totalMemory() / 1024 / 1024) - (runtime.freeMemory() / 1024 / 1024);
            // Headroom is max minus used, shown as "headroom/max". For example, max 256 and used
            // 70 give "186/256MB".
            long oper = maxMemory - usedMemory;
            memory = oper+"/"+maxMemory+"MB";
            long nativeHeapSize = Debug.getNativeHeapSize();
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
            // The native heap is reported as free over allocated, in whole MB.
            cacheMemory=(nativeHeapFreeSize/1024/1024)+"/"+(nativeHeapAllocatedSize/1024/1024)+"MB";

            if (proto == null) {
                int counter = flowParity + 19;
                flowCounter = counter % 128;
                invalidPlayer = counter % 2 == 0;
                communityText = "";
                trackGetException = true;
            } else {
                TrackPlayer track = proto.track;
                // A holder without a track is reported as a valid player, not an invalid one.
                if (track == null) {
                    invalidPlayer = false;
                } else {
                    invalidPlayer = track.flag;
                    int counter = flowParity + 7;
                    flowCounter = counter % 128;
                }
                TextView textView = (TextView) findViewById(2131362029);
                // This view is read only when proto exists. Otherwise the text field stays empty.
                communityText=textView.getText().toString();
                trackGetException = false;
            }

            RecordAudioTask recordTask = this.recordTask;
            if (recordTask != null){
                bufferSize=recordTask.bufferSize;
                channels=recordTask.channelConfig;
                // The status is coded as 1 finished, 2 pending, 3 running and 4 any other. Without
                // a task, all three record fields are -1.
                switch ( recordTask.getStatus())  {
                    case FINISHED:
                        recordState=1;
                        break;
                    case PENDING:
                        int counter = flowParity + 97;
                        flowCounter = counter % 128;
                        recordState=2;
                        break;
                    case RUNNING:
                        recordState=3;
                        break;
                    default:
                        recordState=4;
                        break;
                }
            } else {
                int counter = flowParity + 3;
                flowCounter = counter % 128;
                int next = flowCounter + 55;
                flowParity = next % 128;
                recordState = -1;
                bufferSize = -1;
                channels = -1;
                recordAudioException = true;
            }
            // The keys and their order are fixed by this string, so anything parsing it depends on
            // them as written.
            return "iP:"+invalidPlayer+"_cT:"+communityText+"_nM:"+cacheMemory+"_rM:"+memory+"_iR:"+trackGetException+"_:iT"+recordAudioException+"_rS:"+recordState+"_rB:"+bufferSize+"_sS:"+channels;
        }catch (Exception e){
            return "exception:"+e.toString();
        }
    }


}
