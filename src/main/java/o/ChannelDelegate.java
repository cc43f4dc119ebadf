package o;

/** One item of an explanation group: an image, text, title or video, with its size. */
public class ChannelDelegate {
    public int type;
    public String text;
    public int width;
    public int height;
}
