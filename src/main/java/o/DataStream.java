/*
 * Contract for a stream that reports readiness, writes numbers, flushes and transfers buffered
 * data.
 */
package o;

import java.io.IOException;

public interface DataStream
{
    boolean isReady();

    int write(final long num);

    void flush() throws IOException;
    
    int transfer(final DataBuffer buffer, final DataRequest request, final int num);
}
