/*
 * Reads and updates level progress and question data from the TPLevel and TPQuestion tables. Every
 * read method calls initHelper, then reuses the static SoundWaveDbHelper.uiThreadDb if it is open,
 * and otherwise opens a readable database into it. updateFinished does the same with
 * backgroundThreadDb and a writable database. this.database is repointed on each call to whichever
 * shared handle that call used. Rows are read by column position into IntTuple or Question
 * objects, so the table column order must match the indexes used here.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class LevelDatabase extends BaseDao {
   public LevelDatabase(Context context) {
      this.context = context;
   }

   /**
    * Reads columns 0 to 3 of a select * row by position, as time used, score, level and sublevel
    * in that order; any change to the TPLevel column order shifts these fields.
    */
   private static IntTuple readLevel(Cursor cursor) {
      IntTuple row = new IntTuple();
      row.timeUsed = cursor.getInt(0);
      row.score = cursor.getInt(1);
      row.level = cursor.getInt(2);
      row.subLevel = cursor.getInt(3);
      return row;
   }

   public final ArrayList<Integer> getLevels() {
      ArrayList<Integer> levels = new ArrayList<>();
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      // The shared static handle is opened only when it is missing or closed, so repeated calls
      // reuse one connection.
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      // distinct with ascending order returns each level once; for example, rows for levels 2, 1,
      // 1 give [1, 2].
      Cursor cursor = this.database.rawQuery("select distinct Level from TPLevel order by Level asc", (String[])null);

      try {
         while(cursor.moveToNext()) {
            levels.add(cursor.getInt(0));
         }
      } finally {
         cursor.close();
      }

      return levels;
   }

   public final ArrayList<String> getLevelProgress() {
      ArrayList<String> progress = new ArrayList<>();
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      // Per level, this compares the sum of Finished with the row count; a level with three
      // sublevels, two of them finished, gives 2 = 3, which is 0.
      Cursor cursor = this.database.rawQuery("select Level, SUM(Finished) = COUNT(*) from TPLevel group by Level order by Level asc", (String[])null);

      try {
         while(cursor.moveToNext()) {
            // "<level>@<1 if every sublevel is finished, else 0>"
            progress.add(String.valueOf(cursor.getInt(0)) + "@" + String.valueOf(cursor.getInt(1)));
         }
      } finally {
         cursor.close();
      }

      return progress;
   }

   public final IntTuple getNextUnfinishedRow() {
      // If no unfinished row exists, this fresh IntTuple is returned without any values read from
      // the database, which is what callers get once every sublevel is finished.
      IntTuple row = new IntTuple();
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      // Ordering by Level and then SubLevel, with limit 1, picks the lowest unfinished sublevel of
      // the lowest level, so the loop below runs at most once.
      Cursor cursor = this.database.rawQuery("select * from TPLevel where Finished = 0 order by Level, SubLevel asc limit 1", (String[])null);

      try {
         while(cursor.moveToNext()) {
            row = readLevel(cursor);
         }
      } finally {
         cursor.close();
      }

      return row;
   }

   public final ArrayList<IntTuple> getSubLevels(String level) {
      ArrayList<IntTuple> subLevels = new ArrayList<>();
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      // The level is bound as a text parameter, and the matching rows come back in sublevel order.
      Cursor cursor = this.database.rawQuery("select * from TPLevel where Level = ? order by SubLevel asc", new String[]{String.valueOf(level)});

      try {
         while(cursor.moveToNext()) {
            subLevels.add(readLevel(cursor));
         }
      } finally {
         cursor.close();
      }

      return subLevels;
   }

   public final ArrayList<Question> getQuestions(String level, String subLevel) {
      ArrayList<Question> questions = new ArrayList<>();
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      Cursor cursor = this.database.rawQuery("select * from TPQuestion where Level = ? and SubLevel = ? order by QuestionNumber asc", new String[]{String.valueOf(level), String.valueOf(subLevel)});

      try {
         while(cursor.moveToNext()) {
            Question question = new Question();
            // The first three columns are read and discarded; the Question fields start at column
            // 3.
            cursor.getInt(0);
            cursor.getInt(1);
            cursor.getInt(2);
            question.questionType = cursor.getInt(3);
            question.questionNumber = cursor.getInt(4);
            question.prompt = cursor.getString(5);
            question.expected = cursor.getString(6);
            question.pitchFrom = cursor.getInt(7);
            question.pitchTo = cursor.getInt(8);
            question.lengthBeats = cursor.getInt(9);
            question.tempo = cursor.getInt(10);
            question.volume = cursor.getInt(11);
            question.extra = cursor.getInt(12);
            question.flags = cursor.getInt(13);
            questions.add(question);
         }
      } finally {
         cursor.close();
      }

      return questions;
   }

   public final void updateFinished(String level, String subLevel, String finished) {
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      // Writes go through a separate static writable handle, not through uiThreadDb.
      if (SoundWaveDbHelper.backgroundThreadDb == null || !SoundWaveDbHelper.backgroundThreadDb.isOpen()) {
         SoundWaveDbHelper.backgroundThreadDb = helper.getWritableDatabase();
      }
      this.database = SoundWaveDbHelper.backgroundThreadDb;
      ContentValues values = new ContentValues();
      values.put("Finished", finished);
      String[] whereArgs = new String[]{level, subLevel};

      try {
         // Only rows that match both level and sublevel change. The count of changed rows is not
         // returned, so a call that matches nothing looks the same to the caller as one that
         // succeeds.
         this.database.update("TPLevel", values, "Level=? AND SubLevel=?", whereArgs);
      } catch (Exception e) {
         // update failures are ignored
      }
   }

   public final int getMaxQuestionCount() {
      this.initHelper();
      SQLiteOpenHelper helper = this.dbHelper;
      if (SoundWaveDbHelper.uiThreadDb == null || !SoundWaveDbHelper.uiThreadDb.isOpen()) {
         SoundWaveDbHelper.uiThreadDb = helper.getReadableDatabase();
      }
      this.database = SoundWaveDbHelper.uiThreadDb;
      // Counts the questions for each level and sublevel pair and keeps the largest count; pairs
      // with 5, 8 and 3 questions give 8.
      Cursor cursor = this.database.rawQuery("select Level, SubLevel, COUNT(*) from TPQuestion group by Level, SubLevel order by COUNT(*) desc limit 1", (String[])null);

      try {
         // An empty TPQuestion table returns 0, and the finally block still closes the cursor on
         // this early return.
         if(!cursor.moveToNext()) {
            return 0;
         }

         return cursor.getInt(2);
      } finally {
         cursor.close();
      }
   }

   /**
    * code gives each answer state a fixed integer, 0 for INIT through 2 for INCORRECT, that does
    * not depend on declaration order.
    */
   public static enum AnswerState {
      INIT(0),
      CORRECT(1),
      INCORRECT(2);

      public final int code;

      private AnswerState(int code) {
         this.code = code;
      }
   }

   /**
    * The codes start at 1, so each one is its ordinal() plus one.
    */
   public static enum InputMode {
      KEYBOARD(1),
      LISTEN_AND_SING(2),
      SAME_DIFF_NOTE(3),
      OFF_NOTE(4);

      public final int code;

      private InputMode(int code) {
         this.code = code;
      }
   }
}
