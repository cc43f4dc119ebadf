/*
 * Plugs into Glide's request-manager factory hook so that each RequestManager it builds is a
 * FastImage GlideRequests instance; all four arguments pass through unchanged and in the same
 * order.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.dylanvann.fastimage.GlideRequests;

public final class GlideRequestsFactory implements RequestManagerSupplier.Factory {
    @Override // o.RequestManagerSupplier.Factory
    public final RequestManager createRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
    }
}
