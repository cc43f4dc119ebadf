/*
 * Holds one named file record with its timestamp, length, sequence number and an optional File,
 * and orders records for sorting by name and then by timestamp. hasFile records whether a File was
 * given.
 */
package o;

import java.io.File;

public class FileEntry implements Comparable {
    public final boolean hasFile;
    public final File file;
    public final String name;
    public final long sequence;
    public final long timestamp;
    public final long length;

    public FileEntry(String name, long timestamp, long length, long sequence, File file) {
        this.name = name;
        this.timestamp = timestamp;
        this.length = length;
        this.hasFile = file != null;
        this.file = file;
        this.sequence = sequence;
    }

    @Override
    public int compareTo(Object obj) {
        return compareEntries((FileEntry) obj);
    }

    /**
     * Length, sequence and file play no part in the order. The timestamp difference is reduced to
     * -1, 0 or 1 rather than cast to int; for example, the same name with timestamps 5 and 9 gives
     * -4, so -1.
     */
    public final int compareEntries(FileEntry fileEntry) {
        if (!this.name.equals(fileEntry.name)) {
            return this.name.compareTo(fileEntry.name);
        }
        long j = this.timestamp - fileEntry.timestamp;
        if (j == 0) {
            return 0;
        }
        return j < 0 ? -1 : 1;
    }

    @Override
    public String toString() {
        return "[" + this.timestamp + ", " + this.length + "]";
    }
}
