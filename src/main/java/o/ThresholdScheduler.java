/*
 * On setup, passes the threshold's delayMs and a reference to its isAuto method to
 * balancedConcat.Jg_.
 */
package o;

public final class ThresholdScheduler implements Setup.SetupListener {
    @Override
    public final void onSetup(SetupContext setupContext) {
        balancedConcat.Jg_(
            setupContext.getThreshold().delayMs,
            setupContext.getThreshold()::isAuto
        );
    }
}
