/*
 * Probes one input stream with an ordered list of readers, default first and fallback second, and
 * returns what the first accepting reader produces. getFormat asks each reader for format info and
 * getStream for an audio source, but both run the same loop: a reader that rejects the stream
 * throws UnsupportedAudioException and the next one is tried. An IOException from any reader is
 * not caught and ends the search at once.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class AudioReaders {
    /**
     * A fresh list is built on every call, so the probe order is fixed here: default reader, then
     * fallback.
     */
    private static List<AudioReader> readers() {
        List<AudioReader> arrayList = new ArrayList<>();
        arrayList.add(new DefaultAudioReader());
        arrayList.add(new FallbackAudioReader());
        return arrayList;
    }

    public static AudioFormatInfo getFormat(InputStream inputStream) throws IOException, UnsupportedAudioException {
        List<AudioReader> readers = readers();
        int size = readers.size();
        AudioFormatInfo format = null;
        for (int i = 0; i < size; i++) {
            AudioReader reader = readers.get(i);
            try {
                // Nothing here resets the stream between attempts, so the next reader starts
                // wherever the rejecting reader left it.
                format = reader.readFormat(inputStream);
                break;
            } catch (UnsupportedAudioException unused) {
                // try the next reader
            }
        }
        // Reached when every reader threw, or when the reader that accepted returned null.
        if (format == null) {
            throw new UnsupportedAudioException("file is not a supported file type");
        }
        return format;
    }

    public static AudioInputSource getStream(InputStream inputStream) throws IOException, UnsupportedAudioException {
        List<AudioReader> readers = readers();
        int size = readers.size();
        AudioInputSource source = null;
        for (int i = 0; i < size; i++) {
            AudioReader reader = readers.get(i);
            try {
                source = reader.openStream(inputStream);
                break;
            } catch (UnsupportedAudioException unused) {
                // try the next reader
            }
        }
        // Same rule as getFormat: null after the loop means no reader produced a source.
        if (source == null) {
            throw new UnsupportedAudioException("could not get audio input stream from input stream");
        }
        return source;
    }
}
