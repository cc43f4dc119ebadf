package common;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A scale quiz page: no page type creates it (MusicSenseActivity.initView); only its root view is read. */
public class ScaleQuizFragment extends Fragment {
    public View rootView;
}
