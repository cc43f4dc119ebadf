package o;

/**
 * One explain item: type is image, text, title, subtitle or youtubeVideo; text holds the words,
 * the image source or the video id; width and height are the image's size.
 */
public class ChannelDelegate {
    public String type;
    public String text;
    public int width;
    public int height;
}
