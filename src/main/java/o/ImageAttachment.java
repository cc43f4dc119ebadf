/*
 * Parcelable photo attachment holding an optional bitmap icon, a URI, a selected flag and a
 * caption on top of the shared MediaContent fields. It is built from a Builder, which can copy an
 * existing attachment, or read back from a Parcel. writeToParcel writes the superclass fields,
 * then icon, uri, a selection byte and the caption, and the Parcel constructor must read them in
 * that same order. Its media type is always PHOTO.
 */
package o;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ImageAttachment extends MediaContent<ImageAttachment, ImageAttachment.Builder> {
   static {
      new ImageAttachment.ConstructorMarker((byte)0);
   }

   /**
    * Lets Android rebuild instances from a Parcel; createFromParcel rejects a null parcel before
    * reading.
    */
   public static final Parcelable.Creator<ImageAttachment> CREATOR = new Parcelable.Creator<ImageAttachment>() {
      @Override
      public ImageAttachment createFromParcel(Parcel parcel) {
         NullChecks.checkNotNull(parcel, "");
         return new ImageAttachment(parcel);
      }

      @Override
      public ImageAttachment[] newArray(int size) {
         return new ImageAttachment[size];
      }
   };
   private final MediaContent.Type type;
   public final Bitmap icon;
   public final Uri uri;
   final boolean selected;
   final String caption;

   /**
    * Reachable from outside only through the public constructor taking a marker byte, which
    * delegates here; builder fields are copied as they are, with no defaults.
    */
   private ImageAttachment(ImageAttachment.Builder builder) {
      super(builder);
      this.type = MediaContent.Type.PHOTO;
      this.icon = builder.icon;
      this.uri = builder.uri;
      this.selected = builder.selected;
      this.caption = builder.caption;
   }

   public ImageAttachment(Parcel parcel) {
      super(requireParcel(parcel));
      this.type = MediaContent.Type.PHOTO;
      this.icon = (Bitmap)parcel.readParcelable(Bitmap.class.getClassLoader());
      this.uri = (Uri)parcel.readParcelable(Uri.class.getClassLoader());
      boolean selected = false;
      // Any nonzero byte reads as selected, matching the 1 or 0 that writeToParcel writes.
      if (parcel.readByte() != 0) {
         selected = true;
      }

      this.selected = selected;
      // The caption is read last, mirroring writeToParcel.
      this.caption = parcel.readString();
   }

   public ImageAttachment(ImageAttachment.Builder builder, byte marker) {
      this(builder);
   }

   // Checks the parcel before the superclass reads from it.
   private static Parcel requireParcel(Parcel parcel) {
      NullChecks.checkNotNull(parcel, "");
      return parcel;
   }

   public int describeContents() {
      // Returns 0, so no special contents such as file descriptors are reported.
      return 0;
   }

   public MediaContent.Type getMediaType() {
      return this.type;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      NullChecks.checkNotNull(parcel, "");
      // Superclass fields go first because the Parcel constructor hands the parcel to the
      // superclass before reading this class's fields.
      super.writeToParcel(parcel, flags);
      parcel.writeParcelable(this.icon, 0);
      parcel.writeParcelable(this.uri, 0);
      parcel.writeByte((byte)(this.selected ? 1 : 0));
      parcel.writeString(this.caption);
   }

   /**
    * Stateless marker whose public constructor only forwards to the private one.
    */
   public static final class ConstructorMarker {
      private ConstructorMarker() {
      }

      public ConstructorMarker(byte marker) {
         this();
      }
   }

   public static final class Builder extends MediaContent.ContentBuilder {
      public static final ImageAttachment.Builder.DefaultMarker DEFAULT_MARKER = new ImageAttachment.Builder.DefaultMarker((byte)0);
      public String caption;
      public Bitmap icon;
      public Uri uri;
      public boolean selected;

      /**
       * A null attachment leaves the builder unchanged. Otherwise the superclass fields are
       * copied, then the four fields of this class, and the builder is returned for chaining. The
       * cast requires super.readFrom to return an ImageAttachment.Builder.
       */
      public ImageAttachment.Builder from(ImageAttachment attachment) {
         ImageAttachment.Builder builder;
         if (attachment == null) {
            builder = this;
         } else {
            builder = (ImageAttachment.Builder)super.readFrom(attachment);
            builder.icon = attachment.icon;
            builder.uri = attachment.uri;
            builder.selected = attachment.selected;
            builder.caption = attachment.caption;
         }

         return builder;
      }

      /**
       * from calls super.readFrom, not this override, so the two never recurse; a
       * non-ImageAttachment argument fails the cast.
       */
      @Override
      public MediaContent.ContentBuilder readFrom(MediaContent media) {
         return this.from((ImageAttachment)media);
      }

      public ImageAttachment.Builder readFromParcel(Parcel parcel) {
         NullChecks.checkNotNull(parcel, "");
         // Reads a nested ImageAttachment; if it reads back null, the builder is returned
         // unchanged.
         return this.from((ImageAttachment)parcel.readParcelable(ImageAttachment.class.getClassLoader()));
      }

      public static final class DefaultMarker {
         private DefaultMarker() {
         }

         public DefaultMarker(byte marker) {
            this();
         }
      }
   }
}
