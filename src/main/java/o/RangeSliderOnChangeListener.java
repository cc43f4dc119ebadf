/*
 * Keeps a per-id event trace. Each reported event is mapped to a java.util.logging level and
 * written through one shared logger. When maxEntries is positive, the event is also appended,
 * under lock, to a deque that evicts its oldest entry once full. The constructor creates the deque
 * before reporting a creation event, so that event is the first stored entry. Tracing stays on or
 * off for the object's lifetime, because entries is final.
 */
package o;

import com.google.common.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import o.Tracing.Trace.Event;

final class RangeSliderOnChangeListener {
    final LogId logId;
    /**
     * Counts every add, including those that evicted an older entry, so it can exceed the deque's
     * size.
     */
    private int entriesAdded;
    static final Logger logger = Logger.getLogger(TraceLogger.class.getName());
    final Object lock = new Object();
    final Collection<Event> entries;
    private final long createdAt;

    RangeSliderOnChangeListener(LogId logId, int maxEntries, long creationTime, String description) {
        Preconditions.checkNotNull(description, "description");
        this.logId = Preconditions.checkNotNull(logId, "logId");
        if (maxEntries > 0) {
            // Bounded history: the oldest entry is dropped once maxEntries is reached.
            this.entries = new ArrayDeque<Event>() {
                @Override
                public final boolean add(Event event) {
                    // Example: with maxEntries 3 and three stored, a fourth add drops the first
                    // and size stays 3.
                    if (size() == maxEntries) {
                        removeFirst();
                    }
                    entriesAdded++;
                    return super.add(event);
                }
            };
        } else {
            // A zero or negative maxEntries disables history; events are then only logged.
            this.entries = null;
        }
        this.createdAt = creationTime;
        Event.Builder builder = new Event.Builder();
        builder.description = description + " created";
        builder.severity = Event.Severity.CT_INFO;
        builder.timestamp = creationTime;
        reportEvent(builder.build());
    }

    final void reportEvent(Event event) {
        Level level;
        // Errors log at FINE, warnings at FINER and every other severity at FINEST.
        switch (event.severity) {
            case CT_ERROR:
                level = Level.FINE;
                break;
            case CT_WARNING:
                level = Level.FINER;
                break;
            default:
                level = Level.FINEST;
                break;
        }
        synchronized (this.lock) {
            if (this.entries != null) {
                this.entries.add(event);
            }
        }
        // The logger call happens outside the lock, so only the history append is serialized.
        log(this.logId, level, event.description);
    }

    final boolean isTracing() {
        boolean enabled;
        synchronized (this.lock) {
            enabled = this.entries != null;
        }
        return enabled;
    }

    static void log(LogId logId, Level level, String message) {
        Logger logger = RangeSliderOnChangeListener.logger;
        // The level is checked first, so the formatted "[logId] message" line and the record are
        // built only when that level would be logged.
        if (logger.isLoggable(level)) {
            String line = new StringBuilder().append("[").append(logId).append("] ").append(message).toString();
            LogRecord record = new LogRecord(level, line);
            record.setLoggerName(logger.getName());
            record.setSourceClassName(logger.getName());
            record.setSourceMethodName("log");
            logger.log(record);
        }
    }
}
