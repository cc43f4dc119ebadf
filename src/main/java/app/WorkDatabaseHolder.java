/*
 * Holds a WorkDatabase in a final field, passing it through a not-null check before storing it.
 */
package app;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        ConstraintLayoutLayoutParams.checkNotNull(workDatabase, "");
        this.workDatabase = workDatabase;
    }

    public final WorkDatabase workDatabase;
}
