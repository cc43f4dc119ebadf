/*
 * Accepts a directory entry when FileNameMatcher.matches approves its name alone.
 */
package o;

import java.io.File;
import java.io.FilenameFilter;

public final class ExtensionFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String str) {
        return FileNameMatcher.matches(str);
    }
}
