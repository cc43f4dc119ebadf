/*
 * Shows the overlay icon and turns it into a pause button. Tapping it pauses a Running session and
 * stops audio, and always clears the host timer flag.
 */
package app.core;

import android.view.View;

final class PauseOverlayHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	PauseOverlayHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.overlayIcon.setVisibility(View.VISIBLE);
		this.owner.host.overlayIcon.setOnClickListener(this);
	}

	public final void onClick(View v) {
		if (this.owner.state == RecordingScreen.GameState.Running) {
			this.owner.state = RecordingScreen.GameState.Paused;
			this.owner.setRecordState(RecordingScreen.RecordState.Stopped);
		}
		this.owner.host.timerRunning = false;
	}
}
