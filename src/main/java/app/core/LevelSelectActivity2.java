/*
 * Builds a header from two full-width images stacked in the "top" FrameLayout, then moves the
 * content layout to sit below the top image. The list is filled with four fixed levels through
 * BenefitMenuAdapter. All header sizes come from the screen width in pixels, which
 * initScreenMetrics must set first.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class LevelSelectActivity2 extends BaseActivity {
    private ArrayList<Integer> levels;
    private FrameLayout imageFrame;
    private RelativeLayout contentLayout;
    private ImageView topImage;
    private ImageView backButton;
    private ImageView bottomImage;
    private ListView levelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_select_2);

        this.rootView = findViewById(R.id.history_root);
        AppUtils.getScreenSize(this);
        initScreenMetrics();
        // This holds the screen width in pixels, not dp.
        float screenWidthDp = this.screenWidth;
        AppUtils.isLargeScreen(this);
        // The top image's height is a fixed ratio of its width. Example: 1080 px gives 664.875,
        // which rounds to 665 px.
        float imageHeightPixels = 0.615625f * screenWidthDp;
        this.topImage = new ImageView(this);
        this.topImage.setImageResource(R.drawable.sheets_top);
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(Math.round(screenWidthDp), Math.round(imageHeightPixels));
        params.setMargins(Math.round(0.0f), Math.round(0.0f), 0, 0);
        this.topImage.setLayoutParams(params);
        this.imageFrame = (FrameLayout) findViewById(R.id.top);
        this.contentLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        this.imageFrame.addView(this.topImage);

        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LevelSelectActivity2.this.backClick(v);
            }
        });

        this.bottomImage = new ImageView(this);
        this.bottomImage.setImageResource(R.drawable.sheets_bot);
        // The width is divided by density and multiplied back, so the bottom image is about
        // screen-wide and 1.025 times as tall. Example: 1080 px gives 1107 px.
        float bottomHeightDp = screenWidthDp / this.density;
        ViewGroup.MarginLayoutParams bottomParams = new FrameLayout.LayoutParams(Math.round(bottomHeightDp * this.density), Math.round(1.025f * bottomHeightDp * this.density));
        // The top margin is the unrounded top-image height, so the bottom image starts where the
        // top one ends.
        bottomParams.setMargins(0, Math.round(imageHeightPixels + 0.0f), 0, 0);
        this.bottomImage.setLayoutParams(bottomParams);
        this.imageFrame.addView(this.bottomImage);

        // Content starts just below the top image
        ViewGroup.MarginLayoutParams contentParams = (FrameLayout.LayoutParams) this.contentLayout.getLayoutParams();
        // Adds a gap of 15 scaled by uiScale and density. Example: 665 + (int)(1.125 × 15 × 3 =
        // 50.625) = 715 px; the cast truncates.
        contentParams.topMargin = this.topImage.getLayoutParams().height + ((int) ((this.uiScale * 15.0f) * this.density));
        this.contentLayout.setLayoutParams(contentParams);

        // The top image was added before the bottom one, so it is raised in imageFrame. The
        // content is then raised within its own parent.
        this.topImage.bringToFront();
        this.contentLayout.bringToFront();

        this.levelList = (ListView) findViewById(R.id.mainList);

        this.levels = new ArrayList<>();
        // The levels are 1 to 4, and their labels are the same numbers as strings.
        this.levels.add(1);
        this.levels.add(2);
        this.levels.add(3);
        this.levels.add(4);

        String[] levelNames = new String[this.levels.size()];
        for (int i = 0; i < levelNames.length; i++) {
            levelNames[i] = String.valueOf(this.levels.get(i));
        }

        BenefitMenuAdapter adapter = new BenefitMenuAdapter(this, this.levels, levelNames);
        if (this.levelList != null) {
            this.levelList.setAdapter(adapter);
        }
        getApplication();
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        this.levels = null;
        this.imageFrame = null;
        this.contentLayout = null;
        this.topImage = null;
        this.backButton = null;
        this.bottomImage = null;
        this.levelList = null;
        super.onDestroy();
    }
}
