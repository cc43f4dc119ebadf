/*
 * Dialog listener for the range-confirmation dialog in VocalRangeActivity$15: it closes the dialog
 * and moves the activity to the GENDER_SELECT stage, the step taken when no confirmation is
 * needed.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.DialogInterface;

import o.PlaybackConstants;

final class VocalRangeActivity$15$5 implements DialogInterface.OnClickListener {
    private VocalRangeActivity$15 parent;

    VocalRangeActivity$15$5(final VocalRangeActivity$15 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
        this.parent.owner.setStage(PlaybackConstants.Step.GENDER_SELECT.value);
    }
}
