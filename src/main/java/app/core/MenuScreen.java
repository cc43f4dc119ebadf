/*
 * Main menu activity. It lays out the menu, shows a promotion request and rotates five promotional
 * images, and runs a background version check. On create, VersionCheckTask starts on a worker
 * thread and binds the billing service. It then reads one downloaded file of "key:value" lines
 * that may trigger an update dialog. When it finishes, the task starts a DriveTask that loads all
 * songs. The static flag active gates image rotation: onPause and each navigation click clear it,
 * and onResume sets it. onStop drops the image views and onResume rebuilds any that are null, so
 * the two must stay paired.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.android.vending.billing.IInAppBillingService;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.zenrenor.singsharp.core.SingSharpApplication;
import com.zenrenor.singsharp.screen.VoiceRangeScreen;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as its own task, completion and session callback. onComplete releases the billing binding
 * and task references, while onProgress and onResult do nothing.
 */
public class MenuScreen extends BaseActivity
	implements TaskListener,CompletionListener,SessionMonitor.SessionCallback {
    /**
     * Built lazily in onResume and pinned to the bottom of promoContainer. Its height also becomes
     * the menu's bottom margin. onStop clears it.
     */
    private ImageView bottomBanner;
    /**
     * Taken modulo 5 to choose the promotion slot. It is reset to 0 in onResume and grows by one
     * on each active rotatePromotion call.
     */
    private int rotationCounter = 0;
    private FrameLayout contentFrame;
    private FrameLayout promoContainer;
    private RelativeLayout mainLayout;
    private ImageView backgroundImage;
    private ImageView promoImage1;
    private ImageView promoImage2;
    private ImageView promoImage3;
    private ImageView promoImage4;
    private ImageView promoImage5;
    private FontTextView menuText1;
    private FontTextView menuText2;
    private FontTextView menuText3;
    private FontTextView menuText4;
    private FontTextView menuText5;
	/**
	 * Posted to handler 5000 ms after each resume and removed on pause, so at most one pending
	 * post exists.
	 */
	Runnable promoRotator;
	/**
	 * しばらくし続け中かどうかです。スクリーンが動作中は True です。
	 */
	public static boolean active = true;
	/**
	 * When set, the version check hands it to the song loader it creates.
	 */
	public static TaskListener listener;
	Handler handler;
	VersionCheckTask versionCheckTask;
	/**
	 * Non-null only between onServiceConnected and a disconnect or unbind. onComplete and
	 * onDestroy unbind only when it is non-null.
	 */
	IInAppBillingService billingService = null;
	ServiceConnection billingConnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
			billingService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			billingService = IInAppBillingService.Stub
					.asInterface(service);
		}

	};
	private SettingDao prefs;
	private DriveClient driveService;
	private SongDatabase songIdStore;
	/**
	 * Used by the inner task and runnables. onDestroy nulls it, which lets a late onPostExecute
	 * detect the destroyed screen and skip loading songs.
	 */
	private MenuScreen activity = this;
	public static DriveTask songLoader;
	/**
	 * Cleared at the start of every version check. While true, every navigation click shows the
	 * update dialog instead of opening a screen.
	 */
	boolean updateRequired;
	/**
	 * Filled from the fourth downloaded line when a newer version exists. The update dialog falls
	 * back to it when the market link cannot be opened.
	 */
	String storeUrl;
	/**
	 * Index, from 0 to 4, of the promotion image currently attached to promoContainer.
	 * rotatePromotion removes that image before adding the next.
	 */
	private int currentPromo=0;
	/**
	 * Created on first use and reused by later loads; onDestroy stops it.
	 */
	private RequestQueue promoQueue;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		prefs = new SettingDao(this);
		// The check runs asynchronously. Its onPostExecute runs later on the UI thread, after
		// onCreate has finished.
		checkForUpdate();
        mainLayout=(RelativeLayout)findViewById(R.id.mainLayout);
        promoContainer=(FrameLayout)findViewById(R.id.promoLayout);
        rootView=mainLayout;
        contentFrame=(FrameLayout)findViewById(R.id.contentFrame);
        backgroundImage=new ImageView(activity);
        backgroundImage.setImageResource(R.drawable.groundimage);
        AppUtils.addScaledView(activity, contentFrame, backgroundImage, 40, 60, 115, 161);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        promoImage1=new ImageView(this);
        // With a design width of 666 on a 1080x1920 screen, the ratio is 640/666≈0.961. The height
        // becomes 1080/0.961≈1124, which fits under 1920, so the image is 1080x1124 with FIT_XY.
        fitImage(promoImage1,666f, metrics.widthPixels,metrics.heightPixels);
        promoImage1.setImageResource(R.drawable.promo1);
        
        // Created on the UI thread, so the posted rotator runs there as well.
        handler=new Handler();
        promoRotator=new PromoRotateTask(this);
        menuText1=(FontTextView)findViewById(R.id.menuText1);
        menuText1.setFontType(FontTextView.FontWeight.Thin);
        menuText2=(FontTextView)findViewById(R.id.menuText2);
        menuText2.setFontType(FontTextView.FontWeight.Thin);
        menuText3=(FontTextView)findViewById(R.id.menuText3);
        menuText3.setFontType(FontTextView.FontWeight.Thin);
        menuText4=(FontTextView)findViewById(R.id.menuText4);
        menuText4.setFontType(FontTextView.FontWeight.Thin);
        menuText5=(FontTextView)findViewById(R.id.menuText5);
        menuText5.setFontType(FontTextView.FontWeight.Thin);
        
        //if ads were removed and no expiry is stored yet, expire at midnight one year from now
        String memKey=getSharedPreferences("ACCT", Context.MODE_PRIVATE).getString("REMOVE_AD", null);
   	 	// Only runs when an ad-removal value is stored in the ACCT preferences.
   	 	if(memKey!=null){
            MembershipManager dao = new MembershipManager(this, this);
            Calendar nextYearCal = Calendar.getInstance();
            Calendar fiveYearsLater = Calendar.getInstance();
            // An existing expiry is never overwritten; one is written only when none is stored.
            if (dao.getExpiry() == null) {

                nextYearCal.add(Calendar.YEAR, 1);
                nextYearCal.set(Calendar.HOUR_OF_DAY, 0);
                nextYearCal.set(Calendar.MINUTE, 0);
                nextYearCal.set(Calendar.SECOND, 0);
                nextYearCal.set(Calendar.MILLISECOND, 0);
                fiveYearsLater.add(Calendar.YEAR, 5);
                // The expiry is written only if it is no later than five years from now. Midnight
                // one year ahead meets that.
                if (nextYearCal.compareTo(fiveYearsLater) <= 0) {
                    dao.setExpiry(nextYearCal.getTime());
                }

            }
        }  	findViewById(R.id.pleaseWaitGroup).setVisibility(View.GONE);
        loadPromotion();
	}

    /**
     * Sizes the promotion group to 70% of the screen width and 4/3 of that in height; a 1080 px
     * width gives 756x1008. It then queues a Volley request whose success and failure go to the
     * promotion listeners. The wait overlay is hidden first, which onResume's reload check depends
     * on.
     */
    private void loadPromotion(){
        findViewById(R.id.pleaseWaitGroup).setVisibility(View.GONE);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float menuWidth=metrics.widthPixels;
        RelativeLayout menu= (RelativeLayout)findViewById(R.id.promotionGroup);
        menu.getLayoutParams().height=(int)(4.0*(menuWidth*0.7)/3.0);
        menu.getLayoutParams().width=(int)(menuWidth*0.7);
        if(promoQueue==null)
            promoQueue = Volley.newRequestQueue(this);
        RequestQueue queue = promoQueue;
        String url="http://203.0.113.10/service/index.php/Promotion/getPromotion";
        PromotionRequest request = new PromotionRequest(url, new PromotionResponseListener(this), new PromotionErrorListener());
        // Volley retry policy: 2000 ms initial timeout, one retry, backoff multiplier 1, so the
        // retry also gets 2000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(2000,1,1f));
        queue.add(request);
    }
	/**
	 * Does nothing unless active is true. The slot is rotationCounter%5, and a slot whose image is
	 * null is skipped with no swap. For example, counter 7 gives slot 2, so the current image is
	 * removed, promoImage3 is added and currentPromo becomes 2.
	 */
	final void rotatePromotion(){
		if(active){

            if(rotationCounter%5==0&&promoImage1!=null) {
                if(currentPromo==0)
				promoContainer.removeView(promoImage1);
                switch (currentPromo){
                    case 0:
                        promoContainer.removeView(promoImage1);
                        break;
                    case 1:
                        promoContainer.removeView(promoImage2);
                        break;
                    case 2:
                        promoContainer.removeView(promoImage3);
                        break;
                    case 3:
                        promoContainer.removeView(promoImage4);
                        break;
                    case 4:
                        promoContainer.removeView(promoImage5);
                        break;
                }

                // A view that already has a parent cannot be added again. Removing the current
                // image first lets a slot re-add the image it already shows, and keeps one
                // promotion image attached at a time.
                promoContainer.addView(promoImage1);
                currentPromo=0;
            }else if(rotationCounter%5==1&&promoImage2!=null) {
                switch (currentPromo){
                    case 0:
                        promoContainer.removeView(promoImage1);
                        break;
                    case 1:
                        promoContainer.removeView(promoImage2);
                        break;
                    case 2:
                        promoContainer.removeView(promoImage3);
                        break;
                    case 3:
                        promoContainer.removeView(promoImage4);
                        break;
                    case 4:
                        promoContainer.removeView(promoImage5);
                        break;
                }

                promoContainer.addView(promoImage2);
                currentPromo=1;
            }else if(rotationCounter%5==2&&promoImage3!=null) {
                switch (currentPromo){
                    case 0:
                        promoContainer.removeView(promoImage1);
                        break;
                    case 1:
                        promoContainer.removeView(promoImage2);
                        break;
                    case 2:
                        promoContainer.removeView(promoImage3);
                        break;
                    case 3:
                        promoContainer.removeView(promoImage4);
                        break;
                    case 4:
                        promoContainer.removeView(promoImage5);
                        break;
                }

                promoContainer.addView(promoImage3);
                currentPromo=2;
            }else if(rotationCounter%5==3&&promoImage4!=null) {
                switch (currentPromo){
                    case 0:
                        promoContainer.removeView(promoImage1);
                        break;
                    case 1:
                        promoContainer.removeView(promoImage2);
                        break;
                    case 2:
                        promoContainer.removeView(promoImage3);
                        break;
                    case 3:
                        promoContainer.removeView(promoImage4);
                        break;
                    case 4:
                        promoContainer.removeView(promoImage5);
                        break;
                }

                promoContainer.addView(promoImage4);
                currentPromo=3;
            }else if(rotationCounter%5==4&&promoImage5!=null) {
                switch (currentPromo){
                    case 0:
                        promoContainer.removeView(promoImage1);
                        break;
                    case 1:
                        promoContainer.removeView(promoImage2);
                        break;
                    case 2:
                        promoContainer.removeView(promoImage3);
                        break;
                    case 3:
                        promoContainer.removeView(promoImage4);
                        break;
                    case 4:
                        promoContainer.removeView(promoImage5);
                        break;
                }

                promoContainer.addView(promoImage5);
                currentPromo=4;
            }
            // Advances on every active call, even when the chosen slot's image was null and
            // nothing changed.
            rotationCounter++;
		}
	}
	/**
	 * Sizes an image designed at width x 640 to the full screen width while keeping its aspect
	 * ratio. If the result would be taller than the screen, the height is clamped to the screen
	 * height and FIT_START is used. For example, design width 666 on a 1080x1000 screen gives 1124
	 * > 1000, so the height becomes 1000. Design width 45 on 1080 px gives 1080/(640/45)≈76 px.
	 */
	static private void fitImage(ImageView imageview, float width, int widthPixels,int heightPixels){
		float designHeight=640f;
		float designWidth=width;
		float ratio=designHeight/designWidth;
		float targetWidth=widthPixels;
		float targetheight=targetWidth/ratio;
		ScaleType scaleType= ScaleType.FIT_XY;
		float screenHeight=heightPixels;
		if(targetheight>screenHeight){
			scaleType= ScaleType.FIT_START;
			targetWidth=targetheight=screenHeight;
		}else if(targetheight<=screenHeight){
			scaleType= ScaleType.FIT_XY;
		}
		// The width is always the full screen width; only the height depends on the case chosen
		// above.
		FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(widthPixels,  Math.round(targetheight));
		newParams.leftMargin=0;
		newParams.topMargin=0;
		imageview.setLayoutParams(newParams);
        imageview.setScaleType(scaleType);
		
	}
    /**
     * Registers this screen as the session callback and reloads the promotion after a return from
     * the background. It computes the usable screen height, rebuilds any image views onStop
     * released, places the bottom banner, and restarts rotation from slot 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((SingSharpApplication)this.getApplication()).setSessionCallback(this);
        AppUtils.logError("MenuScreen","onResume:" + ((SingSharpApplication) this.getApplication()).inBackground);
        // The reload happens only when the application reports it was in the background and the
        // wait overlay is hidden.
        if(((SingSharpApplication)this.getApplication()).inBackground && findViewById(R.id.pleaseWaitGroup).getVisibility()==View.GONE) {
            loadPromotion();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // getIdentifier returns 0 when the system resource does not exist, which the checks below
        // treat as absent.
        int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int navigationBarId = getApplicationContext().getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // without a navigation bar the status bar height is taken off the usable height
        if ((navigationBarId <= 0 || !getApplicationContext().getResources().getBoolean(navigationBarId)) && resourceId > 0) {
            // For example, 1920 px with a 72 px status bar leaves 1848 px for layout.
            height -= getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        // Null after onStop, so it is rebuilt on each return to the screen.
        if(promoImage1==null){

            promoImage1=new ImageView(this);
            fitImage(promoImage1,666f, width,height);
            promoImage1.setImageResource(R.drawable.promo1);
        }

        // Images 2–5 are created together under this one check, because onStop clears all of them
        // at once.
        if(promoImage2==null){
        promoImage2=new ImageView(this);
		 //set background to promo image to be rotated
		fitImage(promoImage2,651f, width,height);
		promoImage2.setImageResource(R.drawable.promo2);
		promoImage3=new ImageView(this);
		fitImage(promoImage3, 734f, width,height);
		promoImage3.setImageResource(R.drawable.promo3);
        promoImage4=new ImageView(this);
        fitImage(promoImage4, 771f, width,height);
        promoImage4.setImageResource(R.drawable.promo4);
        promoImage5=new ImageView(this);
        fitImage(promoImage5, 692f, width,height);
        promoImage5.setImageResource(R.drawable.promo5);
        }
    	if(bottomBanner==null){
            bottomBanner=new ImageView(this);
        fitImage(bottomBanner, 45f, width,height);
        FrameLayout.LayoutParams bbParams=(FrameLayout.LayoutParams) bottomBanner.getLayoutParams();
        // Pushes the banner to the bottom of the usable height; 1848 - 76 gives a top margin of
        // 1772.
        bbParams.topMargin=height-bottomBanner.getLayoutParams().height;
        bottomBanner.setScaleType(ScaleType.FIT_XY);
        bottomBanner.setImageResource(R.drawable.bg_advertisement);
        // Added to promoContainer, so onStop's removeAllViews detaches it along with the promotion
        // images.
        promoContainer.addView(bottomBanner);
        TableLayout menu= (TableLayout)findViewById(R.id.menugroup);
            RelativeLayout.LayoutParams menuParams=(RelativeLayout.LayoutParams) menu.getLayoutParams();
            // Lifts the menu by the banner height so the banner does not cover it.
            menuParams.bottomMargin=bottomBanner.getLayoutParams().height;
            menu.setLayoutParams(menuParams);
    	}
    	// active must be true before the first rotatePromotion call, or that call would do
    	// nothing. Resetting the counter makes the first image show immediately.
    	MenuScreen.active=true;
    	rotationCounter=0;
        rotatePromotion();
        // Removing before posting keeps repeated resumes from queuing the rotator twice.
        handler.removeCallbacks(promoRotator);
        handler.postDelayed(promoRotator, 5000);
		this.getApplication();
    }
	@Override
	public void onPause() {
        super.onPause();
        active = false;
        handler.removeCallbacks(promoRotator);
    }
    @Override
    public void onStop() {
    	super.onStop();
        AppUtils.logError("MenuScreen","onStop:");
        ((SingSharpApplication)this.getApplication()).setSessionCallback(this);
        // Detaches every promotion image and the banner, then drops their drawables and
        // references. onResume recreates them because they are null.
        promoContainer.removeAllViews();
        promoImage1.setImageDrawable(null);
        promoImage2.setImageDrawable(null);
        promoImage3.setImageDrawable(null);
        promoImage4.setImageDrawable(null);
        promoImage5.setImageDrawable(null);
        bottomBanner.setImageDrawable(null);
        promoImage1=null;
        promoImage2=null;
        promoImage3=null;
        promoImage4=null;
        promoImage5=null;
        bottomBanner=null;

    }
    /**
     * Stops the Volley queue, unbinds the billing service if it is connected, and clears
     * references. Nulling activity makes a still-running version check skip its song load.
     */
    @Override
    protected void onDestroy(){
        prefs=null;
        handler=null;
        promoRotator=null;
        songIdStore=null;
        driveService=null;
        versionCheckTask=null;
        activity=null;
        songLoader=null;
        if(promoQueue!=null)
            promoQueue.stop();
        promoQueue=null;
        super.onDestroy();
        contentFrame.removeAllViews();
        contentFrame=null;
        promoContainer.removeAllViews();
        promoContainer=null;
        mainLayout=null;
        promoImage1=null;
        promoImage2=null;
        promoImage3=null;
        promoImage4=null;
        promoImage5=null;
        backgroundImage=null;
        if(billingService!=null)
            unbindService(billingConnection);
        billingService=null;
        billingConnection=null;
    }
	/**
	 * Skipped while the application reports itself as backgrounded. executeOnExecutor exists from
	 * API 11, and the thread pool lets this task run alongside other AsyncTasks; older platforms
	 * fall back to execute.
	 */
	public void checkForUpdate() {
		if(!((SingSharpApplication) getApplication()).getBackgrounded()){
			versionCheckTask=new VersionCheckTask();
			if (Build.VERSION.SDK_INT >= 11) {
				versionCheckTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Activity[0]);
			} else {
				versionCheckTask.execute(new Activity[0]);
			}
		}
	}

	@Override
	public void onBackPressed() {
        // When the wait overlay is showing, the first back press only hides it and leaves the
        // activity open.
        if (findViewById(R.id.pleaseWaitGroup).getVisibility() == View.VISIBLE) {
            findViewById(R.id.pleaseWaitGroup).setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
	}

	/**
	 * Shared pattern of every navigation click below. If no update is required, active is cleared
	 * so rotation stops, showProgress is called and the target screen starts. Otherwise the update
	 * dialog with PurchaseClickListener is shown.
	 */
	public void moreClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, AccountActivity.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}
	}
	public void voiceRangeClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, VoiceRangeScreen.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}

	}
	public void warmUpClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, WarmUpActivity.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}
	}
	/**
	 * Same gate as the other clicks; opens the song-singing screen.
	 */
	public void startClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, SingSongActivity.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}
	}
	public void tpClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, LevelSelectActivity.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}
	}
	public void progressReportClick(View v) {
		if(!updateRequired) {
			active = false;
			showProgress();
			startActivity(new Intent(activity, LevelSelectActivity2.class));
		}else{
			AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true makes the inflated menu display.
		return true;
	}
	/**
	 * Builds an ACTION_VIEW intent, percent-decodes the URL as UTF-8 (for example "%3D" becomes
	 * "="), and starts it with the decoded URI. ActivityNotFoundException from startActivity is
	 * not caught here, so it reaches the caller. UTF-8 is a charset every Java platform must
	 * support.
	 */
	final void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent goToMarket = null;
		goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// NO_HISTORY keeps the opened activity off the back stack. NEW_DOCUMENT with MULTIPLE_TASK
		// opens it as its own document task.
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
				Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		try {
			url=URLDecoder.decode(url,"UTF-8");
			goToMarket.setData(Uri.parse(url));
			startActivity(goToMarket);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onComplete(String actionId) {
		if(billingService!=null)
		unbindService(billingConnection);
		billingService=null;
		versionCheckTask=null;
		songLoader=null;
	}
	@Override
	public void onProgress(String actionId) {
		
	}
	@Override
	public void onResult(String actionId) {
		
	}

	/**
	 * Raw AsyncTask whose background step always returns null. Its onPostExecute starts the song
	 * loader whether the update check succeeded, failed or was skipped.
	 */
	final class VersionCheckTask extends AsyncTask {
		@Override
		protected Object doInBackground(Object... params) {
			return runUpdateCheck();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		/**
		 * Runs on the worker thread. It marks the application backgrounded, records the
		 * last-active time in seconds and binds billing if needed, then returns early with no
		 * network. Otherwise it lists Drive files with the decoded query and proceeds only on
		 * exactly one match. The file is read as positional "key:value" lines: version code,
		 * deleted song ids, display setting, store URL, forced flag, and a value stored encrypted.
		 */
		private Void runUpdateCheck(){
			SingSharpApplication app=((SingSharpApplication)getApplication());
			app.backgrounded=true;
			app.lastActiveSeconds=System.currentTimeMillis()/1000;
			updateRequired=false;
        try {
			if(billingService==null) {
				Intent serviceIntent =
						new Intent("com.android.vending.billing.InAppBillingService.BIND");
				serviceIntent.setPackage("com.android.vending");
				// Binding is asynchronous, and billingService is set only when onServiceConnected
				// runs on the main thread.
				bindService(serviceIntent, billingConnection, Context.BIND_AUTO_CREATE);
			}
			if (!AppUtils.isNetworkAvailable(activity)) {
				return null;
			}
            try{
				// Thread policies apply per thread, so this permits network and disk access on
				// this worker thread only.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			if(driveService==null){
				driveService=new DriveClient();
			}
			Drive drive= driveService.createDriveService(
							AppUtils.decryptDes(prefs.getSetting("STR_A").value),
							Arrays.asList(DriveScopes.DRIVE),activity,
							AppUtils.decryptDes(prefs.getSetting("STR_B").value),"");
            Drive.Files.List listDriveFiles = drive.files().list();
            listDriveFiles.setQ(AppUtils.decodeNumbers("447435447423372483456423303237468423480468261456444411435450237216411450420216468435468444423216303216237375456420411468423405321432423417441258468480468237216411450420216468462411465432423420303426411444465423"));

			FileList result = listDriveFiles.execute();
            List<File> files = result.getItems();
            files.size();
            // Zero or several matching files end the check with nothing changed.
            if(files.size()!=1){
                return null;
            }else{
                new ArrayList<String>();
                InputStream is=AppUtils.openDownloadStream(drive, files.get(0));
                List<String> queriesLines=AppUtils.readLines(is);
                int currentAppVersion=getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionCode;
                try {
                // Each value is the text after the first colon. Without a colon, indexOf gives -1
                // and the whole line is used, so "version:42" yields 42. An empty file leaves -1,
                // which no installed version code is below.
                int latestVersionCode=-1;
                if(queriesLines.size()>0){
                    latestVersionCode=Integer.parseInt(queriesLines.get(0).substring(queriesLines.get(0).indexOf(":")+1));
                }
                // The deleted-song table is cleared and refilled from the comma-separated ids. The
                // length check matters because splitting an empty string yields one empty id. Ids
                // that fail to parse are logged and skipped, and the others are still stored.
                if(queriesLines.size()>1){
                    String idsStr=queriesLines.get(1).substring(queriesLines.get(1).indexOf(":")+1);
                    String[] ids=idsStr.split(",");
                    if(songIdStore==null){
                        songIdStore=new SongDatabase(activity);
                    }
                    songIdStore.clearDeletedSongs();
                    if(idsStr.length()>0) {
                        for (String id : ids) {
							try{
                            Integer i = Integer.valueOf(id);
                            songIdStore.insertDeletedSong(i);
							Integer.valueOf(id);}
							catch (Exception ex){
								Log.e("SingSharp", ex.toString());
							}
                        }
                    }
                }
				// Stored as raw text under DISPLAY_LY.
				if(queriesLines.size()>2) {
					String display=queriesLines.get(2).substring(queriesLines.get(2).indexOf(":") + 1);
					prefs.updateSetting("DISPLAY_LY", display);
				}
				// A parse failure here, or in the version line, jumps to the catch below. That
				// skips the version comparison that follows.
				if(queriesLines.size()>5) {
					int dkl=Integer.parseInt(queriesLines.get(5).substring(queriesLines.get(5).indexOf(":") + 1));
					prefs.updateSetting("DKL", AppUtils.encryptDes(String.valueOf(dkl)));
				}
                // The store URL and the update dialog are considered only when the downloaded
                // version code is strictly greater than the installed one.
                if(latestVersionCode>currentAppVersion){
                    if(queriesLines.size()>3){
                        storeUrl=queriesLines.get(3).substring(queriesLines.get(3).indexOf(":")+1);
                        prefs.updateSetting("STORE_URL", storeUrl);
                    }
                    if(queriesLines.size()>4){
                        String forced=queriesLines.get(4).substring(queriesLines.get(4).indexOf(":")+1);
                        if(forced.equals("ON")){
							//notify that update is forced...
							activity.runOnUiThread(new Runnable(){
								@Override
								public void run(){
								AppUtils.createDialogWithButtonIds(activity, -1, R.string.update, R.string.cancel, new PurchaseClickListener(activity), -1, null, -1, null);
							}
							});

						}else{
                        class UpdateDialogRunnable implements Runnable, DialogInterface.OnClickListener{
                            private VersionCheckTask task;
							UpdateDialogRunnable(VersionCheckTask task){
                                this.task=task;
                            }
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Read at click time, so it reflects the latest storeUrl.
                                String url = storeUrl;
                                try {
                                    openUrl("market://details?id=" + getPackageName());
                                } catch (ActivityNotFoundException anfe) {
                                    try {
                                        if(url.length()!=0)
                                            openUrl(url);
                                        else{
                                            openUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
                                        }
                                    } catch (ActivityNotFoundException anfe2) {
                                        openUrl("http://play.google.com/store/apps/details?id=" + getPackageName());
                                    }
                                }


                            }

                            @Override
                            public void run() {
                                // The "later" button goes to UpdateDismissListener instead of
                                // opening the store.
                                AppUtils.createDialogWithButtonIds(activity, -1,
                                        R.string.update_available, R.string.new_update_available, this, -1, null, R.string.later, new UpdateDismissListener());

                            }
                        }
                        UpdateDialogRunnable action=new UpdateDialogRunnable(this);
                        activity.runOnUiThread(action);
						}
                    }
                }
                }catch (Exception ne) {
                    Log.e("SingSharp", Log.getStackTraceString(ne));
                }

                queriesLines=null;

            }
        }catch (Exception ne) {
            // Errors are logged and control falls through to return null, so onPostExecute still
            // runs.
            Log.e("SingSharp", Log.getStackTraceString(ne));
        }
        } catch (Exception e) {
            Log.e("SingSharp", Log.getStackTraceString(e));
        }
			return null;
		}

		/**
		 * Runs on the UI thread. It creates a DriveTask for all songs, with this screen as each
		 * callback, and passes the static listener and the billingService held at this moment. On
		 * API 11+ it runs on the thread pool.
		 */
		@Override
        protected void onPostExecute(Object data) {
			if(activity==null){
				return;
			}
			songLoader=new DriveTask(activity, activity,  DriveTask.Action.ALL_SONG, activity, activity);
			if(listener!=null){
				songLoader.listener=listener;
			}
			songLoader.billingService=billingService;
			if (Build.VERSION.SDK_INT >= 11) {
				songLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				songLoader.execute();
			}
		}
	}
}
