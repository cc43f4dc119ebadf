/*
 * Keeps one EventLoop per thread in a ThreadLocal. getEventLoop creates and stores a
 * ThreadEventLoop for the calling thread on first use, while the other methods read, replace or
 * clear that slot without creating one.
 */
package o;

public final class EventLoopHolder {
    public static final EventLoopHolder INSTANCE = new EventLoopHolder();
    private static final ThreadLocal<EventLoop> threadLocal;

    static {
        new Symbol("ThreadLocalEventLoop");
        threadLocal = new ThreadLocal<>();
    }

    private EventLoopHolder() {
    }

    public static EventLoop getEventLoop() {
        EventLoop eventLoop = threadLocal.get();
        if (eventLoop != null) {
            return eventLoop;
        }
        ThreadEventLoop threadEventLoop = new ThreadEventLoop(Thread.currentThread());
        threadLocal.set(threadEventLoop);
        return threadEventLoop;
    }

    public static EventLoop getEventLoopOrNull() {
        return threadLocal.get();
    }

    public static void resetEventLoop() {
        // After clearing, the next getEventLoop call on this thread builds a fresh loop.
        threadLocal.set(null);
    }

    public static void setEventLoop(EventLoop eventLoop) {
        threadLocal.set(eventLoop);
    }
}
