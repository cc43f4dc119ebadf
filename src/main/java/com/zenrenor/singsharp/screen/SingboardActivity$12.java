/*
 * Click listener that stops playback on the owning SingboardActivity.
 */
package com.zenrenor.singsharp.screen;

import android.view.View;

final class SingboardActivity$12 implements View.OnClickListener {
	private SingboardActivity activity;
	
	SingboardActivity$12(SingboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.stopPlayback();
	}
}
