/*
 * Identifies a decoded and transformed Glide resource for caching by its source key, signature,
 * size, optional transformation, resource class and options. Equality and hashing compare these in
 * memory, while updateDiskCacheKey feeds the same parts into a digest to build the disk key, using
 * a pooled byte array for the dimensions and a shared class-name cache.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

final class ResourceCacheKey implements Key {
    private final ArrayBufferPool arrayPool;
    private final Key sourceKey;
    private final com.bumptech.glide.load.Options options;
    private final Key signature;
    private final int width;
    private final int height;
    private final Transformation<?> transformation;
    private final Class<?> resourceClass;
    /**
     * Shared across all keys, built with a limit of 50, so each resource class name is encoded
     * once and reused by later digests.
     */
    private static final BoundedCache<Class<?>, byte[]> resourceClassCache = new BoundedCache<>(50L);

    ResourceCacheKey(ArrayBufferPool arrayBufferPool, Key key, Key key2, int i, int i2, Transformation<?> transformation, Class<?> cls, com.bumptech.glide.load.Options options) {
        this.arrayPool = arrayBufferPool;
        this.sourceKey = key;
        this.signature = key2;
        this.width = i;
        this.height = i2;
        this.transformation = transformation;
        this.resourceClass = cls;
        this.options = options;
    }

    @Override // com.bumptech.glide.load.Key
    public final boolean equals(Object obj) {
        if (obj instanceof ResourceCacheKey) {
            ResourceCacheKey other = (ResourceCacheKey) obj;
            // Only the transformation may be null, so it alone goes through a null-tolerant
            // comparison; the other fields are dereferenced directly.
            return this.height == other.height && this.width == other.width && Equality.areEqual(this.transformation, other.transformation) && this.resourceClass.equals(other.resourceClass) && this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature) && this.options.equals(other.options);
        }
        return false;
    }

    @Override // com.bumptech.glide.load.Key
    public final int hashCode() {
        // Standard 31-multiplier fold; for example with source hash 1, signature hash 2, width 10
        // and height 20 it gives ((1·31+2)·31+10)·31+20 = 32043.
        int i = ((this.sourceKey.hashCode() * 31 + this.signature.hashCode()) * 31 + this.width) * 31 + this.height;
        Transformation<?> transformation = this.transformation;
        // A null transformation skips its multiply step rather than adding zero, so it still
        // matches equals, which treats two nulls as equal.
        return ((transformation != null ? i * 31 + transformation.hashCode() : i) * 31 + this.resourceClass.hashCode()) * 31 + this.options.hashCode();
    }

    @Override // com.bumptech.glide.load.Key
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        byte[] dimensions = this.arrayPool.acquire(byte[].class);
        // ByteBuffer writes big-endian, so width 100 and height 200 fill the first eight bytes as
        // 00 00 00 64 00 00 00 C8.
        ByteBuffer.wrap(dimensions).putInt(this.width).putInt(this.height).array();
        // The digest order, signature, source, dimensions, transformation, options, then class
        // name, defines the disk key; reordering changes every key.
        this.signature.updateDiskCacheKey(messageDigest);
        this.sourceKey.updateDiskCacheKey(messageDigest);
        messageDigest.update(dimensions);
        Transformation<?> transformation = this.transformation;
        if (transformation != null) {
            transformation.updateDiskCacheKey(messageDigest);
        }
        this.options.updateDiskCacheKey(messageDigest);
        BoundedCache<Class<?>, byte[]> cache = resourceClassCache;
        // On a miss the name is encoded with Key.CHARSET and stored, so each later key for that
        // class skips re-encoding.
        byte[] classNameBytes = (byte[]) cache.get(this.resourceClass);
        if (classNameBytes == null) {
            classNameBytes = this.resourceClass.getName().getBytes(Key.CHARSET);
            cache.put(this.resourceClass, classNameBytes);
        }
        messageDigest.update(classNameBytes);
        // The array goes back to the pool only after the digest has consumed it.
        this.arrayPool.release(dimensions);
    }

    public final String toString() {
        return "ResourceCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + ", width=" + this.width + ", height=" + this.height + ", decodedResourceClass=" + this.resourceClass + ", transformation='" + this.transformation + "', options=" + this.options + '}';
    }
}
