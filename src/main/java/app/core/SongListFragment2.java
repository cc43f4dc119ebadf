/*
 * Loads the device's music entries from MediaStore into a list, leaving out files whose path
 * contains the decrypted song or record folder setting. onCreateView inflates the layout once and
 * wires the settings and reload buttons. loadSongs runs when the page becomes visible: directly
 * from setUserVisibleHint, or through needsRefresh in onCreateView when no view exists yet.
 * loadSongs first checks read-storage permission; if it is missing, loadSongs requests it and
 * stops, and onRequestPermissionsResult then either reloads or shows the permission text. A tap
 * opens SingboardActivity for the chosen file, and a long press shows a file-info dialog whose
 * views stay in fields until onDestroy.
 */
package app.core;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrenor.singsharp.R;
import com.zenrenor.singsharp.screen.SingboardActivity;

import java.io.File;
import java.util.ArrayList;

/*
 * Fragment that lists the device's music files, excluding the app's song and record folders
 */
public final class SongListFragment2 extends BaseFragment {

    /**
     * Links the request made in loadSongs to the matching case in onRequestPermissionsResult.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 52151;

    private View rootView;
    private ListView listView;
    private ArrayList<SongInfo> songs;
    private MembershipManager storage = null;
    private PreferenceStore settings;
	private Dialog dialog;
	private TextView titleText;
	private TextView durationText;
	private TextView pathText;
	private Button closeButton;
	
    /**
     * Set by setUserVisibleHint and read by onCreateView, so a page made visible before its view
     * exists still loads songs once the view is built.
     */
    private boolean needsRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is kept across calls, so inflation and button wiring happen once until
        // onDestroy clears rootView.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_songs_your_songs, container, false);

