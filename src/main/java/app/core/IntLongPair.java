/*
 * Immutable holder pairing an int index with a long offset.
 */
package app.core;

final class IntLongPair {
    final int index;
    final long offset;

    IntLongPair(int index, long offset) {
        this.index = index;
        this.offset = offset;
    }
}
