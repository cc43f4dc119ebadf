package com.zenrenor.singsharp.main.singboardFragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import o.ExplainBottomSheet;
import o.SongData;
import o.TrackPlayer;

/**
 * Opens the explanation sheet; unlike the other info handler it dispatches when the song's track
 * is playing instead of checking audioPlayer.
 */
final class SingboardActivity$22 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$22(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SongData songData = this.activity.song;
        // A null song or track skips the dispatch and the sheet still opens.
        if (songData != null) {
            TrackPlayer track = songData.track;
            if (track != null && track.playing) {
                Object[] args = new Object[1];
                SingboardActivity.dispatch(args, 414023945, -414023940,
                        System.identityHashCode(args[0] = this.activity));
            }
        }
        ExplainBottomSheet explainBottomSheet = new ExplainBottomSheet();
        Bundle bundle = new Bundle();
        // Both the song info and the user are passed as JSON strings in the arguments.
        bundle.putString("explain", new Gson().toJson(SingboardActivity.getViewModel(this.activity).songInfo));
        bundle.putString("user", new Gson().toJson(SingboardActivity.getViewModel(this.activity).user));
        bundle.putBoolean("isStartUp", false);
        explainBottomSheet.setArguments(bundle);
        explainBottomSheet.show(this.activity.getSupportFragmentManager(), "TAG");
    }
}
