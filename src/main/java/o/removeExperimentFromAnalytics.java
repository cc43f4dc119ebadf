/*
 * Answers two yes/no checks for its superclass: whether a spec's nested value equals the
 * NOT_ROAMING constant, and whether a state object lacks at least one of its two flags. Class
 * loading runs the static block, which builds a tag from the "NetworkNotRoamingCtrlr" literal.
 */
package o;

public final class removeExperimentFromAnalytics extends getNativeModulesQueueThread {
    static {
        new Companion((byte) 0);
        String tag = pushWithoutElementTransitions.setIconSize("NetworkNotRoamingCtrlr");
        ConstraintLayoutLayoutParams.jitterDelayMs(tag, "");
    }

    public removeExperimentFromAnalytics(deliveryMechanism mechanism) {
        super(mechanism);
        ConstraintLayoutLayoutParams.performOnCurrentTab(mechanism, "");
    }

    @Override // o.getNativeModulesQueueThread
    public final boolean performOnCurrentTab(addAll spec) {
        ConstraintLayoutLayoutParams.performOnCurrentTab(spec, "");
        // True only for NOT_ROAMING; any other value gives false.
        return spec.setIconSize.isValidPerfMetric == FirestoreGrpcFirestoreFutureStub.NOT_ROAMING;
    }

    @Override // o.getNativeModulesQueueThread
    public final boolean jitterDelayMs(Object value) {
        getTextColors state = (getTextColors) value;
        ConstraintLayoutLayoutParams.performOnCurrentTab(state, "");
        // Gives false only when both flags are true; e.g. true and false gives true.
        return !state.performOnCurrentTab || !state.jitterDelayMs;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(byte b) {
            this();
        }
    }
}
