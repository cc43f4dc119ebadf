/*
 * Holds a type reference, an info string and an object array, and decodes an int of flags from the
 * string's leading chars once in the constructor, so later queries are plain bit tests.
 * getAppState callers get the reference back, PROTO2 or PROTO3 from bit 0, and a boolean from bit
 * 1.
 */
package o;

final class setChipIcon implements getAppState {
    final BaseProgressIndicator4 performOnCurrentTab;
    final String createTranslationAppearAnimator;
    final Object[] setIconSize;
    final int isValidPerfMetric;

    setChipIcon(BaseProgressIndicator4 baseProgressIndicator4, String info, Object[] objects) {
        this.performOnCurrentTab = baseProgressIndicator4;
        this.createTranslationAppearAnimator = info;
        this.setIconSize = objects;
        // Flags are packed in 13-bit chunks; chars from 0xD800 up mark that more chunks follow
        int charAt = info.charAt(0);
        // A first char below 0xD800 is the whole value, so a first char of 3 gives flags 3.
        if (charAt < 55296) {
            this.isValidPerfMetric = charAt;
            return;
        }
        // Masking with 8191 keeps the low 13 bits of each marked char, so 0xD801 contributes
        // 0x1801 = 6145. The first unmarked char is shifted past the collected bits and ends the
        // loop: 0xD801 then 0x0002 gives 6145 | (2 << 13) = 22529.
        int value = charAt & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next >= 55296) {
                value |= (next & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.isValidPerfMetric = value | (next << shift);
                return;
            }
        }
    }

    @Override // o.getAppState
    public final BaseProgressIndicator4 setIconSize() {
        return this.performOnCurrentTab;
    }

    @Override // o.getAppState
    public final setMaxDocumentsToProcess createTranslationAppearAnimator() {
        // Odd flags such as 22529 give PROTO2; even flags give PROTO3.
        return (this.isValidPerfMetric & 1) == 1 ? setMaxDocumentsToProcess.PROTO2 : setMaxDocumentsToProcess.PROTO3;
    }

    @Override // o.getAppState
    public final boolean jitterDelayMs() {
        // Tests bit 1: flags 3 give true, 22529 gives false.
        return (this.isValidPerfMetric & 2) == 2;
    }
}
