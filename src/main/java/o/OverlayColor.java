/*
 * Exposes text, timing and an enabled flag through getters only.
 */
package o;

public interface OverlayColor {
    String getTitle();

    String getLabel();

    int getDuration();

    int getDelay();

    String getTag();

    boolean isEnabled();
}
