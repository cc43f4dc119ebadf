/*
 * Wraps a MediaPlayer loaded from a URL or path, an asset descriptor or a file descriptor,
 * preparing it synchronously in the constructor and passing completion, seek and prepare events to
 * a MusicListener. The prepared flag records whether start can be called directly. onCompletion
 * clears it, and play then stops and re-prepares the player before starting. release frees the
 * MediaPlayer and sets it to null, so no other method may be called afterwards.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public final class MusicPlayer implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
	
	public interface MusicListener{
		void onSeekDone();
		void onPlaybackComplete();
		void onMusicPrepared();
	}
	
	public MediaPlayer player;
	
	/**
	 * May be null, since each callback checks it, but setVolume casts it to Context.
	 */
	private MusicListener l;
	
	public boolean prepared = false;
	
	public MusicPlayer(String url, MusicListener l){
	
		this.l = l;
		player = new MediaPlayer();
		
		try {	
			player.setDataSource(url);
			// prepare blocks until the source is ready, so prepared is true once the constructor
			// returns.
			player.prepare();
			prepared = true;
			player.setOnCompletionListener(this);
			player.setOnSeekCompleteListener(this);
			player.setOnPreparedListener(this);
			player.setOnVideoSizeChangedListener(this);
			
		} catch (Exception e) {
			// On any failure the player is released before rethrowing, so a failed constructor
			// leaves no player allocated; the original cause is not attached.
			player.release();
			throw new RuntimeException("Couldn't load music");
		}
		
	}
	
	public MusicPlayer(AssetFileDescriptor descriptor, MusicListener l){
		this.l = l;
		player = new MediaPlayer();
		
		try {
			player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
			descriptor.close();
			player.prepare();
			prepared = true;
			player.setOnCompletionListener(this);
			player.setOnSeekCompleteListener(this);
			player.setOnPreparedListener(this);
			player.setOnVideoSizeChangedListener(this);
			
		} catch (Exception e) {
			player.release();
			throw new RuntimeException("Couldn't load music");
		}
	}
	
	public MusicPlayer(FileDescriptor descriptor, MusicListener l){
		this.l = l;
		player = new MediaPlayer();
		
		try {
			player.setDataSource(descriptor);
			player.prepare();
			prepared = true;
			player.setOnCompletionListener(this);
			player.setOnSeekCompleteListener(this);
			player.setOnPreparedListener(this);
			player.setOnVideoSizeChangedListener(this);
			
		} catch (Exception e) {
			player.release();
			throw new RuntimeException("Couldn't load music from File Descriptor");
		}
	}
	
	public void release() {
		// Playback is stopped before the player is released.
		if (player.isPlaying())
			player.stop();
		prepared = false;
		player.release();
		player = null;
		l = null;
	}
	
	public boolean isPlaying(){
		return player.isPlaying();
	}
	
	public void play() {
		if (player.isPlaying())
			return;

		try {
			// prepared is false after playback completes. The player is stopped and prepared again
			// synchronously before start, and errors are only printed, so the caller gets no
			// signal when play fails.
			if(!prepared) {
				player.stop();
				player.prepare();
				prepared = true;
			}
			player.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void setVolume(float v, boolean applyForAllAudio) {
		player.setVolume(v,v);
		// The app-wide volume is written only when asked and when the value differs. The listener
		// must be a Context or the cast throws ClassCastException.
		if(applyForAllAudio && v != AppUtils.getPlayerVolume((Context) l))
			AppUtils.setPlayerVolume((Context)l, v);
	}
	
	/* LISTENERS */
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Cleared so the next play re-prepares before starting.
		prepared = false;
		if(l != null)
			l.onPlaybackComplete();	
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		if(l != null)
			l.onMusicPrepared();
		
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		if(l != null)
			l.onSeekDone();
		
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		
		
	}

}
