/*
 * Marker interface that adds no members to NavigationView1.performOnCurrentTab.
 */
package o;

public interface NavigationViewListener extends NavigationView1.performOnCurrentTab {
}
