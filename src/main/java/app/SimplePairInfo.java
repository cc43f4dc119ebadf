/*
 * Holds a flag plus first and second items read through PairInfo getters, and keeps elements and
 * indices as package-visible fields without accessors.
 */
package app;

final class SimplePairInfo implements PairInfo {

    private boolean flag;

    SecondItem second;

    Element[] elements;

    FirstItem first;

    int[] indices;

    @Override
    public final boolean isFlagSet() {
        return flag;
    }

    @Override
    public final FirstItem getFirst() {
        return first;
    }

    @Override
    public final SecondItem getSecond() {
        return second;
    }

}
