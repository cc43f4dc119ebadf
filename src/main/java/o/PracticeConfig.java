package o;

/**
 * The settings of a sing-along lesson: how long the intro is skipped and the start delay, the
 * delay mode and offset, the tap sound and the theme.
 */
public class PracticeConfig {
    public int skipDelay;
    public int startDelay;
    public int delayMode;
    public float delayOffset;
    public int tapSound;
    public int theme;

    public void setDelay(int skipDelay, int delayMode, float delayOffset) {
        this.skipDelay = skipDelay;
        this.delayMode = delayMode;
        this.delayOffset = delayOffset;
    }

    public void applyTheme(int skipDelay, int tapSound, int theme) {
        this.skipDelay = skipDelay;
        this.tapSound = tapSound;
        this.theme = theme;
    }
}
