/*
 * Declares one method that maps a normalizeSlashes input to a SymbolInfo.
 */
package o;

public interface TitleBarReactButtonView {
    SymbolInfo setIconSize(normalizeSlashes input);
}
