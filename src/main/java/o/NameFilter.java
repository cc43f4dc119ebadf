/*
 * Accepts a directory entry by its name alone through setEnterTransition.setIconSize, ignoring the
 * directory.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class NameFilter implements FilenameFilter {
    public NameFilter() {
    }

    public final boolean accept(File file, String name) {
        return setEnterTransition.setIconSize(name);
    }
}
