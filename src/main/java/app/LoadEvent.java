/*
 * Defines a React Native view event named topLoadEvent whose payload carries the load duration and
 * frame count from the LoadInfo given at construction.
 */
package app;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class LoadEvent
  extends Event<LoadEvent>
{
  private final LoadInfo stats;
  
  static
  {
    new Companion((byte)0);
  }
  
  public LoadEvent(int surfaceId, int viewId, LoadInfo stats)
  {
    super(surfaceId, viewId);
    this.stats = stats;
  }
  
  @Override
  public final WritableMap getEventData()
  {
    // A new map is built from the stored LoadInfo on every call.
    WritableMap map = Arguments.createMap();
    map.putDouble("duration", stats.duration);
    map.putInt("frameCount", stats.frameCount);
    return map;
  }
  
  @Override
  public final String getEventName()
  {
    return "topLoadEvent";
  }
  
  public static final class Companion
  {
    private Companion() {}

    public Companion(byte marker)
    {
      this();
    }
  }
}
