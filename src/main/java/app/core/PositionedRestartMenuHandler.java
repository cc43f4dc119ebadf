/*
 * Places the restart menu at 0.42517605 of the screen height, shows it, and makes tapping it start
 * the next game. A 1920-pixel height gives y 816.
 */
package app.core;

import android.view.View;

final class PositionedRestartMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	PositionedRestartMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		GameActivity host = this.owner.host;
		this.owner.host.restartMenu
				.setY((int) (host.screenSize.y * 0.42517605f));
		this.owner.host.restartMenu.setVisibility(View.VISIBLE);
		this.owner.host.restartMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.startNextGame();
	}
}
