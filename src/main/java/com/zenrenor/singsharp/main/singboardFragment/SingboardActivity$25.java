/*
 * Media-prepared listener that stores the track length in seconds on the activity and then reports
 * success to the init callback.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.media.MediaPlayer;

import o.NoteBarUtils;

final class SingboardActivity$25 implements MediaPlayer.OnPreparedListener {
    private SingboardActivity activity;
    private SingboardActivity.InitCallback callback;

    SingboardActivity$25(SingboardActivity singboardActivity, SingboardActivity.InitCallback initCallback) {
        this.activity = singboardActivity;
        this.callback = initCallback;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // The duration comes from the activity's audioPlayer.player, not the mediaPlayer argument;
        // dividing the milliseconds by 1000.0f keeps fractions, so 183500 gives 183.5.
        this.activity.durationSeconds = this.activity.audioPlayer.player.getDuration() / 1000.0f;
        // durationSeconds is set before the callback runs, so the callback can already read it.
        this.callback.onInitCompleted(NoteBarUtils.Result.SUCCESS.code);
    }
}
