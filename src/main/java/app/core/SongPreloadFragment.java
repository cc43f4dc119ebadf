/*
 * newInstance stores the preload song id and page number as arguments. onCreateView inflates the
 * preloaded-songs layout and assigns its list to the inherited songList field. It then takes
 * sing-song songs from a new SongDatabase ordered by DisplaySeq, filters them by the user's
 * membership status, and shows them through showSongList in sing-song game mode. onDestroy drops
 * the view and database references.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenrenor.singsharp.R;

/**
 * Fragment that lists the sing-song songs in display order
 */
public final class SongPreloadFragment extends SongListFragment {
    private View rootView6;
    private SongDatabase songDatabase;

    public static SongPreloadFragment newInstance(int preloadSongId, int preloadSongPageNo) {
        SongPreloadFragment fragment = new SongPreloadFragment();

        // write preload songid and page no to bundle
        Bundle args = new Bundle();
        // Nothing in this class reads these arguments back.
        args.putInt("preloadSongId", preloadSongId);
        args.putInt("preloadSongPageNo", preloadSongPageNo);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView6 = inflater.inflate(R.layout.fragment_songs_preloaded, container, false);
        this.songList = (ListView) rootView6.findViewById(R.id.listViewSongs);
        // A new SongDatabase is built on every onCreateView; its membership status drives the
        // filtering below.
        this.songDatabase =
                new SongDatabase(this.getActivity(), this.getActivity());

        // Get user membership status
        MembershipManager.MembershipStatus membership = this.songDatabase.membership.getStatus();

        // fetch list of songs, filter out results and display the song list
        this.showSongList(this.songDatabase.filterSongs(this.songDatabase.getSongsByTypeAndLevel(
                SongDatabase.SongType.SING_SONG, SongDatabase.Difficulty.SING_SONG, "DisplaySeq ASC"), membership),
                GameInfo.GameMode.SING_SONG_GAME);

        return rootView6;
    }

    @Override
    public final void onDestroy() {
        this.rootView6 = null;
        this.songDatabase = null;

        super.onDestroy();
    }
}
