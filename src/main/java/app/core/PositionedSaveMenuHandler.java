/*
 * Places the save menu at 0.50880283 of the screen height, shows it, and makes tapping it save the
 * recording. A 1920-pixel height gives y 976 after truncation.
 */
package app.core;

import android.view.View;

final class PositionedSaveMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	PositionedSaveMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		GameActivity host = this.owner.host;
		this.owner.host.saveMenu
				.setY((int) (host.screenSize.y * 0.50880283f));
		this.owner.host.saveMenu.setVisibility(View.VISIBLE);
		this.owner.host.saveMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.saveRecording();
	}
}
