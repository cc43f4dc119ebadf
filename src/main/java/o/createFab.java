/*
 * Package-private concrete subclass of FabBase that adds only a public no-argument constructor.
 */
package o;

class createFab extends FabBase {
   public createFab() {}
}
