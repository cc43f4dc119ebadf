/*
 * Event consumer that holds a callback, session and field id and, for each event, casts it to
 * ModalView and triggers NetworkInterceptors.refresh.
 */
package o;

public final class ModalViewConsumer implements ListenerRegistry.EventConsumer {
    public final ModalView.Callback callback;
    public final Session session;
    public final FieldId fieldId;

    public ModalViewConsumer(ModalView.Callback callback, Session session, FieldId fieldId) {
        this.callback = callback;
        this.session = session;
        this.fieldId = fieldId;
    }

    @Override
    public final void accept(Object t) {
        // An event of any other type fails here with ClassCastException before the refresh runs.
        ModalView view = (ModalView) t;
        NetworkInterceptors.refresh();
    }
}
