/*
 * Serves a list of fragments to a pager by index, with the page count equal to the list size.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class StackAnimatorPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public StackAnimatorPagerAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments2) {
        // Behavior 0 is FragmentPagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT mode.
        super(supportFragmentManager, 0);
        this.fragments = fragments2;
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }
}
