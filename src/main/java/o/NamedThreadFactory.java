/*
 * Creates threads named from a fixed prefix plus a running counter. Each new thread runs its task
 * wrapped in a PriorityRunnable that is given this factory.
 */
package o;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    private final boolean addSuffix;
    private final String namePrefix;
    final int priority;
    private final AtomicInteger threadNumber;
    
    public NamedThreadFactory(final String namePrefix) {
        // 10 equals Thread.MAX_PRIORITY.
        this.priority = 10;
        this.namePrefix = namePrefix;
        this.addSuffix = true;
        // The counter starts at 1, so prefix "io" gives io-1, then io-2.
        this.threadNumber = new AtomicInteger(1);
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final PriorityRunnable process = new PriorityRunnable(this, runnable);
        String s;
        if (this.addSuffix) {
            // getAndIncrement keeps the numbers unique when threads are created concurrently.
            s = new StringBuilder().append(this.namePrefix).append('-').append(this.threadNumber.getAndIncrement()).toString();
        }
        else {
            s = this.namePrefix;
        }
        return new Thread((Runnable)process, s);
    }
}
