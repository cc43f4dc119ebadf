/*
 * Holds a tuning table giving a pitch in cents for each of 128 keys, and fills it from
 * system-exclusive tuning messages. Every constructor first sets key n to n times 100 cents. The
 * byte-array constructor then runs parseSysEx on its message, while the other two label the table
 * "12-TET" and one of them keeps a zzbev reference. parseSysEx dispatches on byte 4. The
 * full-table formats rewrite each key, the change-list formats retune only the listed keys, and
 * the octave formats apply twelve offsets repeated by pitch class. A short message, or one with a
 * bad checksum where one is required, leaves the table untouched.
 */
package o;

import java.nio.charset.StandardCharsets;

public final class checkedPow {
    /**
     * A 16-byte US-ASCII name from the message, "12-TET" for the no-argument and zzbev
     * constructors, or null when the byte-array constructor's message supplies no name.
     */
    private String temperament;
    /**
     * Indexed by key 0 to 127, with 100 cents to a default semitone, so key 60 starts at 6000.
     */
    final double[] centsValues;
    /**
     * Set only by the zzbev constructor and not read anywhere in this class.
     */
    private zzbev dimensions;

    /**
     * The default table is seeded before parsing, so keys the message leaves alone, and every key
     * when the message is rejected, keep their equal-step pitch.
     */
    public checkedPow(byte[] mtsmSysEx) {
        this.temperament = null;
        this.centsValues = new double[128];
        this.dimensions = null;

        for(int i = 0; i < this.centsValues.length; ++i) {
            this.centsValues[i] = 100.0D * (double)i;
        }

        this.parseSysEx(mtsmSysEx);
    }

    public checkedPow() {
        this.centsValues = new double[128];
        this.dimensions = null;
        this.temperament = "12-TET";

        for(int i = 0; i < this.centsValues.length; ++i) {
            this.centsValues[i] = 100.0D * (double)i;
        }

    }

    /**
     * Builds the same default table as the no-argument constructor and also keeps the given zzbev.
     */
    public checkedPow(zzbev universe) {
        this.centsValues = new double[128];
        this.dimensions = universe;
        this.temperament = "12-TET";

        for(int i = 0; i < this.centsValues.length; ++i) {
            this.centsValues[i] = 100.0D * (double)i;
        }

    }

    // XOR of bytes 1..length-3, compared with the 7-bit checksum byte before the end marker.
    private static boolean isChecksumValid(byte[] message) {
        // Worked example: if bytes 1 to length-3 are 126, 0 and 8, the XOR is 126 ^ 0 ^ 8 = 118,
        // so byte length-2 must be 118. Only the low 7 bits of the XOR are compared.
        int checksum = message[1] & 255;

        for(int i = 2; i < message.length - 2; ++i) {
            checksum ^= message[i] & 255;
        }

        if ((message[message.length - 2] & 255) != (checksum & 127)) {
            return false;
        }
        return true;
    }

