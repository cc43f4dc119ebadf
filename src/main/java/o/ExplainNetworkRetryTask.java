/*
 * A Runnable that ExplainNetworkCallback posts to the UI thread. It reruns
 * ExplainBottomSheet.initYoutubeView for the callback's captured player view, container and video
 * id, and logs any Exception instead of letting it escape.
 */
package o;

import java.lang.reflect.Method;

final class ExplainNetworkRetryTask implements Runnable {
    /**
     * The callback whose sheet, player view, container and video id drive the retry.
     */
    private ExplainNetworkCallback owner;

    ExplainNetworkRetryTask(ExplainNetworkCallback o) {
        this.owner = o;
    }

    @Override
    public final void run() {
        try {
            try {
                ExplainNetworkCallback o = this.owner;
                // Runs on the UI thread, which initYoutubeView needs because it changes view
                // visibility and layout params.
                o.sheet.initYoutubeView(o.playerView, o.container, o.videoId);
            } catch (Exception e) {
                // The error is logged under the sheet's tag. Throwables that are not Exceptions
                // reach the outer catch and are rethrown.
                String message = "initYoutubeView error:" + e.getMessage();
                try {
                    Object method = ReflectionCache.methodCache.get(1099811729);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass(7, (char) 19371, 0))
                                .getMethod("jitterDelayMs", String.class, String.class);
                        ReflectionCache.methodCache.put(1099811729, method);
                    }
                    ((Method) method).invoke(null, "ExplainFragment", message);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
