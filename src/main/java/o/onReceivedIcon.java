/*
 * Lookup interface that returns a list of getExitTransition for a name and two flags; the default
 * instance delegates to DefaultLookup.
 */
package o;

import java.util.List;

public interface onReceivedIcon {
    public static final onReceivedIcon isValidPerfMetric = DefaultLookup::createTranslationAppearAnimator;

    List<getExitTransition> isValidPerfMetric(String name, boolean flag, boolean secondFlag) throws DefaultLookup.isValidPerfMetric;
}
