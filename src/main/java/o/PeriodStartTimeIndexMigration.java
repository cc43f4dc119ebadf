/*
 * Singleton migration from schema version 7 to 8 that adds an index on workspec.period_start_time.
 */
package o;

public final class PeriodStartTimeIndexMigration extends DatabaseMigration {
    public static final PeriodStartTimeIndexMigration INSTANCE = new PeriodStartTimeIndexMigration();

    private PeriodStartTimeIndexMigration() {
        super(7, 8);
    }

    @Override
    public final void migrate(SqlDatabase database) {
        NullChecks.checkNotNullParameter((Object) database, "");
        // IF NOT EXISTS lets the statement run again without failing.
        database.execSql("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
