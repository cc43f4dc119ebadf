/*
 * Bridges Google Play Billing to React Native. Each @ReactMethod first goes through
 * checkConnection, which reuses the stored billingClient or builds and starts a new one, and then
 * runs its query, consume or purchase inside the onReady callback. Product details fetched by
 * getPurchaseItems or getPurchaseItemsFull are cached in skus, and buyItemByType needs that cache
 * filled before it can launch a purchase. A launched purchase does not settle its promise
 * directly: buyItemByType parks it in IAPPromiseInstance, and onPurchasesUpdated later resolves or
 * rejects it, acknowledging unacknowledged purchases on the way. Billing response codes become
 * JavaScript rejections through returnException.
 */
package com.zenrenor.singsharp.module;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ObjectAlreadyConsumedException;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.play_billing.zzaf;
import com.google.android.gms.internal.play_billing.zzx;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import o.AcknowledgePurchaseParams;
import o.AcknowledgePurchaseResponseListener;
import o.AccountIdentifiers;
import o.BillingConnection;
import o.BillingFlowParams;
import o.BillingSetupListener;
import o.ConnectionConfig;
import o.ConsumeParams;
import o.ConsumeResponseListener;
import o.ProductDetails;
import o.ProductDetailsParamsList;
import o.ProductDetailsResponseListener;
import o.PendingPurchasesParams;
import o.PendingPurchasesSupport;
import o.PurchaseHistoryResponseListener;
import o.PurchasesResponseListener;
import o.PurchasesUpdatedListener;
import o.QueryProductDetailsParams;
import o.QueryPurchaseHistoryParams;
import o.QueryPurchasesParams;
import o.ReflectionCache;
import o.ServiceHandler;

import org.json.JSONObject;

/**
 * Also acts as the PurchasesUpdatedListener handed to every client that checkConnection builds, so
 * purchase outcomes from the Play sheet arrive in onPurchasesUpdated on this same instance.
 */
public class IAPHelperModule extends ReactContextBaseJavaModule implements PurchasesUpdatedListener {
    private final ReactApplicationContext reactContext;
    /**
     * Null until the first checkConnection, and null again after endConnection or host destroy.
     * The billing methods use it only from inside a checkConnection onReady callback, which is the
     * point where it has been assigned.
     */
    BillingClient billingClient;


    /**
     * Fixed product ids that both product queries request, all as subscriptions. An id missing
     * from this array never reaches skus, so buyItemByType cannot buy it.
     */
    private String[] skuAllList = {"com.singsharp.testing.threemonth", "com.singsharp.premium.onemonth",
            "com.singsharp.premium.threemonth", "com.singsharp.premium.sixmonth", "com.singsharp.premium.oneyear"};

    /**
     * Product details keyed by product id. Both product queries write it and buyItemByType reads
     * it. onHostDestroy clears it, so after that a purchase rejects with ITEM_UNAVAILABLE until
     * the products are fetched again.
     */
    private Map<String, ProductDetails> skus = new HashMap<>();


    /**
     * Code strings that returnException passes as the first argument to promise.reject; they are
     * what the JavaScript side receives as the rejection code.
     */
    private String E_UNKNOWN = "E_UNKNOWN";
    private String E_NOT_PREPARED = "E_NOT_PREPARED";
    private String E_ALREADY_PREPARED = "E_ALREADY_PREPARED";
    private String E_NOT_ENDED = "E_NOT_ENDED";
    private String E_USER_CANCELLED = "E_USER_CANCELLED";
    private String E_ITEM_UNAVAILABLE = "E_ITEM_UNAVAILABLE";
    private String E_NETWORK_ERROR = "E_NETWORK_ERROR";
    private String E_SERVICE_ERROR = "E_SERVICE_ERROR";
    private String E_ALREADY_OWNED = "E_ALREADY_OWNED";
    private String E_REMOTE_ERROR = "E_REMOTE_ERROR";
    private String E_USER_ERROR = "E_USER_ERROR";
    private String E_DEVELOPER_ERROR = "E_DEVELOPER_ERROR";
    private String E_BILLING_RESPONSE_JSON_PARSE_ERROR = "E_BILLING_RESPONSE_JSON_PARSE_ERROR";
    private String E_CONNECTION_CLOSED = "E_CONNECTION_CLOSED";
    /**
     * Tag passed with every message to the reflective log helper.
     */
    private final String TAG = "IAPHelperModule";
    /**
     * Keeps the context for the Play services check and for building clients. It registers a
     * lifecycle listener whose only work beyond logging is teardown when the host is destroyed.
     */
    public IAPHelperModule(ReactApplicationContext context) {
        super(context);
        this.reactContext = context;


        context.addLifecycleEventListener(new LifecycleEventListener() {
            @Override
            public void onHostResume(){
                log(TAG, "onHostResume called");
            }
            @Override
            public void onHostPause(){
                log(TAG, "onHostPause called");
            }
            @Override
            public void onHostDestroy()    {
                log(TAG, "onHostDestroy called");
                // Same teardown as endConnection, and the product cache is emptied as well.
                // Exceptions raised inside this try are swallowed, so a teardown error does not
                // escape onHostDestroy.
                try {
                    if (billingClient != null) {
                        log(TAG, "onHostDestroy endConnection called");
                        billingClient.jitterDelayMs();
                        billingClient = null;
                    }
                    skus.clear();
                } catch(Exception e) {
                    // Errors while closing the connection are ignored.
                }
            }

        });
    }

    /**
     * Calls the client's no-argument jitterDelayMs() and drops the reference, so the next
     * checkConnection builds a fresh client. It resolves true even when no client existed. A
     * failure rejects with code endConnection and the exception message, and returns before any
     * resolve.
     */
    @ReactMethod
    public void endConnection (final Promise promise) {
        if (billingClient != null) {
            try {
                billingClient.jitterDelayMs();
                billingClient = null;
                log(TAG, "endConnection called");
            } catch (Exception e) {
                promise.reject("endConnection", e.getMessage());
                return;
            }
        }
        // An ObjectAlreadyConsumedException raised by resolve is caught and discarded here rather
        // than propagated.
        try {
            promise.resolve(true);
        } catch (ObjectAlreadyConsumedException e) {
            e.getMessage();
        }
    }

