/*
 * Declares two callbacks, one to refresh and one to stop refreshing.
 */
package o;

public abstract interface Refreshable
{
    public abstract void refresh();

    public abstract void stopRefreshing();
}
