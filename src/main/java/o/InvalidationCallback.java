/*
 * Defines a Binder IPC callback that delivers an array of table names through onInvalidated, under
 * the Room multi-instance invalidation descriptor. Stub.asInterface returns the local
 * implementation when the binder belongs to this process and otherwise wraps the binder in a
 * Proxy. Proxy.onInvalidated writes the token and the string array into a Parcel and sends
 * transaction 1. On the receiving side, Stub.onTransact checks the token, reads the array back and
 * calls the subclass's onInvalidated.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface
{
    public static abstract class Stub extends Binder implements InvalidationCallback
    {

        public static InvalidationCallback asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            IInterface iinterface = ibinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if(iinterface != null && (iinterface instanceof InvalidationCallback))
                return (InvalidationCallback)iinterface;
            else
                return new Proxy(ibinder);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            // Only codes in the user transaction range carry the interface token, so system codes
            // such as the descriptor query skip the check, and a mismatched token makes
            // enforceInterface throw.
            if(code > 0 && code <= 0xffffff)
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            // interface descriptor query
            if(code == 0x5f4e5446)
            {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            }
            if(code == 1)
            {
                onInvalidated(data.createStringArray());
                return true;
            } else
            {
                return super.onTransact(code, data, reply, flags);
            }
        }

        public Stub()
        {
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        static final class Proxy
            implements InvalidationCallback
        {

            private IBinder remote;

            public final IBinder asBinder()
            {
                return remote;
            }

            public final void onInvalidated(String tables[])
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    parcel.writeStringArray(tables);
                    // Flag 1 is FLAG_ONEWAY, so no reply Parcel is passed and the call returns
                    // without waiting for the remote side.
                    remote.transact(1, parcel, null, 1);
                    return;
                }
                finally
                {
                    parcel.recycle();
                }
            }

            Proxy(IBinder ibinder)
            {
                remote = ibinder;
            }
        }

    }


    public abstract void onInvalidated(String tables[])
        throws RemoteException;
}
