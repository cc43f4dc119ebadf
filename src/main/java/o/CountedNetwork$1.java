/*
 * Edge-set view whose size comes live from the owner's multiset count of one element, so it does
 * not scan the map.
 */
package o;

import java.util.Map;

final class CountedNetwork$1 extends EdgesToNode {
    private CountedNetwork owner;
    private Object element;

    CountedNetwork$1(CountedNetwork countedNetwork, Map map, Object node, Object element) {
        super(map, node);
        this.owner = countedNetwork;
        this.element = element;
    }

    @Override
    public final int size() {
        return this.owner.multiset().count(this.element);
    }
}
