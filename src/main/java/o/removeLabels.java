/*
 * Creates a convertBlob from a configuration. It builds a fresh settings object from the stored
 * Context, copies over the configuration's jitterDelayMs value and its callback, switches both
 * builder flags on, and hands the built result to a new setMaxRequestsPerHost.
 */
package o;

import android.content.Context;

public final class removeLabels implements convertBlob.isValidPerfMetric {
    public final Context context;

    public removeLabels(Context context) {
        this.context = context;
    }

    @Override // o.convertBlob.isValidPerfMetric
    public final convertBlob jitterDelayMs(convertBlob.setIconSize configuration) {
        Context context = this.context;
        ConstraintLayoutLayoutParams.performOnCurrentTab(context, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab(configuration, "");
        convertBlob.setIconSize.jitterDelayMs companion = convertBlob.setIconSize.createTranslationAppearAnimator;
        ConstraintLayoutLayoutParams.performOnCurrentTab(context, "");
        convertBlob.setIconSize.performOnCurrentTab builder = new convertBlob.setIconSize.performOnCurrentTab(context);
        builder.setIconSize = configuration.jitterDelayMs;
        convertBlob.performOnCurrentTab callback = configuration.isValidPerfMetric;
        ConstraintLayoutLayoutParams.performOnCurrentTab(callback, "");
        builder.performOnCurrentTab = callback;
        // Both flags are forced true, whatever the configuration holds.
        builder.jitterDelayMs = true;
        builder.createTranslationAppearAnimator = true;
        // Each call constructs its own setMaxRequestsPerHost.
        return new setMaxRequestsPerHost().jitterDelayMs(builder.isValidPerfMetric());
    }
}
