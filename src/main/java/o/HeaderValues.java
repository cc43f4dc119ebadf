package o;

public final class HeaderValues {
   /**
    * The constructor is private, so this is the only instance.
    */
   public static final HeaderValues INSTANCE = new HeaderValues();

   private HeaderValues() {
   }

   // True when the value is non-empty and contains no space.
   public static final boolean hasNoSpaces(String value) {
      if (value != null && value.length() != 0) {
         return !(StringSearch.indexOf(value, ' ', 0, false) >= 0);
      }
      return false;
   }
}
