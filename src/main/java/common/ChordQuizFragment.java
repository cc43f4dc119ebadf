package common;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A chord quiz page: no page type creates it (MusicSenseActivity.initView); only its root view is read. */
public class ChordQuizFragment extends Fragment {
    public View rootView;
}
