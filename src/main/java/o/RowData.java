package o;

/**
 * A recorded take as the playback screen gets it: the report fields of the exercise it was sung
 * in, the take's info file and where the chart stood. The no-arg constructor leaves every field at its
 * Java default, including weight 0.0 and gravity 0.
 */
public class RowData {
    public int questionType;
    public int sourceType;
    public String uid;
    public String lessonId;
    public String createTime;
    public String tutorId;
    public String packageId;
    public int ordering;
    public int day;
    public int reset;
    float weight;
    public int gravity;
    int markerPosition;
    int scrollPosition;
    public String filePath;
    public String name;
    int score;
    public int packageVersion;
    public String assignmentId;

    /**
     * Parameter order differs from field order (packageId before tutorId, score before markerPosition),
     * so positional callers must follow the parameters.
     */
    public RowData(int questionType, int sourceType, String uid, String lessonId, String createTime, String packageId, String tutorId,
                  int ordering, int day, int reset, int score, int markerPosition, int scrollPosition, String filePath, String name,
                  int packageVersion, String assignmentId) {
        super();
        this.questionType = questionType;
        this.sourceType = sourceType;
        this.uid = uid;
        this.lessonId = lessonId;
        this.createTime = createTime;
        this.tutorId = tutorId;
        this.packageId = packageId;
        this.ordering = ordering;
        this.day = day;
        this.reset = reset;
        // weight and gravity always start at -1 here and have no parameters.
        this.weight = -1.0f;
        this.gravity = -1;
        this.markerPosition = markerPosition;
        this.scrollPosition = scrollPosition;
        this.filePath = filePath;
        this.name = name;
        this.score = score;
        this.packageVersion = packageVersion;
        this.assignmentId = assignmentId;
    }

    public RowData() {
        super();
    }
}
