/*
 * Wraps a Guava Ordering so that null sorts before every non-null value, and non-null pairs go to
 * the delegate. The reverse, nullsFirst and nullsLast overrides return orderings built from the
 * delegate, and equals, hashCode and toString are also derived from it.
 */
package o;

import com.google.common.collect.Ordering;

import java.io.Serializable;

public final class NullsAwareOrdering<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;
    private Ordering<? super T> delegate;

    public NullsAwareOrdering(Ordering<? super T> ordering) {
        this.delegate = ordering;
    }

    @Override // com.google.common.collect.Ordering, java.util.Comparator
    public final int compare(T t, T t2) {
        // The same reference, including two nulls, gives 0 without calling the delegate;
        // compare(null, "a") gives -1.
        if (t == t2) {
            return 0;
        }
        if (t == null) {
            return -1;
        }
        if (t2 == null) {
            return 1;
        }
        return this.delegate.compare(t, t2);
    }

    @Override // com.google.common.collect.Ordering
    public final <S extends T> Ordering<S> reverse() {
        // Reversing also moves nulls to the end, so the result is the reversed delegate with nulls
        // last.
        return this.delegate.reverse().nullsLast();
    }

    @Override // com.google.common.collect.Ordering
    public final <S extends T> Ordering<S> nullsFirst() {
        // Nulls already sort first, so the wrapper itself is returned.
        return (Ordering<S>) this;
    }

    @Override // com.google.common.collect.Ordering
    public final <S extends T> Ordering<S> nullsLast() {
        return this.delegate.nullsLast();
    }

    @Override // java.lang.Object, com.google.common.collect.Ordering
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NullsAwareOrdering)) {
            return false;
        }
        return this.delegate.equals(((NullsAwareOrdering) obj).delegate);
    }

    @Override // java.lang.Object, com.google.common.collect.Ordering
    public final int hashCode() {
        // XOR with a constant keeps the hash different from the delegate's own.
        return this.delegate.hashCode() ^ 957692532;
    }

    @Override // java.lang.Object, com.google.common.collect.Ordering
    public final String toString() {
        String valueOf = String.valueOf(this.delegate);
        StringBuilder sb = new StringBuilder(valueOf.length() + 20);
        sb.append(valueOf);
        sb.append(".nullsFirst()");
        return sb.toString();
    }
}
