/*
 * Declares one no-argument method returning a boolean.
 */
package o;

public interface ToolbarOnMenuItemClickListener {
    boolean performOnCurrentTab();
}
