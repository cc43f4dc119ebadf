/*
 * Shows a song list for either the warm-up or the sing-song game, appends a "more songs" entry at
 * the end, and routes taps by the first letter of each item's key. "S" opens a song, "C" spends
 * coins on it, "G" starts a game, and the "more songs" entry opens a rating and feedback prompt.
 * Opening a song first checks that its file exists locally or in the app's assets; if it does not,
 * a DriveTask fetches it and reports back through onProgress and onResult, where fetchType tells
 * which request finished. Coin purchases run CoinPurchaseTask off the UI thread and then show a
 * dialog based on the purchase status. The host activity must be a WarmUpActivity or a
 * SingSongActivity matching gameMode, because the code casts to one of them, and showSongList must
 * run first to set hostActivity, gameMode and prefs.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import app.core.DriveTask.Action;
import app.core.RecordingScreen.GameMode;

import com.zenrenor.singsharp.core.SingSharpApplication;
import com.zenrenor.singsharp.screen.SingboardActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as its own TaskListener, so DriveTask progress and results come back to onProgress and
 * onResult on this fragment.
 */
public class SongListFragment extends ViewCleanupFragment implements TaskListener {
	protected ListView songList = null;
	Activity hostActivity = null;
	/**
	 * Listener handed to every DriveTask this fragment starts; onDestroy sets it to null.
	 */
	TaskListener callback = this;
    /**
     * Song key with its one-letter prefix removed, e.g. "S25" gives "25"; loadSong, openSingboard,
     * the coin task and onResult all read this shared value rather than selectedSong.id.
     */
    String songId = "";
	private Dialog songDetailDialog = null;
    private TextView songTitleView = null, songDetailView = null;
    private TableRow detailRow = null;
    private Button dismissButton = null;
    ProgressDialog progressDialog = null;
    GameMode gameMode;
    private SongDatabase songDb = null;
    SettingDao prefs = null;
    MembershipManager coinManager = null;
    public SongInfo selectedSong = null;
    /**
     * SINGLE_SONG or USE_COIN selects the matching branch in onResult; any other value, including
     * the initial null, falls to the branch that treats the result as notice text.
     */
    Action fetchType = null; // function type call from async task
    private SongListFragment songFragment = this;
    private ArrayList<SongInfo> songs = null;
    /**
     * Song id and pager page taken from the fragment arguments; the matching row is tapped
     * automatically when the list is shown on that page.
     */
    private int preloadSongId = -1;
    private int preloadSongPageNo = -1;

    /**
     * Adds the "more songs" entry to the caller's list itself, so a caller that reuses the same
     * list gets one extra entry per call.
     */
    public void showSongList(ArrayList<SongInfo> songItems, GameMode gameMode) {
    	this.gameMode = gameMode;
    	hostActivity = getActivity();
        prefs = new SettingDao(getActivity());

        // Extra row placed last; its key "MORE_SONG" is what both click listeners test to tell it
        // apart from real songs.
        SongInfo moreSong = new SongInfo(AppUtils.loadKey(prefs));
        moreSong.id = -8888;
        moreSong.key = "MORE_SONG";
        moreSong.title = "MORE_SONG";
        moreSong.sortKey = moreSong.trackCount = 0;
        moreSong.level = 4;
        songItems.add(moreSong);

        // Keys in the same order as songItems; the click listener casts the adapter item to a
        // String and dispatches on its first letter.
        String[] values = new String[songItems.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = songItems.get(i).key;
        }

        coinManager = new MembershipManager(getActivity(),getActivity());
        songs = songItems;
        AppUtils.loadKey(prefs);
        SongListAdapter adapter = new SongListAdapter(
                getActivity(),
                songItems,
                values,
                coinManager.getStatus(),
                false);
        if (songList != null) {
            songList.setAdapter(adapter);
        }
        
        songList.setOnItemLongClickListener(new SongLongClickListener(this, songItems));
        songList.setOnItemClickListener(new SongClickListener(this));

        // Bundle.getInt returns 0 for a missing key, so only missing arguments give -1 here;
        // arguments without the key give 0 and enter the preload branch below.
        preloadSongId = (getArguments() != null ? getArguments().getInt("preloadSongId") : -1);
        preloadSongPageNo = (getArguments() != null ? getArguments().getInt("preloadSongPageNo") : -1);

        // The auto-tap happens only when the host pager currently shows the page stored with the
        // preload id, so other pages' fragments ignore it.
        if (preloadSongId != -1) {
            int currentPageNo;
            if (this.gameMode == RecordingScreen.GameMode.WARM_UP_GAME) {
                currentPageNo = ((WarmUpActivity) hostActivity).viewPager.pageNo;
            }
            else {
                currentPageNo = ((SingSongActivity) hostActivity).viewPager.pageNo;
            }

            if (currentPageNo == preloadSongPageNo && songs != null) {
                int index = 0;
                for (SongInfo item : songs) {
                    if (item.id == preloadSongId) {
                        // Simulates a user tap, running SongClickListener for that row; the loop
                        // does not stop at the first match, so every row with the id is tapped.
                        songList.performItemClick(songList.getChildAt(index), index, songList.getItemIdAtPosition(index));
                    }

                    ++index;
                }
            }

            // Cleared after the attempt, whether or not any row matched.
            preloadSongId = -1;
            preloadSongPageNo = -1;
        }
    }


