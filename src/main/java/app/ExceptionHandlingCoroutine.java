package app;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlingCoroutine<E> extends ChannelBackedCoroutine implements ElementProducer<E> {
    @Override
    public final void onSuccess(Object obj) {
        // Normal completion closes the channel with no cause, so readers see a plain end of the
        // stream rather than a failure.
        getChannel().close((Throwable) null);
    }

    public ExceptionHandlingCoroutine(CoroutineContext coroutineContext, ElementChannel channel) {
        super(coroutineContext, channel);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // Report the failure only if closing the channel did not take it and nobody handled it
        if (getChannel().close(cause) || handled) {
            return;
        }
        CoroutineExceptions.handleException(getContext(), cause);
    }
}
