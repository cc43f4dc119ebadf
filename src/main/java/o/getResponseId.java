/*
 * Final class with no declared fields or methods, only the implicit constructor.
 */
package o;

public final class getResponseId {
}
