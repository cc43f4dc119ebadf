/*
 * Adds no members of its own; it only extends getTransports under another type name.
 */
package o;

public interface clearAlpha extends getTransports {
}
