package o;

/**
 * Adds no members, so implementing it means implementing SymbolSetBase alone.
 */
public interface SymbolSetHolder extends SymbolSetBase {
}
