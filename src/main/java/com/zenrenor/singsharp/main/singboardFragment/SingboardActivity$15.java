/*
 * View click listener that calls the singboard activity's reset method on every click, ignoring
 * which view was pressed.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$15 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$15(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.reset();
    }
}