    /**
     * Messages under five bytes are ignored because byte 4 selects the format. Each case then
     * re-checks the length it needs before reading, so no index runs past the array.
     */
    public final void parseSysEx(byte[] message) {
        if (message.length < 5) {
            return;
        }
        int header = message[1] & 255;
        // Anything other than 126 or 127 in byte 1 together with 8 in byte 3 falls through with no
        // change to the table.
        if ((header == 126 || header == 127) && (message[3] & 255) == 8) {
            int format = message[4] & 255;
            switch(format) {
                case 1: {
                    // Needs 22 leading bytes plus 3 bytes for each of the 128 keys, which is 406
                    // bytes. The name occupies bytes 6 to 21, and no checksum is checked in this
                    // format.
                    if (message.length < 22 + 128 * 3) {
                        break;
                    }
                    this.temperament = new String(message, 6, 16, StandardCharsets.US_ASCII);
                    int offset = 22;

                    for(int key = 0; key < 128; ++key) {
                        int semitone = message[offset] & 255;
                        int fractionHigh = message[offset + 1] & 255;
                        int fractionLow = message[offset + 2] & 255;
                        // If all three bytes are 127, the key is skipped and keeps its earlier
                        // value.
                        if (semitone != 127 || fractionHigh != 127 || fractionLow != 127) {
                            // The three 7-bit bytes give a semitone plus a fraction in steps of
                            // 1/16384. For example, bytes 60, 64, 0 give (983040 + 8192) / 16384 =
                            // 60.5 semitones, which is 6050 cents.
                            this.centsValues[key] = ((semitone << 14) + (fractionHigh << 7) + fractionLow) / 16384.0D * 100.0D;
                        }

                        offset += 3;
                    }
                    break;
                }
                case 2: {
                    if (message.length < 7) {
                        break;
                    }
                    // The count sits in byte 6, and entries of 4 bytes each (key and three pitch
                    // bytes) start at byte 7. A count of 2 therefore needs at least 15 bytes. The
                    // length is checked once up front, so either every entry is applied or none
                    // is.
                    int changeCount = message[6] & 255;
                    if (message.length < 7 + changeCount * 4) {
                        break;
                    }

                    for(int i = 0; i < changeCount; ++i) {
                        int offset = i * 4 + 7;
                        int key = message[offset] & 255;
                        int semitone = message[offset + 1] & 255;
                        int fractionHigh = message[offset + 2] & 255;
                        int fractionLow = message[offset + 3] & 255;
                        // A key byte can read up to 255 here, so keys of 128 or more are skipped
                        // instead of indexing past the table.
                        if (key < this.centsValues.length && (semitone != 127 || fractionHigh != 127 || fractionLow != 127)) {
                            this.centsValues[key] = ((semitone << 14) + (fractionHigh << 7) + fractionLow) / 16384.0D * 100.0D;
                        }
                    }
                    break;
                }
                case 4:
                    // Same layout as format 1 shifted by one byte: the name is at 7 and the data
                    // at 23. It needs 407 bytes and also a valid checksum.
                    if (message.length >= 23 + 128 * 3 && isChecksumValid(message)) {
                        this.temperament = new String(message, 7, 16, StandardCharsets.US_ASCII);
                        int offset = 23;

                        for(int key = 0; key < 128; ++key) {
                            int semitone = message[offset] & 255;
                            int fractionHigh = message[offset + 1] & 255;
                            int fractionLow = message[offset + 2] & 255;
                            if (semitone != 127 || fractionHigh != 127 || fractionLow != 127) {
                                this.centsValues[key] = ((semitone << 14) + (fractionHigh << 7) + fractionLow) / 16384.0D * 100.0D;
                            }

                            offset += 3;
                        }
                    }
                    break;
                case 5:
                    // One byte per pitch class at bytes 23 to 34, biased so that 64 means 0 cents.
                    // It needs 35 bytes and a valid checksum.
                    if (message.length >= 35 && isChecksumValid(message)) {
                        this.temperament = new String(message, 7, 16, StandardCharsets.US_ASCII);
                        int[] offsets = new int[12];

                        for(int i = 0; i < 12; ++i) {
                            // For example, a byte of 74 gives +10 cents and a byte of 54 gives -10
                            // cents.
                            offsets[i] = (message[i + 23] & 255) - 64;
                        }

                        for(int i = 0; i < this.centsValues.length; ++i) {
                            // Replaces every key, discarding earlier per-key changes. Key i gets i
                            // times 100 plus the offset for i % 12, so an offset of +10 on class 0
                            // makes key 60 equal 6010.
                            this.centsValues[i] = (double)(i * 100 + offsets[i % 12]);
                        }
                    }
                    break;
                case 6:
                    // Twelve 14-bit values at bytes 23 to 46, two bytes each with the high 7 bits
                    // first. It needs 47 bytes and a valid checksum.
                    if (message.length >= 47 && isChecksumValid(message)) {
                        this.temperament = new String(message, 7, 16, StandardCharsets.US_ASCII);
                        double[] offsets = new double[12];

                        for(int i = 0; i < 12; ++i) {
                            int index = i * 2;
                            // The value is divided by 8192, 1 is subtracted, and the result is
                            // multiplied by 100. So 8192 gives 0 cents and 0 gives -100. For
                            // example, bytes 96, 0 give 12288 / 8192 - 1 = 0.5, which is +50
                            // cents.
                            offsets[i] = ((((message[index + 23] & 255) << 7) + (message[index + 24] & 255)) / 8192.0D - 1.0D) * 100.0D;
                        }

                        for(int i = 0; i < this.centsValues.length; ++i) {
                            this.centsValues[i] = (double)(i * 100) + offsets[i % 12];
                        }
                    }
                    break;
                case 7: {
                    if (message.length < 8) {
                        break;
                    }
                    // Same entries as format 2, but the count is in byte 7 and the entries start
                    // at byte 8. No checksum is checked.
                    int changeCount = message[7] & 255;
                    int offset = 8;
                    if (message.length < offset + changeCount * 4) {
                        break;
                    }

                    for(int i = 0; i < changeCount; ++i) {
                        int key = message[offset] & 255;
                        int semitone = message[offset + 1] & 255;
                        int fractionHigh = message[offset + 2] & 255;
                        int fractionLow = message[offset + 3] & 255;
                        if (key < this.centsValues.length && (semitone != 127 || fractionHigh != 127 || fractionLow != 127)) {
                            this.centsValues[key] = ((semitone << 14) + (fractionHigh << 7) + fractionLow) / 16384.0D * 100.0D;
                        }

                        offset += 4;
                    }
                    break;
                }
                case 8: {
                    // Same 1-byte offsets as format 5 but at bytes 8 to 19, so it needs 20 bytes
                    // and has no name or checksum.
                    if (message.length < 20) {
                        break;
                    }
                    int[] offsets = new int[12];

                    for(int i = 0; i < 12; ++i) {
                        offsets[i] = (message[i + 8] & 255) - 64;
                    }

                    for(int i = 0; i < this.centsValues.length; ++i) {
                        this.centsValues[i] = (double)(i * 100 + offsets[i % 12]);
                    }
                    break;
                }
                case 9: {
                    // Same 2-byte offsets as format 6 but at bytes 8 to 31, so it needs 32 bytes
                    // and has no name or checksum.
                    if (message.length < 32) {
                        break;
                    }
                    double[] offsets = new double[12];

                    for(int i = 0; i < 12; ++i) {
                        int index = i * 2;
                        offsets[i] = ((((message[index + 8] & 255) << 7) + (message[index + 9] & 255)) / 8192.0D - 1.0D) * 100.0D;
                    }

                    for(int i = 0; i < this.centsValues.length; ++i) {
                        this.centsValues[i] = (double)(i * 100) + offsets[i % 12];
                    }
                    break;
                }
                // Format 3 and any other value in byte 4 leave the table unchanged.
                default:
                    break;
            }
        }

    }
}
