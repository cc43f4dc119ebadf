/*
 * Stores primitive longs in a growable array, appending in order and reading by index without
 * boxing.
 */
package o;

public final class LongList {
    public long[] values;

    public int size;

    public LongList(int i) {
        this.size = 0;
        this.values = new long[20];
    }

    public final void add(long value) {
        if (this.size == this.values.length) {
            // Grows by about 1.8x, so a full array of 20 becomes 36; the size + 1 floor leaves
            // room when the product rounds down.
            int grownSize = ((int)(this.size * 1.8));
            int minimumSize = this.size + 1;
            long[] grown = new long[Math.max(minimumSize, grownSize)];
            System.arraycopy(this.values, 0, grown, 0, this.size);
            this.values = grown;
        }

        this.values[this.size++] = value;
    }

    public final long get(int index) {
        // Only the upper bound is checked; a negative index fails in the array access instead.
        if(index >= this.size) {
            StringBuilder message = new StringBuilder();
            message.append(index);
            message.append(" >= ");
            message.append(this.size);
            throw new IndexOutOfBoundsException(message.toString());
        }

        return this.values[index];
    }
}
