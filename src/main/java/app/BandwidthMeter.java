/*
 * Defines a meter that gives a bitrate estimate and sends bandwidth samples to registered
 * listeners, each on the Handler it registered with. EventDispatcher keeps the registrations in a
 * copy-on-write list. remove flags and drops entries, and dispatch posts one runnable for each
 * entry that is not flagged.
 */
package app;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract interface BandwidthMeter
{
  public abstract void addListener(Handler handler, Listener listener);
  
  public abstract TransferObserver getTransferObserver();
  
  public abstract long getBitrateEstimate();
  
  public abstract void removeListener(Listener listener);
  
  public static abstract interface Listener
  {
    public abstract void onBandwidthSample(int elapsedMs, long bytes, long bitrate);
    
    public static final class EventDispatcher
    {
      /**
       * Copy-on-write, so each iterator walks a snapshot and registrations can change while a
       * dispatch is looping.
       */
      public final CopyOnWriteArrayList<ListenerEntry> entries = new CopyOnWriteArrayList<>();
      
      public final void remove(Listener listener)
      {
        Iterator<ListenerEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
          ListenerEntry entry = iterator.next();
          // Compared by identity, and the loop does not stop at the first match, so duplicate
          // registrations of one listener are all removed.
          if (entry.listener == listener)
          {
            // Flagged before removal so a dispatch still iterating an older snapshot skips this
            // entry.
            entry.removed = true;
            entries.remove(entry);
          }
        }
      }
      
      // Posts the sample to each listener still registered, on that listener's handler.
      public final void dispatchBandwidthSample(int elapsedMs, long bytes, long bitrate)
      {
        Iterator<ListenerEntry> iterator = entries.iterator();
        while (iterator.hasNext())
        {
          ListenerEntry entry = iterator.next();
          if (!entry.removed) {
            entry.handler.post(new BandwidthSampleRunnable(entry, elapsedMs, bytes, bitrate));
          }
        }
      }
      
      public static final class ListenerEntry
      {
        final Handler handler;
        final Listener listener;
        boolean removed;
        
        public ListenerEntry(Handler handler, Listener listener)
        {
          this.handler = handler;
          this.listener = listener;
        }
      }
    }
  }
}
