/*
 * Contract for looking up timed entries by position, id or offset.
 */
package app;

import java.util.List;

public interface TimedEntryIndex {
   int count();

   long idAt(int position);

   int positionOf(long id);

   List<TimedEntry> itemsFor(long offset);
}
