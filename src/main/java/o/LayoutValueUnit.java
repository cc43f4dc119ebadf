/*
 * Lists layout value units and pairs each one with a fixed integer code, so a code can be mapped
 * back to its constant.
 */
package o;

public enum LayoutValueUnit {
    UNDEFINED(0),
    POINT(1),
    PERCENT(2),
    AUTO(3);

    public final int value;

    private LayoutValueUnit(int _value) {
        this.value = _value;
    }

    /**
     * Codes outside 0 to 3 throw IllegalArgumentException, so fromValue(2) returns PERCENT and
     * fromValue(4) throws.
     */
    public static LayoutValueUnit fromValue(int value) {
        if (value == 0) {
            return UNDEFINED;
        }
        if (value == 1) {
            return POINT;
        }
        if (value == 2) {
            return PERCENT;
        }
        if (value == 3) {
            return AUTO;
        }
        throw new IllegalArgumentException("Unknown enum value: " + value);
    }
}
