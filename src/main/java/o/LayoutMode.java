/*
 * Three layout modes, each carrying a fixed integer value from 0 through 2.
 */
package o;

public enum LayoutMode {
    COLUMN(0),
    ROW(1),
    ALL(2);
    
    public final int value;

    private LayoutMode(int value) {
        this.value = value;
    }
}
