/*
 * Lazily creates the one SharedRegistry; locking on the class makes concurrent first calls share a
 * single instance.
 */
package o;

public class SharedRegistry implements Registry {

    private static SharedRegistry instance;

    private SharedRegistry() {

    }

    public static SharedRegistry getInstance() {
        synchronized (SharedRegistry.class) {
            if (instance == null) {
                instance = new SharedRegistry();
            }
            return instance;
        }
    }
}
