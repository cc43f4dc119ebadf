/*
 * Base for animation phases tied to one host: subclasses advance by elapsed time in update, render
 * in draw, and implement start and stop.
 */
package app.core;

public abstract class AnimationState {
    public final GameActivity host;

    public AnimationState(GameActivity host) {
        this.host = host;
    }

    public AnimationState(GameActivity host, byte unused) {
        this.host = host;
    }

    public abstract void update(float f);

    public abstract void draw();

    public abstract void start();

    public abstract void stop();

}
