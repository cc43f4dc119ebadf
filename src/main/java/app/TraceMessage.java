/*
 * Builds trace section markers. beginSection returns a builder that collects key and value
 * arguments and, on flush, opens a Tracer section whose name can carry those arguments. endSection
 * returns a builder that ignores arguments and closes a section on flush. Nothing reaches Tracer
 * until flush is called.
 */
package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TraceMessage {
    /**
     * Global switch read at flush time; while it is false, argument lists are left out of section
     * names.
     */
    public static Boolean includeArgs = false;

    public static Builder beginSection(String sectionName) {
        return new BeginSectionBuilder(0, sectionName);
    }

    public static Builder endSection() {
        return new EndSectionBuilder(0);
    }

    /**
     * Argument calls return the same builder without storing anything, so chained arguments on an
     * end marker have no effect.
     */
    static final class EndSectionBuilder extends Builder {
        private long timestamp = 0L;

        public EndSectionBuilder(long timestamp) {
        }

        @Override
        public final void flush() {
            Tracer.endSection();
        }

        @Override
        public final Builder intArg(String key, int value) {
            return this;
        }

        @Override
        public final Builder arg(String key, Object value) {
            return this;
        }
    }

    public static abstract class Builder {
        public abstract void flush();

        public abstract Builder intArg(String key, int value);

        public abstract Builder arg(String key, Object value);
    }

    static final class BeginSectionBuilder extends Builder {
        private long timestamp;
        private List<String> args = new ArrayList();
        private String sectionName;

        public BeginSectionBuilder(long timestamp, String sectionName) {
            this.sectionName = sectionName;
        }

        @Override
        public final void flush() {
            String details;
            StringBuilder message = new StringBuilder().append(this.sectionName);
            // With includeArgs true, section "load" with arguments "id: 7" and "mode: fast"
            // becomes "load (id: 7, mode: fast)"; with no arguments or the switch off it stays
            // "load".
            if (TraceMessage.includeArgs.booleanValue() && this.args.size() > 0) {
                StringBuilder joined = new StringBuilder();
                Iterator<String> iterator = this.args.iterator();
                if (iterator.hasNext()) {
                    // The separator is appended only between elements, so no comma trails the last
                    // argument.
                    while (true) {
                        joined.append(iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        joined.append(", ");
                    }
                }
                details = new StringBuilder().append(" (").append(joined.toString()).append(")").toString();
            } else {
                details = "";
            }
            Tracer.beginSection(message.append(details).toString());
        }

        @Override
        public final Builder intArg(String key, int value) {
            addArg(key, String.valueOf(value));
            return this;
        }

        @Override
        public final Builder arg(String key, Object value) {
            addArg(key, String.valueOf(value));
            return this;
        }

        /**
         * Arguments keep insertion order and duplicates, so a key added twice appears twice.
         */
        private void addArg(String key, String value) {
            this.args.add(new StringBuilder().append(key).append(": ").append(value).toString());
        }
    }
}
