package o;

/** The user an explanation is shown to, read from the sheet's "user" argument. */
public class ExplainUser {
    public int genderCode;
}
