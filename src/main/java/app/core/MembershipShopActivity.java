/*
 * Runs the shop screen for tokens, membership and ad removal on top of the Play in-app billing
 * service. onCreate binds that service and builds the screen from MembershipManager state: token
 * count, expiry date and which rows are visible. Prices can only be looked up after
 * onServiceConnected has created the BillingManager. Every purchase goes through startPurchase,
 * which resolves a product id from a stored setting with AppUtils.decryptDes, caches its localized
 * price and hands both to a PurchaseFlowTask running in the background; the activity result is
 * forwarded back to that task. The token price dialog is a PriceFragment shown above a
 * touch-blocking overlay, and a successful purchase relaunches the activity so the screen is
 * rebuilt from current state.
 */
package app.core;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.core.SingSharpApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.core.FontTextView.FontWeight;
import app.core.MembershipManager.MembershipStatus;
import app.core.PurchaseFlowTask.PurchaseType;

/**
 * Acts as the OverlayListener that the price dialog calls to hide the overlay, and receives the
 * purchase callbacks that PurchaseFlowTask is given through the two activity arguments.
 */
public class MembershipShopActivity extends BaseActivity implements
        OverlayListener, PurchaseListener {
    /**
     * Alias of this that the anonymous listeners and the service connection use; onDestroy sets it
     * to null.
     */
    private MembershipShopActivity activity = this;
    private ImageView backButton;
    private FrameLayout rootLayout;
    private TextView tokenCountText;
    private TextView membershipStatusText;
    private FontTextView connectionStatusText;
    private TableRow validMemberRow;
    private TableRow restoreMembershipRow;
    private TableRow removeAdRow;
    private View validMemberDivider;
    /**
     * The manager and the settings store are created in onCreate, but billingHelper stays null
     * until the billing service connects, and every price lookup depends on it.
     */
    private MembershipManager membershipManager = null;
    private SettingDao skuRepository = null;
    private BillingManager billingHelper = null;
    private String tenCoinSku;
    /**
     * An empty price means not loaded yet; each loader fills the matching SKU field in the same
     * step.
     */
    private String tenCoinPrice = "";
    private String fiftyCoinSku;
    private String fiftyCoinPrice = "";
    private String hundredCoinSku;
    private String hundredCoinPrice = "";
    private String removeAdSku;
    private String removeAdPrice = "";
    private String joinMemberSku;
    private String joinMemberPrice = "";
    /**
     * The overlay, the dialog fragment and its container are created lazily by getTokenClick and
     * set back to null by onBackPressed, so the next opening rebuilds them.
     */
    private FrameLayout overlayView;
    private PriceFragment tokenDialog;
    private FrameLayout dialogContainer;
    /**
     * Holds the latest purchase task so that onActivityResult can hand it the billing result.
     */
    private PurchaseFlowTask purchaseTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);

        // Lifts every thread-policy check, so blocking work done on the main thread is not
        // flagged; that includes the price lookups run from click handlers and from the service
        // callback.
        StrictMode
                .setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build());

        // Binding to the Play Store billing service needs an explicit package on the intent; setup
        // finishes asynchronously in billingConnection.
        Intent serviceIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");

        bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);

        initScreenMetrics();

        rootLayout = (FrameLayout) findViewById(R.id.root_layout);

        backButton = (ImageView) findViewById(R.id.shop_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backClick(v);
            }
        });
        membershipStatusText = (TextView) findViewById(R.id.shop_membership_status_value);
        tokenCountText = (TextView) findViewById(R.id.shop_available_token_text);

        membershipManager = new MembershipManager(this, this);
        skuRepository = new SettingDao(this);

        // Singular for a count of one or less and plural otherwise: 0 gives "0 Token", 1 gives "1
        // Token", 5 gives "5 Tokens".
        int nTokenCount = membershipManager.getTokenCount();
        String strTokenCount = "{0} Token".replace("{0}",
                String.valueOf(nTokenCount));
        if (nTokenCount <= 1)
            tokenCountText.setText(strTokenCount);
        else
            tokenCountText.setText(strTokenCount + "s");
        tokenCountText.setTypeface(tokenCountText.getTypeface(), Typeface.BOLD);

        // Once ads are removed, the row stays on screen as plain text: its image is hidden and its
        // click handler is cleared, so the purchase can't start again from here.
        if (membershipManager.isAdRemoved()) {
            TextView tv = (TextView) findViewById(R.id.shop_remove_ad_description);
            tv.setText("Ad has been removed.");

            ImageView iv = (ImageView) findViewById(R.id.shop_remove_ad_image);
            iv.setVisibility(View.GONE);

            TableRow removeAdRow = (TableRow) findViewById(R.id.shop_remove_ad_row);
            removeAdRow.setOnClickListener(null);
        }

        // Status text and expiry date are only filled in when an expiry date exists; otherwise the
        // layout's defaults stay.
        Date expiryDate = membershipManager.getExpiryDate();

        membershipStatusText.setTypeface(
                membershipStatusText.getTypeface(), Typeface.BOLD);
        if (expiryDate != null) {
            TextView accountExpiraryDateText = (TextView) findViewById(R.id.account_expiry_date_text);
            SimpleDateFormat sdf = new SimpleDateFormat("dd, MMM, yyyy");
            String strDate = sdf.format(expiryDate);
            accountExpiraryDateText.setText(strDate);

            String memberEmail = membershipManager.context
                    .getSharedPreferences("ACCT", Context.MODE_PRIVATE)
                    .getString("ACCT_EMAIL", "");

            // An active member gets no offer to join, so the valid-membership row and its divider
            // are hidden.
            if (membershipManager.getStatus() == MembershipStatus.ValidMember) {
                membershipStatusText.setText("Active");
                membershipStatusText.setTextColor(Color.RED);

                findViewById(R.id.shop_unjoin_membership_row);
                findViewById(R.id.shop_unjoin_membership_divider);

                validMemberRow = (TableRow) findViewById(R.id.shop_valid_membership_row);
                validMemberDivider = findViewById(R.id.shop_valid_membership_divider);
                validMemberRow.setVisibility(View.GONE);
                validMemberDivider.setVisibility(View.GONE);
            } else {
                membershipStatusText.setText("No");
            }
        }

        // Exactly one of the two rows is hidden: members lose the remove-ad row, and non-members
        // lose the restore row.
        if (membershipManager.hasMembership()) {
            removeAdRow = (TableRow) findViewById(R.id.shop_remove_ad_row);
            removeAdRow.setVisibility(View.GONE);
        } else {
            restoreMembershipRow = (TableRow) findViewById(R.id.shop_restore_membership_row);
            restoreMembershipRow.setVisibility(View.GONE);
        }

        getApplication();

    }

    /**
     * Decrypts the SKU stored under STR_P and caches its localized price. An empty lookup leaves
     * the price empty, so the next call tries again. Calling it before the service connects fails
     * because billingHelper is still null.
     */
    private void loadTenCoinPrice() {
        if (tenCoinPrice.length() == 0) {
            String encSku = skuRepository.getSetting("STR_P").value;
            tenCoinSku = AppUtils.decryptDes(encSku);
            String localizedPrice = billingHelper.getPrice(tenCoinSku, "inapp");
            if (localizedPrice != "") {
                tenCoinPrice = localizedPrice;
            }
        }
    }

    /**
     * Same caching as loadTenCoinPrice, for the SKU stored under STR_Q.
     */
    private void loadFiftyCoinPrice() {
        if (fiftyCoinPrice.length() == 0) {
            String encSku = skuRepository.getSetting("STR_Q").value;
            fiftyCoinSku = AppUtils.decryptDes(encSku);
            String localizedPrice = billingHelper.getPrice(fiftyCoinSku,
                    "inapp");
            if (localizedPrice != "") {
                fiftyCoinPrice = localizedPrice;
            }
        }
    }

    /**
     * Same caching as loadTenCoinPrice, for the SKU stored under STR_R.
     */
    private void loadHundredCoinPrice() {
        if (hundredCoinPrice.length() == 0) {
            String encSku = skuRepository.getSetting("STR_R").value;
            hundredCoinSku = AppUtils.decryptDes(encSku);
            String localizedPrice = billingHelper.getPrice(hundredCoinSku,
                    "inapp");
            if (localizedPrice != "") {
                hundredCoinPrice = localizedPrice;
            }
        }
    }

    /**
     * Unlike the coin loaders, an empty lookup is replaced by failure text. That text is not
     * empty, so later calls skip the lookup, and startPurchase passes the text on as the price.
     */
    private void loadJoinMemberPrice() {
        if (joinMemberPrice.length() == 0) {

            String encSku = skuRepository.getSetting("STR_M").value;
            joinMemberSku = AppUtils.decryptDes(encSku);
            joinMemberPrice = billingHelper.getPrice(joinMemberSku, "inapp");
            if (joinMemberPrice.length() == 0) {
                joinMemberPrice = "Connection\nFailed";
            }

            // The membership row shows either the fetched price or the failure text.
            connectionStatusText = (FontTextView) findViewById(R.id.shop_membership_connection_text);
            connectionStatusText.setText(joinMemberPrice);
            connectionStatusText.setFontType(FontWeight.Regular, 1);
        }
    }

    /**
     * Hides the price dialog's status area and the overlay, shows the processing dialog, then
     * resolves the SKU and price for the chosen type. It starts a new PurchaseFlowTask each call.
     * A type not matched below leaves both values empty.
     */
    private void startPurchase(PurchaseType purchaseType) {
        String localizedPrice = "";
        String productSku = "";

        if (tokenDialog != null) {
            View view = tokenDialog.getView();
            LinearLayout statusLayout = (LinearLayout) view
                    .findViewById(R.id.dialog_status_layout);
            statusLayout.setVisibility(View.INVISIBLE);
            // tokenDialog.dialog is this activity (set in getTokenClick), so this call hides
            // overlayView.
            tokenDialog.dialog.hideOverlay();
        }
        showProcessingDlg();

        if (purchaseType == PurchaseType.JOIN_MEMBER) {
            loadJoinMemberPrice();
            localizedPrice = joinMemberPrice;
            productSku = joinMemberSku;
        } else if (purchaseType == PurchaseType.REMOVE_AD) {
            // The remove-ad price is cached inline with the same rule as the coin loaders, using
            // the SKU stored under STR_N.
            if (removeAdPrice.length() == 0) {
                String encSku = skuRepository.getSetting("STR_N").value;
                removeAdSku = AppUtils.decryptDes(encSku);
                String privatePrice = billingHelper.getPrice(removeAdSku,
                        "inapp");
                if (privatePrice != "") {
                    removeAdPrice = privatePrice;
                }
            }
            localizedPrice = removeAdPrice;
            productSku = removeAdSku;
        } else if (purchaseType == PurchaseType.TEN_COIN) {
            loadTenCoinPrice();
            localizedPrice = tenCoinPrice;
            productSku = tenCoinSku;
        } else if (purchaseType == PurchaseType.FIFTY_COIN) {
            loadFiftyCoinPrice();
            localizedPrice = fiftyCoinPrice;
            productSku = fiftyCoinSku;
        } else if (purchaseType == PurchaseType.HUNDRED_COIN) {
            loadHundredCoinPrice();
            localizedPrice = hundredCoinPrice;
            productSku = hundredCoinSku;
        }

        purchaseTask = new PurchaseFlowTask(activity, activity, purchaseType,
                productSku, billingHelper, membershipManager, localizedPrice);
        // From Honeycomb on, execute() runs tasks one at a time on a single background thread; the
        // thread pool lets this purchase run even if another task is still busy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            purchaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            purchaseTask.execute();
        }
    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * When the price dialog is showing, removes its fragment and container. The references are
     * cleared and the overlay hidden in every case before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (tokenDialog != null && tokenDialog.isAdded()) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .remove(
                            fragmentManager.findFragmentById(tokenDialog
                                    .getId())).commit();
            ((FrameLayout) dialogContainer.getParent()).removeView(dialogContainer);
        }
        tokenDialog = null;
        dialogContainer = null;
        if (overlayView != null)
            overlayView.setVisibility(View.GONE);
        overlayView = null;

        super.onBackPressed();
    }

    public final void joinMembership() {
        startPurchase(PurchaseType.JOIN_MEMBER);
    }

    public void joinMembershipClick(View view) {
        // Tracking failures are swallowed so they never stop the purchase from starting.
        try {
            trackEvent("Membership Event",
                    "Join Membership in Shop Page", "Join Now");
        } catch (Exception e) {

        }

        startPurchase(PurchaseType.JOIN_MEMBER);
    }

    public void restoreMembershipClick(View view) {
        trackEvent("Membership Event",
                "Restore Membership in Shop Page", "");
        // Inside the anonymous listener, this refers to the listener, so the activity is captured
        // here for building the Intent.
        final MembershipShopActivity self = this;
        AppUtils.createDialogWithButtonIds(activity, -1,
                R.string.restore_member_message,
                R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Intent nextScreen = new Intent(self,
                                AccountActivity.class);
                        // Asks AccountActivity, through this extra, to start the restore.
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing AccountActivity, and this
                        // shop is finished.
                        nextScreen.putExtra("loadretoremember", "1");
                        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(nextScreen);
                        activity.finish();
                    }
                }, -1, null, -1, null);
    }

    public void membershipBenefitsClick(View view) {
        Intent nextScreen = new Intent(this, PurchaseActivity.class);
        startActivity(nextScreen);
    }

    /**
     * Loads all four prices, then creates the PriceFragment or updates it with the new prices. It
     * builds the container and overlay if needed, and either adds the fragment for the first time
     * or shows the one already added again. onServiceConnected calls it with a null view, which is
     * never read.
     */
    public void getTokenClick(View view) {
        loadTenCoinPrice();
        loadFiftyCoinPrice();
        loadHundredCoinPrice();
        loadJoinMemberPrice();

        if (tokenDialog == null) {
            tokenDialog = PriceFragment.newInstance(
                    tenCoinPrice, fiftyCoinPrice, hundredCoinPrice, joinMemberPrice);
            tokenDialog.dialog = this;
        } else {
            tokenDialog.setPrices(tenCoinPrice, fiftyCoinPrice, hundredCoinPrice,
                    joinMemberPrice);
        }

        // Container is 90% of the screen wide, anchored at the bottom and centred by its left
        // margin. For example, a screenWidth of 1080 gives a width of 972 and a left margin of
        // round(108 / 2) = 54.
        if (dialogContainer == null) {
            dialogContainer = new FrameLayout(this);
            android.widget.FrameLayout.LayoutParams param = new android.widget.FrameLayout.LayoutParams(
                    (int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            param.leftMargin = Math.round((screenWidth - param.width) / 2.0f);
            param.gravity = Gravity.BOTTOM;
            dialogContainer.setLayoutParams(param);
            // The container's id is the one the fragment transaction below uses as its container.
            dialogContainer.setId(PriceFragment.priceSeed);
        }

        if (overlayView == null) {
            overlayView = new FrameLayout(this);
            FrameLayout.LayoutParams overlayParam = new FrameLayout.LayoutParams(screenWidth, screenHeight);
            overlayView.setLayoutParams(overlayParam);
            // Black with alpha 150 of 255 dims the shop behind the dialog.
            overlayView.setBackgroundColor(Color.argb(150, 0, 0, 0));
            // swallow touches so the content below the overlay stays inactive
            overlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            overlayView.setVisibility(View.VISIBLE);
            rootLayout.addView(overlayView);
        }

        // First showing: the container is added to the root, then the fragment is added to it on
        // the back stack.
        if (tokenDialog != null && dialogContainer != null
                && !tokenDialog.isAdded()) {
            ViewGroup root = rootLayout;
            View preview = dialogContainer;
            root.addView(preview, preview.getLayoutParams());

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            fragmentTransaction.add(dialogContainer.getId(), tokenDialog)
                    .addToBackStack(null).commit();
        } else {
            // Showing again: the views are made visible again, including the status area that
            // startPurchase made invisible.
            overlayView.setVisibility(View.VISIBLE);
            dialogContainer.setVisibility(View.VISIBLE);

            View view = tokenDialog.getView();
            LinearLayout statusLayout = (LinearLayout) view
                    .findViewById(R.id.dialog_status_layout);
            statusLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three token handlers map, in order, to TEN_COIN, FIFTY_COIN and HUNDRED_COIN.
     */
    public void purchaseOneTokenClick(View view) {
        startPurchase(PurchaseType.TEN_COIN);
    }

    public void purchaseFiveTokenClick(View view) {
        startPurchase(PurchaseType.FIFTY_COIN);
    }

    public void purchaseTenTokenClick(View view) {
        startPurchase(PurchaseType.HUNDRED_COIN);
    }

    /**
     * Only reachable from inside the price dialog, so tokenDialog is set when this runs.
     */
    public void learnMoreClick(View view) {
        Intent nextScreen = new Intent(
                tokenDialog.getActivity(),
                PurchaseActivity.class);
        tokenDialog.startActivity(nextScreen);
    }

    public void removeAdClick(View view) {
        startPurchase(PurchaseType.REMOVE_AD);
    }

    /**
     * Drops every view and helper reference, and unbinds only when a service connection exists.
     */
    @Override
    public void onDestroy() {
        backButton = null;
        rootLayout = null;
        tokenCountText = null;
        membershipStatusText = null;
        connectionStatusText = null;
        validMemberRow = null;
        restoreMembershipRow = null;
        removeAdRow = null;
        validMemberDivider = null;
        overlayView = null;
        tokenDialog = null;
        dialogContainer = null;
        activity = null;
        membershipManager = null;
        billingHelper = null;
        skuRepository = null;
        purchaseTask = null;
        // Unbinding needs the same connection object, so it happens before billingConnection is
        // set to null.
        if (billingService != null)
            unbindService(billingConnection);
        billingConnection = null;
        billingService = null;
        super.onDestroy();
    }

    /**
     * Binds again when no service is connected, for example after onServiceDisconnected has
     * cleared it.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (billingService == null) {
            Intent serviceIntent = new Intent(
                    "com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");

            bindService(serviceIntent, billingConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Relies on startPurchase having created purchaseTask before a result arrives.
        purchaseTask.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void logEvent(String eventType, String eventName,
                         String message) {
        trackEvent(eventType, eventName, message);
    }

    /**
     * Set by the connection callbacks: the bound service when connected, null after a disconnect.
     */
    IInAppBillingService billingService;
    private ServiceConnection billingConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = com.android.vending.billing.IInAppBillingService.Stub
                    .asInterface(service);
            // A new BillingManager is made on each connect; until the first one, every price
            // loader would fail.
            billingHelper = new BillingManager(activity, billingService);
            // Fills the membership price row as soon as billing is available.
            loadJoinMemberPrice();
            // The launch extras auto-start a membership purchase or open the token dialog, checked
            // in that order. Each extra is removed before acting so a later reconnect, or the
            // relaunch in processingAlertSuccess, which reuses this intent, does not repeat it.
            if (getIntent().getStringExtra("loadbecomemember") != null) {
                if (getIntent().getStringExtra("loadbecomemember").equals("1")) {
                    getIntent().removeExtra("loadbecomemember");
                    joinMembership();
                }
            } else if (getIntent().getStringExtra("loadpurchasecoin") != null) {
                if (getIntent().getStringExtra("loadpurchasecoin").equals("1")) {
                    getIntent().removeExtra("loadpurchasecoin");
                    getTokenClick(null);
                }
            }
        }
    };

    @Override
    public void processingAlertDismissed() {
        hideProcessingDlg();
    }

    @Override
    public void processingAlertSuccess() {
        // Finishes and then starts the same intent again, so onCreate rebuilds token count and
        // membership rows from the updated state.
        hideProcessingDlg();
        finish();

        this.startActivity(this.getIntent());

        // After a success the application's ad config, when present, is shown.
        SingSharpApplication app = (SingSharpApplication) getApplication();
        if (app.adConfig != null)
            app.adConfig.show();

    }
}
