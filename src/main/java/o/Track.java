/*
 * A final Trackable implementation that adds no fields or methods.
 */
package o;

public final class Track implements Trackable {
}
