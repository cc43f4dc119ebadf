/*
 * Plain field holder with name, description, selection flag, count and position; no behaviour.
 */
package o;

public class Item {
    public String name;
    public String description;
    public boolean selected;
    public int count;
    public int position;
    int order;
}
