/*
 * Callback that receives a selected position as a single int index.
 */
package o;

public interface SelectionListener {
    void setSelectedIndex(int index);
}
