/*
 * Holds a fixed name, title and list of strings, each read through a getter that first asks Guard
 * whether the instance is disabled and returns null if so. Any Throwable raised while reading is
 * passed to Guard.report and also becomes a null result, so callers must treat null as either
 * disabled or failed. A static copy-on-write set and a Sentinel instance are kept as class-wide
 * state.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Entry {
    /**
     * Shared across threads; CopyOnWriteArraySet lets readers iterate without locking, at the cost
     * of copying the backing array on every write.
     */
    private static final Set INSTANCES = new CopyOnWriteArraySet();
    public static final Sentinel SENTINEL = new Sentinel((byte)0);
    private final List<String> items;
    private final String name;
    private final String title;

    /**
     * Keeps the caller's list reference as is, so later changes to that list are seen here;
     * getItems copies it on each read.
     */
    private Entry(String name, List<String> list, String title) {
        this.name = name;
        this.title = title;
        this.items = list;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public Entry(String name, List list, String title, byte b) {
        this(name, list, title);
    }

    public static final Set getInstances() {
        // Passes Entry.class rather than an instance to Guard because this method is static.
        if (Guard.isDisabled(Entry.class)) {
            return null;
        }
        try {
            Set set = INSTANCES;
            return set;
        }
        catch (Throwable throwable) {
            Guard.report(throwable, Entry.class);
            return null;
        }
    }

    public final String getName() {
        if (Guard.isDisabled(this)) {
            return null;
        }
        try {
            String value = this.name;
            return value;
        }
        catch (Throwable throwable) {
            Guard.report(throwable, this);
            return null;
        }
    }

    public final String getTitle() {
        if (Guard.isDisabled(this)) {
            return null;
        }
        try {
            String value = this.title;
            return value;
        }
        catch (Throwable throwable) {
            Guard.report(throwable, this);
            return null;
        }
    }

    public final List<String> getItems() {
        if (Guard.isDisabled(this)) {
            return null;
        }
        try {
            // A fresh ArrayList is built on each call, so callers can change the returned list
            // without touching the stored one.
            ArrayList arrayList = new ArrayList((Collection)this.items);
            return arrayList;
        }
        catch (Throwable throwable) {
            Guard.report(throwable, this);
            return null;
        }
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte b) {
            this();
        }
    }

}
