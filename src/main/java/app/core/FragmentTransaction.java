/*
 * Declares fragment operations (replace, add, show, hide, remove and attach with a tag), each
 * returning a FragmentTransaction so calls can chain, plus four commit variants: two return an int
 * and two return nothing.
 */
package app.core;

public abstract class FragmentTransaction {
    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    public abstract void commitNow();

    public abstract void commitNowAllowingStateLoss();

    public abstract FragmentTransaction replace(int containerViewId, BaseFragment fragment);

    public abstract FragmentTransaction add(int containerViewId, BaseFragment fragment, String tag);

    public abstract FragmentTransaction show(BaseFragment fragment);

    public abstract FragmentTransaction hide(BaseFragment fragment);

    public abstract FragmentTransaction remove(BaseFragment fragment);

    public abstract FragmentTransaction attachWithTag(BaseFragment fragment, String tag);
}
