/*
 * Declares one callback for audio becoming noisy; Holder.get returns a single shared listener that
 * ignores it, for use when no handling is needed.
 */
package app;

public interface NoisyAudioListener {
    Holder HOLDER = Holder.INSTANCE;

    void onAudioBecomingNoisy();

    public static final class Holder {
	static final Holder INSTANCE = new Holder();
	private static final NoisyAudioListener NO_OP = new NoisyAudioListener() {
	    @Override
	    public final void onAudioBecomingNoisy() {
	    }
	};

	private Holder() {
	}

	public static NoisyAudioListener get() {
	    return NO_OP;
	}
    }
}
