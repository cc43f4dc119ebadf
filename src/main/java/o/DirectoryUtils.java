/*
 * Makes sure a path exists as a directory, deleting a plain file that sits in its place, and
 * defines the IOException types used for such failures.
 */
package o;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class DirectoryUtils
{
    
    
    public static final class DirectoryException extends IOException
    {
        public DirectoryException(final String message) {
            super(message);
        }
        
        
        /**
         * The cause is attached with initCause because only the message is passed to super.
         */
        public DirectoryException(final String message, final Throwable cause) {
            super(message);
            initCause(cause);
        }
    }
    
    
    public static final class MissingFileException extends FileNotFoundException
    {
        public MissingFileException(final String message) {
            super(message);
        }
    }
    
    
    public static final class WrappedIOException extends IOException
    {
        public WrappedIOException(final String message, final Throwable cause) {
            super(message);
            initCause(cause);
        }
    }
    
    
    public static final class FileDeleteException extends IOException
    {
        public FileDeleteException(final String fileName) {
            super(fileName);
        }
    }
    
    
    public static void ensureDirectory(final File dir) {
        try {
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    return;
                }
                // A non-directory at this path has to be removed before mkdirs can create the
                // directory there.
                if (!dir.delete()) {
                    throw new DirectoryException(dir.getAbsolutePath(),
                                                 new FileDeleteException(dir.getAbsolutePath()));
                }
            }
            if (dir.mkdirs()) {
                return;
            }
            // mkdirs returns false when the directory already exists, for example if it appeared
            // after the exists check, so this case is not a failure.
            if (dir.isDirectory()) {
                return;
            }
            throw new DirectoryException(dir.getAbsolutePath());
        } catch (final Throwable t) {
            // Checked exceptions, including DirectoryException, leave unwrapped through
            // sneakyThrow even though the method declares none.
            throw sneakyThrow(t);
        }
    }
    
    
    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
