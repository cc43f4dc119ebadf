package app;

/**
 * Holds a result holder for a result of type {@code TResult}.
 * @param <TResult> The type of the result.
 */
public final class TaskWrapper<TResult> {
    /**
     * Final and created with the wrapper, so every reader shares one holder.
     */
    final ResultHolder<TResult> taskSource = new ResultHolder<>();
}
