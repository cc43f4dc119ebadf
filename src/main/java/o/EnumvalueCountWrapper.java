/*
 * Forwards every PositionIndex call (availability, duration and lookup by ticket) unchanged to the
 * wrapped index, adding no behaviour of its own.
 */
package o;

public class EnumvalueCountWrapper implements PositionIndex
{
    private final PositionIndex delegate;

    public EnumvalueCountWrapper(PositionIndex delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public final boolean isAvailable()
    {
        return this.delegate.isAvailable();
    }

    @Override
    public long getDuration()
    {
        return this.delegate.getDuration();
    }

    @Override
    public PositionIndex.Entry lookup(long ticket)
    {
        return this.delegate.lookup(ticket);
    }
}
