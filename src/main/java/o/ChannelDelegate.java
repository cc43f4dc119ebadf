package o;

/** One item of an explanation group: its type ("image", "text", "title", "youtubeVideo"), text or address, and size. */
public class ChannelDelegate {
    public String type;
    public String text;
    public int width;
    public int height;
}
