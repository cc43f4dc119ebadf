/*
 * Stores a LifecycleOwner on a View under the view_tree_lifecycle_owner tag id, replacing any
 * earlier value.
 */
package o;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerTags {
    public static final void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        view.setTag(org.pgsqlite.R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }
}
