/*
 * Reads the EXIF DateTime attribute from the content behind a Uri and stores it in the inherited
 * dateTime field, parsed with the pattern yyyy:MM:dd HH:mm:ss. The stream is closed by
 * try-with-resources, and any exception while opening, reading or parsing is swallowed rather than
 * passed to the caller.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class UriDateConverter extends DateConverter {

    public UriDateConverter(Uri uri, Context context) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
            ExifReader exifReader = new ExifReader(inputStream);
            String dateTime = exifReader.getAttribute("DateTime");
            // A missing DateTime attribute skips parsing, leaving the field as DateConverter set
            // it.
            if (dateTime != null) {
                this.dateTime = parse(dateTime, "yyyy:MM:dd HH:mm:ss");
            }
        } catch (Exception e) {
            // an unreadable source leaves the date unset
            e.getMessage();
        }
    }

    public final String getDateTime() {
        return dateTime;
    }

}
