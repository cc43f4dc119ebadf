/*
 * Models an operation's state. SUCCESS and IN_PROGRESS are shared single instances, so callers can
 * compare them by identity. Failure is created per error and carries the throwable.
 */
package o;

public interface Status {
    State.Success SUCCESS = new State.Success((byte) 0);
    State.InProgress IN_PROGRESS = new State.InProgress((byte) 0);

    abstract class State {
        /**
         * The package-private constructor limits direct subclasses of State to package o.
         */
        State() {
        }

        public static final class InProgress extends State {
            private InProgress() {
            }

            /**
             * The byte is ignored. It only exposes a package-visible route to the private
             * constructor so the interface constant can be built.
             */
            InProgress(byte b) {
                this();
            }

            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable throwable;

            public Failure(Throwable th) {
                this.throwable = th;
            }

            @Override
            public final String toString() {
                // A throwable with no message gives "FAILURE (null)". A null throwable makes this
                // call throw a NullPointerException.
                return "FAILURE (" + this.throwable.getMessage() + ")";
            }
        }

        public static final class Success extends State {
            private Success() {
            }

            Success(byte b) {
                this();
            }

            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }
    }
}
