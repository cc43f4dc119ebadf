package common;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A database helper and the handle opened from it. */
public class DatabaseHolder {
    public SQLiteOpenHelper helper;
    public SQLiteDatabase database;
}
