/*
 * Keeps one lazily created DefaultService that every caller of getInstance shares.
 */
package app;

public class DefaultService implements Service {
    private static DefaultService instance;

    public static DefaultService getInstance() {
        DefaultService result;
        // Creating and reading under the class lock stops two threads from each building an
        // instance.
        synchronized (DefaultService.class) {
            if (instance == null) {
                instance = new DefaultService();
            }
            result = instance;
        }
        return result;
    }
}
