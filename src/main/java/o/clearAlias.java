/*
 * Contract with two long getters, a method taking a long, two boolean queries and a nested
 * one-method callback.
 */
package o;

public interface clearAlias {

    /**
     * Callback whose single method receives an implementer of clearAlias, with T narrowing it to
     * one subtype.
     */
    public interface setIconSize<T extends clearAlias> {
        void setIconSize(T target);
    }

    boolean createTranslationAppearAnimator();

    void jitterDelayMs(long value);

    boolean performOnCurrentTab(getQueryParams queryParams);

    long performOnCurrentTab();

    long setIconSize();
}
