/*
 * Builds a BaseConfiguration from a Scope plus either a Settings object or separate values. Every
 * constructor ends in the BaseConfiguration constructor with ten arguments.
 */
package o;

public final class SettingsBasedUtf8 extends BaseConfiguration {
    public SettingsBasedUtf8(Scope scope, Settings settings) {
        // Reads each Settings getter in turn, so the settings only need to be valid at
        // construction time.
        this(scope, settings.getName(), settings.getAlternateName(), settings.getDescriptor(), settings.getValue(), settings.getMode(), settings.isEnabled(), settings.isInherited(), settings.getSize(), settings.getCallback());
    }

    public SettingsBasedUtf8(Scope scope, String str, Descriptor descriptor, Object obj, Scope.Mode mode, boolean z, SizeSpec sizeSpec, LottieRelativePointValueCallback callback) {
        // Has no alternate name, and passes true where the longer form takes its first boolean.
        super(scope, str, descriptor, obj, mode, true, z, sizeSpec, callback);
    }

    public SettingsBasedUtf8(Scope scope, String str, String str2, Descriptor descriptor, Object obj, Scope.Mode mode, boolean z, boolean z2, SizeSpec sizeSpec, LottieRelativePointValueCallback callback) {
        super(scope, str, str2, descriptor, obj, mode, z, z2, sizeSpec, callback);
    }
}
