/*
 * Static helpers for the app: decrypting Base64 DES strings with a key built from a seeded Random,
 * checking and parsing a decrypted timestamp, measuring the screen, and building and restyling
 * dialogs. It also reads and writes playback progress and per-output-device delay values in the
 * "UserPrefernces" preferences file. decrypt gets its key from generateKey and passes crypto
 * failures to report, which calls a method found by reflection and cached in ReflectionCache.
 * showDialogRes runs its shown dialog through styleDialog; showDialog and showSimpleDialog return
 * theirs unstyled. setManualDelay and getManualDelay map device ids to the same keys, so a value
 * written for one device is read back for it.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Date;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class AppUtils {
    /**
     * Empty until generateKey first runs; after that it holds the 10-character key and is returned
     * unchanged.
     */
    private static String keyCache = "";

    // Builds the 10-character key once from a fixed seed and caches it
    private static String generateKey() {
        // Without this early return, each call would append ten more characters to the cached key.
        if (keyCache.length() > 0) {
            return keyCache;
        }
        // The fixed seed makes java.util.Random produce the same sequence on every run and device,
        // so the key never changes; changing the seed changes the key and stops existing
        // ciphertext from decrypting.
        Random random = new Random(4481679L);
        for (int i = 0; i < 10; i++) {
            String charList = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
            // nextInt(36) gives 0 to 35, exactly the indices of the 36-character alphabet, so
            // substring(start, start + 1) is always one character; for example, start 10 picks
            // 'A'.
            int start = random.nextInt(36);
            keyCache= keyCache + charList.substring(start, start + 1);
        }
        return keyCache;

    }

    /**
     * Decodes message from Base64 (NO_WRAP), decrypts it with DES using the provider's default
     * mode and padding for the bare "DES" name, and returns the text. If one of the caught crypto
     * exceptions occurs, its stack trace goes to report and the empty string is returned.
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not caught
     * here.
     */
    public static String decrypt(String message) {
        String key = generateKey();
        String plaintext = "";
        try {
            // DESKeySpec uses only the first 8 bytes of the 10-byte key, so the last two
            // characters have no effect.
            DESKeySpec keySpec = new DESKeySpec(key.getBytes(StandardCharsets.UTF_8));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(keySpec);
            byte[] encryptedText = Base64.decode(message, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] orig = cipher.doFinal(encryptedText);
            // new String(byte[]) uses the platform default charset, which is UTF-8 on Android.
            plaintext = new String(orig);
        } catch (InvalidKeyException e) {
            // Every catch branch does the same thing under the same tag; only the exception type
            // differs.
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        } catch (NoSuchAlgorithmException e) {
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        } catch (InvalidKeySpecException e) {
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        } catch (IllegalBlockSizeException e) {
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        } catch (BadPaddingException e) {
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        } catch (NoSuchPaddingException e) {
            String ex = Log.getStackTraceString(e);
            report("Singobard", ex);
        }
        // Still empty when any catch ran, and parseTimestamp treats that as a failed check.
        return plaintext;
    }

    /**
     * Returns null for a null ts; otherwise the decrypted text must begin with the 15 characters
     * of cookieName, so a cookieName of any other length can never match.
     */
    public static Date parseTimestamp(String cookieName, String cookieDomain, String ts) {
        Date date = null;
        if (ts != null) {
            ts = decrypt(ts);
            // A failed decrypt returns "", which is shorter than 15 and returns null here.
            if (ts.length() < 15 || !ts.substring(0,15).equals(cookieName))
            {
                return null;
            }
            try{
                // Skips cookieDomain.length() + 22 characters and parses the rest as milliseconds
                // since the epoch; for example, with a 10-character domain the number must start
                // at index 32. A bad number, an index past the end or a null cookieDomain all land
                // in the catch and give null.
                ts = ts.substring(cookieDomain.length() + 22);
                date = new Date(Long.parseLong(ts));
            } catch(Exception e) {
                date = null;
            }
        }
        return date;
    }

    /**
     * Uses getRawSize when it succeeds and otherwise falls back to Display.getSize, so the
     * returned Point is never null.
     */
    public static Point getScreenSize(final Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point screenSize = getRawSize(display);
        if (screenSize != null) {
            return screenSize;
        }
        screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;

    }

    /**
     * getRawWidth and getRawHeight are looked up by reflection because they are not in the public
     * SDK. Catching Throwable turns a missing method, a failed call or a null result that fails
     * unboxing into a null return instead of an exception.
     */
    private static Point getRawSize(Display display) {
        Point point = new Point();
        try {
            Method mGetRawH = Display.class.getMethod("getRawHeight");
            Method mGetRawW = Display.class.getMethod("getRawWidth");
            point.x = (Integer) mGetRawW.invoke(display);
            point.y = (Integer) mGetRawH.invoke(display);

        } catch (Throwable ignored) {
            return null;
        }

        return point;
    }
    /**
     * Sets the Roboto-Light asset font on the message, the title and any of the three buttons that
     * exist, and recolors the title. Views are looked up on the dialog passed in, which
     * showDialogRes supplies straight from show(); each view that is not found is skipped by its
     * null check.
     */
    public static AlertDialog styleDialog(final Activity context, final AlertDialog alert) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        if (font != null) {
            //Style the message text
            TextView text1 = alert.findViewById(android.R.id.message);
            if (text1 != null) {
                text1.setTypeface(font);
            }

            // The title view has no public R.id, so its id is resolved by name at runtime from the
            // android package.
            TextView textview3 = alert.findViewById(context.getResources().getIdentifier("alertTitle", "id", "android"));
            if (textview3 != null){
                textview3.setTypeface(font);
                // ARGB value: alpha 0xEE, red 0xCC, no green or blue.
                textview3.setTextColor(0xEECC0000);
            }

            Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            Button neutralButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
            Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (positiveButton != null) {
                positiveButton.setTypeface(font);
            }
            if (neutralButton != null) {
                neutralButton.setTypeface(font);
            }
            if (negativeButton != null) {
                negativeButton.setTypeface(font);
            }
        }

        return alert;
    }

    /**
     * Shows a Material dialog. An empty title or message is left out, and -1 in place of a
     * button's string resource id leaves that button out. title and message must not be null,
     * since length() is called on them.
     */
    public static AlertDialog showDialog(final Activity activity, String title, String message, boolean cancelable, int positiveButton, DialogInterface.OnClickListener plistener, int negativeButton, DialogInterface.OnClickListener nlistener) {

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
        if (title.length() > 0) {
            dialog.setTitle(title);
        }
        if (message.length() > 0) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(cancelable);
        if (positiveButton != -1) {
            dialog.setPositiveButton(positiveButton, plistener);
        }
        if (negativeButton != -1) {
            dialog.setNegativeButton(negativeButton, nlistener);
        }

        return dialog.show();
    }
    /**
     * Same as showDialog, but title and message are string resource ids where -1 means leave out,
     * and the shown dialog is passed through styleDialog before it is returned.
     */
    public static AlertDialog showDialogRes(final Activity activity, int title, int message, boolean cancelable, int positiveButton, DialogInterface.OnClickListener plistener, int negativeButton, DialogInterface.OnClickListener nlistener) {

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(activity);
        if (title != -1) {
            dialog.setTitle(title);
        }
        if (message != -1) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(cancelable);
        if (positiveButton != -1) {
            dialog.setPositiveButton(positiveButton, plistener);
        }
        if (negativeButton != -1) {
            dialog.setNegativeButton(negativeButton, nlistener);
        }

        return styleDialog(activity, dialog.show());
    }

    /**
     * Shows a dialog that cannot be cancelled, with one positive button; its null listener means
     * the click only dismisses the dialog. The second builder argument is a theme resource id, and
     * an empty title or message is left out.
     */
    public static AlertDialog showSimpleDialog(final Activity activity, String title, String message, String positiveText) {
        //create the dialog
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, 2131886082);
        if (title.length() > 0) {
            dialog.setTitle(title);
        }
        if (message.length() > 0) {
            dialog.setMessage(message);
        }
        dialog.setCancelable(false);
        dialog.setPositiveButton(positiveText, null);
        return dialog.show();
    }
    //get play progress
    public static float getPlayedTime(Context context, String filename) {
        // Progress is stored per file under filename + "_playedTime" in the private (mode 0)
        // "UserPrefernces" file; for example, "song.mp3" uses "song.mp3_playedTime". When nothing
        // is stored, the result is 0.
        SharedPreferences prefs = context.getSharedPreferences("UserPrefernces", 0);

        if(prefs == null){
            return 0;
        }
        if(prefs.contains(filename+"_playedTime")){
            float playedTime = prefs.getFloat(filename+"_playedTime", 0);
            return playedTime;
        } else {
            return 0;
        }
    }

    //set play progress
    public static void setPlayedTime(Context context, String filename, float time) {
        // Same file name and key scheme as getPlayedTime; all of these helpers must spell the file
        // name the same way to share values.
        SharedPreferences prefs  = context.getSharedPreferences("UserPrefernces", 0);

        SharedPreferences.Editor editor = null;
        if(prefs != null) {
            editor  = prefs.edit();
        } else {
            return;
        }

        // commit() writes synchronously and blocks the calling thread until the value is on disk.
        editor.putFloat(filename+"_playedTime", time).commit();
    }

    /**
     * Chooses the key by output device: DEFAULT uses the speaker key, wired and USB headsets share
     * the wired key, Bluetooth has its own key, and any other id uses the key with no suffix.
     */
    public static void setManualDelay(Context context, int deviceType, float delay) {
        SharedPreferences prefs  = context.getSharedPreferences("UserPrefernces", 0);
        SharedPreferences.Editor editor;
        if(prefs != null) {
            editor  = prefs.edit();
        } else {
            return;
        }
        String key;
        if(deviceType == PlaybackConstants.OutputDevice.DEFAULT.id) {
            key = "manuallyNoteBarDelayTime_speaker";
        } else if(deviceType == PlaybackConstants.OutputDevice.WIREDHEADSET.id || deviceType == PlaybackConstants.OutputDevice.TYPE_USB_HEADSET.id) {
            key = "manuallyNoteBarDelayTime_wired";
        } else if(deviceType == PlaybackConstants.OutputDevice.BLUETOOTH.id) {
            key = "manuallyNoteBarDelayTime_bluetooth";
        } else {
            key = "manuallyNoteBarDelayTime";
        }
        editor.putFloat(key, delay).commit();
    }

    /**
     * Uses the same device-to-key mapping as setManualDelay but returns -1 when nothing is stored,
     * unlike getPlayedTime's 0, so an unset delay can be told apart from a stored 0.
     */
    public static float getManualDelay(Context context, int deviceType) {
        SharedPreferences prefs  = context.getSharedPreferences("UserPrefernces", 0);
        String key;
        if(prefs == null) {
            return 0;
        }
        if(deviceType == PlaybackConstants.OutputDevice.DEFAULT.id) {
            key = "manuallyNoteBarDelayTime_speaker";
        } else if(deviceType == PlaybackConstants.OutputDevice.WIREDHEADSET.id || deviceType == PlaybackConstants.OutputDevice.TYPE_USB_HEADSET.id) {
            key = "manuallyNoteBarDelayTime_wired";
        } else if(deviceType == PlaybackConstants.OutputDevice.BLUETOOTH.id) {
            key = "manuallyNoteBarDelayTime_bluetooth";
        } else {
            key = "manuallyNoteBarDelayTime";
        }
        return prefs.getFloat(key, -1);
    }

    // Passes tag and message to a method resolved at runtime; any failure is rethrown unchecked
    private static void report(String tag, String message) {
        try {
            // The Method is cached under a fixed integer key, so the class lookup and getMethod
            // run only until the first success.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                // The target class comes from ReflectionCache.resolveClass with fixed arguments;
                // the method must be static because invoke is given null as its target.
                method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, tag, message);
        } catch (Throwable e) {
            // Reflection wraps exceptions thrown by the called method in
            // InvocationTargetException, so getCause unwraps them; other failures, such as a
            // missing method, are rethrown as they are.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
     * being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
