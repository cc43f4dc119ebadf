/*
 * Creates fragments by class name with their argument bundle, resolving them through the host
 * activity's context; the class loader passed to instantiate is not used.
 */
package app.core;

import android.os.Bundle;

final class BundleFragmentFactory extends BaseFragmentFactory {
    final FragmentHost host;

    BundleFragmentFactory(FragmentHost fragmentHost) {
        this.host = fragmentHost;
    }

    @Override
    public final BaseFragment instantiate(ClassLoader classLoader, String clazz, Bundle args) {
        return BaseFragment.instantiate(this.host.activity.context, clazz, args);
    }
}
