package o;

/** The user an explanation is shown to, read from the sheet's "user" argument. */
public class ExplainUser {
    public int genderCode;
    // The singer's range and level, as the sing-along screen shows them.
    public int rangeLow;
    public int rangeHigh;
    public int level;
}
