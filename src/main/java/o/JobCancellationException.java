/*
 * A CancellationException that carries the Job it refers to. The field is transient and is not
 * serialized, and the one-argument constructor leaves it null.
 */
package o;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient kotlinx.coroutines.Job job;

    public JobCancellationException(String message, kotlinx.coroutines.Job job) {
        super(message);
        this.job = job;
    }

    public JobCancellationException(String message) {
        this(message, null);
    }
}
