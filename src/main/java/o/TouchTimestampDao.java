/*
 * Stores one name, length and last-touch timestamp per row in an SQLite table reached through the
 * commonEmit helper. readAll loads every row into a map keyed by name, and write inserts or
 * replaces one row. Both methods turn SQLException into the checked getStartIconDrawable, so
 * callers handle a single failure type. tableName is shared by both and must be assigned before
 * either is called.
 */
package o;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

public final class TouchTimestampDao {
    public final commonEmit dbHelper;
    /**
     * Starts null, because the constructor leaves it unset.
     */
    public String tableName;
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_LAST_TOUCH_TIMESTAMP = "last_touch_timestamp";
    private static final String[] COLUMNS = {COLUMN_NAME, COLUMN_LENGTH, COLUMN_LAST_TOUCH_TIMESTAMP};

    public TouchTimestampDao(commonEmit dbHelper) {
        this.dbHelper = dbHelper;
    }

    public final Map<String, isDefaultProcess> readAll() throws getStartIconDrawable {
        SQLiteDatabase readableDatabase;
        try {
            readableDatabase = this.dbHelper.getReadableDatabase();
            // Selects the COLUMNS in order with no filter, grouping or sort, so indexes 0, 1 and 2
            // below are name, length and last_touch_timestamp.
            Cursor cursor = readableDatabase.query(this.tableName, COLUMNS, (String) null, (String[]) null, (String) null, (String) null, (String) null);
            try {
                // A row that repeats an earlier name overwrites that entry in the map, and an
                // empty table gives an empty map.
                Map<String, isDefaultProcess> result = new HashMap<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    long length = cursor.getLong(1);
                    long lastTouchTimestamp = cursor.getLong(2);
                    result.put(name, new isDefaultProcess(length, lastTouchTimestamp));
                }
                cursor.close();
                return result;
            } catch (Throwable error) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        } catch (SQLException e) {
            throw new getStartIconDrawable(e);
        }
    }

    public final void write(String name, long length, long lastTouchTimestamp) throws getStartIconDrawable {
        try {
            SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(COLUMN_NAME, name);
            contentValues.put(COLUMN_LENGTH, Long.valueOf(length));
            contentValues.put(COLUMN_LAST_TOUCH_TIMESTAMP, Long.valueOf(lastTouchTimestamp));
            // A row that clashes with an existing one on a table constraint replaces it instead of
            // being rejected; other failures throw SQLException.
            writableDatabase.replaceOrThrow(this.tableName, (String) null, contentValues);
        } catch (SQLException e) {
            throw new getStartIconDrawable(e);
        }
    }
}
