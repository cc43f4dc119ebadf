/*
 * Lazily creates one shared instance on first request; locking on the class makes the check and
 * creation happen once across threads.
 */
package o;

public class Singleton implements getNewBehavior {
    private static Singleton instance = null;

    private Singleton() {
    }

    public static Singleton getInstance() {
        Singleton singleton;
        synchronized (Singleton.class) {
            if (instance == null) {
                instance = new Singleton();
            }
            singleton = instance;
        }
        return singleton;
    }
}