            final SongListFragment2 fragment = this;
            // hook permission request button
            Button permissionBtn = (Button) this.rootView.findViewById(R.id.songs_yoursongs_button_permission);
            // Opens the system details screen for this app's package, where storage access can be
            // granted after a denial.
            permissionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivity(intent);
                }
            });

            Button reloadBtn = (Button) this.rootView.findViewById(R.id.songs_yoursongs_button_reload);
            reloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reruns the full permission check and media query.
                    fragment.loadSongs();
                }
            });
        }

        // Covers a visibility change that arrived before the view existed, when setUserVisibleHint
        // returned early.
        if (this.needsRefresh) {
            this.loadSongs();
        }

        return this.rootView;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Log.e("SingSharp", "SingSongYourSongFragment setUserVisibleHint isvis");
            this.needsRefresh = true;
        } else {
            this.needsRefresh = false;
        }

        // loadSongs needs rootView, so without a view only the flag is recorded for onCreateView.
        if (this.rootView == null) {
            return;
        }

        if (this.needsRefresh) {
            Log.e("SingSharp", "SingSongYourSongFragment setUserVisibleHint true");
            this.loadSongs();
        } else if (this.needsRefresh) {
            Log.e("SingSharp", "SingSongYourSongFragment setUserVisibleHint false");
            this.needsRefresh = false;
        }
    }

    /**
     * permission results
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST: {
                // An empty result array, which the platform returns when the request is
                // interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("onRequestPermissionsResult", "1");
                    this.loadSongs();
                } else {
                    Log.e("onRequestPermissionsResult", "2");
                    this.rootView.findViewById(R.id.songs_yoursongs_text_permission).setVisibility(View.VISIBLE);
                }
            }
        }
    }
	
    /**
     * Loads user's local media into list view
     */
    protected final void loadSongs() {
        // before starting, make sure the correct permissions are present

        int permissionCheck = PermissionUtil.checkPermission(this.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without permission, the request is sent and loading stops here; it resumes in
        // onRequestPermissionsResult once permission is granted.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // if not, request permissions
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);

            // The message is hidden while the system dialog is up; a denial makes it visible
            // again.
            this.rootView.findViewById(R.id.songs_yoursongs_text_permission).setVisibility(View.INVISIBLE);

            return;
        } else {
            this.rootView.findViewById(R.id.songs_yoursongs_text_permission).setVisibility(View.INVISIBLE);
        }

        this.songs = new ArrayList<>();
        // Column order matters: the loop reads the file path as index 3 (DATA) and the duration in
        // milliseconds as index 5.
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
        };
        // media cursor
        Cursor musicCursor = this.getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null);
        BaseActivity2 activity = getActivity();
        this.settings = new PreferenceStore(activity);
        this.storage = new MembershipManager(this.getActivity(), this.getActivity());

        String excludeFolder = "";
        // A missing setting or failed decryption is swallowed and leaves the string empty, which
        // turns that folder exclusion off.
        try {
            excludeFolder = AppUtils.decryptDes(this.settings.getSetting("SONG_FOLDER").value);
        } catch (Exception e) {
        }

        String excludeFolder2 = "";
        try {
            excludeFolder2 = AppUtils.decryptDes(this.settings.getSetting("RECORD_FOLDER").value);
        } catch (Exception e) {
        }

        this.getActivity().getFilesDir().getAbsolutePath();
        String loadKey = AppUtils.loadKey(this.settings);

        // append to song list
        if (musicCursor.moveToFirst()) {
            int index = 0;

            do {
                if (excludeFolder.length() > 0 && musicCursor.getString(3).indexOf(excludeFolder) < 0) {
                    musicCursor.getString(3);
                }

                if (excludeFolder2.length() > 0 && musicCursor.getString(3).indexOf(excludeFolder2) < 0) {
                    musicCursor.getString(3);
                }

                // exclude files in the song and record folders
                if (((excludeFolder.length() > 0 && musicCursor.getString(3).indexOf(excludeFolder) < 0) || excludeFolder.length() == 0) &&
                        ((excludeFolder2.length() > 0 && musicCursor.getString(3).indexOf(excludeFolder2) < 0) || excludeFolder2.length() == 0)
                        ) {
                    // init songs
                    SongInfo tmpSong = new SongInfo(loadKey);
                    // index counts only kept files, so it equals the song's position in songs:
                    // with three files and the second excluded, the kept ones get 0 and 1.
                    tmpSong.index = index;
                    File file = new File(musicCursor.getString(3));
                    tmpSong.name = file.getName();
                    tmpSong.typeId = 0;
                    tmpSong.groupId = 0;
                    tmpSong.path = musicCursor.getString(3);
                    tmpSong.duration = musicCursor.getInt(5);
                    tmpSong.type = 4;

                    // append to song list
                    this.songs.add(tmpSong);
                    index++;
                }

            } while (musicCursor.moveToNext());

        }
        musicCursor.close();

        // song list
        this.listView = (ListView) this.rootView.findViewById(R.id.listViewSongs);

        // Each value is the song's index as text; ArrayAdapter takes its count from this array,
        // and the tap handler parses the value back into a songs index.
        String[] pos = new String[this.songs.size()];

        for (int i = 0; i < pos.length; i++) {
            pos[i] = this.songs.get(i).index.toString();
        }
        // set list view adapter
        BaseActivity2 adapterActivity = this.getActivity();
        ArrayList<SongInfo> adapterSongs = this.songs;
        AppUtils.loadKey(this.settings);
        SongListAdapter adapter = new SongListAdapter(adapterActivity, adapterSongs, pos, this.storage.getStatus(), true);

        if (this.listView != null) {
            this.listView.setAdapter(adapter);
        }

        // One instance handles both the long press and the close button; the dialog and its views
        // go into the fragment's fields so onDestroy can dismiss it.
        final class SongItemListener implements AdapterView.OnItemLongClickListener, View.OnClickListener {
            private SongListFragment2 owner;
            public SongItemListener(SongListFragment2 owner) {
                this.owner = owner;
            }
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                this.owner.dialog = new Dialog(this.owner.getActivity());
        		this.owner.dialog.setTitle(R.string.file_info);
        		// Back and outside taps do not close it; the close button wired below does.
        		this.owner.dialog.setCancelable(false);
        		this.owner.dialog.setContentView(R.layout.file_info);
                // position indexes songs directly, which holds because the list order follows the
                // order of songs.
                SongInfo currSong = this.owner.songs.get(position);
        		// Set Title Text
        		this.owner.titleText = (TextView) this.owner.dialog.findViewById(R.id.titleText);
        		this.owner.titleText.setText(currSong.name);
        		// Set Duration Text
        		int duration = currSong.duration / 1000;
        		int secs = duration % 60;
        		int mins = (duration - secs)/60;
        		String durationStr = "";
        		if (secs < 10) {
        			durationStr = mins + ":0" + secs;
        		} else {
        			durationStr = mins + ":" + secs;
        		}
        		this.owner.durationText = (TextView) this.owner.dialog.findViewById(R.id.durationText);
        		this.owner.durationText.setText(durationStr);
        		// Set Path Text
        		this.owner.pathText = (TextView) this.owner.dialog.findViewById(R.id.pathText);
        		this.owner.pathText.setText(currSong.path);
        		// Hook Close Button
        		this.owner.closeButton = (Button) this.owner.dialog.findViewById(R.id.fileCloseButton);
        		this.owner.closeButton.setOnClickListener(this);
        		AppUtils.styleDialog(this.owner.getActivity(), this.owner.dialog);
        		// Show dialog
        		this.owner.dialog.show();
                // Returning true consumes the long press, so the tap handler does not also open
                // the singboard.
                return true;
            }
			@Override
			public void onClick(View v) {
				this.owner.dialog.dismiss();
			}
        }

        // set click listener
        this.listView.setOnItemLongClickListener(new SongItemListener(this));

        final SongListFragment2 fragment = this;

        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // get value at index
                        String itemValue = (String) parent.getItemAtPosition(position);
                        // Converts the row's value text back to the songs index built in the
                        // loading loop.
                        SongInfo currSong = fragment.songs.get(Integer.valueOf(itemValue));

                        Intent intent = null;

                        // singboard
                        intent = new Intent(fragment.getActivity(), SingboardActivity.class);
                        // The activity gets the file path and name; songId is sent as the text
                        // "-1".
                        intent.putExtra("songId", "-1");
                        intent.putExtra("songPath", currSong.path);
                        intent.putExtra("songName", currSong.name);

                        fragment.startActivity(intent);

                    }

                }
        );
    }

    @Override
    public final void onDestroy() {
        this.listView = null;
        this.rootView = null;
        this.songs = null;
        this.settings = null;
        // Any open dialog is dismissed before its references are dropped.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = null;
        this.titleText = null;
        this.pathText = null;
        this.durationText = null;
        this.closeButton = null;

        super.onDestroy();
    }
}
