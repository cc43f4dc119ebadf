/*
 * Static helpers for null and empty strings, enum lookup by name, number formatting and regex
 * compilation. Regex compilation goes through one shared compiler instance that wraps
 * java.util.regex.Pattern in a JavaCompiledPattern.
 */
package app;

import com.google.common.base.CharMatcher;
import com.google.common.base.Enums;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.regex.Pattern;

public final class PlatformUtils {
    private static final RegexCompiler PATTERN_COMPILER = new JavaRegexCompiler((byte) 0);

    public static CharMatcher precompute(CharMatcher charMatcher) {
        return charMatcher.precomputedInternal();
    }

    public static <T extends Enum<T>> Optional<T> fromName(Class<T> cls, String str) {
        // Looks the name up in Guava's name-to-constant map, so an unknown name yields absent
        // instead of the exception Enum.valueOf throws.
        WeakReference weakReference = (WeakReference) Enums.getEnumConstants(cls).get(str);
        return weakReference == null ? Optional.absent() : Optional.of(cls.cast(weakReference.get()));
    }

    public static String formatDouble(double d) {
        // %.4g keeps four significant digits, e.g. 1234.5678 becomes "1235" and 0.000123456
        // becomes "0.0001235"; Locale.ROOT keeps the decimal separator a dot.
        return String.format(Locale.ROOT, "%.4g", new Object[]{Double.valueOf(d)});
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static CompiledPattern compilePattern(String str) {
        // A null pattern fails here with NullPointerException before reaching the compiler.
        Preconditions.checkNotNull(str);
        return PATTERN_COMPILER.compile(str);
    }

    public static String emptyToNull(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return str;
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    static final class JavaRegexCompiler implements RegexCompiler {
        private JavaRegexCompiler() {
        }

        /**
         * The outer class uses this constructor to reach the private no-argument one; the byte
         * value is ignored.
         */
        JavaRegexCompiler(byte b) {
            this();
        }

        @Override
        public final CompiledPattern compile(String str) {
            return new JavaCompiledPattern(Pattern.compile(str));
        }
    }
}
