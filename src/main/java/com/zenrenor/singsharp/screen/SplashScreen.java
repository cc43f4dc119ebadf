/*
 * Shows a scaled logo while a background task prepares app data, then opens the menu screen.
 * LoadTask.load runs on a worker thread. It first gets a key through ReflectionCache and hands it,
 * with a decoded string, to the native prepareCrash. Then it reads SettingDao. On a first launch
 * it installs a bundled database file, makes a random key, rewrites every song's tokens with that
 * key and stores the encrypted key and folder paths. On later launches it only resets the
 * application's key. Last, load sleeps for splashDelay, starts MenuScreen and finishes this
 * activity.
 */
package com.zenrenor.singsharp.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.CipherStep;
import app.core.MenuScreen;
import o.ReflectionCache;
import app.core.SettingDao;
import app.core.SongDatabase;
import app.core.SongInfo;
import app.core.SoundWaveDbHelper;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.core.SingSharpApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Random;

public class SplashScreen extends BaseActivity {
    private SplashScreen activity = this;
    private LoadTask loadTask;
    private SongDatabase repository;
    private SettingDao preferences;
    /**
     * Delay in milliseconds for Thread.sleep in openMenu, so 1000 keeps the splash up for about
     * one second after loading ends.
     */
    private static int splashDelay = 1000;
    private FrameLayout container;
    private ImageView logoView;

