/*
 * Applies a fixed max-ems value to the received object, which must be a partialIsValidUtf8 or the
 * cast throws.
 */
package o;

public final class MaxEmsSetter implements validatePathSegment {
    public final int maxEms;

    public MaxEmsSetter(int i) {
        this.maxEms = i;
    }

    @Override
    public final void isValidPerfMetric(Object obj) {
        int i = this.maxEms;
        ((partialIsValidUtf8) obj).setMaxEms(i);
    }
}
