/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage): its server can't be had here, so objects are files in the folder the setting firebase.storage.dir names (README). */
package com.google.firebase.storage;

import java.util.List;

/** The objects and folders directly under a reference. */
public final class ListResult {
    private final List<StorageReference> items;
    private final List<StorageReference> prefixes;

    ListResult(List<StorageReference> items, List<StorageReference> prefixes) {
        this.items = items;
        this.prefixes = prefixes;
    }

    public List<StorageReference> getItems() {
        return items;
    }

    public List<StorageReference> getPrefixes() {
        return prefixes;
    }
}
