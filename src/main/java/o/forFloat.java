package o;

/** State of TrackPlayer's string decoder: the position in the slice being decoded. */
public final class forFloat {
    public int createTranslationAppearAnimator;
}
