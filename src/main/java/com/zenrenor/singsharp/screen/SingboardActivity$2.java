/*
 * Dialog button listener that calls exitApp on the owning activity for whichever button was
 * pressed.
 */
package com.zenrenor.singsharp.screen;

import android.content.DialogInterface;

final class SingboardActivity$2 implements DialogInterface.OnClickListener {
	private SingboardActivity activity;
	
	SingboardActivity$2(SingboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.exitApp();
	}
}
