/*
 * Shows the advanced warm-up song list. newInstance stores a song id and page number in the
 * fragment arguments. onCreateView inflates the layout and binds the inherited songList. It then
 * opens a SongDatabase, picks an SQL sort order from the user's membership status, and passes the
 * queried and filtered songs to showSongList in warm-up game mode. onDestroy drops the view and
 * database references that onCreateView set.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public final class AdvancedWarmUpFragment extends SongListFragment {
  private SongDatabase loader;
  
  private View rootView2;
  
  /**
   * The values go into the arguments Bundle rather than fields, so they are kept when the system
   * recreates the fragment.
   */
  public static AdvancedWarmUpFragment newInstance(int songId, int pageNo) {
    AdvancedWarmUpFragment fragment = new AdvancedWarmUpFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("preloadSongId", songId);
    bundle.putInt("preloadSongPageNo", pageNo);
    fragment.setArguments(bundle);
    return fragment;
  }
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.rootView2 = inflater.inflate(2131361880, container, false);
    this.songList = (ListView) this.rootView2.findViewById(2131165381);
    this.loader = new SongDatabase(getActivity(), getActivity());
    SongDatabase database = this.loader;
    MembershipManager.MembershipStatus membershipStatus = database.membership.getStatus();
    SongDatabase.SongType songType = SongDatabase.SongType.WARM_UP;
    SongDatabase.Difficulty difficulty = SongDatabase.Difficulty.ADVANCED;
    // Rows sort by a computed key, then by _id. For members, an unbought row needing coins gets
    // key 1 and every other row gets 0, so locked rows come last. For non-members, an unbought row
    // with PurchaseGp 3 gets key 4, which places it after coin-only rows (key 1) and owned or free
    // rows (key 0).
    String sortOrder = ((membershipStatus == MembershipManager.MembershipStatus.ValidMember) ? " CASE WHEN IsBought == 0 AND CoinsNeeded > 0 THEN 1 ELSE 0 END ASC, _id ASC" : " CASE WHEN IsBought == 0 AND PurchaseGp > 0 THEN PurchaseGp+1 WHEN IsBought == 0 AND CoinsNeeded > 0 THEN 1 ELSE 0 END ASC, _id ASC");
    super.showSongList(database.filterSongs(database.getSongsByTypeAndLevel(songType, difficulty, sortOrder), membershipStatus), RecordingScreen.GameMode.WARM_UP_GAME);
    return this.rootView2;
  }
  
  @Override
  public final void onDestroy() {
    // Clearing both references lets the inflated view and the database helper be released once the
    // fragment is destroyed.
    this.rootView2 = null;
    this.loader = null;
    super.onDestroy();
  }
}
