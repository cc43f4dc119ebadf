/*
 * View click listener that forwards every click to the singboard activity's skipDelay method, with
 * no checks on the view.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$14 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$14(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.skipDelay();
    }
}
