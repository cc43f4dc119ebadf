/*
 * A holder for one public, mutable boolean flag named enabled.
 */
package o;

public class FloatingActionButtonImpl1 {
    public boolean enabled;
}
