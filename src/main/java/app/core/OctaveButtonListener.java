/*
 * Handles a click by showing the high-octave button as active and the normal and low buttons as
 * idle, then sets the fragment's octave to high.
 */
package app.core;

import android.view.View;

final class OctaveButtonListener
		implements
		View.OnClickListener {
	private OctaveSettingFragment controls;

	OctaveButtonListener(OctaveSettingFragment controls) {
		this.controls = controls;
	}

	@Override
	public final void onClick(View view) {
		this.controls.highButton.setImageResource(R.drawable.octave_high_active);
		this.controls.normalButton.setImageResource(R.drawable.octave_normal_idle);
		this.controls.lowButton.setImageResource(R.drawable.octave_low_idle);
		this.controls.setOctave(LyricsView.Octave.OCTAVEHIGH);
	}
}
