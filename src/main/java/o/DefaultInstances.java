/*
 * Holds one shared component, set once at class load to the default.
 */
package o;

public final class DefaultInstances {
    private static SharedComponent instance;
    
    static {
        instance = SharedComponents.DEFAULT;
    }
    
    public static SharedComponent getInstance() {
        return instance;
    }
}
