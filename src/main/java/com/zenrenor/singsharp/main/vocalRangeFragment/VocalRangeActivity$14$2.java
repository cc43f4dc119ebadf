/*
 * Runnable posted to the UI thread when audio setup fails. It passes its two ints and a
 * VocalRangeActivity$14$2$4 listener to AppUtils.showDialogRes.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import o.AppUtils;

final class VocalRangeActivity$14$2 implements Runnable {
    /**
     * Package-visible because VocalRangeActivity$14$2$4 reads parent.owner to reach the activity.
     */
    final VocalRangeActivity$14 parent;
    private int iconSize;
    private int tabIndex;

    VocalRangeActivity$14$2(final VocalRangeActivity$14 owner, final int tabIndex, final int iconSize) {
        this.parent = owner;
        this.tabIndex = tabIndex;
        this.iconSize = iconSize;
    }

    @Override
    public final void run() {
        AppUtils.showDialogRes(this.parent.owner, this.tabIndex, this.iconSize, false, 2131820947, new VocalRangeActivity$14$2$4(this), -1, null);
    }
}
