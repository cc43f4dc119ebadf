/*
 * Shows the restart menu on the UI thread and makes tapping it start a new screen for the same
 * song.
 */
package app.core;

import android.view.View;

final class RestartMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	RestartMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.restartMenu.setVisibility(View.VISIBLE);
		this.owner.host.restartMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.startNextGame();
	}
}
