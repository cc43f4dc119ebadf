/*
 * Forwards each getDefaultVibrateSettings event to two optional listeners. The accessisFinished
 * gets selected values taken from the settings, and the setHeaderView gets the settings object
 * itself. Both listeners are passed to the superclass constructor and also kept here. Every
 * override checks the settings argument first, then calls the primary, then the secondary, so the
 * primary always sees an event before the secondary does.
 */
package o;

public final class PairedSettingsHandler extends FBSendButtonManager implements setHeaderView {
    private final accessisFinished primary;
    private final setHeaderView secondary;

    public PairedSettingsHandler(accessisFinished l, setHeaderView r) {
        super(l, r);
        this.primary = l;
        this.secondary = r;
    }

    @Override // o.setHeaderView
    public final void jitterDelayMs(getDefaultVibrateSettings settings) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(settings, "");
        accessisFinished l = this.primary;
        // Either listener may be null; a null one is skipped without affecting the other.
        if (l != null) {
            // The primary gets four values pulled from settings instead of the object, so the
            // accessor order here must match its parameter order.
            l.performOnCurrentTab(settings.setCurrentDocument(), settings.createTranslationAppearAnimator(), settings.performOnCurrentTab(), settings.access43200());
        }
        setHeaderView r = this.secondary;
        if (r != null) {
            r.jitterDelayMs(settings);
        }
    }

    @Override // o.setHeaderView
    public final void createTranslationAppearAnimator(getDefaultVibrateSettings settings) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(settings, "");
        accessisFinished l = this.primary;
        if (l != null) {
            l.createTranslationAppearAnimator(settings.setCurrentDocument(), settings.performOnCurrentTab(), settings.access43200());
        }
        setHeaderView r = this.secondary;
        if (r != null) {
            r.createTranslationAppearAnimator(settings);
        }
    }

    @Override // o.setHeaderView
    public final void performOnCurrentTab(getDefaultVibrateSettings settings, Throwable th) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(settings, "");
        accessisFinished l = this.primary;
        if (l != null) {
            // Errors reach the primary through the createTranslationAppearAnimator overload that
            // takes the Throwable as its third argument.
            l.createTranslationAppearAnimator(settings.setCurrentDocument(), settings.performOnCurrentTab(), th, settings.access43200());
        }
        setHeaderView r = this.secondary;
        if (r != null) {
            r.performOnCurrentTab(settings, th);
        }
    }

    @Override // o.setHeaderView
    public final void isValidPerfMetric(getDefaultVibrateSettings settings) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(settings, "");
        accessisFinished l = this.primary;
        if (l != null) {
            // Only the single value from settings.performOnCurrentTab() is passed on here.
            l.performOnCurrentTab(settings.performOnCurrentTab());
        }
        setHeaderView r = this.secondary;
        if (r != null) {
            r.isValidPerfMetric(settings);
        }
    }
}
