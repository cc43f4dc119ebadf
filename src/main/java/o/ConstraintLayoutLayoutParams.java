package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks the bundled Kotlin code calls (kotlin.jvm.internal.Intrinsics under other names).
 */
public final class ConstraintLayoutLayoutParams {
    private ConstraintLayoutLayoutParams() {
    }

    /** A parameter declared non-null. */
    public static void performOnCurrentTab(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** A platform call's result used as non-null. */
    public static void jitterDelayMs(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void createTranslationAppearAnimator(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void report(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void setIconSize(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A lateinit property read before it was set. */
    public static void setIconSize(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean setIconSize(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
