/*
 * Package-private interface with no methods, usable only as a type marker.
 */
package o;

interface MarkerInterface {
}
