/*
 * View click listener that calls the singboard activity's restart method with true on every click,
 * ignoring the view.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$17 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$17(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.restart(true);
    }
}
