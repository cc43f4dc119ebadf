/* Stand-in for Play Billing (com.android.billingclient:billing, not served here), under the member names the code calls: answers unpaid. */
package o;

public final class AccountIdentifiers {
    /** The obfuscated account id. */
    public final String setIconSize;
    /** The obfuscated profile id. */
    public final String isValidPerfMetric;

    public AccountIdentifiers(String obfuscatedAccountId, String obfuscatedProfileId) {
        setIconSize = obfuscatedAccountId;
        isValidPerfMetric = obfuscatedProfileId;
    }
}
