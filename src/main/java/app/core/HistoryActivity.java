/*
 * Shows the stored voice records from ActivityDao in a list through TimelineAdapter, or an
 * empty-state view when there are none. The screen metrics are computed before the adapter is
 * built, because the adapter receives density, scale and screen width. onDestroy clears the
 * references before the base class tears down rootView.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

public class HistoryActivity extends BaseActivity {
    private ListView listView;
    private ActivityDao db;
    private ArrayList<ActivityRecord> items = null;
    private FontTextView emptyView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature has to be requested before setContentView.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_2);
        this.rootView = findViewById(R.id.history_root);
        AppUtils.getScreenSize(this);
        findViewById(R.id.top);
        findViewById(R.id.mainLayout);
        // This must run before the adapter is created; otherwise density and scale would still be
        // 0.
        initScreenMetrics();
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryActivity.this.backClick(v);
            }
        });
        this.listView = (ListView) findViewById(R.id.mainList);
        this.db = new ActivityDao(this);
        this.items = this.db.listVoiceRecords();
        if (this.items.size() <= 0) {
            this.emptyView = (FontTextView) findViewById(R.id.emptyView);
            // 0 is VISIBLE and 8 is GONE. emptyView is only looked up on this path, so it stays
            // null when there are records.
            this.emptyView.setVisibility(0);
            this.listView.setVisibility(8);
        } else {
            int max = this.db.getMaxVoice();
            int min = this.db.getMinVoice();
            String[] dates = new String[this.items.size()];
            for (int i = 0; i < dates.length; i++) {
                dates[i] = String.valueOf(this.items.get(i).activityType);
            }
            // The adapter gets the count of values from min to max inclusive, plus min as the
            // offset. Example: max 80 and min 50 give 31.
            TimelineAdapter adapter = new TimelineAdapter(this, this.items, dates, Math.abs((max - min) + 1), min, this.density, this.scale, this.screenWidth);
            if (this.listView != null) {
                this.listView.setAdapter(adapter);
            }
        }
        getApplication();
    }

    public void backClick(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        this.backButton = null;
        this.listView = null;
        this.db = null;
        this.items = null;
        this.emptyView = null;
        super.onDestroy();
    }
}
