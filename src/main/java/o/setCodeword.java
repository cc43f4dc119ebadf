/*
 * Wraps a ByteBuffer for the ForwardingMapStandardValues interface: each performOnCurrentTab()
 * call sets the buffer's position back to 0 and returns the same buffer, and isValidPerfMetric()
 * does nothing. The nested factory reports ByteBuffer.class and wraps whatever object it receives.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class setCodeword implements ForwardingMapStandardValues {
    private final ByteBuffer jitterDelayMs;

    public setCodeword(ByteBuffer byteBuffer) {
        this.jitterDelayMs = byteBuffer;
    }

    @Override // o.ForwardingMapStandardValues
    public final Object performOnCurrentTab() {
        ((Buffer) this.jitterDelayMs).position(0);
        return this.jitterDelayMs;
    }

    @Override // o.ForwardingMapStandardValues
    public final void isValidPerfMetric() {
    }

    public static final class setIconSize implements ForwardingMapStandardValues.setIconSize {
        @Override // o.ForwardingMapStandardValues.setIconSize
        public final ForwardingMapStandardValues createTranslationAppearAnimator(Object obj) {
            // The cast throws ClassCastException for anything that is not a ByteBuffer.
            return new setCodeword((ByteBuffer) obj);
        }

        @Override // o.ForwardingMapStandardValues.setIconSize
        public final Class<ByteBuffer> isValidPerfMetric() {
            return ByteBuffer.class;
        }
    }
}
