/*
 * Checked exception type that can be built with or without a message.
 */
package o;

public final class DefaultLottieNetworkFetcher extends Exception {
    public DefaultLottieNetworkFetcher() {
    }

    public DefaultLottieNetworkFetcher(String message) {
        super(message);
    }
}
