package o;

/** The user an exercise is for, as the explain sheet needs it: the gender code picks the explanation group. */
public class OwnerInfo {
    public int genderCode;
}
