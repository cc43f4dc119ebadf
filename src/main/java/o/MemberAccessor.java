/*
 * Empty abstract base typed by a containing type bounded by BaseProgressIndicator4 and a value
 * type.
 */
package o;

public abstract class MemberAccessor<ContainingType extends BaseProgressIndicator4, Type> {
}
