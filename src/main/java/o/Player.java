/*
 * Holds two final references that a package-private constructor sets once and exposes as public
 * fields, with no behavior of its own.
 */
package o;

public final class Player {
    public final onServerInfoUpdate createTranslationAppearAnimator;
    public final runStreamingResponseRpc jitterDelayMs;

    Player(onServerInfoUpdate onserverinfoupdate, runStreamingResponseRpc runstreamingresponserpc) {
        this.createTranslationAppearAnimator = onserverinfoupdate;
        this.jitterDelayMs = runstreamingresponserpc;
    }
}
