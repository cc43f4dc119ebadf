/*
 * Abstract base implementing ValueContract for any value type, adding no members.
 */
package o;

public abstract class AbstractValueContract<V> implements ValueContract<V> {
}
