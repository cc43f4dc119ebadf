/*
 * Shows the account screen: a header image, a logo, a sign-in or greeting label, a title and a
 * membership label, all placed by hand, plus member and token status fields. Tapping the label
 * opens an account dialog. Its mode (new, existing or edit) depends on the stored ACCT_EMAIL
 * preference and the restoreRequested flag. The dialog's confirm button validates the input and
 * starts a PurchaseRestoreTask with the bound in-app billing service. onComplete takes a result
 * string, where an empty string means success: the email is saved, then the screen either
 * refreshes itself for a restore or moves to the screen that pendingAction and the incoming extras
 * point to. The billing service is bound in onCreate, bound again in onResume while disconnected,
 * and unbound in onDestroy.
 */
package app.core;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.zenrenor.singsharp.core.SingSharpApplication;

public class AccountActivity extends BaseActivity implements CompletionListener {
   /**
    * Remote billing interface, set when the binding connects and nulled on disconnect, so it can
    * be null whenever a task or BillingManager is built from it.
    */
   IInAppBillingService billingService;
   /**
    * Self reference handed to inner listeners and helpers as their context; set in the constructor
    * and nulled in onDestroy.
    */
   AccountActivity activity;
   private Dialog accountDialog;
   private ImageView backButton;
   private ImageView headerImage;
   private FrameLayout contentLayout;
   private ImageView logoImage;
   private FontTextView accountText;
   private String savedEmail;
   private TextView memberStatusText;
   private TextView tokenCountText;
   private FontTextView joinMembershipText;
   private Button confirmButton;
   private Button forgotPasswordButton;
   private Button cancelButton;
   private SettingDao accountHelper;
   private MembershipManager.MembershipStatus membershipState;
   private MembershipManager membershipManager;
   private EditText emailEdit;
   private EditText passwordEdit;
   private EditText confirmPasswordEdit;
   /**
    * Chooses the dialog layout, which fields are validated and which buttons get listeners; set
    * just before each showAccountDialog() call.
    */
   private PurchaseRestoreTask.AccountMode dialogMode;
   /**
    * Where to go after a successful sync when no restore is in progress: 3 returns to the warm-up
    * or song screen, 1 and 2 add an extra to a fresh AccountActivity, and any other value
    * relaunches it plain.
    */
   private int pendingAction;
   private PurchaseRestoreTask syncTask;
   private BillingManager billingClearer;
   /**
    * Set by the loadretoremember extra; sends manageAcctClick straight to the login dialog, makes
    * success refresh this screen in place instead of navigating, and makes Cancel offer
    * membership.
    */
   private boolean restoreRequested;
   /**
    * Clearing billingService in onServiceDisconnected is what lets onResume bind again.
    */
   private ServiceConnection billingConnection = new ServiceConnection() {
      @Override
      public void onServiceDisconnected(ComponentName name) {
         AccountActivity.this.billingService = null;
      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
         // Stub.asInterface wraps the raw binder in the AIDL proxy used for billing calls.
         AccountActivity.this.billingService = IInAppBillingService.Stub.asInterface(service);
      }
   };

