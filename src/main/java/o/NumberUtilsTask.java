/*
 * Runnable that hands its NumberUtils target to a static dispatcher when run.
 */
package o;

public final class NumberUtilsTask implements Runnable {
    private NumberUtils target;

    public NumberUtilsTask(NumberUtils numberUtils) {
        this.target = numberUtils;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The target goes in a one-element array, with two fixed ints and the current time
        // truncated to an int.
        NumberUtils.dispatch(new Object[]{this.target}, 1219763156, -1219763152, (int) System.currentTimeMillis());
    }
}
