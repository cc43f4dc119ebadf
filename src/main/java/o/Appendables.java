/*
 * Appends a single element to an Appendable, picking the text conversion by the element's kind.
 */
package o;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class Appendables {
   public static <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
      Intrinsics.checkNotNullParameter(appendable, "");
      // A non-null transform wins. Otherwise null and CharSequence values pass straight through, a
      // Character uses the char overload, and anything else goes through String.valueOf.
      if(transform != null) {
         appendable.append(transform.invoke(element));
      } else if(element == null || element instanceof CharSequence) {
         appendable.append((CharSequence)element);
      } else if(element instanceof Character) {
         appendable.append(((Character)element).charValue());
      } else {
         appendable.append(String.valueOf(element));
      }
   }
}