   public AccountActivity() {
      this.activity = this;
      this.savedEmail = "";
      this.accountHelper = null;
      this.membershipManager = null;
      this.pendingAction = 0;
      this.billingClearer = null;
      this.restoreRequested = false;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Window features must be requested before content is set, so this comes ahead of
      // setContentView.
      this.requestWindowFeature(1);
      super.onCreate(savedInstanceState);
      this.setContentView(2131361830);
      Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      serviceIntent.setPackage("com.android.vending");
      // Binding completes asynchronously; billingService stays null until onServiceConnected runs.
      this.bindService(serviceIntent, this.billingConnection, 1);
      this.initScreenMetrics();
      float left = (float)this.screenWidth;
      // Scale against a 320 x 568 dp reference, keeping the larger axis: 1080 x 1920 px at density
      // 3 gives 360/320 = 1.125 and 640/568 ≈ 1.127, so imageScale ≈ 1.127.
      float xScale = ((float)this.screenWidth / this.density) / 320.0F;
      float yScale = ((float)this.screenHeight / this.density) / 568.0F;
      float imageScale;
      if(xScale > yScale) {
         imageScale = xScale;
      } else {
         imageScale = yScale;
      }

      // Large screens ignore the computed scale and use a fixed 2.
      if(AppUtils.isLargeScreen(this)) {
         imageScale = 2.0F;
      }

      this.contentLayout = (FrameLayout)this.findViewById(2131165333);
      Point screenSize = AppUtils.getScreenSize(this);
      this.headerImage = new ImageView(this);
      this.headerImage.setImageResource(2131099947);
      // Header keeps a 640:521 aspect at full screen width; the int product is divided before
      // rounding, so 1080 px wide gives 562680 / 640 = 879.
      android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x * 521 / 640));
      this.headerImage.setLayoutParams(params);
      this.contentLayout.addView(this.headerImage);
      this.backButton = (ImageView)this.findViewById(2131165505);
      this.backButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            AccountActivity.this.backClick(v);
         }
      });
      this.logoImage = new ImageView(this);
      this.logoImage.setImageResource(2131099989);
      // Logo is a 75 dp square scaled by imageScale, 70 dp scaled from the top and centred on left
      // / 2; in the example above it is about 254 px wide with a left margin of 540 − 127 = 413.
      float logoWidth = this.density * 75.0F * imageScale;
      float logoHeight = this.density * 75.0F * imageScale;
      float logoTop = this.density * 70.0F * imageScale;
      float logoLeftCenter = left / 2.0F;
      ViewGroup.MarginLayoutParams logoParams = new FrameLayout.LayoutParams(Math.round(logoWidth), Math.round(logoHeight));
      logoParams.setMargins(Math.round(logoLeftCenter - logoWidth / 2.0F), Math.round(logoTop), 0, 0);
      this.logoImage.setLayoutParams(logoParams);
      this.contentLayout.addView(this.logoImage);
      this.accountHelper = new SettingDao(this);
      this.membershipManager = new MembershipManager(this, this);
      this.accountText = new FontTextView(this);
      // A non-empty stored ACCT_EMAIL shows a greeting with the address; an empty one shows the
      // sign-in prompt.
      SharedPreferences textLabel = this.membershipManager.context.getSharedPreferences("ACCT", 0);
      this.savedEmail = textLabel.getString("ACCT_EMAIL", "");
      if(this.savedEmail != null && this.savedEmail.length() > 0) {
         this.accountText.setText("Hello " + this.savedEmail);
      } else {
         this.accountText.setText("SIGN IN");
      }

      this.accountText.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            AccountActivity.this.manageAcctClick(v);
         }
      });
      this.accountText.setGravity(17);
      this.accountText.setTextColor(this.getResources().getColorStateList(2130968728));
      this.accountText.setTextSize(0, this.getResources().getDimension(2131034244));
      FontTextView.Size accountSize = this.accountText.measureSize(Math.round(left));
      float measureWidth = accountSize.width;
      float measureHeight = accountSize.height;
      FrameLayout.LayoutParams params123 = new FrameLayout.LayoutParams(Math.round(measureWidth), Math.round(measureHeight));
      // Centred on the measured text width and placed above the logo, leaving a gap of 2% of the
      // screen height between its bottom and the logo top.
      params123.setMargins(Math.round(logoLeftCenter - measureWidth / 2.0F), Math.round(logoTop - 0.02F * (float)this.screenHeight - measureHeight), 0, 0);
      this.accountText.setLayoutParams(params123);
      this.contentLayout.addView(this.accountText);
      String titleLabel = "Sing Sharp Training Package";
      FontTextView titleText = new FontTextView(this);
      titleText.setText(titleLabel);
      titleText.setGravity(17);
      titleText.setTextColor(-65536);
      titleText.setTextSize(0, this.getResources().getDimension(2131034243));
      titleText.setFontType(FontTextView.FontWeight.Regular);
      FontTextView.Size titleSize = titleText.measureSize(Math.round(left));
      float titleWidth = titleSize.width;
      float titleHeight = titleSize.height;
      // Title starts below the logo after a gap of 1% of the screen height; the membership label
      // is then placed directly under the title.
      float titleTop = logoTop + logoHeight + (float)this.screenHeight * 0.01F;
      FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(Math.round(titleWidth), Math.round(titleHeight));
      params11.setMargins(Math.round(logoLeftCenter - titleWidth / 2.0F), Math.round(titleTop), 0, 0);
      titleText.setLayoutParams(params11);
      this.contentLayout.addView(titleText);
      this.joinMembershipText = new FontTextView(this);
      this.memberStatusText = (TextView)this.findViewById(2131165651);
      this.memberStatusText.setTypeface(this.memberStatusText.getTypeface(), 1);
      this.tokenCountText = (TextView)this.findViewById(2131165664);
      this.tokenCountText.setTypeface(this.tokenCountText.getTypeface(), 1);
      // Must run after the three status views exist and before the membership label is measured,
      // because it sets the text that measureSize sizes.
      this.refreshStatus();
      this.joinMembershipText.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Valid members get no action; anyone else is sent to the shop with loadbecomemember
            // set.
            if(AccountActivity.this.membershipManager.getMembershipStatus() != MembershipManager.MembershipStatus.ValidMember) {
               ((SingSharpApplication)AccountActivity.this.getApplication()).logEvent("Membership Event", "Join Membership in More Page heading", "Join Now");
               Intent joinMembershipIntent = new Intent(AccountActivity.this, MembershipShopActivity.class);
               joinMembershipIntent.putExtra("loadbecomemember", "1");
               AccountActivity.this.startActivity(joinMembershipIntent);
            }

         }
      });
      this.joinMembershipText.setGravity(17);
      this.joinMembershipText.setTextColor(this.getResources().getColorStateList(2130968728));
      this.joinMembershipText.setTextSize(0, this.getResources().getDimension(2131034243));
      this.joinMembershipText.setFontType(FontTextView.FontWeight.Regular);
      FontTextView.Size joinSize = this.joinMembershipText.measureSize(Math.round(left));
      float measureWidth2 = joinSize.width;
      float joinHeight = joinSize.height;
      ViewGroup.MarginLayoutParams params2 = new FrameLayout.LayoutParams(Math.round(measureWidth2), Math.round(joinHeight));
      params2.setMargins(Math.round(logoLeftCenter - measureWidth2 / 2.0F), Math.round(titleTop + titleHeight + 0.0F), 0, 0);
      this.joinMembershipText.setLayoutParams(params2);
      this.contentLayout.addView(this.joinMembershipText);
      // A restore request opens the login dialog at once; the extra is removed so later reads of
      // getIntent() do not trigger it again.
      if(this.getIntent().getStringExtra("loadretoremember") != null && this.getIntent().getStringExtra("loadretoremember").equals("1")) {
         this.getIntent().removeExtra("loadretoremember");
         this.restoreRequested = true;
         this.manageAcctClick((View)null);
      }

      // All three back-to extras must be present to set pendingAction 3, which onComplete later
      // uses to return to that page and song.
      if(this.getIntent().getStringExtra("backtopagetype") != null && this.getIntent().getStringExtra("backtopageno") != null && this.getIntent().getStringExtra("backtosongid") != null) {
         this.pendingAction = 3;
         this.manageAcctClick((View)null);
      }

      this.getApplication();
   }

   /**
    * Reads membership and token count from MembershipManager; the token text gains an s only above
    * one, so 0 gives "0 Token", 1 gives "1 Token" and 2 gives "2 Tokens". Any exception stops the
    * update where it occurs and is otherwise ignored.
    */
   public final void refreshStatus() {
      try {
         this.membershipState = this.membershipManager.getMembershipStatus();
         if(this.membershipState == MembershipManager.MembershipStatus.ValidMember) {
            this.joinMembershipText.setText("ALL ACCESS PASS\nACTIVE");
            this.memberStatusText.setText("Yes");
         } else {
            this.joinMembershipText.setText("ALL ACCESS PASS\nJOIN NOW");
            this.memberStatusText.setText("No");
         }

         int tokenCount = this.membershipManager.getTokenCount();
         String tokenText = "{0} Token".replace("{0}", String.valueOf(tokenCount));
         if(tokenCount > 1) {
            tokenText = tokenText + "s";
         }

         this.tokenCountText.setText(tokenText);
      } catch (Exception e) {
         e.getMessage();
      }
   }

   private void showAccountDialog() {
      // Dismissing the earlier dialog keeps a single account dialog on screen before the fields
      // below are bound to the new one.
      if(this.accountDialog != null) {
         this.accountDialog.dismiss();
      }

      this.accountDialog = new Dialog(this);
      this.accountDialog.setTitle(2131558434);
      // Not cancelable, so the dialog closes only through its Cancel button or a successful sync.
      this.accountDialog.setCancelable(false);
      SharedPreferences preferences = this.membershipManager.context.getSharedPreferences("ACCT", 0);
      String email = preferences.getString("ACCT_EMAIL", "");
      // Only NEW loads the sign-up layout and looks up confirmPasswordEdit; EDIT and EXISTING load
      // the other layout and look up forgotPasswordButton instead.
      if(this.dialogMode == PurchaseRestoreTask.AccountMode.NEW) {
         this.accountDialog.setContentView(2131361866);
         this.emailEdit = (EditText)this.accountDialog.findViewById(2131165320);
         this.confirmPasswordEdit = (EditText)this.accountDialog.findViewById(2131165322);
         this.confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
      } else {
         this.accountDialog.setContentView(2131361865);
         this.emailEdit = (EditText)this.accountDialog.findViewById(2131165320);
         // With an address already stored, the email field is locked so the saved account cannot
         // be changed here.
         if(email.length() > 0) {
            this.emailEdit.setFocusable(false);
         }

         this.forgotPasswordButton = (Button)this.accountDialog.findViewById(2131165271);
      }

      if(email != null) {
         this.emailEdit.setText(this.membershipManager.context.getSharedPreferences("ACCT", 0).getString("ACCT_EMAIL", ""));
      }

      this.confirmButton = (Button)this.accountDialog.findViewById(2131165276);
      this.cancelButton = (Button)this.accountDialog.findViewById(2131165269);
      this.passwordEdit = (EditText)this.accountDialog.findViewById(2131165321);
      this.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
      this.confirmButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // Checks run in order and stop at the first failure: network, then (NEW and EXISTING
            // only) a non-empty valid email, then a non-empty password passing isAlphanumericMin6,
            // then for NEW a non-empty matching confirmation. EDIT uses the prefilled email field
            // as it is.
            if(!AppUtils.isNetworkAvailable(AccountActivity.this.activity)) {
               AppUtils.createDialog(AccountActivity.this.activity, 2131558605, 2131558604, 2131558612, new NetworkErrorListener(), -1, null, -1, null);
            } else {
               if((AccountActivity.this.dialogMode == PurchaseRestoreTask.AccountMode.NEW || AccountActivity.this.dialogMode == PurchaseRestoreTask.AccountMode.EXISTING) && (AccountActivity.this.emailEdit.getText().length() <= 0 || !AppUtils.isValidEmail(AccountActivity.this.emailEdit.getText().toString()))) {
                  Log.e("manageAcctClick", "dacxxzzsas");
                  AppUtils.createDialog(AccountActivity.this.activity, -1, 2131558554, 2131558612, new InvalidCredentialsListener(), -1, null, -1, null);
               } else if(AccountActivity.this.passwordEdit.getText().length() > 0 && AppUtils.isAlphanumericMin6(AccountActivity.this.passwordEdit.getText().toString())) {
                  if(AccountActivity.this.dialogMode == PurchaseRestoreTask.AccountMode.NEW && AccountActivity.this.confirmPasswordEdit.getText().length() <= 0) {
                     Log.e("manageAcctClick", "dacxx3zz1sas");
                     AppUtils.createDialog(AccountActivity.this.activity, -1, 2131558670, 2131558612, new EmptyConfirmPasswordListener(), -1, null, -1, null);
                  } else if(AccountActivity.this.dialogMode == PurchaseRestoreTask.AccountMode.NEW && !AccountActivity.this.passwordEdit.getText().toString().equals(AccountActivity.this.confirmPasswordEdit.getText().toString())) {
                     Log.e("manageAcctClick", "dacxxzz14sas");
                     AppUtils.createDialog(AccountActivity.this.activity, -1, 2131558622, 2131558612, new PasswordMismatchListener(), -1, null, -1, null);
                  } else {
                     Log.e("manageAcctClick", "dacx13xzz1sas");
                     AccountActivity.this.showProgress();
                     // The task gets the typed credentials, the mode and the current
                     // billingService; showProgress here pairs with hideProgress in both branches
                     // of onComplete.
                     AccountActivity.this.syncTask = new PurchaseRestoreTask(AccountActivity.this.activity, AccountActivity.this.activity, AccountActivity.this.emailEdit.getText().toString(), AccountActivity.this.passwordEdit.getText().toString(), AccountActivity.this.dialogMode, AccountActivity.this.billingService);
                     // From API 11, AsyncTask.execute runs tasks one at a time, so the thread pool
                     // executor lets this sync run alongside other tasks; older versions use
                     // execute.
                     if(Build.VERSION.SDK_INT >= 11) {
                        AccountActivity.this.syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                     } else {
                        AccountActivity.this.syncTask.execute(new Void[0]);
                     }
                  }
               } else {
                  Log.e("manageAcctClick", "dacxxzz1sas");
                  AppUtils.createDialog(AccountActivity.this.activity, -1, 2131558620, 2131558612, new InvalidEmailListener(), -1, null, -1, null);
               }
            }
         }
      });
      this.cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            AccountActivity.this.accountDialog.dismiss();
            // On a restore flow, cancelling clears the flag and offers membership instead, so the
            // offer appears once per restore request.
            if(AccountActivity.this.restoreRequested) {
               AccountActivity.this.restoreRequested = false;
               AppUtils.createDialog(AccountActivity.this, -1, 2131558664, 2131558612, new JoinMembershipListener(AccountActivity.this), -1, null, -1, null);
            }

         }
      });
      // Only these modes look up forgotPasswordButton, so the listener is attached under the same
      // condition.
      if(this.dialogMode == PurchaseRestoreTask.AccountMode.EDIT || this.dialogMode == PurchaseRestoreTask.AccountMode.EXISTING) {
         this.forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
               Log.e("manageAcctClick", "dacx1112xzz1sas");
               AppUtils.createDialog(AccountActivity.this.activity, -1, 2131558540, 2131558612, new DialogInterface.OnClickListener() {
                  @Override
                  public final void onClick(DialogInterface dialog, int which) {
                     String enteredEmail = AccountActivity.this.emailEdit.getText().toString();
                     ((SingSharpApplication)AccountActivity.this.getApplication()).logEvent("Account Event", "Forget Password", enteredEmail);
                     // Recipient comes from the FORGET_PW_EMAIL setting; subject and body use the
                     // stored ACCT_EMAIL, while the logged event uses the typed address.
                     String supportEmail = AccountActivity.this.accountHelper.getSetting("FORGET_PW_EMAIL").value;
                     AppUtils.sendEmail(AccountActivity.this.activity, supportEmail, "Forget Password", "Forget Password for account {0}".replace("{0}", AccountActivity.this.membershipManager.context.getSharedPreferences("ACCT", 0).getString("ACCT_EMAIL", "")), "I would like to retrieve the password for my account: {0}".replace("{0}", AccountActivity.this.membershipManager.context.getSharedPreferences("ACCT", 0).getString("ACCT_EMAIL", "")));
                  }
               }, -1, null, -1, null);
            }
         });
      }

      AppUtils.styleDialog(this.activity, this.accountDialog);
      this.accountDialog.show();
   }

   public void backClick(View view) {
      this.onBackPressed();
   }

   /**
    * With a stored email the mode is EDIT. Without one, a restore request goes straight to
    * EXISTING; otherwise a chooser offers sign up (NEW), log in (EXISTING) or cancel. Called with
    * a null view from onCreate.
    */
   public void manageAcctClick(View v) {
      SharedPreferences preferences = this.membershipManager.context.getSharedPreferences("ACCT", 0);
      if(preferences.getString("ACCT_EMAIL", "").length() == 0) {
         if(this.restoreRequested) {
            Log.e("manageAcctClick", "doRestore");
            this.trackEvent("Account Event", "Log In", "");
            this.dialogMode = PurchaseRestoreTask.AccountMode.EXISTING;
            this.showAccountDialog();
         } else {
            Log.e("manageAcctClick", "no");
            AppUtils.createDialog(this.activity, -1, 2131558433, 2131558505, new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  ((SingSharpApplication)AccountActivity.this.getApplication()).logEvent("Account Event", "Sign Up", "");
                  AccountActivity.this.dialogMode = PurchaseRestoreTask.AccountMode.NEW;
                  AccountActivity.this.showAccountDialog();
               }
            }, 2131558735, new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  ((SingSharpApplication)AccountActivity.this.getApplication()).logEvent("Account Event", "Log In", "");
                  AccountActivity.this.dialogMode = PurchaseRestoreTask.AccountMode.EXISTING;
                  AccountActivity.this.showAccountDialog();
               }
            }, 2131558455, new CancelListener());
         }
      } else {
         this.dialogMode = PurchaseRestoreTask.AccountMode.EDIT;
         this.showAccountDialog();
      }

   }

   public void informationClick(View view) {
      Intent informationIntent = new Intent(this, HelpMenuActivity.class);
      this.startActivity(informationIntent);
   }

   public void settingsClick(View view) {
      Intent settingsIntent = new Intent(this, SettingsActivity2.class);
      this.startActivity(settingsIntent);
   }

   /**
    * Registers this activity as the application's adConfig before opening the shop; onDestroy
    * clears it.
    */
   public void shopClick(View view) {
      ((SingSharpApplication)this.getApplication()).adConfig = this;
      Intent shopIntent = new Intent(this, MembershipShopActivity.class);
      this.startActivity(shopIntent);
   }

   /**
    * BillingManager is created on the first click and reused; consumeAll runs on every click.
    */
   public void clearBillingClick(View view) {
      if(this.billingClearer == null) {
         this.billingClearer = new BillingManager(this.activity, this.billingService);
      }

      this.billingClearer.consumeAll();
   }

   @Override
   public final void onComplete(String object) {
      // An empty result string means success; any other value is treated as an error code.
      if(object.equals("")) {
         // commit writes synchronously, so the stored email is in place before the success dialog
         // and any activity started from it reads ACCT.
         SharedPreferences.Editor editor = this.getSharedPreferences("ACCT", 0).edit();
         editor.putString("ACCT_EMAIL", this.emailEdit.getText().toString());
         editor.commit();
         this.trackEvent("Account Event", "Synchronize Account Success", this.emailEdit.getText().toString());
         this.accountDialog.dismiss();
         this.hideProgress();
         AppUtils.createDialog(this, -1, 2131558714, 2131558612, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
               // A restore refreshes this screen in place: new label text, new position, new
               // status, and a membership offer if the restored account is still not a member.
               if(AccountActivity.this.restoreRequested) {
                  AccountActivity.this.restoreRequested = false;
                  AccountActivity.this.savedEmail = AccountActivity.this.emailEdit.getText().toString();
                  if(AccountActivity.this.savedEmail == null || AccountActivity.this.savedEmail.length() <= 0) {
                     AccountActivity.this.accountText.setText("SIGN IN");
                  } else {
                     AccountActivity.this.accountText.setText("Hello " + AccountActivity.this.savedEmail);
                  }

                  // Re-measure and re-position the account label after its text changed
                  float horDrivenFontWeight = (float)AccountActivity.this.screenWidth;
                  float height = (float)AccountActivity.this.screenHeight;
                  // Same scale rule as onCreate; the label is measured again because its width
                  // depends on the new text.
                  float verDrivenFontWeight = horDrivenFontWeight / AccountActivity.this.density / 320.0F;
                  float heightScale = height / AccountActivity.this.density / 568.0F;
                  float maxDrivenFontWeight = verDrivenFontWeight > heightScale?verDrivenFontWeight:heightScale;
                  maxDrivenFontWeight = AppUtils.isLargeScreen(AccountActivity.this.activity)?2.0F:maxDrivenFontWeight;
                  float logoTop = AccountActivity.this.density * 70.0F * maxDrivenFontWeight;
                  FontTextView.Size backgroundWidth = AccountActivity.this.accountText.measureSize(Math.round(horDrivenFontWeight));
                  float measureWidth = backgroundWidth.width;
                  float measureHeight = backgroundWidth.height;
                  ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(Math.round(measureWidth), Math.round(measureHeight));
                  params.setMargins(Math.round(horDrivenFontWeight / 2.0F - measureWidth / 2.0F), Math.round(logoTop - height * 0.02F - measureHeight), 0, 0);
                  AccountActivity.this.accountText.setLayoutParams(params);
                  AccountActivity.this.refreshStatus();
                  if(AccountActivity.this.membershipManager.getMembershipStatus() != MembershipManager.MembershipStatus.ValidMember) {
                     AppUtils.createDialog(AccountActivity.this, -1, 2131558663, 2131558612, new JoinMembershipListener(AccountActivity.this), -1, null, -1, null);
                  }
               } else {
                  Intent nextIntent;
                  // pendingAction 3 needs all three back-to extras still present; if any is gone,
                  // nothing is started and this activity stays open.
                  if(AccountActivity.this.pendingAction == 3) {
                     if(AccountActivity.this.getIntent().getStringExtra("backtopagetype") == null || AccountActivity.this.getIntent().getStringExtra("backtopageno") == null || AccountActivity.this.getIntent().getStringExtra("backtosongid") == null) {
                        return;
                     }

                     // A page type equal to the warm-up game code returns to WarmUpActivity; any
                     // other value goes to SingSongActivity.
                     if(AccountActivity.this.getIntent().getStringExtra("backtopagetype").equals(RecordingScreen.GameMode.WARM_UP_GAME.code)) {
                        nextIntent = new Intent(AccountActivity.this, WarmUpActivity.class);
                     } else {
                        nextIntent = new Intent(AccountActivity.this, SingSongActivity.class);
                     }

                     nextIntent.putExtra("backtopageno", AccountActivity.this.getIntent().getStringExtra("backtopageno"));
                     nextIntent.putExtra("backtosongid", AccountActivity.this.getIntent().getStringExtra("backtosongid"));
                     // Removing the extras from this intent stops them from being read again.
                     AccountActivity.this.getIntent().removeExtra("backtopagetype");
                     AccountActivity.this.getIntent().removeExtra("backtopageno");
                     AccountActivity.this.getIntent().removeExtra("backtosongid");
                  } else {
                     // A fresh AccountActivity replaces this one, carrying loadpurchasecoin for 1
                     // or loadbecomemember for 2; the finish() below closes the current instance
                     // in each navigating case.
                     nextIntent = new Intent(AccountActivity.this, AccountActivity.class);
                     if(AccountActivity.this.pendingAction == 1) {
                        nextIntent.putExtra("loadpurchasecoin", "1");
                     } else if(AccountActivity.this.pendingAction == 2) {
                        nextIntent.putExtra("loadbecomemember", "1");
                     }
                  }

                  AccountActivity.this.startActivity(nextIntent);
                  AccountActivity.this.finish();
               }
            }
         }, -1, null, -1, null);
      } else {
         // Maps the error code to a message; "acctBanned" and the other listed codes get their own
         // message, and any unlisted code keeps the default.
         int messageId = 2131558716;
         if(object.equals("pwUnMatched")) {
            messageId = 2131558717;
         } else if(object.equals("deviceQuotaExceed")) {
            messageId = 2131558715;
         } else if(object.equals("acctAlreadyExist")) {
            messageId = 2131558711;
         } else if(object.equals("noSuchID")) {
            messageId = 2131558713;
         } else if(object.equals("acctBanned")) {
            messageId = 2131558712;
         }

         // The event text joins the resolved message and the typed email; the account dialog is
         // not dismissed here, so the input stays available for another try.
         this.trackEvent("Account Event", "Synchronize Account Failure", this.getString(messageId) + " on user id: " + this.emailEdit.getText().toString());
         this.hideProgress();
         AppUtils.createDialog(this, -1, messageId, 2131558612, new SyncFailureDismissListener(), -1, null, -1, null);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Binds only while no service is connected, for example after onServiceDisconnected has
      // cleared it.
      if(this.billingService == null) {
         Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
         serviceIntent.setPackage("com.android.vending");
         this.bindService(serviceIntent, this.billingConnection, 1);
      }

   }

   /**
    * Clears the application's adConfig that shopClick and JoinMembershipListener set, then drops
    * view and helper references.
    */
   @Override
   protected void onDestroy() {
      ((SingSharpApplication)this.getApplication()).adConfig = null;
      this.backButton = null;
      this.headerImage = null;
      this.contentLayout = null;
      this.logoImage = null;
      this.accountText = null;
      this.memberStatusText = null;
      this.tokenCountText = null;
      this.accountHelper = null;
      this.membershipManager = null;
      this.membershipState = null;
      this.activity = null;
      // cancel(false) does not interrupt a running task; it only marks it cancelled.
      if(this.syncTask != null) {
         this.syncTask.cancel(false);
      }

      this.syncTask = null;
      this.accountDialog = null;
      this.emailEdit = null;
      this.passwordEdit = null;
      this.confirmPasswordEdit = null;
      this.confirmButton = null;
      this.forgotPasswordButton = null;
      this.cancelButton = null;
      this.dialogMode = null;
      this.billingClearer = null;
      // Unbinding needs billingConnection, so it must come before that field is nulled below.
      if(this.billingService != null) {
         this.unbindService(this.billingConnection);
      }

      this.billingConnection = null;
      this.billingService = null;
      super.onDestroy();
   }
}
