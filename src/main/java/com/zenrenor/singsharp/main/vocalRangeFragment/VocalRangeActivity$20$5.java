/*
 * Dialog listener that closes its dialog and then calls backClick with a null view on the activity
 * held as owner by VocalRangeActivity$20.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.DialogInterface;

final class VocalRangeActivity$20$5 implements DialogInterface.OnClickListener {
    private VocalRangeActivity$20 parent;

    VocalRangeActivity$20$5(final VocalRangeActivity$20 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
        this.parent.owner.backClick(null);
    }
}
