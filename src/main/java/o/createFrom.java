/*
 * Extends ImaSdkFactory so that createImaSdkSettings hands back a new OperationResultCase on every
 * call.
 */
package o;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;

public final class createFrom extends ImaSdkFactory {
    @Override
    public final ImaSdkSettings createImaSdkSettings() {
        return new OperationResultCase();
    }
}
