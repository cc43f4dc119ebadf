package o;

/**
 * Holds delegates and a count; this class does not tie count to the array length.
 */
public class ChannelGroup {
    public ChannelDelegate[] delegates;
    public int count;
}
