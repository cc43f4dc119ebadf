/*
 * A marker subtype of MarkerInterface that adds no members of its own.
 */
package app;

public interface ExtendedMarker extends MarkerInterface {
}
