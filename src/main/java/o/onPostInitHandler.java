/*
 * Declares key-based get and put operations on postShowOverflowMenu values keyed by Glide Key, a
 * no-argument operation, an int-taking operation, and registration of a nested callback that
 * receives such values.
 */
package o;

import com.bumptech.glide.load.Key;

public interface onPostInitHandler {
    public static interface createTranslationAppearAnimator {
        public void isValidPerfMetric(postShowOverflowMenu<?> postShowOverflowMenu);
    }

    void createTranslationAppearAnimator();

    void isValidPerfMetric(createTranslationAppearAnimator callback);

    postShowOverflowMenu<?> createTranslationAppearAnimator(Key key);

    postShowOverflowMenu<?> setIconSize(Key key, postShowOverflowMenu<?> postShowOverflowMenu);

    void performOnCurrentTab(int n);
}
