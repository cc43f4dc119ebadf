package o;

public final class MessageHolder implements MessageElement {
    /**
     * Null until assigned, so readers must handle an unset delegate.
     */
    MessageElement delegate = null;
}
