/* Stand-in for Firebase Storage (com.google.firebase:firebase-storage): its server can't be had here, so objects are files in the folder the setting firebase.storage.dir names (README). */
package com.google.firebase.storage;

/** A failed storage operation. */
public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
