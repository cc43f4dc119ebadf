/*
 * Declares one accessor through which an implementer exposes its label string.
 */
package o;

public interface Labeled {
    String getLabel();
}
