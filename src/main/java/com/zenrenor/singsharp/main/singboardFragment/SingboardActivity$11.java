/*
 * View click listener that asks the singboard activity to make its controls visible, passing true
 * on every click, with no checks on the view.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$11 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$11(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.setControlsVisible(true);
    }
}
