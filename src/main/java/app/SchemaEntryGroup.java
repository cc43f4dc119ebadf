/*
 * Mutable container holding an ordered list of schema entries.
 */
package app;

import java.util.ArrayList;

final class SchemaEntryGroup {
   final ArrayList<SchemaEntry> entries = new ArrayList<>();

   public SchemaEntryGroup() {
   }
}
