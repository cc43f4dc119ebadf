/*
 * Builds cache keys for load requests from the request's URI string, with one lazily created
 * shared factory instance. Params keys add size, rotation and decode options, processed keys also
 * add the processor's key and class name, and URI keys hold only the URI string.
 */
package o;

import android.net.Uri;

public class DefaultKeyFactory implements KeyFactory {
    private static DefaultKeyFactory instance;

    protected DefaultKeyFactory() {
    }

    public static DefaultKeyFactory getInstance() {
        DefaultKeyFactory factory;
        // Locking on the class makes the null check and the creation one step, so threads that
        // race on first use still share a single instance.
        synchronized (DefaultKeyFactory.class) {
            if (instance == null) {
                instance = new DefaultKeyFactory();
            }
            factory = instance;
        }
        return factory;
    }

    @Override
    public final RequestKey getParamsKey(LoadRequest request) {
        return new ParamsKey(request.uri.toString(), request.sizeOptions, request.rotationOptions, request.decodeOptions, null, null);
    }

    @Override
    public final RequestKey getProcessedKey(LoadRequest request) {
        String name;
        RequestProcessor processor = request.processor;
        RequestKey processorKey = null;
        if (processor != null) {
            RequestKey key = processor.getKey();
            name = processor.getClass().getName();
            processorKey = key;
        } else {
            // Without a processor the key is built from the same arguments that getParamsKey uses
            // for this request.
            name = null;
        }
        return new ParamsKey(request.uri.toString(), request.sizeOptions, request.rotationOptions, request.decodeOptions, processorKey, name);
    }

    @Override
    public final RequestKey toUriRequest(Uri uri) {
        return new UriKey(uri.toString());
    }

    @Override
    public final RequestKey getUriKey(LoadRequest request) {
        return new UriKey(request.uri.toString());
    }
}
