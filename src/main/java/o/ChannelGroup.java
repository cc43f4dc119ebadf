package o;

/**
 * One group of explain items, shown to the users whose gender code equals id; items are drawn in
 * array order.
 */
public class ChannelGroup {
    public ChannelDelegate[] items;
    public int id;
}
