/*
 * Holds a mutable list of events, and two holders are equal when their lists are equal under
 * ListUtils. Marker is an empty placeholder with one shared DEFAULT instance.
 */
package o;

import java.util.ArrayList;

public final class EventHolder {

   public static final Marker DEFAULT = new Marker((byte) 0);

   public ArrayList<Event> events;

   public EventHolder() {
      events = new ArrayList<>();
   }

   @Override
   public boolean equals(Object o) {
      if (o != null && o instanceof EventHolder) {
         EventHolder holder = (EventHolder)o;
         return ListUtils.listsEqual(events, holder.events);
      }
      return false;
   }

   /**
    * Empty marker object.
    */
   public static final class Marker {

      private Marker() {
      }

      /**
       * The byte argument is ignored.
       */
      public Marker(byte b) {
         this();
      }
   }
}
