/*
 * Fragment that shows one string, taken from its arguments, in a text view of an inflated layout.
 */
package o;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class TextFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(2131558496, container, false);
        TextView textView = view.findViewById(org.pgsqlite.R.id.text);
        // Needs an arguments bundle; without one getArguments() returns null and this line throws.
        textView.setText(getArguments().getString("text"));
        return view;
    }
}
