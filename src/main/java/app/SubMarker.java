/*
 * Declares a subtype of BaseMarker that adds no members.
 */
package app;

public interface SubMarker extends BaseMarker {
}
