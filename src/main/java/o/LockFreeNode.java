/*
 * A doubly linked node whose next and prev links are read and swapped atomically through two field
 * updaters, so a node can be unlinked without locks. Subclasses decide through isRemoved whether a
 * node counts as removed. A next link equal to Sentinel.marker() is read as no successor, which
 * makes the node the tail. remove finds the nearest live neighbours on both sides and splices them
 * together, and repeats the whole step if either neighbour was removed meanwhile.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeNode<N extends LockFreeNode<N>> {
   static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next");
   public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev");
   /**
    * Holds either a node or Sentinel.marker(); both link fields must be volatile for
    * AtomicReferenceFieldUpdater to accept them.
    */
   private volatile Object _next;
   private volatile Object _prev;

   public LockFreeNode(N prev) {
      this._prev = prev;
   }

   public static final Object getNext(LockFreeNode node) {
      return NEXT_UPDATER.get(node);
   }

   /**
    * Follows next links from this node's successor while the current node is removed, returning
    * the first live node or a removed node that has no successor; remove calls it only after
    * isTail returned false.
    */
   private final N findNextLive() {
      Object nextValue = NEXT_UPDATER.get(this);
      LockFreeNode current;
      if (nextValue == Sentinel.marker()) {
         current = null;
      } else {
         current = (LockFreeNode)nextValue;
      }

      ConstraintLayoutLayoutParams.setIconSize(current);

      LockFreeNode next;
      for(; current.isRemoved(); current = next) {
         Object value = NEXT_UPDATER.get(current);
         if (value == Sentinel.marker()) {
            next = null;
         } else {
            next = (LockFreeNode)value;
         }

         if (next == null) {
            return (N)current;
         }
      }

      return (N)current;
   }

   /**
    * Follows prev links past removed nodes and returns null if it runs past the first node.
    */
   private final N findPrevLive() {
      LockFreeNode node;
      for(node = (LockFreeNode)PREV_UPDATER.get(this); node != null && node.isRemoved(); node = (LockFreeNode)PREV_UPDATER.get(node)) {
      }

      return (N)node;
   }

   public final boolean isTail() {
      Object nextValue = NEXT_UPDATER.get(this);
      LockFreeNode next;
      if (nextValue == Sentinel.marker()) {
         next = null;
      } else {
         next = (LockFreeNode)nextValue;
      }

      return next == null;
   }

   public abstract boolean isRemoved();

   /**
    * The tail node is left in place.
    */
   public final void remove() {
      if (!this.isTail()) {
         retry:
         while(true) {
            N prev = this.findPrevLive();
            N next = this.findNextLive();
            AtomicReferenceFieldUpdater updater = PREV_UPDATER;

            while(true) {
               Object current = updater.get(next);
               // A node without a predecessor keeps its null prev link
               LockFreeNode newPrev = (LockFreeNode)current == null ? null : prev;

               do {
                  // A failed compare-and-set repeats only while the successor's prev is unchanged;
                  // otherwise the outer loop reloads it.
                  if (updater.compareAndSet(next, current, newPrev)) {
                     if (prev != null) {
                        NEXT_UPDATER.set(prev, next);
                     }

                     // A neighbour removed during the splice may now be linked in, so both
                     // neighbours are searched again.
                     if (next.isRemoved() && !next.isTail() || prev != null && prev.isRemoved()) {
                        continue retry;
                     }

                     return;
                  }
               } while(updater.get(next) == current);
            }
         }
      }
   }
}
