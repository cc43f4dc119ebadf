/*
 * View click listener that makes a view act like the system back key by calling the activity's
 * onBackPressed on every click.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.view.View;

final class SingboardActivity$16 implements View.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$16(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
