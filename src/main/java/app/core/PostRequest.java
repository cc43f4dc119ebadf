/*
 * BaseRequest that fixes the HTTP method to POST and passes every other argument through
 * unchanged.
 */
package app.core;

public final class PostRequest extends BaseRequest {
    public PostRequest(HttpTransport source, String endpoint, String path,
                 RequestConfig config) {
        super(source, endpoint, path, config, HttpMethod.POST);
    }
}
