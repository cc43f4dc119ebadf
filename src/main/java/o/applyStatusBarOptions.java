/*
 * Immutable rotation setting paired with a deferral flag, exposed only as three shared instances
 * built in the static block: automatic rotation (-1), automatic deferred, and no rotation (-2).
 * The constructor is private, so callers can only get these three through the static accessors.
 * equals and hashCode compare both fields, and isValidPerfMetric hands out the concrete rotation
 * while rejecting the automatic value.
 */
package o;

import java.util.Arrays;

public final class applyStatusBarOptions {
    public final int rotation;
    public final boolean deferred;
    private static final applyStatusBarOptions AUTO;
    private static final applyStatusBarOptions AUTO_DEFERRED;
    private static final applyStatusBarOptions NO_ROTATION;
    public static final Marker MARKER;
    
    private applyStatusBarOptions(final int rotation, final boolean deferred) {
        this.rotation = rotation;
        this.deferred = deferred;
    }
    
    /**
     * Returns the instance with rotation -1 and deferred true, the only shared instance with
     * deferral set.
     */
    public static final applyStatusBarOptions performOnCurrentTab() {
        return applyStatusBarOptions.AUTO_DEFERRED;
    }
    
    /**
     * jitterDelayMs returns the AUTO instance; setIconSize returns the NO_ROTATION instance.
     */
    public static final applyStatusBarOptions jitterDelayMs() {
        return applyStatusBarOptions.AUTO;
    }
    
    public static final applyStatusBarOptions setIconSize() {
        return applyStatusBarOptions.NO_ROTATION;
    }
    
    @Override
    public final String toString() {
        final StringsCompanion stringsCompanion = StringsCompanion.createTranslationAppearAnimator;
        // A null locale disables localized formatting; AUTO prints as "-1 defer:false".
        final String format = String.format(null, "%d defer:%b", Arrays.copyOf(new Object[] { this.rotation, this.deferred }, 2));
        ConstraintLayoutLayoutParams.jitterDelayMs(format, "");
        return format;
    }
    
    /**
     * Only -1 throws; NO_ROTATION's -2 is returned as-is, so callers must handle that value
     * themselves.
     */
    public final int isValidPerfMetric() {
        if ((this.rotation == -1) ^ true) {
            return this.rotation;
        }
        throw new IllegalStateException("Rotation is set to use EXIF".toString());
    }
    
    @Override
    public final int hashCode() {
        final Integer boxedRotation = this.rotation;
        final Boolean boxedDeferred = this.deferred;
        final int fallback = 0;
        int hashCode;
        if (boxedRotation == null) {
            hashCode = 0;
        }
        else {
            hashCode = boxedRotation.hashCode();
        }
        int hashCode2;
        if (boxedDeferred != null) {
            hashCode2 = boxedDeferred.hashCode();
        }
        else {
            hashCode2 = fallback;
        }
        // Matches Objects.hash(rotation, deferred); for AUTO, (-1 + 31) * 31 +
        // Boolean.FALSE.hashCode() 1237 = 2167.
        return (hashCode + 31) * 31 + hashCode2;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof applyStatusBarOptions && this.rotation == ((applyStatusBarOptions)o).rotation && this.deferred == ((applyStatusBarOptions)o).deferred);
    }
    
    static {
        MARKER = new Marker((byte) 0);
        AUTO = new applyStatusBarOptions(-1, false);
        NO_ROTATION = new applyStatusBarOptions(-2, false);
        AUTO_DEFERRED = new applyStatusBarOptions(-1, true);
    }
    
    /**
     * Stateless token held in MARKER; the byte parameter exists only to give the public
     * constructor a distinct signature.
     */
    public static final class Marker
    {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
