/*
 * Declares an empty public final class with no body.
 */
package o;

public final class DeprecatedUtf8 {
}
