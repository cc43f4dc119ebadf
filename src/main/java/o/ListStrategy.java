/*
 * Reads, freezes and merges list fields stored inside message objects at raw memory offsets
 * through UnsafeAccessor. The generic strategy accepts any List and swaps the field for a copy or
 * a wrapper when its mutability must change. The proto strategy expects the field to hold a
 * MutableProtoList and freezes or copies it. Callers get the shared singletons from generic() or
 * proto().
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles strategies related to list fields in protos.
 */
abstract class ListStrategy {
  private static final ListStrategy GENERIC = new GenericListStrategy();
  private static final ListStrategy PROTO = new ProtoListStrategy();

  static ListStrategy generic() {
    return GENERIC;
  }

  static ListStrategy proto() {
    return PROTO;
  }

  /**
   * Private, so only the nested strategies can extend it.
   */
  private ListStrategy() {}

  /**
   * Makes the list identified by {@code offset} immutable.
   */
  abstract void makeImmutable(Object message, long offset);

  abstract <L> List<L> getList(Object message, long offset);

  /**
   * Copies the list entry at {@code offset} into {@code destMessage} from {@code srcMessage}.
   * Any existing list in {@code destMessage} is merged with the list from {@code srcMessage}.
   */
  abstract <L> void mergeList(Object destMessage, Object srcMessage, long offset);

  static final class GenericListStrategy extends ListStrategy {

    private static final Class<?> UNMODIFIABLE_LIST_CLASS =
        Collections.unmodifiableList(Collections.emptyList()).getClass();

    private GenericListStrategy() {}

    @Override
    void makeImmutable(Object message, long offset) {
      // The field must hold a non-null list: null fails the CopyableList test and then throws at
      // list.getClass().
      List<?> list = (List<?>) UnsafeAccessor.getObject(message, offset);
      List<?> immutable;
      if (list instanceof CopyableList) {
        immutable = ((CopyableList) list).copy();
      } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
        return;
      } else if (list instanceof ProtoCollection
          && list instanceof ProtoLists.MutableProtoList) {
        ProtoLists.MutableProtoList builderList = (ProtoLists.MutableProtoList) list;
        if (builderList.isMutable()) {
          builderList.makeImmutable();
        }
        // Proto lists are frozen in place, so the field is not rewritten.
        return;
      } else {
        immutable = Collections.unmodifiableList(list);
      }
      // Reached only from the copy and wrap branches, which produce a new object.
      UnsafeAccessor.putObject(message, offset, immutable);
    }

    @Override
    <L> List<L> getList(Object message, long offset) {
      return getList(message, offset, 10);
    }

    @SuppressWarnings("unchecked")
    private static <L> List<L> getList(Object message, long offset, int additionalCapacity) {
      List<L> list = (List<L>) UnsafeAccessor.getObject(message, offset);
      // Even an empty mutable list is swapped for a fresh one sized to additionalCapacity.
      if (list.isEmpty()) {
        if (list instanceof CopyableList) {
          list = new SizedArrayList<>(additionalCapacity);
        } else if (list instanceof ProtoCollection
            && list instanceof ProtoLists.MutableProtoList) {
          list =
              ((ProtoLists.MutableProtoList) list)
                  .mutableCopyWithCapacity(additionalCapacity);
        } else {
          list = new ArrayList<L>(additionalCapacity);
        }
        UnsafeAccessor.putObject(message, offset, list);
      } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
        List<L> newList = new ArrayList<L>(list.size() + additionalCapacity);
        newList.addAll(list);
        list = newList;
        UnsafeAccessor.putObject(message, offset, list);
      } else if (list instanceof BulkCopyable) {
        List<L> newList = new SizedArrayList<>(list.size() + additionalCapacity);
        @SuppressWarnings("cast")
        BulkCopyable<L> bulkCopyable = (BulkCopyable<L>) list;
        newList.addAll(bulkCopyable);
        list = newList;
        UnsafeAccessor.putObject(message, offset, list);
      } else if (list instanceof ProtoCollection
          && list instanceof ProtoLists.MutableProtoList) {
        ProtoLists.MutableProtoList<L> mutableList =
            (ProtoLists.MutableProtoList<L>) list;
        if (!mutableList.isMutable()) {
          list = mutableList.mutableCopyWithCapacity(list.size() + additionalCapacity);
          UnsafeAccessor.putObject(message, offset, list);
        }
      }
      return list;
    }

    @Override
    <E> void mergeList(Object destMessage, Object srcMessage, long offset) {
      List<E> src = (List<E>) UnsafeAccessor.getObject(srcMessage, offset);
      // Sizing by src.size() leaves room for the append below; this call may already have replaced
      // the destination field.
      List<E> dst = getList(destMessage, offset, src.size());
      int dstSize = dst.size();
      int srcSize = src.size();
      if (dstSize > 0 && srcSize > 0) {
        dst.addAll(src);
      }
      // With an empty destination, the destination field ends up pointing at the source's own list
      // object. For example, dst [] and src [b] leave both messages sharing [b], while dst [a] and
      // src [b, c] give [a, b, c].
      List<E> combined = dstSize > 0 ? dst : src;
      UnsafeAccessor.putObject(destMessage, offset, combined);
    }
  }

  static final class ProtoListStrategy extends ListStrategy {
    private ProtoListStrategy() {}

    @Override
    void makeImmutable(Object message, long offset) {
      ProtoLists.MutableProtoList<?> list =
          (ProtoLists.MutableProtoList<?>) UnsafeAccessor.getObject(message, offset);
      // The cast fails if the field holds any other list type.
      list.makeImmutable();
    }

    @Override
    <L> List<L> getList(Object message, long offset) {
      ProtoLists.MutableProtoList<L> list =
          (ProtoLists.MutableProtoList<L>) UnsafeAccessor.getObject(message, offset);
      if (!list.isMutable()) {
        int size = list.size();
        // A frozen list is copied with capacity 10 when empty and with double its size otherwise,
        // so 4 elements get room for 8.
        int newSize = size == 0 ? 10 : size << 1;
        list = list.mutableCopyWithCapacity(newSize);
        UnsafeAccessor.putObject(message, offset, list);
      }
      return list;
    }

    @Override
    <E> void mergeList(Object destMessage, Object srcMessage, long offset) {
      ProtoLists.MutableProtoList<E> mine =
          (ProtoLists.MutableProtoList<E>) UnsafeAccessor.getObject(destMessage, offset);
      ProtoLists.MutableProtoList<E> other =
          (ProtoLists.MutableProtoList<E>) UnsafeAccessor.getObject(srcMessage, offset);
      int size = mine.size();
      int otherSize = other.size();
      if (size > 0 && otherSize > 0) {
        if (!mine.isMutable()) {
          // A frozen destination is copied with exact room for both lists before appending.
          mine = mine.mutableCopyWithCapacity(size + otherSize);
        }
        mine.addAll(other);
      }
      // Same rule as the generic merge: an empty destination takes the source list object itself.
      ProtoLists.MutableProtoList<E> combined = size > 0 ? mine : other;
      UnsafeAccessor.putObject(destMessage, offset, combined);
    }
  }

}
