/*
 * Declares two static keys named by gRPC attribute strings, one typed zzbud and one typed zzbvz.
 */
package o;

public final class setIncomingEndScale {
    public static final zzbvz.createTranslationAppearAnimator<zzbud> jitterDelayMs = new zzbvz.createTranslationAppearAnimator<>("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final zzbvz.createTranslationAppearAnimator<zzbvz> isValidPerfMetric = new zzbvz.createTranslationAppearAnimator<>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}
