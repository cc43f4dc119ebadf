/*
 * Reads and writes rows of the Setting table, keyed by the Code column, and checks whether the
 * schema exists. Each method gets the shared helper via initHelper and reuses or reopens the
 * static handle on SoundWaveDbHelper, except findSetting, which queries a handle passed in by its
 * caller. Lookups read columns by position and take the value from the third column.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SettingDao extends BaseDao {

	public SettingDao(Context context) {
		this.context = context;
	}

	/**
	 * Sets Value on the Setting row whose code matches. Returns the number of rows changed, 0 when
	 * no row has that code, or -1 if the update throws. SQLite matches column names without regard
	 * to case, so code here and Code in the lookups name the same column.
	 */
	public long updateSetting(String code, String value) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		ContentValues values = new ContentValues();
		values.put("Value", value);

		try {
			result = database.update("Setting", values, "code=?",
					new String[] { String.valueOf(code) });
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Same lookup as getSetting, but on the database handle the caller passes instead of the
	 * shared one. Returns null when no row matches; with several matches, the last one read wins.
	 */
	public DataRecord findSetting(SQLiteDatabase database, String code) {
		initHelper();
		DataRecord result = null;
		SimpleDateFormat format = null;
		String sql = "select * from Setting where Code = ?";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(code) });
		try {
			while (cursor.moveToNext()) {
				result = new DataRecord();
				cursor.getInt(0);
				cursor.getString(1);
				// Only the third column, the value, is stored in the result.
				result.value = cursor.getString(2);
				String activityDateStr = cursor.getString(3);
				if (activityDateStr != null) {
					format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
				}
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns the Setting row for the code from the shared readable handle, or null if none
	 * matches.
	 */
	public DataRecord getSetting(String code) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;
		DataRecord result = null;
		SimpleDateFormat format = null;
		String sql = "select * from Setting where Code = ?";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(code) });
		try {
			while (cursor.moveToNext()) {
				result = new DataRecord();
				cursor.getInt(0);
				cursor.getString(1);
				result.value = cursor.getString(2);
				String activityDateStr = cursor.getString(3);
				if (activityDateStr != null) {
					format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
				}
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns whether the database is ready or not.
	 * 
	 * @return <code>true</code> if the database is ready; <code>false</code> otherwise.
	 */
	public boolean isDatabaseReady() {
		// Readiness is judged by whether a table named Dummy exists in sqlite_master.
		return tableExists("Dummy");
	}

	/**
	 * Checks sqlite_master for a table of that name. It opens the writable handle through the
	 * helper, which lets SQLiteOpenHelper create or upgrade the schema first.
	 */
	public boolean tableExists(String tableName) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		int count = -1;

		String sql = "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?";
		Cursor cursor = database.rawQuery(sql, new String[] { tableName });
		if (!cursor.moveToFirst()) {
			return false;
		}
		// COUNT(*) always returns one row, 0 when no table matches, so the method returns true
		// only for a count above 0.
		count = cursor.getInt(0);
		cursor.close();
		return count > 0;
	}
}
