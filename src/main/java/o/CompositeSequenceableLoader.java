/*
 * Combines several child loaders into one, pairing each with a list of integer track types.
 * Next-load and buffered positions are minima over the children that skip Long.MIN_VALUE, and
 * Long.MIN_VALUE is returned when no child has a position. continueLoading repeatedly drives the
 * children that are furthest behind until a full pass makes no progress. lastEventUs is the only
 * state kept beyond the child list, and continueLoading updates it by calling
 * getNextLoadPositionUs on every pass.
 */
package o;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
    /**
     * Holds the last minimum next-load position among children whose types include 1, 2 or 4. It
     * is returned as a fallback when only other children have positions.
     */
    private long lastEventUs;
    private final ImmutableList<ChildLoader> loaders;

    public CompositeSequenceableLoader(List<? extends SequenceableLoader> childLoaders, List<List<Integer>> trackTypes) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The two lists are paired by index, so lists of different sizes throw
        // IllegalArgumentException. Two empty lists give a loader whose positions are always
        // Long.MIN_VALUE.
        if (childLoaders.size() == trackTypes.size()) {
            int i = 0;
            while (i < childLoaders.size()) {
                builder.add(new ChildLoader(childLoaders.get(i), trackTypes.get(i)));
                i++;
            }
            this.loaders = builder.build();
            // -9223372036854775807L marks an unset time.
            this.lastEventUs = -9223372036854775807L;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final long getNextLoadPositionUs() {
        long minTypedPositionUs = Long.MAX_VALUE;
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size(); i++) {
            ChildLoader childLoader = this.loaders.get(i);
            long nextLoadPositionUs = childLoader.loader.getNextLoadPositionUs();
            // Children that allow type 1, 2 or 4 form a preferred group, whose minimum wins over
            // the minimum of all children.
            if ((childLoader.allowedTypes.contains(1) || childLoader.allowedTypes.contains(2) || childLoader.allowedTypes.contains(4)) && nextLoadPositionUs != Long.MIN_VALUE) {
                minTypedPositionUs = Math.min(minTypedPositionUs, nextLoadPositionUs);
            }
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        // Example: child A allows [1] at 5000 and child B allows [3] at 2000, so the result is
        // 5000, which is also stored. If only B had a position, the stored 5000 would be returned,
        // or 2000 if nothing had been stored yet.
        if (minTypedPositionUs != Long.MAX_VALUE) {
            this.lastEventUs = minTypedPositionUs;
            return minTypedPositionUs;
        } else if (minPositionUs != Long.MAX_VALUE) {
            long lastEventUs = this.lastEventUs;
            return lastEventUs != -9223372036854775807L ? lastEventUs : minPositionUs;
        } else {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        long minPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size(); i++) {
            long bufferedPositionUs = this.loaders.get(i).loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        // Long.MAX_VALUE here means every child reported Long.MIN_VALUE or there are no children.
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final void seekToUs(long positionUs) {
        for (int i = 0; i < this.loaders.size(); i++) {
            // Every child is moved to the same position, and lastEventUs is left as it was.
            this.loaders.get(i).loader.seekToUs(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean madeProgress = false;
        while (true) {
            // Recomputed on each pass because loading a child moves its next load position.
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean progressedThisPass = false;
            for (int i = 0; i < this.loaders.size(); i++) {
                long childNextLoadPositionUs = this.loaders.get(i).loader.getNextLoadPositionUs();
                boolean isBehindPlayback = childNextLoadPositionUs != Long.MIN_VALUE && childNextLoadPositionUs <= loadingInfo.playbackPositionUs;
                // Loads the children at the overall next load position, plus any whose next load
                // position does not pass the playback position.
                if (childNextLoadPositionUs == nextLoadPositionUs || isBehindPlayback) {
                    progressedThisPass |= this.loaders.get(i).loader.continueLoading(loadingInfo);
                }
            }
            // The loop ends only when a pass makes no child progress or every child reports
            // Long.MIN_VALUE, so it depends on the children eventually returning false.
            madeProgress |= progressedThisPass;
            if (!progressedThisPass) {
                return madeProgress;
            }
        }
    }

    @Override
    public final boolean isLoading() {
        // Returns true as soon as any child is loading, and false when there are no children.
        for (int i = 0; i < this.loaders.size(); i++) {
            if (this.loaders.get(i).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pairs a loader with an ImmutableList of its allowed track types, so later changes to the
     * caller's list do not reach it. Every SequenceableLoader method is forwarded unchanged to the
     * wrapped loader.
     */
    static final class ChildLoader implements SequenceableLoader {
        final ImmutableList<Integer> allowedTypes;
        final SequenceableLoader loader;

        public ChildLoader(SequenceableLoader loader, List<Integer> types) {
            this.loader = loader;
            this.allowedTypes = ImmutableList.copyOf(types);
        }

        @Override
        public final long getNextLoadPositionUs() {
            return this.loader.getNextLoadPositionUs();
        }

        @Override
        public final long getBufferedPositionUs() {
            return this.loader.getBufferedPositionUs();
        }

        @Override
        public final boolean continueLoading(LoadingInfo loadingInfo) {
            return this.loader.continueLoading(loadingInfo);
        }

        @Override
        public final boolean isLoading() {
            return this.loader.isLoading();
        }

        @Override
        public final void seekToUs(long positionUs) {
            this.loader.seekToUs(positionUs);
        }
    }
}
