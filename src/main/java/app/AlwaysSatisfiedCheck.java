/*
 * Check whose isSatisfied() returns true unconditionally, with no state consulted.
 */
package app;

final class AlwaysSatisfiedCheck extends Check {
    @Override
    final boolean isSatisfied() {
        return true;
    }
}
