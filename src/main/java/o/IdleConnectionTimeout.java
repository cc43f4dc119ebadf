/*
 * Subclass of getNativeModulesQueueThread that reads a flag from an addAll argument and negates
 * Boolean values passed as Object.
 */
package o;

public final class IdleConnectionTimeout extends getNativeModulesQueueThread {
    public IdleConnectionTimeout(deliveryMechanism deliverymechanism) {
        super(deliverymechanism);
    }

    public final boolean performOnCurrentTab(addAll addall) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(addall, "");
        return addall.setIconSize.r8lambdaSTcUG4vamUM2pIAW4iCd746KP4;
    }

    public final boolean jitterDelayMs(Object obj) {
        // Throws ClassCastException for a non-Boolean and NullPointerException for null.
        return !((Boolean) obj).booleanValue();
    }
}
