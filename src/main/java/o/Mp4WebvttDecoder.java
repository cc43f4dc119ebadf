/*
 * Decodes a byte range of MP4-boxed WebVTT samples into a list of NullNumber cues and delivers
 * that list in one call to output.isValidPerfMetric. Each box starts with a size int, which counts
 * its 8-byte header, followed by a type int. Only 'vttc' top-level boxes are read. Inside them,
 * 'sttg' settings become a NullNumber.jitterDelayMs builder and 'payl' text is parsed by
 * restoreDefaultFocus. All reads go through one Chip1 field whose data, limit and position are
 * reset at the start of every call. A truncated header throws IllegalArgumentException.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mp4WebvttDecoder implements CueParser {
    private final Chip1 buffer = new Chip1();

    @Override // o.CueParser
    public final int setIconSize() {
        return 2;
    }

    @Override // o.CueParser
    public final void createTranslationAppearAnimator(byte[] data, int offset, int length, CueParser.performOnCurrentTab options, validatePathSegment<onCustomTabsServiceConnected> output) {
        NullNumber cue;
        Chip1 reader = this.buffer;
        reader.performOnCurrentTab = data;
        reader.isValidPerfMetric = offset + length;
        reader.createTranslationAppearAnimator = 0;
        // isValidPerfMetric serves as the read limit and createTranslationAppearAnimator as the
        // position, as bytesLeft shows. The position then moves to offset.
        this.buffer.jitterDelayMs(offset);
        List<NullNumber> cues = new ArrayList<>();
        while (true) {
            Chip1 current = this.buffer;
            int bytesLeft = current.isValidPerfMetric - current.createTranslationAppearAnimator;
            if (bytesLeft > 0) {
                if (bytesLeft >= 8) {
                    // The box size includes the 8-byte header, so remaining is the body length.
                    // The next int read is the box type.
                    int remaining = this.buffer.performOnCurrentTab() - 8;
                    // 'vttc' box: holds one cue
                    if (this.buffer.performOnCurrentTab() == 1987343459) {
                        Chip1 cueReader = this.buffer;
                        CharSequence text = null;
                        NullNumber.jitterDelayMs builder = null;
                        while (remaining > 0) {
                            if (remaining >= 8) {
                                int boxSize = cueReader.performOnCurrentTab();
                                int boxType = cueReader.performOnCurrentTab();
                                int payloadSize = boxSize - 8;
                                String payload = balancedConcat.jitterDelayMs(cueReader.performOnCurrentTab, cueReader.createTranslationAppearAnimator, payloadSize);
                                cueReader.jitterDelayMs(cueReader.createTranslationAppearAnimator + payloadSize);
                                // Example: a 'vttc' of size 40 leaves remaining 32. A 20-byte
                                // 'payl' child then leaves 12, and a 12-byte 'sttg' child leaves
                                // 0, ending the loop.
                                remaining -= boxSize;
                                // 'sttg' box: cue settings; 'payl' box: cue text
                                if (boxType == 1937011815) {
                                    builder = restoreDefaultFocus.isValidPerfMetric(payload);
                                } else if (boxType == 1885436268) {
                                    text = restoreDefaultFocus.parseCueText(null, payload.trim(), Collections.emptyList());
                                }
                            } else {
                                throw new IllegalArgumentException("Incomplete vtt cue box header found.");
                            }
                        }
                        // A cue box with no 'payl' child still produces a cue, with empty text.
                        if (text == null) {
                            text = "";
                        }
                        // When settings are present, the builder takes the text and builds the
                        // cue. Otherwise restoreDefaultFocus builds a cue from the text alone.
                        if (builder != null) {
                            builder.text = text;
                            cue = builder.performOnCurrentTab();
                        } else {
                            cue = restoreDefaultFocus.performOnCurrentTab(text);
                        }
                        cues.add(cue);
                    } else {
                        // Skip any other box
                        Chip1 skipped = this.buffer;
                        // Position plus remaining is the end of this box, because its 8-byte
                        // header has already been read. For example, a 20-byte box skips 12 more
                        // bytes.
                        skipped.jitterDelayMs(((skipped.createTranslationAppearAnimator + remaining) - 8) + 8);
                    }
                } else {
                    throw new IllegalArgumentException("Incomplete Mp4Webvtt Top Level box header found.");
                }
            } else {
                // Both long arguments are the same constant. This is reached only after all bytes
                // are consumed, even if no cues were found.
                output.isValidPerfMetric(new onCustomTabsServiceConnected(cues, -9223372036854775807L, -9223372036854775807L));
                return;
            }
        }
    }
}
