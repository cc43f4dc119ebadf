package o;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WorkNameDaoImpl implements FirebaseRemoteConfigInfo {
    private final mergeUpdateMask __db;
    private final CloudMessagingReceiver<hideAllNotifications> __insertionAdapterOfWorkName;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public WorkNameDaoImpl(mergeUpdateMask roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWorkName = new CloudMessagingReceiver(roomDatabase) {
            @Override
            public final String performOnCurrentTab() {
                // With INSERT OR IGNORE, SQLite skips a row that would break a table constraint
                // instead of raising an error, so inserting the same pair again has no effect.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public final void isValidPerfMetric(getSerializingExceptionMessage supportSQLiteStatement, Object entity) {
                // Slots 1 and 2 follow the SQL column list. The first field fills name and the
                // second fills work_spec_id. When a field is null, that slot gets the one-argument
                // call instead of a value.
                hideAllNotifications workName = (hideAllNotifications) entity;
                if (workName.createTranslationAppearAnimator == null) {
                    supportSQLiteStatement.jitterDelayMs(1);
                } else {
                    supportSQLiteStatement.jitterDelayMs(1, workName.createTranslationAppearAnimator);
                }
                if (workName.jitterDelayMs == null) {
                    supportSQLiteStatement.jitterDelayMs(2);
                } else {
                    supportSQLiteStatement.jitterDelayMs(2, workName.jitterDelayMs);
                }
            }
        };
    }

    @Override
    public final void isValidPerfMetric(hideAllNotifications workName) {
        this.__db.jitterDelayMs();
        // begin the transaction, directly or through the database's runner
        mergeUpdateMask roomDatabase = this.__db;
        roomDatabase.createTranslationAppearAnimator();
        getRecyclableViewStack runner = roomDatabase.createTranslationAppearAnimator_3;
        if (runner == null) {
            roomDatabase.performOnCurrentTab();
        } else {
            runner.createTranslationAppearAnimator(new mergeUpdateMask$OverwritingInputMerger(roomDatabase));
        }
        // The end step sits in finally, so it runs whether the insert or the success marking
        // throws. Success is marked only after the insert returns, so a failed insert reaches the
        // end step without being marked successful.
        try {
            this.__insertionAdapterOfWorkName.setIconSize(workName);
            // mark the transaction successful
            convertBlob openHelper = this.__db.setIconSize_3;
            if (openHelper == null) {
                ConstraintLayoutLayoutParams.setIconSize("");
                openHelper = null;
            }
            openHelper.createTranslationAppearAnimator().setMaxEms();
        } finally {
            // end the transaction, directly or through the database's runner
            mergeUpdateMask database = this.__db;
            getRecyclableViewStack endRunner = database.createTranslationAppearAnimator_3;
            if (endRunner == null) {
                database.isValidPerfMetric();
            } else {
                endRunner.createTranslationAppearAnimator(new mergeUpdateMask$setCurrentDocument(database));
            }
        }
    }

    @Override
    public final List<String> performOnCurrentTab(String workSpecId) {
        // The query is created with one argument slot, and slot 1 is filled below.
        addBar sqlQuery = addBar.setIconSize("SELECT name FROM workname WHERE work_spec_id=?", 1);
        // For a non-null id, slot 1 holds a marker and the id string itself. A null id sets only a
        // different marker, with no string.
        if (workSpecId == null) {
            sqlQuery.isValidPerfMetric[1] = 1;
        } else {
            ConstraintLayoutLayoutParams.performOnCurrentTab((Object) workSpecId, "");
            sqlQuery.isValidPerfMetric[1] = 4;
            sqlQuery.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4[1] = workSpecId;
        }
        this.__db.jitterDelayMs();
        mergeUpdateMask roomDatabase = this.__db;
        ConstraintLayoutLayoutParams.performOnCurrentTab(roomDatabase, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(sqlQuery, "");
        Cursor cursor = roomDatabase.ZK_(sqlQuery, null);
        try {
            // The list is sized to the cursor's row count up front, so no growth is needed while
            // reading. With no matching rows, it comes back empty.
            List<String> names = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Column 0 is name. An SQL NULL becomes a Java null, so rows "a" and NULL give the
                // list ["a", null].
                names.add(!cursor.isNull(0) ? cursor.getString(0) : null);
            }
            return names;
        } finally {
            // The cursor is closed, and the query's setIconSize is called, even when reading rows
            // throws.
            cursor.close();
            sqlQuery.setIconSize();
        }
    }
}