    // event handler for long clicking the song title
    final class SongLongClickListener implements AdapterView.OnItemLongClickListener, View.OnClickListener {
        private SongListFragment fragment = null;
        private ArrayList songList = null;

        SongLongClickListener(SongListFragment fragment, ArrayList songList) {
            this.fragment = fragment;
            this.songList = songList;
        }

        /**
         * Shows a non-cancelable detail dialog for any row except the "more songs" one; returning
         * true marks the long press as handled.
         */
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same list given to the adapter, which includes the "more
            // songs" entry at the end.
            SongInfo songInfo = (SongInfo) songList.get(position);
            String selectedValue = songInfo.key;

            // no details for more song
            if (!selectedValue.startsWith("MORE_SONG")) {
                // Built fresh on every long press and stored on the fragment, so onClick below
                // always dismisses the most recent one.
                fragment.songDetailDialog = new Dialog(fragment.hostActivity);
                fragment.songDetailDialog.setTitle(R.string.SONG_DETAIL_TITLE);
                fragment.songDetailDialog.setCancelable(false);
                fragment.songDetailDialog.setContentView(R.layout.song_detail);
                fragment.songTitleView = (TextView) fragment.songDetailDialog.findViewById(R.id.solfegeTitle);
                fragment.songTitleView.setText(songInfo.title);

                if (!selectedValue.startsWith("G")) { // no game description
                    fragment.songDetailView = (TextView) fragment.songDetailDialog.findViewById(R.id.songDetail);
                    fragment.songDetailView.setText(songInfo.description);
                }
                else {
                    // Keys starting with "G" have no description, so the detail row is hidden
                    // instead of filled.
                    fragment.detailRow = (TableRow) fragment.songDetailDialog.findViewById(R.id.songDetailRow);
                    fragment.detailRow.setVisibility(View.GONE);
                }

                fragment.dismissButton = (Button) fragment.songDetailDialog.findViewById(R.id.dismissButton);
                // This listener is also the dismiss button's handler; because the dialog is not
                // cancelable, this button is the only way to close it.
                fragment.dismissButton.setOnClickListener(this);
                AppUtils.styleDialog(fragment.hostActivity, fragment.songDetailDialog); // customize the dialog layout

                fragment.songDetailDialog.show();
            }

            return true;
        }

