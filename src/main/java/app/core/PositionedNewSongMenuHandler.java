/*
 * Places the new-song menu at 0.5924296 of the screen height, shows it, and makes tapping it
 * release the screen. A 1920-pixel height gives y 1137.
 */
package app.core;

import android.view.View;

final class PositionedNewSongMenuHandler implements Runnable, View.OnClickListener {
	private RecordingScreen owner;

	PositionedNewSongMenuHandler(RecordingScreen owner) {
		this.owner = owner;
	}

	public final void run() {
		GameActivity host = this.owner.host;
		this.owner.host.newSongMenu.setY((int) (host.screenSize.y * 0.5924296f));
		this.owner.host.newSongMenu.setVisibility(View.VISIBLE);
		this.owner.host.newSongMenu.setOnClickListener(this);
	}

	public final void onClick(View v) {
		this.owner.releaseResources();
	}
}
