/*
 * Declares entry lookup by index and an index-to-index mapping.
 */
package o;

public interface IndexedEntries {
    IndexedEntry getEntry(int index);

    int mapIndex(int index);
}
