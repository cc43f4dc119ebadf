/*
 * Loads the native library static-webp at most once, with the class lock making concurrent first
 * calls load only once.
 */
package o;

public class StaticWebpInit {
    private static boolean initialized;

    public static void init() {
        synchronized (StaticWebpInit.class) {
            if (!initialized) {
                NativeLibraries.load("static-webp");
                initialized = true;
            }
        }
    }
}
