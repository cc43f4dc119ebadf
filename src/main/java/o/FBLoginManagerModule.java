/*
 * Holds five audio attribute integers that can be compared, hashed, saved to and read back from a
 * Bundle, and turned into a platform AudioAttributes. The nested setIconSize class supplies
 * default values, both for the shared default instance and for keys missing in fromBundle. The
 * platform object is built when a nested jitterDelayMs is constructed. That constructor maps the
 * fields, in constructor order, to content type, flags, usage, allowed capture policy and
 * spatialization behavior.
 */
package o;

import android.media.AudioAttributes;
import android.os.Bundle;

public final class FBLoginManagerModule {
    public static final FBLoginManagerModule setIconSize;
    private static final String setCurrentDocument;
    private static final String flagsKey;
    private static final String hasRegistrySuffix;
    private static final String lookAheadTest;
    private static final String setMaxEms;
    public final int OverwritingInputMerger;
    public final int createTranslationAppearAnimator;
    public final int allowedCapturePolicy;
    /**
     * Nothing in this file assigns this field, so it stays null unless other code sets it.
     */
    public jitterDelayMs jitterDelayMs;
    public final int flags;
    public final int skipDelay;

    /**
     * Argument order is content type, flags, usage, allowed capture policy, spatialization
     * behavior, matching how jitterDelayMs passes the fields to AudioAttributes.Builder.
     */
    private FBLoginManagerModule(int i, int i2, int i3, int i4, int i5) {
        this.createTranslationAppearAnimator = i;
        this.flags = i2;
        this.OverwritingInputMerger = i3;
        this.allowedCapturePolicy = i4;
        this.skipDelay = i5;
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature distinct
     * from the private one.
     */
    public FBLoginManagerModule(int i, int i2, int i3, int i4, int i5, byte b) {
        this(i, i2, i3, i4, i5);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FBLoginManagerModule.class != obj.getClass()) {
            return false;
        }
        FBLoginManagerModule fBLoginManagerModule = (FBLoginManagerModule) obj;
        // Equal only when all five ints match; the jitterDelayMs field plays no part in equality
        // or hashCode.
        if (this.createTranslationAppearAnimator != fBLoginManagerModule.createTranslationAppearAnimator || this.flags != fBLoginManagerModule.flags || this.OverwritingInputMerger != fBLoginManagerModule.OverwritingInputMerger || this.allowedCapturePolicy != fBLoginManagerModule.allowedCapturePolicy || this.skipDelay != fBLoginManagerModule.skipDelay) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash starting at 17 (17 * 31 = 527) with a multiplier of 31; the defaults 0, 0, 1, 1, 0
        // give ((((527*31+0)*31+1)*31+1)*31+0) = 486696559.
        return ((((((((this.createTranslationAppearAnimator + 527) * 31) + this.flags) * 31) + this.OverwritingInputMerger) * 31) + this.allowedCapturePolicy) * 31) + this.skipDelay;
    }

    static {
        // Shared default instance: content type 0, flags 0, usage 1, capture policy 1,
        // spatialization 0.
        setIconSize size = new setIconSize();
        setIconSize = new FBLoginManagerModule(size.isValidPerfMetric, size.performOnCurrentTab, size.setIconSize, size.createTranslationAppearAnimator, size.jitterDelayMs, (byte) 0);
        // Each field gets its key from balancedConcat.setViewTopMarginAndGravity with indexes 0 to
        // 4; toBundle and fromBundle must use the same keys for a round trip.
        setMaxEms = balancedConcat.setViewTopMarginAndGravity(0);
        flagsKey = balancedConcat.setViewTopMarginAndGravity(1);
        lookAheadTest = balancedConcat.setViewTopMarginAndGravity(2);
        setCurrentDocument = balancedConcat.setViewTopMarginAndGravity(3);
        hasRegistrySuffix = balancedConcat.setViewTopMarginAndGravity(4);
    }

