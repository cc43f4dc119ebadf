/*
 * Runs BloomFilterBuilder.jitterDelayMs("native-imagetranscoder") at most once, reading and
 * setting the flag only under the class lock.
 */
package o;

public class NativeLibraryLoader {
  private static boolean loaded;

  public static void load() {
    synchronized (NativeLibraryLoader.class) {
      if (!loaded) {
        BloomFilterBuilder.jitterDelayMs("native-imagetranscoder");
        loaded = true;
      }
    }
  }
}
