/*
 * Plain mutable record with package-visible fields and no methods: a fixed Timer list, a
 * replaceable SnackbarContentLayout list, int fields starting at 0 or 127, three flags, a private
 * tag and a label, all set directly by callers.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class setCollapsedTypeface {
    final List<Timer> setCurrentDocument = new ArrayList<>();
    List<SnackbarContentLayout> jitterDelayMs = new ArrayList<>();
    int setIconSize = 0;
    int isValidPerfMetric = 127;
    int setMaxEms = 0;
    int upperLimit = 127;
    int performOnCurrentTab = 0;
    boolean OverwritingInputMerger = false;
    boolean skipDelay = false;
    private Object tag = null;
    boolean createTranslationAppearAnimator = true;
    String label = null;
}
