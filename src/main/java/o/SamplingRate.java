/*
 * Holds a one-entry attribute id array inside a nested Attrs class.
 */
package o;

public final class SamplingRate {
   public static final class Attrs {
      public static final int[] ATTRS = new int[]{2130968576};
   }
}
