/*
 * Runs one of four background jobs on an AsyncTask thread, chosen by the Action given to the
 * constructor: syncing the whole song list with Drive, fetching one song file, reading a license
 * text file from Drive, or spending coins on a song. doInBackground hands off to doWork, whose
 * string return value reaches onPostExecute and then the SongTaskCallback on the UI thread;
 * messages passed to reportProgress reach the same callback through onProgressUpdate. When a
 * license callback was supplied, onPostExecute then starts a PurchaseRestoreTask in background
 * account mode.
 */
package app.core;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.zenrenor.singsharp.core.SingSharpApplication;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DriveTask extends AsyncTask<Void, String, String> {

    /**
     * May be null, in which case progress and results are simply dropped.
     */
    public SongTaskCallback listener;
    /**
     * Handed unchanged to the PurchaseRestoreTask built in onPostExecute; neither constructor sets
     * it, so it stays null unless assigned before execution.
     */
    public IInAppBillingService billingService;
    /**
     * Used as the context for every DAO, database and Drive client this task creates, and as the
     * source of the application object.
     */
    private Activity activity = null;
    private Action mode;
    /**
     * Set only by the second constructor; when non-null, onPostExecute chains a purchase restore
     * task.
     */
    private CompletionListener licenseCallback = null;
    /**
     * Chooses which PurchaseRestoreTask constructor is used; null selects the one taking two empty
     * strings.
     */
    private PurchaseHelper.Callback licenseInfo = null;
    /**
     * Parsed with Integer.valueOf in SINGLE_SONG and USE_COIN, so it must be a decimal integer
     * there; LICENSE puts it in the queried file name. The second constructor leaves it null, and
     * in LICENSE mode the toString call then throws inside the try, giving an empty result.
     */
    private String songId;
    private PurchaseRestoreTask licenseTask = null;
    /**
     * Looked up from the activity in ALL_SONG; its adEnabled flag is raised while a sync runs and
     * lowered in onPostExecute.
     */
    private SingSharpApplication app = null;

    private SongDatabase songDownloader;

    private SettingDao settings;
    /**
     * Created on first use to build the authorized Drive service from stored settings.
     */
    private DriveClient driveFactory;
    private MembershipManager coinManager;

    /**
     * For song-keyed jobs; no license follow-up runs after this task finishes.
     */
    public DriveTask(SongTaskCallback listener, Activity activity, Action mode, String songId) {
        this.listener = listener;
        this.activity = activity;
        this.mode = mode;
        this.songId = songId;
    }

    /**
     * Leaves songId null and registers the license callback so completion chains a
     * PurchaseRestoreTask.
     */
    public DriveTask(SongTaskCallback listener, Activity activity, Action mode,
                     CompletionListener licenseCallback, PurchaseHelper.Callback licenseInfo) {
        this.listener = listener;
        this.activity = activity;
        this.mode = mode;
        this.licenseCallback = licenseCallback;
        this.licenseInfo = licenseInfo;
    }

    /**
     * Runs on the background thread; the returned string goes to onPostExecute. "false" marks a
     * failed single-song fetch, and branches with nothing specific to report fall through to the
     * empty string.
     */
    private String doWork() {

        if (mode == Action.ALL_SONG) {
            settings = new SettingDao(activity);
            if (app == null && activity != null)
                app = (SingSharpApplication) activity.getApplication();
            // A sync only starts while adEnabled is false; the flag is set here and cleared in
            // onPostExecute, so a run that finds it already set does nothing and returns "".
            if (app != null && !app.adEnabled) {
                app.adEnabled = true;
                songDownloader = new SongDatabase(activity, activity);
                try {
                    // Song ids and membership are read before any network work, so the Drive sync,
                    // the local check and applyMembership all use this one snapshot.
                    ArrayList<Integer> songIds = songDownloader.getSongIds();
                    MembershipManager.Membership membership = songDownloader.membershipManager.getMembership();
                    // Lifts StrictMode thread limits for this thread so the blocking network and
                    // disk calls below are allowed; the other Drive branches do the same.
                    StrictMode
                            .setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                                    .permitAll().build());

                    List<File> items;
                    // Offline, items stays null and the Drive sync below is skipped, while the
                    // local check still runs.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        if (songDownloader.driveClient == null)
                            songDownloader.driveClient = new DriveClient();
                        Drive.Files files = songDownloader.getDriveService().files();
                        Drive.Files.List songRequest = files.list();
                        // Both listing queries are built from AppUtils.decodeString output.
                        songRequest.setQ(AppUtils.decodeString("447435447423372483456423303237468423480468261456444411435450237216411450420216468462411465432423420303426411444465423"));
                        Drive.Files.List otherRequest = files.list();
                        otherRequest.setQ(AppUtils.decodeString("447435447423372483456423303237411471420435453261447456423429237216411450420216468462411465432423420303426411444465423"));
                        // These calls block on the network; any failure jumps to the catch, which
                        // logs it and skips the sync, the local check and applyMembership.
                        FileList songFiles = songRequest.execute();
                        FileList otherFiles = otherRequest.execute();
                        items = songFiles.getItems();
                        otherFiles.getItems();
                        Log.e("SongSrvice", "Song11:" + items.size());
                        for (int i = 0; i < items.size(); i++)
                            Log.e("SongSrvice", "Song:" + items.get(i).getTitle());
                    } else {
                        items = null;
                    }
                    // Network state is checked again here, so if it drops after listing, the sync
                    // is skipped.
                    if (AppUtils.isNetworkAvailable(activity))
                        songDownloader.syncDriveSongs(this, items, songIds, membership);
                    // Resets the static SongDatabase cache before the local check, since the song
                    // data may have just changed.
                    SongDatabase.cache = null;
                    songDownloader.checkLocalSongs(this, songIds);
                    songDownloader.applyMembership(membership);
                } catch (Exception ex) {
                    Log.e("SingSharp", Log.getStackTraceString(ex));
                }
            }
        } else if (mode == Action.SINGLE_SONG) {
            songDownloader = new SongDatabase(activity);

            // No catch guards this branch up to the download block, so a non-numeric songId throws
            // out of doInBackground.
            SongInfo song = songDownloader.getSong(Integer.valueOf(songId));
            String extension = song.extension;

            // The status picks the path: "shouldDownload" fetches from Drive, "" yields "false",
            // and any other value ends with "".
            String status = songDownloader.findOrDownloadSong(songId,
                    extension, true);
            SongDatabase.cache = null;

            if (status == "shouldDownload") {
                if (!AppUtils.isNetworkAvailable(activity))
                    return "false";
                // The song is read again after findOrDownloadSong, since its extension names both
                // the local file and the Drive query.
                song = songDownloader.getSong(Integer.valueOf(songId));
                extension = song.extension;
                settings = new SettingDao(activity);
                // The folder path is kept encrypted in settings under SONG_FOLDER.
                String songFolder = AppUtils.decryptDes(settings.getSetting(
                        "SONG_FOLDER").value);
                java.io.File folder = new java.io.File(songFolder);
                if (!folder.exists()) {
                    try {
                        // Fails only when mkdir fails and the path still is not a directory, so a
                        // folder created in between is accepted.
                        if (!folder.mkdir() && !folder.isDirectory())
                            return "false";
                    } catch (SecurityException e) {
                        Log.e("SingSharp", Log.getStackTraceString(e));
                        return "false";
                    }
                }
                // The target is named from id and extension, e.g. id 42 with extension mp3 gives
                // 42.mp3 in the song folder.
                java.io.File file = new java.io.File(songFolder, songId + "." + extension);
                file.getAbsolutePath();

                try {
                    StrictMode
                            .setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                                    .permitAll().build());

                    if (settings == null)
                        settings = new SettingDao(activity);
                    if (driveFactory == null)
                        driveFactory = new DriveClient();
                    // The service is built from two decrypted settings values (STR_E, STR_F) and
                    // the full Drive scope; LICENSE builds it the same way.
                    Drive service = driveFactory
                            .createDriveService(AppUtils.decryptDes(settings
                                            .getSetting("STR_E").value),
                                    Arrays.asList("https://www.googleapis.com/auth/drive"),
                                    activity, AppUtils.decryptDes(settings.getSetting(
                                            "STR_F").value), "");

                    Drive.Files.List request = service.files().list();
                    // The query joins a decoded prefix, the file name and a decoded suffix.
                    request.setQ(AppUtils.decodeString("468435468444423216303216237") + songId + "." + extension
                            + AppUtils.decodeString("237216411450420216447435447423372483456423303237411471420435453261447456423429237216411450420216468462411465432423420303426411444465423"));

                    FileList files = request.execute();
                    List<File> items = files.getItems();
                    // Downloads only when exactly one file matches; zero or several matches leave
                    // the song record untouched and the result "".
                    if (items.size() == 1) {
                        InputStream downloadStream = AppUtils.openDownloadStream(
                                service, items.get(0));
                        // Copies in 8 KB chunks; the finally block closes both streams even when a
                        // read or write fails, and the error then reaches the outer catch. A
                        // partly written file may remain, but the song record is not updated.
                        java.io.OutputStream out = new java.io.FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = downloadStream.read(buffer)) != -1)
                                out.write(buffer, 0, read);
                        } finally {
                            out.close();
                            downloadStream.close();
                        }
                        // The path is encrypted before the record is saved, matching how
                        // SONG_FOLDER is stored.
                        song.filePath = AppUtils.encryptDes(file
                                .getAbsolutePath());
                        songDownloader.updateSong(song);
                    }

                } catch (Exception ex) {
                    Log.e("SingSharp", Log.getStackTraceString(ex));
                }
            } else if (status == "")
                return "false";
        } else if (mode == Action.LICENSE) {
            // Collects the license file's lines, each followed by the platform separator, e.g.
            // lines "a" and "b" on Android give "a\nb\n"; it stays "" when there is no single
            // match or on any error.
            String result = "";
            try {
                StrictMode
                        .setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                                .permitAll().build());

                if (settings == null)
                    settings = new SettingDao(activity);
                if (driveFactory == null)
                    driveFactory = new DriveClient();
                Drive service = driveFactory
                        .createDriveService(AppUtils.decryptDes(settings
                                        .getSetting("STR_E").value),
                                Arrays.asList("https://www.googleapis.com/auth/drive"),
                                activity, AppUtils.decryptDes(settings.getSetting(
                                        "STR_F").value), "");

                Drive.Files.List request = service.files().list();
                // Looks for a file named License_<songId>.txt between two decoded query parts.
                request.setQ(AppUtils.decodeString("447435447423372483456423303237468423480468261456444411435450237216411450420216468435468444423216303216237")
                        + "License_" + songId.toString() + ".txt"
                        + AppUtils.decodeString("237216411450420216468462411465432423420303426411444465423"));

                FileList files = request.execute();
                List<File> items = files.getItems();
                items.size();
                if (items.size() == 1) {
                    InputStream downloadStream = AppUtils.openDownloadStream(
                            service, items.get(0));
                    List<String> results = AppUtils
                            .readLines(downloadStream);
                    for (String line : results)
                        result += line
                                + System.getProperty("line.separator");
                }

            } catch (Exception ex) {
                Log.e("SingSharp", Log.getStackTraceString(ex));
            }
            return result;
        }
        else if(mode == Action.USE_COIN){
            // Spends coins for the song's level and group and returns the outcome's result field
            // as text; errors here are not caught.
            coinManager = new MembershipManager(activity, activity);

            songDownloader = new SongDatabase(activity);


            SongInfo song = songDownloader.getSong(Integer.valueOf(songId));

            return coinManager.useCoins(song.level, String.valueOf(song.groupId)).result.toString();
        }
        return "";
    }

    @Override
    protected void onPreExecute() {
    }

    /**
     * Public bridge to the protected publishProgress, so code holding this task can post a message
     * from the background thread; it arrives in onProgressUpdate on the UI thread.
     */
    public void reportProgress(String msg) {
        publishProgress(msg);
    }

    @Override
    protected String doInBackground(Void... params) {
        return doWork();
    }

    @Override
    protected void onProgressUpdate(String... msgs) {
        super.onProgressUpdate(msgs);
        if (listener != null) {
            // Only the first message is forwarded; reportProgress always passes exactly one.
            listener.onProgress(msgs[0]);
        }
    }

    @Override
    protected void onPostExecute(String result) {

        // Every result is delivered, including "" and "false".
        if (listener != null)
            listener.onResult(result);

        if (mode == Action.ALL_SONG) {
            // Clears the sync flag raised in doWork so a later ALL_SONG task can sync.
            if (app != null)
                app.adEnabled = false;
        }

        if (licenseCallback != null) {
            if (licenseInfo != null)
                licenseTask = new PurchaseRestoreTask(licenseCallback, this.activity, "",
                        PurchaseRestoreTask.AccountMode.BACKGROUND, licenseInfo, billingService);
            else
                licenseTask = new PurchaseRestoreTask(licenseCallback, this.activity, "", "",
                        PurchaseRestoreTask.AccountMode.BACKGROUND, billingService);

            // From API 11 the task is put on the thread pool executor, so it runs in parallel
            // instead of queuing behind other AsyncTasks on the default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                licenseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                licenseTask.execute();
        }
    }

    public enum Action {
        ALL_SONG, SINGLE_SONG, LICENSE, USE_COIN;
    }
}
