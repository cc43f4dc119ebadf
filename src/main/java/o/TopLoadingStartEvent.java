/*
 * Deprecated enum with exactly two constants: TLS at ordinal 0 and PLAINTEXT at ordinal 1.
 */
package o;

@Deprecated
public enum TopLoadingStartEvent {
    TLS,
    PLAINTEXT;
}
