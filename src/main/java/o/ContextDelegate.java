/*
 * Pairs an Android Context with a DelegateImpl, passing this holder itself into the new
 * DelegateImpl.
 */
package o;

import android.content.Context;

final class ContextDelegate {
    final Context context;
    final DelegateImpl delegate;

    ContextDelegate(Context context, DatastoreTestTraceStatusProto datastoreTestTraceStatusProto) {
        this.context = context;
        this.delegate = new DelegateImpl(this, datastoreTestTraceStatusProto);
    }

    /**
     * This form also forwards the options and pause handler to DelegateImpl.
     */
    ContextDelegate(Context context, DelegateOptions options, PauseHandler pauseHandler, DatastoreTestTraceStatusProto datastoreTestTraceStatusProto) {
        this.context = context;
        this.delegate = new DelegateImpl(this, options, pauseHandler, datastoreTestTraceStatusProto);
    }
}
