/*
 * Inflates the your-songs layout with no data or listeners attached, and keeps the root view only
 * until onDestroy.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrenor.singsharp.R;

/*
 * Fragment that only shows the your-songs layout
 */
public final class PlaceholderFragment extends BaseFragment {
    private View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_songs_your_songs, container, false);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Dropping the reference lets the view hierarchy be released along with the fragment.
        this.rootView = null;

        super.onDestroy();
    }
}
