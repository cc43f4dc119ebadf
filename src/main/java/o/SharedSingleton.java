/*
 * Lazily created process-wide singleton; getInstance creates the single instance under a
 * class-level lock, so concurrent first calls still get the same object.
 */
package o;

public class SharedSingleton implements writeData {
    private static SharedSingleton instance;

    private SharedSingleton() {
    }

    public static SharedSingleton getInstance() {
        SharedSingleton sharedSingleton;
        synchronized (SharedSingleton.class) {
            if (instance == null) {
                instance = new SharedSingleton();
            }
            sharedSingleton = instance;
        }
        return sharedSingleton;
    }
}
