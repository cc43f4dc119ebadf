package o;

import java.util.List;

public final class onCustomTabsServiceConnected {
    public final com.google.common.collect.ImmutableList<NullNumber> items;
    public final long startUs;
    public final long endUs;
    public final long totalUs;

    public onCustomTabsServiceConnected(List<NullNumber> list, long startUs, long endUs) {
        // The list is copied into an immutable list, so later changes to the caller's list are not
        // seen; null elements throw. Example: startUs 2000 and endUs 3000 give totalUs 5000.
        this.items = com.google.common.collect.ImmutableList.copyOf(list);
        this.startUs = startUs;
        this.endUs = endUs;
        // -9223372036854775807L marks an unset time; the sum is only known when both parts are set
        this.totalUs = (startUs != -9223372036854775807L && endUs != -9223372036854775807L) ? startUs + endUs : -9223372036854775807L;
    }
}
