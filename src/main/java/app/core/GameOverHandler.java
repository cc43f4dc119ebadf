/*
 * Shows the game-over confirm panel on the UI thread, sets the countdown label to "100", and makes
 * its OK button move the session to GameOverPost.
 */
package app.core;

import android.view.View;

final class GameOverHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	GameOverHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.okButton.setOnClickListener(this);
		this.owner.host.countdownLabel.setText("100");
		this.owner.host.confirmPanel.setVisibility(android.view.View.VISIBLE);
	}

	public final void onClick(View v) {
		this.owner.state = RecordingScreen.GameState.GameOverPost;
	}
}
