package o;

/**
 * Record with no behavior; its arrays are stored by reference, so every holder of the same array
 * sees changes.
 */
public class ShaderConfig {
    public int index;
    public int count;
    public int priority;
    public String name;
    public int depth;
    public boolean enabled;
    public String description;
    public float values[];
    public int type;
    public int mode;
    public String displayName;
    public int kind;
    public int slot;
    public String url;
    public String path;
    public int maxSize;
    public int handle;
    public int lifetime;
    public int offsets[];
    public int indices[];
    public boolean visible;
    public int[] handles;
    public ExplainUser owner;
    public String[] names;
    public int[] attributes;
    public float[] weights;
    public ChannelGroup[] groups;
    public boolean loaded;

    // The music-sense page fields: the page's texts and notes, and the keys its answer is reported
    // with (MusicSenseActivity.submitAnswer).
    public String title;
    public String[] labels;
    public int[] answerIndex;
    public int[] notes;
    public int[] answerNotes;
    public int[] firstNotes;
    public int[] secondNotes;
    public boolean reversed;
    public boolean horizontal;
    public boolean isChord;
    public int direction;
    public boolean logAnswers;
    public float[] beatTimes;
    public int[] beatTypes;
    public float[] hihatTimes;
    public int beatsPerBar;
    public int bpm;
    public int noteValue;
    public String tutorId;
    public String packageId;
    public int day;
    public int ordering;
    public int maxOrdering;
    public int reset;
    public int packageVersion;
    public int lessonType;
    public int level;
    public String uid;
    // The screen's flags, read from the first page: the interstitial after the screen, whether the
    // answers are the lesson's first progress or update one, and whether leaving asks first.
    public boolean interstitial;
    public boolean primaryProgress;
    public Object progressData;
    public boolean inProgress;
}
