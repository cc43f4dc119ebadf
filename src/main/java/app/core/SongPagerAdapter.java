/*
 * Serves a caller-supplied list of fragments to the pager: the page count is the list size, and
 * each position returns the fragment stored there, kept by reference rather than copied.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for fragment pager
 */
public final class SongPagerAdapter extends BaseItemPagerAdapter {
    private List<BaseFragment> songs;

    public SongPagerAdapter(FragmentManagerBase manager, ArrayList<BaseFragment> vals) {
        super(manager);
        this.songs = vals;
    }

    @Override
    public final BaseFragment getItem(int position) {
        return this.songs.get(position);
    }

    @Override
    public final int getCount() {
        return this.songs.size();
    }
}
