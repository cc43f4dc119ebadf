/*
 * Declares a single no-argument release operation with no result for implementers.
 */
package o;

public interface Releasable {
   void release();
}
