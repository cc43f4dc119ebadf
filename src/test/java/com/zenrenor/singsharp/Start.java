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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host's part of starting the program: launches MainActivity through MainApplication, or, given
 * -Dscreen=NAME and -Ddata=FILE, opens that screen as JavaScript's NativeNavigationModule.navigate
 * does; prints the visible views and writes target/screen.png (and target/dialog.png). -Dtone=HZ
 * sings a tone of HZ into the microphone for a second before the screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric on demand.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        MicrophoneFeed.install(Double.parseDouble(System.getProperty("tone", "0")));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            String dataFile = System.getProperty("data", "");
            String data = dataFile.isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(dataFile)), "UTF-8");
            MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
            for (ReactPackage reactPackage : app.getReactInstanceManager().getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(app.getReactInstanceManager().getCurrentReactContext())) {
                    if (module.getName().equals("NativeNavigationModule")) {
                        module.getClass().getMethod("navigate", String.class, String.class).invoke(module, screen, data);
                    }
                }
            }
            Intent intent = shadowOf((Application) app).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }
        for (long end = System.currentTimeMillis() + (System.getProperty("tone") != null ? 1000 : 0); System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getName());
        show(activity.getWindow().getDecorView(), "target/screen.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            show(dialog.getWindow().getDecorView(), "target/dialog.png");
        }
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
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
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
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
