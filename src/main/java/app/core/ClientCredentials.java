/*
 * Immutable record of client id and secret, access token, host, scope and two boolean flags, each
 * set once by the constructor.
 */
package app.core;

public final class ClientCredentials {
    public final String clientId;
    public final String clientSecret;
    public final String accessToken;
    public final boolean secure;
    public final String host;
    public final boolean verified;
    public final String scope;

    /**
     * Takes the access token first, ahead of clientId and clientSecret and unlike the field order,
     * so positional callers must follow this parameter list.
     */
    public ClientCredentials(
            String accessToken, String clientId, String clientSecret, boolean secure,
            String host, boolean verified, String scope
    ) {

        this.accessToken = accessToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.secure = secure;
        this.host = host;
        this.verified = verified;
        this.scope = scope;
    }
}
