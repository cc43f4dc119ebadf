// Stand-in for the SF2 software synthesizer library's sound font file (artifact not served): vocal range part, only the members it calls.
package common;

import java.io.IOException;
import java.io.InputStream;

/** A sound font read from a stream; the file must be a RIFF "sfbk" file. */
public class SoundFontFile {
    public SoundFontFile(InputStream in) throws IOException {
        byte[] header = new byte[12];
        int read = 0;
        while (read < 12) {
            int n = in.read(header, read, 12 - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        in.close();
        if (read < 12 || header[0] != 'R' || header[1] != 'I' || header[2] != 'F' || header[3] != 'F'
                || header[8] != 's' || header[9] != 'f' || header[10] != 'b' || header[11] != 'k') {
            throw new IOException("not a sound font");
        }
    }
}
