/*
 * Pools byte arrays for BasePool, with bucket sizes taken from the keys of the params' bucketSizes
 * map. The constructor copies those keys once, getBucketedSize maps each request onto them, and
 * alloc creates an array of the bucketed length.
 */
package o;

import android.util.SparseIntArray;

public class ByteArrayPoolAdapter extends BasePool<byte[]> implements ByteArrayPool {
    private final int[] sizes;
    @Override
    public final int getValueSize(Object obj) {
        byte[] bArr = (byte[]) obj;
        Assertions.checkNotNull(bArr, "");
        return bArr.length;
    }

    @Override
    public final void free(Object obj) {
        Assertions.checkNotNull((byte[]) obj, "");
    }

    public ByteArrayPoolAdapter(PoolRegistry registry, PoolParams params, PoolStatsTracker statsTracker) {
        super(registry, params, statsTracker);
        Assertions.checkNotNull(registry, "");
        Assertions.checkNotNull(params, "");
        Assertions.checkNotNull(statsTracker, "");
        // A null bucketSizes leaves an empty list, so every positive request keeps its own size.
        SparseIntArray sparseIntArray = params.bucketSizes;
        if (sparseIntArray != null) {
            this.sizes = new int[sparseIntArray.size()];
            int size = sparseIntArray.size();
            for (int i = 0; i < size; i++) {
                // SparseIntArray keeps its keys in ascending order, so sizes is sorted and the
                // first fit found later is also the smallest.
                this.sizes[i] = sparseIntArray.keyAt(i);
            }
            return;
        }
        this.sizes = new int[0];
    }

    // Rounds the requested size up to the smallest configured bucket that fits it.
    @Override // o.BasePool
    protected final int getBucketedSize(int i) {
        boolean z;
        if (i > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            for (int i2 : this.sizes) {
                if (i2 >= i) {
                    return i2;
                }
            }
            // No bucket is large enough: with buckets 16 and 64, a request of 20 gives 64 but 100
            // stays 100.
            return i;
        }
        throw new BasePool.InvalidSizeException(i);
    }

    @Override
    public final Object alloc(int i) {
        return new byte[i];
    }

    @Override // o.BasePool
    protected final int getSizeInBytes(int i) {
        return i;
    }
}
