/*
 * Immutable holder of four ints, set from the constructor arguments in the order first, second,
 * third, fourth.
 */
package o;

final class IntQuad {
    public final int first;

    public final int fourth;

    public final int second;

    public final int third;

    public IntQuad(int first, int second, int third, int fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
