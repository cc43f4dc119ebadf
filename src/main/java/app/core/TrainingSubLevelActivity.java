/*
 * Shows the sub levels of one training level and drives a rewarded video ad around opening them.
 * onCreate reads the level id from the launching intent, picks the header image, loads the sub
 * levels and the next unfinished row from LevelDatabase, and binds them to the list through
 * LevelListAdapter. onActivityResult runs the same refresh when a child screen returns 800, and
 * passes 900 back up the stack. The ad listener callbacks share the reward flag kept by AppUtils
 * and the stored row position: a loaded ad is shown while progress is showing, a reward sets the
 * flag, and closing the ad replays that row's click.
 */
package app.core;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;

/**
  *  This class presents the sub level screen of a training level.
  *  It takes the level id from the "levelId" intent extra and lists the sub levels of that level.
  */
public class TrainingSubLevelActivity extends BaseActivity implements RewardedVideoAdListener {
    private ImageView levelImage = null;
    private ListView levelList = null;
    private LevelDatabase levelRepository = null;
    private ImageView backButton = null;
    /**
     * Holds only the part of the incoming id before its first "@", or the id returned by a child
     * screen.
     */
    private String levelId = "";
    private RewardedVideoAd rewardedAd ;
    /**
     * Adapter position of the row whose click is replayed when the ad closes; any negative value,
     * such as the initial -1, means no row.
     */
    private int position = -1;
    private MembershipManager memberChecker;

