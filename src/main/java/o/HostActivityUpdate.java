package o;

/** Hands the renderer's position to a host screen on its UI thread. */
final class HostActivityUpdate implements Runnable {
    private final HostActivity activity;
    private final boolean isFromSeekTo;
    private final float seconds;

    HostActivityUpdate(HostActivity activity, boolean isFromSeekTo, float seconds) {
        this.activity = activity;
        this.isFromSeekTo = isFromSeekTo;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        activity.updatePlaybackPosition(seconds, isFromSeekTo);
    }
}
