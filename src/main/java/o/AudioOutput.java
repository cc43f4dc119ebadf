/*
 * Holds a public SQLiteDatabase and a public StoreHandle named sizeBytes, with no behavior of its
 * own.
 */
package o;

import android.database.sqlite.SQLiteDatabase;

public final class AudioOutput {
    public SQLiteDatabase database;
    public StoreHandle sizeBytes;
}
