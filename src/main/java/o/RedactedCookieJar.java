package o;

import okhttp3.CookieJar;

/**
 * {@link okhttp3.CookieJar} that allows for {@link #clear() cookie clean up} and {@link #merge(CookieJar) merging}
 * with another CookieJar.
 */
public interface RedactedCookieJar extends okhttp3.CookieJar {
    /**
     * Removes all cookies
     */
    void clear();

    /**
     * Merges this CookieJar with another given CookieJar.
     */
    void merge(CookieJar cookieJar);
}
