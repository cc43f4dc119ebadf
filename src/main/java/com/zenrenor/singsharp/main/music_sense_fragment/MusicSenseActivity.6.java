package com.zenrenor.singsharp.main.music_sense_fragment;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.facebook.react.bridge.WritableArray;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.task.RecordAudioTask;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import shared.ActivityListener;
import o.AppUtils;
import o.ReflectionCache;
import shared.SessionHandle;
import o.ShaderConfig;

/**
 * Screen that walks through the music-sense pages. It owns a recorder and six MediaPlayers, and
 * onDestroy releases every one of them.
 */
public class MusicSenseActivity extends FragmentActivity implements ActivityListener {
    private MediaPlayer playerB;
    private RecordAudioTask recorder;
    private MediaPlayer playerC;
    private MediaPlayer playerD;
    private MediaPlayer playerF;
    ArrayList<ShaderConfig> pages;
    private WritableArray answers;
    private Long startTime;
    private MediaPlayer playerE;
    private MediaPlayer playerA;
    /**
     * Both counters are static, so all instances share them. Every update is (other + constant) %
     * 128, so from their starting values they stay in 0..127. For example, branchCounter 0 + 31
     * gives branchState 31.
     */
    static int branchCounter;
    private int currentPage;
    static int branchState = 1;
    /**
     * setFragment replaces entries with List.set, which never grows the list. An index must
     * already exist here, or set throws IndexOutOfBoundsException.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private boolean destroyed;
    private boolean resumed;
    private SessionHandle session;
    public boolean active;

    @Override
    public void onBackPressed() {
        try {
            int parity = 2 % 2;
            String str;
            str = "resultAnswer.size():" + this.answers.size() + "::" + this.pages.size();
            // Logs through a (String, String) method resolved by reflection and cached by id
            try {
                Object[] args = {"onBackPressed", str};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps whatever the logger throws in an InvocationTargetException.
                // Rethrowing the cause surfaces the logger's own error rather than the wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // While the start button is visible the pages have not begun, so back leaves at once.
            // With no pages, back is ignored entirely. super.onBackPressed is never called, so the
            // default back handling never runs from here.
            if (findViewById(R.id.btnStart).getVisibility() == View.VISIBLE) {
                if (this.pages.size() > 0) {
                    leaveScreen();
                    return;
                }
                return;
            }
            // With the start button hidden and no pages, nothing leaves. Only the log below runs.
            if (this.pages.size()>0){
                int sum = branchCounter + 31;
                branchState = sum % 128;
                int sumParity = sum % 2;
                // Only the first page's inProgress flag decides whether to ask first. Confirming
                // leaves the screen, and cancelling keeps the user where they are.
                if (this.pages.get(0).inProgress) {
                    AppUtils.showDialog(this, this.getString((R.string.app_name)), this.getString(R.string.exit_dialog_mesg), true, R.string.confirm_ok, (dialog, id) -> leaveScreen(), R.string.confirm_cancel, (dialog, id) -> {
                    });
                    int next = branchCounter + 69;
                    branchState = next % 128;
                    int nextParity = next % 2;
                } else {
                    int next = branchState + 33;
                    branchCounter = next % 128;
                    int nextParity = next % 2;
                    leaveScreen();
                }
            }
            // This log runs after either branch above, including while the dialog is still open
            // and after leaveScreen has been called.
            str = "please finish all quesiton or you will lose the progress:" + this.answers.size();
            try {
                Object[] args = {"MusicSenseActivity", str};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            int parity = 2 % 2;
            String str = "MusicSenseActivity";
            String str2 = "onDestroy2";
            try {
                Object[] args = {str, str2};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The flag is set before any resource is released.
            this.destroyed = true;
            if (this.recorder != null) {
                int constant = 23;
                branchState = (branchCounter + constant) % 128;
                int accumP = (branchCounter + constant) % 2;
                // The recorder is stopped and dropped before the players are released. Each
                // resource is nulled after release, so a repeated teardown skips it.
                this.recorder.stopRecording(true);
                this.recorder = null;
            }
            if (this.playerB != null) {
                this.playerB.release();
                this.playerB = null;
            }
            if (this.playerD != null) {
                this.playerD.release();
                int step = 71;
                branchCounter = (branchState + step) % 128;
                int stepParity = (branchState + step) % 2;
                this.playerD = null;
            }
            if (this.playerC != null) {
                this.playerC.release();
                this.playerC = null;
            }

            if (this.playerE != null) {
                this.playerE.release();
                this.playerE = null;
                int b = 73;
                branchCounter = (branchState + b) % 128;
                int stepParity = (branchState + b) % 2;
            }
            if (playerA != null) {
                playerA.release();
                playerA = null;
            }
            if (this.playerF != null) {
                int a = 117;
                int sum = branchCounter + a;
                branchState = sum % 128;
                if (sum % 2 == 0) {
                    this.playerF.release();
                    this.playerF = null;
                    ((Object) null).hashCode();
                    throw null;
                }else{
                    this.playerF.release();
                    this.playerF = null;
                }
            }
            // super.onDestroy runs only after all recorder and player resources have been freed.
            super.onDestroy();
            // The session is released off the calling thread on a one-shot executor. The task
            // shuts the executor down itself, so its thread ends after the single release.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    if (getSession(MusicSenseActivity.this) != null) {
                        getSession(MusicSenseActivity.this).release();
                    }
                    executor.shutdown();
                }
            });
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onPause() {
        int parity = 2 % 2;
        int sum = branchState + 119;
        branchCounter = sum % 128;
        if (sum % 2 != 0) {
            super.onPause();
            // Fades the screen in and out instead of using the default transition when it pauses.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            throw null;
        }
        super.onPause();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onStop() {
        try {
            int parity = 2 % 2;
            super.onStop();
            // The stop is logged only while a session is held.
            if (this.session != null) {
                branchCounter = (branchState + 45) % 128;
                int C = 45;
                int stepParity = (branchState + C) % 2;
                String str = "MusicSenseActivity";
                String str2 = "onStop";
                try {
                    Object[] args = {str, str2};
                    Object logMethod = ReflectionCache.methodCache.get(1099811729);
                    if (logMethod == null) {
                        logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, logMethod);
                    }
                    ((Method) logMethod).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            int sum = branchState + 71;
            branchCounter = sum % 128;
            if (sum % 2 != 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        try {
            int parity = 2 % 2;
            // refreshScreen runs before resumed is set. On the first resume it therefore still
            // sees resumed as false.
            branchState = (branchCounter + 31) % 128;
            int x = 31;
            int y = 2;
            int isOdd = (branchCounter + x) % y;
            super.onResume();
            refreshScreen();
            this.resumed = true;
            try {
                Object[] args = {"MusicSenseActivity", "onResume"};
                Object logMethod = ReflectionCache.methodCache.get(1099811729);
                if (logMethod == null) {
                    logMethod = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                            .getMethod("jitterDelayMs", String.class, String.class);
                    ReflectionCache.methodCache.put(1099811729, logMethod);
                }
                ((Method) logMethod).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int defaultLength = 109;
            int sum = branchCounter + defaultLength;
            branchState = sum % 128;
            int accum = sum % y;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces the fragment at an existing position of fragments. The index must be below the
     * list's current size.
     */
    public final void setFragment(Fragment fragment, int index) {
        int parity = 2 % 2;
        int add = 125;
        int sum = branchState + add;
        branchCounter = sum % 128;
        if (sum % 2 != 0) {
            fragments.set(index, fragment);
            throw null;
        }
        fragments.set(index, fragment);
        int operand2 = 113;
        int next = branchState + operand2;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
}
