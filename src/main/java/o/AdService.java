/*
 * Holds an optional percentage in [0, 100], where -1 means unset. It round-trips the value through
 * a Bundle tagged with the int 1 under the inherited jitterDelayMs key. Equality and hashing use
 * only that value.
 */
package o;

import android.os.Bundle;

import com.google.common.base.Objects;

public final class AdService extends clearOrganization {
    private static final String setIconSize = balancedConcat.setViewTopMarginAndGravity(1);

    // -1 marks an unset percentage
    public final float performOnCurrentTab;

    public AdService() {
        this.performOnCurrentTab = -1.0f;
    }

    public AdService(float percent) {
        // Values outside [0, 100], such as 150 or -1, throw here. The -1 marker can therefore only
        // come from the no-argument constructor.
        if (percent >= 0.0f && percent <= 100.0f) {
            this.performOnCurrentTab = percent;
        } else {
            throw new IllegalArgumentException("percent must be in the range of [0, 100]");
        }
    }

    @Override
    public final boolean isValidPerfMetric() {
        return this.performOnCurrentTab != -1.0f;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Float.valueOf(this.performOnCurrentTab));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AdService) {
            return this.performOnCurrentTab == ((AdService) obj).performOnCurrentTab;
        }
        return false;
    }

    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The tag 1 is what fromBundle2 checks before it reads the percentage.
        bundle.putInt(jitterDelayMs, 1);
        bundle.putFloat(setIconSize, this.performOnCurrentTab);
        return bundle;
    }

    public static AdService fromBundle2(Bundle bundle) {
        // A missing or different tag reads as -1 and throws. A missing percentage reads as -1 and
        // gives the unset instance, while 42.5 gives AdService(42.5).
        if (bundle.getInt(jitterDelayMs, -1) == 1) {
            float value = bundle.getFloat(setIconSize, -1.0f);
            return value == -1.0f ? new AdService() : new AdService(value);
        }
        throw new IllegalArgumentException();
    }
}
