/*
 * Supplies a setRemoveTarget bound to a directory from the provider, with the fixed size limit.
 * setIconSize asks the provider on each call and returns null when the provider gives no directory
 * or the directory cannot be created.
 */
package o;

import java.io.File;

public class onDataRequest implements removeTransformationCallback.performOnCurrentTab {
    private final DirectoryProvider directoryProvider;
    private final long maxSize;

    public interface DirectoryProvider {
        File getDirectory();
    }

    // The requested size is ignored; the limit is fixed at 250 MiB.
    public onDataRequest(DirectoryProvider directoryProvider, long requestedMaxSize) {
        this.maxSize = 262144000L;
        this.directoryProvider = directoryProvider;
    }

    @Override // o.removeTransformationCallback.performOnCurrentTab
    public final removeTransformationCallback setIconSize() {
        File directory = this.directoryProvider.getDirectory();
        if (directory == null) {
            return null;
        }
        // mkdirs runs only when the path is not already a directory; it returns false when
        // creation fails, which yields null.
        if (directory.isDirectory() || directory.mkdirs()) {
            return new setRemoveTarget(directory, this.maxSize);
        }
        return null;
    }
}
