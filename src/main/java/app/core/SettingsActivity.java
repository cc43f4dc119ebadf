/*
 * Drives the settings screen. It lays out a header scaled from a 320x480 design grid, shows
 * account, membership and ad status, and sells a membership, coin packs and ad removal through the
 * Google Play billing service. That service is bound on create and resume and unbound on pause and
 * destroy, and its binder is wrapped into one shared BillingManager by whichever purchase path
 * runs first. Account sign-up and sign-in run in a PurchaseRestoreTask that reports back through
 * onComplete. Actions that need an account first are remembered in pendingAction and replayed by a
 * relaunched instance through intent extras once billing connects, while purchase results arrive
 * in onActivityResult.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.zenrenor.singsharp.core.SingSharpApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CompletionListener so the account task can report back through onComplete; many
 * members are package-visible because ReminderToggleListener and the local listener classes read
 * and write them directly.
 */
public class SettingsActivity extends BaseActivity implements
        CompletionListener {

     /**
      * Source of named settings: the reminder flag, the encoded product ids behind STR_M, STR_N,
      * STR_P and STR_Q, and the feedback, password-help and store entries. It is created in
      * onCreate and cleared in onDestroy.
      */
     SettingDao preferenceStore = null;
    private MembershipManager membershipManager = null;
    /**
     * Created on first use from the current billingService by each purchase path and then reused;
     * nothing here rebuilds it when the service reconnects, so it keeps the service it was first
     * given until onDestroy clears it.
     */
    BillingManager billingHelper = null;
    /**
     * Alias for this instance used by the anonymous and local listeners; onDestroy sets it to
     * null.
     */
    SettingsActivity activity = this;
    /**
     * Stays null until ReminderToggleListener creates it the first time the reminder is confirmed
     * off.
     */
    ReminderScheduler reminderScheduler = null;
    private ImageView helpImage;
    private ImageView logoImage;
    private TextView titleView;
    private Button membershipButton;
    private TableRow membershipRow;
    private TextView accountEmailView;
     Switch reminderSwitch;

    /**
     * Read once in onCreate from the ACCT preferences; the membership and coin flows test it for
     * emptiness. An email saved later by onComplete reaches it only because onComplete starts a
     * new instance.
     */
    String accountEmail = "";

    /**
     * Holds the running account task so onDestroy can cancel it.
     */
    private PurchaseRestoreTask accountTask;
    private FrameLayout contentLayout;
    private Dialog accountDialog;
    private EditText emailInput;
    private EditText passwordInput;

    private EditText newPasswordInput;
    private Button confirmButton;
    private Button forgotPasswordButton;
    private Button cancelButton;
    /**
     * NEW, EXISTING or EDIT; chooses the account dialog's layout and which checks the confirm
     * button applies. It is set by manageAcctClick before showAccountDialog runs.
     */
    private PurchaseRestoreTask.AccountMode accountDialogMode;

    /**
     * Its click listener shows the up-to-date notice instead of opening the coin dialog.
     */
    private TextView purchaseCoinsView;

    /**
     * Built anew on each purchaseCoinsClick; the confirm and cancel buttons both dismiss it.
     */
    Dialog coinsDialog;
    private RadioButton coinsSmallRadio;
    RadioButton coinsLargeRadio;
    private Button coinConfirmButton;
    /**
     * Holds the last coin purchase task.
     */
    PurchaseTask purchaseTask;

    /**
     * Filled by AppUtils.decryptDes from the STR_P and STR_N settings when the coin dialog or the
     * remove-ad offer is built.
     */
    String coinProductId, removeAdProductId;
    /**
     * Filled from the STR_Q setting in purchaseCoinsClick; chosen when the large radio button is
     * checked.
     */
    String coinsLargeProductId;
     /**
      * Tapped in code to start the account flow from the membership, coin and restore paths.
      */
     Button restoreButton;

    /**
     * Action to resume after an account is set up: 0 none, 1 buy coins, 2 buy membership.
     * onComplete turns 1 and 2 into the loadpurchasecoin and loadbecomemember extras of the
     * relaunched screen.
     */
    int pendingAction = 0;

    /**
     * Play billing binder; null until billingConnection connects, and null again after onPause, a
     * disconnection or onDestroy.
     */
    IInAppBillingService billingService;

    /**
     * Display density, width and height in pixels, captured in onCreate for addPositionedView.
     */
    private float screenDensity = 0;

    private int screenWidth3 = 0, screenHeight3 = 0;

    /**
     * layoutScale is the smaller of the width and height ratios to the 320x480 dp grid and places
     * view centres; clampedScale is the same value capped at 1.5 and sizes the views.
     */
    private float layoutScale = 0, clampedScale = 0;
    /**
     * Holds the last membership purchase task started from the confirmation dialog.
     */
    OwnershipCheckTask ownershipTask;
    /**
     * Set by the membership button before the offer appears and read by OwnershipCheckTask, so
     * that task can only start after that click.
     */
    private String membershipProductId;

    /**
     * Builds the screen in a fixed order: window features, layout, billing bind, view lookup,
     * account and status display, header layout, then listener wiring. The reminder switch is set
     * from the stored flag before its listener is attached, so showing the saved state neither
     * asks for confirmation nor writes it back.
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("SEtting","ascsa");
        // The platform requires window features to be requested before content is set, so this
        // comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rootView = findViewById(R.id.settings_container);

        // Enable in-apppurchase.
        Intent serviceIntent = new Intent(
                "com.android.vending.billing.InAppBillingService.BIND");
        // Naming the Play Store package makes the intent explicit; newer Android versions reject
        // binding services with implicit intents.
        serviceIntent.setPackage("com.android.vending");
        // Binding completes asynchronously; billingService stays null until
        // billingConnection.onServiceConnected runs.
        bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);

        membershipButton = (Button) findViewById(R.id.membershipButton);
        restoreButton = (Button) findViewById(R.id.restoreButton);
        membershipRow = (TableRow) findViewById(R.id.membershipRow);
        purchaseCoinsView = (TextView) findViewById(R.id.purchaseCoinsView);
        purchaseCoinsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.createDialogWithButtonIds(activity, -1,
                        R.string.err_coin_up_to_date, R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }, -1, null, -1, null);
            }
        });
        reminderSwitch = (Switch) findViewById(R.id.reminderSwitch);
        accountEmailView = (TextView) findViewById(R.id.accountEmailView);


        membershipManager = new MembershipManager(this, this);
        // Reads the same ACCT preferences that onComplete writes; the empty default means no
        // account is stored on this device.
        accountEmail = membershipManager.context.getSharedPreferences("ACCT",
                0).getString("ACCT_EMAIL", "");
        if (accountEmail != null && accountEmail.length() > 0) {
            accountEmailView.setText(accountEmail);
        } else {
            accountEmailView.setText("No account associated");
        }

        // Once the ad is removed, the row's texts change and its click listener is dropped, so
        // tapping the row does nothing.
        if (membershipManager.isAdRemoved())
        {
            ((TextView)findViewById(R.id.removeNameView)).setText("Ad has been removed.");
            ((TextView)findViewById(R.id.removeDetailView)).setText("");
            ((TableRow)findViewById(R.id.row3)).setOnClickListener(null);
        }

        // Initialize the layout.
        this.contentLayout = (FrameLayout) findViewById(R.id.settings_content_layout);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth3 = displayMetrics.widthPixels;
        this.screenHeight3 = displayMetrics.heightPixels;
        this.screenDensity = displayMetrics.density;
        // Ratios of the screen in dp to the 320x480 design grid. Example: 1080x1920 pixels at
        // density 3 is 360x640 dp, giving rx 1.125 and ry about 1.333; the smaller, 1.125, becomes
        // layoutScale so the whole grid fits both ways.
        float rx = this.screenWidth3 / this.screenDensity / 320.0f, ry = this.screenHeight3
                / this.screenDensity / 480.0f;
        if (rx < ry) {
            this.layoutScale = rx;
        } else {
            this.layoutScale = ry;
        }
        // Caps view sizes at 1.5 times the design. Example: 1600x2560 pixels at density 2 is
        // 800x1280 dp, so layoutScale is 2.5 but clampedScale is 1.5.
        if (this.layoutScale > 1.5f) {
            this.clampedScale = 1.5f;
        } else {
            this.clampedScale = this.layoutScale;
        }
        this.helpImage = new ImageView(this.activity);
        this.helpImage.setImageResource(R.drawable.back_button_xsmall);
        this.helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.this.backClick(v);
            }
        });
        // Centred on grid point (20,20) at 40x40 units; on the 1080x1920 density-3 screen that is
        // 135 pixels square with both margins 0, flush with the top-left corner.
        this.addPositionedView(this.helpImage, 20, 20, 40, 40);

        this.titleView = new FontTextView(this);
        this.titleView.setTextColor(Color.WHITE);
        this.titleView.setText("Settings");
        this.titleView.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.activity
                .getResources().getDimension(R.dimen.text_xxlarge));
        // Spans the full 320-unit width centred on x 160; the -2 height is WRAP_CONTENT, so it is
        // neither scaled nor shifted up by half its height. On the example screen it is 1080
        // pixels wide with left margin 0.
        this.addPositionedView(this.titleView, Math.round(160f), 0,
                Math.round(320f), -2);

        this.logoImage = new ImageView(this.activity);
        AppUtils.addScaledView(this.activity, this.contentLayout,
                this.logoImage, 560, 0, 80, 80);

        // Must exist before the reminder flag is read below and before any listener that reads
        // settings can run.
        this.preferenceStore = new SettingDao(this);

        // Show membership status.
        Date expiryDate = membershipManager.getExpiryDate();
        // Only the exact value "Y" turns the switch on; any other value leaves it in its layout
        // default.
        if (preferenceStore.getSetting("PRACTICE_REMINDER").value.equals("Y"))
            reminderSwitch.setChecked(true);
        // Without an expiry date the membership row keeps its layout defaults and the button its
        // default text.
        if (expiryDate != null) {
            // Day, abbreviated month name and four-digit year, separated by commas.
            SimpleDateFormat df = new SimpleDateFormat("dd, MMM, yyyy");
            ((TextView) findViewById(R.id.membershipValueView))
                    .setText(df.format(expiryDate));

            // A valid member has nothing to buy: the button is made invisible and its whole row
            // removed from layout, while an expired member gets the extension wording.
            if (membershipManager.getStatus() == MembershipManager.MembershipStatus.ValidMember) {
                membershipButton.setVisibility(View.INVISIBLE);
                membershipRow.setVisibility(View.GONE);
            } else if (membershipManager.getStatus() == MembershipManager.MembershipStatus.Expired) {
                membershipButton.setText("Extend Training Package");
            }
        }

        // Transact membership.
        if (membershipManager.getStatus() != MembershipManager.MembershipStatus.ValidMember) {
            // Offers the training package at its store price and starts the purchase once confirmed.
            final class MembershipClickListener implements View.OnClickListener,
                    DialogInterface.OnClickListener {
                private SettingsActivity settings;

                MembershipClickListener(SettingsActivity settings) {
                    this.settings = settings;
                }

                @Override
                public void onClick(View v) {
                    // Without a network the flow stops at a notice before any product id is
                    // decrypted or price is asked for.
                    if (!AppUtils.isNetworkAvailable(settings.activity)) {
                        AppUtils.createDialogWithButtonIds(settings.activity,
                                R.string.dialog_title_no_network,
                                R.string.dialog_message_no_network, R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                }, -1, null, -1, null);
                        return;
                    }
                    // Decrypted from the STR_M setting and stored on the activity, where
                    // OwnershipCheckTask reads it after the user confirms.
                    settings.membershipProductId = AppUtils.decryptDes(settings.preferenceStore
                            .getSetting("STR_M").value);
                    if (settings.billingHelper == null)
                        settings.billingHelper = new BillingManager(settings.activity,
                                settings.billingService);
                    // The price fills the {0} in the offer; an expired member sees the extension
                    // question instead. Example: a price of 9.99 gives "1 Year - 9.99".
                    String price = settings.billingHelper.getPrice(
                            settings.membershipProductId, "inapp");

                    if (price != "") {
                        String message = "1 Year - {0}".replace("{0}", price);
                        if (settings.membershipManager.getStatus() == MembershipManager.MembershipStatus.Expired) {
                            message = "Would you like to extend the training package for {0}?"
                                    .replace("{0}", price);
                        }
                        // The yes button routes to this class's dialog onClick, which starts the
                        // purchase; the negative button only closes the dialog.
                        AppUtils.createDialogWithResIds(settings.activity, message,
                                R.string.yes, this, -1, null, R.string.button_membership_no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                    }
                                });
                        return;
                    }
                    AppUtils.createDialogWithButtonIds(settings.activity, -1,
                            R.string.err_google_price, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            }, -1, null, -1, null);
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A purchase needs a stored account; with one, the ownership check and
                    // purchase launch run in an OwnershipCheckTask.
                    if (settings.accountEmail != null && settings.accountEmail.length() > 0) {
                        settings.ownershipTask = settings.new OwnershipCheckTask();
                        // executeOnExecutor exists from API 11, where plain execute runs tasks one
                        // at a time; the thread pool lets this task run beside others. Older
                        // versions fall back to execute.
                        if (Build.VERSION.SDK_INT >= 11) {
                            settings.ownershipTask.executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR);
                            return;
                        }
                        settings.ownershipTask.execute();
                        return;
                    }
                    AppUtils.createDialogWithButtonIds(settings.activity, -1,
                            R.string.err_no_account_for_membership, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Remembers the membership purchase, then opens the account
                                    // flow; after onComplete succeeds, the relaunched screen
                                    // receives loadbecomemember and taps the membership button
                                    // once billing connects.
                                    settings.pendingAction = 2;
                                    settings.restoreButton.performClick();
                                }
                            }, -1, null, -1, null);
                }
            }
            // Valid members get no listener, so their hidden button does nothing.
            membershipButton.setOnClickListener(new MembershipClickListener(this));}

        findViewById(R.id.practiceReminderView);
        this.membershipManager.refreshStatus();

        // Attached after the stored state was applied above, so that initial setChecked does not
        // reach the listener.
        reminderSwitch.setOnCheckedChangeListener(new ReminderToggleListener(this));

        // Opens the account flow at once when asked by the launch intent; the extra is removed
        // first, so later restarts that reuse getIntent do not open it again.
        if (getIntent().getStringExtra("loadretoremember") != null && getIntent().getStringExtra("loadretoremember").equals("1")) {
            getIntent().removeExtra("loadretoremember");
            this.restoreButton.performClick();
        }

        this.getApplication();
    }

    // Places a view centred on a point of the 320x480 design grid, scaled to the screen.
    private void addPositionedView(View view, int centerX, int centerY,
                                   int width, int height) {
        // Sizes scale by clampedScale times density; WRAP_CONTENT (-2) passes through unchanged so
        // the view measures itself.
        if (width != FrameLayout.LayoutParams.WRAP_CONTENT) {
            width = Math.round(width * this.clampedScale * this.screenDensity);
        }
        if (height != FrameLayout.LayoutParams.WRAP_CONTENT) {
            height = Math
                    .round(height * this.clampedScale * this.screenDensity);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                width, height);
        // A known size is centred on the point by subtracting half of it. Centres use layoutScale
        // while sizes use clampedScale, so on large screens views keep their relative places but
        // stop growing. Example: layoutScale 2.5, clampedScale 1.5, density 2, a 40-wide view at x
        // 20 gets width 120 and left margin 100 - 60 = 40.
        if (width != FrameLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.leftMargin = Math.round(this.layoutScale
                    * this.screenDensity * centerX - layoutParams.width / 2.0f);
        } else {
            // With an unknown width the point becomes the view's left edge instead of its centre.
            layoutParams.leftMargin = Math.round(this.layoutScale
                    * this.screenDensity * centerX);
        }
        if (height != FrameLayout.LayoutParams.WRAP_CONTENT) {
            layoutParams.topMargin = Math.round(this.layoutScale
                    * this.screenDensity * centerY - layoutParams.height / 2.0f);
        } else {
            layoutParams.topMargin = Math.round(this.layoutScale
                    * this.screenDensity * centerY);
        }
        this.contentLayout.addView(view, layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unbinds only while connected, then clears the binder so onResume sees null and binds
        // again.
        if (this.billingService != null)
            this.unbindService(this.billingConnection);
        this.billingService = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds whenever no binder is held; the onServiceConnected that follows also replays any
        // load extra still in the intent.
        if (this.billingService == null) {
            Intent serviceIntent = new Intent(
                    "com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            bindService(serviceIntent, billingConnection,
                    Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Stores the billing binder and, once connected, replays a purchase that the launch intent
     * asks for, so the BillingManager those clicks create receives a live service rather than
     * null.
     */
    private ServiceConnection billingConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            SettingsActivity.this.billingService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SettingsActivity.this.billingService = (IInAppBillingService) IInAppBillingService.Stub
                    .asInterface(service);
            // Each extra is removed before acting, so reconnecting after a pause or restarting
            // with getIntent does not repeat the purchase. When loadbecomemember is present at
            // all, loadpurchasecoin is not looked at on this connection.
            if (SettingsActivity.this.getIntent().getStringExtra(
                    "loadbecomemember") != null) {
                if (SettingsActivity.this.getIntent().getStringExtra(
                        "loadbecomemember").equals("1")) {
                    SettingsActivity.this.getIntent().removeExtra(
                            "loadbecomemember");
                    SettingsActivity.this.membershipButton.performClick();
                }
            } else if (SettingsActivity.this.getIntent().getStringExtra(
                    "loadpurchasecoin") != null) {
                if (SettingsActivity.this.getIntent()
                        .getStringExtra("loadpurchasecoin").equals("1")) {
                    SettingsActivity.this.getIntent().removeExtra(
                            "loadpurchasecoin");
                    // No view is passed; purchaseCoinsClick does not use its argument.
                    SettingsActivity.this.purchaseCoinsClick(null);
                }
            }
        }
    };

    /**
     * Drops view, helper and dialog references. The account task is cancelled with cancel(false),
     * so a running doInBackground finishes but onCancelled runs instead of onPostExecute.
     */
    @Override
    protected void onDestroy() {
        this.helpImage = null;
        this.logoImage = null;
        this.titleView = null;
        this.membershipButton = null;
        this.membershipRow = null;
        this.accountEmailView = null;
        this.reminderSwitch = null;
        this.preferenceStore = null;
        this.membershipManager = null;
        this.billingHelper = null;
        this.reminderScheduler = null;
        if (this.accountTask != null)
            this.accountTask.cancel(false);
        this.accountTask = null;
        this.contentLayout = null;
        this.accountDialog = null;
        this.emailInput = null;
        this.passwordInput = null;
        this.newPasswordInput = null;
        this.confirmButton = null;
        this.forgotPasswordButton = null;
        this.cancelButton = null;
        this.accountDialogMode = null;
        this.purchaseCoinsView = null;
        this.reminderSwitch = null;
        // Unbinds only if still connected; unbinding a connection that is no longer bound throws
        // IllegalArgumentException.
        if (this.billingService != null)
            this.unbindService(this.billingConnection);
        this.billingConnection = null;
        this.billingService = null;
        this.activity = null;
        super.onDestroy();
    }

    /**
     * Handler of the header back image; behaves like the back key, which here finishes the
     * activity.
     */
    public void backClick(View view) {
        this.onBackPressed();
    }

    /**
     * Builds the account dialog for the current accountDialogMode, so that field must be set
     * first. NEW uses a layout with a second password field; EXISTING and EDIT use one with a
     * forgot-password button. The inputs found here are kept in fields that the confirm listener
     * and onComplete read later.
     */
    private void showAccountDialog() {
        this.accountDialog = new Dialog(this);
        this.accountDialog.setTitle(R.string.dialog_title_manage_account);
        // Not cancelable: it closes only through the cancel button or a successful onComplete.
        this.accountDialog.setCancelable(false);

        String accountEmail = this.membershipManager.context
                .getSharedPreferences("ACCT", 0).getString("ACCT_EMAIL", "");

        if (this.accountDialogMode == PurchaseRestoreTask.AccountMode.NEW) {
            this.accountDialog.setContentView(R.layout.dialog_manage_acct_2);
            this.emailInput = (EditText) this.accountDialog
                    .findViewById(R.id.emailInput);
            this.newPasswordInput = (EditText) this.accountDialog
                    .findViewById(R.id.newPasswordInput);
            this.newPasswordInput
                    .setTransformationMethod(new PasswordTransformationMethod());
        } else {
            this.accountDialog.setContentView(R.layout.dialog_manage_acct);
            this.emailInput = (EditText) this.accountDialog
                    .findViewById(R.id.emailInput);
            // A stored email is shown but cannot take focus, so the dialog keeps working on the
            // same account.
            if (accountEmail.length() > 0) {
                this.emailInput.setFocusable(false);
            }
            this.forgotPasswordButton = (Button) this.accountDialog
                    .findViewById(R.id.forgotPasswordButton);
        }

        // getString falls back to the empty default, so the field is filled even when no account
        // is stored.
        if (accountEmail != null) {
            this.emailInput.setText(this.membershipManager.context
                    .getSharedPreferences("ACCT", 0).getString("ACCT_EMAIL",
                            ""));
        }

        this.confirmButton = (Button) this.accountDialog
                .findViewById(R.id.confirmButton);
        // The cancelButton field is shared with the coin dialog, which overwrites it when built.
        this.cancelButton = (Button) this.accountDialog
                .findViewById(R.id.cancelButton);
        this.passwordInput = (EditText) this.accountDialog
                .findViewById(R.id.passwordInput);
        this.passwordInput
                .setTransformationMethod(new PasswordTransformationMethod());

        // Checks run in order and stop at the first failure, each with its own message: network,
        // email (only for NEW and EXISTING; EDIT shows the stored one), password against
        // AppUtils.isAlphanumericMin6, then in NEW mode a non-empty second password that must
        // equal the first.
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils
                        .isNetworkAvailable(SettingsActivity.this.activity)) {
                    AppUtils.createDialogWithButtonIds(
                            SettingsActivity.this.activity,
                            R.string.dialog_title_no_network,
                            R.string.dialog_message_no_network, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                }
                            }, -1, null, -1, null);
                } else if ((SettingsActivity.this.accountDialogMode == PurchaseRestoreTask.AccountMode.NEW || SettingsActivity.this.accountDialogMode == PurchaseRestoreTask.AccountMode.EXISTING)
                        && (SettingsActivity.this.emailInput.getText().length() <= 0 || !AppUtils
                        .isAlphanumericMin4(SettingsActivity.this.emailInput
                                .getText().toString()))) {
                    AppUtils.createDialogWithButtonIds(
                            SettingsActivity.this.activity, -1,
                            R.string.err_invalid_account, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                }
                            }, -1, null, -1, null);
                } else if (SettingsActivity.this.passwordInput.getText()
                        .length() <= 0
                        || !AppUtils
                        .isAlphanumericMin6(SettingsActivity.this.passwordInput
                                .getText().toString())) {
                    AppUtils.createDialogWithButtonIds(
                            SettingsActivity.this.activity, -1,
                            R.string.err_invalid_password, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                }
                            }, -1, null, -1, null);
                } else if (SettingsActivity.this.accountDialogMode == PurchaseRestoreTask.AccountMode.NEW
                        && SettingsActivity.this.newPasswordInput.getText()
                        .length() <= 0) {
                    AppUtils.createDialogWithButtonIds(
                            SettingsActivity.this.activity, -1,
                            R.string.err_invalid_new_password, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                }
                            }, -1, null, -1, null);
                } else if (SettingsActivity.this.accountDialogMode == PurchaseRestoreTask.AccountMode.NEW
                        && !SettingsActivity.this.passwordInput
                        .getText()
                        .toString()
                        .equals(SettingsActivity.this.newPasswordInput
                                .getText().toString())) {
                    AppUtils.createDialogWithButtonIds(
                            SettingsActivity.this.activity, -1,
                            R.string.err_new_password_match, R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                }
                            }, -1, null, -1, null);
                } else {
                    // Start executing the account operation.
                    SettingsActivity.this.showProgress();
                    // The activity goes in twice; it implements CompletionListener, and onComplete
                    // later saves the email typed here.
                    SettingsActivity.this.accountTask = new PurchaseRestoreTask(
                            SettingsActivity.this.activity,
                            SettingsActivity.this.activity,
                            SettingsActivity.this.emailInput.getText()
                                    .toString(),
                            SettingsActivity.this.passwordInput.getText()
                                    .toString(),
                            SettingsActivity.this.accountDialogMode,
                            SettingsActivity.this.billingService);
                    // Same executor choice as for the ownership check: the thread pool from API
                    // 11, plain execute before it.
                    if (Build.VERSION.SDK_INT >= 11)
                        SettingsActivity.this.accountTask.executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        SettingsActivity.this.accountTask
                                .execute();
                }
            }
        });

        this.cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SettingsActivity.this.accountDialog.dismiss();
            }
        });

        // The forgot-password button is looked up only in the non-NEW layout, so its listener is
        // attached only for EDIT and EXISTING.
        if (this.accountDialogMode == PurchaseRestoreTask.AccountMode.EDIT
                || this.accountDialogMode == PurchaseRestoreTask.AccountMode.EXISTING) {
            // Asks for confirmation, then mails a password request for the stored account.
            final class ForgotPasswordClickListener implements View.OnClickListener,
                    DialogInterface.OnClickListener {
                private SettingsActivity settings;

                ForgotPasswordClickListener(SettingsActivity settings) {
                    this.settings = settings;
                }

                @Override
                public void onClick(View v) {
                    AppUtils.createDialogWithButtonIds(this.settings.activity, -1,
                            R.string.msg_forget_password, R.string.ok, this,
                            -1, null, -1, null);
                }

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // The recipient comes from the FORGET_PW_EMAIL setting, and the stored account
                    // email is substituted into both texts passed to sendEmail.
                    String forgetPasswordEmail = this.settings.preferenceStore
                            .getSetting("FORGET_PW_EMAIL").value;
                    String forgetPasswordSubject = "Forget Password for account {0}"
                            .replace("{0}", this.settings.membershipManager.context
                                    .getSharedPreferences("ACCT", 0)
                                    .getString("ACCT_EMAIL", ""));
                    AppUtils.sendEmail(this.settings.activity, forgetPasswordEmail,
                            "Forget Password", forgetPasswordSubject,
                            "I would like to retrieve the password for my account: {0}"
                                    .replace("{0}", this.settings.membershipManager.context
                                            .getSharedPreferences("ACCT", 0)
                                            .getString("ACCT_EMAIL", "")));
                }
            }
            this.forgotPasswordButton
                    .setOnClickListener(new ForgotPasswordClickListener(this));
        }

        // Styled before show so the dialog first appears with its final look.
        AppUtils.styleDialog(this.activity, this.accountDialog);
        this.accountDialog.show();
    }

    /**
     * Shows the retrieve-membership notice; its OK simulates a tap on the restore button.
     */
    public void restoreMembershipClick(View view) {
        AppUtils.createDialogWithButtonIds(this.activity, -1,
                R.string.msg_retrieve_membership, R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        SettingsActivity.this.restoreButton.performClick();
                    }
                }, -1, null, -1, null);
    }

    /**
     * Without a stored email the user chooses between a new and an existing account; with one, the
     * dialog opens in EDIT mode. Each path sets accountDialogMode before showAccountDialog reads
     * it.
     */
    public void manageAcctClick(View view) {
        String email = this.membershipManager.context.getSharedPreferences(
                "ACCT", 0).getString("ACCT_EMAIL", "");
        if (email.length() == 0) {
            AppUtils.createDialogWithButtonIds(this.activity, -1,
                    R.string.msg_restore_account, R.string.new_acct,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsActivity.this.accountDialogMode = PurchaseRestoreTask.AccountMode.NEW;
                            SettingsActivity.this.showAccountDialog();
                        }
                    }, -1, null, R.string.existing_acct,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            SettingsActivity.this.accountDialogMode = PurchaseRestoreTask.AccountMode.EXISTING;
                            SettingsActivity.this.showAccountDialog();
                        }
                    });
        } else {
            this.accountDialogMode = PurchaseRestoreTask.AccountMode.EDIT;
            this.showAccountDialog();
        }
    }

    /**
     * Needs an account: without one it sets pendingAction 1 and taps the restore button, and the
     * relaunched screen returns here through loadpurchasecoin. Otherwise it builds the coin
     * dialog, labels both packs with their prices and starts a PurchaseTask for the chosen one.
     * The view argument is unused and may be null.
     */
    public void purchaseCoinsClick(View view) {
        if (this.accountEmail == null || this.accountEmail.length() <= 0) {
            AppUtils.createDialogWithButtonIds(this.activity, -1,
                    R.string.err_no_account, R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SettingsActivity.this.pendingAction = 1;
                            SettingsActivity.this.restoreButton.performClick();
                        }
                    }, -1, null, -1, null);
            return;
        }

        this.coinsDialog = new Dialog(this);
        this.coinsDialog.setTitle(R.string.dialog_title_select_coin);
        // Not cancelable; it closes through confirm or cancel.
        this.coinsDialog.setCancelable(false);
        this.coinsDialog.setContentView(R.layout.dialog_coin);

        this.coinsSmallRadio = (RadioButton) this.coinsDialog
                .findViewById(R.id.coinsSmallRadio);
        this.coinsLargeRadio = (RadioButton) this.coinsDialog
                .findViewById(R.id.coinsLargeRadio);

        String coinsSmallPrice = "";
        String coinsLargePrice = "";

        // Both product ids are decrypted from settings (STR_P for the 10-coin pack, STR_Q for the
        // 30-coin pack), and each price fills the {0} of its radio label.
        this.coinProductId = AppUtils.decryptDes(this.preferenceStore
                .getSetting("STR_P").value);
        if (this.billingHelper == null)
            this.billingHelper = new BillingManager(this.activity,
                    this.billingService);
        coinsSmallPrice = this.billingHelper.getPrice(this.coinProductId,
                "inapp");

        String coinsSmallRadioLabel = "{0} for 10 Sing Sharp coins"
                .replace("{0}", coinsSmallPrice);
        this.coinsSmallRadio.setText(coinsSmallRadioLabel);

        this.coinsLargeProductId = AppUtils.decryptDes(this.preferenceStore
                .getSetting("STR_Q").value);
        if (this.billingHelper == null)
            this.billingHelper = new BillingManager(this.activity,
                    this.billingService);
        coinsLargePrice = this.billingHelper.getPrice(this.coinsLargeProductId,
                "inapp");

        String coinsLargeRadioLabel = "{0} for 30 Sing Sharp coins".replace(
                "{0}", coinsLargePrice);
        this.coinsLargeRadio.setText(coinsLargeRadioLabel);

        this.coinConfirmButton = (Button) this.coinsDialog
                .findViewById(R.id.coinsConfirmButton);
        this.coinConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the large option is tested; in any other state the small pack is bought,
                // which is checked by default below.
                String productId = SettingsActivity.this.coinsLargeRadio
                        .isChecked() ? SettingsActivity.this.coinsLargeProductId
                        : SettingsActivity.this.coinProductId;

                // The task receives the very field reference chosen here; its identity comparison
                // with coinProductId relies on that to pick the request code.
                SettingsActivity.this.purchaseTask = new PurchaseTask(productId);
                if (Build.VERSION.SDK_INT >= 11) {
                    SettingsActivity.this.purchaseTask.executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR);
                } else
                    SettingsActivity.this.purchaseTask.execute();
                SettingsActivity.this.coinsDialog.dismiss();
            }
        });
        // Preselects the small pack so the confirm button always has a choice.
        this.coinsSmallRadio.setChecked(true);

        // Reassigns the cancelButton field shared with the account dialog.
        this.cancelButton = (Button) this.coinsDialog
                .findViewById(R.id.cancelButton);
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.this.coinsDialog.dismiss();
            }
        });

        AppUtils.styleDialog(this.activity, this.coinsDialog);
        this.coinsDialog.show();
    }

    /**
     * Shows the msg_five_days_coin explanation with a single OK that only closes it.
     */
    public void coinsExplainClick(View view) {
        AppUtils.createDialogWithButtonIds(this.activity, -1,
                R.string.msg_five_days_coin, R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                }, -1, null, -1, null);
    }

    /**
     * Offers ad removal at its Play price and launches the purchase with request code 1001, whose
     * result onActivityResult reports. Needs network; the product id is decrypted from STR_N.
     */
    public void removeAdClick(View view) {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.createDialogWithButtonIds(this,
                    R.string.dialog_title_no_network,
                    R.string.dialog_message_no_network, R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }, -1, null, -1, null);
            return;
        }

        this.removeAdProductId = AppUtils.decryptDes(this.preferenceStore
                .getSetting("STR_N").value);
        if (this.billingHelper == null)
            this.billingHelper = new BillingManager(this.activity,
                    this.billingService);
        String price = this.billingHelper.getPrice(this.removeAdProductId,
                "inapp");

        if (price != "") {
            // Final alias so the nested listeners can reach the activity and its billingHelper.
            final SettingsActivity settings = this;
            AppUtils.createDialogWithResIds(this, "Remove Ad for {0}?".replace(
                    "{0}", price), R.string.button_remove_ad_yes,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            // launchPurchase runs only when checkEntitlement returns true;
                            // otherwise the processing notice appears. Both failure dialogs
                            // restart the screen with its own intent on OK.
                            if (settings.billingHelper.checkEntitlement(
                                    settings.removeAdProductId,
                                    "inapp")) {
                                if (!settings.billingHelper.launchPurchase(
                                        settings.removeAdProductId,
                                        "inapp",
                                        1001)) {
                                    AppUtils.createDialogWithButtonIds(
                                            settings.activity,
                                            -1,
                                            R.string.err_remove_ad_fail,
                                            R.string.ok,
                                            new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(
                                                        DialogInterface arg0,
                                                        int arg1) {
                                                    settings.finish();
                                                    settings.startActivity(settings
                                                            .getIntent());
                                                }
                                            }, -1, null, -1, null);
                                }
                            } else {
                                AppUtils.createDialogWithButtonIds(
                                        settings.activity,
                                        -1,
                                        R.string.err_remove_ad_processing,
                                        R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface arg0, int arg1) {

                                                settings.finish();
                                                settings.startActivity(settings
                                                        .getIntent());
                                            }
                                        }, -1, null, -1, null);
                            }
                        }
                    }, -1, null, R.string.button_remove_ad_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            // Declining only records an analytics event with the product id.
                            SingSharpApplication ssApplication = (SingSharpApplication) settings.activity
                                    .getApplication();
                            ssApplication.logEvent("IAP Event",
                                    "RemoveAd + No", settings.removeAdProductId);
                        }
                    });
        } else {
            AppUtils.createDialogWithButtonIds(this, -1,
                    R.string.err_google_price, R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }, -1, null, -1, null);
        }
    }

    /**
     * Opens PurchaseActivity with no extras.
     */
    public void membershipBenefitsClick(View view) {
        Intent intent = new Intent(this, PurchaseActivity.class);

        startActivity(intent);
    }

    public void singSharpIntroductionClick(View view) {
        Intent intent = new Intent(this, SingSharpIntroActivity.class);
        startActivity(intent);
    }

    public void howSingBoardWorksClick(View view) {
        Intent intent = new Intent(this, HowSingBoardWorksActivity.class);
        startActivity(intent);
    }

    /**
     * Asks before composing feedback: Yes logs the choice and opens an email to the
     * SEND_FEEDBACK_EMAIL setting, naming the stored account in the body; Later only logs.
     */
    public void sendFeedbackClick(View view) {
        final SettingsActivity settings = this;
        AppUtils.createDialogWithButtonIds(this, -1,
                R.string.msg_send_feedback, R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        SingSharpApplication ssApplication = (SingSharpApplication) settings
                                .getApplication();
                        ssApplication.logEvent("Setting Event",
                                "Send us Feedback", "Yes Clicked");

                        String feedbackEmail = "", feedbackSubject = "Send Us Feedback", feedbackBody = "";
                        feedbackEmail = settings.preferenceStore
                                .getSetting("SEND_FEEDBACK_EMAIL").value;
                        feedbackSubject = "Send Us Feedback";
                        feedbackBody = "Feedback from user {0}".replace(
                                "{0}", settings.membershipManager.context
                                        .getSharedPreferences("ACCT", 0)
                                        .getString("ACCT_EMAIL", ""));

                        AppUtils.sendEmail(settings.activity, feedbackEmail,
                                feedbackSubject, feedbackBody, "");
                    }
                }, -1, null, R.string.button_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        SingSharpApplication ssApplication = (SingSharpApplication) settings
                                .getApplication();
                        ssApplication.logEvent("Setting Event",
                                "Send us Feedback", "Later Clicked");
                    }
                });
    }

    public void termsOfUseClick(View view) {
        Intent intent = new Intent(this, TermsActivity.class);
        startActivity(intent);
    }

    /**
     * Opens this package's store page, trying in turn the Play market scheme, the STORE_URL
     * setting when it is non-empty, and finally the Play web page; each ActivityNotFoundException
     * moves to the next.
     */
    public void rateThisAppClick(View view) {
        final SettingsActivity settings = this;
        AppUtils.createDialogWithButtonIds(this, -1,
                R.string.msg_rate_this_app, R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        SingSharpApplication ssApplication = (SingSharpApplication) settings
                                .getApplication();
                        ssApplication.logEvent("Setting Event", "Rate Us Now",
                                "Rate Now Clicked");

                        try {
                            Uri uri = Uri.parse("market://details?id="
                                    + settings.activity.getPackageName());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                            // NO_HISTORY means the store screen is not kept on the back stack once
                            // the user leaves it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                    | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                                    | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                            settings.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            try {
                                String storeURL = settings.preferenceStore
                                        .getSetting("STORE_URL").value;
                                // An empty STORE_URL skips straight to the Play web page.
                                if (storeURL.length() != 0) {
                                    Uri uri = Uri.parse(storeURL);
                                    Intent intent = new Intent(
                                            Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                            | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    settings.startActivity(intent);
                                } else {
                                    Uri uri = Uri
                                            .parse("http://play.google.com/store/apps/details?id="
                                                    + settings.activity
                                                    .getPackageName());
                                    Intent intent = new Intent(
                                            Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                            | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                                            | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                    settings.startActivity(intent);
                                }
                            } catch (ActivityNotFoundException anfe1) {
                                Uri uri = Uri
                                        .parse("http://play.google.com/store/apps/details?id="
                                                + settings.activity
                                                .getPackageName());
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        uri);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                        | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                settings.startActivity(intent);
                            }
                        }
                    }
                }, -1, null, R.string.button_later, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        SingSharpApplication ssApplication = (SingSharpApplication) settings
                                .getApplication();
                        ssApplication.logEvent("Setting Event", "Rate Us Now",
                                "Later Clicked");
                    }
                });
    }

    /**
     * Creates the shared BillingManager if needed and calls consumeAll on it.
     */
    public void clearBillingClick(View view) {
        if (this.billingHelper == null)
            this.billingHelper = new BillingManager(this.activity,
                    this.billingService);
        this.billingHelper.consumeAll();
    }

    /**
     * Turns a Play purchase result into a message. A successful result picks the success message,
     * after parsing the purchase JSON for ad removal and membership; any other result picks the
     * failure message for its request code. The final dialog's OK restarts the screen so it
     * re-reads membership and ad state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        data.getIntExtra("RESPONSE_CODE", 0);
        // JSON describing the purchase; the failure branch checks it for null before parsing.
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");

        int resultMessageResId = -1;
        if (resultCode == SettingsActivity.RESULT_OK) {
            if (requestCode == 1001) // Purchase remove ad.
            {
                try {
                    JSONObject purchaseJson = new JSONObject(purchaseData);

                    this.membershipManager.refreshMembership();
                    trackEvent("IAP Event", "RemoveAd + Yes + Success",
                            purchaseJson.getString("productId"));
                    resultMessageResId = R.string.err_remove_ad_success;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SingSharp", e.getMessage());

                    resultMessageResId = R.string.err_remove_ad_fail;
                }
            } else if (requestCode == 1002) // Purchase membership.
            {
                try {
                    JSONObject purchaseJson = new JSONObject(purchaseData);

                    // purchaseTime must be numeric text; Long.parseLong throws otherwise, which
                    // also ends in the failure message.
                    String dateStr = purchaseJson.getString("purchaseTime");
                    long dateAsLong = Long.parseLong(dateStr);
                    new Date (dateAsLong);

                    resultMessageResId = R.string.err_purchase_membership_success;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("SingSharp", e.getMessage());
                    resultMessageResId = R.string.err_purchase_membership_fail;
                }
            } else if (requestCode == 1006) // Purchase coin success.
            {
                resultMessageResId = R.string.err_purchase_coin_success;
            }
        } else {
            try {
                String productId = "";
                // Without purchase data the event is logged with an empty product id.
                if (purchaseData != null) {
                    JSONObject purchaseJson = new JSONObject(purchaseData);
                    productId = purchaseJson.getString("productId");
                }

                if (requestCode == 1001) {
                    resultMessageResId = R.string.err_remove_ad_fail;
                } else if (requestCode == 1002) {
                    resultMessageResId = R.string.err_purchase_membership_fail;
                } else if (requestCode == 1006) // Purchase coin failed.
                {
                    resultMessageResId = R.string.err_purchase_coin_fail;
                }

                trackEvent("IAP Event", "RemoveAd + Yes + Fail", productId);
            } catch (JSONException e) {
                Log.e("SingSharp", Log.getStackTraceString(e));
            }
        }
        // Shown for every result; its OK finishes and restarts the screen with the same intent.
        final SettingsActivity settings = this;
        AppUtils.createDialogWithButtonIds(this, -1, resultMessageResId,
                R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        settings.finish();
                        settings.startActivity(settings.getIntent());
                    }
                }, -1, null, -1, null);
    }

    /**
     * Finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }

    /**
     * Runs a coin purchase: consumePurchase on the product, then launchPurchase with request code
     * 1006 when productId is the same reference as coinProductId, 1005 otherwise. billingHelper
     * must already exist; purchaseCoinsClick creates it before this task can start.
     */
    final class PurchaseTask extends AsyncTask {
        private String productId = "";

        public PurchaseTask(String productId) {
            super();
            this.productId = productId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            SettingsActivity.this.billingHelper.consumePurchase(this.productId,
                    "inapp");

            int requestCode = 1005;
            if (this.productId == SettingsActivity.this.coinProductId)
                requestCode = 1006;
            if (!SettingsActivity.this.billingHelper.launchPurchase(
                    this.productId, "inapp",
                    requestCode)) {
                AppUtils.createDialogWithButtonIds(SettingsActivity.this.activity,
                        -1, R.string.err_purchase_coin_fail, R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SettingsActivity.this.finish();
                                SettingsActivity.this
                                        .startActivity(SettingsActivity.this
                                                .getIntent());
                            }
                        }, -1, null, -1, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
        }
    }

    /**
     * Receives the account task's outcome: an empty code means success and anything else is an
     * error key; a null code would throw NullPointerException at equals.
     */
    @Override
    public void onComplete(String errorCode) {
        if (errorCode.equals("")) {
            SharedPreferences prefs = SettingsActivity.this.getSharedPreferences(
                    "ACCT", 0);
            SharedPreferences.Editor editor = prefs.edit();
            // Saves the email typed in the dialog; commit writes synchronously, so the relaunched
            // instance reads it in onCreate.
            editor.putString("ACCT_EMAIL",
                    SettingsActivity.this.emailInput.getText().toString());
            editor.commit();

            // Closes the dialog and hides the progress shown when the task started.
            SettingsActivity.this.accountDialog.dismiss();
            SettingsActivity.this.hideProgress();

            final SettingsActivity settings = this;
            AppUtils.createDialogWithButtonIds(SettingsActivity.this,
                    -1, R.string.msg_restore_account_success,
					R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0,
                                            int arg1) {
                            // Starts a fresh SettingsActivity carrying the pending action as an
                            // extra and finishes this one; the new instance performs the action
                            // once its billing connection is up.
                            Intent intent = new Intent(
                                    settings, SettingsActivity.class);

                            if (settings.pendingAction == 1) {
                                intent.putExtra(
                                        "loadpurchasecoin", "1");
                            } else if (settings.pendingAction == 2) {
                                intent.putExtra(
                                        "loadbecomemember", "1");
                            }
                            settings.startActivity(intent);
                            settings.finish();
                        }
                    }, -1, null, -1, null);
        } else {
            // Unknown codes fall back to the network error message. The account dialog stays open,
            // so the user can correct the input and confirm again.
            int msgResId = R.string.msg_network_error;
            if (errorCode.equals("pwUnMatched")) {
                msgResId = R.string.err_password_not_match;
            } else if (errorCode.equals("deviceQuotaExceed")) {
                msgResId = R.string.err_device_quota_exceed;
            } else if (errorCode.equals("acctAlreadyExist")) {
                msgResId = R.string.err_acct_already_exist;
            } else if (errorCode.equals("noSuchID")) {
                msgResId = R.string.err_no_such_id;
            } else if (errorCode.equals("acctBanned")) {
                msgResId = R.string.err_acct_banned;
            }

            SettingsActivity.this.hideProgress();
            AppUtils.createDialogWithButtonIds(SettingsActivity.this,
                    -1, msgResId, R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0,
                                            int arg1) {
                        }
                    }, -1, null, -1, null);
        }
    }

    /**
     * Starts the membership purchase after the confirmation dialog: builds billingHelper if
     * needed, launches the Play purchase with request code 1002 when checkEntitlement returns
     * true, and otherwise posts RetryListener to the UI thread. membershipProductId must already
     * be set by the membership button.
     */
    final class OwnershipCheckTask extends AsyncTask {
        /**
         * Serves both as the Runnable and as the dialog's OK handler: run shows the processing
         * notice, and OK restarts the screen with its own intent.
         */
        class RetryListener implements Runnable, DialogInterface.OnClickListener {

            @Override
            public void run() {
                AppUtils.createDialogWithButtonIds(SettingsActivity.this.activity,
                        -1, R.string.err_remove_ad_processing, R.string.ok,
                        this, -1, null, -1, null);

            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                SettingsActivity.this.finish();
                SettingsActivity.this.startActivity(SettingsActivity.this.getIntent());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... arg0) {
            if (SettingsActivity.this.billingHelper == null)
                SettingsActivity.this.billingHelper = new BillingManager(
                        SettingsActivity.this.activity, SettingsActivity.this.billingService);
            if (SettingsActivity.this.billingHelper.checkEntitlement(
                    SettingsActivity.this.membershipProductId,
                    "inapp")) {
                if (!SettingsActivity.this.billingHelper
                        .launchPurchase(
                                SettingsActivity.this.membershipProductId,
                                "inapp", 1002)) {
                    AppUtils.createDialogWithButtonIds(SettingsActivity.this.activity,
                            -1, R.string.err_purchase_membership_fail,
                            R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0,
                                                    int arg1) {
                                    SettingsActivity.this.finish();
                                    SettingsActivity.this
                                            .startActivity(SettingsActivity.this
                                                    .getIntent());
                                }
                            }, -1, null, -1, null);
                }
            } else {
                // Posted with runOnUiThread because doInBackground runs on a worker thread.
                SettingsActivity.this.activity.runOnUiThread(new RetryListener());

            }

            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
        }
    }
}
