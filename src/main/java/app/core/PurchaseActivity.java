/*
 * Runs the membership purchase screen: a nine-page pager paired with a radio-button tab bar,
 * backed by a bound in-app billing service. onCreate exits early with an error dialog when there
 * is no network. Otherwise it binds the service and wires the tabs and pager so each follows the
 * other. When the service connects, the callback fills four static fields with product, account,
 * membership and email values. The static page adapter reads those fields each time it builds a
 * page, so pages built before the connection completes get whatever the fields held before it.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.android.vending.billing.IInAppBillingService;

public class PurchaseActivity extends PurchaseActivity2
{
    /**
     * Non-null only while the service is connected; onDestroy unbinds only in that case.
     */
    IInAppBillingService billingService2;
    /**
     * Static so that the static PurchasePagerAdapter can read these fields; they keep their values
     * across activity instances.
     */
    private static String memberFlag = "";
    private static String productId = "";
    private static String accountKey = "";
    private static String accountEmail = "";
    private PurchaseActivity activity = this;
    private SettingDao billingHelper2 = null;
    private BillingManager purchaseQuery = null;
    private MembershipManager membershipChecker = null;
    private RadioGroup tabGroup;
    private PagerView viewPager;
    private PurchasePagerAdapter pagerAdapter;
    public static final Integer[] pageTitleIds = {
            R.string.membership_benefit_title_1,
            R.string.membership_benefit_title_2,
            R.string.membership_benefit_title_3,
            R.string.membership_benefit_title_4,
            R.string.membership_benefit_title_5,
            R.string.membership_benefit_title_6,
            R.string.membership_benefit_title_7,
            R.string.membership_benefit_title_8
    };
    private String merchantKey;
    /**
     * Runs on connection: it reads the merchant value from stored settings, queries product info
     * and fills the static fields the pages read.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

            billingService2 = null;
        }

        @Override
        public void onServiceConnected(ComponentName name,
                                       IBinder service) {
            billingService2 = IInAppBillingService.Stub.asInterface(service);
            // The helpers are created lazily and kept, so a reconnect reuses the same instances.
            if (billingHelper2 == null) {
                billingHelper2 = new SettingDao(activity);
            }
            merchantKey = AppUtils
                    .decryptDes(
                            billingHelper2.getSetting(
                                    "STR_M").value);
            if (purchaseQuery == null) {
                purchaseQuery = new BillingManager(activity,
                        billingService2);
            }
            String accounts = purchaseQuery.getProductInfo(
                    merchantKey, "inapp");
            // The result is split on "@": "abc@xyz" sets productId to "abc" and the account key to
            // "xyz". A result of length 1 or less, or one without "@", leaves both unchanged.
            if (accounts.length() > 1) {
                String[] accountInfo = accounts.split("@");
                if (accountInfo.length > 1) {
                    productId = accountInfo[0];
                    setAccountKey(accountInfo[1]);

                }
            }
            if (membershipChecker == null) {
                membershipChecker = new MembershipManager(activity,activity);
            }
            MembershipManager.MembershipStatus status = membershipChecker
                    .getStatus();
            // memberFlag is "1" only for a valid member; every other status resets it.
            if (status == MembershipManager.MembershipStatus.ValidMember) {
                memberFlag = "1";
            } else {
                memberFlag = "";
            }
            // The email comes from the "ACCT" preferences, with an empty value when "ACCT_EMAIL"
            // is unset.
            accountEmail = membershipChecker.context
                    .getSharedPreferences("ACCT", Context.MODE_PRIVATE)
                    .getString("ACCT_EMAIL", "");
        }
    };

    /**
     * Stores the value in the static field and returns it unchanged.
     */
    static String setAccountKey(String value) {
        accountKey = value;
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Without a network the service is never bound, so billingService2 stays null and
        // onDestroy skips unbinding.
        if (!AppUtils.isNetworkAvailable(activity)) {
            class ExitDialogHandler implements Runnable,
                    DialogInterface.OnClickListener {

                private PurchaseActivity activity;

                ExitDialogHandler(PurchaseActivity activity) {
                    this.activity = activity;
                }

                @Override
                public final void run() {

                    AppUtils.createDialogWithButtonIds(
                            this.activity.activity, R.string.app_name,
                            R.string.network_error,
                            R.string.label_exit, this, -1,
                            null, -1, null);
                }

                @Override
                public final void onClick(DialogInterface d,
                                          int i) {
                    // The dialog's only button leaves the screen through the normal back handling.
                    this.activity.onBackPressed();
                }

            }
            ;
            activity.runOnUiThread(new ExitDialogHandler(this));
            return;
        }
        // The explicit package keeps the bind intent targeted at the billing service's app rather
        // than any matching handler.
        Intent inAppBillingService = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        inAppBillingService
                .setPackage("com.android.vending");
        bindService(inAppBillingService, serviceConnection,
                Context.BIND_AUTO_CREATE);
        // One page per title plus one final page, giving 9 pages at positions 0 to 8, matching
        // tab_1 to tab_9.
        pagerAdapter = new PurchasePagerAdapter(
                super.getFragmentHost(), pageTitleIds.length + 1);

        this.tabGroup = (RadioGroup) findViewById(R.id.tab_group);
        // Maps each tab to the page at the same index; viewPager is assigned below, which is in
        // place before any tab change fires.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (tabGroup.getCheckedRadioButtonId()) {
                    case R.id.tab_1:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.tab_2:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.tab_3:
                        viewPager.setCurrentItem(2);
                        break;
                    case R.id.tab_4:
                        viewPager.setCurrentItem(3);
                        break;
                    case R.id.tab_5:
                        viewPager.setCurrentItem(4);
                        break;
                    case R.id.tab_6:
                        viewPager.setCurrentItem(5);
                        break;
                    case R.id.tab_7:
                        viewPager.setCurrentItem(6);
                        break;
                    case R.id.tab_8:
                        viewPager.setCurrentItem(7);
                        break;
                    case R.id.tab_9:
                        viewPager.setCurrentItem(8);
                        break;
                    default:
                        break;
                }
            }
        });
        this.viewPager = (PagerView) findViewById(R.id.pager);
        this.rootView = this.viewPager;
        // Checks the tab that matches the selected page, so the two listeners keep the tab bar and
        // the pager in step.
        viewPager.setOnPageChangeListener(new PagerView.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        tabGroup.check(R.id.tab_1);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tabGroup.check(R.id.tab_2);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tabGroup.check(R.id.tab_3);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tabGroup.check(R.id.tab_4);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tabGroup.check(R.id.tab_5);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tabGroup.check(R.id.tab_6);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        tabGroup.check(R.id.tab_7);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tabGroup.check(R.id.tab_8);
                        tabGroup.setVisibility(View.VISIBLE);
                        break;
                    // The final page, position 8, keeps its tab checked but makes the bar
                    // invisible; the bar still takes up its layout space.
                    case 8:
                        tabGroup.check(R.id.tab_9);
                        tabGroup.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        getApplication();
    }

    public void goToNextPage(View v) {
        // Advances by one from the pager's current item and does no bound check here.
        viewPager.setCurrentItem(viewPager.currentItem + 1);
    }

    public void letStart(View v) {
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        pagerAdapter = null;

        tabGroup = null;
        activity = null;
        billingHelper2 = null;
        purchaseQuery = null;
        membershipChecker = null;
        // Unbinds only when connected; the connection reference is then dropped, so unbinding must
        // happen first.
        if (billingService2 != null) {
            unbindService(serviceConnection);
        }
        serviceConnection = null;
        billingService2 = null;
        super.onDestroy();
        viewPager = null;
    }

    /**
     * The page count is fixed at construction, and every page comes from the same factory with its
     * position.
     */
    public static final class PurchasePagerAdapter extends
            PagerFragmentAdapter {
        private final int pageCount;

        public PurchasePagerAdapter(FragmentHost fm,
                                    int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public BaseFragment getItem(int position) {

            // Reads the static fields at the moment the page is built, so later updates from the
            // service do not reach pages that already exist.
            BaseFragment fragment = MembershipBenefitFragment.newInstance(position,productId,accountKey,memberFlag,accountEmail);
            return fragment;
        }

        @Override
        public int getCount() {
            return this.pageCount;
        }
    }
}
