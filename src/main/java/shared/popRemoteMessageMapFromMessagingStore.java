package shared;

/** A string decoder's state: the length and the current position. */
public final class popRemoteMessageMapFromMessagingStore {
    public int createTranslationAppearAnimator;
    public int jitterDelayMs;
}
