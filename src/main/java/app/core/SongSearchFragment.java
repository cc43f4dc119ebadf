/*
 * newInstance stores the preload song id and page number as arguments. onCreateView inflates the
 * search layout and assigns its list to the inherited songList field. It then takes sing-song
 * songs from a new SongDatabase ordered by Name, filters them by membership status, and shows them
 * through showSongList in sing-song game mode. onDestroy clears the view and database references.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrenor.singsharp.R;

/**
 * Fragment that lists the sing-song songs sorted by name
 */
public final class SongSearchFragment extends SongListFragment {
    private View rootView7;
    private SongDatabase songDatabase;

    public static SongSearchFragment newInstance(
            int preloadSongId, int preloadSongPageNo) {
        SongSearchFragment fragment = new SongSearchFragment();

        // write preload songid and page no to bundle
        Bundle args = new Bundle();
        // Only stored here; this class never reads them back.
        args.putInt("preloadSongId", preloadSongId);
        args.putInt("preloadSongPageNo", preloadSongPageNo);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView7 = inflater.inflate(R.layout.fragment_songs_search, container, false);

        this.songList = (ListView) rootView7.findViewById(R.id.listViewSongs);
        // Created anew on each onCreateView; it supplies both the song query and the membership
        // status used to filter it.
        this.songDatabase = new SongDatabase(this.getActivity(), this.getActivity());

        // Get user membership status
        MembershipManager.MembershipStatus membership = this.songDatabase.membership.getStatus();

        // fetch list of songs, filter out results and display the song list
        this.showSongList(this.songDatabase.filterSongs(this.songDatabase.getSongsByTypeAndLevel(
                SongDatabase.SongType.SING_SONG, SongDatabase.Difficulty.SING_SONG, "Name ASC"), membership),
                GameInfo.GameMode.SING_SONG_GAME);
        return rootView7;
    }

    @Override
    public final void onDestroy() {
        rootView7 = null;
        songDatabase = null;
        super.onDestroy();
    }
}
