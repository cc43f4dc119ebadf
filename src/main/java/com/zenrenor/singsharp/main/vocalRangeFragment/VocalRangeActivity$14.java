/*
 * Sets up audio for the activity: it opens a SoundFont asset, creates and starts a Synthesizer,
 * loads the font into it and stores the synthesizer's output on the activity. Any throwable,
 * errors included, becomes an error dialog posted to the UI thread.
 */
package com.zenrenor.singsharp.main.vocalRangeFragment;

import common.SoundFont;
import common.Synthesizer;

final class VocalRangeActivity$14 implements Runnable {
    final VocalRangeActivity owner;

    VocalRangeActivity$14(final VocalRangeActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The order matters on failure. The asset is opened before any Synthesizer exists, so an
        // open failure leaves none set. A loadSoundFont failure leaves a started synthesizer set
        // but no stored output.
        try {
            final SoundFont soundFontFile = new SoundFont(this.owner.getAssets().open("YamahaGrandLitev20.sf2"));
            VocalRangeActivity.setSynthesizer(this.owner, new Synthesizer());
            VocalRangeActivity.getSynthesizer(this.owner).start();
            VocalRangeActivity.getSynthesizer(this.owner).loadSoundFont(soundFontFile);
            VocalRangeActivity.setSynthesizerOutput(this.owner, VocalRangeActivity.getSynthesizer(this.owner).getOutput());
        } catch (final Throwable tr) {
            int n;
            int n2;
            // An OutOfMemoryError picks a different pair. In the other case, 2131820789 moves from
            // the tabIndex slot to the iconSize slot.
            if (tr instanceof OutOfMemoryError) {
                n = 2131820789;
                n2 = 2131820949;
            }
            else {
                n = -1;
                n2 = 2131820789;
            }
            // runOnUiThread runs the dialog runnable at once when already on the UI thread and
            // queues it otherwise.
            this.owner.runOnUiThread((Runnable)new VocalRangeActivity$14$2(this, n, n2));
        }
    }
}
