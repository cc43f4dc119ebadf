/*
 * Handles the confirm button of the coin-spending dialog for the song in the fragment's songId.
 * Without network, it shows a notice and stops. Otherwise, it shows the progress dialog and the
 * host overlay, then starts a DriveTask whose result reaches SongListFragment.onResult.
 */
package app.core;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;

import app.core.DriveTask.Action;
import app.core.RecordingScreen.GameMode;

public final class UseCoinClickListener implements DialogInterface.OnClickListener {
    private SongListFragment fragment = null;

    public UseCoinClickListener (SongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        if (!AppUtils.isNetworkAvailable(fragment.getActivity())) {
            AppUtils.createDialogWithButtonIds(
                    fragment.getActivity(),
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

        // Set before the task starts, so onResult reads the result as a purchase code.
        fragment.fetchType = Action.USE_COIN;
        fragment.showProgressDialog();
        if (fragment.gameMode == GameMode.WARM_UP_GAME) {
            ((WarmUpActivity) fragment.hostActivity).showOverlay();
        }
        else {
            ((SingSongActivity) fragment.hostActivity).showOverlay();
        }
        DriveTask fetchSongTask = new DriveTask(fragment.callback, fragment.getActivity(), Action.USE_COIN, fragment.songId);
        if (Build.VERSION.SDK_INT >= 11) {
            fetchSongTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else {
            fetchSongTask.execute();
        }
    }
}
