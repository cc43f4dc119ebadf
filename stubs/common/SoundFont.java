// Stand-in for the SF2 synthesizer's sound font: reads the .sf2 stream and keeps its size.
package common;

import java.io.IOException;
import java.io.InputStream;

public class SoundFont {
    public final long size;

    public SoundFont(InputStream in) throws IOException {
        long n = 0;
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            n += read;
        }
        in.close();
        this.size = n;
    }
}
