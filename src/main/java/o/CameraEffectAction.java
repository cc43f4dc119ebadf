/*
 * Enum with one constant that names the platform action string for sharing a camera effect and
 * reports 20170417 as its minimum protocol version.
 */
package o;

public enum CameraEffectAction implements PlatformAction {
    SHARE_CAMERA_EFFECT;
    
    private final int protocolVersion = 20170417;

    private CameraEffectAction() {
    }

    @Override
    public final String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }

    @Override
    public final int getMinVersion() {
        return this.protocolVersion;
    }
}
