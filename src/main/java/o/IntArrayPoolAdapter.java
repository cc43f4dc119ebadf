package o;

public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
    @Override
    public final Object newArray(int size) {
        return new int[size];
    }

    @Override
    public final int getLength(Object o) {
        return ((int[]) o).length;
    }

    @Override
    public final int getElementSize() {
        return 4;
    }


    @Override
    public final String getTag() {
        return "IntegerArrayPool";
    }
}
