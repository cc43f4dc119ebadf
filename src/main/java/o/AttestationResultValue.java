/*
 * Immutable holder for up to three attestation tokens, each possibly null, read through zzj's
 * accessors. Equality, hashing and the string form all treat null tokens explicitly, so two
 * instances with the same tokens compare equal.
 */
package o;

import com.google.firebase.auth.internal.zzj;

final class AttestationResultValue extends zzj {
    private final String playIntegrityToken;
    private final String recaptchaEnterpriseToken;
    private final String recaptchaV2Token;

    /**
     * Constructor argument order is reCAPTCHA v2, Play Integrity, reCAPTCHA Enterprise, which
     * differs from the accessor order: zza returns Play Integrity, zzb Enterprise and zzc v2.
     */
    private AttestationResultValue(String str, String str2, String str3) {
        this.recaptchaV2Token = str;
        this.playIntegrityToken = str2;
        this.recaptchaEnterpriseToken = str3;
    }

    @Override
    public final String zza() {
        return this.playIntegrityToken;
    }

    @Override
    public final String zzb() {
        return this.recaptchaEnterpriseToken;
    }

    @Override
    public final String zzc() {
        return this.recaptchaV2Token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any zzj through its accessors, not just this class, and counts two
        // nulls as equal for each token.
        if (obj instanceof zzj) {
            zzj other = (zzj) obj;
            String str = this.recaptchaV2Token;
            if (str == null ? other.zzc() == null : str.equals(other.zzc())) {
                String str2 = this.playIntegrityToken;
                if (str2 == null ? other.zza() == null : str2.equals(other.zza())) {
                    String str3 = this.recaptchaEnterpriseToken;
                    if (str3 == null ? other.zzb() == null : str3.equals(other.zzb())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.recaptchaV2Token;
        int i = 0;
        // Each token's hash is XORed into a running value, which is multiplied by 1000003 with int
        // overflow wrapping; with all three tokens null this reduces to 1000003 multiplied by
        // 1000003 twice, and a null token contributes 0 at its step.
        int hashCode = ((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003;
        String str2 = this.playIntegrityToken;
        int hashCode2 = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.recaptchaEnterpriseToken;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 ^ i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AttestationResult{recaptchaV2Token=").append(this.recaptchaV2Token).append(", playIntegrityToken=").append(this.playIntegrityToken).append(", recaptchaEnterpriseToken=").append(this.recaptchaEnterpriseToken).append("}").toString();
    }

    /**
     * The byte argument is ignored; it only adds a non-private constructor that delegates to the
     * private one.
     */
    AttestationResultValue(String str, String str2, String str3, byte b) {
        this(str, str2, str3);
    }
}
