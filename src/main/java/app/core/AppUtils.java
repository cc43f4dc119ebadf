/*
 * Static helpers shared across the app: reversible DES encoding of short strings, AES decryption
 * of stored files into temp files, fixed-layout signed-looking tokens, screen measurement and
 * proportional view placement, alert and progress dialog building and styling, and a set of
 * preferences kept in one SharedPreferences file. The DES helpers and the file decryption both
 * derive their key material from randomSeed(), so anything written by encryptDes can only be read
 * back while that method keeps returning the same string. The token makers all build plaintext as
 * first id, seven random characters, second id, then a value, and pass it through encryptDes; the
 * matching readers decrypt and slice by fixed offsets. Two static string caches, the seed and the
 * loaded key, persist for the life of the process, and loadKey fills its cache through decryptDes.
 */
package app.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpResponse;
import com.google.api.services.drive.Drive;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class AppUtils {

    /**
     * Cache for randomSeed(); empty means not yet generated, and once filled it is returned
     * unchanged for the rest of the process.
     */
    private static String seed = "";

    /**
     * Key cache used by loadKey(); empty means nothing loaded yet, so a failed decryption that
     * yields "" leaves it empty and the next call tries the settings store again.
     */
    private static String cachedKey = "";

    public AppUtils() {

    }

    /**
     * Thin wrapper over the platform error log with the caller's tag.
     */
    public static void logError(String tag, String error) {
        Log.e(tag, error);
    }

    /**
     * The length test runs first, so any input under 4 characters is rejected before the regex; a
     * null input throws on length().
     */
    public static boolean isAlphanumericMin4(String input) {
        if (input.length() < 4) {
            return false;
        }
        // Only ASCII letters and digits match; e.g. "ab12" passes, "ab-12" fails on the dash, and
        // accented letters also fail.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]*$");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Same check as isAlphanumericMin4 but with a minimum of 6; e.g. "abc123" passes, "abc12"
     * fails on length.
     */
    public static boolean isAlphanumericMin6(String input) {
        if (input.length() < 6) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]*$");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * Builds a 10-character string from digits and uppercase letters; because java.util.Random
     * with a fixed seed yields the same sequence every time, the result is identical on every run,
     * which is what lets data encrypted in one session be decrypted in a later one.
     */
    public static String randomSeed() {
        if (seed.length() > 0)
            return seed;
        Random rand = new Random(4481679L);
        String source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < 10; i++) {
            // nextInt(36) gives 0..35, and substring(index, index + 1) takes exactly that one
            // character.
            int index = rand.nextInt(source.length());
            int index2 = index + 1;
            seed += source.substring(index, index2);
        }
        return seed;
    }

    /**
     * Overrides whatever loadKey would read, so later loadKey calls return this value without
     * touching the settings store.
     */
    public static void setCachedKey(String password) {
        cachedKey = password;
    }

    /**
     * Returns the cached key when present; otherwise reads the "DK" setting and decrypts it with
     * decryptDes. If getSetting returns null, reading setting.value throws a NullPointerException.
     */
    public static String loadKey(SettingDao dao) {
        if (cachedKey.length() > 0) return cachedKey;
        Setting setting = dao.getSetting("DK");
        String encKey = setting.value;
        cachedKey = AppUtils.decryptDes(encKey);
        return cachedKey;
    }

    // Each group of three digits encodes one character as (code + 40) * 3.
    public static String decodeNumbers(String numbers) {
        // Each 3-digit group is divided by 3 (integer division) and 40 is subtracted to get a char
        // code; e.g. "264" gives 264 / 3 = 88, minus 40 is 48, the character '0'. The input length
        // must be a multiple of 3, or substring runs past the end and throws.
        String result = "";
        for (int i = 0; i < numbers.length(); ) {
            String sub = numbers.substring(i, i + 3);
            int value = ((int) (Integer.valueOf(sub) / 3)) - 40;
            char ch = (char) value;
            result = result + Character.toString(ch);
            i += 3;
        }
        return result;
    }

    /**
     * Decrypts the file at encPath into a new temp file using a password-derived AES key, reading
     * the salt and IV from their own files. Returns the temp file on success; if creating the temp
     * file fails it returns null, and on any later exception the temp file is deleted but the same
     * File reference is still returned, so callers should check exists().
     */
    public static File createDecryptedTempFile(String childPath, String encPath, String encSalt, String encIV) {
        File tempSongFile = null;
        try {
            // createTempFile uses the first argument as the name prefix and "dec" as the suffix,
            // so the file lands in the default temp directory.
            tempSongFile = File.createTempFile(childPath + "temp_singsharp_file", "dec");
            String password = randomSeed();

// read in salt from separate file
            InputStream saltStream = new FileInputStream(encSalt);
            // The salt is the first 8 bytes of its file, and the IV below the first 16 bytes of
            // its own file; the IV size matches the 16-byte block of AES.
            byte[] salt1 = new byte[8];
            saltStream.read(salt1);
            saltStream.close();
// read in iv from separate file
            InputStream ivStream = new FileInputStream(encIV);
            byte[] iv1 = new byte[16];
            ivStream.read(iv1);
            ivStream.close();
// generate secret key from password
            String alg = decodeNumbers("360318345324330270381435468432336447411417369336315267");
            SecretKeyFactory pbeKeySpec = SecretKeyFactory.getInstance(alg);
            // 65536 iterations and a 128-bit output length; the derived bytes are then rewrapped
            // as an "AES" key so the cipher accepts them.
            KeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt1, 65536, 128);
            SecretKey secretKey = pbeKeySpec.generateSecret(keySpec);
            SecretKeySpec secretSpec = new SecretKeySpec(secretKey.getEncoded(), "AES");

// create cipher for decrypt
            String algC = decodeNumbers("315327369261321372366261354453360411420420435450429");
            Cipher decryptCipher = Cipher.getInstance(algC);
            // Decrypt mode with the IV read above; the IV must be the one used when the file was
            // encrypted or the first block and the final padding check will be wrong.
            decryptCipher.init(Cipher.DECRYPT_MODE, secretSpec, new IvParameterSpec(iv1));

// open an input stream
            InputStream fileStream = new FileInputStream(encPath);
            FileOutputStream outputStream = null;
            try {
// open an output stream to output the decrypted data
            outputStream = new FileOutputStream(tempSongFile.getAbsolutePath());
            // Reads the encrypted file 64 bytes at a time; the cipher buffers partial blocks
            // internally, so chunk size does not have to line up with the block size.
            int buffSize = 64; // this is in byte
            byte[] buffIn = new byte[buffSize];
            byte[] buffOut;

            int readCount;
            while ((readCount = fileStream.read(buffIn)) != -1) {
                // update() can return null or an empty array while it is still holding a partial
                // block, hence the null check before writing.
                buffOut = decryptCipher.update(buffIn, 0, readCount);
                if (buffOut != null)
                    outputStream.write(buffOut);
            }
            // doFinal() emits the last buffered block and strips padding; a wrong key or corrupt
            // data usually fails here, which sends control to the outer catch and deletes the temp
            // file.
            buffOut = decryptCipher.doFinal();
            if (buffOut != null)
                outputStream.write(buffOut);

            outputStream.flush();
            } finally {
                // The finally block closes both streams even when update or doFinal throws, before
                // the outer catch runs.
                fileStream.close();
                if (outputStream != null)
                    outputStream.close();
            }
            String tempSongFilePath = tempSongFile.getAbsolutePath();

            try {
                BufferedReader br = new BufferedReader(new FileReader(tempSongFile));
                String line;

                while ((line = br.readLine()) != null) {
                }

                br.close();
            } catch (IOException e) {
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SingSharp", e.getMessage());
            if (tempSongFile != null)
                tempSongFile.delete();
        }
        return tempSongFile;
    }

    /**
     * DES-encrypts the UTF-8 bytes of subject and returns them as single-line Base64. Every
     * checked crypto or encoding exception is logged and turns into an empty string, so "" means
     * failure to the caller.
     */
    public static String encryptDes(String subject) {
        String result = "";
        try {
            String seed = AppUtils.randomSeed();
            // DESKeySpec uses only the first 8 bytes of the array, so of the 10-character seed
            // only its first 8 characters affect the key.
            DESKeySpec keySpec = new DESKeySpec(seed.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            byte[] cleartext = subject.getBytes("UTF8");
            // The bare name "DES" leaves mode and padding to the provider's default; encryptDes
            // and decryptDes must keep using the same name for their output to round-trip.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the Base64 output on one line, matching the NO_WRAP decode in
            // decryptDes.
            result = Base64.encodeToString(cipher.doFinal(cleartext), Base64.NO_WRAP);
        } catch (InvalidKeyException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (UnsupportedEncodingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (NoSuchAlgorithmException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (InvalidKeySpecException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (IllegalBlockSizeException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (BadPaddingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (NoSuchPaddingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        }

        return result;
    }

    /**
     * Reverses encryptDes: Base64-decodes, DES-decrypts with the same seed-derived key and returns
     * the text. Any caught failure, including a wrong key or bad padding, returns "".
     */
    public static String decryptDes(String encrypted) {
        String result = "";
        try {
            String seed = AppUtils.randomSeed();
            DESKeySpec keySpec = new DESKeySpec(seed.getBytes("UTF8"));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey key = keyFactory.generateSecret(keySpec);
            byte[] b = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextBytes = cipher.doFinal(b);
            // The String constructor without a charset uses the platform default, which on Android
            // is UTF-8 and so matches the UTF-8 bytes encryptDes produced.
            String plainText = new String(plainTextBytes);
            return plainText;
        } catch (InvalidKeyException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (UnsupportedEncodingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (NoSuchAlgorithmException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (InvalidKeySpecException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (IllegalBlockSizeException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (BadPaddingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        } catch (NoSuchPaddingException exception) {
            Log.e("SingSharp", Log.getStackTraceString(exception));
        }
        return result;
    }

    // Token layout: first id, 7 random characters, second id, value.
    public static String encryptToken(String id1, String id2, String tEnd) {
        // With a 15-character first id, the random block occupies plaintext positions 15 to 21, so
        // the second id always starts at index 22.
        String t = id1 + randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 7);
        t += id2;
        t += tEnd;
        return encryptDes(t);
    }

    // The readers below expect the first id to be 15 characters long.
    public static String extractPayload(String id1, String id2, String encrypted) {
        // A null token gives "", a first id that does not match gives null, and a plaintext too
        // short for the computed offset gives "" from the catch. If decryptDes fails and returns
        // "", the substring on the next line throws, since it sits outside the try.
        if (encrypted == null) return "";
        String plainText = decryptDes(encrypted);
        String header = plainText.substring(0, 15);
        if (!header.equals(id1)) return null;
        try {
            // Skips 15 header characters, 7 random characters and the second id without comparing
            // the second id; e.g. id2 "X" and plaintext of 15 + 7 + "X42" gives index 23 and tail
            // "42".
            int index = 15 + 7;
            index = index + id2.length();
            String tail = plainText.substring(index);
            return tail;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Same layout as encryptToken with the value fixed to "1" for true or "0" for false.
     */
    public static String makeFlagToken(String id1, String id2, boolean bValue) {
        String t = id1 + randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 7);
        t += id2;
        String tEnd = "0";
        if (bValue)
            tEnd = "1";
        t += tEnd;
        return encryptDes(t);
    }

    /**
     * Returns true only when the header matches id1 and everything after the random block is
     * exactly id2 followed by "1". Any exception, including a plaintext shorter than 15 or 22
     * characters, gives false.
     */
    public static boolean verifyFlagToken(String id1, String id2, String encrypted) {
        String plainText = decryptDes(encrypted);
        try {
            String header = plainText.substring(0, 15);
            if (!header.equals(id1)) return false;
            // Index 22 is 15 header characters plus 7 random ones, so this tail holds the second
            // id and the flag together.
            String tEnd = plainText.substring(22);
            if (tEnd.equals(id2 + "1"))
                return true;
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Appends the decimal form of value; a null value throws on toString().
     */
    public static String makeIntegerToken(String id1, String id2, Integer value) {
        String t = id1 + randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 7);
        t += id2;
        t += value.toString();
        return encryptDes(t);
    }

    /**
     * Returns -999 for a null token or a tail that does not parse as an int, null when the header
     * does not match id1, and the parsed value otherwise; e.g. tail "-5" gives -5. An empty
     * decryption result throws on the header substring before the try.
     */
    public static Integer extractInteger(String id1, String id2, String encrypted) {
        Integer iResult = -999;
        if (encrypted == null) return iResult;
        String plainText = decryptDes(encrypted);
        String header = plainText.substring(0, 15);
        if (!header.equals(id1)) return null;
        try {
            int index = 15 + 7 + id2.length();
            String tail = plainText.substring(index);
            iResult = Integer.parseInt(tail);
        } catch (Exception ex) {
            return iResult;
        }
        return iResult;
    }

    /**
     * Stores the date as epoch milliseconds, e.g. a date 1.5 seconds after the epoch becomes
     * "1500".
     */
    public static String makeDateToken(String id1, String id2, Date date) {
        String t = id1 + randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 7);
        t += id2;
        t += String.valueOf(date.getTime());
        return encryptDes(t);
    }

    /**
     * Reads the epoch-millisecond tail back into a Date; a null token, a header mismatch or an
     * unparsable tail all give null. As with the other readers, an empty decryption result throws
     * on the header substring.
     */
    public static Date extractDate(String id1, String id2, String encrypted) {
        if (encrypted == null) return null;
        Date diffDate = null;
        String plainText = AppUtils.decryptDes(encrypted);
        String header = plainText.substring(0, 15);
        if (!header.equals(id1)) return null;
        try {
            int index = 15 + 7 + id2.length();
            String tail = plainText.substring(index);
            diffDate = new Date(Long.parseLong(tail));
        } catch (Exception ex) {
            return diffDate;
        }
        return diffDate;
    }

    /**
     * Picks each character independently and uniformly from characters using a fresh Random;
     * length 0 gives "", and an empty characters string makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static String randomString(String characters, int length) {
        Random rng = new Random();
        char[] text = new char[length];
        for (int i = 0; i < length; i++) {
            text[i] = characters.charAt(rng.nextInt(characters.length()));
        }
        return new String(text);
    }

    /**
     * True whenever the system reports an active network at all; it does not check whether that
     * network is actually connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Tries three sources in order of accuracy: raw size by reflection on API 14 or later, then
     * getSize() on API 13 or later, then getWidth()/getHeight() on older versions.
     */
    public static Point getScreenSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (android.os.Build.VERSION.SDK_INT >= 14) {
            // Can use the (deprecated) raw height and width methods to
            // accurately get the size of the display, including the
            // area behind on-screen (soft) controls.
            Point size = getRawScreenSize(display);
            if (size != null)
                return size;
        }

        Point size = new Point();
        if (android.os.Build.VERSION.SDK_INT >= 13) {
            // If the above didn't work, use this (requires API 13).
            display.getSize(size);
        } else { // SDK < 13
            // Prior to API 13, just return the deprecated values.
            size.x = display.getWidth();
            size.y = display.getHeight();
        }

        return size;
    }

    /**
     * Calls the hidden getRawWidth/getRawHeight methods by reflection and returns null on any
     * failure, which tells getScreenSize to fall back to the public APIs.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static Point getRawScreenSize(Display display) {
        Point size = new Point();
        // Can use the (deprecated) raw height and width methods to
        // accurately get the size of the display, including the
        // area behind on-screen (soft) controls.
        Method mGetRawH = null, mGetRawW = null;

        try {
            mGetRawH = Display.class.getMethod("getRawHeight");
            mGetRawW = Display.class.getMethod("getRawWidth");
            // invoke returns a boxed Integer, which is unboxed into the Point fields; a null
            // result would throw and land in the catch.
            size.x = (Integer) mGetRawW.invoke(display);
            size.y = (Integer) mGetRawH.invoke(display);
            return size;
        } catch (Throwable ignored) { // Any exception is ignored as a
            // fallback is used
        }

        return null;
    }

    /**
     * Converts dp to pixels with integer math, multiplying before dividing to keep precision; e.g.
     * 10 dp at 480 dpi is 10 * 480 / 160 = 30 px, and 3 dp at 240 dpi is 720 / 160 = 4 px after
     * truncation.
     */
    public static int dpToPx(Activity activity, int dp) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int px = dp * displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        return px;
    }

    /**
     * Places a view using coordinates given in a 640 by 1136 design space, scaled to the real
     * screen size.
     */
    public static void addScaledView(Activity activity, FrameLayout layout, View placedView, int top, int left, int width, int height) {
        Point screen = AppUtils.getScreenSize(activity);
        int rawW = screen.x;
        int rawH = screen.y;

        // Width scales by screen.x / 640 and height by screen.y / 1136; e.g. on a 1080 by 1920
        // screen a width of 320 becomes 540 px and a height of 568 becomes 960 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ((width / 640.0f) * screen.x), (int) ((height / 1136.0f) * screen.y));
        // The left margin scales against 640 like the width, and the top margin below scales
        // against 1136 like the height.
        params.leftMargin = (int) ((top / 640.0f) * screen.x);
        params.topMargin = (int) ((left / 1136.0f) * screen.y);
        int mW = params.leftMargin;
        int mH = params.topMargin;
        layout.addView(placedView, params);
    }

    /**
     * Applies the asset font, the dimension-based text sizes and a red title to the message, title
     * and three button views of an already created dialog, and returns that same dialog so the
     * create* helpers can assign it back.
     */
    private static DialogWrapper styleAlertDialog(Activity activity, DialogWrapper dialog) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        final TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        // The alert title view has no public constant in android.R, so its id is looked up by name
        // at runtime; any view that is missing, such as a button never given text, comes back null
        // and is skipped by the checks below.
        int iTitleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
        final TextView titleText = (TextView) dialog.findViewById(iTitleId);
        final TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final TextView neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        final TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (messageText != null)
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontSizeStandard));
        if (titleText != null)
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontSizeTitle));
        if (positiveButton != null)
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontSizeStandard));
        if (neutralButton != null)
            neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontSizeStandard));
        if (negativeButton != null)
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.fontSizeStandard));
        if (font != null) {
            if (messageText != null)
                messageText.setTypeface(font);
            if (titleText != null) {
                titleText.setTypeface(font);
                titleText.setTextColor(Color.RED);
            }
            if (positiveButton != null)
                positiveButton.setTypeface(font);
            if (neutralButton != null)
                neutralButton.setTypeface(font);
            if (negativeButton != null)
                negativeButton.setTypeface(font);
        }
        int divierId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = dialog.findViewById(divierId);
        return dialog;
    }

    /**
     * Same styling as styleAlertDialog for a plain Dialog: its title view is looked up by the name
     * "title", it uses the dialog-specific dimension resources, and it has no buttons to style.
     */
    public static void styleDialog(Activity activity, Dialog dialog) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        final TextView messageText = (TextView) dialog.findViewById(android.R.id.message);
        int iTitleId = activity.getResources().getIdentifier("title", "id", "android");
        final TextView titleText = (TextView) dialog.findViewById(iTitleId);
        if (messageText != null)
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialogFontSizeStandard));
        if (titleText != null)
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dialogFontSizeTitle));
        if (font != null) {
            if (messageText != null)
                messageText.setTypeface(font);
            if (titleText != null) {
                titleText.setTypeface(font);
                titleText.setTextColor(Color.RED);
            }
        }
        int divierId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = dialog.findViewById(divierId);
    }

    /**
     * Styles only the message view of a progress dialog, with its own font size resource.
     */
    public static void styleProgressDialog(Activity activity, ProgressDialog progressDialog) {
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
        final TextView messageText = (TextView) progressDialog.findViewById(android.R.id.message);
        if (messageText != null)
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.progressDialogFontSize));
        if (font != null) {
            if (messageText != null)
                messageText.setTypeface(font);
        }

    }

    /**
     * Builds a non-cancelable dialog with a literal message and up to three buttons given by
     * string resource ids; -1 for an id leaves out that button and ignores its listener. Ids 1, 2
     * and 3 map to the positive, neutral and negative buttons.
     */
    public static DialogWrapper createDialogWithResIds(Activity activity, String message, int buttonId1, DialogInterface.OnClickListener listener1, int buttonId2, DialogInterface.OnClickListener listener2, int buttonId3, DialogInterface.OnClickListener listener3) {
        DialogWrapper.DialogBuilder builder = new DialogWrapper.DialogBuilder(activity);
        builder.params.message = message;
        builder.params.cancelable = false;
        if (buttonId1 != -1) {
            builder.params.positiveButtonText = builder.params.context.getText(buttonId1);
            builder.params.positiveButtonListener = listener1;
        }
        if (buttonId2 != -1) {
            builder.params.neutralButtonText = builder.params.context.getText(buttonId2);
            builder.params.neutralButtonListener = listener2;
        }
        if (buttonId3 != -1) {
            builder.params.negativeButtonText = builder.params.context.getText(buttonId3);
            builder.params.negativeButtonListener = listener3;
        }
        DialogWrapper dialog = builder.create();
        dialog = styleAlertDialog(activity, dialog);
        return dialog;
    }

    /**
     * Empty title or message strings are left unset so the dialog has no empty title or message
     * area; a null title or message throws on length(). The single positive button always uses the
     * gotoQueue string.
     */
    public static DialogWrapper createSimpleDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onPositive) {
        DialogWrapper.DialogBuilder builder = new DialogWrapper.DialogBuilder(activity);
        if (title.length() > 0)
            builder.params.title = title;
        if (message.length() > 0)
            builder.params.message = message;
        builder.params.cancelable = false;
        builder.params.positiveButtonText = builder.params.context.getText(R.string.gotoQueue);
        builder.params.positiveButtonListener = onPositive;
        DialogWrapper dialog = builder.create();
        dialog = styleAlertDialog(activity, dialog);
        return dialog;
    }

    /**
     * Like createDialogWithResIds but the title and message also come from resource ids, and -1
     * leaves either one out.
     */
    public static DialogWrapper createDialogWithButtonIds(Activity activity, int titleId, int messageId, int buttonId1, DialogInterface.OnClickListener listener1, int buttonId2, DialogInterface.OnClickListener listener2, int buttonId3, DialogInterface.OnClickListener listener3) {
        DialogWrapper.DialogBuilder builder = new DialogWrapper.DialogBuilder(activity);
        if (titleId != -1)
            builder.params.title = builder.params.context.getText(titleId);
        if (messageId != -1)
            builder.params.message = builder.params.context.getText(messageId);
        builder.params.cancelable = false;
        if (buttonId1 != -1) {
            builder.params.positiveButtonText = builder.params.context.getText(buttonId1);
            builder.params.positiveButtonListener = listener1;
        }
        if (buttonId2 != -1) {
            builder.params.neutralButtonText = builder.params.context.getText(buttonId2);
            builder.params.neutralButtonListener = listener2;
        }
        if (buttonId3 != -1) {
            builder.params.negativeButtonText = builder.params.context.getText(buttonId3);
            builder.params.negativeButtonListener = listener3;
        }
        DialogWrapper dialog = builder.create();
        dialog = styleAlertDialog(activity, dialog);
        return dialog;
    }

    /**
     * The positive button is always set from updateText; the negative button and its listener are
     * added only when canceltext is non-null.
     */
    public static DialogWrapper createDialogWithStrings(Activity activity, String title, String message, String updateText, DialogInterface.OnClickListener onUpdate,
                                                        String canceltext, DialogInterface.OnClickListener onCancel) {
        DialogWrapper.DialogBuilder builder = new DialogWrapper.DialogBuilder(activity);
        if (title.length() > 0)
            builder.params.title = title;
        if (message.length() > 0)
            builder.params.message = message;
        builder.params.cancelable = false;

        builder.params.positiveButtonText = updateText;
        builder.params.positiveButtonListener = onUpdate;

        if (canceltext != null) {
            builder.params.negativeButtonText = canceltext;
            builder.params.negativeButtonListener = onCancel;
        }

        DialogWrapper dialog = builder.create();
        dialog = styleAlertDialog(activity, dialog);

        return dialog;
    }


    /**
     * Sends a plain-text email intent through a system chooser; EXTRA_EMAIL takes an array of
     * addresses, hence the one-element array.
     */
    public static void sendEmail(Activity activity, String emailID, String emailChooserTitle, String subject, String body) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(email, emailChooserTitle));
    }

    /**
     * Opens the file's download URL with the Drive client's request factory and returns the raw
     * response body stream, which the caller must close. Returns null when the URL is null or
     * empty, or when the request throws an IOException.
     */
    public static InputStream openDownloadStream(Drive drive, com.google.api.services.drive.model.File file) {
        if (file.getDownloadUrl() != null && file.getDownloadUrl().length() > 0) {
            try {
                GenericUrl genericUrl = new GenericUrl(file.getDownloadUrl());
                HttpRequest request = drive.getRequestFactory().buildGetRequest(genericUrl);
                HttpResponse response = request.execute();
                return response.getContent();
            } catch (IOException e) {
                Log.e("SingSharp", Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * Reads all lines until end of stream using the default charset. On an IOException it logs and
     * returns the lines read so far; closing the reader also closes the given stream.
     */
    public static ArrayList<String> readLines(InputStream stream) {
        ArrayList<String> result = new ArrayList<String>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = in.readLine()) != null) {
                result.add(line);
            }
        } catch (IOException e){
            Log.e("SingSharp", Log.getStackTraceString(e));
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.e("SingSharp", Log.getStackTraceString(e));
                }
            }
        }
        return result;
    }

    /**
     * Masks out the size bits of screenLayout; the size constants increase with size, so both
     * large and extra-large layouts return true.
     */
    public static boolean isLargeScreen(Context mContext) {
        int mSize = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return (mSize >= Configuration.SCREENLAYOUT_SIZE_LARGE);
    }

    public static String getAdmobBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        return "YOUR_ADMOB_BANNER_UNIT_ID";
    }

    public static String getAdmobInterstitialId() {
        return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    }

    /**
     * Returns the stored banner id from the shared preferences file, or the fixed default when the
     * key has never been written.
     */
    public static String getFacebookBannerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null) {
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
        }
        return sp.getString("facebookBannerID", "YOUR_FACEBOOK_BANNER_PLACEMENT_ID");
    }

    /**
     * Same lookup as getFacebookBannerId for the interstitial id key.
     */
    public static String getFacebookInterstitialId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null) {
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
        }
        return sp.getString("facebookInterstitialID", "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");
    }

    /**
     * commit() writes synchronously on the calling thread; its boolean result is not checked.
     */
    public static void setRewardPoints(Context context, int points) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("reward", (int) points);
        editor.commit();
    }

    /**
     * Returns 0 when no reward value has been stored yet.
     */
    public static int getRewardPoints(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return 0;
        return sp.getInt("reward", 0);
    }

    /**
     * The first read writes the default octave, so the key exists from then on; later reads map
     * the stored int back through Octave.fromValue.
     */
    public static LyricsView.Octave getOctave(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return LyricsView.Octave.OCTAVENORAML;
        if (!sp.contains("octave")) {
            AppUtils.setOctave(context, LyricsView.Octave.OCTAVENORAML);
            return LyricsView.Octave.OCTAVENORAML;
        }
        return LyricsView.Octave.fromValue(sp.getInt("octave", 0));
    }

    public static void setOctave(Context context, LyricsView.Octave octave) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("octave", octave.value);
        editor.commit();
    }

    /**
     * A missing key stores and returns 0.85; stored values outside 0..1 are clamped, e.g. 1.3
     * gives 1.0 and -0.2 gives 0.0.
     */
    public static float getPlayerVolume(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return 0.8f;
        if (!sp.contains("playerVolume")) {
            AppUtils.setPlayerVolume(context, 0.85f);
            return 0.85f;
        }
        float volume = sp.getFloat("playerVolume", 1.0f);
        if (volume >= 0.0f && volume <= 1.0f) {
            return volume;
        } else if (volume < 0.0f) {
            return 0.0f;
        }
        return 1.0f;
    }

    /**
     * Stores the value as given without clamping; getPlayerVolume does the clamping when the value
     * is read.
     */
    public static void setPlayerVolume(Context context, float volume) {
        SharedPreferences sp = context.getSharedPreferences("UserPrefernces", Context.MODE_PRIVATE);
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat("playerVolume", volume);
        editor.commit();
    }

    /**
     * Reads versionCode for this app's own package and returns 1 if the package manager cannot
     * find it.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }

    }

}
