/*
 * A media chunk that also carries its index in a sequence, where -1 means the index is unset.
 */
package app;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;

public abstract class IndexedChunk extends LoadableChunk {
    public final long chunkIndex;

    public abstract boolean isComplete();

    public IndexedChunk(DataSource dataSource, DataRequest dataRequest, Format format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataRequest, 1, format, selectionReason, selectionData, startTimeUs, endTimeUs);
        this.chunkIndex = chunkIndex;
    }

    /**
     * An unset index of -1 stays -1; otherwise the index moves up by one, so 7 gives 8.
     */
    public long nextChunkIndex() {
        long index = this.chunkIndex;
        return index != -1 ? 1 + index : -1L;
    }
}
