/*
 * Creates AnimationState instances on demand, one per create call.
 */
package app.core;

public interface StateFactory {
    AnimationState create();
}
