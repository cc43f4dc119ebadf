/*
 * Stores incident edges as a map from each edge to a node, where several edges may reach the same
 * node. A softly held multiset counts how often each node appears. It is built on first use and
 * then patched on every add and remove for as long as it is still reachable. If the garbage
 * collector clears it, the next call to multiset() rebuilds it from the map.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.HashMultiset;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Multiset;
import com.google.errorprone.annotations.concurrent.LazyInit;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CountedNetwork<N, E> extends IncidentEdgeConnections<N, E> {
    @LazyInit
    private transient Reference<Multiset<N>> multisetRef;

    private CountedNetwork(Map<E, N> map) {
        super(map);
    }

    static <N, E> CountedNetwork<N, E> create() {
        return new CountedNetwork<>(new HashMap<>(2, 1.0f));
    }

    public static <N, E> CountedNetwork<N, E> copyOf(Map<E, N> map) {
        return new CountedNetwork<>(ImmutableMap.copyOf(map));
    }

    @Override
    public final Set<N> adjacentNodes() {
        // Backed by the cached multiset's element set, so it shows later edge changes only while
        // that same multiset instance stays cached.
        return Collections.unmodifiableSet(multiset().elementSet());
    }

    // Lazily built count of each node in the edge map, held softly
    final Multiset<N> multiset() {
        Reference<Multiset<N>> reference = this.multisetRef;
        Multiset<N> multiset = reference == null ? null : reference.get();
        if (multiset != null) {
            return multiset;
        }
        // Counts the map's values, so two edges that both lead to node A give A a count of 2.
        Multiset<N> created = HashMultiset.create(this.incidentEdgeMap.values());
        this.multisetRef = new SoftReference<>(created);
        return created;
    }

    @Override
    public final Set<E> edgesConnecting(N n) {
        // Passes the node as the element to count, so size() is that node's count in the multiset.
        return new CountedNetwork$1(this, this.incidentEdgeMap, n, n);
    }

    @Override
    public final N removeInEdge(E e, boolean z) {
        // Only the false case removes the edge, and a true flag returns null and leaves the map
        // and counts unchanged.
        if (!z) {
            return removeOutEdge(e);
        }
        return null;
    }

    @Override
    public final N removeOutEdge(E e) {
        N node = super.removeOutEdge(e);
        Reference<Multiset<N>> reference = this.multisetRef;
        Multiset<N> multiset = reference == null ? null : reference.get();
        if (multiset != null) {
            // checkState throws if the cached multiset held no count for the removed node, which
            // means the cache and the map disagreed.
            Preconditions.checkState(multiset.remove(node));
        }
        return node;
    }

    @Override
    public final void addOutEdge(E e, N n) {
        super.addOutEdge(e, n);
        Reference<Multiset<N>> reference = this.multisetRef;
        Multiset<N> multiset = reference == null ? null : reference.get();
        if (multiset != null) {
            Preconditions.checkState(multiset.add(n));
        }
    }

    @Override
    public final void addInEdge(E e, N n, boolean z) {
        // As in removeInEdge, only the false case records the edge and updates the cached count.
        if (!z) {
            super.addOutEdge(e, n);
            Reference<Multiset<N>> reference = this.multisetRef;
            Multiset<N> multiset = reference == null ? null : reference.get();
            if (multiset != null) {
                Preconditions.checkState(multiset.add(n));
            }
        }
    }
}
