/*
 * Exposes device, app and preference helpers to React Native JavaScript through one bridge module.
 * The methods cover launching the vocal-range screen, reading the installed package's version,
 * reading the device ID setting, layout direction, tablet detection and the default locale, and
 * saving or reading per-topic countdown JSON and an interface-language string. All of these
 * methods go through the static reactContext set in the constructor, and the stored values share
 * the "UserPrefernces" SharedPreferences file. Private helpers call reflected methods, caching
 * them in ReflectionCache.methodCache under int keys. They build a string one character at a time
 * and rethrow checked throwables without declaring them.
 */
package com.zenrenor.singsharp.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.LayoutDirection;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.zenrenor.singsharp.main.vocalRangeFragment.VocalRangeActivity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import guard.CipherState;
import o.ReflectionCache;

public class DeviceInfoModule extends ReactContextBaseJavaModule {

    /**
     * These three keys are read only in decryptString's final XOR, where each is first combined
     * with the same 64-bit constant.
     */
    private static int cipherIntKey = 1452698291;
    private static long cipherLongKey = -4277811869227873296L;
    private static char cipherCharKey = '\u0bf0';
    /**
     * Static, so every instance and every static helper shares it; each constructor call replaces
     * the previous context.
     */
    private static ReactApplicationContext reactContext;

