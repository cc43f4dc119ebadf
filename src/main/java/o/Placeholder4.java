/*
 * Final class without members, state or behaviour.
 */
package o;

public final class Placeholder4 {
}
