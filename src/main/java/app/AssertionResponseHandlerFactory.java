/*
 * Supplies AssertionResponseHandler instances for AuthenticatorAssertionResponse, either a
 * no-argument default or one built from the given HandlerConfig and HandlerContext.
 */
package app;

public final class AssertionResponseHandlerFactory implements HandlerFactory {
    @Override
    public final Responses.Handler<AuthenticatorAssertionResponse> createDefaultHandler() {
        return new AssertionResponseHandler();
    }

    @Override
    public final Responses.Handler<AuthenticatorAssertionResponse> createHandler(HandlerConfig config, HandlerContext context) {
        return new AssertionResponseHandler(config, context);
    }
}
