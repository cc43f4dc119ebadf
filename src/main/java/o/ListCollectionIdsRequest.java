/*
 * Frees the native Yoga config held by the inherited pointer when this object is finalized.
 */
package o;

import com.facebook.yoga.YogaNative;

public final class ListCollectionIdsRequest extends applyTopInsets {
    @Override
    protected final void finalize() throws Throwable {
        try {
            long nativePtr = super.nativeConfigPtr;
            if (nativePtr != 0) {
                // The pointer is zeroed before freeing so that a repeated finalize sees zero and
                // skips the free.
                super.nativeConfigPtr = 0;
                YogaNative.jni_YGConfigFreeJNI(nativePtr);
            }
        } finally {
            super.finalize();
        }
    }
}
