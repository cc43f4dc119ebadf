package o;

/**
 * A breathing lesson as JavaScript sends it (BreathingActivity's "data"); the last four fields are
 * package-private.
 */
public class Profile {
    public String uid;
    public String tutorId;
    public String packageId;
    public int day;
    public int level;
    public float duration;
    public int ordering;
    public int maxOrdering;
    public int reset;
    public ExplainUser user;
    public boolean active;
    public boolean showInterstitial;
    public ChannelGroup[] explain;
    public int packageVersion;
    public int exerciseType;
    String note;
    String token;
    String path;
    String host;
}
