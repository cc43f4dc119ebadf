package o;

/**
 * Plain data holder: every field is mutable with no validation, arrays are kept by reference, and
 * unset fields stay null, 0 or false.
 */
public class ComponentSpec {

    public String createdTitle;
    public int supportButtonTintMode;
    public int coroutineScope;
    public String note;
    public int cardinalityValue;
    public int[] values;
    public String instanceId;
    public boolean overrideFlag;
    public int promise;
    float currentDocument;
    public String endX;
    public String endY;
    public ChannelGroup[] valueOfTouchPositionAbsolute;
    public int songType;
    String thirdPartyCookiesEnabled;
    public Item selectedItem;
    public String retryStrategy;
    public int registrySuffix;
    public String accessToken;
    public String convertedException;
    public Track2[] tracks;
    String key;
    String message;
    public int[] cacheHit;
    String tag;
    /** The user the lesson is for (the explain sheet's "user"). */
    public ExplainUser user;
    public int childrenDrawingCacheEnabled;
    public String name;
    public String startAllDay;
    public String closeIconBounds;
    public int sessionLifecycle;
    public boolean viewTopMarginAndGravity;
    public int datastoreTrace;
    public String type;
    public int count;
    public int fileId;
    public String path;
    public ChannelGroup[] channelGroups;
    int index;
    String apiBase;
    int[] iconSizes;
    int referenceDelegate;
    int exceptionCode;
    int maxEms;
    int stackDepth;
    int stackTraceText;
    /** The note bars of a file song (its notes, in seconds). */
    HeaderText[] successorChildKey;

    // Read by the track player (practice tracks are built from tracks, keys and bpm).
    public int sourceType;
    public int[] keys;
    public String bpm;
    public int[] bpms;
    public int loopNumber;
    public int reverse;
    public KeyPoolConfig keyPoolConfig;
    public int keyOffset;
    public int chordVariant;
    public int playOption;
    public app.VocalRange vocalRange;

    // Read by the sing-along screen.
    public String id;
    public int mode;
    public boolean hasInterstitialAds;
    public PracticeConfig practiceConfig;
    public PracticeConfig config;
    public PracticeConfig settings;
    public Item item;
    public String itemName;
    public KeyPool keyPool;
    public String audioPath;
    public String recordingPath;
    public String recordFilePath;
    public int recordOption;
    public String audioSource;
    public int audioInfo;
    public String trackPath;
    public String songName;
    public String artistName;
    public String memoInfo;
    public String musicPlayer;
    public String payload;
    public String tailor;
    public String packageTitle;
    public String packageSubtitle;
    public int[] midiNotes;
    public int[] midiTimes;
    public int level;
    public int score;
    public String trainingId;
    public String assignmentId;
    public boolean reportEnabled;
    public int questionType;
    public String uid;
    public String tutorId;
    public String packageId;
    public int day;
    public int ordering;
    public int maxOrdering;
    public int reset;
    public int packageVersion;
    public String lessonId;
    public String lessonName;
    public FloatingActionButtonImpl2[] basicTrack;
    /** The singer's last result for this lesson, when there is one. */
    public String lastResult;

    /** The key pool of a vocal training; its formula names the keys (L, H, S, B, K mark the singer's range). */
    public static class KeyPool {
        public String formula;
    }

}
