/*
 * Runnable that looks up a string list for a context through setExpiresInSecs, retries with a
 * second lookup when the first list is empty, and hands the result to
 * lambdaprepareNativeSession1.isValidPerfMetric with false.
 */
package o;

import android.content.Context;

import java.util.ArrayList;

public final class StructuredQueryCompositeFilterBuilder implements Runnable {
    @Override
    public final void run() {
        getOperationsOrBuilderList operations = getOperationsOrBuilderList.setIconSize;
        Context context = getOperationsOrBuilderList.setIconSize();
        setExpiresInSecs expiresInSecs = setExpiresInSecs.performOnCurrentTab;
        ArrayList<String> list = setExpiresInSecs.isValidPerfMetric(context,
                lambdaprepareNativeSession1.isValidPerfMetric());
        // Fall back to the second source when the first yields nothing
        if (list.isEmpty()) {
            list = setExpiresInSecs.setIconSize(context, lambdaprepareNativeSession1.isValidPerfMetric());
        }
        lambdaprepareNativeSession1 session = lambdaprepareNativeSession1.isValidPerfMetric;
        // Reached even when both lookups come back empty, so the list passed on may be empty.
        lambdaprepareNativeSession1.isValidPerfMetric(context, list, false);
    }
}