    /**
     * Reports through callback. onReady runs at once when a usable client exists; otherwise it
     * runs after the new client's asynchronous setup reports success. onError runs on a setup
     * failure and also on a later service disconnect, so one caller may see onReady and then
     * onError.
     */
    private void checkConnection(final ConnectionListener callback) {
        // A client is reused only when it exists and its isValidPerfMetric() check passes; in
        // every other case a new client replaces it.
        if (billingClient == null || !billingClient.isValidPerfMetric()) {

            // Verify the necessary Google API
            int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(reactContext);
            // GoogleApiAvailability returns 0 (ConnectionResult.SUCCESS) when Play services are
            // usable. Any other code fails fast through onError without building a client, and
            // most callers turn that into a -1 rejection, which maps to E_NETWORK_ERROR.
            if (result != 0) {
                // At this point Google API is not available
                callback.onError();
            } else {
                // Going by how the checks below use them, the builder's setIconSize field holds
                // the context, jitterDelayMs holds the pending-purchases params and
                // isValidPerfMetric holds the purchases-updated listener. A builder missing any of
                // them throws IllegalArgumentException.
                BillingClient.setIconSize builder = BillingClient.setIconSize(reactContext);
                // Pending purchases for one-time products are switched on before the params are
                // attached. The check right after repeats the rule that a client cannot be built
                // without this support.
                PendingPurchasesSupport pendingPurchasesSupport = new PendingPurchasesSupport((byte) 0);
                pendingPurchasesSupport.oneTimeProductsEnabled = true;
                if (!pendingPurchasesSupport.oneTimeProductsEnabled) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                builder.jitterDelayMs = new PendingPurchasesParams();
                // Registering this module as the listener routes purchase results to
                // onPurchasesUpdated. Because this field is set here, the branch further down that
                // uses the four-argument BillingConnection constructor is the one taken.
                builder.isValidPerfMetric = this;

                // Build the client with the same checks the builder applies
                if (builder.setIconSize == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                ConnectionConfig connectionConfig = builder.performOnCurrentTab;
                if (builder.isValidPerfMetric == null) {
                    ConnectionConfig listenerConfig = builder.performOnCurrentTab;
                    ServiceHandler serviceHandler = builder.createTranslationAppearAnimator;
                    boolean builderFlag = builder.OverwritingInputMerger;
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                if (builder.jitterDelayMs == null) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                }
                BillingConnection connection;
                if (builder.isValidPerfMetric != null) {
                    ServiceHandler serviceHandler = builder.createTranslationAppearAnimator;
                    PendingPurchasesParams pendingPurchasesParams = builder.jitterDelayMs;
                    Context builderContext = builder.setIconSize;
                    PurchasesUpdatedListener purchasesUpdatedListener = builder.isValidPerfMetric;
                    ConnectionConfig listenerConfig = builder.performOnCurrentTab;
                    connection = new BillingConnection(pendingPurchasesParams, builderContext,
                            purchasesUpdatedListener, null);
                } else {
                    PendingPurchasesParams pendingPurchasesParams = builder.jitterDelayMs;
                    Context builderContext = builder.setIconSize;
                    connection = new BillingConnection(pendingPurchasesParams, builderContext);
                }
                // The client is stored before setup finishes. A call arriving in the meantime
                // finds it non-null and relies on isValidPerfMetric() to decide whether to reuse
                // it.
                this.billingClient = connection;
                log(TAG, "checkConnection start new Conenction");
                this.billingClient.jitterDelayMs(new BillingSetupListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult result) {
                        try {
                            // Result code 0 (BillingResponseCode.OK) means setup succeeded. Any
                            // other code sends the caller to onError, where most callers reject
                            // their promise.
                            if (result.createTranslationAppearAnimator == 0) {
                                callback.onReady();
                            } else {
                                    callback.onError();
                            }
                        } catch (ObjectAlreadyConsumedException e) {
                            e.getMessage();
                    }

                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        // A disconnect can come after onReady already settled the caller's
                        // promise. The onError path may then act on a settled promise, and any
                        // ObjectAlreadyConsumedException thrown from it is discarded here.
                        try {
                            callback.onError();
                        } catch (ObjectAlreadyConsumedException e) {
                            e.getMessage();
                        }
                    }
                });
            }
        } else {
            log(TAG, "checkConnection is Ready");
            callback.onReady();
        }
    }

    /**
     * Issues one consume request per purchase and reports each outcome separately. onSuccess runs
     * when the consume result code equals resultCode; onFailed runs otherwise, or when the
     * connection fails. For example, flushFailedPurchasesCachedAsPending passes 0, so a consume
     * answering 0 counts as success. An empty list issues no request and calls neither method.
     */
    final void consumeItems(final List<Purchase> purchases, final int resultCode, final CallbackListener callbackListener) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                for(Purchase purchase : purchases) {
                    ConsumeParams.Builder builder = new ConsumeParams.Builder((byte) 0);
                    JSONObject jsonObject = purchase.isValidPerfMetric;
                    // The token is read from the purchase JSON under token, falling back to
                    // purchaseToken when that key is absent. optString yields an empty string when
                    // neither key is present.
                    builder.setIconSize = jsonObject.optString("token",jsonObject.optString("purchaseToken"));
                    ConsumeParams consumeParams = builder.isValidPerfMetric();

                    // If onSuccess throws ObjectAlreadyConsumedException, the same purchase is
                    // reported again, this time through onFailed.
                    ConsumeResponseListener listener = (it, str) -> {
                        if (it.createTranslationAppearAnimator != resultCode) {
                            callbackListener.onFailed();
                        } else {
                            try {
                                callbackListener.onSuccess();
                            } catch (ObjectAlreadyConsumedException e) {
                                callbackListener.onFailed();
                            }
                        }
                    };
                    // The consume calls are started back to back without waiting, so their
                    // listeners can fire in any order.
                    billingClient.setIconSize(consumeParams, listener);
                }

            }

            @Override
            public void onError() {
                callbackListener.onFailed();
            }
        });
    }


    /**
     * Queries the subscriptions the user currently owns and consumes all of them. It resolves with
     * the text consumed in flush when a consume succeeds. A non-zero query code rejects with that
     * code, and a setup failure rejects with -1.
     */
    @ReactMethod
    public void flushFailedPurchasesCachedAsPending (final Promise promise) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {

                QueryPurchasesParams.Builder queryPurchaseParamBuiler = new QueryPurchasesParams.Builder((byte) 0);
                // Only SUBS purchases are fetched, so in-app purchases are left untouched by the
                // flush.
                queryPurchaseParamBuiler.setIconSize = BillingClient.ProductType.SUBS;
                if (queryPurchaseParamBuiler.setIconSize == null) {
                    throw new IllegalArgumentException("Product type must be set");
                }
                QueryPurchasesParams queryPurchaseParam = new QueryPurchasesParams(queryPurchaseParamBuiler);
                billingClient.isValidPerfMetric(queryPurchaseParam, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingResult.createTranslationAppearAnimator!=0) {
                            returnException(billingResult.createTranslationAppearAnimator, promise);
                        } else {
                            // The query's code is 0 on this path. A failed consume therefore
                            // rejects through returnException(0), which yields the reject code OK
                            // with an empty message.
                            consumeItems(purchases, billingResult.createTranslationAppearAnimator, new CallbackListener() {
                                @Override
                                public void  onSuccess() {

                                    try {
                                        promise.resolve("consumed in flush");
                                    } catch (ObjectAlreadyConsumedException e) {
                                        e.getMessage();
                                    }
                                }

                                @Override
                                public void onFailed() {
                                    returnException(billingResult.createTranslationAppearAnimator, promise);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });

    }


    @ReactMethod
    public void buyItemByType(final String type, final String sku, final String offerToken,
            final String purchaseToken, final int prorationModeAndroid, final String obfuscatedAccountIdAndroid,
            final String obfuscatedProfileIdAndroid,
            final Promise promise) {

        Activity activity = getCurrentActivity();

        // The purchase sheet needs a foreground Activity. Without one the call rejects with 6,
        // which returnException reports as E_UNKNOWN.
        if (activity == null) {
            log(TAG, "buyItemByType activity == null");
            returnException(6, promise);
            return;
        }

        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {


                // A null or empty sku, and a subscription with no offer token, both reject with
                // ITEM_UNAVAILABLE (4) before the cache is consulted.
                if (sku == null || sku.equals("")) {
                    returnException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, promise);
                    return;
                }
                if (type.equals(BillingClient.ProductType.SUBS) && (offerToken == null || offerToken.equals("")) ) {
                    returnException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, promise);
                    return;
                }
                // Set purchase params
                BillingFlowParams flowParams;
                String obfuscatedAccountId = obfuscatedAccountIdAndroid;
                String obfuscatedProfileId = obfuscatedProfileIdAndroid;
                int prorationMode = prorationModeAndroid;

                ProductDetailsParamsList productDetailsParamsList;
                // Only products already loaded by getPurchaseItems or getPurchaseItemsFull are in
                // skus; any other id rejects with ITEM_UNAVAILABLE.
                ProductDetails mProductDetails = skus.get(sku);
                if (mProductDetails == null) {
                    log(TAG, "buyItemByType productDetails == null");
                    returnException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, promise);
                    return;
                }
                BillingFlowParams.ProductDetailsParams[] productDetailsParamsArray =
                        new BillingFlowParams.ProductDetailsParams[1];
                BillingFlowParams.ProductDetailsParams productDetailsParams;
                // Both branches first fill the params builder from the product and its
                // performOnCurrentTab() result. The subscription branch then overwrites
                // setIconSize with the caller's offerToken; the other branch keeps whatever the
                // product supplied.
                if (type.equals(BillingClient.ProductType.SUBS)) {
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                            new BillingFlowParams.ProductDetailsParams.Builder((byte) 0);
                    paramsBuilder.performOnCurrentTab = mProductDetails;
                    if (mProductDetails.performOnCurrentTab() != null) {
                        mProductDetails.performOnCurrentTab();
                        paramsBuilder.setIconSize = mProductDetails.performOnCurrentTab().performOnCurrentTab;
                    }
                    paramsBuilder.setIconSize = offerToken;
                    // Each zzx.zzc call pairs one builder value with a message naming it as
                    // required for constructing ProductDetailsParams.
                    zzx.zzc(paramsBuilder.performOnCurrentTab,
                            "ProductDetails is required for constructing ProductDetailsParams.");
                    zzx.zzc(paramsBuilder.setIconSize,
                            "offerToken is required for constructing ProductDetailsParams.");
                    productDetailsParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);
                } else {
                    BillingFlowParams.ProductDetailsParams.Builder paramsBuilder =
                            new BillingFlowParams.ProductDetailsParams.Builder((byte) 0);
                    paramsBuilder.performOnCurrentTab = mProductDetails;
                    if (mProductDetails.performOnCurrentTab() != null) {
                        mProductDetails.performOnCurrentTab();
                        paramsBuilder.setIconSize = mProductDetails.performOnCurrentTab().performOnCurrentTab;
                    }
                    zzx.zzc(paramsBuilder.performOnCurrentTab,
                            "ProductDetails is required for constructing ProductDetailsParams.");
                    zzx.zzc(paramsBuilder.setIconSize,
                            "offerToken is required for constructing ProductDetailsParams.");
                    productDetailsParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);
                }
                productDetailsParamsArray[0] = productDetailsParams;
                // A one-element list is built and copied into the flow builder, so the type and
                // package checks below run over that single entry.
                productDetailsParamsList = new ProductDetailsParamsList<>(1);
                Collections.addAll(productDetailsParamsList, productDetailsParamsArray);
                BillingFlowParams.Builder billingFlowParams = new BillingFlowParams.Builder((byte) 0);
                billingFlowParams.createTranslationAppearAnimator = new ArrayList<>(productDetailsParamsList);
                // An offer counts as personalized when it matches offerToken, has at least one
                // tag, and none of its tags is basic. Example: tags [intro] give true, tags
                // [basic, intro] give false, and an offer with no tags gives false. When no offer
                // matches, the flag stays false. It is later copied into flowParams.setMaxEms.
                if (type.equals(BillingClient.ProductType.SUBS)) {
                    // The offer is personalized when it carries tags other than the basic plan
                    boolean offerPersonalized = false;
                    for (ProductDetails.SubscriptionOfferDetails offerDetails :
                            (List<ProductDetails.SubscriptionOfferDetails>) mProductDetails.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4) {
                        if (offerDetails.isValidPerfMetric.equals(offerToken)
                                && offerDetails.createTranslationAppearAnimator.size() > 0
                                && !offerDetails.createTranslationAppearAnimator.contains("basic")) {
                            offerPersonalized = true;
                        }
                    }
                    billingFlowParams.jitterDelayMs = offerPersonalized;
                }
                // Logs the chosen product id and offer token before the update and account fields
                // are filled in.
                log(TAG, sku + " " + offerToken);
                BillingFlowParams.SubscriptionUpdateParams.Builder subscriptionUpdateParams =
                        new BillingFlowParams.SubscriptionUpdateParams.Builder((byte) 0);

                // A non-null purchaseToken marks this as a replacement of an existing purchase.
                // The update builder is attached to the flow further down only under this same
                // condition.
                if (purchaseToken!= null) {
                    //old sku
                    subscriptionUpdateParams.isValidPerfMetric = purchaseToken;
                }

                // Null ids are skipped and leave the builder fields as they were; an empty string
                // is still set.
                if (obfuscatedAccountId != null) {
                    billingFlowParams.isValidPerfMetric = obfuscatedAccountId;
                }
                if (obfuscatedProfileId != null) {
                    billingFlowParams.setIconSize = obfuscatedProfileId;
                }

                // Maps the JavaScript proration value onto the update builder's setIconSize. Both
                // 1 and 3 give 3, 2 gives 2, 4 gives 4, 5 gives 5, and any other value except -1
                // gives 0. Value 2 is accepted only for subscriptions and rejects with
                // ITEM_UNAVAILABLE for any other type, even when no purchaseToken was passed. -1
                // leaves the field untouched.
                if (prorationMode != -1) {
                    if (prorationMode == 2) {
                        subscriptionUpdateParams.setIconSize = 2;
                        if (!type.equals(BillingClient.ProductType.SUBS)) {
                            returnException(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, promise);
                            return;
                        }
                    } else if (prorationMode == 3) {
                        subscriptionUpdateParams.setIconSize = 3;
                    } else if (prorationMode == 4) {
                        subscriptionUpdateParams.setIconSize = 4;
                    } else if (prorationMode == 1) {
                        subscriptionUpdateParams.setIconSize = 3;
                    } else if (prorationMode == 5) {
                        subscriptionUpdateParams.setIconSize = 5;
                    } else {
                        subscriptionUpdateParams.setIconSize = 0;
                    }

                }
                // The built update params are unpacked into a fresh builder. The flow builder
                // stores that builder in OverwritingInputMerger, and the final flowParams assembly
                // calls isValidPerfMetric() on it.
                if (purchaseToken != null) {
                    BillingFlowParams.SubscriptionUpdateParams updateParams = subscriptionUpdateParams.isValidPerfMetric();
                    BillingFlowParams.SubscriptionUpdateParams.Builder updateParamsCopy =
                            new BillingFlowParams.SubscriptionUpdateParams.Builder((byte) 0);
                    updateParamsCopy.isValidPerfMetric = updateParams.jitterDelayMs;
                    updateParamsCopy.setIconSize = updateParams.isValidPerfMetric;
                    updateParamsCopy.performOnCurrentTab = updateParams.setIconSize;
                    updateParamsCopy.jitterDelayMs = updateParams.createTranslationAppearAnimator;
                    billingFlowParams.OverwritingInputMerger = updateParamsCopy;
                }

                // Validate the products and assemble the flow params
                ArrayList builderExtras = billingFlowParams.performOnCurrentTab;
                List detailsParamsList = billingFlowParams.createTranslationAppearAnimator;
                // Problems with the product list surface as IllegalArgumentException thrown out of
                // onReady, not as promise rejections. That includes an empty list, a null entry,
                // mixed product types or differing package names.
                if (detailsParamsList == null || detailsParamsList.isEmpty()) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                BillingFlowParams.ProductDetailsParams firstParams =
                        (BillingFlowParams.ProductDetailsParams) billingFlowParams.createTranslationAppearAnimator.get(0);
                for (int i = 0; i < billingFlowParams.createTranslationAppearAnimator.size(); i++) {
                    BillingFlowParams.ProductDetailsParams params =
                            (BillingFlowParams.ProductDetailsParams) billingFlowParams.createTranslationAppearAnimator.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    // Entries after the first must share its product type, but play_pass_subs
                    // entries are accepted beside any type. The next loop likewise requires one
                    // package name unless the first entry or the current entry is play_pass_subs.
                    if (i != 0
                            && !params.isValidPerfMetric.jitterDelayMs.equals(firstParams.isValidPerfMetric.jitterDelayMs)
                            && !params.isValidPerfMetric.jitterDelayMs.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
                // The package name comes from the first product's JSON. optString gives an empty
                // string when the key is missing, and the comparison then uses that empty string.
                String packageName = firstParams.isValidPerfMetric.createTranslationAppearAnimator.optString("packageName");
                for (BillingFlowParams.ProductDetailsParams params :
                        (List<BillingFlowParams.ProductDetailsParams>) billingFlowParams.createTranslationAppearAnimator) {
                    if (!firstParams.isValidPerfMetric.jitterDelayMs.equals("play_pass_subs")
                            && !params.isValidPerfMetric.jitterDelayMs.equals("play_pass_subs")
                            && !packageName.equals(params.isValidPerfMetric.createTranslationAppearAnimator.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                flowParams = new BillingFlowParams((byte) 0);
                // Records whether the first product's JSON carries a non-empty packageName.
                flowParams.performOnCurrentTab = !((BillingFlowParams.ProductDetailsParams) billingFlowParams.createTranslationAppearAnimator
                        .get(0)).isValidPerfMetric.createTranslationAppearAnimator.optString("packageName").isEmpty();
                flowParams.jitterDelayMs = billingFlowParams.isValidPerfMetric;
                flowParams.setIconSize = billingFlowParams.setIconSize;
                flowParams.isValidPerfMetric = billingFlowParams.OverwritingInputMerger.isValidPerfMetric();
                ArrayList remainingExtras = billingFlowParams.performOnCurrentTab;
                flowParams.OverwritingInputMerger = new ArrayList<>();
                // The personalized flag computed above for subscriptions ends up here. For other
                // types it keeps the builder's existing value.
                flowParams.setMaxEms = billingFlowParams.jitterDelayMs;
                List productParamsList = billingFlowParams.createTranslationAppearAnimator;
                flowParams.createTranslationAppearAnimator = productParamsList != null
                        ? zzaf.zzj(productParamsList) : zzaf.zzk();

                // Launch the billing flow

                int responseCode = billingClient.adw_(activity, flowParams).createTranslationAppearAnimator;
                // OK means only that the purchase sheet opened. The promise is then stored in
                // IAPPromiseInstance and settled by onPurchasesUpdated when the user finishes. Any
                // other launch code rejects right away through returnException.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    log(TAG, "buyItemByType ok");
                    IAPPromiseInstance.getInstance().setPromise(promise);
                } else {
                    log(TAG, "buyItemByType not ok");
                    returnException(responseCode, promise);
                }
            }

            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }

    /**
     * Consumes one purchase by its token. It resolves with a map holding the response code, the
     * debug message and the caller's token, not the listener's purchaseToken argument. A non-OK
     * code is passed to returnException before the map is built. A setup failure rejects with -1.
     */
    @ReactMethod
    public void consumeProduct(final String token, final Promise promise) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                ConsumeParams.Builder builder = new ConsumeParams.Builder((byte) 0);
                builder.setIconSize = token;
                final ConsumeParams consumeParams = builder.isValidPerfMetric();
                ConsumeResponseListener listener = new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.createTranslationAppearAnimator != BillingClient.BillingResponseCode.OK) {
                            returnException(billingResult.createTranslationAppearAnimator, promise);
                        }
                        WritableMap map = Arguments.createMap();
                        map.putInt("responseCode", billingResult.createTranslationAppearAnimator);
                        map.putString("debugMessage", billingResult.jitterDelayMs);
                        map.putString("purchaseToken", token);
                        promise.resolve(map);
                    }
                };

                billingClient.setIconSize(consumeParams, listener);
            }

            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }

    /**
     * Acknowledges one purchase token without reporting back. Both the response listener and
     * onError are empty, so neither success nor failure reaches any caller. A null token throws
     * IllegalArgumentException inside onReady.
     */
    private void acknowledgePurchase(final String token) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                AcknowledgePurchaseParams.Builder builder = new AcknowledgePurchaseParams.Builder((byte) 0);
                builder.isValidPerfMetric = token;
                String purchaseToken = builder.isValidPerfMetric;
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                final AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams((byte) 0);
                acknowledgePurchaseParams.setIconSize = purchaseToken;


                billingClient.performOnCurrentTab(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Fetches details for every id in skuAllList as subscriptions and caches each returned product
     * in skus. It resolves with one map per product carrying its id, texts and type, plus every
     * subscription offer with its token, tags and pricing phases nested under
     * pricingPhases.pricingPhaseList. Without a current Activity it rejects with 6 (E_UNKNOWN).
     */
    @ReactMethod
    public void getPurchaseItemsFull(final Promise promise) {
        if (getCurrentActivity() == null) {
            returnException(6, promise);
            return;
        }
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                ArrayList<QueryProductDetailsParams.Product> productList= new ArrayList<>();
                for (int i = 0; i <  skuAllList.length; i++) {
                    QueryProductDetailsParams.Product.Builder productBuilder =
                            new QueryProductDetailsParams.Product.Builder((byte) 0);
                    productBuilder.jitterDelayMs = skuAllList[i];
                    productBuilder.setIconSize = BillingClient.ProductType.SUBS;
                    productList.add(productBuilder.jitterDelayMs());
                }
                QueryProductDetailsParams.Builder paramsBuilder =
                        new QueryProductDetailsParams.Builder((byte) 0).performOnCurrentTab(productList);
                QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);

                billingClient.performOnCurrentTab(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult,
                                    List<ProductDetails> productDetailsList) {

                                if (billingResult.createTranslationAppearAnimator!=0) {
                                    returnException(billingResult.createTranslationAppearAnimator, promise);
                                }
                                WritableArray items = Arguments.createArray();
                                for (ProductDetails productDetail : productDetailsList) {
                                    log(TAG, "================");
                                    log(TAG, "starting pro:" + productDetail.isValidPerfMetric);
                                    // Caching happens while the response is converted, so a later
                                    // buyItemByType can find any product returned here by its id.
                                    skus.put(productDetail.isValidPerfMetric, productDetail);
                                    WritableMap item = Arguments.createMap();
                                    item.putString("productId", productDetail.isValidPerfMetric);
                                    item.putString("title", productDetail.setIconSize);
                                    item.putString("description", productDetail.setMaxEms);

                                    item.putString("productType", productDetail.jitterDelayMs);
                                    item.putString("name", productDetail.performOnCurrentTab);

                                    if (productDetail.performOnCurrentTab() != null) {
                                        WritableMap offerDetail = Arguments.createMap();
                                        offerDetail.putString("priceCurrencyCode",
                                                productDetail.performOnCurrentTab().createTranslationAppearAnimator);
                                        offerDetail.putString("formattedPrice",
                                                productDetail.performOnCurrentTab().setIconSize);
                                        offerDetail.putString("priceAmountMicros",
                                                productDetail.performOnCurrentTab().jitterDelayMs + "");
                                    }

                                    // Only products that carry subscription offers get a
                                    // subscriptionOfferDetails array; for the rest the key is
                                    // absent.
                                    if (productDetail.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 != null) {
                                        WritableArray offerDetails = Arguments.createArray();
                                        for (ProductDetails.SubscriptionOfferDetails offerItem :
                                                (List<ProductDetails.SubscriptionOfferDetails>) productDetail.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4) {
                                            WritableMap offerDetail = Arguments.createMap();
                                            offerDetail.putString("offerToken", offerItem.isValidPerfMetric);
                                            WritableArray offerTags = Arguments.createArray();
                                            for (String tag : (List<String>) offerItem.createTranslationAppearAnimator) {
                                                offerTags.pushString(tag);
                                            }
                                            offerDetail.putArray("offerTags",  offerTags);

                                            WritableArray pricingPhaseList = Arguments.createArray();
                                            for (ProductDetails.PricingPhase pricingPhase :
                                                    (List<ProductDetails.PricingPhase>) offerItem.performOnCurrentTab.jitterDelayMs) {
                                                WritableMap pricePhase = Arguments.createMap();
                                                pricePhase.putString("formattedPrice", pricingPhase.jitterDelayMs);
                                                pricePhase.putString("priceCurrencyCode", pricingPhase.setIconSize);
                                                pricePhase.putString("billingPeriod", pricingPhase.isValidPerfMetric);
                                                pricePhase.putInt("billingCycleCount",pricingPhase.createTranslationAppearAnimator);
                                                // The long micro amount is sent as its decimal
                                                // string, for example 4990000 for a price of 4.99.
                                                pricePhase.putString("priceAmountMicros", pricingPhase.performOnCurrentTab+ "");
                                                pricePhase.putInt("recurrenceMode", pricingPhase.OverwritingInputMerger);

                                                pricingPhaseList.pushMap(pricePhase);
                                            }
                                            WritableMap pricingPhases = Arguments.createMap();
                                            pricingPhases.putArray("pricingPhaseList", pricingPhaseList);
                                            offerDetail.putMap("pricingPhases", pricingPhases);

                                            offerDetails.pushMap(offerDetail);
                                        }
                                        item.putArray("subscriptionOfferDetails",  offerDetails);
                                    }
                                    items.pushMap(item);
                                }
                                promise.resolve(items);
                            }
                        }
                );

            }


            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }

    /**
     * Runs the same query and caching as getPurchaseItemsFull, but resolves a flat map per product
     * with one chosen offer. The chosen offer is one tagged basic when there is one, and otherwise
     * the offer with the fewest pricing phases. Its last pricing phase fills currency,
     * localizedPrice, period, price, offerToken and tags; earlier phases fill offerPeriod,
     * offerLocalizedPrice, offerPrice and offerCycle.
     */
    @ReactMethod
    public void getPurchaseItems(final Promise promise) {
        if (getCurrentActivity() == null) {
            returnException(6, promise);
            return;
        }
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                ArrayList<QueryProductDetailsParams.Product> productList= new ArrayList<>();
                productList.clear();
                for (int i = 0; i <  skuAllList.length; i++) {
                    QueryProductDetailsParams.Product.Builder productBuilder =
                            new QueryProductDetailsParams.Product.Builder((byte) 0);
                    productBuilder.jitterDelayMs = skuAllList[i];
                    productBuilder.setIconSize = BillingClient.ProductType.SUBS;
                    productList.add(productBuilder.jitterDelayMs());
                }
                QueryProductDetailsParams.Builder paramsBuilder =
                        new QueryProductDetailsParams.Builder((byte) 0).performOnCurrentTab(productList);
                QueryProductDetailsParams queryProductDetailsParams = new QueryProductDetailsParams(paramsBuilder);

                billingClient.performOnCurrentTab(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult,
                                    List<ProductDetails> productDetailsList) {

                                if (billingResult.createTranslationAppearAnimator!=0) {
                                    returnException(billingResult.createTranslationAppearAnimator, promise);
                                }
                                WritableArray items = Arguments.createArray();
                                for (ProductDetails productDetail : productDetailsList) {
                                    log(TAG, "================");
                                    log(TAG, "starting pro:" + productDetail.isValidPerfMetric);
                                    WritableMap item = Arguments.createMap();
                                    skus.put(productDetail.isValidPerfMetric, productDetail);
                                    item.putString("productId", productDetail.isValidPerfMetric);
                                    item.putString("type", productDetail.jitterDelayMs);
                                    item.putString("description", productDetail.setMaxEms);
                                    item.putString("title", productDetail.setIconSize);
                                    if (productDetail.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4 != null) {
                                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList =
                                                productDetail.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4;
                                        // Fallback: the offer with the fewest pricing phases
                                        int backupPlan = -1;
                                        // backupPlan holds the index with the fewest pricing
                                        // phases. The scan runs from the last offer down to index
                                        // 0, and the strict comparison keeps the higher index on
                                        // ties. Example: phase counts [2, 1, 1] end with
                                        // backupPlan at 2.
                                        boolean isBreak = false;
                                        for (int i = offerDetailsList.size()-1; i >= 0 ; i--) {
                                            if (backupPlan== -1 || offerDetailsList.get(backupPlan).performOnCurrentTab
                                                    .jitterDelayMs.size() >
                                                    offerDetailsList.get(i).performOnCurrentTab
                                                    .jitterDelayMs.size()) {
                                                backupPlan = i;
                                            }
                                            log(TAG, "offerCount size:" + offerDetailsList.size());
                                            log(TAG, "offerTags size:" + offerDetailsList.get(i).createTranslationAppearAnimator.size());
                                            // The break below leaves only this tag loop, and the
                                            // outer scan continues toward index 0. When several
                                            // offers are tagged basic, the lowest-indexed one
                                            // writes its values last and its values stay in the
                                            // item.
                                            for (String tag : (List<String>) offerDetailsList.get(i).createTranslationAppearAnimator) {
                                                log(TAG, "offerTags:" + tag);
                                                if (tag.equals("basic")) {
                                                    log(TAG, "basic plan found:" + productDetail.isValidPerfMetric);
                                                    List<ProductDetails.PricingPhase> pricingPhaseList =
                                                            offerDetailsList.get(i).performOnCurrentTab.jitterDelayMs;
                                                    // Every earlier phase writes the same offer keys.
                                                    // With phases [trial, intro, regular], the offer
                                                    // keys end up describing intro and the main keys
                                                    // describe regular. With a single phase, no offer
                                                    // keys are written.
                                                    for (int j = 0; j < pricingPhaseList.size(); j++) {
                                                        if (j == pricingPhaseList.size()-1) {
                                                            item.putString("currency",
                                                                    pricingPhaseList.get(j).setIconSize);
                                                            item.putString("localizedPrice",
                                                                    pricingPhaseList.get(j).jitterDelayMs);
                                                            item.putString("period",
                                                                    pricingPhaseList.get(j).isValidPerfMetric);
                                                            // Micros are divided by one million as a float, so
                                                            // 4990000 becomes 4.99 and is sent as the string
                                                            // 4.99.
                                                            float price = (float) pricingPhaseList.get(j).performOnCurrentTab / 1000000;
                                                            item.putString("price", price+"");
                                                            item.putString("offerToken",
                                                                    offerDetailsList.get(i).isValidPerfMetric);
                                                            WritableArray array = Arguments.createArray();
                                                            for (String tag2 : (List<String>) offerDetailsList.get(i).createTranslationAppearAnimator) {
                                                                array.pushString(tag2);
                                                            }
                                                            item.putArray("tags", array);
                                                        } else {
                                                            item.putString("offerPeriod",
                                                                    pricingPhaseList.get(j).isValidPerfMetric);
                                                            item.putString("offerLocalizedPrice",
                                                                    pricingPhaseList.get(j).jitterDelayMs);
                                                            float offerPrice = (float) pricingPhaseList.get(j).performOnCurrentTab / 1000000;
                                                            item.putString("offerPrice", offerPrice +"");
                                                            item.putInt("offerCycle",
                                                                    pricingPhaseList.get(j).createTranslationAppearAnimator);
                                                        }                                                    }
                                                    isBreak = true;
                                                    break;
                                                }
                                            }
                                        }
                                        // When no basic offer exists, the backup index is used. It
                                        // stays -1 only when the product's offer list is empty,
                                        // and the item then carries no price fields.
                                        if (!isBreak) {
                                            if (backupPlan >= 0) {
                                                log(TAG, "use backup plan: " + backupPlan+ " " + productDetail.isValidPerfMetric);
                                                ProductDetails.SubscriptionOfferDetails backupOffer =
                                                        offerDetailsList.get(backupPlan);
                                                List<ProductDetails.PricingPhase> pricingPhaseList =
                                                        backupOffer.performOnCurrentTab.jitterDelayMs;
                                                for (int j = 0; j < pricingPhaseList.size(); j++) {
                                                    if (j == pricingPhaseList.size()-1) {
                                                        item.putString("currency", pricingPhaseList.get(j).setIconSize);
                                                        item.putString("localizedPrice", pricingPhaseList.get(j).jitterDelayMs);
                                                        item.putString("period", pricingPhaseList.get(j).isValidPerfMetric);

                                                        float price = (float) pricingPhaseList.get(j).performOnCurrentTab / 1000000;
                                                        item.putString("price", price + "");
                                                        item.putString("offerToken", backupOffer.isValidPerfMetric);
                                                        WritableArray array = Arguments.createArray();
                                                        for (String tag2 : (List<String>) backupOffer.createTranslationAppearAnimator) {
                                                            array.pushString(tag2);
                                                        }
                                                        item.putArray("tags", array);
                                                    } else {
                                                        item.putString("offerPeriod", pricingPhaseList.get(j).isValidPerfMetric);
                                                        item.putString("offerLocalizedPrice", pricingPhaseList.get(j).jitterDelayMs);
                                                        float offerPrice = (float) pricingPhaseList.get(j).performOnCurrentTab / 1000000;
                                                        item.putString("offerPrice", offerPrice +"");
                                                        item.putInt("offerCycle", pricingPhaseList.get(j).createTranslationAppearAnimator);
                                                    }
                                                }
                                            } else {
                                                log(TAG, "use backup plan: " + backupPlan + " but error");
                                            }
                                        } else {
                                            log(TAG, "use basic plan: " + productDetail.isValidPerfMetric);
                                        }
                                    }
                                    items.pushMap(item);
                                }
                                promise.resolve(items);
                            }
                        }
                );
            }
            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }

    /**
     * Lists the purchases the user currently owns of one type. A type of subs queries
     * subscriptions; any other string, including inapp, queries in-app products. Each purchase
     * becomes a map in nearly the shape onPurchasesUpdated produces, with autoRenewingAndroid
     * added only for subscriptions.
     */
    @ReactMethod
    public void getAvailableItemsByType(final String type, final Promise promise) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                WritableNativeArray items = new WritableNativeArray();

                QueryPurchasesParams.Builder queryPurchaseParamBuiler = new QueryPurchasesParams.Builder((byte) 0);
                queryPurchaseParamBuiler.setIconSize = type.equals(BillingClient.ProductType.SUBS)
                        ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
                if (queryPurchaseParamBuiler.setIconSize == null) {
                    throw new IllegalArgumentException("Product type must be set");
                }
                QueryPurchasesParams queryPurchaseParam = new QueryPurchasesParams(queryPurchaseParamBuiler);
                billingClient.isValidPerfMetric(queryPurchaseParam, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                        if (result.createTranslationAppearAnimator!=0) {
                            returnException(result.createTranslationAppearAnimator, promise);
                        }

                        for (Purchase purchase : purchases) {
                            WritableNativeMap item = new WritableNativeMap();

                            // productId is the first of the purchase's product ids; the full list
                            // is also sent under productIds.
                            item.putString("productId", purchase.performOnCurrentTab().get(0));
                            WritableArray array = Arguments.createArray();
                            for (String sku : purchase.performOnCurrentTab()) {
                                array.pushString(sku);
                            }
                            item.putArray("productIds",  array);
                            String orderId =  purchase.isValidPerfMetric.optString("orderId");
                            // An empty orderId is sent as null rather than as an empty string,
                            // both here and under orderId below.
                            item.putString("transactionId",  TextUtils.isEmpty(orderId) ? null : orderId);
                            item.putDouble("transactionDate", purchase.isValidPerfMetric.optLong("purchaseTime"));

                            item.putString("transactionReceipt", purchase.createTranslationAppearAnimator);
                            orderId =  purchase.isValidPerfMetric.optString("orderId");
                            item.putString("orderId",  TextUtils.isEmpty(orderId) ? null : orderId);
                            JSONObject jsonObject = purchase.isValidPerfMetric;
                            item.putString("purchaseToken", jsonObject.optString("token",jsonObject.optString("purchaseToken")));
                            item.putString("developerPayloadAndroid", purchase.isValidPerfMetric.optString("developerPayload"));
                            item.putString("signatureAndroid", purchase.jitterDelayMs);
                            // The JSON purchaseState value 4 becomes 2 and every other value
                            // becomes 1; a missing key defaults to 1.
                            int purchaseState = purchase.isValidPerfMetric.optInt("purchaseState", 1);
                            item.putInt("purchaseStateAndroid", purchaseState == 4 ?2 : 1);
                            // A missing acknowledged key counts as acknowledged.
                            item.putBoolean("isAcknowledgedAndroid", purchase.isValidPerfMetric.optBoolean("acknowledged", true));
                            item.putString("packageNameAndroid", purchase.isValidPerfMetric.optString("packageName"));
                            item.putString("obfuscatedAccountIdAndroid", purchase.isValidPerfMetric() != null ? purchase.isValidPerfMetric().setIconSize : "");
                            item.putString("obfuscatedProfileIdAndroid",  purchase.isValidPerfMetric() != null ? purchase.isValidPerfMetric().isValidPerfMetric : "");

                            if (BillingClient.ProductType.SUBS.equals(type)) {
                                item.putBoolean("autoRenewingAndroid", purchase.isValidPerfMetric.optBoolean("autoRenewing"));
                            }

                            items.pushMap(item);
                        }

                        promise.resolve(items);
                    }
                });
            }

            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }

    /**
     * Returns purchase history records for subscriptions when type is subs, and for in-app
     * products for any other type. Each record becomes a map with its product ids, purchase time,
     * token, developer payload and signature. The record's createTranslationAppearAnimator value
     * is sent under both transactionReceipt and dataAndroid.
     */
    @ReactMethod
    public void getPurchaseHistoryByType(final String type, final Promise promise) {
        checkConnection(new ConnectionListener() {
            @Override
            public void onReady() {
                QueryPurchaseHistoryParams.Builder queryPurchaseHistoryParamsBuilder =
                        new QueryPurchaseHistoryParams.Builder((byte) 0);
                queryPurchaseHistoryParamsBuilder.performOnCurrentTab = type.equals(BillingClient.ProductType.SUBS)
                        ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
                if (queryPurchaseHistoryParamsBuilder.performOnCurrentTab == null) {
                    throw new IllegalArgumentException("Product type must be set");
                }
                QueryPurchaseHistoryParams queryPurchaseHistoryParams =
                        new QueryPurchaseHistoryParams(queryPurchaseHistoryParamsBuilder);

                billingClient.setIconSize(queryPurchaseHistoryParams, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if (result.createTranslationAppearAnimator!=0) {
                            returnException(result.createTranslationAppearAnimator, promise);
                        }
                        WritableArray items = Arguments.createArray();

                        for (PurchaseHistoryRecord purchase : purchaseHistoryRecordList) {

                            WritableMap item = Arguments.createMap();
                            item.putString("productId", purchase.performOnCurrentTab().get(0));

                            WritableArray array = Arguments.createArray();
                            for (String sku : purchase.performOnCurrentTab()) {
                                array.pushString(sku);
                            }
                            item.putArray("productIds",  array);
                            item.putDouble("transactionDate", purchase.isValidPerfMetric.optLong("purchaseTime"));
                            item.putString("transactionReceipt", purchase.createTranslationAppearAnimator);
                            JSONObject jsonObject = purchase.isValidPerfMetric;
                            // Uses the same token lookup as the rest of the module: token first,
                            // then purchaseToken.
                            item.putString("purchaseToken", jsonObject.optString("token",jsonObject.optString("purchaseToken")));
                            item.putString("dataAndroid", purchase.createTranslationAppearAnimator);
                            item.putString("signatureAndroid", purchase.performOnCurrentTab);
                            item.putString("developerPayload",  purchase.isValidPerfMetric.optString("developerPayload"));
                            items.pushMap(item);
                        }

                        promise.resolve(items);
                    }
                });
            }

            @Override
            public void onError() {
                returnException(-1, promise);
            }
        });
    }


    /**
     * Receives the outcome of a sheet opened by buyItemByType and settles the promise stored in
     * IAPPromiseInstance. It then clears that slot so a later update cannot settle the promise
     * again. OK with a purchase list resolves an array of purchase maps. OK with a null list, and
     * every other code, reject through returnException, which only logs when no promise is stored.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int responseCode = result.createTranslationAppearAnimator;
        log(TAG, "onPurchasesUpdated responseCode:" + responseCode);
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            if (purchases != null) {
                WritableArray items = Arguments.createArray();

                for (Purchase purchase : purchases) {
                    WritableMap item = Arguments.createMap();

                    item.putString("productId", purchase.performOnCurrentTab().get(0));
                    WritableArray array = Arguments.createArray();
                    for (String sku : purchase.performOnCurrentTab()) {
                        array.pushString(sku);
                    }
                    item.putArray("productIds",  array);
                    String orderId =  purchase.isValidPerfMetric.optString("orderId");
                    item.putString("transactionId",  TextUtils.isEmpty(orderId) ? null : orderId);
                    item.putDouble("transactionDate", purchase.isValidPerfMetric.optLong("purchaseTime"));
                    item.putString("transactionReceipt", purchase.createTranslationAppearAnimator);
                    JSONObject jsonObject = purchase.isValidPerfMetric;
                    item.putString("purchaseToken", jsonObject.optString("token",jsonObject.optString("purchaseToken")));

                    item.putString("dataAndroid", purchase.createTranslationAppearAnimator);
                    item.putString("signatureAndroid", purchase.jitterDelayMs);
                    item.putBoolean("autoRenewingAndroid", purchase.isValidPerfMetric.optBoolean("autoRenewing"));
                    item.putBoolean("isAcknowledgedAndroid", purchase.isValidPerfMetric.optBoolean("acknowledged", true));
                    int purchaseState = purchase.isValidPerfMetric.optInt("purchaseState", 1);
                    item.putInt("purchaseStateAndroid", purchaseState == 4 ?2 : 1);
                    item.putString("packageNameAndroid", purchase.isValidPerfMetric.optString("packageName"));
                    item.putString("developerPayloadAndroid", purchase.isValidPerfMetric.optString("developerPayload"));

                    AccountIdentifiers accountIdentifiers = purchase.isValidPerfMetric();

                    if (accountIdentifiers != null) {
                        item.putString("obfuscatedAccountIdAndroid", accountIdentifiers.setIconSize);
                        item.putString("obfuscatedProfileIdAndroid", accountIdentifiers.isValidPerfMetric);
                    }

                    items.pushMap(item.copy());
                    // Purchases that are still unacknowledged are acknowledged here in the
                    // background, without waiting for the result. A missing acknowledged key is
                    // treated as already acknowledged, so that purchase is skipped.
                    if (!purchase.isValidPerfMetric.optBoolean("acknowledged", true)) {
                        JSONObject json = purchase.isValidPerfMetric;
                        acknowledgePurchase(json.optString("token", json.optString("purchaseToken")));
                    }

                }
                log(TAG, "onPurchasesUpdated ok");
                IAPPromiseInstance.getInstance().getPromise().resolve(items);
                IAPPromiseInstance.getInstance().setPromise(null);
            } else {
                returnException(responseCode, IAPPromiseInstance.getInstance().getPromise());
                IAPPromiseInstance.getInstance().setPromise(null);
                log(TAG, "onPurchasesUpdated ok but null:" + result.jitterDelayMs);
            }
        } else {
            WritableMap errorMap = Arguments.createMap();
            errorMap.putInt("responseCode", responseCode);
            errorMap.putString("debugMessage", result.jitterDelayMs);
            log(TAG, "onPurchasesUpdated not ok:" + result.jitterDelayMs + " " + result.createTranslationAppearAnimator);
            returnException(responseCode, IAPPromiseInstance.getInstance().getPromise());
            IAPPromiseInstance.getInstance().setPromise(null);
        }
    }

    /**
     * Turns a billing response code into a reject code and message. Example: 7 gives
     * E_ALREADY_OWNED; -1 gives E_NETWORK_ERROR; -2, 2 and 3 all give E_SERVICE_ERROR; an unlisted
     * code such as 12 gives E_UNKNOWN with the message Purchase failed with code: 12. Code 0 still
     * rejects, with the error code OK and an empty message.
     */
    public void returnException(int responseCode, Promise promise) {
        String errorCode;
        String errorMessage;

        if (responseCode == -2) {
            errorCode = this.E_SERVICE_ERROR;
            errorMessage = "This feature is not available on your device.";
        }
        else if (responseCode == -1) {
            errorCode = this.E_NETWORK_ERROR;
            errorMessage = "The service is disconnected (check your internet connection.)";
        }
        else if (responseCode == 0) {
            errorCode = "OK";
            errorMessage = "";
        }
        else if (responseCode == 1) {
            errorCode = this.E_USER_CANCELLED;
            errorMessage = "Payment is Cancelled.";
        }
        else if (responseCode == 2) {
            errorCode = this.E_SERVICE_ERROR;
            errorMessage = "The service is unreachable. This may be your internet connection, or the Play Store may be down.";
        }
        else if (responseCode == 3) {
            errorCode = this.E_SERVICE_ERROR;
            errorMessage = "Billing is unavailable. This may be a problem with your device, or the Play Store may be down.";
        }
        else if (responseCode == 4) {
            errorCode = this.E_ITEM_UNAVAILABLE;
            errorMessage = "That item is unavailable.";
        }
        else if (responseCode == 5) {
            errorCode = this.E_DEVELOPER_ERROR;
            errorMessage = "Google is indicating that we have some issue connecting to payment.";
        }
        else if (responseCode == 6) {
            errorCode = this.E_UNKNOWN;
            errorMessage = "An unknown or unexpected error has occurred. Please try again later.";
        }
        else if (responseCode == 7) {
            errorCode = this.E_ALREADY_OWNED;
            errorMessage = "You already own this item.";
        }
        else {
            errorCode = this.E_UNKNOWN;
            errorMessage = "Purchase failed with code: " + responseCode;
        }
        // The promise parked in IAPPromiseInstance can be null, for example after a previous
        // update cleared it, so a null promise is logged and otherwise ignored.
        if (promise == null) {
            log(TAG, "promoise is null then return");
            return;
        }
        promise.reject(errorCode, errorMessage);
    }

	// Override methods
	// ------------------------------------------

	/**
	 * Get the name of this module.
	 */
    @Override
    public String getName() {
        // JavaScript reaches this module through NativeModules under this name.
        return "IAPHelperModule";
    }

    // Writes a log line through a logging method that is resolved reflectively and cached.
    private static void log(String tag, String message) {
        // The logging method is looked up once by reflection, cached in
        // ReflectionCache.methodCache under a fixed key, and invoked as a static method with the
        // tag and message. Any failure is rethrown unchecked, so a logging error propagates out of
        // whichever method was logging.
        try {
            Object[] args = {tag, message};
            Object method = ReflectionCache.methodCache.get(1099811729);
            if (method == null) {
                method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                        .getMethod("jitterDelayMs", String.class, String.class);
                ReflectionCache.methodCache.put(1099811729, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflective invocation wraps the target's exception in InvocationTargetException.
            // Rethrowing the cause surfaces what the logging method itself threw.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves this
        // method unchanged. Declaring a RuntimeException return lets callers write throw
        // sneakyThrow(e), although the method never returns normally.
        throw (T) thrown;
    }

	/**
	 * Interface for the connection
	 */
    interface ConnectionListener {
        /**
         * onReady runs once billingClient holds a usable client. onError runs when Play services
         * are unavailable, setup reports a non-zero code, or the service disconnects.
         */
        public void onReady ();
        public void onError();
    }



    /**
     * Outcome callbacks from consumeItems, called once per consumed purchase rather than once per
     * batch.
     */
    interface  CallbackListener {
        public void onSuccess() ;
        public void onFailed();
    }

}
