/*
 * Captures a forwarder, a two-element pair, a load session and a callback, and when run passes
 * them all to the outer object's event listener as one load event.
 */
package o;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

public final class DispatchTask implements Runnable {
   public final PlaylistSources.EventForwarder owner;
   public final Pair args;
   public final LoadSession session;
   public final LoadCallback callback;

   public DispatchTask(PlaylistSources.EventForwarder owner, Pair args, LoadSession session, LoadCallback callback) {
      this.owner = owner;
      this.args = args;
      this.session = session;
      this.callback = callback;
   }

   @Override
   public void run() {
      PlaylistSources.EventForwarder forwarder = this.owner;
      Pair eventArgs = this.args;
      LoadSession loadSession = this.session;
      LoadCallback loadCallback = this.callback;
      // The pair's first element must be an Integer and its second a MediaPeriodId, otherwise the
      // casts throw ClassCastException.
      forwarder.this$0.eventListener.onLoadEvent((Integer)eventArgs.first, (MediaSource.MediaPeriodId)eventArgs.second, loadSession, loadCallback);
   }
}
