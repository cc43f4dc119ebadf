/*
 * Declares a chain exposing its PlaybackProcessor array plus time, parameter, flag and count
 * operations.
 */
package o;

import androidx.media3.common.PlaybackParameters;

public
interface PlaybackProcessorChain
{

	PlaybackProcessor[] getProcessors();

	long convertTime(long time);

	PlaybackParameters applyPlaybackParameters(PlaybackParameters playbackParameters);

	boolean applyFlag(boolean enabled);

	long getCount();
}
