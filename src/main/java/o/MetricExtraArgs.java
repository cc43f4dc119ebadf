/*
 * ExtraArgs built from a metric's args and extras for a given Context. Its addExtras only
 * null-checks the bundle and adds nothing to it.
 */
package o;

import android.content.Context;
import android.os.Bundle;

public final class MetricExtraArgs extends ExtraArgs {
    public MetricExtraArgs(Context context, MetricOptions.Metric metric) {
        super(context, metric.args, metric.extras);
        Assertions.checkNotNull(context, "");
        Assertions.checkNotNull(metric, "");
    }

    @Override
    public final void addExtras(Bundle bundle) {
        Assertions.checkNotNull(bundle, "");
    }
}
