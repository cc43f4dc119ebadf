/*
 * Holds one process-wide logger behind a lock. get installs a LevelLogger with level 3 when none
 * has been set, including after setLogger(null). tagWithPrefix builds prefixed tags of bounded
 * length.
 */
package o;

public abstract class Logger {
   private static volatile Logger logger = null;
   private static final Object lock = new Object();

   public static void setLogger(Logger logger) {
      synchronized (lock) {
         Logger.logger = logger;
      }
   }

   // Prefixes the tag with "WM-", keeping at most 20 characters of it.
   public static String tagWithPrefix(String tag) {
      int length = tag.length();
      // The capacity of 23 is the three prefix characters plus at most 20 tag characters; for
      // example a 26-letter tag yields "WM-" followed by its first 20 letters.
      StringBuilder builder = new StringBuilder(23);
      builder.append("WM-");
      if (length >= 20) {
         builder.append(tag.substring(0, 20));
      } else {
         builder.append(tag);
      }

      return builder.toString();
   }

   public static Logger get() {
      synchronized (lock) {
         if (Logger.logger == null) {
            Logger.logger = new LevelLogger(3);
         }
         return Logger.logger;
      }
   }

   public static final class LevelLogger extends Logger {
      private final int level;

      public LevelLogger(int level) {
         this.level = level;
      }
   }
}
