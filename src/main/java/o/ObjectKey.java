/*
 * Wraps any non-null object as a Glide key. Equality and hashing delegate to the wrapped object,
 * and the disk cache key is taken from its string form.
 */
package o;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // Rejecting null here lets every other method dereference the object without checks.
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) other).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends only on toString, so unequal objects with the same string produce the
        // same disk key.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }
}
