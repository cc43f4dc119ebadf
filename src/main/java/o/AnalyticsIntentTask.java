/*
 * Holds four values from construction so a later run can pass them on in one call: the receiver
 * gets the params object's createTranslationAppearAnimator and setIconSize fields, then the
 * session and the field id, in that order.
 */
package o;

public final class AnalyticsIntentTask implements Runnable {
    public final getTouchResponder.setIconSize params;
    public final getTouchResponder receiver;
    public final getSession session;
    public final getSafeParcelableFieldId fieldId;

    public AnalyticsIntentTask(final getTouchResponder.setIconSize params, final getTouchResponder receiver, final getSession session, final getSafeParcelableFieldId fieldId) {
        this.params = params;
        this.receiver = receiver;
        this.session = session;
        this.fieldId = fieldId;
    }

    @Override
    public final void run() {
        // The fields are final and read only once, so the call uses exactly what the constructor
        // stored.
        final getTouchResponder.setIconSize params = this.params;
        final getTouchResponder receiver = this.receiver;
        final getSession session = this.session;
        final getSafeParcelableFieldId fieldId = this.fieldId;
        receiver.createTranslationAppearAnimator(params.createTranslationAppearAnimator, params.setIconSize, session, fieldId);
    }
}
