/*
 * Mirrors the billing binding into the static PurchaseActivity2.billingService field: it is set
 * from the binder when connected and cleared on disconnect, so readers see null while unbound.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

final class BillingServiceConnection implements ServiceConnection {
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    PurchaseActivity2.billingService = null;
  }

  @Override
  public final void
      onServiceConnected(ComponentName name, IBinder service) {
    PurchaseActivity2.billingService =
        IInAppBillingService.Stub.asInterface(service);
  }
}
