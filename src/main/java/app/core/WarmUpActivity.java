/*
 * Shows the warm-up screen: a tabbed pager of four warm-up lists, a title, a rotating set of four
 * slide images and, for non-members, a banner loaded through AdManager. onCreate builds the pager,
 * sizes the tab labels to fill the screen width, computes scale factors and may start an ad load.
 * onResume rebuilds the slides and starts a 4-second loop that swaps them; onPause stops it
 * through running, and onStop cancels it and releases the images. The activity registers itself as
 * the static MenuScreen listener and song loader callback. It rebuilds the pager when onProgress
 * matches the current warm-up tab or when onFlowClosed is called.
 */
package app.core;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrenor.singsharp.core.SingSharpApplication;

import java.util.ArrayList;

public class WarmUpActivity extends PurchaseActivity2 implements SongTaskCallback{

    private ArrayList<BaseFragment> sections;

    private SongPagerAdapter adapter;

    public PagerView viewPager;

    private PagerTabs tabLayout;

    private ImageView backButton;

    private android.os.Handler handler;

    private Runnable refreshTask;

    /**
     * onPause clears this so a refresh already queued does nothing; onResume sets it again.
     */
    private boolean running = true;

    /**
     * Its value mod 4 picks the slide to show and keeps growing across rotations.
     */
    private int slideIndex = 0;

    private ImageView slideFirst;

    private ImageView slideSecond;

    private ImageView slideThird;

    private ImageView slideFourth;

    private FontTextView titleText;

