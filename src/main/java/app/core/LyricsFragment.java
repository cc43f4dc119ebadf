/*
 * Shows a fragment whose view is inflated from a numeric layout resource id without attaching it
 * to the container; the resume hook only calls through to the superclass.
 */
package app.core;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LyricsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Passing false leaves attaching the view to the container to the fragment manager.
		View view = inflater.inflate(2131361874, container, false);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
