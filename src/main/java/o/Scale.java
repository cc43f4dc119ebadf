/*
 * Looks up and unregisters entries by the String that a view stores under the view_tag_native_id
 * tag key. findViewByTag checks a view before its children and returns the first match of a
 * depth-first walk, or null. clearTag reads the same tag, removes matching entries from the static
 * listeners list and then scans the static keyTags map for owners whose tag sets include it.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Scale {
    private static final List<Tagged> listeners = new ArrayList<>();
    private static final Map<Owner, Set<String>> keyTags = new HashMap<>();

    // Depth-first search for the view whose native id tag equals the given id.
    public static View findViewByTag(View container, String tag) {
        String str;
        Object tagObj = container.getTag(org.pgsqlite.R.id.view_tag_native_id);
        if (tagObj instanceof String) {
            str = (String) tagObj;
        } else {
            // A missing or non-String tag counts as no id, so it never matches.
            str = null;
        }
        String id = str;
        if (id != null && id.equals(tag)) {
            return container;
        }
        if (container instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) container;
            // Children are tried in index order, so a match in an earlier branch wins over any
            // later one.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = findViewByTag(parent.getChildAt(i), tag);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    // Drops the registered listeners bound to the view's native id tag.
    public static void clearTag(View view) {
        String str;
        Object tagObj = view.getTag(org.pgsqlite.R.id.view_tag_native_id);
        if (tagObj instanceof String) {
            str = (String) tagObj;
        } else {
            str = null;
        }

        String tag = str;
        if (tag == null) {
            return;
        }
        // Removing through the iterator filters the list in place without a
        // ConcurrentModificationException.
        Iterator<Tagged> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Tagged listener = iterator.next();
            if (tag.equals(listener.getTag())) {
                iterator.remove();
            }
        }
        Set<Map.Entry<Owner, Set<String>>> entries = keyTags.entrySet();

        for (Map.Entry<Owner, Set<String>> entry : entries) {
            Set<String> tags = entry.getValue();
            // Owners whose tag set is null are skipped.
            if (tags != null && tags.contains(tag)) {
                Owner key = entry.getKey();
            }
        }
    }

    public interface Owner {
    }

    public interface Tagged {
        String getTag();
    }
}
