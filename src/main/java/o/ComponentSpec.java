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
    public int oldValueBytes;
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
    public OwnerInfo callingPid;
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
    public VocalRange vocalRange;

    /** The singer's range a song is shifted into, and the octave shift chosen for it. */
    public static class VocalRange {
        public int lowestNote;
        public int highestNote;
        public int selectedShift;
    }
}
