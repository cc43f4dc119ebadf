/*
 * Contract for answering a ResolveRequest with a Response, plus a separate getDefault Response.
 */
package app.core;

public interface Provider {
    Response resolve(ResolveRequest request);
    Response getDefault();
}
