/*
 * Opens the explanation bottom sheet. If the activity's audio player is playing, it first calls
 * skipDelay. It then serialises the spec's channelGroups and user to JSON with Gson and passes
 * them with isStartUp set to false.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import o.MusicPlayer;
import o.ExplainBottomSheet;

final class SingboardActivity$19 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$19(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicPlayer audioPlayer = this.activity.audioPlayer;
        // audioPlayer may be null, which skips the check, but when it is set its mediaPlayer must
        // not be null.
        if (audioPlayer != null && audioPlayer.mediaPlayer.isPlaying()) {
            this.activity.skipDelay();
        }
        ExplainBottomSheet explainBottomSheet = new ExplainBottomSheet();
        Bundle bundle = new Bundle();
        // getSpec is called again for each value, and each value is serialised by a new Gson
        // instance into a JSON string.
        bundle.putString("explain", new Gson().toJson(SingboardActivity.getSpec(this.activity).channelGroups));
        bundle.putString("user", new Gson().toJson(SingboardActivity.getSpec(this.activity).user));
        bundle.putBoolean("isStartUp", false);
        explainBottomSheet.setArguments(bundle);
        explainBottomSheet.show(this.activity.getSupportFragmentManager(), "TAG");
    }
}
