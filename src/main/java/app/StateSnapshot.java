/*
 * Immutable-reference record of a timestamp, flags, and four lists of client states and
 * registration keys.
 */
package app;

import java.util.Collections;
import java.util.List;

public final class StateSnapshot {
   public final List<ClientState> firstList;
   public final List<RegistrationKey> secondList;
   public final List<RegistrationKey> thirdList;
   public final List<RegistrationKey> fourthList;
   /**
    * Stored as given; the constructor does no range or consistency checks.
    */
   public final long timestamp;
   public final int flags;

   public StateSnapshot(
           long timestamp,
           int flags,
           List<ClientState> list,
           List<RegistrationKey> list2,
           List<RegistrationKey> list3,
           List<RegistrationKey> list4
   ) {
      this.timestamp = timestamp;
      this.flags = flags;
      // Each list is a read-only view over the caller's list, so later changes to that list still
      // show through, and a null list throws NullPointerException.
      this.firstList = Collections.<ClientState>unmodifiableList(list);
      this.secondList = Collections.<RegistrationKey>unmodifiableList(list2);
      this.thirdList = Collections.<RegistrationKey>unmodifiableList(list3);
      this.fourthList = Collections.<RegistrationKey>unmodifiableList(list4);
   }
}
