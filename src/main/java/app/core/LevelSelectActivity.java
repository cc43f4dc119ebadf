/*
 * Shows the level list screen. It sizes a header image and a star image from the screen width and
 * lays the query panel over them. It fills the list with level ids read from LevelDatabase. Each
 * tap on a level opens either TrainingSubLevelActivity or PurchaseActivity, depending on the
 * membership status read at the moment of the tap. All sizing in onCreate reads screenWidth,
 * screenHeight, uiScale and density after initScreenMetrics has run, so that call has to stay
 * ahead of it.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.core.MembershipManager.MembershipStatus;

public class LevelSelectActivity extends BaseActivity { 
  private RelativeLayout bottomPanel;
  private ImageView topImage;
  private ImageView backButton;
  private ImageView secondaryImage; // stars
  
  private ListView levelList;
  private FrameLayout container;
  private LevelDatabase repository = null; // database
  private MembershipManager membership = null; // membership
  private ArrayList<String> levelIds;
  
  public LevelSelectActivity() {
    MembershipStatus status = MembershipStatus.NotMember;
  }
 
  /** Called when the activity is first created. */
  @Override
  protected void onCreate(Bundle savedInstanceState) {    
    // Android requires window features to be requested before any content is set, so this call has
    // to stay ahead of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE); 
    super.onCreate(savedInstanceState);
    setContentView(R.layout.level_select);
    rootView = findViewById(R.id.main);
    
    // Initialize the screen metrics
    AppUtils.getScreenSize(this);
    initScreenMetrics();
    float width = screenWidth;
    AppUtils.setupScreen(this);
    container = (FrameLayout) findViewById(R.id.container);
    topImage = new ImageView(LevelSelectActivity.this);
    bottomPanel = (RelativeLayout) findViewById(R.id.query_area);
    topImage.setImageResource(R.drawable.background);
    // The header is as wide as the screen and 0.6 of that tall; for example, a width of 1080 gives
    // a 1080 by 648 image.
    FrameLayout.LayoutParams topImageParams = new FrameLayout.LayoutParams(Math.round(width), Math.round(0.6f * width)); 
    topImage.setLayoutParams(topImageParams); 
    container.addView(topImage);
    
    backButton = (ImageView) findViewById(R.id.back_button);
    backButton.setOnClickListener(new OnClickListener() {
      @Override
            public void onClick( View v ) {
              backClick( v );
            }
        });
    
    membership = new MembershipManager(LevelSelectActivity.this, LevelSelectActivity.this);
    membership.getStatus();
    
    // The star image is slightly taller than the screen is wide: 1.01875 × 1080 = 1100.25, which
    // rounds to 1100.
    float starHeight = 1.01875f * width;
    secondaryImage = new ImageView(LevelSelectActivity.this);
    secondaryImage.setImageResource(R.drawable.star);
    FrameLayout.LayoutParams secondaryImageParams = new FrameLayout.LayoutParams(Math.round(width), Math.round(starHeight)); 
    // A top margin of screenHeight minus the image height puts the star image's bottom edge on the
    // bottom of the screen; it starts above the top if the image is taller than the screen.
    secondaryImageParams.setMargins(0, screenHeight - Math.round(starHeight), 0, 0);  
    secondaryImage.setLayoutParams(secondaryImageParams);
    container.addView(secondaryImage);
    
    FrameLayout.LayoutParams queryPanelParams = (FrameLayout.LayoutParams)bottomPanel.getLayoutParams();     
    // pull the query panel up 15 dp
    queryPanelParams.topMargin = topImage.getLayoutParams().height - (int)(15 * uiScale * density);
    bottomPanel.setLayoutParams(queryPanelParams);
    // In a FrameLayout, bringToFront moves a child to the end of the draw order. Calling it on the
    // header and then on the panel leaves the panel on top, the header under it, and the star
    // image behind both.
    topImage.bringToFront();
    bottomPanel.bringToFront();   
    
    levelList = (ListView) findViewById(R.id.class_list);
    repository = new LevelDatabase(LevelSelectActivity.this);
    
    // The same ids are handed to the adapter twice: once as the list and once as a String array
    // built from it.
    levelIds = repository.getLevelProgress();
    String[] values = new String[levelIds.size()];
    for (int i = 0; i < values.length; i++)
      values[i] = String.valueOf(levelIds.get(i)); 

    LevelListAdapter3 customListAdapter =  new LevelListAdapter3(LevelSelectActivity.this, levelIds, values);
        
    if (levelList != null) {
      levelList.setAdapter(customListAdapter);
      levelList.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, final View view,
          int position, long id) {
          
          final String item = (String) parent.getItemAtPosition(position);
          // Membership is checked again on every tap rather than cached, so a status change takes
          // effect on the next tap without rebuilding the list.
          if (membership.getStatus() == MembershipStatus.ValidMember) {
            Intent trainingSubLevelIntent = new Intent(LevelSelectActivity.this, TrainingSubLevelActivity.class);
            trainingSubLevelIntent.putExtra("levelId", item);
            LevelSelectActivity.this.startActivity(trainingSubLevelIntent);
          } else {
            Intent mainIntent = new Intent(LevelSelectActivity.this,PurchaseActivity.class);
            LevelSelectActivity.this.startActivity(mainIntent);
          }
        }
      });
    }    
    getApplication();     
  }
  
  @Override
  protected void onDestroy() {   
    // References are dropped before super.onDestroy so that the views, the database helper and the
    // membership object are not held through this instance.
    repository = null;
    levelIds = null;    
    container = null;
    bottomPanel = null;
    topImage = null;
    backButton = null;
    secondaryImage = null;
    levelList = null; 
    membership = null;
    super.onDestroy();    
  }

  public void backClick( View v )  {
    onBackPressed();
  }
 
  
}
