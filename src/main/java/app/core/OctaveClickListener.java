/*
 * Handles a click by setting the high, normal and low button images from fixed resource ids, then
 * setting the fragment's octave to OCTAVENORAML.
 */
package app.core;

import android.view.View;

final class OctaveClickListener implements View.OnClickListener
{
    private OctaveSettingFragment octaveView;
    
    OctaveClickListener(final OctaveSettingFragment octaveView) {
        this.octaveView = octaveView;
    }
    
    @Override
    public final void onClick(final View view) {
        this.octaveView.highButton.setImageResource(2131099781);
        this.octaveView.normalButton.setImageResource(2131099965);
        this.octaveView.lowButton.setImageResource(2131099788);
        this.octaveView.setOctave(LyricsView.Octave.OCTAVENORAML);
    }
}
