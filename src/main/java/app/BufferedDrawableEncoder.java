/*
 * Saves an animated drawable to a file by copying its decoder's source bytes unchanged, and
 * reports the SOURCE encode mode whatever the options.
 */
package app;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.IOException;

public final class BufferedDrawableEncoder implements ResourceFileEncoder {
    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // The cast assumes callers pass a ResourceHolder of an AnimatedDrawable; any other object
        // fails here with a ClassCastException.
        return writeImage((ResourceHolder) obj, file);
    }

    @Override
    public final EncodeMode getEncodeMode(Options options) {
        return EncodeMode.SOURCE;
    }

    // Writes the drawable's source bytes to the file; returns false if writing fails.
    private static boolean writeImage(ResourceHolder<AnimatedDrawable> resource, File file) {
        AnimatedDrawable drawable = resource.get();
        boolean success = false;
        try {
            // asReadOnlyBuffer gives a separate view with its own position, so writing does not
            // move the decoder's buffer position.
            ByteBufferFiles.writeToFile(drawable.state.frameLoader.decoder.getData().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException unused) {
        }
        return success;
    }
}
