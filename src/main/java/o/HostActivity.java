package o;

import androidx.fragment.app.FragmentActivity;

/** A screen other than the sing-along that shows the note-bar renderer and follows its position. */
public abstract class HostActivity extends FragmentActivity {
    public abstract void updatePlaybackPosition(float seconds, boolean isFromSeekTo);
}