    /**
     * Writes all five fields, so passing the result to fromBundle restores equal values as long as
     * the five keys differ.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(setMaxEms, this.createTranslationAppearAnimator);
        bundle.putInt(flagsKey, this.flags);
        bundle.putInt(lookAheadTest, this.OverwritingInputMerger);
        bundle.putInt(setCurrentDocument, this.allowedCapturePolicy);
        bundle.putInt(hasRegistrySuffix, this.skipDelay);
        return bundle;
    }

    // Keys missing from the bundle keep the defaults of setIconSize.
    public static FBLoginManagerModule fromBundle(Bundle bundle) {
        setIconSize size = new setIconSize();
        // For example, a bundle holding only the usage key (lookAheadTest) with value 2 yields 0,
        // 0, 2, 1, 0.
        if (bundle.containsKey(setMaxEms)) {
            size.isValidPerfMetric = bundle.getInt(setMaxEms);
        }
        if (bundle.containsKey(flagsKey)) {
            size.performOnCurrentTab = bundle.getInt(flagsKey);
        }
        if (bundle.containsKey(lookAheadTest)) {
            size.setIconSize = bundle.getInt(lookAheadTest);
        }
        if (bundle.containsKey(setCurrentDocument)) {
            size.createTranslationAppearAnimator = bundle.getInt(setCurrentDocument);
        }
        if (bundle.containsKey(hasRegistrySuffix)) {
            size.jitterDelayMs = bundle.getInt(hasRegistrySuffix);
        }
        return new FBLoginManagerModule(size.isValidPerfMetric, size.performOnCurrentTab, size.setIconSize, size.createTranslationAppearAnimator, size.jitterDelayMs, (byte) 0);
    }

    /**
     * Mutable defaults in constructor order: content type 0, flags 0, usage 1, capture policy 1,
     * spatialization 0.
     */
    public static final class setIconSize {
        public int isValidPerfMetric = 0;
        public int performOnCurrentTab = 0;
        public int setIconSize = 1;
        public int createTranslationAppearAnimator = 1;
        public int jitterDelayMs = 0;
    }

    /**
     * Wraps a platform AudioAttributes built once from an instance's five fields.
     */
    public static final class jitterDelayMs {
        public final AudioAttributes setIconSize;

        /**
         * The byte argument is ignored; it only selects this public entry to the private
         * constructor.
         */
        public jitterDelayMs(FBLoginManagerModule fBLoginManagerModule, byte b) {
            this(fBLoginManagerModule);
        }

        private jitterDelayMs(FBLoginManagerModule fBLoginManagerModule) {
            // Content type, flags and usage are applied on every API level.
            AudioAttributes.Builder flags = new AudioAttributes.Builder().setContentType(fBLoginManagerModule.createTranslationAppearAnimator).setFlags(fBLoginManagerModule.flags);
            flags = flags.setUsage(fBLoginManagerModule.OverwritingInputMerger);
            // setAllowedCapturePolicy exists from API 29 and setSpatializationBehavior from API
            // 32; below those levels these fields are left out of the built attributes.
            if (balancedConcat.setCurrentDocument >= 29) {
                performOnCurrentTab.applyAllowedCapturePolicy(flags, fBLoginManagerModule.allowedCapturePolicy);
            }
            if (balancedConcat.setCurrentDocument >= 32) {
                isValidPerfMetric.applySpatializationBehavior(flags, fBLoginManagerModule.skipDelay);
            }
            this.setIconSize = flags.build();
        }
    }

    /**
     * Keeps the API 29 setter call in its own class, which is only used after the version check
     * passes.
     */
    static final class performOnCurrentTab {
        public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int i) {
            builder.setAllowedCapturePolicy(i);
        }
    }

    /**
     * Keeps the API 32 setter call in its own class, which is only used after the version check
     * passes.
     */
    static final class isValidPerfMetric {
        public static void applySpatializationBehavior(AudioAttributes.Builder builder, int i) {
            builder.setSpatializationBehavior(i);
        }
    }
}
