/*
 * Wraps an in-app billing service for one activity: it reads product price and description, starts
 * purchase flows, finds purchase tokens, consumes owned purchases, and decides whether a SKU may
 * be bought by combining local membership state with the service's list of owned items. Every
 * service call passes API version 3 and the activity's package name. Query replies are checked
 * through the "RESPONSE_CODE" bundle entry, where 0 means success. The activity and service come
 * from the constructor. The resources, licenseState and productCatalog fields are created from the
 * activity on first need when no caller has set them. Errors are logged under the "SingSharp" tag
 * and become empty strings or false, or are passed over.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class BillingManager {

    /**
     * 付款代碼
     */
    public enum BillingResponse {

        /**
         * 成功
         */
        BILLING_RESPONSE_RESULT_OK("0"),
        /**
         * 使用者取消操作
         */
        BILLING_RESPONSE_RESULT_USER_CANCELED("1"),
        /**
         * 付款異常
         */
        BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE("2"),
        /**
         * 無法使用付款服務(可能沒有登入帳號)
         */
        BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE("3"),
        /**
         * 欠缺產品資訊或已下架
         */
        BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE("4"),
        /**
         * 請求參數錯誤或無法使用付款服務
         */
        BILLING_RESPONSE_RESULT_DEVELOPER_ERROR("5"),
        /**
         *一般性錯誤
         */
        BILLING_RESPONSE_RESULT_ERROR("6"),
        /**
         * 購買已存在的產品
         */
        BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED("7"),
        /**
         * 消耗不存在的產品
         */
        BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED("8");

        /**
         * The numeric response is held as a string so launchPurchase can compare it with the
         * toString() of the bundle's RESPONSE_CODE value; in the shown code only the OK entry is
         * compared.
         */
        final String code;

        BillingResponse(String code) {
            this.code = code;
        }
    }

    /**
     * 付款服務
     */
    public IInAppBillingService billingService = null;
    /**
     * 應用程式
     */
    public Activity activity = null;
    /**
     * 產品資料
     */
    public SongDatabase productCatalog;
    /**
     * 程式資源
     */
    public SettingDao       resources;
    /**
     * 使用者授權
     */
    public MembershipManager licenseState = null;

    /**
     * 建立付款管理
     *
     * @param activity 目前應用程式
     * @param service  付款服務
     */
    public BillingManager(Activity activity, IInAppBillingService service) {
        // Only these two fields are set here; the rest stay null until a method creates them or a
        // caller assigns them.
        this.activity = activity;
        this.billingService = service;
    }

    /**
     * 查詢產品價格
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @return 產品價格
     */
    public final String getPrice(String sku, String itemType) {
        // Stays empty when the service call throws, the response code is non-zero or the JSON
        // cannot be parsed, so an empty result means no price was obtained.
        String priceValue = "";
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku);
        Bundle querySkus = new Bundle();
        // "ITEM_ID_LIST" is the bundle key from which the service reads the SKUs to describe; this
        // list holds only the one requested SKU.
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        Bundle skuDetails;
        try {
            // The literal 3 is the billing API version, and it is passed the same way by every
            // service call in this class.
            skuDetails = billingService.getSkuDetails(3, activity.getPackageName(), itemType, querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                // Each returned entry overwrites priceValue, so if several came back, the last
                // entry's price is the one returned.
                for (String thisResponse: responseList) {
                    JSONObject object = new JSONObject(thisResponse);
                    priceValue = object.getString("price");
                }
            }
        } catch (RemoteException e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        } catch (JSONException e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        return priceValue;
    }

    /**
     * 查詢產品名稱與價格
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @return 產品名稱與價格(共同字串，使用@分隔)
     */
    public final String getProductInfo(String sku, String itemType) {
        // Both parts stay empty on failure, so the result is then just "@".
        String priceValue = "";
        String descriptionValue = "";
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add(sku);
        Bundle querySkus = new Bundle();
        querySkus.putStringArrayList("ITEM_ID_LIST", skuList);
        Bundle skuDetails;
        try {
            skuDetails = billingService.getSkuDetails(3, activity.getPackageName(), itemType, querySkus);
            int response = skuDetails.getInt("RESPONSE_CODE");
            if (response == 0) {
                ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
                for (String thisResponse: responseList) {
                    JSONObject object = new JSONObject(thisResponse);
                    // description is assigned before price, so a JSON entry that has a description
                    // but no price throws after descriptionValue is set, and the result is that
                    // description followed by "@".
                    descriptionValue = object.getString("description");
                    priceValue = object.getString("price");
                }
            }
        } catch (RemoteException e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        } catch (JSONException e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        // For example, description "Ten songs" and price "$0.99" give "Ten songs@$0.99"; callers
        // split on '@' to get the two parts back.
        return descriptionValue + "@" + priceValue;
    }

    /**
     * 購買產品
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @param code     回傳代碼
     * @return 是否成功
     */
    public final boolean launchPurchase(String sku, String itemType, int code) {
        try {
            // A new random UUID is passed as the extra payload argument, so every purchase request
            // carries a different value.
            String uuid = UUID.randomUUID().toString();
            Bundle buyIntentBundle = billingService.getBuyIntent(3, activity.getPackageName(), sku, itemType, uuid);
            // The value is read as an Object and compared through toString(), so an Integer 0
            // matches the enum's "0" code.
            Object responseCode = buyIntentBundle.get("RESPONSE_CODE");
            if (!responseCode.toString().equals(BillingResponse.BILLING_RESPONSE_RESULT_OK.code)) {
                return false;
            }
            PendingIntent pendingIntent = (PendingIntent)buyIntentBundle.getParcelable("BUY_INTENT");
            // When the bundle has no pending intent, nothing is launched and the method still
            // reaches return true.
            if (pendingIntent != null) {
                try {
                    // The result is delivered to the activity's onActivityResult under request
                    // code code; the three zeros are the flags mask, flags values and extra flags.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), code, new Intent(), 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    Log.e("SingSharp", Log.getStackTraceString(e));
                    return false;
                }
            }
        } catch (RemoteException e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
            return false;
        }
        // true means only that the purchase screen was started or no intent came back, not that a
        // purchase completed.
        return true;
    }

    /**
     * 查詢產品購買收據
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @return 收據
     */
    private String findPurchaseToken(String sku, String itemType) {
        // Returns the token of the first owned purchase whose SKU equals sku, or "" when none
        // matches, when the service reports failure or when any exception occurs.
        try {
            // A null continuation token asks for the first page of owned items only, so later
            // pages are never searched.
            Bundle ownedItems = billingService.getPurchases(3, activity.getPackageName(), itemType, null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response != 0) {
                return "";
            }
            AbstractList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            AbstractList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // The three lists run in parallel, with index i in each describing the same purchase;
            // the data list sets the loop bound.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                @SuppressWarnings("unused") String signature = signatureList.get(i);
                String thisSku = ownedSkus.get(i);
                if (thisSku.equals(sku)) {
                    JSONObject o = new JSONObject(purchaseData);
                    return o.getString("purchaseToken");
                }
            }
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
            return "";
        }
        return "";
    }

    /**
     * 確認和授權產品購買資格(使用者授權內容和已購產品)
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @return 是否有購買資格
     */
    public final boolean checkEntitlement(String sku, String itemType) {
        //取得程式資源
        if (resources == null) {
            // Created on first use from the activity; later calls reuse the same instance.
            resources = new SettingDao(activity);
        }
        //取得使用者授權
        if (licenseState == null) {
            licenseState = new MembershipManager(activity, activity);
        }
        // The three SKU strings are stored encrypted in settings and decrypted again on every
        // call.
        String str_n = AppUtils.decryptDes(resources.getSetting("STR_N").value);
        String str_m = AppUtils.decryptDes(resources.getSetting("STR_M").value);
        String str_o = AppUtils.decryptDes(resources.getSetting("STR_O").value);
        boolean lifetimeLicensed = false;
        boolean couponUsed = false;
        int lifetimeCount = 0;
        int usedCouponCount = 0;
        Date firstusedDate = null;
        Date endDate = null;
        Date availableDate = null;
        //日期比對核心
        if (sku.equals(str_m)) { //date_code
            // The state is refreshed before its first and last dates are read, so the dates
            // reflect current membership.
            licenseState.refresh();
            availableDate = licenseState.getFirstDate();
            endDate = licenseState.getLastDate();
        } else if (sku.equals(str_n)) { //life_time_code
            lifetimeLicensed = licenseState.checkLifetime();
        } else if (sku.startsWith(str_o)) { //coupon_code
            String code = sku.replace(str_o, "");
            couponUsed = licenseState.checkCode(code);
        }
        // Load our local inventory
        try {
            // Grab all of our owned SKUs
            Bundle ownedItems = billingService.getPurchases(3, activity.getPackageName(), itemType, null);
            int response = ownedItems.getInt("RESPONSE_CODE");
            if (response == 0) {
                //比較收據和使用者授權
                AbstractList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                // Only owned entries whose SKU equals the requested one are counted, so other
                // owned products never change the decision.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String purchaseData = purchaseDataList.get(i);
                    String thisSku = ownedSkus.get(i);
                    if (thisSku.equals(sku)) {
                        if (thisSku.equals(str_m)) {
                            JSONObject o = new JSONObject(purchaseData);
                            // purchaseTime is in epoch milliseconds; a missing or non-numeric
                            // value throws, and the catch below swallows it.
                            String purchaseTime = o.getString("purchaseTime");
                            //從購買日開始加一年，時間設為零時
                            firstusedDate = new Date(Long.parseLong(purchaseTime));
                            // Calendar.getInstance uses the device's default time zone, so the
                            // midnight cut-off is local; a purchase at 15:20 gives 00:00 on the
                            // same day one year later.
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(firstusedDate);
                            calendar.add(Calendar.YEAR, 1);
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            firstusedDate = calendar.getTime();
                        } else if (thisSku.equals(str_n)) {
                            // Only whether the count reaches 1 matters below; further owned copies
                            // change nothing.
                            lifetimeCount++;
                        } else if (thisSku.startsWith(str_o)) {
                            usedCouponCount++;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only logged, so the decision below uses whatever was gathered; after a
            // service error the counts stay 0 and only local state can refuse a SKU.
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        // A true result means the SKU may be bought; every return in the str_m branch is true.
        if (sku.equals(str_m)) {
            if (firstusedDate == null && endDate == null) {
                return true;
            }
            // The comparison result is not used.
            availableDate.compareTo(((firstusedDate != null || endDate == null) && ((firstusedDate != null && endDate == null) || firstusedDate.compareTo(endDate) > 0)) ? firstusedDate
                    : endDate);
            // The owned str_m purchase is consumed so it no longer counts as owned and can be
            // bought again; a consume failure is only logged and true is still returned.
            if (firstusedDate != null) {
                try {
                    // Consume the purchase.
                    consumePurchase(sku, itemType);
                } catch (Exception e) {
                    Log.e("SingSharp", Log.getStackTraceString(e));
                }
            }
            return true;
        } else if (sku.equals(str_n)) {
            // A lifetime SKU is refused when local membership already reports it or the service
            // lists at least one owned copy.
            if (lifetimeLicensed || lifetimeCount >= 1) {
                return false;
            } else {
                return true;
            }
        } else if (sku.startsWith(str_o)) {
            // A prefixed SKU is refused when its code is already recorded locally or an owned copy
            // with the same SKU exists.
            if (couponUsed || usedCouponCount >= 1) {
                return false;
            } else {
                return true;
            }
        } else {
            // A SKU that matches none of the three is always allowed.
            return true;
        }
    }

    /**
     * 消耗產品(全部)
     */
    public final void consumeAll() {
        //取得程式資源
        if (resources == null) {
            resources = new SettingDao(activity);
        }
        // Six SKUs are decrypted, and each consume below runs in its own try block, so one failure
        // does not stop the rest.
        String str_m = AppUtils.decryptDes(resources.getSetting("STR_M").value);
        String str_n = AppUtils.decryptDes(resources.getSetting("STR_N").value);
        String str_o = AppUtils.decryptDes(resources.getSetting("STR_O").value);
        String str_p = AppUtils.decryptDes(resources.getSetting("STR_P").value);
        String str_q = AppUtils.decryptDes(resources.getSetting("STR_Q").value);
        String str_r = AppUtils.decryptDes(resources.getSetting("STR_R").value);
        try {
            // Consumes run in this order: str_n, then str_m, then every catalog key, then str_p,
            // str_q and str_r, all as "inapp" items.
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_n, "inapp"));
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        try {
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_m, "inapp"));
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        //消耗:產品資料內的付費項目
        int count;
        if (productCatalog == null) {
            productCatalog = new SongDatabase(activity);
        }
        // Each key from the catalog is appended to the str_o prefix to form a SKU, so prefix "P"
        // with key "12" gives "P12".
        ArrayList<String> products = productCatalog.getPurchaseKeys(false);
        for (count = 0; count < products.size(); count++) {
            try {
                billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_o + products.get(count), "inapp"));
            } catch (Exception e) {
                Log.e("SingSharp", Log.getStackTraceString(e));
            }

        }
        try {
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_p, "inapp"));
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        try {
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_q, "inapp"));
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
        try {
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(str_r, "inapp"));
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
    }

    /**
     * 消耗產品
     *
     * @param sku      產品密碼
     * @param itemType 付款類型(inapp 單次、subs 訂閱)
     * @return 是否成功
     */
    public final boolean consumePurchase(String sku, String itemType) {
        // true only means the service call returned without throwing; its integer result is not
        // read, and a missing token is passed on as "".
        try {
            billingService.consumePurchase(3, activity.getPackageName(), findPurchaseToken(sku, itemType));
            return true;
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
            return false;
        }
    }
}
