/*
 * Lets a stored int go to the shared dispatcher from a Callable, both boxed in an array and passed
 * directly.
 */
package o;

import java.util.concurrent.Callable;

public final class IntCallable implements Callable {
    private int value;

    public IntCallable(int i) {
        this.value = i;
    }

    @Override
    public final Object call() {
        return CallDispatcher.dispatch(new Object[]{Integer.valueOf(this.value)}, -68659596, 68659598, this.value);
    }
}
