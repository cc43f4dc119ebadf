/*
 * Holds a named group of data entries, each keyed by a UUID with an optional license URL, a MIME
 * type and a byte payload. The public constructors sort the entries, using the group itself as the
 * comparator, which places entries with the common UUID after the others. Merging keeps only
 * entries that carry data and drops duplicate UUIDs from the second group. Groups and entries both
 * travel through Parcels, and both lazily cache their hash codes.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public final class EntryGroup implements Comparator<EntryGroup.DataEntry>, Parcelable {

   /**
    * Merges the entries of both groups that have data; an entry of the second group
    * is skipped when the first group already has one with the same UUID.
    */
   public static EntryGroup merge(EntryGroup first, EntryGroup second) {
      // The first group's name wins, and the second group's name is used only when the first is
      // null or absent.
      String name = null;
      List<DataEntry> entries = new ArrayList<>();

      if (first != null) {
         name = first.name;
         for (DataEntry entry : first.entries) {
            if (entry.hasData()) {
               entries.add(entry);
            }
         }
      }

      if (second != null) {
         if (name == null) {
            name = second.name;
         }

         // The size is taken before the loop, so entries from the second group are only checked
         // against the first group's kept entries. Two entries in the second group with the same
         // UUID are both added.
         int size = entries.size();

         for (DataEntry entry : second.entries) {
            if (entry.hasData()) {
               UUID uuid = entry.uuid;
               int i = 0;
               while (i < size) {
                  if (entries.get(i).uuid.equals(uuid)) {
                     break;
                  }
                  ++i;
               }
               // When the scan reaches size, no match was found. For example, if first holds X
               // with data and Y without data, and second holds X and Z, the result holds the
               // first X and Z; Y has no data and the second X is a duplicate.
               if (i == size) {
                  entries.add(entry);
               }
            }
         }
      }

      // When neither group has an entry with data, the result is null rather than an empty group.
      return entries.isEmpty()
            ? null
            : new EntryGroup(name, entries);
   }

   public final String name;

   public final DataEntry[] entries;

   /**
    * Always equal to entries.length.
    */
   public final int size;

   /**
    * Zero means the hash is not yet computed, so a hash that really is zero is recomputed on every
    * call.
    */
   private int cachedHash;

   public EntryGroup(DataEntry... entries) {
      this(null, entries);
   }

   public EntryGroup(List<DataEntry> entries) {
      this(null, entries);
   }

   public EntryGroup(String name, DataEntry... entries) {
      this(name, true, entries);
   }

   public EntryGroup(String name, List<DataEntry> entries) {
      // toArray already returns a new array, so no further copy is needed before sorting.
      this(name, false, entries.toArray(new DataEntry[0]));
   }

   public EntryGroup(String name, boolean copy, DataEntry... entries) {
      this.name = name;
      if (copy) {
         // Cloning stops the in-place sort from reordering the caller's varargs array.
         entries = entries.clone();
      }
      this.entries = entries;
      this.size = entries.length;

      Arrays.sort(entries, this);
   }

   /**
    * No sort happens here; the order read back is the sorted order that writeToParcel wrote out.
    */
   EntryGroup(Parcel input) {
      name = input.readString();
      entries = ObjectUtils.nonNullValue(input.createTypedArray(DataEntry.CREATOR));
      size = entries.length;
   }

   @Override
   public int compare(DataEntry entry1, DataEntry entry2) {
      UUID common = Uuids.COMMON_UUID;

      // If the first entry has the common UUID, it sorts after any non-common entry and ties with
      // another common entry. Otherwise the two UUIDs compare in their natural order.
      return common.equals(entry1.uuid) ? (common.equals(entry2.uuid) ? 0 : 1) : entry1
            .uuid.compareTo(entry2.uuid);
   }

   @Override
   public int hashCode() {
      if (cachedHash == 0) {
         int result = name == null ? 0 : name.hashCode();
         result = 31 * result + Arrays.hashCode(entries);

         cachedHash = result;
      }
      return cachedHash;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      }
      if (object == null || getClass() != object.getClass()) {
         return false;
      }

      EntryGroup other = (EntryGroup)object;

      // Arrays.equals depends on order, so equality relies on both arrays having been sorted the
      // same way.
      return ObjectUtils.equal(name, other.name) && Arrays.equals(entries, other.entries);
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(name);
      dest.writeTypedArray(entries, 0);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public static final Creator<EntryGroup> CREATOR = new Creator<EntryGroup>() {

      @Override
      public EntryGroup createFromParcel(Parcel input) {
         return new EntryGroup(input);
      }

      @Override
      public EntryGroup[] newArray(int size) {
         return new EntryGroup[size];
      }
   };

   public static final class DataEntry implements Parcelable {

      public final UUID uuid;

      public final String licenseUrl;

      public final String mimeType;

      public final byte[] data;

      private int cachedHash;

      public DataEntry(UUID uuid, String mimeType, byte[] data) {
         this(uuid, null, mimeType, data);
      }

      public DataEntry(UUID uuid, String licenseUrl, String mimeType, byte[] data) {
         this.uuid = uuid;
         this.licenseUrl = licenseUrl;
         this.mimeType = SuffixUtils.normalize(mimeType);
         this.data = data;
      }

      DataEntry(Parcel input) {
         // Java evaluates arguments left to right, so the most-significant half is read first,
         // matching the write order.
         uuid = new UUID(input.readLong(), input.readLong());
         licenseUrl = input.readString();
         mimeType = ObjectUtils.nonNullValue(input.readString());
         data = input.createByteArray();
      }

      public boolean matchesUuid(UUID type) {
         // An entry with the common UUID matches every type.
         return Uuids.COMMON_UUID.equals(uuid) || type.equals(uuid);
      }

      public boolean hasData() {
         return data != null;
      }

      @Override
      public boolean equals(Object other) {
         if (!(other instanceof DataEntry)) {
            return false;
         }
         if (other == this) {
            return true;
         }

         DataEntry entry = (DataEntry)other;

         return ObjectUtils.equal(licenseUrl, entry.licenseUrl) && ObjectUtils.equal(mimeType, entry.mimeType) &&
               ObjectUtils.equal(uuid, entry.uuid) && Arrays.equals(data, entry.data);
      }

      @Override
      public int hashCode() {
         if (cachedHash == 0) {
            // Both uuid and mimeType must be non-null here, or hashing throws.
            int result = uuid.hashCode();
            result = 31 * result + (licenseUrl == null ? 0 : licenseUrl.hashCode());
            result = 31 * result + mimeType.hashCode();
            result = 31 * result + Arrays.hashCode(data);

            cachedHash = result;
         }
         return cachedHash;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
         // The order of these writes must match the reads in the Parcel constructor exactly.
         dest.writeLong(uuid.getMostSignificantBits());
         dest.writeLong(uuid.getLeastSignificantBits());
         dest.writeString(licenseUrl);
         dest.writeString(mimeType);
         dest.writeByteArray(data);
      }

      @Override
      public int describeContents() {
         return 0;
      }

      public static final Creator<DataEntry> CREATOR = new Creator<DataEntry>() {

         @Override
         public DataEntry createFromParcel(Parcel input) {
            return new DataEntry(input);
         }

         @Override
         public DataEntry[] newArray(int size) {
            return new DataEntry[size];
         }
      };
   }
}
