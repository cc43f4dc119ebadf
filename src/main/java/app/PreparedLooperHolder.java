/*
 * An abstract class whose only member is a package-visible static field for a shared instance.
 */
package app;

public abstract class PreparedLooperHolder {
    static PreparedLooperHolder instance;
}
