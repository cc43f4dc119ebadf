package o;

/** The user an explanation is chosen for (the "user" of the explain sheet): its gender code. */
public class ExplainUser {
    public int genderCode;
    // The singer's range and level, as the sing-along screen shows them.
    public int rangeLow;
    public int rangeHigh;
    public int level;
}
