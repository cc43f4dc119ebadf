/*
 * Receives float values, progress and enabled, visible, active and selected flags, and can be
 * reset.
 */
package app;

public interface StateReceiver {
    void setValueAt(int index, float value);

    void setEnabled(boolean enabled);

    void setVisible(boolean visible);

    void reset();

    void setProgress(float progress);

    void setActive(boolean active);

    void setSelected(boolean selected);

    void setValues(float[] values);
}
