/*
 * Defines a position control that takes position, buffered position, duration, ad group times and
 * an enabled state from its owner, and reports buffering, progress and seek events to its
 * listeners.
 */
package o;

public interface PlayerControls {
    public interface Listener {
        void onBuffered(long position, boolean done);

        void onProgress(long position);

        void onSeek(long position);
    }

    void addListener(Listener listener);

    long getPosition();

    void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedFlags, int count);

    void setBufferedPosition(long bufferedPosition);

    void setDuration(long duration);

    void setEnabled(boolean enabled);

    void setPosition(long position);
}
