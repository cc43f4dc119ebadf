/*
 * Stores short metric values keyed by int, falling back to fixed defaults for absent keys,
 * alongside a list of EllipseView objects. getMetric checks the map before defaultMetric, and
 * getMetricUnsigned reads that result as 0 to 65535.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfMetricStore {
    protected Map<Integer, Short> values;
    protected List<EllipseView> ellipses;

    public PerfMetricStore() {
        this.values = new HashMap<Integer, Short>();
        this.ellipses = new ArrayList<EllipseView>();
    }

    /**
     * Returns the live map, so edits made through it change what getMetric and hasMetric report.
     */
    public final Map<Integer, Short> getValues() {
        return this.values;
    }

    public final boolean hasMetric(final int n) {
        return this.values.containsKey(Integer.valueOf(n));
    }

    public final short getMetric(final int n) {
        // A stored value, even 0, overrides the default, while hasMetric reports only stored keys.
        return this.values.containsKey(n) ? this.values.get(Integer.valueOf(n)) : defaultMetric(n);
    }

    public final int getMetricUnsigned(final int n) {
        // Masking with 0xFFFF removes sign extension, so -12000 becomes 53536 and -1 becomes
        // 65535.
        return this.getMetric(n) & '\uffff';
    }

    public final List<EllipseView> getEllipses() {
        return this.ellipses;
    }

    /**
     * Any key without a case, including negative keys, gives 0; for example, 8 gives 13500 and 56
     * gives 100.
     */
    public static short defaultMetric(final int n) {
        if (n == 8) {
            return 13500;
        }
        if (n == 21) {
            return -12000;
        }
        if (n == 23) {
            return -12000;
        }
        if (n == 25) {
            return -12000;
        }
        if (n == 26) {
            return -12000;
        }
        if (n == 27) {
            return -12000;
        }
        if (n == 28) {
            return -12000;
        }
        if (n == 30) {
            return -12000;
        }
        if (n == 33) {
            return -12000;
        }
        if (n == 34) {
            return -12000;
        }
        if (n == 35) {
            return -12000;
        }
        if (n == 36) {
            return -12000;
        }
        if (n == 38) {
            return -12000;
        }
        if (n == 43) {
            return 32512;
        }
        if (n == 44) {
            return 32512;
        }
        if (n == 46) {
            return -1;
        }
        if (n == 47) {
            return -1;
        }
        if (n == 56) {
            return 100;
        }
        if (n == 58) {
            return -1;
        }
        return 0;
    }
}
