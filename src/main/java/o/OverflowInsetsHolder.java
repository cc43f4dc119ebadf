/*
 * Exposes an overflow inset as a Rect and sets it from four integers.
 */
package o;

import android.graphics.Rect;

public interface OverflowInsetsHolder extends DatastoreTestTraceStatusProtoBuilder
{
    Rect getOverflowInset();
    
    void setOverflowInset(final int p0, final int p1, final int p2, final int p3);
}
