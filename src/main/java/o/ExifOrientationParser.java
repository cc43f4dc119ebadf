/*
 * Pulls the orientation field out of raw TIFF/EXIF bytes in a single forward pass over the stream.
 * readOrientation checks the 8-byte header and skips to the first directory. It then scans that
 * directory's 12-byte entries for tag 274 and returns the entry's value, or 0 on any mismatch. The
 * byte order chosen from the header governs every later multi-byte read. orientationToDegrees
 * turns the value into a rotation of 0, 90, 180 or 270 degrees.
 */
package o;

import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationParser {
    private static final Class<?> logTag = ExifOrientationParser.class;

    static final class TiffHeader {
        int magic;
        boolean littleEndian;
        int offset;

        public TiffHeader() {
        }
    }

    private ExifOrientationParser() {
    }

    /** Reads the EXIF orientation value (tag 274) from TIFF data of the given length, or 0. */
    public static final int readOrientation(
            InputStream inputStream, int length) throws IOException {
        boolean success;
        ConstraintLayoutLayoutParams.checkNotNull(inputStream, "");
        TiffHeader tiffHeader = new TiffHeader();
        success = false;
        int available = 0;
        // Data of 8 bytes or less cannot hold a header plus a directory, so success stays false
        // and 0 is returned.
        if (length > 8) {
            tiffHeader.magic = StreamReader.readPackedInt(inputStream, 4,
                    false);
            // Only two header values are accepted, and the first one selects little-endian reads
            // for everything after it.
            if (tiffHeader.magic != 1229531648
                    && tiffHeader.magic != 1296891946) {
                LogUtil.log(logTag, "Invalid TIFF header");
            } else {
                tiffHeader.littleEndian = tiffHeader.magic == 1229531648;
                tiffHeader.offset = StreamReader
                        .readPackedInt(inputStream, 4, tiffHeader.littleEndian);
                available = length - 8;
                // The offset counts from the start of the TIFF data, so it must cover the 8 header
                // bytes and stay inside what remains; for example, length 100 and offset 20 leave
                // 92 bytes and a 12-byte skip.
                if (tiffHeader.offset < 8 || tiffHeader.offset - 8 > available) {
                    LogUtil.log(logTag, "Invalid offset");
                } else {
                    success = true;
                }
            }
        }
        int ifdOffset = tiffHeader.offset - 8;
        if (!success || ifdOffset > available) {
            return 0;
        }
        inputStream.skip(ifdOffset);
        boolean littleEndian = tiffHeader.littleEndian;
        int numOfBytesRead = 0;
        int ifdLength = available - ifdOffset;
        // At least 14 bytes are needed: a 2-byte entry count plus one 12-byte entry.
        if (ifdLength >= 14) {
            int entryCount = StreamReader.readPackedInt(inputStream, 2,
                    littleEndian);
            int bytesLeft = ifdLength - 2;
            while (true) {
                int remainingEntries = entryCount - 1;
                // Scanning stops when entries run out or fewer than 12 bytes remain;
                // numOfBytesRead stays 0 unless tag 274 turns up.
                if (entryCount <= 0 || bytesLeft < 12) {
                    break;
                }
                int tag = StreamReader.readPackedInt(inputStream, 2,
                        littleEndian);
                bytesLeft -= 2;
                if (tag == 274) {
                    numOfBytesRead = bytesLeft;
                    break;
                }
                // Skips the other 10 bytes of a non-matching entry.
                inputStream.skip(10L);
                entryCount = remainingEntries;
                bytesLeft -= 10;
            }
        }
        boolean littleEndian2 = tiffHeader.littleEndian;
        // The matched entry must still have its 10 remaining bytes, then a 2-byte field equal to 3
        // and a 4-byte count equal to 1, before its 2-byte value is returned.
        if (numOfBytesRead < 10) {
            return 0;
        }
        if (StreamReader
                .readPackedInt(inputStream, 2, littleEndian2) != 3) {
            return 0;
        }
        if (StreamReader
                .readPackedInt(inputStream, 4, littleEndian2) != 1) {
            return 0;
        }
        return StreamReader.readPackedInt(inputStream, 2,
                littleEndian2);
    }

    /**
     * Maps 0 and 1 to 0, 3 to 180, 6 to 90 and 8 to 270; any other value gives 0.
     */
    public static final int orientationToDegrees(int orientation) {
        if (orientation == 0 || orientation == 1) {
            return 0;
        }
        if (orientation == 3) {
            return 180;
        }
        if (orientation != 6) {
            return orientation != 8 ? 0 : 270;
        }
        return 90;
    }
}
