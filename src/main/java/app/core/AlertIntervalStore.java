/*
 * Reads one interval value from the AlertInterval table for a given alert type and sequence, using
 * the database helper that BaseDao supplies.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

public final class AlertIntervalStore extends BaseDao {
    public enum AlertType {
        PRACTICE_REMINDER("0"),
        NEW_SONG_NOTIFICATION("1");
        
        final String code;

        private AlertType(String code) {
            this.code = code;
        }
    }

    public AlertIntervalStore(Context context) {
        this.context = context;
    }

    public IntegerHolder queryAlertInterval(AlertType type, String seq) {
        openHelper();
        this.database = this.dbHelper.getReadableDatabase();
        IntegerHolder bean = null;
        // The type code is spliced into the SQL, so PRACTICE_REMINDER gives Type = 0, while seq is
        // bound as a parameter.
        Cursor c = this.database.rawQuery("select * from AlertInterval where Type = " + type.code + " and Seq = ?",
                new String[]{String.valueOf(seq)});
        // With several matching rows the last one wins; with none, bean stays null and null is
        // returned.
        while (c.moveToNext()) {
            bean = new IntegerHolder();
            c.getInt(0);
            c.getInt(1);
            c.getInt(2);
            bean.value = c.getInt(3);
        }
        c.close();
        return bean;
    }
}
