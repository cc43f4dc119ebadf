/*
 * Enumerates the two code challenge method constants, S256 and PLAIN, with no behavior attached.
 */
package app;

public enum CodeChallengeMethod {
    S256,
    PLAIN
}
