/*
 * Groups a ViewPager2, a setSubtitle value and a RecyclerView; only the setSubtitle value is
 * public, and the other two are stored but not read here.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class MediationBannerListener
{
    private final ViewPager2 viewPager;
    public final setSubtitle jitterDelayMs;
    private final RecyclerView recyclerView;
    
    public MediationBannerListener(final ViewPager2 viewPager, final setSubtitle subtitle, final RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.jitterDelayMs = subtitle;
        this.recyclerView = recyclerView;
    }
}