        @Override
        public void onClick(View v) {
            fragment.songDetailDialog.dismiss();
        }
    }// SongLongClickListener

    // event handler for clicking the song
    final class SongClickListener implements AdapterView.OnItemClickListener,Dialog.OnClickListener {
        private SongListFragment fragment = null;

        SongClickListener(SongListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Dispatches on the key prefix: "MORE_SONG" first, then "S", "C" and "G"; a key with
            // any other prefix does nothing.
            String selectedValue = (String) parent.getItemAtPosition(position);
            if (selectedValue.startsWith("MORE_SONG")) {
                fragment.showMoreSongPrompt();
            }
            else if (selectedValue.startsWith("S")) { // open SingBoard
                // substring(1, length) drops the prefix letter, so "S25" gives songId "25";
                // Integer.valueOf below throws if the rest is not a number.
                fragment.songId = selectedValue.substring(1, selectedValue.length());
                SongDatabase songDb = new SongDatabase(getActivity());
                fragment.selectedSong = songDb.getSong(Integer.valueOf(fragment.songId).intValue());

                // A song with a non-empty notice that has not yet been shown gets the notice
                // first, and this listener's onClick then loads the song; every literal "/n" in
                // the notice becomes a real line break.
                if (fragment.selectedSong.notice.length() > 0 && fragment.selectedSong.noticeShown == 0) {
                    AppUtils.createSimpleDialog(
                            fragment.hostActivity,
                            "",
                            fragment.selectedSong.notice.replace("/n", System.getProperty("line.separator")), this);
                }
                else {
                    loadSong(fragment.selectedSong);
                }
            }
            else if (selectedValue.startsWith("C")) { // use coin
                // The progress dialog opens before the task starts;
                // CoinPurchaseTask.doInBackground closes it after the purchase call returns.
                fragment.showProgressDialog();
                fragment.songId = selectedValue.substring(1, selectedValue.length());
                CoinPurchaseTask strategyTask = new CoinPurchaseTask();

                // From API 11, execute() runs AsyncTasks one at a time, so the thread pool
                // executor lets this task run without waiting behind other tasks.
                if (Build.VERSION.SDK_INT >= 11) {
                    strategyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else {
                    strategyTask.execute();
                }
            }
            else if (selectedValue.startsWith("G")) {
                // The rest of the key after "G" goes to startGame on whichever host activity
                // matches gameMode.
                if (fragment.gameMode == RecordingScreen.GameMode.WARM_UP_GAME) {
                    ((WarmUpActivity) fragment.hostActivity).startGame(selectedValue.substring(1, selectedValue.length()));
                }
                else {
                    ((SingSongActivity) fragment.hostActivity).startGame(selectedValue.substring(1, selectedValue.length()));
                }
            }
        }// onItemClick

        @Override
         public void onClick(DialogInterface dialog, int whichButton) {
            loadSong(fragment.selectedSong);
        }
    }// SongClickListener

    /**
     * Treats the song as present when its decrypted path points to an existing local file
     * (storageType 0) or to an asset that can be opened (any other storageType). Otherwise, it
     * fetches the song with a DriveTask when the network is up, or shows a dialog when it is not.
     */
    public void loadSong(SongInfo selectedSong) {
        boolean songExist = false;

        // A song with a null id is never checked and always counts as missing.
        if (selectedSong.id != null) {
            if (selectedSong.storageType == 0) { // local file system
                if (selectedSong.filePath != null && selectedSong.filePath.length() > 0) {
                    File f = new File(AppUtils.decryptDes(selectedSong.filePath));
                    if ( f.exists()) {
                        songExist = true;
                    }
                }
            }
            else {
                try {
                    String filePath = "";
                    if (selectedSong.filePath != null && selectedSong.filePath.length() > 0) {
                        filePath = AppUtils.decryptDes(selectedSong.filePath);
                    }

                    if (filePath.length() > 0) {
                        // Opening and closing the asset only tests that it exists; a missing asset
                        // throws, so the next check is skipped and the song counts as missing.
                        getActivity().getAssets().open(filePath).close();
                    }

                    if (filePath.length() > 0) {
                        songExist = true;
                    }
                }
                catch (Exception e) {
                    // Any failure while decrypting or opening leaves songExist false, so the song
                    // is fetched as if it were missing.
                    e.printStackTrace();
                    Log.e("SingSharp", e.getMessage());
                }
            }
        }

        if (!songExist) {
            // Without a network connection, an informational dialog is shown and nothing is
            // fetched.
            if (!AppUtils.isNetworkAvailable(hostActivity))  {
                AppUtils.createDialogWithButtonIds(
                        hostActivity,
                        2131558605,
                        2131558604,
                        R.string.OK_RES_ID,
                        new NoOpClickListener(),
                        -1,
                        null,
                        -1,
                        null);
                return;
            }

            // Set before showProgressDialog so the dialog uses a horizontal bar for download
            // percentages, and so onResult takes the SINGLE_SONG branch.
            fetchType = Action.SINGLE_SONG;
            showProgressDialog();
            // Fetches by the shared songId field, not selectedSong.id, so the two must refer to
            // the same song.
            DriveTask fetchSongTask = new DriveTask(callback, getActivity(), Action.SINGLE_SONG, songId);

            if (Build.VERSION.SDK_INT >= 11) {
                fetchSongTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else {
                fetchSongTask.execute();
            }
        }
        else {
            // A file that is already present skips the fetch and opens the song screen directly.
            openSingboard(songId);
        }
    }

    /**
     * Acts as a small state machine over the MORE_SONG_STATUS setting. "0" asks whether the user
     * likes the app, "1" goes straight to the rating dialog, and "2" shows a final message; any
     * other value shows nothing. "Yes" leads to the rating dialog, "Not now" keeps "0", and "No"
     * offers feedback by email.
     */
    public void showMoreSongPrompt() {
        if (prefs == null) {
            prefs = new SettingDao(getActivity());
        }

        String moreSongFlag = prefs.getSetting("MORE_SONG_STATUS").value;
        if (moreSongFlag.equals("0")) {
            // The dialog title differs between the sing-song game and every other game mode.
            int titleResId = gameMode == GameMode.SING_SONG_GAME ? R.string.MORE_SONG_BROKE_TITLE : R.string.MORE_SONG_BROKE_TITLE_WU;
            AppUtils.createDialogWithButtonIds(
                    hostActivity,
                    -1,
                    titleResId,
                    R.string.YES_RES_ID,
                    new DialogInterface.OnClickListener() { // YES
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ((SingSharpApplication) getActivity().getApplication()).logTimedEvent(
                                    "More Song Event",
                                    "Like App Answer",
                                    "Like App",
                                    1);
                            // Type 0 marks the rating dialog as reached from the first prompt; the
                            // type is passed through to its logged events.
                            showRateDialog(0);
                        }
                    },
                    2131558511,
                    new DialogInterface.OnClickListener() { // NOT NOW
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ((SingSharpApplication) getActivity().getApplication()).logTimedEvent(
                                    "More Song Event",
                                    "Like App Answer",
                                    "Decide Later",
                                    0);
                        }
                    },
                    R.string.NO_RES_ID,
                    new DialogInterface.OnClickListener() { // NO
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ((SingSharpApplication) getActivity().getApplication()).logTimedEvent(
                                    "More Song Event",
                                    "Like App Answer",
                                    "Dislike App",
                                    0);
                            // Second prompt offering to send feedback; its "Later" button does
                            // nothing, so the status stays "0" and the first prompt returns next
                            // time.
                            AppUtils.createDialogWithButtonIds(
                                    hostActivity,
                                    -1,
                                    2131558443,
                                    R.string.YES_RES_ID,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // The recipient comes from app settings, and the
                                            // user's account email comes from the "ACCT" shared
                                            // preferences, defaulting to empty, and is put into
                                            // the message subject line.
                                            String recipient = prefs.getSetting("MORE_SONG_EMAIL").value;
                                            SharedPreferences settings =
                                                    coinManager.context.getSharedPreferences("ACCT", Context.MODE_PRIVATE);
                                            String accountEmail = settings.getString("ACCT_EMAIL", "");
                                            AppUtils.sendEmail(
                                                    hostActivity,
                                                    recipient,
                                                    "Send Us Feedback",
                                                    "Feedback from user {0}".replace("{0}", accountEmail),
                                                    "");
                                            // Status "2" after sending, so later taps on "more
                                            // songs" only show the final message.
                                            prefs.updateSetting("MORE_SONG_STATUS", "2");
                                        }
                                    },
                                    -1,
                                    null,
                                    R.string.LATER_RES_ID,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                        }
                                    });
                        }
                    });
        }
        else if (moreSongFlag.equals("1")) {
            // Status "1" was set by "Later" in the rating dialog, so the user is asked to rate
            // again with type 1.
            showRateDialog(1);
        }
        else if (moreSongFlag.equals("2")) {
            // Status "2" is the end state; this dialog only has OK and changes no setting.
            int titleResId = gameMode == GameMode.SING_SONG_GAME ? R.string.MORE_SONG_BROKE_TITLE1 : R.string.MORE_SONG_BROKE_TITLE1_WU;
            AppUtils.createDialogWithButtonIds(
                    hostActivity,
                    -1,
                    titleResId,
                    R.string.OK_RES_ID,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    },
                    -1,
                    null,
                    -1,
                    null);
        }
    }

	/**
	 * Drops references to views, dialogs, the activity and the listener so that none of them are
	 * held after destruction; System.gc only requests a collection.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
        songList = null;
        songDetailDialog = null;
        songTitleView = null;
        songDetailView = null;
        detailRow = null;
        dismissButton = null;
        progressDialog = null;
        callback = null;
        hostActivity = null;
        gameMode = null;
        songDb = null;
        prefs = null;
		System.gc();
	}
	
	/**
	 * Offers to rate the app. "Rate" opens a store page and sets the status to "2"; "Later" sets
	 * it to "1", so the next tap on "more songs" returns here.
	 */
	private void showRateDialog(final int dialogType) {
        AppUtils.createDialogWithButtonIds(
                hostActivity,
                -1,
                R.string.SINGING_GAME_RATE_MSG_ZH,
                R.string.RATE_RES_ID,
                new DialogInterface.OnClickListener() { // RATE_ZH
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ((SingSharpApplication) getActivity().getApplication()).logTimedEvent(
                                "More Song Event",
                                "Rate Now Clicked from Original Status",
                                "",
                                dialogType);

                        // Tries the market: scheme first; if no app handles it, opens the
                        // STORE_URL setting when it is non-empty, or the web store page when it is
                        // empty; if that also fails, opens the web store page.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + hostActivity.getPackageName()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            try {
                                String storeUrl = prefs.getSetting("STORE_URL").value;
                                if (storeUrl.length() != 0) {
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(storeUrl));
                                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    startActivity(webIntent);
                                } else {
                                    Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=" + hostActivity.getPackageName()));
                                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    startActivity(webIntent);
                                }
                            } catch (ActivityNotFoundException ex2) {
                                Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + hostActivity.getPackageName()));
                                webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                startActivity(webIntent);
                            }
                        }

                        // Reached once one of the store intents has started without throwing,
                        // moving the prompt to its end state.
                        prefs.updateSetting("MORE_SONG_STATUS", "2");
                    }
                },
                -1,
                null,
                R.string.LATER_RES_ID,
                new DialogInterface.OnClickListener() { // LATER_ZH
                    public void onClick(DialogInterface dialog, int whichButton) {
                        prefs.updateSetting("MORE_SONG_STATUS", "1");
                        ((SingSharpApplication) getActivity().getApplication()).logTimedEvent(
                                "More Song Event",
                                "Rate Later Clicked from Original Status",
                                "",
                                dialogType);
                    }
                });
	}

	/**
	 * Creates a new non-cancelable dialog on each call and stores it in progressDialog, replacing
	 * any earlier reference. Only SINGLE_SONG gets the horizontal style that onProgress's
	 * percentages fill; other actions show the default spinner.
	 */
	protected void showProgressDialog () {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait\u2026");

        if (fetchType == Action.SINGLE_SONG) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        }

        progressDialog.setCancelable(false);
        progressDialog.show();
        AppUtils.styleProgressDialog(getActivity(), progressDialog); // customize progress layout
    }
	
	/**
	 * Starts SingboardActivity with the song id and the current MORE_SONG_STATUS, and needs prefs
	 * to have been set by showSongList.
	 */
	private void openSingboard(String songId) {
        if (songDb != null) {
            songDb.getSong(Integer.parseInt(songId));
        }
        else {
            songDb = new SongDatabase(getActivity());
            songDb.getSong(Integer.parseInt(songId));
        }

        String moreSongFlag = prefs.getSetting("MORE_SONG_STATUS").value;
        Intent settingIntent = new Intent(getActivity(), SingboardActivity.class);
        settingIntent.putExtra("songId", songId);
        settingIntent.putExtra("moreSongFlag", moreSongFlag);
        startActivity(settingIntent);
    }

    @Override
    public void onProgress(String progress) {
        // DriveTask sends progress as a numeric string; a non-numeric value throws
        // NumberFormatException here.
        progressDialog.setProgress(Integer.parseInt(progress));
    }

    /**
     * The meaning of result depends on fetchType. For SINGLE_SONG, empty means the file arrived
     * and any text means it failed. For USE_COIN, it is a purchase result code. Otherwise, any
     * text is a notice shown before loading the song.
     */
    @Override
    public void onResult(String result) {
        // The dialog is cancelled and then, if still showing, dismissed before any result dialog
        // appears on top.
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Log.e("showFileNotExist", "postSynchSongTaskInterfaceExecute");

        if (fetchType == Action.SINGLE_SONG) {
            if (result.length() > 0) { // file not exist
                AppUtils.createDialogWithButtonIds(
                        getActivity(),
                        R.string.SONG_FETCH_FAIL_TITLE,
                        R.string.SONG_FETCH_FAIL_DETAIL,
                        R.string.OK_RES_ID,
                        new NoOpClickListener(),
                        -1,
                        null,
                        -1,
                        null);
            }
            else {
                if (songDb == null) {
                    songDb = new SongDatabase(getActivity());
                }

                // After a successful fetch, the song is re-read by id and saved with noticeShown
                // set to 1, so its notice is not shown again.
                selectedSong = songDb.getSong(selectedSong.id);
                selectedSong.noticeShown = 1;
                songDb.updateSong(selectedSong);
                openSingboard(songId);
            }
        }
        else if (fetchType == Action.USE_COIN) {
            // Stays -1 when the code matches none of the listed PurchaseResult codes, and that -1
            // is then passed as the message id.
            int msgResId = -1;
            if (result.equals(MembershipManager.PurchaseResult.Success.code.toString())) {
                msgResId = R.string.PURC_SONG_SUCCESS;

                if (songDb == null) {
                    songDb = new SongDatabase(getActivity());
                }
                // Records the purchase in the local database under the shared songId.
                songDb.markSongBought(Integer.valueOf(songId));
            }
            else if (result.equals(MembershipManager.PurchaseResult.Failed.code.toString()) || result.equals(MembershipManager.PurchaseResult.NoSuchID.code.toString())) {
                msgResId = R.string.PURC_SONG_FAILED;
            }
            else if (result.equals(MembershipManager.PurchaseResult.AcctBanned.code.toString())) {
                msgResId = R.string.ACCOUNT_BANNED;
            }
            else if (result.equals(MembershipManager.PurchaseResult.DeviceQuotaExceed.code.toString())) {
                msgResId = R.string.DEVICE_QUOTA_EXCEEDED;
            }
            else if (result.equals(MembershipManager.PurchaseResult.NoCoin.code.toString())) {
                msgResId = R.string.COIN_NOT_EXIST;
            }
            else if (result.equals(MembershipManager.PurchaseResult.NotEnoughCoin.code.toString())) {
                msgResId = R.string.NO_TOKEN_LEFT;
            }

            AppUtils.createDialogWithButtonIds(
                    getActivity(),
                    -1,
                    msgResId,
                    R.string.OK_RES_ID,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // OK hands an empty progress string to whichever host activity matches
                            // gameMode; in any other mode it does nothing.
                            if (gameMode == GameMode.WARM_UP_GAME) {
                                ((WarmUpActivity) hostActivity).onProgress("");
                            }
                            else if (gameMode == GameMode.SING_SONG_GAME) {
                                ((SingSongActivity) hostActivity).onProgress("");
                            }
                        }
                    },
                    -1,
                    null,
                    -1,
                    null);
        }
        else {
            // A non-empty result is shown first; its OK marks the notice as shown, saves the song
            // and then loads it.
            if (result.length() > 0) {
                AppUtils.createSimpleDialog(
                        hostActivity,
                        "",
                        result,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (songDb == null) {
                                    songDb = new SongDatabase(getActivity());
                                }

                                selectedSong.noticeShown = 1;
                                songDb.updateSong(selectedSong);
                                loadSong(selectedSong);
                            }
                        });
            }
            else {
                loadSong(selectedSong);
            }
        }
    }

	// Async tasks
    final class CoinPurchaseTask extends AsyncTask<Object, Void, Object> {
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask runs after the
         * background work returns.
         */
        private MembershipManager.PurchaseStatus purchaseStatus;

        protected void onPreExecute () {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground (Object... param) {
            // Reads the song for the shared songId, so the click handler must set songId before
            // starting this task.
            selectedSong = new SongDatabase(getActivity()).getSong(Integer.valueOf(songId));
            // Set here, once the task is running, so the USE_COIN branch of onResult handles the
            // later DriveTask result.
            fetchType = Action.USE_COIN;

            if (coinManager == null) {
                coinManager = new MembershipManager(getActivity());
            }

            // The purchase check runs on the background thread, and its status drives the dialog
            // chosen in onPostExecute.
            purchaseStatus = coinManager.purchaseSong(selectedSong);

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            return null;
        }

        /**
         * Picks a dialog from the purchase status; a status other than these five shows nothing.
         */
        protected void onPostExecute(Object result) {
            if (purchaseStatus == MembershipManager.PurchaseStatus.NeedToSignInFirst) { // need sign in
                AppUtils.createDialogWithButtonIds(
                        hostActivity,
                        -1,
                        R.string.SIGN_IN_TO_USE_COIN,
                        R.string.OK_RES_ID,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent i = new Intent(getActivity(), AccountActivity.class);
                                // The account screen receives the game mode code, the pager page
                                // and the song id so it can return to this song; the host activity
                                // is then finished.
                                i.putExtra("backtopagetype", gameMode.code);
                                if (gameMode == GameMode.WARM_UP_GAME) {
                                    i.putExtra("backtopageno", String.valueOf(((WarmUpActivity) hostActivity).viewPager.pageNo));
                                }
                                else {
                                    i.putExtra("backtopageno", String.valueOf(((SingSongActivity) hostActivity).viewPager.pageNo));
                                }
                                i.putExtra("backtosongid", songId);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                hostActivity.finish();
                            }
                        },
                        -1,
                        null,
                        -1,
                        null);
            }
            else if (purchaseStatus == MembershipManager.PurchaseStatus.PurchasedBefore) { // purchased before
                AppUtils.createDialogWithButtonIds(
                        hostActivity,
                        -1,
                        R.string.PURC_BEFORE,
                        R.string.OK_RES_ID,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // just open the song
                                loadSong(selectedSong);
                            }
                        },
                        -1,
                        null,
                        -1,
                        null);
            }
            else if (purchaseStatus == MembershipManager.PurchaseStatus.HasCoinToUse) { // can use token
                // With enough coins, the host shows the confirmation, receiving this fragment, the
                // song's cost, the current token balance, the title and the notice.
                if (gameMode == GameMode.WARM_UP_GAME) {
                    ((WarmUpActivity) hostActivity).showSingSongGame(
                            songFragment,
                            selectedSong.id,
                            selectedSong.tokenCost,
                            coinManager.getTokenCount(),
                            selectedSong.title,
                            selectedSong.notice);
                }
                else {
                    ((SingSongActivity) hostActivity).showSingSongGame(
                            songFragment,
                            selectedSong.id,
                            selectedSong.tokenCost,
                            coinManager.getTokenCount(),
                            selectedSong.title,
                            selectedSong.notice);
                }
            }
            else if (purchaseStatus == MembershipManager.PurchaseStatus.NoCoin || purchaseStatus == MembershipManager.PurchaseStatus.NotEnoughCoin) { // not have enough token
                // The song's token cost is put into the message, e.g. tokenCost 3 gives "needs 3
                // Sing Sharp token(s)"; OK hides the host overlay.
                AppUtils.createDialogWithResIds(
                        hostActivity,
                        "This song needs {0} Sing Sharp token(s). Sorry, you don't have enough Sing Sharp token(s) now. Please purchase Sing Sharp tokens before you can get this song!".replace("{0}", String.valueOf(selectedSong.tokenCost)),
                        R.string.OK_RES_ID,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (gameMode == GameMode.WARM_UP_GAME) {
                                    ((WarmUpActivity) hostActivity).hideOverlay();
                                }
                                else {
                                    ((SingSongActivity) hostActivity).hideOverlay();
                                }
                            }
                        },
                        -1,
                        null,
                        -1,
                        null);
            }
        }
    }// CoinPurchaseTask

}
