/*
 * Shows the user's session history in a list. The screen loads time-used summaries and training
 * records from ActivityDao and builds one label per summary by string conversion. It hands all
 * three to the list adapter, or shows an empty-state view and hides the list when there are no
 * summaries.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class SongHistoryActivity extends BaseActivity {
    private ListView songList;
    private FontTextView emptyView;
    private ImageView backButton;
    private ActivityDao dataStore;
    private ArrayList<DailySummary> songEntries;

    @Override
    protected void onCreate(final Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        initScreenMetrics();
        findViewById(2131165330);
        findViewById(2131165438);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                backClick(v);
            }
        });
        songList = (ListView) findViewById(R.id.level_list);
        dataStore = new ActivityDao(this);
        // Each label is String.valueOf of the summary at the same index, so labels and summaries
        // stay aligned by position.
        songEntries = dataStore.listTimeUsedSummaries();
        String[] dates = new String[songEntries.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = String.valueOf(songEntries.get(i));
        }
        // Training records are loaded even when there are no summaries, although only the adapter
        // branch uses them.
        ArrayList<LessonInfo> songPoints = dataStore.listTrainingRecords();
        if (songEntries.size() > 0) {
            ListAdapter listadapter = new SessionListAdapter(this, songEntries, songPoints, dates);
            if (songList != null)
                songList.setAdapter(listadapter);
        } else {
            // The empty-state view is looked up only on this path; the list is hidden so that only
            // the message shows.
            emptyView = (FontTextView) findViewById(R.id.empty_history);
            emptyView.setVisibility(View.VISIBLE);
            songList.setVisibility(View.GONE);
        }

        getApplication();
    }

    @Override
    protected void onDestroy() {
        backButton = null;
        songList = null;
        songEntries = null;
        dataStore = null;
        emptyView = null;
        super.onDestroy();
    }

    public void backClick(View v) {
        onBackPressed();
    }
}
