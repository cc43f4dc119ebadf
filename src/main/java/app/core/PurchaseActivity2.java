/*
 * Base activity for screens that sell coin packs, a membership and single songs through the in-app
 * billing service. bindBillingService fills the static billingService through
 * BillingServiceConnection; showTokenPurchase and purchaseSingleSong then create a BillingManager
 * over that handle, turn decrypted settings into product IDs, look up market prices and start a
 * PurchaseFlowTask, whose activity results arrive through onActivityResult. Each overlay is a
 * full-screen dim layer plus a bottom-anchored container holding a fragment, all added to
 * rootLayer and removed again by the back button. rootLayer, contentLayer, stringResources and
 * paymentCallbacks are never assigned here, so they must be set before the layout and purchase
 * methods run.
 */
package app.core;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.vending.billing.IInAppBillingService;
import com.zenrenor.singsharp.core.SingSharpApplication;

public class PurchaseActivity2 extends BaseActivity2 implements
    OverlayListener, PurchaseListener {
  /**
   * Emptied recursively by releaseView in onDestroy.
   */
  protected View rootView = null;
  /**
   * Parent that receives the dim overlay and both fragment containers.
   */
  protected FrameLayout rootLayer;
  protected FrameLayout contentLayer;
  /**
   * Filled by computeScreenScale; all zero until it runs, which makes the scaled sizes and margins
   * zero.
   */
  float screenDensity = 0;
  int screenWidth = 0, screenHeight = 0;
  float contentScale = 0, clampedScale = 0;
  protected PreferenceStore stringResources = null;
  protected MembershipManager paymentCallbacks;
  /**
   * Created lazily by showTokenPurchase or purchaseSingleSong; startPurchase and the price loaders
   * dereference it without a check.
   */
  private BillingManager billingHelper = null;
  private ProgressDialog progressDialog;
  private PurchaseFlowTask purchaseTask;
  /**
   * Set as soon as bindService is called, before any connection callback arrives.
   */
  private boolean serviceBound = false;
  /**
   * Static, so it is shared by every instance and cleared by whichever instance is destroyed
   * first.
   */
  public static IInAppBillingService billingService;
  ServiceConnection billingConnection = new BillingServiceConnection();
  private String tenCoinSku, fiftyCoinSku, hundredCoinSku, joinMemberSku;
  /**
   * An empty price means not yet loaded; each loader retries while its price stays empty.
   */
  private String tenCoinPrice = "", fiftyCoinPrice = "", hundredCoinPrice = "",
      joinMemberPrice = "";
  private String singleSongSku;
  /**
   * False after onPause and true again after onStop, so onResume counts the first resume and
   * resumes after a stop, but not a resume that follows a pause without a stop.
   */
  private boolean isInForeground = true;
  private PriceFragment tokenFragment;
  private FrameLayout tokenFragmentContainer;
  private TokenPromptFragment singSongFragment;
  private FrameLayout singSongContainer;
  private FrameLayout dimOverlay;
  /**
   * Binds with BIND_AUTO_CREATE; the service handle arrives later, asynchronously, in
   * BillingServiceConnection.
   */
  public final void bindBillingService() {
    Intent serviceIntent =
        new Intent("com.android.vending.billing.InAppBillingService.BIND");
    serviceIntent.setPackage("com.android.vending");
    bindService(serviceIntent, billingConnection, BIND_AUTO_CREATE);
    serviceBound = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.isInForeground) {
      SingSharpApplication applicationState =
          (SingSharpApplication) this.getApplication();
      // Increments the application-wide counter; onStop calls releaseCounter, and the session is
      // marked active only while the counter stays positive.
      applicationState.counter++;
      if (applicationState.counter > 0) {
        applicationState.updateSession(true);
      } else {
        applicationState.updateSession(false);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    isInForeground = false;
  }

  @Override
  public void onStop() {
    super.onStop();
    SingSharpApplication applicationState =
        (SingSharpApplication) this.getApplication();
    applicationState.releaseCounter();
    isInForeground = true;
  }

  @Override
  public void onDestroy() {
    this.rootLayer = null;
    this.contentLayer = null;
    this.dimOverlay = null;
    this.singSongFragment = null;
    this.singSongContainer = null;
    this.tokenFragment = null;
    this.tokenFragmentContainer = null;
    this.purchaseTask = null;
    this.stringResources = null;
    this.paymentCallbacks = null;
    this.billingHelper = null;
    this.progressDialog = null;
    // Unbinds only when the connection actually delivered a service, because billingService is
    // non-null only after onServiceConnected.
    if (billingService != null && serviceBound) {
      unbindService(billingConnection);
    }
    billingConnection = null;
    billingService = null;
    if (this.rootView != null) {
      releaseView(rootView);
    }
    rootView = null;
    super.onDestroy();
    // Hints the garbage collector after every reference above has been dropped.
    System.gc();
  }

  /**
   * Scales against a 320 x 480 dp reference and keeps the smaller axis ratio. For 1080 x 1920 px
   * at density 3 the screen is 360 x 640 dp, giving ratios 1.125 and 1.333, so contentScale and
   * clampedScale are 1.125; for 1600 x 2560 px at density 2 they are 2.5 and 2.667, so
   * contentScale is 2.5 and clampedScale is capped at 1.5.
   */
  final protected void computeScreenScale() {
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    screenWidth = metrics.widthPixels;
    screenHeight = metrics.heightPixels;
    screenDensity = metrics.density;
    float widthScale = screenWidth / screenDensity / 320;
    float heightScale = screenHeight / screenDensity / 480;
    if (widthScale < heightScale) {
      contentScale = widthScale;
    } else {
      contentScale = heightScale;
    }
    if (contentScale > 1.5f) {
      clampedScale = 1.5f;
    } else {
      clampedScale = contentScale;
    }
  }

  /**
   * viewWidth acts as an x position in reference dp, and a view of fixed width is centred on it.
   * With density 3, both scales 1.125, widthDp 100 and viewWidth 160: width is round(337.5) = 338
   * px, leftMargin is round(540 - 169) = 371 and topMargin is round(16.875) = 17. Width uses
   * clampedScale while the margins use the unclamped contentScale.
   */
  final protected void addScaledView(View view, int viewWidth, int widthDp) {
    // WRAP_CONTENT is passed through unscaled; with it, the view's left edge sits at the position
    // instead of its centre.
    if (widthDp != ViewGroup.LayoutParams.WRAP_CONTENT) {
      widthDp = Math.round(clampedScale * widthDp * screenDensity);
    }
    FrameLayout.LayoutParams layoutParams =
        new FrameLayout.LayoutParams(widthDp, ViewGroup.LayoutParams.WRAP_CONTENT);
    if (widthDp != ViewGroup.LayoutParams.WRAP_CONTENT) {
      layoutParams.leftMargin =
          Math.round(viewWidth * contentScale * screenDensity
                  - (layoutParams.width / 2.0f));
    } else {
      layoutParams.leftMargin =
          Math.round(viewWidth * contentScale * screenDensity);
    }
    layoutParams.topMargin = Math.round(contentScale * 5 * screenDensity);
    contentLayer.addView(view, layoutParams);
  }

  /**
   * Detaches background drawable callbacks and empties every ViewGroup, depth first. AdapterView
   * is skipped because its removeAllViews throws UnsupportedOperationException.
   */
  final protected void releaseView(View view) {
    if (view.getBackground() != null) {
      view.getBackground().setCallback(null);
    }
    if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
      // Children are released while still attached; removeAllViews runs only after the loop, so
      // the index stays valid.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        releaseView(((ViewGroup) view).getChildAt(i));
      }
      ((ViewGroup) view).removeAllViews();
    }
  }

  /**
   * Same forwarding as logEvent, but usable by subclasses without going through the listener
   * interface.
   */
  final protected void logEvent2(String eventCategory, String eventAction,
      String eventLabel) {
    ((SingSharpApplication) this.getApplication()).logEvent(eventCategory,
        eventAction, eventLabel);
  }

  /**
   * Runs only while the price is empty. It decrypts the product ID from a setting and asks
   * billingHelper for its price; if the market returns an empty price, the lookup repeats on the
   * next call. The three loaders below follow the same pattern.
   */
  private void loadTenCoinPrice() {
    if (tenCoinPrice.length() == 0) {
      tenCoinSku =
          AppUtils.decryptDes(stringResources.getSetting("STR_P").value);
      String marketPrice = billingHelper.getPrice(tenCoinSku, "inapp");
      if (marketPrice != "") {
        tenCoinPrice = marketPrice;
      }
    }
  }

  private void loadFiftyCoinPrice() {
    if (fiftyCoinPrice.length() == 0) {
      fiftyCoinSku =
          AppUtils.decryptDes(stringResources.getSetting("STR_Q").value);
      String marketPrice = billingHelper.getPrice(fiftyCoinSku, "inapp");
      if (marketPrice != "") {
        fiftyCoinPrice = marketPrice;
      }
    }
  }

  private void loadHundredCoinPrice() {
    if (hundredCoinPrice.length() == 0) {
      hundredCoinSku =
          AppUtils.decryptDes(stringResources.getSetting("STR_R").value);
      String marketPrice = billingHelper.getPrice(hundredCoinSku, "inapp");
      if (marketPrice != "") {
        hundredCoinPrice = marketPrice;
      }
    }
  }

  private void loadJoinMemberPrice() {
    if (joinMemberPrice.length() == 0) {
      joinMemberSku =
          AppUtils.decryptDes(stringResources.getSetting("STR_M").value);
      String marketPrice = billingHelper.getPrice(joinMemberSku, "inapp");
      if (marketPrice != "") {
        joinMemberPrice = marketPrice;
      }
    }
  }

  /**
   * Hides the token fragment's activity layout and the overlay, shows a blocking progress dialog,
   * resolves the product ID and price for the requested kind, and starts the task. It needs
   * tokenFragment and billingHelper from showTokenPurchase; any other kind, such as SINGLE_SONG,
   * leaves the ID and price empty.
   */
  private void startPurchase(PurchaseFlowTask.PurchaseType purchaseKind) {
    PriceFragment paymentFragment = this.tokenFragment;
    LinearLayout activityIndicator =
        (LinearLayout) paymentFragment.getView().findViewById(
            R.id.llPayPalWebActivity);
    activityIndicator.setVisibility(View.INVISIBLE);
    paymentFragment.dialog.hideOverlay();
    // The dialog is built once and reused; setCancelable(false) stops back presses from dismissing
    // it while the purchase runs.
    if (this.progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Please wait\u2026");
      progressDialog.setCancelable(false);
    }
    progressDialog.show();
    AppUtils.styleProgressDialog(PurchaseActivity2.this, progressDialog);
    String productId = "";
    String productPrice = "";
    if (purchaseKind == PurchaseFlowTask.PurchaseType.JOIN_MEMBER) {
      loadJoinMemberPrice();
      productId = joinMemberSku;
      productPrice = joinMemberPrice;
    } else if (purchaseKind == PurchaseFlowTask.PurchaseType.TEN_COIN) {
      loadTenCoinPrice();
      productId = tenCoinSku;
      productPrice = tenCoinPrice;
    } else if (purchaseKind == PurchaseFlowTask.PurchaseType.FIFTY_COIN) {
      loadFiftyCoinPrice();
      productId = fiftyCoinSku;
      productPrice = fiftyCoinPrice;
    } else if (purchaseKind == PurchaseFlowTask.PurchaseType.HUNDRED_COIN) {
      loadHundredCoinPrice();
      productId = hundredCoinSku;
      productPrice = hundredCoinPrice;
    }
    purchaseTask =
        new PurchaseFlowTask(this, this, purchaseKind, productId, billingHelper,
            paymentCallbacks, productPrice);
    // From API 11, execute uses a serial executor, so the thread pool is requested to keep this
    // task from queuing behind other AsyncTasks.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
      purchaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      purchaseTask.execute();
    }
  }

  /**
   * Names and purchase kinds differ: one maps to TEN_COIN, five to FIFTY_COIN and ten to
   * HUNDRED_COIN.
   */
  public void purchaseOneTokenClick(View view) {
    startPurchase(PurchaseFlowTask.PurchaseType.TEN_COIN);
  }

  public void purchaseFiveTokenClick(View view) {
    startPurchase(PurchaseFlowTask.PurchaseType.FIFTY_COIN);
  }

  public void purchaseTenTokenClick(View view) {
    startPurchase(PurchaseFlowTask.PurchaseType.HUNDRED_COIN);
  }

  public void joinMembershipClick(View view) {
    startPurchase(PurchaseFlowTask.PurchaseType.JOIN_MEMBER);
  }

  /**
   * coinPrice must have at least two characters or substring throws. For "ab7", "7" goes to
   * extractInteger and the ID becomes the decrypted STR_O prefix, then "ab", then the returned
   * number. Unlike startPurchase, this shows no progress dialog and does not cache the price.
   */
  final public void purchaseSingleSong(String coinPrice) {
    if (this.billingHelper == null) {
      this.billingHelper = new BillingManager(this, billingService);
    }
    // The first two characters are kept as-is; the rest is converted to a numeric code
    int temp = AppUtils.extractInteger(AppUtils.loadKey(stringResources), "PurchaseGp",
        coinPrice.substring(2, coinPrice.length()));
    String songCode = String.valueOf(temp);
    // The two one-character substrings together equal coinPrice.substring(0, 2).
    this.singleSongSku =
    String.format("%s%s", AppUtils.decryptDes(stringResources.getSetting("STR_O").value),
      coinPrice.substring(0, 1) + coinPrice.substring(1, 2) + songCode);
    
    String productPrice = "";
    PurchaseFlowTask.PurchaseType purchaseKind = PurchaseFlowTask.PurchaseType.SINGLE_SONG;
    String productId = singleSongSku;
    BillingManager hHelper = billingHelper;
    MembershipManager pCallbacks = paymentCallbacks;
    // An empty market price leaves productPrice empty, and the task is still started.
    String marketPrice = hHelper.getPrice(productId, "inapp");
    if (marketPrice != "") {
      productPrice = marketPrice;
    }
    purchaseTask =
        new PurchaseFlowTask(this, this, purchaseKind, productId, hHelper,
            pCallbacks, productPrice);
    if (android.os.Build.VERSION.SDK_INT >= 11) {
      purchaseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    } else {
      purchaseTask.execute();
    }
  }

  /**
   * Launches from the token fragment, so tokenFragment must be showing.
   */
  public void learnMoreClick(View view) {
    PriceFragment paymentFragment = this.tokenFragment;
    paymentFragment.startActivity(new Intent(paymentFragment.getActivity(),
        PurchaseActivity.class));
  }

  public void membershipBenefitsClick(View view) {
    startActivity(new Intent(this, PurchaseActivity.class));
  }

  /**
   * Every result is handed to the most recent purchaseTask whatever its request code, so it fails
   * if no purchase has been started in this instance.
   */
  @Override
  public void onActivityResult(int reqCode, int resCode, Intent intent) {
    purchaseTask.onActivityResult(reqCode, resCode, intent);
  }

  /**
   * While the dim overlay is visible, back closes both fragments instead of leaving the activity.
   * Nulling the containers and the overlay makes the next show call build fresh ones.
   */
  @Override
  public void onBackPressed() {
    if (dimOverlay != null && dimOverlay.getVisibility() == View.VISIBLE) {
      if (this.tokenFragment != null && this.tokenFragment.isAdded()) {
        // Removes the fragment found by its id and detaches its container from rootLayer, so a
        // later show call does not add the same container twice.
        getFragmentManager()
            .beginTransaction()
            .remove(
                getFragmentManager().findFragmentById(
                    this.tokenFragment.getId())).commit();
        ((FrameLayout) tokenFragmentContainer.getParent())
            .removeView(tokenFragmentContainer);
      }
      this.tokenFragment = null;
      this.tokenFragmentContainer = null;
      if (singSongFragment != null && singSongFragment.isAdded()) {
        getFragmentManager()
            .beginTransaction()
            .remove(
                getFragmentManager().findFragmentById(
                    this.singSongFragment.getId())).commit();
        ((FrameLayout) singSongContainer.getParent())
            .removeView(singSongContainer);
      }
      this.singSongFragment = null;
      this.singSongContainer = null;
      // The overlay is hidden but stays a child of rootLayer; only the field is cleared.
      dimOverlay.setVisibility(View.GONE);
      dimOverlay = null;
    } else {
      super.onBackPressed();
    }
  }
  
  /**
   * Replaces any visible song prompt with a new one. Its container is 90% of the screen width,
   * anchored to the bottom and centred: for a screenWidth of 1080 the width is 972 and leftMargin
   * is round(108 / 2) = 54.
   */
  final public void showSingSongGame(SongListFragment hostObserver,int totalPoint, int totalLyric,
      int totalgpHour, String songBlock, String coverArtUrl) {
    if (this.singSongFragment != null && singSongFragment.isAdded()) {
      getFragmentManager()
          .beginTransaction()
          .remove(
              getFragmentManager().findFragmentById(this.singSongFragment.getId()))
          .commit();
      ((FrameLayout) singSongContainer.getParent()).removeView(singSongContainer);
    }
    this.singSongFragment =
    TokenPromptFragment.newInstance(totalPoint, totalLyric,
          totalgpHour, songBlock, coverArtUrl, GameModes.GameMode.SING_SONG_GAME.code);
    this.singSongFragment.host = hostObserver;
    // Setting this activity as listener makes the fragment's hideOverlay call come back to this
    // activity.
    this.singSongFragment.listener = this;
    if (singSongContainer == null) {
      singSongContainer = new FrameLayout(this);
      FrameLayout.LayoutParams containerLayout =
          new FrameLayout.LayoutParams(Math.round((int) (screenWidth * 0.90d)),
              ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
      containerLayout.leftMargin =
          Math.round((screenWidth - (float) containerLayout.width) / 2.0f);
      containerLayout.gravity = Gravity.BOTTOM;
      singSongContainer.setLayoutParams(containerLayout);
      singSongContainer.setId(TokenPromptFragment.containerId);
    }
    // The overlay is created once per show cycle and blocks all touches to the views behind it.
    if (dimOverlay == null) {
      dimOverlay = new FrameLayout(this);
      FrameLayout.LayoutParams containerLayout =
          new FrameLayout.LayoutParams(screenWidth, screenHeight);
      dimOverlay.setLayoutParams(containerLayout);
      dimOverlay.setBackgroundColor(Color.argb(150, 0, 0, 0));
      dimOverlay.setOnTouchListener(new BackgroundTouchBlocker());
      dimOverlay.setVisibility(View.VISIBLE);
      rootLayer.addView(dimOverlay);
    }
    if (this.singSongFragment != null && singSongContainer != null) {
      dimOverlay.setVisibility(View.VISIBLE);
      // Added after the overlay, so the container is drawn above the dimmed layer.
      rootLayer.addView(singSongContainer, singSongContainer.getLayoutParams());
      getFragmentManager().beginTransaction()
          .add(singSongContainer.getId(), this.singSongFragment)
          .addToBackStack(null).commit();
    }
  }
  
  /**
   * Hides the singing area and the overlay but leaves the fragment attached; it needs
   * singSongFragment to have a view and dimOverlay to be non-null.
   */
  final public void hideSingSongGame() {
    TokenPromptFragment sFragment = this.singSongFragment;
    LinearLayout singingActiveArea =
        (LinearLayout) sFragment.getView().findViewById(R.id.llSingSong);
    singingActiveArea.setVisibility(View.INVISIBLE);
    // listener is this activity, so this already hides dimOverlay before the next line does it
    // again.
    sFragment.listener.hideOverlay();
    dimOverlay.setVisibility(View.GONE);
  }

  final public void showTokenPurchase() {
    if (this.billingHelper == null) {
      this.billingHelper = new BillingManager(this, billingService);
    }
    // Loads all four prices before building the fragment, so the fragment receives the current
    // values, which are empty where the market had none.
    loadTenCoinPrice();
    loadFiftyCoinPrice();
    loadHundredCoinPrice();
    loadJoinMemberPrice();
    if (this.tokenFragment != null && this.tokenFragment.isAdded()) {
      getFragmentManager()
          .beginTransaction()
          .remove(
              getFragmentManager().findFragmentById(this.tokenFragment.getId()))
          .commit();
      ((FrameLayout) tokenFragmentContainer.getParent())
          .removeView(tokenFragmentContainer);
    }
    this.tokenFragment =
        PriceFragment
            .newInstance(tenCoinPrice, fiftyCoinPrice, hundredCoinPrice,
                joinMemberPrice);
    // startPurchase calls hideOverlay through this reference.
    this.tokenFragment.dialog = this;
    if (tokenFragmentContainer == null) {
      tokenFragmentContainer = new FrameLayout(this);
      FrameLayout.LayoutParams containerLayout =
          new FrameLayout.LayoutParams(Math.round((int) (screenWidth * 0.90d)),
              ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
      containerLayout.leftMargin =
          Math.round((screenWidth - (float) containerLayout.width) / 2.0f);
      containerLayout.gravity = Gravity.BOTTOM;
      tokenFragmentContainer.setLayoutParams(containerLayout);
      tokenFragmentContainer.setId(PriceFragment.containerId);
    }
    if (dimOverlay == null) {
      dimOverlay = new FrameLayout(this);
      FrameLayout.LayoutParams containerLayout =
          new FrameLayout.LayoutParams(screenWidth, screenHeight);
      dimOverlay.setLayoutParams(containerLayout);
      dimOverlay.setBackgroundColor(Color.argb(150, 0, 0, 0));
      dimOverlay.setOnTouchListener(new ContentTouchBlocker());
      dimOverlay.setVisibility(View.VISIBLE);
      rootLayer.addView(dimOverlay);
    }
    if (this.tokenFragment != null && tokenFragmentContainer != null) {
      dimOverlay.setVisibility(View.VISIBLE);
      rootLayer.addView(tokenFragmentContainer,
          tokenFragmentContainer.getLayoutParams());
      getFragmentManager().beginTransaction()
          .add(tokenFragmentContainer.getId(), this.tokenFragment)
          .addToBackStack(null).commit();
    }
  }

  /**
   * Only hides the dim layer; fragments and containers stay attached.
   */
  @Override
  public final void hideOverlay() {
    dimOverlay.setVisibility(View.GONE);
  }

  /**
   * Called when the purchase flow finishes; it closes the progress dialog, then runs the
   * onFlowClosed hook.
   */
  @Override
  public final void onComplete() {
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    onFlowClosed();
  }

  @Override
  public final void logEvent(String eventCategory, String eventAction,
      String eventLabel) {
    ((SingSharpApplication) this.getApplication()).logEvent(eventCategory,
        eventAction, eventLabel);
  }

  /**
   * Closes the progress dialog without calling onFlowClosed.
   */
  @Override
  public final void onDismiss() {
    if (this.progressDialog != null && this.progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Empty hook run after onComplete; subclasses override it to react when a purchase flow ends.
   */
  public void onFlowClosed() {
  }
}
