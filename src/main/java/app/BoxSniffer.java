/*
 * Decides whether an input made of size-and-type boxes carries a supported tag and whether it is
 * fragmented, by reading only the headers of leading boxes and skipping their payloads. The one
 * payload it reads is that of box type 1718909296, whose tags are checked through isKnownTag
 * against KNOWN_TAGS. The search window starts at 4096 bytes, or the input length if that is known
 * and smaller. The result is null on success, or a SniffFailure subtype naming what failed. The
 * two public entry points differ only in the fragmentation they expect and in whether one extra
 * tag is accepted.
 */
package app;

import java.io.IOException;

final class BoxSniffer {
    /**
     * Scanned linearly by isKnownTag, so the order of entries does not matter.
     */
    private static final int[] KNOWN_TAGS = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    public static SniffFailure sniffFragmented(ByteInput input) throws IOException {
        return sniff(input, true, false);
    }

    public static SniffFailure sniffUnfragmented(ByteInput input, boolean acceptExtraTag) throws IOException {
        return sniff(input, false, acceptExtraTag);
    }

    // Walks the leading boxes of the input; returns null when a known tag was found
    // and the fragmentation matches the expected one.
    private static SniffFailure sniff(ByteInput input, boolean expectFragmented, boolean acceptExtraTag) throws IOException {
        long inputLength = input.getLength();
        // A length of -1 means the length is unknown, so the window falls back to 4096; a known
        // length of 1000 gives a window of 1000.
        int bytesToSearch = (int) (inputLength == -1 || inputLength > 4096 ? 4096L : inputLength);
        ByteReader buffer = new ByteReader(64);
        boolean isFragmented = false;
        boolean foundKnownTag = false;
        int bytesSearched = 0;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                buffer.reset(8);
                if (input.readBytes(buffer.data, 0, 8, true)) {
                    // A box header is a 4-byte unsigned size followed by a 4-byte type.
                    long boxSize = buffer.readUnsignedInt();
                    int boxType = buffer.readInt();
                    int headerSize = 8;
                    // A size of 1 means the real size follows as a 64-bit value, which makes the
                    // header 16 bytes.
                    if (boxSize == 1) {
                        input.readExactly(buffer.data, 8, 8);
                        buffer.setLimit(16);
                        boxSize = buffer.readLong();
                        headerSize = 16;
                    } else if (boxSize == 0) {
                        long currentLength = input.getLength();
                        if (currentLength != -1) {
                            boxSize = (currentLength - input.getPosition()) + 8;
                        }
                    }
                    // A size smaller than its own header cannot hold the box, so the walk stops
                    // with a size failure.
                    if (boxSize < headerSize) {
                        return new BoxSizeFailure(boxType, boxSize, headerSize);
                    }
                    bytesSearched += headerSize;
                    // A box of type 1836019574 is not skipped: its size is added to the window,
                    // capped at the known input length, so the next header read is the first one
                    // inside it.
                    if (boxType != 1836019574) {
                        // Either of these two types marks the input as fragmented and ends the
                        // walk at once.
                        if (boxType != 1836019558 && boxType != 1836475768) {
                            // Type 1835295092 counts as a known tag by itself, without any tag
                            // check.
                            if (boxType == 1835295092) {
                                foundKnownTag = true;
                            }
                            // A box reaching past the window ends the walk without reading its
                            // payload. For example, with a window of 4096, 4000 bytes searched and
                            // a 200-byte payload, the walk stops here.
                            if (bytesSearched + boxSize - headerSize >= bytesToSearch) {
                                break;
                            }
                            int payloadSize = (int) (boxSize - headerSize);
                            bytesSearched += payloadSize;
                            if (boxType == 1718909296) {
                                // The payload must hold at least the 4-byte major tag and the 4
                                // bytes skipped after it.
                                if (payloadSize < 8) {
                                    return new BoxSizeFailure(boxType, payloadSize, 8);
                                }
                                buffer.reset(payloadSize);
                                input.readExactly(buffer.data, 0, payloadSize);
                                int majorTag = buffer.readInt();
                                if (isKnownTag(majorTag, acceptExtraTag)) {
                                    foundKnownTag = true;
                                }
                                // Skips the 4 bytes after the major tag; every remaining whole 4
                                // bytes is read as one more tag.
                                buffer.setPosition(buffer.position + 4);
                                int tagCount = (buffer.limit - buffer.position) / 4;
                                int[] tags;
                                // Tags are collected only while no known tag has been seen, and
                                // collection stops at the first match. The array is returned in
                                // the failure only when none matched.
                                if (foundKnownTag || tagCount <= 0) {
                                    tags = null;
                                } else {
                                    tags = new int[tagCount];
                                    int i = 0;
                                    while (true) {
                                        if (i >= tagCount) {
                                            break;
                                        }
                                        int tag = buffer.readInt();
                                        tags[i] = tag;
                                        if (isKnownTag(tag, acceptExtraTag)) {
                                            foundKnownTag = true;
                                            break;
                                        }
                                        i++;
                                    }
                                }
                                if (!foundKnownTag) {
                                    return new UnsupportedTagFailure(majorTag, tags);
                                }
                            } else if (payloadSize != 0) {
                                input.skipBytes(payloadSize);
                            }
                        } else {
                            isFragmented = true;
                            break;
                        }
                    } else {
                        bytesToSearch += (int) boxSize;
                        if (inputLength != -1 && bytesToSearch > inputLength) {
                            bytesToSearch = (int) inputLength;
                        }
                    }
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // A missing known tag is reported before any fragmentation mismatch. Otherwise the result
        // is null only when the fragmentation found equals the one expected.
        return !foundKnownTag ? NoKnownTagFailure.INSTANCE : expectFragmented != isFragmented ? isFragmented ? FragmentationFailure.FILE_FRAGMENTED : FragmentationFailure.FILE_NOT_FRAGMENTED : null;
    }

    /**
     * Matches any tag whose upper three bytes equal 3368816, tag 1751476579 only when
     * acceptExtraTag is set, or any entry of KNOWN_TAGS.
     */
    private static boolean isKnownTag(int tag, boolean acceptExtraTag) {
        if ((tag >>> 8) == 3368816) {
            return true;
        }
        if (tag == 1751476579 && acceptExtraTag) {
            return true;
        }
        for (int knownTag : KNOWN_TAGS) {
            if (knownTag == tag) {
                return true;
            }
        }
        return false;
    }
}
