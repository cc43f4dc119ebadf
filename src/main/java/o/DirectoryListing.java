/*
 * Lists the directory entries that match a glob pattern into a List, closing the directory stream
 * on both the success and failure paths.
 */
package o;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class DirectoryListing extends PathListingBase {
   public static final List<Path> listDirectory(Path directory, String glob) throws IOException {
      NullChecks.checkNotNullParameter(directory, "");
      NullChecks.checkNotNullParameter((Object) glob, "");
      DirectoryStream<Path> stream = Files.newDirectoryStream(directory, glob);
      List list;
      try {
         NullChecks.checkNotNullExpressionValue(stream, "");
         list = CollectionUtils.toList(stream);
      } catch (Throwable e) {
         // On failure the stream is closed with the caught throwable passed to closeFinally, and
         // then that same throwable is rethrown.
         try {
            throw e;
         } finally {
            Closeables.closeFinally(stream, e);
         }
      }
      Closeables.closeFinally(stream, null);
      return list;
   }
}
