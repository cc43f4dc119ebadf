/*
 * Plays back a recording, whose path comes from the launching intent, together with a backing
 * track, while a NoteView draws notes on its own thread. onCreate reads screen metrics and intent
 * extras and builds the NoteView from database notes or from an empty list. It then creates the
 * recording player and the backing track and lays out the play, pause and stop buttons. The
 * recording player signals readiness through prepared and the backing track through active, and
 * togglePlayback starts playback only once both are true. Stop, back, song end and destroy release
 * the players, and song end rebuilds both for a fresh run.
 */
package app.core;

import android.content.Intent;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PlaybackActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MusicPlayer.MusicListener, LyricsView.PlaybackListener {
    NoteView         noteView;
    MusicPlayer      backingTrack;
    /**
     * Scale from the SingboardScale extra, default 1.0; placeView uses it for button positions.
     */
    private float    singboardScale;
    /**
     * singboardScale capped at 1.5; placeView uses it for button sizes, so a scale of 2.0 places
     * buttons at twice the base spacing but sizes them at only 1.5 times.
     */
    private float    noteScale;
    private float    density2;
    private int      screenWidth2;
    private int      screenHeight2;
    private String   recordedFilePath;
    private String   songId;
    FrameLayout      rootLayout;
    private SongInfo songInfo;
    /**
     * True while the user has asked for playback. togglePlayback sets it, and the pause path and
     * onSongEnd clear it. It is volatile so a write on one thread is seen on others.
     */
    volatile private boolean playRequested;
    ImageView playButton;
    ImageView stopButton;
    ImageView pauseButton;
    /**
     * Set when the recording player reports prepared or a finished seek; cleared whenever that
     * player is stopped or released.
     */
    boolean prepared;
    /**
     * Set when the backing track reports prepared or a finished seek; cleared whenever it is
     * released.
     */
    boolean active;
    MediaPlayer player;
    /**
     * Decrypted asset path for a backing track not stored as a file; it starts empty so
     * loadBackingTrack can test its length.
     */
    private String assetPath;
    
    public PlaybackActivity() {
        super();
        this.noteScale = 0.0f;
        this.density2 = 0.0f;
        this.screenWidth2 = 0;
        this.screenHeight2 = 0;
        this.prepared = false;
        this.active = false;
        this.assetPath = "";
    }
    
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth2 = displayMetrics.widthPixels;
        this.screenHeight2 = displayMetrics.heightPixels;
        this.density2 = displayMetrics.density;
        final Intent intent = this.getIntent();
        this.singboardScale = intent.getFloatExtra("SingboardScale", 1.0f);
        // Example: a scale of 2.0 gives a noteScale of 1.5, and a scale of 1.2 stays 1.2.
        if (this.singboardScale > 1.5f) {
            this.noteScale = 1.5f;
        }
        else {
            this.noteScale = this.singboardScale;
        }
        this.recordedFilePath = intent.getStringExtra("RecordedFilePath");
        this.songId = intent.getStringExtra("SongId");
        final float floatExtra = intent.getFloatExtra("NoteBarDelay", 0.0f);
        // StartNoteOffset defaults to 24 when the extra is absent.
        final int intExtra = intent.getIntExtra("StartNoteOffset", 24);
        final ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("Points");
        // The SongId extra is required: if it is absent, songId is null and equals throws. An id
        // of "-1" marks a song outside the database. Its path, name and end time come from extras
        // (end time default 100.0), and the NoteView gets no notes.
        if (this.songId.equals("-1")) {
            final String stringExtra = this.getIntent().getStringExtra("songPath");
            final String stringExtra2 = this.getIntent().getStringExtra("songName");
            final float floatExtra2 = this.getIntent().getFloatExtra("songEndTime", 100.0f);
            this.songInfo = new SongInfo("");
            this.songInfo.endTime = 1.0f;
            this.songInfo.path = stringExtra;
            this.songInfo.name = stringExtra2;
            this.songInfo.id = -1;
            this.songInfo.storageType = 0;
            this.songInfo.endTime = floatExtra2;
            this.noteView = new NoteView(this, this.screenWidth2, this.screenHeight2, this.density2, floatExtra, intExtra, this.songInfo.endTime, parcelableArrayListExtra, this);
            this.noteView.setNotes(new ArrayList<>());
            this.getApplication();
        }
        else {
            // Any other id is parsed as an int, so a non-numeric id throws NumberFormatException;
            // both the song row and its notes come from SongDatabase.
            final SongDatabase songDatabase = new SongDatabase(this);
            this.songInfo = songDatabase.getSong(Integer.parseInt(this.songId));
            if (this.songInfo.origin == 1) {
                this.getApplication();
            }
            else {
                this.getApplication();
            }
            this.noteView = new NoteView(this, this.screenWidth2, this.screenHeight2, this.density2, floatExtra, intExtra, this.songInfo.endTime, parcelableArrayListExtra, this);
            this.noteView.setNotes(songDatabase.getNotes(Integer.parseInt(this.songId)));
        }
        // requestWindowFeature must run before setContentView, or Android throws.
        this.requestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        this.setContentView(2131361842);
        this.rootLayout = (FrameLayout)this.findViewById(2131165466);
        // running is set before the thread starts because togglePlayback and the stop paths read
        // it to decide whether the thread needs stopping.
        this.noteView.running = true;
        this.noteView.thread = new Thread(this.noteView);
        this.noteView.thread.start();
        this.rootLayout.addView((View)this.noteView);
        this.preparePlayer();
        this.loadBackingTrack();
        // Each button is created once. placeView adds it and stores its scaled layout params on
        // the view, which later plain addView calls reuse after a removeView. Play and pause are
        // removed at once, so only stop shows until a ready callback adds pause; play is added
        // when playback starts.
        if (this.playButton == null) {
            (this.playButton = new ImageView(this)).setBackgroundResource(2131099774);
            this.playButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    PlaybackActivity.this.togglePlayback();
                }
            });
        }
        // Play and stop share the same spot and size; only one of them is attached at any time.
        this.placeView((View)this.playButton, 30, 30, 40, 40);
        this.rootLayout.removeView((View)this.playButton);
        if (this.pauseButton == null) {
            (this.pauseButton = new ImageView(this)).setBackgroundResource(2131099780);
            this.pauseButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    PlaybackActivity.this.togglePlayback();
                }
            });
        }
        this.placeView((View)this.pauseButton, Math.round(160.0f), Math.round(240.0f), 65, 65);
        this.rootLayout.removeView((View)this.pauseButton);
        if (this.stopButton == null) {
            (this.stopButton = new ImageView(this)).setBackgroundResource(2131099765);
            this.stopButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    final PlaybackActivity this$0 = PlaybackActivity.this;
                    if (this$0.player != null) {
                        this$0.prepared = false;
                        this$0.player.stop();
                        this$0.player.release();
                        this$0.player = null;
                    }
                    if (this$0.backingTrack != null) {
                        this$0.active = false;
                        final MusicPlayer track = this$0.backingTrack;
                        if (track.mediaPlayer.isPlaying()) {
                            track.mediaPlayer.stop();
                            track.playing = false;
                        }
                        this$0.backingTrack.release();
                        this$0.backingTrack = null;
                    }
                    if (this$0.noteView.running) {
                        this$0.noteView.stopThread(true);
                    }
                    this$0.finish();
                }
            });
        }
        this.placeView((View)this.stopButton, 30, 30, 40, 40);
    }
    
    /**
     * Adds view with size (n3, n4) scaled by noteScale and density, and centres it on (n, n2)
     * scaled by singboardScale and density. A size of -2 passes through unscaled, and the point
     * then becomes the top-left corner instead. Example: density 2, singboardScale 2, noteScale
     * 1.5 and (30, 30, 40, 40) give a 120x120 view with margins 120 - 60 = 60.
     */
    private void placeView(final View view, final int n, final int n2, final int n3, final int n4) {
        int n5;
        if (n3 == -2) {
            n5 = n3;
        }
        else {
            n5 = Math.round(n3 * this.noteScale * this.density2);
        }
        int n6;
        if (n4 == -2) {
            n6 = n4;
        }
        else {
            n6 = Math.round(n4 * this.noteScale * this.density2);
        }
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n5, n6);
        if (n5 != -2) {
            layoutParams.leftMargin = Math.round(n * this.singboardScale * this.density2 - layoutParams.width / 2.0f);
        }
        else {
            layoutParams.leftMargin = Math.round(n * this.singboardScale * this.density2);
        }
        if (n6 != -2) {
            layoutParams.topMargin = Math.round(n2 * this.singboardScale * this.density2 - layoutParams.height / 2.0f);
        }
        else {
            layoutParams.topMargin = Math.round(n2 * this.singboardScale * this.density2);
        }
        this.rootLayout.addView(view, layoutParams);
    }
    
    /**
     * Pauses when the drawing thread runs with play requested, and otherwise tries to start. All
     * three buttons are disabled on entry and re-enabled after the loop on every path that breaks
     * out. The loop repeats only when playback sits at the end and must rewind first.
     */
    public final void togglePlayback() {
        while (true) {
            this.pauseButton.setClickable(false);
            this.playButton.setClickable(false);
            this.stopButton.setClickable(false);
            // Without a recording path the activity is asked to finish; execution still carries on
            // below.
            if (this.recordedFilePath == null) {
                this.finish();
            }
            // A running thread with no play requested is stopped before the pause or start
            // decision.
            if (this.noteView.running && !this.playRequested) {
                this.noteView.stopThread(true);
            }
            // Pause path. If the NoteView is not already paused, its thread is stopped, the lock
            // is awaited, and a new thread is started with drawPaused set. During playback only
            // playButton shows; while paused, stop and pause show, and pause resumes through this
            // same method.
            if (this.noteView.running) {
                this.playRequested = false;
                this.player.pause();
                final MusicPlayer track = this.backingTrack;
                if (track.mediaPlayer.isPlaying()) {
                    track.mediaPlayer.pause();
                }
                final NoteView view = this.noteView;
                if (!view.paused) {
                    view.paused = true;
                    view.stopThread(true);
                    // waits until the drawing thread has released the lock
                    synchronized (view.lock) {}
                    view.drawPaused = true;
                    view.running = true;
                    view.thread = new Thread(view);
                    view.thread.start();
                }
                this.rootLayout.removeView((View)this.playButton);
                if (this.stopButton.getParent() == null) {
                    this.rootLayout.addView((View)this.stopButton);
                }
                if (this.pauseButton.getParent() == null) {
                    this.rootLayout.addView((View)this.pauseButton);
                }
                break;
            }
            // Start path. When either player is not ready, nothing starts, but playRequested stays
            // true.
            this.playRequested = true;
            if (!this.prepared || !this.active) {
                break;
            }
            this.rootLayout.removeView((View)this.pauseButton);
            this.rootLayout.removeView((View)this.stopButton);
            if (this.playButton.getParent() == null) {
                this.rootLayout.addView((View)this.playButton);
            }
            // The view's time is in ms and endTime is in seconds, so the first test divides by
            // 1000: currentTime 95000 with endTime 95 counts as ended. The other two tests compare
            // the time in ms against each player's duration.
            if (this.noteView.currentTime / 1000.0f >= this.songInfo.endTime || this.noteView.currentTime >= this.backingTrack.mediaPlayer.getDuration() || this.noteView.currentTime >= this.player.getDuration()) {
                // at the end: rewind both players and try again
                if (this.backingTrack.mediaPlayer.getCurrentPosition() != 0) {
                    this.backingTrack.mediaPlayer.seekTo(0);
                }
                if (this.player.getCurrentPosition() != 0) {
                    this.player.seekTo(0);
                }
                this.noteView.reset();
                // Back at the top, the running check runs again against the reset view before
                // starting.
                continue;
            }
            // Both players start together. A fresh Thread is built each time because a Java thread
            // that has ended cannot be started again.
            this.player.start();
            this.backingTrack.play();
            final NoteView view = this.noteView;
            view.running = true;
            view.thread = new Thread(view);
            view.thread.start();
            break;
        }
        this.pauseButton.setClickable(true);
        this.playButton.setClickable(true);
        this.stopButton.setClickable(true);
    }
    
    @Override
    public final void onMusicPrepared() {
        this.active = true;
        if (this.prepared) {
            // Removing stop first makes the add below always re-attach it as rootLayout's last
            // child, so it draws above the other children.
            this.rootLayout.removeView((View)this.stopButton);
            if (this.stopButton.getParent() == null) {
                this.rootLayout.addView((View)this.stopButton);
            }
            if (this.pauseButton.getParent() == null) {
                this.rootLayout.addView((View)this.pauseButton);
            }
            this.playButton.setClickable(true);
            this.pauseButton.setClickable(true);
            this.stopButton.setClickable(true);
        }
    }
    
    @Override
    public final void onSeekDone() {
        if (!this.active) {
            this.active = true;
        }
        if (this.prepared) {
            this.noteView.reset();
            if (this.stopButton.getParent() == null) {
                this.rootLayout.addView((View)this.stopButton);
            }
            if (this.pauseButton.getParent() == null) {
                this.rootLayout.addView((View)this.pauseButton);
            }
        }
    }
    
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        if (mediaPlayer != this.player) {
            return;
        }
        mediaPlayer.getDuration();
        if (mediaPlayer.getDuration() == 0) {
            this.finish();
        }
        this.noteView.setSongEndTime(mediaPlayer.getDuration() / 1000.0f);
        this.prepared = true;
        if (this.active) {
            this.rootLayout.removeView((View)this.stopButton);
            if (this.stopButton.getParent() == null) {
                this.rootLayout.addView((View)this.stopButton);
            }
            if (this.pauseButton.getParent() == null) {
                this.rootLayout.addView((View)this.pauseButton);
            }
            this.playButton.setClickable(true);
            this.pauseButton.setClickable(true);
            this.stopButton.setClickable(true);
        }
    }
    
    @Override
    public void onSeekComplete(final MediaPlayer mediaPlayer) {
        if (mediaPlayer != this.player) {
            return;
        }
        if (!this.prepared) {
            this.prepared = true;
        }
        if (this.active) {
            this.noteView.reset();
            if (this.stopButton.getParent() == null) {
                this.rootLayout.addView((View)this.stopButton);
            }
            if (this.pauseButton.getParent() == null) {
                this.rootLayout.addView((View)this.pauseButton);
            }
            this.playButton.setClickable(true);
            this.pauseButton.setClickable(true);
            this.stopButton.setClickable(true);
        }
    }
    
    @Override
    public void onBackPressed() {
        if (this.player != null) {
            this.prepared = false;
            this.player.stop();
            this.player.release();
            this.player = null;
        }
        if (this.backingTrack != null) {
            this.active = false;
            if (this.backingTrack.mediaPlayer.isPlaying()) {
                this.backingTrack.mediaPlayer.stop();
                this.backingTrack.playing = false;
            }
            this.backingTrack.release();
            this.backingTrack = null;
        }
        if (this.noteView.running) {
            this.noteView.stopThread(true);
        }
        super.onBackPressed();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (this.player == null || this.backingTrack == null) {
            this.prepared = false;
            this.active = false;
            if (this.backingTrack != null) {
                if (this.backingTrack.mediaPlayer.isPlaying()) {
                    this.backingTrack.mediaPlayer.stop();
                    this.backingTrack.playing = false;
                }
                this.backingTrack.release();
                this.backingTrack = null;
            }
            if (this.player != null) {
                this.player.stop();
                this.player.release();
                this.player = null;
            }
            this.preparePlayer();
            this.loadBackingTrack();
            this.noteView.reset();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        this.runOnUiThread((Runnable)new Runnable() {
            @Override
            public final void run() {
                if (PlaybackActivity.this.noteView.running && PlaybackActivity.this.playRequested) {
                    PlaybackActivity.this.togglePlayback();
                }
            }
        });
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.noteView != null) {
            if (this.noteView.running) {
                this.noteView.stopThread(false);
            }
            if (this.noteView.backBuffer != null) {
                this.noteView.backBuffer = null;
            }
            if (this.noteView.scratchBitmap != null) {
                this.noteView.scratchBitmap = null;
            }
            if (this.noteView.overlay != null) {
                this.noteView.overlay = null;
            }
            this.noteView = null;
        }
        if (this.backingTrack != null) {
            if (this.backingTrack.mediaPlayer.isPlaying()) {
                this.backingTrack.mediaPlayer.stop();
                this.backingTrack.playing = false;
            }
            this.backingTrack.release();
            this.backingTrack = null;
        }
        if (this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }
    }
    
    /**
     * Creates the recording player with this activity as its prepared, completion and seek
     * listener, and prepares it synchronously. Errors are only printed, so on failure prepared
     * stays false and togglePlayback will not start.
     */
    private void preparePlayer() {
        this.player = new MediaPlayer();
        this.player.setOnPreparedListener((MediaPlayer.OnPreparedListener)this);
        this.player.setOnCompletionListener((MediaPlayer.OnCompletionListener)this);
        this.player.setOnSeekCompleteListener((MediaPlayer.OnSeekCompleteListener)this);
        try {
            this.player.setDataSource(this.recordedFilePath);
            this.player.prepare();
        }
        catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        catch (SecurityException ex2) {
            ex2.printStackTrace();
        }
        catch (IllegalStateException ex3) {
            ex3.printStackTrace();
        }
        catch (IOException ex4) {
            ex4.printStackTrace();
        }
    }
    
    /**
     * Builds the backing track from songInfo.path after AppUtils.decryptDes. storageType 0 means a
     * file that must exist on disk; any other value means an asset opened through AssetManager.
     * Returns false when no path is usable, and true once construction was tried, even if it
     * threw, in which case backingTrack may not be assigned.
     */
    private boolean loadBackingTrack() {
        if (this.songInfo == null) {
            return false;
        }
        if (this.songInfo.storageType == 0) {
            if (this.songInfo.path == null || this.songInfo.path.length() <= 0 || !new File(AppUtils.decryptDes(this.songInfo.path)).exists()) {
                return false;
            }
            try {
                this.backingTrack = new MusicPlayer(AppUtils.decryptDes(this.songInfo.path), this);
                this.backingTrack.setVolume(AppUtils.getPlayerVolume(this), false);
                return true;
            }
            catch (Exception ex) {
                return true;
            }
        }
        final AssetManager assets = this.getAssets();
        // An empty path leaves assetPath as it was, so a later load reuses the last decrypted
        // asset path.
        if (this.songInfo.path != null && this.songInfo.path.length() > 0) {
            this.assetPath = AppUtils.decryptDes(this.songInfo.path);
        }
        if (this.assetPath.length() <= 0) {
            return false;
        }
        try {
            (this.backingTrack = new MusicPlayer(assets.openFd(this.assetPath), this)).setVolume(AppUtils.getPlayerVolume(this), false);
            return true;
        }
        catch (Exception ex2) {
            return true;
        }
    }
    
    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
    }
    
    @Override
    public final void onNearEnd() {
        this.playButton.setClickable(false);
    }
    
    @Override
    public final void onSongEnd() {
        if (!this.playRequested) {
            return;
        }
        this.playRequested = false;
        this.stopButton.setClickable(false);
        this.pauseButton.setClickable(false);
        this.playButton.setClickable(false);
        this.runOnUiThread((Runnable)new Runnable() {
            @Override
            public final void run() {
                PlaybackActivity.this.rootLayout.removeView((View)PlaybackActivity.this.playButton);
                PlaybackActivity.this.rootLayout.removeView((View)PlaybackActivity.this.pauseButton);
                PlaybackActivity.this.rootLayout.removeView((View)PlaybackActivity.this.stopButton);
                PlaybackActivity.this.noteView.stopThread(false);
                PlaybackActivity.this.noteView.reset();
                PlaybackActivity.this.active = false;
                final MusicPlayer track = PlaybackActivity.this.backingTrack;
                if (track.mediaPlayer.isPlaying()) {
                    track.mediaPlayer.stop();
                    track.playing = false;
                }
                PlaybackActivity.this.backingTrack.release();
                PlaybackActivity.this.backingTrack = null;
                PlaybackActivity.this.prepared = false;
                PlaybackActivity.this.player.stop();
                PlaybackActivity.this.player.setOnPreparedListener(null);
                PlaybackActivity.this.player.release();
                PlaybackActivity.this.player = null;
                PlaybackActivity.this.loadBackingTrack();
                PlaybackActivity.this.preparePlayer();
            }
        });
    }
    
    @Override
    public final void onPlaybackComplete() {
    }
}
