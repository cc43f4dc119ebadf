package o;

import java.io.File;

public final class FileUtils {

   /**
    * Walks the file tree and invokes {@link FileVisitor} methods.
    *
    * @param file file to start search.
    * @param visitor visitor instance
    * @see FileVisitor#preVisit(File)
    * @see FileVisitor#postVisit(File)
    * @see FileVisitor#visitFile(File)
    */
   public static void walk(File file, FileVisitor visitor) {
      // preVisit runs before any child and postVisit after all of them, so callbacks nest.
      visitor.preVisit(file);

      // listFiles returns null for a plain file or an unreadable directory; then only preVisit and
      // postVisit run.
      File[] files = file.listFiles();
      if (files != null) {
         for (File f : files) {
            if (f.isDirectory()) {
               walk(f, visitor);
            } else {
               visitor.visitFile(f);
            }
         }
      }
      visitor.postVisit(file);
   }

   /**
    * Deletes the contents of the file.
    *
    * @param file file whose contents to delete.
    * @return <code>true</code> if and only if the contents of the
    *    directory were successfully deleted.
    */
   public static boolean deleteContents(File file) {
      boolean result = true;

      // Returns true when the file is not a listable directory. The file itself is never deleted,
      // only its contents.
      File[] files = file.listFiles();
      if (files != null) {
         for (File f : files) {
            if (f.isDirectory()) {
               // Empties the subdirectory first, because File.delete fails on a non-empty
               // directory.
               deleteContents(f);
            }
            result &= f.delete();
         }
      }
      return result;
   }
}
