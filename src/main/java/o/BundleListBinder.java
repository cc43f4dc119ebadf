/*
 * Sends a list of Bundles across a Binder in pages that stay near an IPC size cap. The serving
 * side answers transaction code 1 starting from the index it is sent, writes 1 before each bundle,
 * and ends with 2 when bundles remain or 0 when none do. fromBinder keeps transacting from the
 * next unread index until it reads 0. When the binder is this class in the same process, it
 * returns the list directly with no parceling.
 */
package o;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class BundleListBinder extends Binder {
    /**
     * Holds the suggested maximum IPC size on SDK 30 and later and 65536 bytes below that, and is
     * checked before each bundle is written.
     */
    private static final int maxReplySizeBytes;
    private final ImmutableList<Bundle> bundles;

    public BundleListBinder(List<Bundle> list) {
        // Copied into an immutable list, so later changes to the caller's list are not seen here.
        this.bundles = ImmutableList.copyOf(list);
    }

    static {
        int maxSize;
        if (MediaUtil.SDK_INT >= 30) {
            maxSize = IBinder.getSuggestedMaxIpcSizeBytes();
        } else {
            maxSize = 65536;
        }
        maxReplySizeBytes = maxSize;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        if (reply == null) {
            return false;
        }
        int size = this.bundles.size();
        int readInt = data.readInt();
        // The size check runs before each write, so a reply can pass the cap by one bundle, and
        // each call sends at least one bundle while any remain.
        while (readInt < size && reply.dataSize() < maxReplySizeBytes) {
            reply.writeInt(1);
            reply.writeBundle(this.bundles.get(readInt));
            readInt++;
        }
        // 2 tells the caller that more bundles remain, 0 that the list is complete
        reply.writeInt(readInt < size ? 2 : 0);
        return true;
    }

    public static ImmutableList<Bundle> fromBinder(IBinder binder) {
        if (binder instanceof BundleListBinder) {
            return ((BundleListBinder) binder).bundles;
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        int index = 0;
        int status = 1;
        // Each pass asks for the bundles starting at index, which counts all bundles read so far,
        // and the loop ends only when a reply ends with 0.
        while (status != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(index);
                try {
                    binder.transact(1, data, reply, 0);
                    while ((status = reply.readInt()) == 1) {
                        builder.add(reply.readBundle());
                        index++;
                    }
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            } finally {
                // Both parcels are recycled even when transact throws.
                reply.recycle();
                data.recycle();
            }
        }
        return builder.build();
    }
}
