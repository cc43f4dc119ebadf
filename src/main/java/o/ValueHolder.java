package o;

public class ValueHolder {


    public int value;
    public OwnerInfo owner;
    public ChannelGroup[] items;

    /**
     * Stores the given array itself, not a copy; the no-argument form leaves every field at its
     * default.
     */
    public ValueHolder(int value, OwnerInfo owner, ChannelGroup[] items) {
        this.value = value;
        this.owner = owner;
        this.items = items;
    }

    public ValueHolder() {
    }

}
