/*
 * Decodes image bytes into a bitmap and turns it upright using the EXIF Orientation tag. The bytes
 * are decoded first, then read a second time by ExifReader to get the tag. A non-zero rotation
 * produces a new rotated bitmap; otherwise the decoded one is returned. Failures propagate
 * unchanged through sneakyThrow, so checked exceptions from the EXIF reader reach callers without
 * being wrapped.
 */
package app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class OrientedBitmapDecoder {
   public static Bitmap decodeOrientedBitmap(byte[] data, int length, BitmapFactory.Options options) throws ImageParseException {
      try {
         int rotation = 0;
         Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, length, options);
         // A null result means the bytes could not be decoded, reported as ImageParseException
         // with an IllegalStateException as its cause.
         if (bitmap == null) {
            IllegalStateException cause = new IllegalStateException();
            throw new ImageParseException("Could not decode image data", cause, true, 1);
         }

         ExifReader exif;
         // The stream covers the whole array, not just the first length bytes, and is closed once
         // the reader is built.
         try (InputStream stream = new ByteArrayInputStream(data)) {
            exif = new ExifReader(stream);
         }

         // Maps the EXIF orientation value to a rotation in degrees.
         switch (exif.getIntAttribute("Orientation")) {
            case 3:
            case 4:
               rotation = 180;
               break;
            case 5:
            case 8:
               rotation = 270;
               break;
            case 6:
            case 7:
               rotation = 90;
               break;
            // Orientation 1, absent tags and unknown values leave rotation at 0, so the decoded
            // bitmap is returned as is.
            default:
               break;
         }

         if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // A 90 or 270 degree turn swaps the sides, so a 400x300 image becomes 300x400.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
         }

         return bitmap;
      } catch (Throwable thrown) {
         // Also catches the ImageParseException thrown above and rethrows it as the same object.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, including undeclared checked ones, unchanged.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
