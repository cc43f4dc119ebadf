/*
 * Shows the song-picking screen, made of a four-tab pager of song fragments, a slideshow that
 * swaps one of four images every 4 seconds, and a banner ad for non-members. onCreate builds the
 * fragments and sizes the tab labels. It also wires the tab callback, prepares the slideshow
 * runnable, starts the ad load and applies any return-to-page extras from the intent. onResume
 * rebuilds the slides, restarts at the first slide and schedules rotation; onPause stops
 * rescheduling, and onStop removes the pending post and drops the slide images. Song task progress
 * and flow-close callbacks rebuild the pager adapter, restore the current tab and re-install the
 * suggest-dialog callable on the tabs.
 */
package app.core;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zenrenor.singsharp.core.SingSharpApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class SingSongActivity extends PurchaseActivity2 implements
        SongTaskCallback {

    // fragments {0:song preloadFragment,1:songSearchFragment,2:songListFragment,3:placeholderFragment}
    private ArrayList<BaseFragment> pages;
    // tab titles
    private ArrayList<String> tabTitles;
    // indicate sync status
    private TextView syncStatus;
    // pager adapter
    private SongPagerAdapter pagerAdapter;
    // view pager for switching tabs
    public PagerView viewPager;
    private ImageView backButton;
    /**
     * Self-reference that the dialog callables and listeners read as activity.activity; cleared in
     * onDestroy.
     */
    SingSongActivity activity = SingSongActivity.this;
    PagerTabs tabs;
    //slideshow
    private Handler handler;
    /**
     * Posted on handler; it reposts itself every 4000 ms while running is true.
     */
    private Runnable slideRunnable;
    private ImageView slideOne;
    private ImageView slideFour;
    private ImageView slideThree;
    private ImageView slideTwo;
    /**
     * Cleared in onPause so slideRunnable stops reposting; set again in onResume.
     */
    boolean running = true;
    /**
     * Counts rotations; rotateSlides takes it modulo 4 to pick the slide, so a value of 5 selects
     * index 1 (slideTwo).
     */
    private int slideIndex = 0;

    /**
     * banner ads
     */
    private AdManager adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //Activity onCreated initializer======================================
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singsong);
        bindBillingService(); //set up billing service
        computeScreenScale();
        // Membership reported by this object decides below whether a banner ad is loaded, and
        // again in onResume how a pending ad is handled.
        paymentCallbacks = new MembershipManager(this, this);
        rootView = findViewById(R.id.singSongActivity);

        //============================================Screen Initialization

        //pager================================
        viewPager = (PagerView) this.findViewById(R.id.songpager);
        tabs = (PagerTabs) findViewById(R.id.tabs);
        int songid = -1;
        int currentTab = -1;
        // Both extras arrive as strings and are parsed to int, with -1 meaning absent;
        // Integer.valueOf throws NumberFormatException on a non-numeric value. The song id extra
        // is removed once read, so a later read of this intent finds none.
        if (getIntent().getStringExtra("backtosongid") != null) {
            songid = Integer.valueOf(getIntent().getStringExtra("backtosongid"));
            getIntent().removeExtra("backtosongid");
        }
        // The tab extra stays on the intent here, because it is read again at the end of onCreate
        // to select the page.
        if ((String) getIntent().getStringExtra("backtopageno") != null) {
            currentTab = Integer.valueOf(getIntent().getStringExtra("backtopageno")).intValue();
        }
        // Fragment order must match the tab labels and the page number checked by the suggest
        // dialog callables, where page 3 is the suggest tab.
        pages = new ArrayList<BaseFragment>();
        pages.add(SongPreloadFragment.newInstance(songid, currentTab));
        pages.add(SongSearchFragment.newInstance(songid, currentTab));
        pages.add(new SongListFragment2());
        pages.add(new PlaceholderFragment());
        tabTitles = new ArrayList<String>();
        tabTitles.add("Popular");
        tabTitles.add("A-Z");
        tabTitles.add("Your Songs");
        tabTitles.add("Song Suggest");

        FontTextView txtPopular = (FontTextView) findViewById(R.id.txtPopular);
        txtPopular.setFontType(FontTextView.FontWeight.Regular, 1);
        // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth returns each label's
        // natural width for the sizing below.
        txtPopular.measure(0, 0);

        FontTextView txtAZ = (FontTextView) findViewById(R.id.txtAZ);
        txtAZ.setFontType(FontTextView.FontWeight.Regular, 1);
        txtAZ.measure(0, 0);

        FontTextView txtYour = (FontTextView) findViewById(R.id.txtYour);
        txtYour.setFontType(FontTextView.FontWeight.Regular, 1);
        txtYour.measure(0, 0);

        FontTextView txtSuggest = (FontTextView) findViewById(R.id.txtSuggest);
        txtSuggest.setFontType(FontTextView.FontWeight.Regular, 1);
        txtSuggest.measure(0, 0);

        int totalWidthRequired = txtPopular.getMeasuredWidth()
                + txtAZ.getMeasuredWidth() + txtYour.getMeasuredWidth() + txtSuggest.getMeasuredWidth();

        Point p = AppUtils.getScreenSize(this);

        // When the screen is wider than the labels need, the full width is shared in proportion to
        // each natural width. Example: a 1080 px screen with widths 150, 100, 200 and 250 (total
        // 700) gives Popular 1080*150/700 = 231 after integer division. On narrower screens the
        // layout widths are left unchanged.
        if (p.x > totalWidthRequired) {
            txtPopular.getLayoutParams().width = (p.x * txtPopular.getMeasuredWidth()) / totalWidthRequired;
            txtAZ.getLayoutParams().width = (p.x * txtAZ.getMeasuredWidth()) / totalWidthRequired;
            txtYour.getLayoutParams().width = (p.x * txtYour.getMeasuredWidth()) / totalWidthRequired;
            txtSuggest.getLayoutParams().width = (p.x * txtSuggest.getMeasuredWidth()) / totalWidthRequired;
        }

        pagerAdapter = new SongPagerAdapter(
                getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);

        // When the tabs invoke this callable, it shows the song-suggest dialog only if the pager
        // is on page 3; on other pages it does nothing. It does the same as SuggestDialogCallable,
        // which takes its place on later calls to setViewPager.
        tabs.setViewPager(viewPager, new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                if (viewPager.currentPage == 3) {
                    AppUtils.createDialogWithButtonIds(
                            activity,
                            -1,
                            R.string.alert_song_suggest,
                            R.string.button_ok,
                            new SuggestOkListener(SingSongActivity.this),
                            -1,
                            null,
                            R.string.button_suggestlater,
                            new SuggestLaterListener(SingSongActivity.this)
                    );
                }
                return null;
            }
        });

        stringResources = new SettingDao(this);

        //======================================================
        //SLIDESHOW
        //======================================================

        rootLayer = (FrameLayout) this.findViewById(R.id.root);
        contentLayer = (FrameLayout) this.findViewById(R.id.slider);

        // get window size
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // exclude the status bar from the usable height
        int resourceId = getApplicationContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = getApplicationContext().getResources()
                    .getDimensionPixelSize(resourceId);
        }

        screenHeight -= statusBarHeight;

        screenDensity = metrics.density;

        // The scale is the smaller of width/320 and height/480 in density-independent units,
        // capped at 1.5. Example: 1080x1920 at density 3 with a 72 px status bar gives 360/320 =
        // 1.125 and 616/480 = 1.283, so both scales become 1.125.
        float scaleWidth = (screenWidth / screenDensity) / 320F;
        float scaleHeight = (screenHeight / screenDensity) / 480F;

        if (scaleWidth < scaleHeight) {
            contentScale = scaleWidth;
        } else {
            contentScale = scaleHeight;
        }

        if (contentScale > 1.5F) {// set max at 1.5
            cappedContentScale = 1.5F;
        } else {
            cappedContentScale = contentScale;
        }

        slideOne = new ImageView(this);
        slideOne.setImageResource(R.drawable.singsong_slide1_wide);
        // The first slide is created here at full width with a 2:1 aspect, so 1080 wide gives 540
        // high; onResume recreates it only after onStop has cleared it.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(p.x, Math.round(p.x * 0.5f));
        slideOne.setLayoutParams(layout);

        backButton = (ImageView) findViewById(R.id.goBack);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramView) {
                backClick(paramView);
            }

        });

        //==================================================================
        // Slideshow runnable
        //==================================================================

        handler = new Handler();
        slideRunnable = new Runnable() {

            @Override
            public void run() {
                // Each run shows the next slide and queues itself 4000 ms later; when running is
                // false or handler is null it returns without reposting, which ends the chain.
                if (running && handler != null) {
                    rotateSlides();
                    handler.postDelayed(this, 4000);
                }
            }

        };
        // Points MenuScreen's listener and, when one exists, its song loader at this instance.
        MenuScreen.listener = this;
        if (MenuScreen.songLoader != null) {
            MenuScreen.songLoader.activity = this;
        }
        // Banner ads are requested only for non-members with a network; without a network a
        // failure event is logged instead.
        if (!paymentCallbacks.isMember()) {
            if (AppUtils.isNetworkAvailable(this)) {
                adHelper = new AdManager(this);
                adHelper.callback = new AdManager.AdCallback() {

                    @Override
                    public void onAdLoaded() {
                        SingSharpApplication application = (SingSharpApplication) getApplication();
                        application.logEvent("Ad Event", "Banner - Displayed", "SingSongScreen");
                        AppUtils.logError("SingSongScreen", "onAdLoaded");
                        ViewGroup adContainer = (LinearLayout) findViewById(R.id.adContainer);
                        if (adHelper.getLoadedBanner() instanceof AdView) {
                            adContainer.addView((AdView) adHelper.getLoadedBanner());
                        } else if (adHelper.getLoadedBanner() instanceof com.facebook.ads.AdView) {
                            adContainer.addView((com.facebook.ads.AdView) adHelper.getLoadedBanner());
                        }
                    }

                    @Override
                    public void onAdFailed(int errorCode) {
                        AppUtils.logError("WarmScreen", "onAdFailed");
                        SingSharpApplication application = (SingSharpApplication) getApplication();
                        application.logEvent("Ad Event", "Banner - Failed to Show", "SingSongScreen");
                    }

                    @Override
                    public void onAdClosed2() {
                    }
                };
                // The ad config is reloaded before the banner load is started.
                adHelper.reloadConfig();
                adHelper.loadGoogleBanner();
            } else {
                logEvent2("Ad Event", "Banner - Failed to Show", "Network unavailable");
            }
        }
        // The page extra, if present, selects the starting tab once the adapter is set, then is
        // removed so it is not applied again from this intent.
        if ((String) getIntent().getStringExtra("backtopageno") != null) {
            viewPager.setCurrentItem(Integer.valueOf(getIntent().getStringExtra("backtopageno")).intValue());
            tabs.setViewPager(viewPager, new SuggestDialogCallable(SingSongActivity.this));
            getIntent().removeExtra("backtopageno");
        }

        getApplication();
    }


    public void backClick(View paramView) {
        this.onBackPressed();
    }

    ///////////////////
    //SLIDESHOW
    ///////////////////
    @Override
    public void onResume() {
        super.onResume();
        // onPause unbinds and nulls billingService, so each resume after a pause binds it again.
        if (billingService == null) {
            bindBillingService();
        }

        SingSharpApplication app = (SingSharpApplication) getApplication();
        // A non-null externalListener is consumed here. Members drop the application's ad manager;
        // for others, showAd is posted to run 1 ms later if an ad is ready. Otherwise, once
        // shownCount reaches 2 and no ad has been shown, the first page shows the more-songs
        // prompt and the counter resets to 0.
        if (app.externalListener != null) {
            app.externalListener = null;
            if (paymentCallbacks.isMember()) {
                app.adManager = null;
            } else {
                if (app.isAdReady()) {
                    new Handler().postDelayed(new ApplicationTaskRunnable(app), 1);
                }
            }
        } else {
            // prompt for more songs
            if ((app).shownCount >= 2 && (!app.adShown)) {
                app.adShown = true;
                app.shownCount = 0;
                ((SongListFragment) pages.get(0)).showMoreSongPrompt();
            }

        }

        // Slides are screen width by half of it, e.g. 1080 by 540.
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(screenWidth,
                Math.round(screenWidth / 2.0F));

        // On the first resume slideOne is still the view from onCreate; after onStop has nulled
        // it, it is rebuilt with a different drawable and this layout.
        if (slideOne == null) {
            slideOne = new ImageView(this);
            slideOne.setImageResource(R.drawable.singsong_slide1);
            slideOne.setLayoutParams(layout);
        }

        slideTwo = new ImageView(this);
        slideTwo.setImageResource(R.drawable.singsong_slide2);
        slideTwo.setLayoutParams(layout);

        slideThree = new ImageView(this);
        slideThree.setImageResource(R.drawable.singsong_slide3);
        slideThree.setLayoutParams(layout);

        slideFour = new ImageView(this);
        slideFour.setImageResource(R.drawable.singsong_slide4);
        slideFour.setLayoutParams(layout);

        // Clearing the layer and restarting at index 0 makes the rotateSlides call below add
        // slideOne to an empty layer.
        contentLayer.removeAllViews();
        running = true;
        slideIndex = 0;
        this.rotateSlides();

        // Removing any pending post first keeps a single rotation chain queued across repeated
        // resumes.
        handler.removeCallbacks(slideRunnable);
        handler.postDelayed(slideRunnable, 4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops slideRunnable from rescheduling; a run that is already queued then does nothing.
        running = false;
        if (billingService != null) {
            unbindService(billingConnection);
        }
        billingService = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the queued rotation and releases the slide drawables; onResume creates the views
        // again.
        handler.removeCallbacks(slideRunnable);

        if (slideOne != null) {
            slideOne.setImageDrawable(null);
        }
        if (slideTwo != null) {
            slideTwo.setImageDrawable(null);
        }
        if (slideThree != null) {
            slideThree.setImageDrawable(null);
        }
        if (slideFour != null) {
            slideFour.setImageDrawable(null);
        }

        slideOne = null;
        slideTwo = null;
        slideThree = null;
        slideFour = null;
    }

    @Override
    public void onDestroy() {
        // The helper's ad views are destroyed before the references are released and
        // super.onDestroy runs.
        if (adHelper != null) {
            if (adHelper.facebookBanner != null) {
                adHelper.facebookBanner.destroy();
            }
            if (adHelper.facebookInterstitial != null) {
                adHelper.facebookInterstitial.destroy();
            }
        }
        slideOne = null;
        slideTwo = null;
        slideThree = null;
        slideFour = null;

        backButton = null;
        tabs = null;
        viewPager = null;
        syncStatus = null;
        pagerAdapter = null;
        pages = null;
        tabTitles = null;
        activity = null;

        super.onDestroy();

    }

    /**
     * Show next available slide
     */
    private void rotateSlides() {

        // Each step removes the previous slide and adds the next one, cycling through indexes 0 to
        // 3. On the first call index 0 removes slideFour, which is not attached yet, so removeView
        // finds no child to remove.
        int index = slideIndex % 4;

        if (index == 0) {
            contentLayer.removeView(slideFour);
            contentLayer.addView(slideOne);
        } else if (index == 1) {
            contentLayer.removeView(slideOne);
            contentLayer.addView(slideTwo);
        } else if (index == 2) {
            contentLayer.removeView(slideTwo);
            contentLayer.addView(slideThree);
        } else if (index == 3) {
            contentLayer.removeView(slideThree);
            contentLayer.addView(slideFour);
        }
        slideIndex++;

        // The sync status view is looked up on the first rotation and cached. It shows a
        // synchronizing message while the application's adEnabled flag is set and is hidden
        // otherwise; any exception in this block is caught and ignored.
        try {
            if (syncStatus == null) {
                syncStatus = (TextView) this.findViewById(R.id.sync_status);
            }
            if (((SingSharpApplication) this.getApplication()).adEnabled) {
                syncStatus.setText("Synchronizing data\u2026");
                syncStatus.setVisibility(View.VISIBLE);
            } else {
                syncStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }


    /**
     * An empty message runs the same rebuild as onFlowClosed. Otherwise the second character is
     * compared with the sing-song type code, and the adapter is rebuilt and the tab restored only
     * when tab 0 or 1 is showing. A one-character or null message throws inside the try, and the
     * catch absorbs it.
     */
    @Override
    public void onProgress(String message) {
        try {
            //refresh
            if (message.length() == 0) {
                onFlowClosed();
                return;
            }

            //sing song type on one of the first two tabs, repopulate
            if ((message.substring(1, 2).equals(SongData.SongType.SING_SONG.code))
                    && (tabs.currentPage < 2)) {
                pagerAdapter = new SongPagerAdapter(
                        getSupportFragmentManager(), pages);
                viewPager.setAdapter(pagerAdapter);
                int currentTab = tabs.currentPage;

                viewPager.setCurrentItem(currentTab);
                tabs.setViewPager(viewPager, new SuggestDialogCallable(SingSongActivity.this));

            }

        } catch (Exception ex) {
        }
    }

    @Override
    public void onResult(String result) {
    }

    /**
     * Rebuilds the pager adapter over the same fragment list, returns the pager to the tab the
     * tabs were showing, and re-installs the suggest-dialog callable.
     */
    @Override
    public void onFlowClosed() {
        pagerAdapter = new SongPagerAdapter(
                getSupportFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);
        int currentPageNo = tabs.currentPage;

        viewPager.setCurrentItem(currentPageNo);

        tabs.setViewPager(viewPager, new SuggestDialogCallable(SingSongActivity.this));
    }

}
