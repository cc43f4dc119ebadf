/*
 * Opens the explanation bottom sheet. When the song data's track is playing, it first calls
 * performOnCurrentTab with the activity as its single argument and the activity's identity hash,
 * the same call the play/pause handler makes. It then builds the sheet's arguments from the spec.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import o.WriteProto;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import o.ExplainBottomSheet;
import o.TrackPlayer;

final class SingboardActivity$22 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$22(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WriteProto songData = this.activity.writeProto;
        if (songData != null) {
            TrackPlayer track = songData.trackPlayer;
            // A null writeProto or trackPlayer skips the dispatcher call, and the sheet still
            // opens.
            if (track != null && track.isPlaying) {
                Object[] args = new Object[1];
                SingboardActivity.performOnCurrentTab(args, 414023945, -414023940,
                        System.identityHashCode(args[0] = this.activity));
            }
        }
        // channelGroups and user go into the bundle as JSON strings, so the sheet gets serialised
        // copies rather than the spec's own objects.
        ExplainBottomSheet explainBottomSheet = new ExplainBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putString("explain", new Gson().toJson(SingboardActivity.getSpec(this.activity).channelGroups));
        bundle.putString("user", new Gson().toJson(SingboardActivity.getSpec(this.activity).user));
        bundle.putBoolean("isStartUp", false);
        explainBottomSheet.setArguments(bundle);
        explainBottomSheet.show(this.activity.getSupportFragmentManager(), "TAG");
    }
}
