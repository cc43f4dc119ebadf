/*
 * Records singing practice in SQLite and reads it back as per-day summaries, voice ranges and
 * training lessons. Writers add rows to PRActivity with a score or time used per activity type.
 * They keep one VRActivity row per day for the lowest and highest voice, and pair a training entry
 * in PRActivity with a detail row in PRTrainingProgram. Each method first gets the shared helper
 * through initHelper, reopens the static writable or readable handle on SoundWaveDbHelper if it is
 * null or closed, and points the inherited database field at it. Dates are stored as yyyy-MM-dd
 * text for the current day, so string order matches date order in the queries.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ActivityDao extends BaseDao {

	public ActivityDao(Context context) {
		this.context = context;
	}

	/**
	 * Adds one PRActivity row for today with the score and TimeUsed 0, so the time sums in
	 * listTimeUsedSummaries count it as nothing. Returns the new row id, or -1 when the insert
	 * throws, since the exception is swallowed.
	 */
	public long insertScore(ActivityType activityType, int score) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		// The handle is static and shared by all DAOs; it is reopened only when missing or closed,
		// so repeated calls reuse one connection.
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		ContentValues values = new ContentValues();
		// Locale.US keeps the digits ASCII whatever the device locale, so the stored text matches
		// what the queries compare and sort.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		values.put(PRActivityColumns.ACTIVITY_DATE, format.format(new Date()));
		values.put(PRActivityColumns.ACTIVITY_TYPE, activityType.code);
		values.put(PRActivityColumns.SCORE, score);
		values.put(PRActivityColumns.TIME_USED, 0);
		try {
			result = database.insertOrThrow(PRActivityColumns.TABLE_NAME, "", values);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Adds a PRActivity row with only the time used; Score is left unset, which is why the
	 * averages in listScoreSummaries filter on Score is not null.
	 */
	public long insertTimeUsed(ActivityType activityType, int timeUsed) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		ContentValues values = new ContentValues();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		values.put(PRActivityColumns.ACTIVITY_DATE, format.format(new Date()));
		values.put(PRActivityColumns.ACTIVITY_TYPE, activityType.code);
		values.put(PRActivityColumns.TIME_USED, timeUsed);
		try {
			result = database.insertOrThrow(PRActivityColumns.TABLE_NAME, "", values);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Keeps one VRActivity row per day. It inserts today's row with the lowest voice if none
	 * exists, and otherwise overwrites MinVoice on the row findVoiceRecord returned, leaving
	 * MaxVoice alone. Returns the new row id, 0 after the update path whatever its outcome, or -1
	 * if the insert fails.
	 */
	public long saveMinVoice(float minVoice) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		Date now = new Date();

		ActivityRecord record = findVoiceRecord(now);

		if (record == null) {
			ContentValues values = new ContentValues();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			values.put(VRActivityColumns.ACTIVITY_DATE, format.format(new Date()));
			values.put(VRActivityColumns.MIN_VOICE, minVoice);
			try {
				result = database.insertOrThrow(VRActivityColumns.TABLE_NAME, "", values);
			} catch (Exception e) {

			}
		} else {
			ContentValues values = new ContentValues();
			values.put(VRActivityColumns.MIN_VOICE, minVoice);
			try {
				// The record's activityType field carries the first column of the found row, which
				// is compared with _id here to target that row.
				database.update(VRActivityColumns.TABLE_NAME, values, "_id ="
						+ record.activityType.toString(), null);
			} catch (Exception e) {

			}
			result = 0;
		}
		return result;
	}

	/**
	 * Same per-day upsert as saveMinVoice, touching only MaxVoice, with the same return values.
	 */
	public long saveMaxVoice(float maxVoice) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		Date now = new Date();

		ActivityRecord record = findVoiceRecord(now);

		if (record == null) {
			ContentValues values = new ContentValues();
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			values.put(VRActivityColumns.ACTIVITY_DATE, format.format(new Date()));
			values.put(VRActivityColumns.MAX_VOICE, maxVoice);
			try {
				result = database.insertOrThrow(VRActivityColumns.TABLE_NAME, "", values);
			} catch (Exception e) {

			}
		} else {
			ContentValues values = new ContentValues();
			values.put(VRActivityColumns.MAX_VOICE, maxVoice);
			try {
				database.update(VRActivityColumns.TABLE_NAME, values, "_id ="
						+ record.activityType.toString(), null);
			} catch (Exception e) {

			}
			result = 0;
		}
		return result;
	}

	/**
	 * Writes two rows: a PRActivity row of type TRAINING_PROGRAM for today, then, only if that
	 * insert succeeded, a PRTrainingProgram row with the group, level, sub-level, question number
	 * and status. Returns the second row's id or -1; if the second insert fails, the first row
	 * remains.
	 */
	public long insertTrainingProgram(int groupId, int level, int subLevel, int questionNumber,
			int questionStatus) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.writableDatabase == null || !SoundWaveDbHelper.writableDatabase.isOpen()) {
			SoundWaveDbHelper.writableDatabase = helper.getWritableDatabase();
		}
		database = SoundWaveDbHelper.writableDatabase;
		long result = -1;
		ContentValues values = new ContentValues();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		values.put(PRActivityColumns.ACTIVITY_DATE, format.format(new Date()));
		values.put(PRActivityColumns.ACTIVITY_TYPE, ActivityType.TRAINING_PROGRAM.code);
		try {
			result = database.insertOrThrow(PRActivityColumns.TABLE_NAME, "", values);
		} catch (Exception e) {

		}

		if (result != -1) {
			values = new ContentValues();
			values.put(PRTrainingProgramColumns.ACTIVITY_DATE, format.format(new Date()));
			values.put(PRTrainingProgramColumns.GP_ID, groupId);
			values.put(PRTrainingProgramColumns.LEVEL, level);
			values.put(PRTrainingProgramColumns.SUB_LEVEL, subLevel);
			values.put(PRTrainingProgramColumns.QUESTION_NUMBER, questionNumber);
			values.put(PRTrainingProgramColumns.QUESTION_STATUS, questionStatus);
			try {
				result = database.insertOrThrow(PRTrainingProgramColumns.TABLE_NAME, "", values);
			} catch (Exception e) {

			}
			return result;
		} else {
			return -1;
		}
	}

	/**
	 * Builds one summary per distinct date in PRActivity, newest first, with the total warm-up and
	 * total sing-song time for that day. Each total comes from a grouped subquery left-joined on
	 * the date, so a day with only one kind of activity still appears. Example: warm-up rows of 30
	 * and 45 and one sing row of 60 on the same date give warmUpTimeUsed 75 and singTimeUsed 60.
	 */
	public ArrayList<DailySummary> listTimeUsedSummaries() {
		ArrayList<DailySummary> result = new ArrayList<DailySummary>();
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;

		StringBuilder sql = new StringBuilder();

		// distinct collapses the many PRActivity rows of a day, training-program rows included, to
		// one row per date.
		sql.append("select distinct pra.").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", wupr.tu, sspr.tu ");
		sql.append("from ");
		sql.append(PRActivityColumns.TABLE_NAME).append(" pra ");
		sql.append("left join (");
		sql.append("select ").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", SUM(").append(PRActivityColumns.TIME_USED).append(") as tu ");
		sql.append("from ").append(PRActivityColumns.TABLE_NAME);
		sql.append(" where ").append(PRActivityColumns.ACTIVITY_TYPE);
		sql.append(" = ").append(String.valueOf(ActivityType.WARM_UP.code));
		sql.append(" group by ").append(PRActivityColumns.ACTIVITY_DATE).append(") wupr ");
		sql.append("on wupr.").append(PRActivityColumns.ACTIVITY_DATE).append(" = pra.")
				.append(PRActivityColumns.ACTIVITY_DATE);
		sql.append("  ");
		sql.append("left join (");
		sql.append("select ").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", SUM(").append(PRActivityColumns.TIME_USED).append(") as tu ");
		sql.append("from ").append(PRActivityColumns.TABLE_NAME);
		sql.append(" where ").append(PRActivityColumns.ACTIVITY_TYPE);
		sql.append(" = ").append(String.valueOf(ActivityType.SING_SONG.code));
		sql.append(" group by ").append(PRActivityColumns.ACTIVITY_DATE).append(") sspr ");
		sql.append("on sspr.").append(PRActivityColumns.ACTIVITY_DATE).append(" = pra.")
				.append(PRActivityColumns.ACTIVITY_DATE);
		sql.append("  ");
		// Dates are yyyy-MM-dd text, so descending string order puts the newest date first.
		sql.append("order by pra." + PRActivityColumns.ACTIVITY_DATE + " desc");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				DailySummary record = new DailySummary();
				// A date that fails to parse keeps the current time from new Date(); a null date
				// leaves activityDate unset.
				String activityDateStr = cursor.getString(0);
				if (activityDateStr != null) {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
					record.activityDate = activityDate;
				}
				// Column 1 is the warm-up sum and column 2 the sing-song sum, following the order
				// of the select list.
				record.warmUpTimeUsed = cursor.getInt(1);
				record.singTimeUsed = cursor.getInt(2);
				result.add(record);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Like listTimeUsedSummaries, but with the average score of each kind per day. The outer where
	 * keeps only dates that have a warm-up or sing-song row, so training-only days are left out.
	 * Rows with a null Score, such as those from insertTimeUsed, are excluded from the averages.
	 */
	public ArrayList<DailySummary> listScoreSummaries() {
		ArrayList<DailySummary> result = new ArrayList<DailySummary>();
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;

		StringBuilder sql = new StringBuilder();
		sql.append("select distinct pra.").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", wupr.tu, sspr.tu ");
		sql.append("from ");
		sql.append(PRActivityColumns.TABLE_NAME).append(" pra ");
		sql.append("left join (");
		sql.append("select ").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", AVG(").append(PRActivityColumns.SCORE).append(") as tu ");
		sql.append("from ").append(PRActivityColumns.TABLE_NAME);
		sql.append(" where ").append(PRActivityColumns.SCORE).append(" is not null");
		sql.append(" and ").append(PRActivityColumns.ACTIVITY_TYPE);
		sql.append(" = ").append(String.valueOf(ActivityType.WARM_UP.code));
		sql.append(" group by ").append(PRActivityColumns.ACTIVITY_DATE).append(") wupr ");
		sql.append("on wupr.").append(PRActivityColumns.ACTIVITY_DATE).append(" = pra.")
				.append(PRActivityColumns.ACTIVITY_DATE);
		sql.append("  ");
		sql.append("left join (");
		sql.append("select ").append(PRActivityColumns.ACTIVITY_DATE);
		sql.append(", AVG(").append(PRActivityColumns.SCORE).append(") as tu ");
		sql.append("from ").append(PRActivityColumns.TABLE_NAME);
		sql.append(" where ").append(PRActivityColumns.SCORE).append(" is not null");
		sql.append(" and ").append(PRActivityColumns.ACTIVITY_TYPE);
		sql.append(" = ").append(String.valueOf(ActivityType.SING_SONG.code));
		sql.append(" group by ").append(PRActivityColumns.ACTIVITY_DATE).append(") sspr ");
		sql.append("on sspr.").append(PRActivityColumns.ACTIVITY_DATE).append(" = pra.")
				.append(PRActivityColumns.ACTIVITY_DATE);
		sql.append("  ");
		sql.append("where pra.");
		sql.append(PRActivityColumns.ACTIVITY_TYPE).append(" in (");
		sql.append(String.valueOf(ActivityType.WARM_UP.code)).append(", ");
		sql.append(String.valueOf(ActivityType.SING_SONG.code)).append(")");
		sql.append(" order by pra." + PRActivityColumns.ACTIVITY_DATE + " desc");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				DailySummary record = new DailySummary();
				String activityDateStr = cursor.getString(0);
				if (activityDateStr != null) {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
					record.activityDate = activityDate;
				}
				// AVG yields a real number and getInt reads it as an integer, dropping the
				// fraction: scores 70 and 85 average 77.5 and are read as 77.
				record.warmUpScore = cursor.getInt(1);
				record.singScore = cursor.getInt(2);
				result.add(record);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Looks up the VRActivity row for the given day and returns null when there is none. Rows are
	 * read in ascending _id and each one overwrites result, so when one day has several rows, the
	 * one with the highest _id wins.
	 */
	private ActivityRecord findVoiceRecord(Date date) {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;
		ActivityRecord result = null;

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

		String sql = "select * from " + VRActivityColumns.TABLE_NAME + " where "
				+ VRActivityColumns.ACTIVITY_DATE + " = '" + format.format(date)
				+ "' order by _id asc";

		Cursor cursor = database.rawQuery(sql, null);
		try {
			while (cursor.moveToNext()) {
				result = new ActivityRecord();
				// Columns are read by position, taking the order _id, date, MaxVoice, MinVoice;
				// the id goes into activityType.
				result.activityType = cursor.getInt(0);
				String activityDateStr = cursor.getString(1);
				if (activityDateStr != null) {
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format1.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
					result.activityDate = activityDate;
				}
				result.maxVoice = cursor.getFloat(2);
				result.minVoice = cursor.getFloat(3);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns every VRActivity row, newest date first and, within one date, highest _id first,
	 * read by position as in findVoiceRecord.
	 */
	public ArrayList<ActivityRecord> listVoiceRecords() {
		ArrayList<ActivityRecord> result = new ArrayList<ActivityRecord>();
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;

		StringBuilder sql = new StringBuilder();
		sql.append("select * from ").append(VRActivityColumns.TABLE_NAME).append(" vra ");
		sql.append(" order by vra.").append(VRActivityColumns.ACTIVITY_DATE).append(" desc");
		sql.append(", vra._id").append(" desc");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				ActivityRecord record = new ActivityRecord();
				record.activityType = cursor.getInt(0);
				String activityDateStr = cursor.getString(1);
				if (activityDateStr != null) {
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format1.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
					record.activityDate = activityDate;
				}
				record.maxVoice = cursor.getFloat(2);
				record.minVoice = cursor.getFloat(3);
				result.add(record);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns the lowest MinVoice across all days; MIN skips null values, such as rows that only
	 * saveMaxVoice has written. The value is read as an int, so a stored 3.7 comes back as 3.
	 */
	public int getMinVoice() {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;
		int result = 0;

		StringBuilder sql = new StringBuilder();
		sql.append("select MIN(").append(VRActivityColumns.MIN_VOICE).append(")");
		sql.append(" from ").append(VRActivityColumns.TABLE_NAME).append(" vra ");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			// An aggregate without group by returns exactly one row, so this loop runs once; the 0
			// default stands only if the cursor is empty.
			while (cursor.moveToNext()) {
				result = cursor.getInt(0);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Mirror of getMinVoice: the highest MaxVoice across all rows, nulls skipped, read as an int.
	 */
	public int getMaxVoice() {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;
		int result = 0;

		StringBuilder sql = new StringBuilder();
		sql.append("select MAX(").append(VRActivityColumns.MAX_VOICE).append(")");
		sql.append(" from ").append(VRActivityColumns.TABLE_NAME).append(" vra ");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				result = cursor.getInt(0);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Returns every PRTrainingProgram row as a LessonInfo, newest date first, then by group and
	 * insertion order within a date.
	 */
	public ArrayList<LessonInfo> listTrainingRecords() {
		ArrayList<LessonInfo> result = new ArrayList<LessonInfo>();
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		StringBuilder sql = new StringBuilder();
		sql.append("select * ");
		sql.append("from ").append(PRTrainingProgramColumns.TABLE_NAME);
		sql.append(" order by ").append(PRTrainingProgramColumns.ACTIVITY_DATE).append(" desc");
		sql.append(", ").append(PRTrainingProgramColumns.GP_ID).append(" asc");
		sql.append(", ").append(PRTrainingProgramColumns._ID).append(" asc");

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			while (cursor.moveToNext()) {
				LessonInfo record = new LessonInfo();
				String activityDateStr = cursor.getString(2);
				if (activityDateStr != null) {
					SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					Date activityDate = new Date();
					try {
						activityDate = format1.parse(activityDateStr);
					} catch (ParseException e) {
						Log.e("SingSharp", Log.getStackTraceString(e));
					}
					record.activityDate = activityDate;
				}
				// readTrainingRecord returns a new LessonInfo that already carries the parsed
				// date, so this replaces the record built above.
				record = readTrainingRecord(cursor);
				result.add(record);
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	/**
	 * Maps the current cursor row by position, with i advancing one column per field in the order
	 * _id, GpId, ActivityDate, Level, SubLevel, QuestionNumber, QuestionStatus. A change in the
	 * table's column order would shift every field.
	 */
	private static LessonInfo readTrainingRecord(Cursor cursor) {
		LessonInfo record = new LessonInfo();
		int i = 0;
		int columnIndex = -1;
		// _ID
		columnIndex = i++;
		cursor.getInt(columnIndex);
		// GP_ID
		columnIndex = i++;
		record.groupId = cursor.getInt(columnIndex);
		// ACTIVITY_DATE
		columnIndex = i++;
		String activityDateStr = cursor.getString(columnIndex);
		if (activityDateStr != null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			Date activityDate = new Date();
			try {
				activityDate = format.parse(activityDateStr);
			} catch (ParseException e) {
				Log.e("SingSharp", Log.getStackTraceString(e));
			}
			record.activityDate = activityDate;
		}
		// LEVEL
		columnIndex = i++;
		record.level = cursor.getInt(columnIndex);
		// SUB_LEVEL
		columnIndex = i++;
		record.subLevel = cursor.getInt(columnIndex);
		// QUESTION_NUMBER
		columnIndex = i++;
		cursor.getInt(columnIndex);
		// QUESTION_STATUS
		columnIndex = i++;
		record.questionStatus = cursor.getInt(columnIndex);
		return record;
	}

	/**
	 * Returns one more than the highest GpId in PRTrainingProgram, so a new group id follows the
	 * existing ones: with a maximum of 4 it returns 5.
	 */
	public int nextGroupId() {
		initHelper();
		SQLiteOpenHelper helper = dbHelper;
		if (SoundWaveDbHelper.readableDatabase == null || !SoundWaveDbHelper.readableDatabase.isOpen()) {
			SoundWaveDbHelper.readableDatabase = helper.getReadableDatabase();
		}
		database = SoundWaveDbHelper.readableDatabase;
		int result = 0;

		StringBuilder sql = new StringBuilder();
		sql.append("select MAX(").append(PRTrainingProgramColumns.GP_ID).append(")");
		sql.append(" from ").append(PRTrainingProgramColumns.TABLE_NAME);

		Cursor cursor = database.rawQuery(sql.toString(), null);
		try {
			// MAX without group by yields one row even on an empty table, so this early return of
			// 0 is reached only if the cursor has no row at all.
			if (!cursor.moveToNext()) {
				return 0;
			}
			result = cursor.getInt(0);
		} finally {
			cursor.close();
		}
		return result + 1;
	}

	/**
	 * code is the integer stored in the ActivityType column and written into the summary queries;
	 * changing a value would detach existing rows from their type.
	 */
	public enum ActivityType {
		WARM_UP(0), SING_SONG(1), TRAINING_PROGRAM(2);

		final int code;

		ActivityType(int code) {
			this.code = code;
		}
	};

	/**
	 * Column names for PRActivity, which holds one row per practice event with its day, type code,
	 * score and time used.
	 */
	private static class PRActivityColumns {
		public static final String TABLE_NAME = "PRActivity";
		public static final String ACTIVITY_DATE = "ActivityDate";
		public static final String ACTIVITY_TYPE = "ActivityType";
		public static final String SCORE = "Score";
		public static final String TIME_USED = "TimeUsed";
	};

	/**
	 * Column names for VRActivity, which saveMinVoice and saveMaxVoice keep to one row per day.
	 */
	private static class VRActivityColumns {
		public static final String TABLE_NAME = "VRActivity";
		public static final String ACTIVITY_DATE = "ActivityDate";
		public static final String MIN_VOICE = "MinVoice";
		public static final String MAX_VOICE = "MaxVoice";
	};

	/**
	 * Column names for PRTrainingProgram; readTrainingRecord reads these columns by position, not
	 * by these names.
	 */
	private static class PRTrainingProgramColumns {
		public static final String TABLE_NAME = "PRTrainingProgram";
		public static final String _ID = "_id";
		public static final String ACTIVITY_DATE = "ActivityDate";
		public static final String GP_ID = "GpId";
		public static final String LEVEL = "Level";
		public static final String SUB_LEVEL = "SubLevel";
		public static final String QUESTION_NUMBER = "QuestionNumber";
		public static final String QUESTION_STATUS = "QuestionStatus";
	};
}
