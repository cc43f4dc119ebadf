/*
 * Lists levels, each with its sub-levels. onCreate reads the level ids from LevelDatabase, then
 * queries the sub-levels of each id by its string form. The adapter gets the ids, the sub-level
 * groups and the id strings, all aligned by index.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class SongListActivity extends BaseActivity {
    private ImageView backButton;
    private ListView songList;
    private LevelDatabase dataStore = null;
    private ArrayList<Integer> songIds;
    private ArrayList<ArrayList<IntTuple>> songGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_list);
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


        dataStore = new LevelDatabase(this);
        // The field songIds keeps the integer ids; the local array declared below shadows it, so
        // this.songIds is needed to reach the list.
        songIds = dataStore.getLevels();
        songGroups = new ArrayList<ArrayList<IntTuple>>();

        // For ids [3, 7] this builds the strings "3" and "7" and adds getSubLevels("3") and then
        // getSubLevels("7"), so group i belongs to id i.
        String[] songIds = new String[this.songIds.size()];
        for (int i = 0; i < songIds.length; i++) {
            songIds[i] = String.valueOf(this.songIds.get(i));
            songGroups.add(dataStore.getSubLevels(songIds[i]));
        }
        ListAdapter songAdapter = new LevelListAdapter2(this, this.songIds, songGroups, songIds);
        if (songList != null)
            songList.setAdapter(songAdapter);
        getApplication();
    }

    @Override
    protected void onDestroy() {
        backButton = null;
        songList = null;
        dataStore = null;
        songIds = null;
        songGroups = null;

        super.onDestroy();
    }

    public void backClick(View v) {
        onBackPressed();
    }

}
