/*
 * Record for one element with fixed name, description, timestamp, id, c and element-id map, plus
 * mutable elapsed, count and depths.
 */
package app;

import java.util.TreeMap;

final class ElementEntry {
    final String description;
    final int id;
    final int c;
    final long timestamp;
    final String name;
    /**
     * Not a constructor argument; it starts at 0 for every new entry.
     */
    long elapsed;
    int count;
    final TreeMap<Integer, Integer> elementIds;
    int[] depths;

    ElementEntry(String name, String description, long timestamp, int count, int ID, int c, int[] depths, TreeMap<Integer, Integer> elementIDs) {
        this.name = name;
        this.description = description;
        this.timestamp = timestamp;
        this.elapsed = 0;
        this.count = count;
        this.id = ID;
        this.c = c;
        this.depths = depths;
        this.elementIds = elementIDs;
    }
}
