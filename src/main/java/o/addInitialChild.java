/*
 * Lazily creates one shared instance of an empty enqueueAndForgetEvenAfterShutdown implementation.
 * The private constructor means setIconSize is the only way to get it.
 */
package o;

public class addInitialChild implements enqueueAndForgetEvenAfterShutdown {
    private static addInitialChild instance;

    private addInitialChild() {
    }

    public static addInitialChild setIconSize() {
        addInitialChild singleton;
        // Locking on the class makes the null check and creation atomic, so concurrent first calls
        // still share one instance.
        synchronized (addInitialChild.class) {
            if (instance == null) {
                instance = new addInitialChild();
            }
            singleton = instance;
        }
        return singleton;
    }
}
