/*
 * Picks the React Native developer-support manager. When dev support is off it returns an inactive
 * manager. Otherwise it builds a BridgeDevSupportManager by reflection from the same arguments,
 * and falls back to a manager built from the context alone if that fails.
 */
package app;

import android.content.Context;

import com.facebook.react.common.SurfaceDelegateFactory;
import com.facebook.react.devsupport.DevSupportManagerFactory;
import com.facebook.react.devsupport.interfaces.DevBundleDownloadListener;
import com.facebook.react.devsupport.interfaces.DevLoadingViewManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.devsupport.interfaces.RedBoxHandler;

import java.util.Map;

public final class DevSupportFactory implements DevSupportManagerFactory {
    @Override // com.facebook.react.devsupport.DevSupportManagerFactory
    public final DevSupportManager create(Context context, ReactDevHelper devHelper, String jsBundleName, boolean enableDevSupport, RedBoxHandler redBoxHandler, DevBundleDownloadListener devBundleDownloadListener, int minNumShakes, Map<String, Object> map, SurfaceDelegateFactory surfaceDelegateFactory, DevLoadingViewManager devLoadingViewManager) {
        // In this branch none of the other arguments are used.
        if (!(enableDevSupport)) {
            return new InactiveDevSupportManager();
        }
        try {
            // The constructor is matched by exact parameter types, with primitive boolean and int.
            // The flag is passed as true because this line is reached only when dev support is
            // enabled.
            return (DevSupportManager) Class.forName("com.facebook.react.devsupport.BridgeDevSupportManager").getConstructor(Context.class, ReactDevHelper.class, String.class, Boolean.TYPE, RedBoxHandler.class, DevBundleDownloadListener.class, Integer.TYPE, Map.class, SurfaceDelegateFactory.class, DevLoadingViewManager.class).newInstance(context, devHelper, jsBundleName, true, redBoxHandler, devBundleDownloadListener, Integer.valueOf(minNumShakes), map, surfaceDelegateFactory, devLoadingViewManager);
        } catch (Exception unused) {
            // Any lookup, access or construction failure, including a missing class, ends here.
            return new FallbackDevSupportManager(context);
        }
    }
}
