/*
 * Handles PNG as a container by delegating sniffing, setup and reading to one SampleFileReader
 * built with fixed arguments and the image/png type.
 */
package o;

import java.io.IOException;

public final class PngDocumentHandler implements ContainerReader {
    /**
     * One reader holds all parsing state across calls, and seek writes its phase and count fields
     * directly.
     */
    private final SampleFileReader state =
            new SampleFileReader(
                            35152,
                            2,
                            "image/png");

    @Override
    public boolean sniff(ReaderInput input)
            throws IOException {
        return state.sniff(input);
    }

    @Override
    public void init(ReaderOutput output) {
        state.init(output);
    }

    @Override
    public int read(ReaderInput input, SeekPosition seekPosition)
            throws IOException {
        return state.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        // Restart reading from the first phase with nothing counted yet.
        if (position == 0 || state.phase == 1) {
            state.phase = 1;
            state.count = 0;
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
