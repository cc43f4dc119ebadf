package o;

public final class IntArrayUtils {
    public int left;
    public int right;
    public int index;

    // Combines the four table lookups for the bytes of the input: ((t0 + t1) ^ t2) + t3.
    public static int substitute(int i) {
        SubstitutionTables tables = SubstitutionTables.INSTANCE;
        return ((tables.boxes[0][(i >>> 24) & 255] + tables.boxes[1][(i >>> 16) & 255]) ^ tables.boxes[2][(i >>> 8) & 255]) + tables.boxes[3][i & 255];
    }

    /**
     * Swaps element i with length - 1 - i in place; an odd length leaves the middle, empty arrays
     * stay unchanged.
     */
    public static void reverse(int[] iArr) {
        for (int i = 0; i < iArr.length / 2; i++) {
            int i2 = iArr[i];
            iArr[i] = iArr[(iArr.length - i) - 1];
            iArr[(iArr.length - i) - 1] = i2;
        }
    }
}
