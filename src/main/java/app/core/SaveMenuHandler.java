/*
 * Shows the save menu on the UI thread and makes tapping it merge and store the recording.
 */
package app.core;

import android.view.View;

final class SaveMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	SaveMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		this.owner.host.saveMenu.setVisibility(View.VISIBLE);
		this.owner.host.saveMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.saveRecording();
	}
}
