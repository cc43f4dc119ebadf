package o;

/**
 * A lesson progress record from JavaScript (SaveProgressModule), also serialized by ConfigAdapter.
 */
public class ConfigData {
    public int questionType;
    public int day;
    public String uid;
    public boolean hasProgress;
    public int ordering;
    /**
     * Package-private, unlike the rest; ConfigAdapter reaches it from package o.
     */
    boolean debug;
    public String tutorId;
    public String packageId;
    public int maxOrdering;
    public String lessonName;
    public int reset;
    public String createTime;
    public int packageVersion;
    public int score;
}
