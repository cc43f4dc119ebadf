/*
 * Declares accessors for an image's pixels, configuration, size, stride, quality and density, plus
 * frame selection, animation flag and loop count.
 */
package o;

import android.graphics.Bitmap;

public interface ImageOptions
{
    Bitmap.Config getConfig();
    
    int[] getPixels();
    
    int getWidth();
    
    int getHeight();
    
    RowHeader getRowHeader(int p0);
    
    int getStride();
    
    int getQuality();
    
    Frame setFrame(int p0);
    
    boolean isAnimated();
    
    int getDensity();
    
    int getLoopCount();
}
