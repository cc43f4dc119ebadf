/*
 * Shows the new-song menu on the UI thread and makes tapping it release the recording screen's
 * resources.
 */
package app.core;

import android.view.View;

final class NewSongMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	NewSongMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.newSongMenu.setVisibility(View.VISIBLE);
		this.owner.host.newSongMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.releaseResources();
	}
}
