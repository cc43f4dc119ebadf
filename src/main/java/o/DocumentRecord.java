/*
 * Value record of five final strings describing a document, with equality and hashing over all
 * five fields, any of which may be null.
 */
package o;

public final class DocumentRecord {
   public final String checksum;
   public final String id;
   public final String mimeType;
   public final String path;
   public final String title;

   public DocumentRecord(String id, String title, String path, String mimeType, String checksum) {
      this.id = id;
      this.title = title;
      this.path = path;
      this.mimeType = mimeType;
      this.checksum = checksum;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DocumentRecord)) {
         return false;
      } else {
         DocumentRecord record = (DocumentRecord)other;
         // Compares id, title, path, mime type and checksum in that order and stops at the first
         // mismatch.
         return !EqualityChecks.areEqual(this.id, record.id) ? false : (!EqualityChecks.areEqual(this.title, record.title) ? false : (!EqualityChecks.areEqual(this.path, record.path) ? false : (!EqualityChecks.areEqual(this.mimeType, record.mimeType) ? false : EqualityChecks.areEqual(this.checksum, record.checksum))));
      }
   }

   public int hashCode() {
      // Starts at zero so a null checksum contributes 0, the same as the other null fields.
      int checksumHash = 0;
      String value = this.id;
      int idHash;
      if (value != null) {
         idHash = value.hashCode();
      } else {
         idHash = 0;
      }

      value = this.title;
      int titleHash;
      if (value != null) {
         titleHash = value.hashCode();
      } else {
         titleHash = 0;
      }

      value = this.path;
      int pathHash;
      if (value != null) {
         pathHash = value.hashCode();
      } else {
         pathHash = 0;
      }

      value = this.mimeType;
      int mimeTypeHash;
      if (value != null) {
         mimeTypeHash = value.hashCode();
      } else {
         mimeTypeHash = 0;
      }

      value = this.checksum;
      if (value != null) {
         checksumHash = value.hashCode();
      }

      // Combines the fields with multiplier 31 from seed 17, since 527 = 17 * 31; e.g. all-null
      // fields give 527 * 31^4 = 486695567. Larger values overflow and wrap, which only changes
      // the hash.
      return ((((idHash + 527) * 31 + titleHash) * 31 + pathHash) * 31 + mimeTypeHash) * 31 + checksumHash;
   }
}
