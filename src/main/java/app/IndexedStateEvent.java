/*
 * Event that reports a device volume change to a media3 player listener.
 */
package app;

public final class IndexedStateEvent implements ListenerRegistry.Event {
   public final PlayerStateHolder holder;
   /**
    * Sent as the first volume-change argument; the holder's current state value is the second.
    */
   public final int index;

   @Override
   public final void dispatch(Object obj) {
      ((androidx.media3.common.Player.Listener) obj).onDeviceVolumeChanged(this.index, this.holder.state.value);
   }

   public IndexedStateEvent(PlayerStateHolder holder, int index) {
      this.holder = holder;
      this.index = index;
   }
}
