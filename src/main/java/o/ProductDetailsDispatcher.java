package o;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

/**
 * Logs a billing event and passes a fixed {@link BillingResult} with an empty product list
 * to a {@link ProductDetailsListener}.
 */
public final class ProductDetailsDispatcher implements Runnable {

  private AbstractService service;
  private ProductDetailsListener listener;

  /**
   * The constructor for the product details dispatcher.
   *
   * @param service an instance of {@link AbstractService}.
   * @param listener an instance of {@link ProductDetailsListener}.
   */
  public ProductDetailsDispatcher(AbstractService service, ProductDetailsListener listener) {
    this.service = service;
    this.listener = listener;
  }

  /**
   * Logs the event through the service and reports the result with no product details.
   */
  @Override
  public void run() {
    AbstractService localService = this.service;
    ProductDetailsListener localListener = this.listener;
    BillingResult result = BillingResultConstants.hasRegistrySuffix;
    // The same result object is logged and then delivered, so the listener sees exactly what was
    // logged.
    localService.isValidPerfMetric.isValidPerfMetric(
        StructuredQueryFilterBuilder.jitterDelayMs(24, 7, result));
    // Each run builds a new empty list, so changes by the listener never carry over to another
    // call.
    localListener.onProductDetailsResponse(result, new ArrayList<>());
  }

}
