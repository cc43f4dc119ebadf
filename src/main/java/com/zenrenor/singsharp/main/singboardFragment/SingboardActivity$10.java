/*
 * Dialog click listener that holds the singboard activity; its onClick body is empty, so a click
 * runs no action of its own.
 */
package com.zenrenor.singsharp.main.singboardFragment;

import android.content.DialogInterface;

final class SingboardActivity$10 implements DialogInterface.OnClickListener {
    private SingboardActivity activity;

    SingboardActivity$10(SingboardActivity singboardActivity) {
        this.activity = singboardActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
