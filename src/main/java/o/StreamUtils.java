/*
 * Stateless stream and byte helpers. OsCompat lets android.system.Os file-descriptor errors escape
 * unchecked. MediaCompat forwards a data source to a retriever. The static methods copy streams in
 * 8192-byte chunks, widen int arrays, test byte prefixes and format hex.
 */
package o;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils
{
    public static class OsCompat
    {

        public static long lseek(FileDescriptor filedescriptor, long offset, int whence)
        {
            try
            {
                return Os.lseek(filedescriptor, offset, whence);
            }
            catch(Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        static void close(FileDescriptor filedescriptor)
        {
            try
            {
                Os.close(filedescriptor);
                return;
            }
            catch(Throwable throwable)
            {
                throw rethrow(throwable);
            }
        }

        static FileDescriptor dup(FileDescriptor filedescriptor)
        {
            try
            {
                // The parameter is reassigned, so the method returns the new descriptor from
                // Os.dup, not the one passed in.
                filedescriptor = Os.dup(filedescriptor);
            }
            catch(Throwable throwable)
            {
                throw rethrow(throwable);
            }
            return filedescriptor;
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable)
            throws T
        {
            // The cast to T is erased at runtime, so the original exception object is thrown
            // unchanged whatever its type.
            throw (T) throwable;
        }
    }

    static class MediaCompat
    {

        static void setDataSource(MediaMetadataRetriever mediametadataretriever, MediaDataSource mediadatasource)
        {
            mediametadataretriever.setDataSource(mediadatasource);
        }
    }


    public static int copy(InputStream inputstream, OutputStream outputstream)
        throws IOException
    {
        byte buffer[] = new byte[8192];
        // total is an int, so copying more than 2^31-1 bytes wraps it negative.
        int total = 0;
        int read;
        while((read = inputstream.read(buffer)) != -1)
        {
            total += read;
            outputstream.write(buffer, 0, read);
        }

        return total;
    }

    public static void copyFully(InputStream inputstream, OutputStream outputstream, int i)
        throws IOException
    {
        byte buffer[] = new byte[8192];
        for(int remaining = i; remaining > 0;)
        {
            i = Math.min(remaining, 8192);
            int read = inputstream.read(buffer, 0, i);
            // Each read must return exactly the requested chunk or IOException is thrown; for
            // example i = 10000 needs one read of 8192 bytes, then one of 1808.
            if(read != i)
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            remaining -= read;
            outputstream.write(buffer, 0, read);
        }

    }

    static long[] toLongArray(Object value)
    {
        // Returns a new widened copy for int[], the same array instance for long[], and null for
        // any other type or null.
        if(value instanceof int[])
        {
            int ints[] = (int[])value;
            long longs[] = new long[ints.length];
            for(int i = 0; i < ints.length; i++)
                longs[i] = ints[i];

            return longs;
        }
        if(value instanceof long[])
            return (long[])value;
        return null;
    }

    static boolean startsWith(byte bytes[], byte prefix[])
    {
        // A null prefix gives false, an empty prefix gives true, and bytes shorter than the prefix
        // give false before any comparison.
        if(prefix == null)
            return false;
        if(bytes.length < prefix.length)
            return false;
        for(int i = 0; i < prefix.length; i++)
            if(bytes[i] != prefix[i])
                return false;

        return true;
    }

    static String toHex(byte bytes[])
    {
        int length = bytes.length;
        StringBuilder stringbuilder = new StringBuilder(8);
        // %02x formats a Byte by its unsigned bit pattern, so each byte becomes exactly two
        // lowercase digits and (byte) -1 becomes ff.
        for(int i = 0; i < bytes.length; i++)
            stringbuilder.append(String.format("%02x", new Object[] {
                Byte.valueOf(bytes[i])
            }));

        return stringbuilder.toString();
    }

}
