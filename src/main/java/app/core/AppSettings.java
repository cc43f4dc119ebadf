/*
 * Immutable holder for an application's id, name, URLs, key and secret, timeout, endpoint, token,
 * icon and feature set. The constructor copies every argument into a public final field without
 * checks, so nulls and any timeout value are stored as given.
 */
package app.core;

import com.google.api.client.extensions.jdo.JdoDataStoreFactory;

import java.util.Collection;

public final class AppSettings {
    public final String id;
    public final String name;
    public final String url;
    public final String iconUrl;
    public final String apiKey;
    public final String secret;
    public final int timeout;
    public final String endpoint;
    public final String token;
    public final IconInfo icon;
    /**
     * Holds the caller's collection reference itself, so later changes to that collection show
     * through here.
     */
    public final Collection<JdoDataStoreFactory.PrivateUtils> features;

    public AppSettings(
            String id, String name, String url, String iconUrl, String apiKey,
            String secret, int timeout, String endpoint, String token,
            IconInfo icon, Collection<JdoDataStoreFactory.PrivateUtils> features
    ) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
        this.apiKey = apiKey;
        this.secret = secret;
        this.timeout = timeout;
        this.endpoint = endpoint;
        this.token = token;
        this.icon = icon;
        this.features = features;
    }
}
