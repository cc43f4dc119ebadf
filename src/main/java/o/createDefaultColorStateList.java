/*
 * Declares a byte source with a close method, single-byte and bulk reads by position into arrays,
 * a ByteBuffer accessor, and a transfer into another instance of the same type.
 */
package o;

import java.nio.ByteBuffer;

public interface createDefaultColorStateList {
    void close();

    boolean performOnCurrentTab();

    void performOnCurrentTab(createDefaultColorStateList other, int count);

    byte setIconSize(int position);

    int setIconSize();

    /**
     * Copies up to length bytes starting at position into buffer from offset, returning an int
     * count or status.
     */
    int setIconSize(int position, byte[] buffer, int offset, int length);

    long createTranslationAppearAnimator();

    int isValidPerfMetric(int position, byte[] target, int offset, int length);

    ByteBuffer isValidPerfMetric();

    long jitterDelayMs();
}
