package o;

final class ImmutableStoreValue<T>
    extends applyAddMask<T>
{

    final T value;
    private final int expectedHash;

    /**
     * The second argument is the hash captured at creation; checkImmutable compares against it.
     */
    public ImmutableStoreValue(T obj, int i)
    {
        super((byte) 0);
        value = obj;
        expectedHash = i;
    }

    // Fails when the stored value's hash no longer matches the one captured at creation.
    public final void checkImmutable()
    {
        T obj = value;
        int i;
        // A null value counts as hash 0, so it passes only when expectedHash is 0.
        if(obj != null)
            i = obj.hashCode();
        else
            i = 0;
        if(i != expectedHash)
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        else
            return;
    }
}
