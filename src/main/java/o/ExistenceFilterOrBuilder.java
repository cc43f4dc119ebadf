/*
 * Declares an interface that adds nothing to zzbeu.
 */
package o;

public interface ExistenceFilterOrBuilder extends zzbeu {
}
