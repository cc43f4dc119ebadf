/*
 * Threads a doubly linked list through the parent's entry slots so that iteration follows
 * insertion order. The overridden hooks keep the predecessor and successor arrays in step as
 * entries are added, moved or resized, or when the set switches to a delegate. Iteration starts at
 * firstEntryIndex and follows getSuccessor.
 */
package o;

import com.google.common.collect.ObjectArrays;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

/**
 * A hash set that remembers the order in which elements were inserted.
 *
 * <p>Ordering is not based on the element itself, but rather the order in which
 * the elements were inserted into the set.
 */
public final class InsertionOrderedSet<E> extends IndexedHashSet<E> {
  /** Ends of the linked list of stored entries; -2 marks an empty end. */
  private transient int head;
  private transient int tail;
  /** Entry links, stored as index + 1 so that 0 means no link. */
  private transient int[] predecessors;
  private transient int[] successors;

  InsertionOrderedSet() {
    super();
  }

  public InsertionOrderedSet(int initialCapacity) {
    super(initialCapacity);
  }

  @Override
  final void init(int tableSize) {
    super.init(tableSize);
    head = -2;
    tail = -2;
  }

  @Override
  final int allocateArrays() {
    int size = super.allocateArrays();
    predecessors = new int[size];
    successors = new int[size];
    return size;
  }

  @Override
  final Set<E> convertToDelegate() {
    Set<E> delegate = super.convertToDelegate();
    // The link arrays are dropped once storage passes to the delegate set.
    predecessors = null;
    successors = null;
    return delegate;
  }

  @Override
  final int getSuccessor(int entryIndex) {
    // Because stored links are offset by one, the tail's stored -1 comes back as -2 and a cleared
    // slot's 0 comes back as -1.
    return Objects.requireNonNull(successors)[entryIndex] - 1;
  }

  /**
   * Joins prev to next; a -2 on either side updates head or tail instead of writing into a slot.
   */
  private void link(int prev, int next) {
    if (prev == -2) {
      head = next;
    } else {
      Objects.requireNonNull(successors)[prev] = next + 1;
    }

    if (next == -2) {
      tail = prev;
    } else {
      Objects.requireNonNull(predecessors)[next] = prev + 1;
    }
  }

  @Override
  final void insertEntry(
      int i,
      E element,
      int entryHash,
      int mask) {
    super.insertEntry(i, element, entryHash, mask);
    // Appends the new slot after the current tail, then marks it as the end of the list.
    link(tail, i);
    link(i, -2);
  }

  @Override
  final void moveLastEntry(int i, int dstIndex) {
    // Read before delegating: this is the last slot, whose entry moves into i. For example, with
    // five entries and i of 1, slot 1 is unlinked, slot 4's neighbours are rewired to 1, and slot
    // 4's links are zeroed.
    int srcIndex = size() - 1;
    super.moveLastEntry(i, dstIndex);
    link(Objects.requireNonNull(predecessors)[i] - 1, Objects.requireNonNull(successors)[i] - 1);
    // When i is itself the last slot nothing moved, so only the unlink applies.
    if (i < srcIndex) {
      link(Objects.requireNonNull(predecessors)[srcIndex] - 1, i);
      link(i, Objects.requireNonNull(successors)[srcIndex] - 1);
    }
    Objects.requireNonNull(predecessors)[srcIndex] = 0;
    Objects.requireNonNull(successors)[srcIndex] = 0;
  }

  @Override
  final void resizeEntries(int expectedSize) {
    super.resizeEntries(expectedSize);
    // Grows the link arrays together with the entry arrays; new slots start at 0, meaning no link.
    this.predecessors = Arrays.copyOf(Objects.requireNonNull(predecessors), expectedSize);
    this.successors = Arrays.copyOf(Objects.requireNonNull(successors), expectedSize);
  }

  @Override
  final int firstEntryIndex() {
    return head;
  }

  @Override
  final int adjustAfterRemove(
      int oldIndex, int newIndex) {
    // An index at or past the size no longer holds a live entry, so newIndex is used; otherwise
    // the old index still holds one.
    return (oldIndex >= size()) ? newIndex : oldIndex;
  }

  @Override
  public final Object[] toArray() {
    return ObjectArrays.toArrayImpl(this);
  }

  @Override
  public final <T extends Object> T[] toArray(T[] array) {
    return ObjectArrays.toArrayImpl(this, array);
  }

  @Override
  public final void clear() {
    // If the arrays are not yet allocated, nothing is stored and there are no links to reset.
    if (needsAllocArrays()) {
      return;
    }
    this.head = -2;
    this.tail = -2;
    if (predecessors != null && successors != null) {
      // Only the first size() slots are zeroed, using the count as it stands before super.clear().
      Arrays.fill(predecessors, 0, size(), 0);
      Arrays.fill(successors, 0, size(), 0);
    }
    super.clear();
  }
}
