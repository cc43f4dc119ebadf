/*
 * Touch listener that reacts only to press-down: a press outside both the setting button's and the
 * setting panel's hit rects calls settingButtonPressed with null.
 */
package com.zenrenor.singsharp.screen;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class SingboardActivity$14 implements View.OnTouchListener {
	private SingboardActivity activity;
	
	SingboardActivity$14(SingboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e) {
		// Every non-down action is left unconsumed, while every press-down is consumed whether it
		// hit or not.
		if (e.getAction() != android.view.MotionEvent.ACTION_DOWN) {
			return false;
		}

		Rect button = new Rect();
		activity.settingButton.getHitRect(button);
		Rect panel = new Rect();
		activity.settingPanel.getHitRect(panel);

		if (!(button.contains((int) e.getX(), (int) e.getY())
					|| panel.contains((int) e.getX(), (int) e.getY()))) {
			activity.settingButtonPressed(null);
		}

		return true;
	}
}
