/*
 * Executor contract: a request runs on a given executor and reports to a callback through separate
 * error and success paths.
 */
package app;

import java.util.concurrent.Executor;

public abstract class RequestExecutor {

    public abstract static class Callback {
        public abstract void onError(ErrorInfo errorInfo);

        public abstract void onSuccess(ErrorDetails errorDetails);
    }

    public abstract static class Request {}

    public abstract void execute(Request request, Executor executor, Callback callback);
}
