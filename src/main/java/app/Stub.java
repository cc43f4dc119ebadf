/*
 * Final class that declares no state and no behavior.
 */
package app;

public final class Stub {
}
