/*
 * Wraps one MediaPlayer. The constructor loads and synchronously prepares the given URL, play
 * starts playback, and release frees the player. A prepared flag, set by the constructor and by
 * onPrepared and cleared by onCompletion, decides whether play must prepare first. Playback state
 * is logged through report, which calls a method resolved by reflection.
 */
package o;

import android.media.MediaPlayer;

import java.io.IOException;
import java.lang.reflect.Method;

public final class MusicPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {
  public MediaPlayer mediaPlayer = new MediaPlayer();
  private Callback callback = null;
  private boolean prepared = false;

  /**
   * Stops only if playing, then releases and nulls the player, so any later call on this object,
   * including release, finds mediaPlayer null.
   */
  public final void release() {
    if (this.mediaPlayer.isPlaying()) {
      this.mediaPlayer.stop();
    }

    this.prepared = false;
    this.mediaPlayer.release();
    this.mediaPlayer = null;
    this.callback = null;
  }

  public final void play() {
    String str = "isPlay" + this.mediaPlayer.isPlaying();
    report("AndroidM", str);
    if (!this.mediaPlayer.isPlaying()) {
      try {
        str = "isPrepared:" + this.prepared;
        report("AndroidM", str);
        // Prepares only when prepared is false, for example after onCompletion has cleared it.
        if (!this.prepared) {
          this.mediaPlayer.prepare();
        }

        this.mediaPlayer.start();
      } catch (IllegalStateException e) {
        str = "e" + e;
        report("AndroidM", str);
        e.printStackTrace();
      } catch (IOException e) {
        str = "e2" + e;
        report("AndroidM", str);
        e.printStackTrace();
      }

    }
  }

    public MusicPlayer(final String url, final MediaPlayer.OnPreparedListener preparedListener, final MediaPlayer.OnCompletionListener completionListener) {
        try {
            this.mediaPlayer.setDataSource(url);
            this.mediaPlayer.prepare();
            this.prepared = true;
            this.mediaPlayer.setOnPreparedListener(preparedListener);
            this.mediaPlayer.setOnCompletionListener(completionListener);
        } catch (Exception e) {
            // On any failure, the native player is released and the error is rethrown unchecked,
            // so a MusicPlayer that finishes constructing always holds a prepared player.
            this.mediaPlayer.release();
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

  }

  @Override
  public void onSeekComplete(MediaPlayer mp) {

  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    this.prepared = true;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    this.prepared = false;

  }

  // Passes tag and message to a method resolved at runtime; any failure is rethrown unchecked
  private static void report(String tag, String message) {
    try {
      Object method = ReflectionCache.methodCache.get(1099811729);
      if (method == null) {
        method = ((Class) ReflectionCache.resolveClass(7, (char) 19371, 0))
                .getMethod("jitterDelayMs", String.class, String.class);
        ReflectionCache.methodCache.put(1099811729, method);
      }
      ((Method) method).invoke(null, tag, message);
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public interface Callback {

  }
}
