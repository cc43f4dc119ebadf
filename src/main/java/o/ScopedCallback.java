/*
 * Event that, applied to a client listener, builds a KeyedMessage from the stored key, slot and
 * receiver. It then posts delivery of that message to the dispatcher's callback handler. The
 * listener is treated as a ClientConnection. Nothing happens when that connection has no client or
 * its dispatcher has no callback.
 */
package o;

public final class ScopedCallback implements ListenerSet.Event {
    public final String key;
    public final int slot;
    public final QueryKeys.Receiver handler;
    
    @Override
    public final void invoke(final ClientListener clientListener) {
        final String key = this.key;
        final int slot = this.slot;
        final QueryKeys.Receiver handler = this.handler;
        // This cast throws ClassCastException for any listener that is not a ClientConnection.
        final ClientConnection connection = (ClientConnection)clientListener;
        if (connection.client != null) {
            final MessageDispatcher dispatcher = connection.dispatcher;
            final Message message = new KeyedMessage(connection, key, slot, handler);
            // The lambda captures this local, so the posted task uses this callback even if the
            // field changes before it runs.
            final MessageDelivery.Callback callback = (MessageDelivery.Callback)dispatcher.callback;
            // Delivers the message on the dispatcher's handler when a callback is registered.
            if (callback != null) {
                Handlers.post(dispatcher.callbackHandler, () -> MessageDelivery.deliver(message, callback));
            }
        }
    }
    
    public ScopedCallback(final String key, final int slot, final QueryKeys.Receiver handler) {
        this.key = key;
        this.slot = slot;
        this.handler = handler;
    }
}
