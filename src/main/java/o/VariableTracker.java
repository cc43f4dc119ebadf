/*
 * Holds one variable's id, level, restriction, value and flags, plus a list of distinct Row
 * references. updateAll stores a value and passes it to each listed row through
 * updateFromVariable. clearAll has each row update from a given row. Both methods then empty the
 * list. reset puts the name, flags, counters, values and list back to their defaults so the object
 * can be reused.
 */
package o;

import java.util.Arrays;
import java.util.HashSet;

public final class VariableTracker
{
    public int                id            = -1;
    int                       lastIndex     = -1;
    public int                level         = 0;
    public boolean            active        = false;
    Restriction               restriction;
    private String            name;
    float[]                   weights       = new float[9];
    float[]                   values        = new float[9];
    private Row[]             variables     = new Row[16];
    private int                               size          = 0;
    public int                                modCount      = 0;
    public float                              constant;
    boolean                                   skip          = false;
    private int                 cacheHit      = -1;

    private float                             cachedValue   = 0;

    private HashSet<Row>        seen          = null;
    public boolean              dirty;
    
    static int                                nextId        = 1;

    public VariableTracker(final Restriction restriction) {
        this.restriction = restriction;
    }

    /**
     * Rows are compared by identity, so adding the same row twice keeps one entry; a full array
     * doubles, so 16 slots grow to 32.
     */
    public final void add(final Row var) {
        for (int i = 0; i < size; i++) {
            if (variables[i] == var) {
                return;
            }
        }
        if (size >= variables.length) {
            variables = Arrays.copyOf(variables, variables.length<<1);
        }
        variables[size] = var;
        size++;
    }

    /**
     * Later entries shift left one place, keeping their order; a row that is not present leaves
     * the list unchanged.
     */
    public final void remove(final Row var) {
        final int count = size;
        for (int i=0;i<count;i++) {
            if (variables[i] == var)
            {
                for (; i < size - 1; i++)
                {
                    variables[i] = variables[i + 1];
                }
                size--;
                return;
            }
        }
    }

    public final void clearAll(final Tableau tableau, final Row var) {
        for (int i = 0; i < size; i++) {
            variables[i].updateFromRow(tableau, var, false);
        }
        size = 0;
    }

    public final void updateAll(final Tableau tableau, final float varValue) {
        constant = varValue;
        active = true;
        skip = false;
        cacheHit = -1;
        cachedValue = 0;
        // Each row present at entry is notified once with this tracker, and the list is emptied
        // afterward.
        final int count = size;
        lastIndex = -1;
        for (int i = 0; i < count; i++) {
            variables[i].updateFromVariable(tableau, this, false);
        }

        size=0;
    }

    public final void reset() {
        name = null;
        restriction = Restriction.UNKNOWN;
        level = 0;
        id = -1;
        lastIndex = -1;
        constant = 0;
        active = false;
        skip = false;
        cacheHit = -1;
        cachedValue = 0;
        // Only the used slots are nulled, which releases the row references before size returns to
        // zero.
        for (int i = 0; i < size; i++) {
            variables[i] = null;
        }
        size = 0;
        modCount = 0;
        dirty = false;
        Arrays.fill(values, 0);
    }

    @Override
    public final String toString() {
        // Prints only the id, so a tracker that has been reset shows -1.
        return "" + id;
    }

    public enum Restriction {
        UNRESTRICTED,
        CONSTANT,
        SLACK,
        ERROR,
        UNKNOWN
    }
}
