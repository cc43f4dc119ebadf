/*
 * Process-wide logging front end whose static methods forward to a single Sink, created on first
 * use as a DefaultSink. initialize only forces that creation early.
 */
package o;

public final class SharedLogger {
    public static final SharedLogger INSTANCE = new SharedLogger();
    private static volatile Sink instance;

    public interface Sink {
        boolean isEnabled();

        void write(String str);
    }

    static final class Holder {
        public Holder() {
        }
    }

    private SharedLogger() {
    }

    static {
        new Holder();
    }

    public static final void log(String str) {
        getInstance().write(str);
    }

    public static final void initialize() {
        getInstance();
    }

    public static final boolean isEnabled() {
        return getInstance().isEnabled();
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock, and the second
     * check inside the lock keeps two threads from each creating a sink.
     */
    private static Sink getInstance() {
        Sink sink = instance;
        if (sink == null) {
            synchronized (SharedLogger.class) {
                sink = instance;
                if (sink == null) {
                    sink = new DefaultSink();
                    instance = sink;
                }
            }
        }
        return sink;
    }
}
