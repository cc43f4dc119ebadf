/*
 * Checked exception with an optional message and no cause; callers must declare or catch it.
 */
package o;

public final class ConfigException extends Exception {
    private static final long serialVersionUID = 6093809578628944323L;

    public ConfigException()
    {
    }

    public ConfigException(String s)
    {
        super(s);
    }
}
