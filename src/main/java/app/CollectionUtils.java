/*
 * Builds a list view of varargs, or a shared empty list when none are given, and joins an iterable
 * into an appendable with one separator.
 */
package app;

import java.util.Arrays;
import java.util.List;

public final class CollectionUtils extends CollectionJoins {
   public static List asListOrEmpty(Object... elements) {
      NullChecks.checkParameter(elements, "");
      List list;
      if (elements.length > 0) {
         NullChecks.checkParameter(elements, "");
         list = Arrays.asList(elements);
         NullChecks.checkExpressionValue(list, "");
      } else {
         // An empty array yields the shared empty instance, so every zero-argument call returns
         // the same list object.
         list = EmptyListSingleton.INSTANCE;
      }

      return list;
   }

   public static Appendable joinTo(Iterable iterable, Appendable appendable, CharSequence separator) {
      // The remaining join options are fixed values, so only the separator varies.
      return CollectionJoins.joinToAppendable(iterable, appendable, separator, "", "", -1, "...", null);
   }
}
