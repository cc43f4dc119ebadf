package o;

/**
 * Holds dimension sizes together with a float buffer sized to their product.
 */
public final class ProductReducer {
    public static final Product Companion = new Product((byte) 0);
    int size;
    int[] values;
    float[] buffer;

    /**
     * @param dimensions sizes of each dimension.
     */
    public ProductReducer(int[] dimensions) {
        // The caller's array is kept without copying, so later edits change values but not size or
        // buffer.
        this.values = dimensions;
        // {2, 3, 4} gives size 24 and a 24-float buffer. A negative product makes the allocation
        // throw.
        this.size = Product.product(dimensions);
        this.buffer = new float[this.size];
    }

    public static final class Product {
        private Product() {
        }

        public Product(byte b) {
            this();
        }

        /**
         * Returns the product of all elements in the array.
         * @throws UnsupportedOperationException if the array is empty.
         */
        static int product(int[] array) {
            if (array.length == 0) {
                throw new UnsupportedOperationException("Empty array can't be reduced.");
            }
            int result = array[0];
            int lastIndex = array.length - 1;
            // A single-element array skips the loop and returns that element.
            if (1 <= lastIndex) {
                int index = 1;
                while (true) {
                    // Int overflow wraps silently: {65536, 65536} yields 0.
                    result *= array[index];
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            return result;
        }
    }
}
