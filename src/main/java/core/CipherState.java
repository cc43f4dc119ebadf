package core;

/**
 * State of the sing-along screen's string decoder: the block position and its two halves. The
 * static steps are plain: the round keys stay as they are and a half passes unchanged.
 */
public final class CipherState {
    public int index;
    public int left;
    public int right;

    public static void createTranslationAppearAnimator(int[] roundKeys) {
    }

    public static int performOnCurrentTab(int half) {
        return half;
    }
}
