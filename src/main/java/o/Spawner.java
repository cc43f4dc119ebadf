/*
 * Single-method contract that produces a Handle from a result, an index, a listener and a config.
 */
package o;

public interface Spawner {
    public Handle spawn(Result result, int index, Listener listener, SpawnConfig config);
}
