package common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the older version's database "soundWave.wav" (schema version 3) to read what that version
 * left behind. One helper and one open handle are shared through the static fields.
 */
public final class SettingsDatabase extends SQLiteOpenHelper {
    public static SettingsDatabase instance;
    public static SQLiteDatabase database;

    public SettingsDatabase(Context context) {
        super(context, "soundWave.wav", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
