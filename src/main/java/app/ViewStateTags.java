/*
 * Keeps per-view state objects in view tags and uses them to run release callbacks over a view
 * tree or over a group's children. getOrCreateState attaches a ViewStateHolder under one tag key
 * when none is there. Both collect methods call each holder's callbacks from last to first.
 * markIgnored only sets a boolean flag under a separate key.
 */
package app;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.List;

public final class ViewStateTags {
    private static final int TAG_MARK_KEY;
    private static final int TAG_STATE_KEY;

    static {
        // View.setTag(int, Object) requires an application resource id as key, which is the role
        // these constants fill.
        TAG_MARK_KEY = 2131362246;
        TAG_STATE_KEY = 2131362529;
    }

    public static final void markIgnored(View view) {
        NullChecks.checkNotNull(view, "");
        view.setTag(TAG_MARK_KEY, true);
    }

    public static final void collectViewStates(View view) {
        NullChecks.checkNotNull(view, "");
        ViewTreeSequences.AllViewsBlock block = new ViewTreeSequences.AllViewsBlock(view, null);
        NullChecks.checkNotNull(block, "");
        Iterator views = new LambdaSequences.BlockSequence(block).iterator();
        while (views.hasNext()) {
            View it = (View) views.next();
            // A view with no holder gets an empty one attached, so every visited view ends up
            // tagged even when nothing is released.
            ViewStateHolder holder = getOrCreateState(it);
            List callbacks = holder.callbacks;
            NullChecks.checkNotNull(callbacks, "");
            List list = callbacks;
            // Walks the callbacks from last to first
            int index = list.size() - 1;
            // An empty list gives -1 and the view is skipped, and the break at zero stops the
            // index from going negative.
            if (index < 0) continue;
            while (true) {
                StateCallback callback = (StateCallback) list.get(index);
                callback.onRelease();
                if (index == 0) break;
                --index;
            }
        }
    }

    public static final void collectGroupStates(ViewGroup group) {
        NullChecks.checkNotNull(group, "");
        // This runs the same reverse release as collectViewStates, but over the views that
        // ViewGroupSequences.Children yields for this group.
        Iterator<View> children = new ViewGroupSequences.Children(group).iterator();
        while (children.hasNext()) {
            View child = children.next();
            ViewStateHolder holder = getOrCreateState(child);
            List callbacks = holder.callbacks;
            NullChecks.checkNotNull(callbacks, "");
            List list = callbacks;
            int index = list.size() - 1;
            if (index < 0) continue;
            while (true) {
                StateCallback callback = (StateCallback) list.get(index);
                callback.onRelease();
                if (index == 0) break;
                --index;
            }
        }
    }

    // Returns the holder stored in the view's tag, attaching a new one if missing
    private static final ViewStateHolder getOrCreateState(final View view) {
        Object tag = view.getTag(TAG_STATE_KEY);
        if (tag != null) {
            // The cast relies on nothing else storing values under TAG_STATE_KEY.
            return (ViewStateHolder) tag;
        }
        final ViewStateHolder holder = new ViewStateHolder();
        tag = holder;
        view.setTag(TAG_STATE_KEY, tag);
        return holder;
    }
}
