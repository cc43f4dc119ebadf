/*
 * Click listener that starts playback on the owning SingboardActivity.
 */
package com.zenrenor.singsharp.screen;

import android.view.View;

final class SingboardActivity$11 implements View.OnClickListener {
	private SingboardActivity activity;
	
	SingboardActivity$11(SingboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startPlayback();
	}
}
