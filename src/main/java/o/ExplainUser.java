package o;

/** The user an explanation is chosen for (the "user" of the explain sheet): its gender code. */
public class ExplainUser {
    public int genderCode;
}
