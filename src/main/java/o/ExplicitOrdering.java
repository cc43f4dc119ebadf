/*
 * Orders values by their position in a given list, using Guava's Maps.indexMap to map each element
 * to its index. compare looks up both ranks and subtracts them, so for the list [a, b, c]
 * compare(c, a) gives 2 - 0 = 2. A value absent from the list makes compare throw
 * IncomparableValueException. Equality and hash code depend only on the rank map, so two orderings
 * built from equal lists are equal.
 */
package o;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.List;

public final class ExplicitOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0L;
    private ImmutableMap<T, Integer> rank;

    public ExplicitOrdering(List<T> list) {
        this(Maps.indexMap(list));
    }

    private ExplicitOrdering(ImmutableMap<T, Integer> immutableMap) {
        this.rank = immutableMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ExplicitOrdering) {
            ExplicitOrdering explicitOrdering = (ExplicitOrdering)object;
            return this.rank.equals(explicitOrdering.rank);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.rank.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        return stringBuilder.append("Ordering.explicit(").append(this.rank.keySet()).append(")").toString();
    }

    @Override
    public final int compare(T left, T right) {
        Integer leftRank = this.rank.get(left);
        if (leftRank == null) {
            // The left value is checked first, so when both values are missing the exception names
            // the left one.
            throw new Ordering.IncomparableValueException(left);
        }
        int leftValue = leftRank.intValue();
        Integer rightRank = this.rank.get(right);
        if (rightRank == null) {
            throw new Ordering.IncomparableValueException(right);
        }
        // The subtraction cannot overflow because both ranks are non-negative list indices.
        return leftValue - rightRank.intValue();
    }
}
