/*
 * The four request verbs that RequestFactory maps to HttpRequest factory calls.
 */
package app.core;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
