/*
 * Static helpers for shared empty arrays, null-safe equality, capacity rounding for int and long
 * buffers, and binary search over the first size entries of a sorted array.
 */
package app;

final public class ArrayHelpers {
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    public static final int[] EMPTY_INTS = new int[0];

    public static final long[] EMPTY_LONGS = new long[0];

    // Grows the byte size to the next (2^n - 12) and converts it back to elements.
    public static int roundIntCapacity(int capacity) {
	// Example: a capacity of 10 gives 40 bytes; the sizes 4 and 20 are too small and 52 fits, so
	// 13 is returned. If no size fits, the byte count is divided back to the original value.
	int i = capacity << 2;
	int i2 = 0;
	while (i2 < 28) {
	    capacity = (1 << (i2 + 4)) - 12;
	    if (i > capacity) {
		i2++;
	    } else {
		return capacity / 4;
	    }
	}
	return i / 4;
    }

    public static int roundLongCapacity(int capacity) {
	int i = capacity << 3;
	int i2 = 0;
	while (i2 < 28) {
	    capacity = (1 << (i2 + 4)) - 12;
	    if (i > capacity) {
		i2++;
	    } else {
		return capacity / 8;
	    }
	}
	return i / 8;
    }

    public static boolean equal(Object a, Object b) {
	return a == b || (a != null && a.equals(b));
    }

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearchInts(int[] array, int size, int value) {
	// Only the first size entries are searched, and they must be sorted ascending. Example:
	// searching 4 in [1,3,5] ends with i at 2, so the method returns -3.
	int i = 0;
	int i2 = size - 1;
	while (i <= i2) {
	    int i3 = (i + i2) >>> 1;
	    int i4 = array[i3];
	    if (i4 < value) {
		i = i3 + 1;
	    } else if (i4 > value) {
		i2 = i3 - 1;
	    } else {
		return i3;
	    }
	}
	return ~i;
    }

    public static int binarySearchLongs(long[] array, int size, long value) {
	int i = 0;
	int i2 = size - 1;
	while (i <= i2) {
	    int i3 = (i + i2) >>> 1;
	    long j = array[i3];
	    if (j < value) {
		i = i3 + 1;
	    } else if (j > value) {
		i2 = i3 - 1;
	    } else {
		return i3;
	    }
	}
	return ~i;
    }
}
