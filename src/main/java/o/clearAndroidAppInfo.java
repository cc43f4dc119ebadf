/*
 * Final class with no members, so it serves only as a type.
 */
package o;

public final class clearAndroidAppInfo {
}
