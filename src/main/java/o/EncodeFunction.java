/*
 * Wraps FormatEncoder.encode as a Guava Function; apply casts each input to EncodableItem, so
 * other types throw ClassCastException.
 */
package o;

import com.google.common.base.Function;

public final class EncodeFunction implements Function {
    public final FormatEncoder format;

    public EncodeFunction(FormatEncoder formatEncoder) {
        this.format = formatEncoder;
    }

    @Override
    public final Object apply(Object obj) {
        return FormatEncoder.encode((EncodableItem) obj);
    }
}
