/*
 * Mutable holder for a React Native WritableMap, which can be reassigned after construction.
 */
package o;

import com.facebook.react.bridge.WritableMap;

public class ParamsHolder {
    public WritableMap params;

    public ParamsHolder(WritableMap params) {
        this.params = params;
    }
}
