/*
 * Dialog click listener created by VocalRangeActivity$14$2: any button press, whatever its index,
 * passes the activity reached through outer.parent.owner to
 * VocalRangeActivity.callSuperOnBackPressed.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import android.content.DialogInterface;

final class VocalRangeActivity$14$2$4 implements DialogInterface.OnClickListener {
    private VocalRangeActivity$14$2 outer;

    VocalRangeActivity$14$2$4(final VocalRangeActivity$14$2 o) {
        this.outer = o;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        VocalRangeActivity.callSuperOnBackPressed(this.outer.parent.owner);
    }
}
