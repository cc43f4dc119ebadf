/*
 * Marker interface that adds no members to isBlockingSynchronousMethod.
 */
package o;

public interface DataMarker extends isBlockingSynchronousMethod {
}
