/*
 * Helpers for a compact hash table whose bucket heads live in the narrowest primitive array that
 * fits its size. A bucket slot holds an entry index plus one, with 0 meaning empty; each int in
 * entries packs the next link in its mask bits and the upper hash bits above them. findEntry
 * hashes the key, walks that chain and unlinks a match.
 */
package o;

import com.google.common.base.Objects;

import java.util.Arrays;

final class HashTableStorage {
    static Object createTable(int size) {
        // For example, 64 passes because highestOneBit(64) is 64, while 96 fails because
        // highestOneBit gives 64.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + size);
        } else if (size <= 256) {
            return new byte[size];
        } else {
            if (size <= 65536) {
                return new short[size];
            }
            return new int[size];
        }
    }

    static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads the slot as unsigned, so a stored 200 comes back as 200 rather than
            // -56.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    static void tableSet(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    /*
     * Unlinks the entry matching key (and value, if values is non-null) from its bucket chain
     * and returns its index, or -1 if there is none.
     */
    static int findEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Multiply, rotate and multiply mix the upper bits of hashCode, or 0 for a null key, into
        // the low bits that choose the bucket.
        int hash = Integer.rotateLeft((key == null ? 0 : key.hashCode()) * -862048943, 15) * 461845907;
        int bucket = hash & mask;
        int next = tableGet(table, bucket);
        if (next == 0) {
            return -1;
        }
        // Entries keep only the hash bits above the mask, so comparing them first skips most
        // equals calls.
        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int previous = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // With values null the match is on key alone.
            if ((entry & hashPrefixMask) == hashPrefix && Objects.equal(key, keys[entryIndex]) && (values == null || Objects.equal(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // A match at the chain head rewrites the bucket slot; otherwise the predecessor
                // keeps its own hash prefix and takes the match's next link.
                if (previous == -1) {
                    tableSet(table, bucket, newNext);
                } else {
                    entries[previous] = (newNext & mask) | (entries[previous] & hashPrefixMask);
                }
                return entryIndex;
            }
            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            previous = entryIndex;
        }
    }
}
