/*
 * Subclasses ExpectedCounterBase without adding or overriding anything.
 */
package app;

public class ExpectedCounter extends ExpectedCounterBase {
}
