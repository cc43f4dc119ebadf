/*
 * Balancer helper that forwards each call, including the executor, logger and channel-log lookups,
 * to whatever delegate() returns at the moment of the call.
 */
package app;

import com.google.common.base.MoreObjects;

import java.util.concurrent.ScheduledExecutorService;

public abstract class ForwardingHelper extends Balancer.Helper {
    protected abstract Balancer.Helper delegate();

    /**
     * createChannel, updateState and toString may be overridden to intercept channel creation or
     * state updates; refresh and the three getters are final and always forward.
     */
    @Override
    public Balancer.Channel createChannel(Balancer.ChannelArgs args) {
        return delegate().createChannel(args);
    }

    @Override
    public void updateState(ConnectionState state, Balancer.Picker picker) {
        delegate().updateState(state, picker);
    }

    @Override
    public final void refresh() {
        delegate().refresh();
    }

    @Override
    public final ChannelLog getChannelLog() {
        return delegate().getChannelLog();
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return delegate().getScheduledExecutor();
    }

    @Override
    public final Logger2 getLogger() {
        return delegate().getLogger();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("delegate", delegate()).toString();
    }
}