    /*****************************************************************************************
    *  @Method Name:
    *       onCreate
    *  @param:
    *       sets current activity view and properties
    *  @return type:
    *       None
    ******************************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //hide window title
        super.onCreate(savedInstanceState);
        // Clears the reward flag so that only a reward earned while this screen is alive sets it
        // back to 1 in onRewarded.
        AppUtils.setRewardPoints(this, 0);
        setContentView(R.layout.training_sub_level_screen);
        rootView = findViewById(R.id.root);

        memberChecker = new MembershipManager(this, this);
        initScreenMetrics();

        findViewById(R.id.layout_no_ad);
        levelList = (ListView) findViewById(R.id.level_selector_list);

        backButton = (ImageView) findViewById(R.id.level_back_button);
       
        // Routes the on-screen back arrow through backClick, so it behaves exactly like the system
        // back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backClick(v);
            }
        });

        // main database
        levelRepository = new LevelDatabase(this);

        //Receive level Id from other screen
        Intent targetIntent = getIntent();
        String strIntent = targetIntent.getStringExtra("levelId");
        // Keeps the text before the first "@": "3@abc" gives "3", and an id with no "@" is used
        // whole.
        levelId = strIntent.split("@")[0];

        levelImage = (ImageView)findViewById(R.id.sublevel_level_image);
        // Only the ids "1" to "10" get an image; any other id leaves whatever the layout defines.
        if (levelId.equals("1")) {
            levelImage.setImageResource(R.drawable.level1);
        } else if (levelId.equals("2")) {
            levelImage.setImageResource(R.drawable.level2);
        } else if (levelId.equals("3")) {
            levelImage.setImageResource(R.drawable.level3);
        } else if (levelId.equals("4")) {
            levelImage.setImageResource(R.drawable.level4);
        } else if (levelId.equals("5")) {
            levelImage.setImageResource(R.drawable.level5);
        } else if (levelId.equals("6")) {
            levelImage.setImageResource(R.drawable.level6);
        } else if (levelId.equals("7")) {
            levelImage.setImageResource(R.drawable.level7);
        } else if (levelId.equals("8")) {
            levelImage.setImageResource(R.drawable.level8);
        } else if (levelId.equals("9")) {
            levelImage.setImageResource(R.drawable.level9);
        } else if (levelId.equals("10")) {
            levelImage.setImageResource(R.drawable.level10);
        }

        Point size = AppUtils.getScreenSize(this);
        // Sizes the image to 65% of the screen width and keeps a 420:300 shape. The steps run left
        // to right in integer math: for size.x = 1080, the width is 702 and the height is 702 *
        // 300 / 420 = 501.
        levelImage.getLayoutParams().width = (65 * size.x) / 100;
        levelImage.getLayoutParams().height = (65 * size.x) / 100 * 300 / 420;
        
        // display levels
        ArrayList<IntTuple> levelData = levelRepository.getSubLevels(levelId);        
        // Each sub level whose timeUsed equals this row's timeUsed gets subLevel set to 2, and
        // that value is handed to the adapter.
        IntTuple currentLevel = levelRepository.getNextUnfinishedRow();
        String[] itemName = new String[levelData.size()];

        for (int i = 0; i < itemName.length; i++){
            // The label comes from IntTuple's string form, so itemName stays index-aligned with
            // levelData for the adapter.
            itemName[i] = String.valueOf(levelData.get(i));

            if(currentLevel.timeUsed == levelData.get(i).timeUsed) {
                levelData.get(i).subLevel = 2;
            }
        }

        LevelListAdapter levelAdapterData = new LevelListAdapter(this, levelData, itemName);	
        // The adapter is attached only when the layout provided the list view.
        if (levelList != null) {
            levelList.setAdapter(levelAdapterData);
        }
        getApplication();
        // The listener is registered before the first load, so every load outcome reaches this
        // activity's callbacks.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
    }

    // true when the membership status is ValidMember
    public final boolean isValidMember(){
        if(memberChecker.getStatus() == MembershipManager.MembershipStatus.ValidMember){
            return true;
        }
        return false;
    }

    private void loadRewardedAd() {
        String android_id = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("deive id","aa"+android_id);

        // Starts an asynchronous load. The result arrives through onRewardedVideoAdLoaded or
        // onRewardedVideoAdFailedToLoad, not as a return value.
        rewardedAd.loadAd("ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        backButton = null;

        levelImage = null;
        levelList = null;
        levelRepository = null;

        // The listener is detached before destroy, so no late callback reaches the finished
        // activity's cleared fields.
        if (rewardedAd != null) {
            rewardedAd.setRewardedVideoAdListener(null);
            rewardedAd.destroy(this);
        }

        super.onDestroy();
    }

    //back button click event
    public void backClick(View v) {
        onBackPressed();
    }

    /*****************************************************************************************
  *  @Method Name:onActivityResult
  *       resultCode 800: reloads the sub level data of the returned level id and displays it
  *       resultCode 900: passes 900 on and finishes this screen
  *  @params:
  *       requestCode: request code, resultCode: status value, data: data of level
  *   @return type:
  *       None
  ******************************************************************************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 800) {
            // The child screen's returned id replaces the current one without any "@" splitting,
            // and the list is rebuilt for it.
            levelId = data.getStringExtra("levelId");
            // Recreates the database helper or looks up the image again if either reference is
            // null, so the refresh below can use both.
            if (levelRepository == null) {
                levelRepository = new LevelDatabase(this);
            }

            if (levelImage == null) {
                levelImage = (ImageView)findViewById(R.id.sublevel_level_image);
            }

            if (levelId.equals("1")) {
                levelImage.setImageResource(R.drawable.level1);
            } else if (levelId.equals("2")) {
                levelImage.setImageResource(R.drawable.level2);
            } else if (levelId.equals("3")) {
                levelImage.setImageResource(R.drawable.level3);
            } else if (levelId.equals("4")) {
                levelImage.setImageResource(R.drawable.level4);
            } else if (levelId.equals("5")) {
                levelImage.setImageResource(R.drawable.level5);
            } else if (levelId.equals("6")) {
                levelImage.setImageResource(R.drawable.level6);
            } else if (levelId.equals("7")) {
                levelImage.setImageResource(R.drawable.level7);
            } else if (levelId.equals("8")) {
                levelImage.setImageResource(R.drawable.level8);
            } else if (levelId.equals("9")) {
                levelImage.setImageResource(R.drawable.level9);
            } else if (levelId.equals("10")) {
                levelImage.setImageResource(R.drawable.level10);
            }
            // display levels
            ArrayList<IntTuple> levelData = levelRepository.getSubLevels(levelId);
            IntTuple currentLevel = levelRepository.getNextUnfinishedRow();
            String[] itemName = new String[levelData.size()];

            for (int i = 0; i < itemName.length; i++){
                itemName[i] = String.valueOf(levelData.get(i));

                if(currentLevel.timeUsed == levelData.get(i).timeUsed) {
                    levelData.get(i).subLevel = 2;
                }
            }

            LevelListAdapter levelAdapterData = new LevelListAdapter(this, levelData, itemName);
            if (levelList != null) {
                levelList.setAdapter(levelAdapterData);
            }
        } else if (resultCode == 900) {
            // Passes the same 900 code to this screen's caller before finishing, so every screen
            // in the chain that handles 900 this way closes in turn.
            setResult(900);
            finish();
        }

        // Runs for every result code, including codes other than 800 and 900, which change nothing
        // here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRewardedVideoAdLoaded() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdLoaded");
        // The ad is shown only when isProgressShowing reports true; otherwise it just stays
        // loaded. A new load starts right after show, so another ad is ready for the next time.
        if(isProgressShowing()){
            hideProgress();
            rewardedAd.show();
            loadRewardedAd();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdOpened");
    }

    @Override
    public void onRewardedVideoStarted() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdClosed");
        // Replays the click on the stored row once the ad closes, so the sub level opens after the
        // video. getChildAt counts only the rows currently laid out, so the adapter position is
        // turned into an index among visible children; nothing happens if no row is chosen or shown.
        View row = levelList.getChildAt(position - levelList.getFirstVisiblePosition());
        if (position >= 0 && row != null) {
            row.findViewById(R.id.sub_button).performClick();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Log.e("TrainingProgramSubLevelScreen", "onRewarded:" + reward.getAmount());
        Log.e("TrainingProgramSubLevelScreen", "position:" + position);
        // Sets the flag to 1 regardless of the reward amount; only the amount is logged.
        AppUtils.setRewardPoints(this, 1);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoAdFailedToLoad");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.e("TrainingProgramSubLevelScreen", "onRewardedVideoCompleted");
    }
}
