/*
 * Shows the resume menu and makes tapping it resume a Paused session and restart audio. The host
 * timer flag is set true even when the session was not Paused.
 */
package app.core;

import android.view.View;

final class ResumeMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	ResumeMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.resumeMenu.setVisibility(View.VISIBLE);
		this.owner.host.resumeMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		if (this.owner.state == RecordingScreen.GameState.Paused) {
			this.owner.state = RecordingScreen.GameState.Running;
			this.owner.setRecordState(RecordingScreen.RecordState.Recording);
		}
		this.owner.host.timerRunning = true;
	}
}
