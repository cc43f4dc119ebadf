/*
 * Base for the DAOs: holds the context, the one SoundWaveDbHelper kept in a static field and
 * shared by every DAO, and the database handle each DAO last used.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDao {

	protected SQLiteDatabase database;
	protected SoundWaveDbHelper dbHelper;
	protected Context context;

	/**
	 * Obtains the shared database helper, creating it on first use.
	 */
	protected final void initHelper() {
		if (dbHelper == null) {
			Context context = this.context;
			if (SoundWaveDbHelper.instance == null) {
				SoundWaveDbHelper.instance = new SoundWaveDbHelper(context);
			}
			dbHelper = SoundWaveDbHelper.instance;
		}
	}
}
