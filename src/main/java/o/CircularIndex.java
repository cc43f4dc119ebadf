/*
 * Maps any int index, including negative ones, onto a ring of a fixed size.
 */
package o;

public final class CircularIndex {
    final int size;

    public CircularIndex(int size) {
        this.size = size;
    }

    // Reduces i modulo size into the range [0, size).
    public final int wrap(int i) {
        int n = this.size;
        int remainder = i % n;
        Number number = Integer.valueOf(remainder);
        // Java's % keeps the sign of the dividend. With size 5, -7 % 5 is -2, so 5 is added to
        // give 3, while 7 gives 2; a size of 0 throws ArithmeticException.
        if (number.intValue() < 0) {
            number = null;
        }
        return number != null ? number.intValue() : remainder + n;
    }
}
