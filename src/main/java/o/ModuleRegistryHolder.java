/*
 * Groups the React application context and the instance manager with a string-keyed map of module
 * holders that starts empty.
 */
package o;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.Map;

public final class ModuleRegistryHolder {
    public final ReactApplicationContext context;
    /**
     * The reference is final, but the HashMap itself is mutable and unsynchronized and is filled
     * after construction.
     */
    public final Map<String, ModuleHolder> modules = new HashMap();
    public final ReactInstanceManager instanceManager;
    public ModuleRegistryHolder(ReactApplicationContext reactApplicationContext, ReactInstanceManager reactInstanceManager) {
        this.context = reactApplicationContext;
        this.instanceManager = reactInstanceManager;
    }
}
