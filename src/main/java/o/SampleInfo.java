/*
 * Immutable record describing a sample: its data type, track type, format, selection reason and
 * data, and start and end times.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;

public final class SampleInfo {
    public final int selectionReason;
    public final int trackType;
    public final long startTime;
    public final Format format;
    public final Object selectionData;
    public final int dataType;
    public final long endTime;

    /**
     * Fills defaults for everything else: track type −1, no format or selection data, reason 0,
     * and both times C.TIME_UNSET.
     */
    public SampleInfo(int dataType) {
        this(dataType, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET);
    }

    public SampleInfo(int dataType, int trackType, Format format, int selectionReason, Object selectionData, long startTime, long endTime) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
