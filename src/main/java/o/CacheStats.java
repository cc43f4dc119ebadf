/*
 * Maps a Glide Key to a SHA-256 hex string and remembers results in a cache bounded at 1000
 * entries. getSafeKey looks in the cache first. On a miss it computes the value with a
 * MessageDigest borrowed from a thread-safe pool sized 10, then stores the result. All cache
 * access locks on the cache object.
 */
package o;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheStats {
    private final BoundedLruCache<Key, String> cache =
            new BoundedLruCache<>(1000L);

    private final Pools.Pool<DigestHolder> digestPool =
            ObjectPools.threadSafe(
                    10,
                    new ObjectPools.Factory() {
                        @Override
                        public DigestHolder create() {
                            try {
                                return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                            } catch (NoSuchAlgorithmException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });

    public String getSafeKey(Key key) {
        String safeKey;
        // The lock is released while hashing, so two threads missing on the same key may both
        // compute it. The strings match, and the second put just overwrites the first.
        synchronized (cache) {
            safeKey = cache.get(key);
        }

        if (safeKey == null) {
            safeKey = calculateSafeKey(key);
        }

        synchronized (cache) {
            cache.put(key, safeKey);
        }
        return safeKey;
    }

    private String calculateSafeKey(Key key) {
        DigestHolder digestHolder = digestPool.acquire();
        if (digestHolder == null) {
            throw new NullPointerException("Argument must not be null");
        }
        try {
            key.updateDiskCacheKey(digestHolder.messageDigest);
            // digest() also resets the MessageDigest, so the holder goes back to the pool ready
            // for reuse. The finally block returns it even if updateDiskCacheKey throws.
            return HexUtil.sha256BytesToHex(digestHolder.messageDigest.digest());
        } finally {
            digestPool.release(digestHolder);
        }
    }

    static final class DigestHolder implements ObjectPools.Poolable {
        final MessageDigest messageDigest;
        private final ObjectStateVerifier stateVerifier = new ObjectStateVerifier.Default();

        DigestHolder(MessageDigest digest) {
            this.messageDigest = digest;
        }

        @Override
        public final ObjectStateVerifier getStateVerifier() {
            return stateVerifier;
        }
    }
}
