/*
 * Runs a content-resolver query on a background thread and hands the resulting Cursor to the
 * loader framework, reloading when the cursor's content changes. loadInBackground delegates to
 * loadCursorInBackground, and deliverResult passes the result to deliverCursor, which caches it in
 * mCursor and closes the cursor it replaces. The running query's cancellation handle is shared
 * between the worker thread and cancelLoadInBackground under the instance lock.
 */
package app;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Arrays;

public final class ContentQueryLoader extends AsyncTaskLoader {
    private Cursor mCursor;
    /**
     * Non-null only while a query runs; guarded by this object's lock so a cancel from another
     * thread reaches the current query.
     */
    private QueryCancellation mCancellation;
    private String[] mProjection;
    private String mSelection;
    private String[] mSelectionArgs;
    private String mSortOrder;
    private Uri mUri;
    /**
     * Registered on each non-null loaded cursor, so a content change forces a reload.
     */
    final Loader<Cursor>.ForceLoadContentObserver mObserver = new Loader.ForceLoadContentObserver();

    @Override
    public final void deliverResult(Object data) {
        deliverCursor((Cursor) data);
    }

    @Override
    public final Object loadInBackground() {
        return loadCursorInBackground();
    }

    @Override
    public final void onCanceled(Object data) {
        // A cursor from a cancelled load is never delivered, so it is closed here instead of being
        // leaked.
        Cursor cursor = (Cursor) data;
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public final Cursor loadCursorInBackground() {
        // Checking for cancellation and publishing the handle under one lock means a cancel either
        // stops the load here or finds the handle and cancels the query.
        synchronized (this) {
            if (isLoadInBackgroundCanceled()) {
                throw new LoadCanceledException();
            }
            this.mCancellation = new QueryCancellation();
        }
        try {
            final Cursor cursor = ContentQueries.query(getContext().getContentResolver(), this.mUri, this.mProjection, this.mSelection, this.mSelectionArgs, this.mSortOrder, this.mCancellation);
            if (cursor != null) {
                try {
                    // Fill the cursor window now and reload on content changes.
                    cursor.getCount();
                    cursor.registerContentObserver(this.mObserver);
                } catch (final RuntimeException ex) {
                    // The caller never receives this cursor, so it is closed before the exception
                    // is rethrown.
                    cursor.close();
                    throw ex;
                }
            }
            return cursor;
        } finally {
            // Cleared under the lock so a later cancel does not touch a finished query.
            synchronized (this) {
                this.mCancellation = null;
            }
        }
    }

    @Override
    public final void cancelLoadInBackground() {
        super.cancelLoadInBackground();
        synchronized (this) {
            final QueryCancellation mCancellation = this.mCancellation;
            if (mCancellation != null) {
                mCancellation.cancel();
            }
        }
    }

    private void deliverCursor(final Cursor cursor) {
        // After reset no cursor is kept, so a late result is closed and dropped.
        if (this.isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        final Cursor mCursor = this.mCursor;
        this.mCursor = cursor;
        if (this.isStarted()) {
            super.deliverResult(cursor);
        }
        // The old cursor is closed only after the new one is delivered, and not when the same
        // cursor is redelivered, as onStartLoading does.
        if (mCursor != null && mCursor != cursor && !mCursor.isClosed()) {
            mCursor.close();
        }
    }

    public ContentQueryLoader(final Context context, final Uri uri, final String[] projection, final String selection, final String[] selectionArgs) {
        super(context);
        this.mUri = uri;
        this.mProjection = projection;
        this.mSelection = selection;
        this.mSelectionArgs = selectionArgs;
        this.mSortOrder = null;
    }

    @Override
    public final void onStartLoading() {
        final Cursor mCursor = this.mCursor;
        if (mCursor != null) {
            this.deliverCursor(mCursor);
        }
        // Reloads if content changed while stopped or nothing is cached yet; otherwise only the
        // cached cursor is redelivered.
        if (this.takeContentChanged() || this.mCursor == null) {
            this.forceLoad();
        }
    }

    @Override
    public final void onStopLoading() {
        this.cancelLoad();
    }

    @Override
    public final void onReset() {
        super.onReset();
        this.onStopLoading();
        final Cursor mCursor = this.mCursor;
        if (mCursor != null && !mCursor.isClosed()) {
            this.mCursor.close();
        }
        this.mCursor = null;
    }

    @Override
    @Deprecated
    public final void dump(final String prefix, final FileDescriptor fileDescriptor, final PrintWriter printWriter, final String[] args) {
        super.dump(prefix, fileDescriptor, printWriter, args);
        printWriter.print(prefix);
        printWriter.print("mUri=");
        printWriter.println(this.mUri);
        printWriter.print(prefix);
        printWriter.print("mProjection=");
        printWriter.println(Arrays.toString(this.mProjection));
        printWriter.print(prefix);
        printWriter.print("mSelection=");
        printWriter.println(this.mSelection);
        printWriter.print(prefix);
        printWriter.print("mSelectionArgs=");
        printWriter.println(Arrays.toString(this.mSelectionArgs));
        printWriter.print(prefix);
        printWriter.print("mSortOrder=");
        printWriter.println(this.mSortOrder);
        printWriter.print(prefix);
        printWriter.print("mCursor=");
        printWriter.println(this.mCursor);
        printWriter.print(prefix);
        printWriter.print("mContentChanged=");
        printWriter.println(mContentChanged);
    }
}
