package o;

/** One item of an explanation group: its kind ("image", "text", "title", "subtitle", "youtubeVideo"), its text or address, and an image's size. */
public class ChannelDelegate {
    public String type;
    public String text;
    public int width;
    public int height;
}