    /**
     * Looked up on the first loadTenCoinPrice call, not in onCreate.
     */
    private TextView syncStatus;
    private ArrayList<String> titles;
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState){
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_pager);

        bindBillingService();

        computeScreenScale();

        // Holds membership state; it decides whether ads are loaded here and what onResume does.
        paymentCallbacks = new MembershipManager(this, this);

        rootView = findViewById(R.id.container);

        viewPager = (PagerView) findViewById(R.id.pager);
        tabLayout = (PagerTabs) findViewById(R.id.tabs);

        // Extras arrive as strings; Integer.valueOf throws NumberFormatException on a non-numeric
        // value, and -1 means no song was given.
        int songId = -1;
        if(getIntent().getStringExtra("backtosongid") != null){
            songId = Integer.valueOf(getIntent().getStringExtra("backtosongid"));
            // Removed so a later read of the same intent does not restore this song again.
            getIntent().removeExtra("backtosongid");
        }

        int pageNo = -1;

        // Left in the intent here; the block at the end of onCreate reads it again to select the
        // page and then removes it.
        if(getIntent().getStringExtra("backtopageno") != null){
            pageNo = Integer.valueOf(getIntent().getStringExtra("backtopageno"));
        }

        // This order fixes tab positions 0 to 3, matching titles. onResume casts index 0 to
        // SongListFragment.
        sections = new ArrayList<BaseFragment>();
        sections.add(BeginnerWarmUpFragment.newInstance(songId,pageNo));
        sections.add(IntermediateWarmUpFragment.newInstance(songId, pageNo));
        sections.add(AdvancedWarmUpFragment.newInstance(songId, pageNo));
        sections.add(MelodicWarmUpFragment.newInstance(songId, pageNo));


        titles = new ArrayList<String>();
        titles.add("Basic");
        titles.add("Intermediate");
        titles.add("Advanced");
        titles.add("Melodic");

        adapter = new SongPagerAdapter(getSupportFragmentManager(), sections);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager, null);

        Point screensize = AppUtils.getScreenSize(this);

        FontTextView ftv1 = (FontTextView) findViewById(R.id.textView1);
        ftv1.setFontType(FontTextView.FontWeight.Regular, 1);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the label's natural
        // text width.
        ftv1.measure(0, 0);

        FontTextView ftv2 = (FontTextView) findViewById(R.id.textView2);
        ftv2.setFontType(FontTextView.FontWeight.Regular, 1);
        ftv2.measure(0, 0);

        FontTextView ftv3 = (FontTextView) findViewById(R.id.textView3);
        ftv3.setFontType(FontTextView.FontWeight.Regular, 1);
        ftv3.measure(0, 0);

        FontTextView ftv4 = (FontTextView) findViewById(R.id.textView4);
        ftv4.setFontType(FontTextView.FontWeight.Regular, 1);
        ftv4.measure(0, 0);

        int totalWidth = ftv1.getMeasuredWidth() + ftv2.getMeasuredWidth() + ftv3.getMeasuredWidth() + ftv4.getMeasuredWidth();

        // Stretches the labels in proportion to fill the screen, and only when they are narrower
        // than it. Example: screen 1080 px with widths 100, 200, 150 and 150 gives a total of 600,
        // so the first label becomes 1080*100/600 = 180. Multiplying before dividing keeps integer
        // precision.
        if(screensize.x > totalWidth){
            ftv1.getLayoutParams().width = screensize.x * ftv1.getMeasuredWidth() / (totalWidth);
            ftv2.getLayoutParams().width = screensize.x  * ftv2.getMeasuredWidth()/ (totalWidth);
            ftv3.getLayoutParams().width = screensize.x  * ftv3.getMeasuredWidth() / (totalWidth);
            ftv4.getLayoutParams().width = screensize.x *  ftv4.getMeasuredWidth()/ (totalWidth);
        }

        stringResources = new SettingDao(this);

        slideFirst = new ImageView(this);
        slideFirst.setImageResource(R.drawable.warm_up_talk_1);
        // Slide height is half the screen width, rounded: 1080 px wide gives 540 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screensize.x,(int)Math.round(screensize.x * 0.5f));
        slideFirst.setLayoutParams(params);

        rootLayer = (FrameLayout) findViewById(R.id.root);;
        contentLayer = (FrameLayout) findViewById(R.id.content);
        // Save current screen size and density
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Subtracts the system status bar height when that dimen resource exists, leaving the
        // usable height.
        int resId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            screenHeight = screenHeight - getApplicationContext().getResources().getDimensionPixelSize(resId);
        }
        screenDensity = displayMetrics.density;
        // Scales against a 320x480 dp baseline and keeps the smaller ratio. Example: 1080x1920 px
        // at density 3 with a 72 px status bar gives wr = 360/320 = 1.125 and hr = 616/480 ≈
        // 1.283, so contentScale is 1.125.
        float wr = (screenWidth / screenDensity) / 320f;
        float hr = (screenHeight / screenDensity) / 480f;

        if (wr < hr) {
            contentScale = wr;
        } else {
            contentScale = hr;
        }

        // Caps viewScale at 1.5: a contentScale of 2.0 gives 1.5, while 1.125 passes through.
        if (contentScale > 1.5f) {
            viewScale = 1.5f;
        } else {
            viewScale = contentScale;
        }

        // Back Button
        backButton = (ImageView) findViewById(R.id.back_icon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick(v);
            }
        });

        titleText = new FontTextView(this);
        titleText.setTextColor(Color.WHITE);
        titleText.setText("Warm Up");
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_title));
        int titleWidth = 320;
        int titleHeight = 160;
        // Height goes before width in this call.
        addScaledView(titleText, Math.round(titleHeight), Math.round(titleWidth));

        // Handler
        handler = new Handler();

        // Shows the next slide and reposts itself every 4000 ms. Once running is false or handler
        // is null it does nothing, so the chain ends by itself after onPause.
        this.refreshTask = new Runnable() {
            @Override
            public void run() {
                if (handler != null && running) {
                    // show the next slide
                    loadTenCoinPrice();

                    // and schedule the next one
                    handler.postDelayed(refreshTask, 4000);
                }
            }
        };

        // Static registrations; onDestroy clears them only while they still point at this
        // instance.
        MenuScreen.listener = this;
        if (MenuScreen.songLoader != null)
            MenuScreen.songLoader.callback = this;

        // Members get no ad. Non-members with a network connection get a banner, and without one
        // only the failure event is tracked.
        if(!paymentCallbacks.isMember()){
            if(AppUtils.isNetworkAvailable(this)) {
                adManager = new AdManager(this);
                adManager.callback = new AdManager.AdCallback() {
                    @Override
                    public void onAdLoaded2() {
                        ((SingSharpApplication) getApplication()).logEvent("Ad Event", "Banner - Displayed", "WarmUp");

                        AppUtils.logError("WarmScreen", "onAdLoaded");
                        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adHolder);
                        // Adds whichever banner getLoadedBanner returns, which is the Facebook
                        // view after a Google failure. This runs on every onAdLoaded2.
                        if (adManager.getLoadedBanner() instanceof com.google.android.gms.ads.AdView) {
                            adContainer.addView((com.google.android.gms.ads.AdView) adManager.getLoadedBanner());
                        } else if (adManager.getLoadedBanner() instanceof com.facebook.ads.AdView) {
                            adContainer.addView((com.facebook.ads.AdView) adManager.getLoadedBanner());
                        }
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        AppUtils.logError("WarmScreen", "onAdFailed");
                        ((SingSharpApplication)getApplication()).logEvent("Ad Event", "Banner - Failed to Show", "WarmUp");

                    }

                    @Override
                    public void onAdClosed2() {

                    }
                };

                // Resets the network order right before the first load, although the constructor
                // already read the config.
                adManager.reloadConfig();

                // Starts with Google; AdManager moves to Facebook itself if this load fails.
                adManager.loadGoogleBanner();
            }
            else {
                trackEvent("Ad Event", "Banner - Failed to Network", "WarmUp");
            }
        }

        // Runs after the pager exists: it selects the saved page, rebinds the tabs so they show
        // it, and removes the extra so it is not applied again.
        if(getIntent().getStringExtra("backtopageno") != null){
            pageNo = Integer.valueOf(getIntent().getStringExtra("backtopageno"));
            viewPager.setCurrentItem(pageNo);
            tabLayout.setViewPager(viewPager, null);
            getIntent().removeExtra("backtopageno");
        }
        getApplication();
    }

    @Override
    public void onResume(){
        super.onResume();

        // onPause unbinds billing and nulls billingService, so each resume rebinds it.
        if(billingService == null){
            bindBillingService();
        }

        final SingSharpApplication application = (SingSharpApplication)getApplication();
        // When an external listener is set, it is cleared. Members drop the application's ad
        // manager; otherwise a ready ad is shown from a 1 ms post, after this method returns.
        if(application.externalListener != null){
            application.externalListener = null;
            if (paymentCallbacks.isMember())
                application.adManager = null;
            else if(application.isAdReady()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        application.showAd();
                    }
                }, 1);
            }
        } else {
            // Otherwise, once shownCount reaches 2 with no ad shown, the more-songs prompt appears
            // on the first tab. adShown becomes true so it shows only once, and the count resets.
            if(application.shownCount >= 2  && !application.adShown ) {
                application.adShown = true;
                application.shownCount = 0;
                ((SongListFragment)sections.get(0)).showMoreSongPrompt();
            }
        }

        // Every slide uses the screen width and half of it as height: 1080 px gives 540 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, Math.round(screenWidth/2f));
        // slideFirst survives from onCreate on the first resume, but onStop nulls all four slides,
        // so it is rebuilt here after a stop.
        if(slideFirst == null) {
            slideFirst = new ImageView(this);
            slideFirst.setImageResource(R.drawable.warm_up_talk_1);
            slideFirst.setLayoutParams(params);
        }

        slideSecond = new ImageView(this);
        slideSecond.setImageResource(R.drawable.warm_up_talk_2);
        slideSecond.setLayoutParams(params);

        slideThird = new ImageView(this);
        slideThird.setImageResource(R.drawable.warm_up_talk_3);
        slideThird.setLayoutParams(params);

        slideFourth = new ImageView(this);
        slideFourth.setImageResource(R.drawable.warm_up_talk_4);
        slideFourth.setLayoutParams(params);

        // Clears leftover slides and restarts from index 0, so the first slide is shown again.
        contentLayer.removeAllViews();

        running = true;
        slideIndex = 0;
        // first one
        loadTenCoinPrice();

        // and the loop
        handler.removeCallbacks(refreshTask);
        // The removeCallbacks just above keeps a single loop queued when resume happens without a
        // stop in between.
        handler.postDelayed(this.refreshTask, 4000);

    }

    @Override
    public void onStop(){
        super.onStop();

        // Cancels the queued slide change, then drops the drawables and fields; onResume rebuilds
        // them.
        handler.removeCallbacks(this.refreshTask);

        if (slideFirst != null) {
            slideFirst.setImageDrawable(null);
        }
        if (slideSecond != null) {
            slideSecond.setImageDrawable(null);
        }
        if (slideThird != null) {
            slideThird.setImageDrawable(null);
        }
        if (slideFourth != null) {
            slideFourth.setImageDrawable(null);
        }

        slideFirst = null;
        slideSecond = null;
        slideThird = null;
        slideFourth = null;
    }

    @Override
    public void onPause(){
        super.onPause();

        // Stops the loop from rescheduling; a run already queued still fires but does nothing.
        running = false;

        // Unbinds only while bound, then nulls the field so onResume knows to rebind.
        if (billingService != null)
            unbindService(this.billingConnection);
        billingService = null;
    }

    public void backClick(View v){
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Destroys the Facebook banner and interstitial, if any, before dropping the manager.
        if (adManager != null) {
            if (adManager.facebookBanner != null)
                adManager.facebookBanner.destroy();

            if (adManager.facebookInterstitial != null)
                adManager.facebookInterstitial.destroy();
        }
        adManager = null;

        // Help to Release the View
        if (slideFirst != null) {
            releaseView(slideFirst);
        }
        slideFirst = null;
        slideSecond = null;
        slideThird = null;
        slideFourth = null;
        backButton = null;
        titleText = null;

        tabLayout = null;
        viewPager = null;
        syncStatus = null;
        adapter = null;
        sections = null;
        titles = null;

        handler = null;
        refreshTask = null;

        // Cleared only when still pointing here, so a newer instance's registration is kept.
        if (MenuScreen.listener == this)
            MenuScreen.listener = null;
        if (MenuScreen.songLoader != null && MenuScreen.songLoader.callback == this)
            MenuScreen.songLoader.callback = null;

        super.onDestroy();
    }


    /**
     * Rotates the slides by removing the previous one and adding the next. Example: slideIndex 6
     * gives 6 % 4 = 2, so the second slide is removed and the third added. At index 0 the fourth
     * slide is not yet attached on the first pass, and removeView ignores a view that is not a
     * child.
     */
    private void loadTenCoinPrice() {
        if (slideIndex % 4 == 0) {
            contentLayer.removeView(slideFourth);
            contentLayer.addView(slideFirst);
        } else if (slideIndex % 4 == 1) {
            contentLayer.removeView(slideFirst);
            contentLayer.addView(slideSecond);
        } else if (slideIndex % 4 == 2) {
            contentLayer.removeView(slideSecond);
            contentLayer.addView(slideThird);
        } else if (slideIndex % 4 ==  3) {
            contentLayer.removeView(slideThird);
            contentLayer.addView(slideFourth);
        }
        slideIndex++;

        // The sync text shows only while the application's adEnabled is set. Any exception, such
        // as a missing view, is ignored so the slide loop keeps running.
        try {
            if (syncStatus == null)
                syncStatus = (TextView) findViewById(R.id.sync_status);

            if (((SingSharpApplication) getApplication()).adEnabled) {
                syncStatus.setText("Synchronizing data…");
                syncStatus.setVisibility(View.VISIBLE);
            } else {
                syncStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(String status) {

        // An empty status rebuilds the pager. Otherwise the second character must equal the
        // warm-up type code and the fourth the current tab plus one; for example, "3" matches tab
        // index 2. Strings shorter than four characters throw, and the exception is ignored.
        try {
            if(status.length() == 0)
                onFlowClosed();
            else if(status.substring(1,2).equals(SongDatabase.SongType.WARM_UP.code) &&  status.substring(3,4).equals(String.valueOf(tabLayout.currentPage + 1))){
                onFlowClosed();
            }
        } catch(Exception e){}
    }

    @Override
    public void onResult(String status) {
    }

    @Override
    public void onFlowClosed() {
        // Builds a new adapter over the same fragment list, then restores the page held by the tab
        // strip and rebinds the tabs.
        adapter = new SongPagerAdapter(getSupportFragmentManager(), sections);
        viewPager.setAdapter(adapter);
        int p = tabLayout.currentPage;
        viewPager.setCurrentItem(p);

        tabLayout.setViewPager(viewPager, null);
    }

}