    public DeviceInfoModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;

    }

    @Override
    public String getName() {
        // JavaScript finds the module on the bridge under this exact name, so renaming it breaks
        // existing callers.
        return "DeviceInfoModule";
    }



    @ReactMethod
    public void gogo(String data){
        // The caller's string is passed to VocalRangeActivity as the "data" extra.
        Intent i = new Intent(reactContext, VocalRangeActivity.class);
        i.putExtra("data",data);
        // Needed because startActivity is called on an application context rather than an
        // Activity; Android rejects the launch without it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(i);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getAppVersion() {
        // Stays "0.0" if the package lookup fails.
        String version = "0.0";
        try {
            PackageInfo pInfo = reactContext.getPackageManager().getPackageInfo(reactContext.getPackageName(), 0);
            version = pInfo.versionName;
        }catch(PackageManager.NameNotFoundException e) { e.printStackTrace();
        }
        return  version;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public int getVersionCode() {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try {
            PackageInfo pInfo = reactContext.getPackageManager().getPackageInfo(reactContext.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        }catch(PackageManager.NameNotFoundException e) { e.printStackTrace();
        }
        return  versionCode;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getUniqueId() {
        return  Settings.System.getString(getReactApplicationContext().getContentResolver(),   Settings.Secure.ANDROID_ID);
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isRTL() {

        // Any exception here yields false, so callers then treat the layout as left-to-right.
        try{
            return reactContext.getResources().getConfiguration().getLayoutDirection() == LayoutDirection.RTL;
        }
        catch (Exception e){
            return  false;
        }
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String isTablet() {
        // A smallest width of 600dp or more counts as a tablet, e.g. 600 returns "1", while a
        // 411dp phone falls through; the result is a String, not a boolean.
        if (reactContext.getResources().getConfiguration().smallestScreenWidthDp >= 600) {
            return "1";
        }
        Object[] out = new Object[1];
        // For non-tablets the reply comes from decryptString, which writes the result into out[0]
        // from a one-character input, so the string has one character.
        decryptString(new char[]{'\uf78d'}, new char[]{}, (char) 27276, new char[]{}, -178591974, out);
        // intern returns the canonical pooled instance of the decoded string.
        return ((String) out[0]).intern();
    }
    @ReactMethod
    public void setSpecificTopicCountDown(String topicId, String lessonId, int date, String lessonoId) {
        // Holds four string entries; date is turned into decimal text, e.g. 1700 becomes "1700".
        Map<String, String> dataTovSotre = new HashMap<>();
        dataTovSotre.put("topicId", topicId);
        dataTovSotre.put("lessonId", lessonId);
        dataTovSotre.put("date", date + "");
        dataTovSotre.put("excludeLessonoId", lessonoId);

        // Gson writes the map as a flat JSON object; because it is a HashMap, key order in the
        // JSON is not fixed.
        String json = new Gson().toJson(dataTovSotre);

        SharedPreferences prefs = reactContext.getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);

        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            // The topicId itself is the preference key, so a later call with the same topicId
            // replaces the earlier entry in the same file that holds "interfaceLanguage".
            edit.putString(topicId, json);
            // commit writes synchronously before returning.
            edit.commit();
        }
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getSpecificTopicCountDown(String topicId) {
        SharedPreferences prefs = reactContext.getSharedPreferences(
                "UserPrefernces", Context.MODE_PRIVATE);
        // Returns "" only when no preferences object is available.
        if (prefs == null ) return "";
        // Returns null, not "", for a topicId that was never stored.
        String countDownSpecificTopic  =  prefs.getString(topicId, null);
        return  countDownSpecificTopic;
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDeviceLanguage() {
        Locale locale = java.util.Locale.getDefault();
        // Gives a BCP 47 tag such as "en-US".
        return  locale.toLanguageTag();
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getDeviceCountryCode() {
        try {
            debugLog("getDeviceCountryCode", "called");
            Locale locale = java.util.Locale.getDefault();
            debugLog("getDeviceCountryCode", "result:"+ locale.getCountry());
            // Returns the locale's region code, or an empty string when the default locale has no
            // country.
            return  locale.getCountry();
        } catch (Throwable e) {
            // debugLog declares Throwable, so sneakyThrow lets any failure out of a method that
            // declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    @ReactMethod
    public void getCurrentCountry() {
    }
    @ReactMethod
    public void setInterfaceLanguage(String  locale) {
        try {
            debugLog( "getInterfaceLanguage", "setInterfaceLanguage:"+locale);
            SharedPreferences prefs = reactContext.getSharedPreferences(
                    "UserPrefernces", Context.MODE_PRIVATE);

            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                // Stored under the fixed key "interfaceLanguage", which getInterfaceLanguage reads
                // back.
                edit.putString("interfaceLanguage", locale);
                edit.commit();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getInterfaceLanguage() {
        try {
            String interfaceLanguage = "";
            SharedPreferences prefs = reactContext.getSharedPreferences(
                    "UserPrefernces", Context.MODE_PRIVATE);
            if (prefs != null) {
                // Falls back to "" when no language has been saved.
                interfaceLanguage = prefs.getString("interfaceLanguage", "");
            }
            debugLog( "getInterfaceLanguage", "getInterfaceLanguage user default not null"+interfaceLanguage);

            return interfaceLanguage;
        } catch (Exception e) {
            return "";
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Forwards a tag and message to a helper resolved by reflection; the target's own exception is rethrown.
    private static void debugLog(String tag, String message) throws Throwable {
        try {
            Object[] args = {tag, message};
            // The resolved Method is cached under this key, so the class load and method lookup
            // run only on the first call.
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // When reflection itself fails there is no cause, so the caught throwable is rethrown
            // as it is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Decodes an obfuscated string into out[0]; each character step runs through reflected helpers.
    private static void decryptString(char[] encrypted, char[] keyA, char seed, char[] keyB, int shift, Object[] out) {
        try {
            // Holds the loop index and currentChar, which the reflected helpers read and update
            // between steps.
            CipherState state = new CipherState();
            int keyALength = keyA.length;
            char[] workA = new char[keyALength];
            int keyBLength = keyB.length;
            char[] workB = new char[keyBLength];
            // Works on copies so that the caller's key arrays are not changed.
            System.arraycopy(keyA, 0, workA, 0, keyALength);
            System.arraycopy(keyB, 0, workB, 0, keyBLength);
            workA[0] ^= seed;
            workB[2] += (char) shift;
            int length = encrypted.length;
            char[] decrypted = new char[length];
            state.index = 0;
            // Runs once per input character; state.index advances only after a character is
            // written.
            while (state.index < length) {
                try {
                    Object method = ReflectionCache.methodCache.get(-714169630);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-714169630, method);
                    }
                    // indexA and indexB are both derived from the shared state and pick the key
                    // slots read and written in this step.
                    int indexA = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    method = ReflectionCache.methodCache.get(-80116891);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("", Object.class);
                        ReflectionCache.methodCache.put(-80116891, method);
                    }
                    int indexB = (Integer) ((Method) method).invoke(null, new Object[]{state});

                    // Uses the first four workA slots in turn (index % 4) for this product.
                    int mixed = workA[state.index % 4] * 32718;
                    char keyChar = workB[indexA];
                    method = ReflectionCache.methodCache.get(1134654467);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("", Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(1134654467, method);
                    }
                    ((Method) method).invoke(null, new Object[]{state, mixed, (int) keyChar});

                    int mixedB = workA[indexB] * 32718;
                    char keyCharB = workB[indexA];
                    method = ReflectionCache.methodCache.get(-826067823);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.loadClass(7, (char) 19371, 0))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(-826067823, method);
                    }
                    char nextChar = (Character) ((Method) method).invoke(null, new Object[]{mixedB, (int) keyCharB});

                    // The key slots are updated on every step, so each output character depends on
                    // all the ones before it.
                    workB[indexB] = nextChar;
                    workA[indexB] = state.currentChar;
                    // Each output char is the updated workA slot XOR the input char XOR the three
                    // key-derived values, narrowed back to a char.
                    decrypted[state.index] = (char) (int) (workA[indexB] ^ encrypted[state.index]
                            ^ (cipherLongKey ^ 0xc4a228c50eb90bf0L)
                            ^ (int) (cipherIntKey ^ 0xc4a228c50eb90bf0L)
                            ^ (char) (int) (cipherCharKey ^ 0xc4a228c50eb90bf0L));
                    state.index++;
                } catch (Throwable e) {
                    // Unwraps reflection wrappers so the helper's own failure is what reaches
                    // sneakyThrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // out[0] is set only after every character is decoded; on failure it is left untouched
            // and the throwable is propagated.
            out[0] = new String(decrypted);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable escapes undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
