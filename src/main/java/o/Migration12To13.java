/*
 * Moves the schema from version 12 to 13 by replacing NULLs in workspec: required_network_type
 * becomes 0 and content_uri_triggers becomes an empty blob.
 */
package o;

public final class Migration12To13 extends DatabaseMigration {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    private Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SqlDatabase db) {
        NullChecks.checkNotNullParameter(db, "");
        db.execSql("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        db.execSql("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
