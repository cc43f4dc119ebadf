/*
 * Wraps another ContainerExtractor and forwards canRead, read, release and getUnderlying to it
 * unchanged. init is the one place that differs: it builds a TranscodingOutput around the caller's
 * output and the cue parser factory, keeps it, and gives that wrapper to the delegate instead.
 * reset then uses the kept output to reach each track's cue parser before resetting the delegate.
 */
package o;

import java.io.IOException;

public final class DelegatingDocument implements ContainerExtractor {
    /**
     * Set only by init and null before it, so a reset before init skips the parser loop and only
     * resets the delegate.
     */
    private TranscodingOutput output;
    private final CueParser.Factory parserFactory;
    private final ContainerExtractor delegate;

    public DelegatingDocument(ContainerExtractor containerExtractor, CueParser.Factory factory) {
        this.delegate = containerExtractor;
        this.parserFactory = factory;
    }

    @Override
    public final boolean canRead(ContainerInput containerInput) throws IOException {
        return this.delegate.canRead(containerInput);
    }

    @Override
    public final void init(ContainerOutput containerOutput) {
        // Each init replaces the kept output, so reset only reaches parsers created under the
        // latest init.
        TranscodingOutput transcodingOutput = new TranscodingOutput(containerOutput, this.parserFactory);
        this.output = transcodingOutput;
        this.delegate.init(transcodingOutput);
    }

    @Override
    public final int read(ContainerInput containerInput, ReadPosition readPosition) throws IOException {
        return this.delegate.read(containerInput, readPosition);
    }

    @Override
    public final void reset(long j, long j2) {
        TranscodingOutput transcodingOutput = this.output;
        // Reset every active cue parser before the delegate is reset.
        if (transcodingOutput != null) {
            // Tracks whose parser is still null are skipped.
            for (int i = 0; i < transcodingOutput.trackOutputs.size(); i++) {
                CueParser cueParser = transcodingOutput.trackOutputs.valueAt(i).parser;
                if (cueParser != null) {
                    cueParser.reset();
                }
            }
        }
        this.delegate.reset(j, j2);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final ContainerExtractor getUnderlying() {
        return this.delegate;
    }
}
