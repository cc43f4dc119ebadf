/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage): its server can't be had here, so objects are files in the folder the setting firebase.storage.dir names (README). */
package com.google.firebase.storage;

import java.io.File;

/**
 * The storage bucket: a folder on this machine, named by the system property
 * {@code firebase.storage.dir} or else the environment variable {@code FIREBASE_STORAGE_DIR}.
 */
public final class FirebaseStorage {
    public static final String SETTING = "firebase.storage.dir";
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        String dir = System.getProperty(SETTING, System.getenv("FIREBASE_STORAGE_DIR"));
        return new FirebaseStorage(dir == null ? null : new File(dir));
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
