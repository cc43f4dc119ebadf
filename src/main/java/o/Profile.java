package o;

/**
 * Data holder with no behavior; the last four fields are package-private.
 */
public class Profile {
    public String title;
    public String subtitle;
    public String url;
    public int ownerId;
    public int level;
    public float weight;
    public int score;
    public int rank;
    public int pageIndex;
    public Attachment icon;
    public boolean enabled;
    public boolean locked;
    public ChannelGroup[] groups;
    public int gravity;
    public int maxItems;
    String note;
    String token;
    String path;
    String host;
}
