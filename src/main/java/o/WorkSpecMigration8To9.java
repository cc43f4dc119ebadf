package o;

/**
 * Migration from version 8 to version 9. This adds a new non null column `run_in_foreground` to
 * the {@code WorkSpec} table.
 */
public final class WorkSpecMigration8To9 extends FileSystemModuleCopyFileTask {

    public static final WorkSpecMigration8To9 INSTANCE = new WorkSpecMigration8To9();

    private WorkSpecMigration8To9() {
        super(8, 9);
    }

    @Override
    public final void isValidPerfMetric(getSessionIdBytes db) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(db, "");
        // A NOT NULL column added to existing rows needs a default, so every existing row gets 0.
        db.performOnCurrentTab("ALTER TABLE workspec ADD COLUMN `run_in_foreground`"
                + " INTEGER NOT NULL DEFAULT 0");
    }
}
