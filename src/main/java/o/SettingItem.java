/*
 * Plain holder with two public int fields and two strings.
 */
package o;

public class SettingItem {
    public int level;
    public int kind;
    public String title;
    public String summary;
}
