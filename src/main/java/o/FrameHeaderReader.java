/*
 * Checks whether the bytes at a cursor's position form a valid frame header for the stream
 * described by streamInfo. matchesFrameHeader reads a packed header value, splits it into bit
 * fields and checks each against streamInfo. It then reads the variable-length position and the
 * optional block-size and sample-rate bytes through readPosition and readBlockSize. Finally it
 * compares a trailing check byte with a value computed over the header bytes. Every read advances
 * the cursor, and the cursor is not restored when the check fails.
 */
package o;

public final class FrameHeaderReader {

    public static boolean matchesFrameHeader(Chip1 cursor, notifyWebSocketFailed streamInfo, int frameNumber, Result frameStartSampleResult) {
        int frameStartPosition = cursor.createTranslationAppearAnimator;
        long frameHeader = cursor.StructuredQueryUnaryFilterOrBuilder();
        // The bits above 16 must equal frameNumber. Below them sit a block-size code in bits
        // 12-15, a sample-rate code in bits 8-11, a channel code in bits 4-7, a sample-size code
        // in bits 1-3, and bit 0, which must be 0.
        long framePosition = frameHeader >>> 16;
        if (framePosition != frameNumber) {
            return false;
        }
        // The lowest bit of the upper part decides whether readPosition scales its value.
        boolean usesFrameNumber = (framePosition & 1) == 1;
        int blockSize = (int) (frameHeader >> 12) & 0xf;
        int sampleRate = (int) (frameHeader >> 8) & 0xf;
        int channelCount = (int) (frameHeader >> 4) & 0xf;
        int bitsPerSample = (int) (frameHeader >> 1) & 0x7;
        boolean reservedBit = (frameHeader & 1) == 1;
        // Channel codes up to 7 must equal streamInfo.jitterDelayMs minus 1, codes 8 to 10 require
        // jitterDelayMs of 2, and higher codes fail; for example, code 1 matches jitterDelayMs 2.
        if (channelCount <= 7 ? channelCount == streamInfo.jitterDelayMs - 1 : channelCount <= 10 && streamInfo.jitterDelayMs == 2) {
            // Code 0 accepts any stream value.
            if (bitsPerSample == 0 || bitsPerSample == streamInfo.performOnCurrentTab) {
                if (!reservedBit && readPosition(cursor, streamInfo, usesFrameNumber, frameStartSampleResult)) {
                    int bitsPerSample2 = readBlockSize(cursor, blockSize);
                    if (bitsPerSample2 != -1) {
                        // The decoded block size must not exceed streamInfo.isValidPerfMetric.
                        if (bitsPerSample2 <= streamInfo.isValidPerfMetric) {
                            int sampleRateHz = streamInfo.setCurrentDocument;
                            // Code 0 keeps the stream's own rate, codes 1 to 11 must equal
                            // setMaxEms, and 12 reads one byte counted in thousands. Codes 13 and
                            // 14 read through OptionalProviderExternalSyntheticLambda0, with 14
                            // scaled by 10, and 15 fails.
                            if (sampleRate != 0) {
                                if (sampleRate <= 11) {
                                    if (sampleRate != streamInfo.setMaxEms) {
                                        return false;
                                    }
                                } else if (sampleRate == 12) {
                                    sampleRateHz = (cursor.performOnCurrentTab[cursor.createTranslationAppearAnimator++] & 255) * 1000;
                                } else {
                                    if (sampleRate > 14) {
                                        return false;
                                    }
                                    sampleRateHz = cursor.OptionalProviderExternalSyntheticLambda0();
                                    if (sampleRate == 14) {
                                        sampleRateHz *= 10;
                                    }
                                }
                            }
                            if (sampleRateHz == streamInfo.setCurrentDocument) {
                                // The next byte must equal what
                                // balancedConcat.createTranslationAppearAnimator returns over
                                // every header byte from frameStartPosition up to, but not
                                // including, this byte.
                                int expectedCrc = cursor.performOnCurrentTab[cursor.createTranslationAppearAnimator++] & 255;
                                int readableBytes = cursor.createTranslationAppearAnimator;
                                if (expectedCrc == balancedConcat.createTranslationAppearAnimator(cursor.performOnCurrentTab, frameStartPosition, readableBytes - 1, 0)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static boolean readPosition(Chip1 cursor, notifyWebSocketFailed streamInfo, boolean usesFrameNumber, Result frameStartSampleResult) {
        long position;
        // A NumberFormatException from the cursor read counts as no match.
        try {
            position = cursor.isLayoutRequested();
        } catch (NumberFormatException ex) {
            return false;
        }
        // Without usesFrameNumber the value is multiplied by streamInfo.isValidPerfMetric; for
        // example, 3 with 4096 gives 12288.
        if (!usesFrameNumber) {
            position *= streamInfo.isValidPerfMetric;
        }
        frameStartSampleResult.position = position;
        return true;
    }

    /**
     * Decodes a 4-bit block-size code. Codes 2 to 5 give 576 shifted left by code-2, so 3 gives
     * 1152, and codes 8 to 15 give 256 shifted by code-8, so 10 gives 1024. Codes 6 and 7 read the
     * size minus one from the cursor, and 0 gives -1.
     */
    public static int readBlockSize(Chip1 cursor, int code) {
        switch (code) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (code - 2);
            case 6:
                return (cursor.performOnCurrentTab[cursor.createTranslationAppearAnimator++] & 255) + 1;
            case 7:
                return cursor.OptionalProviderExternalSyntheticLambda0() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (code - 8);
            default:
                return -1;
        }
    }

    /**
     * Mutable holder through which readPosition returns the decoded position.
     */
    public static final class Result {
        public long position;
    }
}
