/*
 * Declares no members beyond those inherited from BaseProvider.
 */
package o;

public interface SourceProvider extends BaseProvider {
}
