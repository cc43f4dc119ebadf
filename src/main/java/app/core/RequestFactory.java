/*
 * Builds HttpRequest objects by switching on HttpMethod to the matching static HttpRequest
 * factory, passing the URL and headers through. It holds a Logger, which defaults to LogcatLogger,
 * and its shutdown does nothing.
 */
package app.core;

import java.util.Locale;
import java.util.Map;

public final class RequestFactory implements RequestConfig {
    private final Logger httpStack;

    public RequestFactory() {
        this(new LogcatLogger());
    }

    public RequestFactory(Logger httpStack) {
        this.httpStack = httpStack;
    }

    @Override
    public final HttpRequest createRequest(HttpMethod method, String url, Map<String, String> headers) {
        HttpRequest request;
        // A null method throws NullPointerException at the switch. The default branch is reached
        // only by an enum constant with no case.
        switch (method) {
            case GET:
                request = HttpRequest.get(url, headers);
                break;
            case POST:
                request = HttpRequest.post(url, headers);
                break;
            case PUT:
                request = HttpRequest.put(url, headers);
                break;
            case DELETE:
                request = HttpRequest.delete(url, headers);
                break;
            default:
                throw new IllegalArgumentException("Unsupported HTTP method!");
        }
        isSecure(url);

        return request;
    }

    private static boolean isSecure(String url) {
        return url != null && url.toLowerCase(Locale.US).startsWith("https");
    }

    @Override
    public final void shutdown() {
    }
}
