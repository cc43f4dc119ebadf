package com.zenrenor.singsharp.main.singboardFragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import o.AudioPlayer;
import o.ExplainBottomSheet;

/**
 * Info button: stops audioPlayer playback if running, then opens the explanation sheet.
 */
final class SingboardActivity$19 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$19(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPlayer audioPlayer = this.activity.audioPlayer;
        if (audioPlayer != null && audioPlayer.player.isPlaying()) {
            this.activity.stopPlayback();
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
