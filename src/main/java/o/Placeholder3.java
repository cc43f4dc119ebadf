/*
 * Member-less final class with no behaviour.
 */
package o;

public final class Placeholder3 {
}
