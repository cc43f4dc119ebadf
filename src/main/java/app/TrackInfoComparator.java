/*
 * Orders DefaultTrackSelector.setMaxEms entries by hasRegistrySuffix, then by performOnCurrentTab.
 * It uses the jitterDelayMs ordering when the first argument has both skipDelay and access43200
 * set, and the reverse of that ordering otherwise. When the first argument's
 * setViewTopMarginAndGravity.setIconSize is set, performOnCurrentTab is compared first, in the
 * reversed ordering. All of these flags are read only from the first argument.
 */
package app;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.util.Comparator;

public final class TrackInfoComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        DefaultTrackSelector.setMaxEms info = (DefaultTrackSelector.setMaxEms) first;
        DefaultTrackSelector.setMaxEms otherInfo = (DefaultTrackSelector.setMaxEms) second;
        Ordering ordering = (info.skipDelay && info.access43200) ? DefaultTrackSelector.jitterDelayMs() : DefaultTrackSelector.jitterDelayMs().reverse();
        ComparisonChain chain = ComparisonChain.start();
        if (info.setViewTopMarginAndGravity.setIconSize) {
            chain = chain.compare(Integer.valueOf(info.performOnCurrentTab), Integer.valueOf(otherInfo.performOnCurrentTab), DefaultTrackSelector.jitterDelayMs().reverse());
        }
        return chain.compare(Integer.valueOf(info.hasRegistrySuffix), Integer.valueOf(otherInfo.hasRegistrySuffix), ordering).compare(Integer.valueOf(info.performOnCurrentTab), Integer.valueOf(otherInfo.performOnCurrentTab), ordering).result();
    }
}
