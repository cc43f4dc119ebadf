/*
 * Drives one run of the app under Robolectric in a fixed order: the lifecycle provider and the
 * microphone feed, then the optional permission and the GPU version, then MainActivity. A named
 * screen is reached by calling the navigation module's navigate reflectively and building whatever
 * activity it started; that activity then replaces MainActivity as the one reported, drawn and
 * printed.
 */
package com.zenrenor.singsharp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part of starting the program: launches MainActivity through MainApplication, or, given
 * -Dscreen=NAME and -Ddata=FILE, opens that screen as JavaScript's NativeNavigationModule.navigate
 * does; prints the visible views and writes target/screen.png (and target/dialog.png). -Dtone=HZ
 * sings a tone of HZ into the microphone for a second before the screen is shown; -Dfiles=DIR puts
 * DIR's files (a recorded take) in the app's files folder first. The display is a phone's (411x891 dp, xxhdpi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Without the tone property hz is 0, and sin(0) is 0 for every sample, so the microphone
        // is silent.
        MicrophoneFeed.install(Double.parseDouble(System.getProperty("tone", "0")));
        if (System.getProperty("tone") != null) {
            // the user lets the app use the microphone when it asks
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        }
        // A phone's GPU: OpenGL ES 2.0, which the note-bar screens check for.
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        // OpenGL ES versions keep the major number in the high 16 bits and the minor in the low
        // 16, so this value is 2.0.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gles2);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            String dataFile = System.getProperty("data", "");
            // An empty data property passes an empty string to navigate; a given file is read
            // whole as UTF-8.
            String data = dataFile.isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8");
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            String files = System.getProperty("files", "");
            if (!files.isEmpty()) {
                copyFiles(new File(files), app.getFilesDir());
            }
            // Native modules are created fresh from each package, and every one named
            // NativeNavigationModule gets navigate(screen, data) once.
            for (ReactPackage reactPackage : app.getReactInstanceManager().getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(app.getReactInstanceManager().getCurrentReactContext())) {
                    if (module.getName().equals("NativeNavigationModule")) {
                        module.getClass().getMethod("navigate", String.class, String.class).invoke(module, screen, data);
                    }
                }
            }
            // The intent is read from the application's shadow, and the activity is built with
            // that same intent so its extras reach it; windowFocusChanged(true) then gives it the
            // focus a shown window has.
            Intent intent = shadowOf((Application) app).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().windowFocusChanged(true).get();
        }
        // Runs for one second of wall time only when a tone is given, otherwise end equals now and
        // no pass runs; each pass sleeps 10 ms and then advances the looper by the same 10 ms.
        for (long end = System.currentTimeMillis() + (System.getProperty("tone") != null ? 1000 : 0); System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
            // the display draws a frame, which runs the screen's view animations
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero width or height, so a view not yet laid out is
            // drawn into a 1x1 bitmap.
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
        }
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getName());
        show(activity.getWindow().getDecorView(), "target/screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog whose context unwraps to the reported activity is shown, so a dialog
        // MainActivity left open is skipped once another screen is reported.
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == activity) {
            System.out.println("== dialog");
            show(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
    }

    /**
     * The phone's storage: copies a folder (e.g. a recorded take) into the app's files folder, and
     * tells the media stand-in how long each WAV in it plays (from its header).
     */
    private static void copyFiles(File from, File to) throws Exception {
        // Walks the folder recursively, creating each subfolder in the copy and overwriting files
        // that already exist.
        for (File file : from.listFiles()) {
            File copy = new File(to, file.getName());
            if (file.isDirectory()) {
                copy.mkdirs();
                copyFiles(file, copy);
                continue;
            }
            Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            if (file.getName().endsWith(".wav")) {
                // A canonical WAV header is 44 little-endian bytes with the byte rate at offset
                // 28, and the bytes after it count as audio: at 44100 Hz mono 16-bit the rate is
                // 88200, so an 88244-byte file gives 88200 * 1000 / 88200 = 1000 ms; max(1, …)
                // keeps a zero rate from dividing by zero.
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(Files.readAllBytes(file.toPath()), 0, 44)
                        .order(java.nio.ByteOrder.LITTLE_ENDIAN);
                int durationMs = (int) ((file.length() - 44) * 1000 / Math.max(1, header.getInt(28)));
                // The duration is registered under the copy's path, so a MediaPlayer given that
                // path reports it.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
            }
        }
    }

    private static android.content.Context ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Peels ContextWrapper layers until an Activity or a context that wraps nothing further is
        // reached.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static void show(View root, String png) throws Exception {
        print(root);
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(png))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(" + png + ", " + width + "x" + height + ")");
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
        // Only views with an id or some text are printed, yet every visible child is still walked.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id not defined in the resources, such as a generated one, has no entry name and
            // is printed in hex instead.
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
