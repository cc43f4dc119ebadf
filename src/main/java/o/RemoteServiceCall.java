/*
 * Callable that makes one call through the service's remote interface. It passes the version, the
 * service's package name, the item name and type, a null fifth argument and the extras.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class RemoteServiceCall implements Callable {
    private AbstractService service;
    private int version;
    private Bundle extras;
    private RequestParams params;
    private String itemName;
    private String itemType;

    @Override
    public final Object call() throws RemoteException {
        return this.service.remote.zzg(this.version, this.service.context.getPackageName(), this.itemName, this.itemType, null, this.extras);
    }

    public RemoteServiceCall(AbstractService service, int version, String itemName, String itemType, RequestParams params, Bundle extras) {
        this.service = service;
        this.version = version;
        this.itemName = itemName;
        this.itemType = itemType;
        this.params = params;
        this.extras = extras;
    }
}
