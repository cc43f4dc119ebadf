/*
 * Defines a storage backend whose items are found by a name plus a retrieval key. Callers check
 * readiness and then open a Stream to write a payload. They can also test existence, read
 * metadata, measure size by name or by listed Entry, list every entry, delete one item, clear all
 * items and close the backend. Entry describes a listed item by name, size and last-modified time.
 * Stream exposes its metadata, its closed state and the write operation.
 */
package o;

import java.io.IOException;
import java.util.Collection;

public interface StorageAdapter {
    void clear();

    void close() throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    boolean delete(String name, Object retrievalKey) throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    boolean exists(String name, Object retrievalKey) throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    AdditionalUserInfo getMetadata(String name, Object retrievalKey) throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    long getSize(Entry entry) throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    long getSize(String name) throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    boolean isReady();

    Collection<Entry> list() throws isDisjunctionOfFieldFiltersAndFlatConjunctions.isValidPerfMetric;

    Stream open(String name, Object retrievalKey) throws IOException;

    public interface Entry {
        long getLastModified();

        long getSize();

        String getName();
    }

    public interface Stream {
        AdditionalUserInfo getMetadata();

        boolean isClosed();

        void write(clearReason payload) throws IOException;
    }
}
