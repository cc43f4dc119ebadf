/*
 * Dimensions carrying an extra boolean flag beside its two integers.
 */
package o;

public final class FlaggedDimensions extends Dimensions
{
    boolean flag;
    
    public FlaggedDimensions(final int n, final int n2, final boolean flag) {
        super(n, n2);
        this.flag = flag;
    }
}
