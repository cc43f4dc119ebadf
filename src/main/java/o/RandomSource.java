/*
 * Hands out the calling thread's own Random from the thread-local, checking that it is non-null
 * before returning it.
 */
package o;

import java.util.Random;

public final class RandomSource extends RandomProvider {
    private final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Random random = this.threadLocal.get();
        Intrinsics.checkNotNullExpressionValue(random, "");
        return random;
    }
}