    /**
     * Implemented outside Java; load calls it before any settings work, passing the key obtained
     * by reflection and the string from decodeString.
     */
    private native void prepareCrash(String cryptKey, String cryptStr);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_screen);
        // Passing the same value as flags and mask changes only that one bit and leaves the other
        // window flags alone.
        getWindow().setFlags(1024, 1024);
        // rootView is not declared in this class, so it is inherited from BaseActivity.
        rootView = findViewById(R.id.splash_root);
        container = (FrameLayout) findViewById(R.id.splash_content);
        logoView = new ImageView(this);
        logoView.setImageResource(R.drawable.splash_logo);
        AppUtils.addScaledView(activity, container, logoView, 268, 356, 104, 186);

        loadTask = new LoadTask();
        // executeOnExecutor is only available from API 11 on; the thread-pool executor runs load
        // off the UI thread.
        if (android.os.Build.VERSION.SDK_INT >= 11)
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Activity[0]);

    }

    @Override
    public void onDestroy() {
        // Drops the DAO, database, task and view references so the destroyed activity no longer
        // keeps them reachable.
        this.preferences = null;
        this.repository = null;
        loadTask = null;
        activity = null;
        container = null;
        logoView = null;
        super.onDestroy();
    }

    // Copies a bundled asset to the app's database folder under the same name
    private void copyAssetToDatabase(String fileName) throws IOException {
        // The target path comes from getDatabasePath with the same name, so the file lands where
        // SQLiteOpenHelper looks for databases.
        InputStream in = activity.getAssets().open(fileName);
        String outFileName = activity.getDatabasePath(fileName).getAbsolutePath();
        OutputStream out = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        // Copies in 1024-byte chunks until read reports end of stream; a 2500-byte asset is
        // written as 1024, 1024 and 452 bytes.
        while (true) {
            int read = in.read(buffer);
            if (read <= 0) {
                break;
            }
            out.write(buffer, 0, read);
        }
        out.flush();
        out.close();
        in.close();
    }

    /**
     * Called from load on the worker thread, so the sleep delays the switch without freezing the
     * UI.
     */
    private void openMenu() {
        try {
            Thread.sleep(splashDelay);
        } catch (Exception e) {
            // An interrupted sleep is only logged, and the menu still opens.
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        startActivity(new Intent(this, MenuScreen.class));
        finish();
    }

    final class LoadTask extends AsyncTask<Activity, Void, Void> {
        // Branch counters shared by the task's methods and decodeString
        private static int counter = 1;
        private static int sequence = 0;
        private static char keyChar = '\ua79b';
        private static long keyLong;
        private static int keyInt;
        private SplashScreen screen = SplashScreen.this;

        @Override
        protected Void doInBackground(final Activity... activities) {
            // Both branches of the parity test call load, which does all the real work; the
            // arithmetic only updates the shared counters.
            int entry = sequence + 65;
            counter = entry % 128;
            Void result;
            if (entry % 2 == 0) {
                result = load();
                ((LoadTask) null).hashCode();
            } else {
                result = load();
            }
            int exit = sequence + 89;
            counter = exit % 128;
            if (exit % 2 != 0) {
                return result;
            }
            int failure = 18 / 0;
            return result;
        }

        @Override
        protected final void onPostExecute(final Void v) {
            int entry = counter + 43;
            sequence = entry % 128;
            if (entry % 2 == 0) {
                super.onPostExecute(v);
            } else {
                super.onPostExecute(v);
                int failure = 43 / 0;
            }
        }

        @Override
        protected final void onPreExecute() {
            int entry = counter + 25;
            sequence = entry % 128;
            super.onPreExecute();
            int exit = counter + 37;
            sequence = exit % 128;
            if (exit % 2 == 0) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        /**
         * The outer catch hands any Throwable to sneakyThrow, so checked exceptions from
         * reflection escape without a throws clause.
         */
        private Void load() {
            try {
                String nativeKey;
                try {
                    // Calls a no-argument static method on a class resolved by ReflectionCache; a
                    // failure inside that method arrives wrapped, so its cause is rethrown instead
                    // of the wrapper.
                    nativeKey = (String) ((Class<?>) ReflectionCache.resolve(4, 8, '\0'))
                            .getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                screen.prepareCrash(nativeKey,
                        decodeString(new char[]{}, new char[]{},
                                '\uc581',
                                new char[]{}, 0).intern());
                screen.preferences = new SettingDao(screen.activity);
                try {
                    // Only a first launch does the database install and re-tokenizing below;
                    // otherwise the application key is just set.
                    if (!screen.preferences.isFirstLaunch()) {
                        ((SingSharpApplication) screen.getApplication()).setCryptKey("");
                    } else {
                        // Install the bundled database and re-tokenize every song with a fresh key
                        screen.copyAssetToDatabase("soundWave.wav");
                        Context applicationContext = screen.getApplicationContext();
                        // Lazily creates the shared helper and reopens the static database only
                        // when it is missing or closed, so repeated runs reuse one connection.
                        if (SoundWaveDbHelper.instance == null) {
                            SoundWaveDbHelper.instance = new SoundWaveDbHelper(applicationContext);
                        }
                        SQLiteOpenHelper helper = SoundWaveDbHelper.instance;
                        if (SoundWaveDbHelper.database != null) {
                            int step = sequence + 105;
                            counter = step % 128;
                        }
                        if (SoundWaveDbHelper.database == null || !SoundWaveDbHelper.database.isOpen()) {
                            SoundWaveDbHelper.database = helper.getReadableDatabase();
                        }
                        SoundWaveDbHelper.database.rawQuery("select * from Setting where Code = '1'", null);
                        screen.preferences.getSetting("");
                        AppUtils.applyKey(screen.preferences.getSetting("").value);
                        // Picks 15 characters from 36 symbols (digits and uppercase letters) as
                        // the new per-install key; its encrypted form is saved later with
                        // updateSetting.
                        String cryptKey = AppUtils.randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 15);
                        String encryptedKey = AppUtils.encrypt(cryptKey);
                        screen.repository = new SongDatabase(screen.activity);
                        SongDatabase songDatabase = screen.repository;
                        // Each song gets membership, purchase-group, bought and coins tokens
                        // derived from the new key and its code, then is written back with
                        // updateSong.
                        Iterator<SongInfo> iterator = songDatabase.getAllSongs().iterator();
                        int loopEntry = counter + 81;
                        sequence = loopEntry % 128;
                        while (iterator.hasNext()) {
                            SongInfo song = iterator.next();
                            // The raw values are captured first because the setters below replace
                            // them with tokens built from these originals.
                            Integer purchaseGroup = song.purchaseGroup;
                            Integer coinsNeeded = song.coinsNeeded;
                            song.setMembershipToken(AppUtils.makeToken(cryptKey,
                                    "MembershipReq" + song.code.toString(),
                                    song.makeMembershipToken()));
                            AppUtils.makeIntegerToken(cryptKey, "PurchaseGp", purchaseGroup);
                            song.setPurchaseGroup(AppUtils.makeIntegerToken(cryptKey, "PurchaseGp", purchaseGroup));
                            song.setBoughtToken(AppUtils.makeToken(cryptKey,
                                    "IsBought" + song.code.toString(),
                                    song.makeBoughtToken()));
                            song.setCoinsNeeded(AppUtils.makeIntegerToken(cryptKey, "CoinsNeeded", coinsNeeded));
                            // A new random order value from 0 to 999 for each song.
                            song.sortKey = new Random().nextInt(1000);
                            // Null or empty names are normalized to the empty string before the
                            // update.
                            if (song.name == null || song.name.length() == 0) {
                                song.name = "";
                                int step = counter + 89;
                                sequence = step % 128;
                            }
                            songDatabase.updateSong(song);
                        }
                        AppUtils.storeKey("");
                        screen.preferences.updateSetting("", encryptedKey);
                        // Folder paths are stored encrypted, for example the files directory
                        // followed by "/Songs" and "/Records".
                        screen.preferences.updateSetting("SONG_FOLDER",
                                AppUtils.encrypt(screen.activity.getFilesDir() + "/Songs"));
                        screen.preferences.updateSetting("RECORD_FOLDER",
                                AppUtils.encrypt(screen.activity.getFilesDir() + "/Records"));
                        ((SingSharpApplication) screen.getApplication()).setCryptKey("");
                        screen.preferences.getSetting("");
                        AppUtils.applyKey(screen.preferences.getSetting("").value);
                    }
                } catch (Exception e) {
                    // Any failure during settings or database work is only printed, so the splash
                    // flag is still cleared and the menu still opens.
                    e.printStackTrace();
                }
                ((SingSharpApplication) screen.getApplication()).splashShowing = false;
                screen.openMenu();
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Returns a string with keys.length chars. It clones both swap arrays so the callers'
         * arrays stay untouched, XORs addKey into the first left element and adds offset to the
         * third right element. Then, for each position, it advances the arrays with
         * CipherStep.step and combines keys[z] with a left element and the static key fields,
         * using the formula picked by the parity of counter+109.
         */
        private static String decodeString(char[] leftSwapKey, char[] rightSwapKey, char addKey, char[] keys, int offset) {
            int i = sequence + 101;
            counter = i % 128;
            char[] swapLeftKeyClone = (char[]) leftSwapKey.clone();
            char[] swapRightKeyClone = (char[]) rightSwapKey.clone();
            swapLeftKeyClone[0] = (char) (addKey ^ swapLeftKeyClone[0]);
            swapRightKeyClone[2] += (char) offset;
            int len = keys.length;
            char[] decodedChars = new char[len];
            int z = 0;
            while (z < len) {
                int j = counter + 109;
                sequence = j % 128;
                if (j % 2 == 0) {
                    CipherStep.step(swapLeftKeyClone, swapRightKeyClone, z);
                    decodedChars[z] = (char) (int) (keys[z] ^ swapLeftKeyClone[(z + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                    z++;
                    continue;
                }
                CipherStep.step(swapLeftKeyClone, swapRightKeyClone, z);
                decodedChars[z] = (char) (int) (((keys[z] ^ swapLeftKeyClone[z / 3 % 4]) / keyLong - keyInt) % keyChar);
                z += 41;
            }
            return new String(decodedChars);
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // T is inferred as an unchecked type at the call site and the cast is erased, so
            // checked throwables pass through unchanged; the RuntimeException return type only
            // lets the caller write throw, ending load for the compiler.
            throw (T) thrown;
        }
    }
}
