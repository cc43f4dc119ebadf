/*
 * Gives string helpers for replacing every match with optional case folding, testing for empty or
 * whitespace-only text, and comparing regions. replace uses StringSearch.jitterDelayMs to find
 * each next match from a start index; a negative result means no match.
 */
package o;

import java.util.Iterator;

public class StringUtils extends BaseStringUtils {
    public static final String replace(String str, String str2, String str3, boolean z) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str2, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str3, "");
        // With no first match the input is returned as is, and no builder is created.
        int jitterDelayMs = StringSearch.jitterDelayMs(str, str2, 0, z);
        if (jitterDelayMs < 0) {
            return str;
        }
        int length = str2.length();
        // search advances by at least one char so an empty target still terminates
        int step = length <= 0 ? 1 : length;
        // The capacity hint holds one replacement's worth of text; a negative sum means the
        // lengths overflowed int, which is reported as OutOfMemoryError.
        int length2 = (str.length() - length) + str3.length();
        if (length2 >= 0) {
            StringBuilder sb = new StringBuilder(length2);
            int i = 0;
            // Appends the text before each match plus the replacement, then resumes after the
            // match. Example: replace("a-b-c", "-", "+", false) finds 1 and appends "a+", finds 3
            // and appends "b+", finds nothing, then appends the tail "c", giving "a+b+c".
            do {
                sb.append(str, i, jitterDelayMs).append(str3);
                i = jitterDelayMs + length;
                // A match at the end leaves nothing more to search.
                if (jitterDelayMs >= str.length()) {
                    break;
                }
                jitterDelayMs = StringSearch.jitterDelayMs(str, str2, jitterDelayMs + step, z);
            } while (jitterDelayMs > 0);
            sb.append(str, i, str.length());
            String sb2 = sb.toString();
            ConstraintLayoutLayoutParams.jitterDelayMs(sb2, "");
            return sb2;
        }
        throw new OutOfMemoryError();
    }

    public static boolean isBlank(CharSequence charSequence) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(charSequence, "");
        if (charSequence.length() == 0) {
            return true;
        }
        ConstraintLayoutLayoutParams.performOnCurrentTab(charSequence, "");
        // Returns false at the first index whose character is neither whitespace nor a Unicode
        // space character.
        Iterator it = new IndexRange(0, charSequence.length() - 1).iterator();
        char c;
        do {
            if (!it.hasNext()) {
                return true;
            }
            c = charSequence.charAt(((getPopupTheme) it).setIconSize());
        } while (Character.isWhitespace(c) || Character.isSpaceChar(c));
        return false;
    }

    public static boolean regionMatches(String str, int i, String str2, int i2, int i3, boolean z) {
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str, "");
        ConstraintLayoutLayoutParams.performOnCurrentTab((Object) str2, "");
        // When z is false, the case-sensitive overload is used.
        return !z ? str.regionMatches(i, str2, i2, i3) : str.regionMatches(z, i, str2, i2, i3);
    }
}
