/*
 * Holds text-parsing state and a helper that reparses a date string, read with a caller-given
 * pattern, into a timestamp with milliseconds and zone offset.
 */
package o;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

abstract class DateConverter {

    protected int index;
    protected int length;
    protected String text;

    protected static String convert(String text, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            Date date = format.parse(text);
            // For example, "2020-01-02" with pattern "yyyy-MM-dd" becomes
            // "2020-01-02T00:00:00.000" followed by the default zone's offset, such as "+0000".
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
            return date != null ? outputFormat.format(date) : null;
        } catch (Exception e) {
            // A parse failure, such as "abc", is swallowed, and the method returns null.
            e.getMessage();
        }
        return null;
    }

}
