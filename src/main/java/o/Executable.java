/*
 * Callback contract with one method, execute, which takes and returns nothing.
 */
package o;

public interface Executable {
    void execute();
}
