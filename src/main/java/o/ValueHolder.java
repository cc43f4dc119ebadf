package o;

import app.VocalRange;

public class ValueHolder {


    /** How the screen was started (PlaybackConstants.LaunchMode). */
    public int value;
    /** The user's vocal range (its genderCode also picks the explanation). */
    public VocalRange vocalRange;
    /** The explanation groups for the "learn more" sheet. */
    public ChannelGroup[] explain;

    /**
     * Stores the given array itself, not a copy; the no-argument form leaves every field at its
     * default.
     */
    public ValueHolder(int value, VocalRange vocalRange, ChannelGroup[] explain) {
        this.value = value;
        this.vocalRange = vocalRange;
        this.explain = explain;
    }

    public ValueHolder() {
    }

}
