/*
 * Click listener that forwards the clicked view to the activity's settingButtonPressed.
 */
package com.zenrenor.singsharp.screen;

import android.view.View;

final class SingboardActivity$13 implements View.OnClickListener {
	private SingboardActivity activity;
	
	SingboardActivity$13(SingboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.settingButtonPressed(view);
	}
}
