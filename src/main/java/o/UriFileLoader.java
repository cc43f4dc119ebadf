/*
 * Turns string models into Uris and hands loading to another loader that works on Uris. The nested
 * factories pick among three output types. Strings starting with a slash, and strings with no
 * scheme, become file Uris, and all others are parsed as written. Because handles accepts every
 * string, a model that yields no Uri or that the Uri loader rejects produces null from
 * buildLoadData instead.
 */
package o;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.InputStream;

public final class UriFileLoader<Data> implements DataLoader {
    private final DataLoader<Uri, Data> uriLoader;

    public UriFileLoader(DataLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public DataLoader.LoadData buildLoadData(Object modelObject, int width, int height,
                                             Options options) {
        // A model that is not a String fails here with ClassCastException.
        String model = (String) modelObject;
        Uri uri;
        // Null or empty strings give no Uri, so the method returns null.
        if (TextUtils.isEmpty(model)) {
            uri = null;
        } else if (model.charAt(0) == '/') {
            uri = Uri.fromFile(new File(model));
        } else {
            uri = Uri.parse(model);
            final String scheme = uri.getScheme();
            if (scheme == null) {
                uri = Uri.fromFile(new File(model));
            }
        }
        // Returning null tells the caller this loader cannot load the model.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        // Every string is accepted; it is turned into a URI only when loading.
        return true;
    }

    /**
     * Each factory asks the multi-factory for a Uri loader of its own output type and wraps it.
     */
    public static final class StreamFactory
            implements DataLoaderFactory<String, InputStream> {
        @Override
        public DataLoader<String, InputStream> build(MultiLoaderFactory multiFactory) {
            return new UriFileLoader<>(/* uriLoader= */
                    multiFactory.build(Uri.class, InputStream.class));
        }
    }

    public static final class FileDescriptorFactory
            implements DataLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public DataLoader<String, AssetFileDescriptor> build(MultiLoaderFactory multiFactory) {
            return new UriFileLoader<>(/* uriLoader= */
                    multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory
            implements DataLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public DataLoader<String, ParcelFileDescriptor> build(MultiLoaderFactory multiFactory) {
            return new UriFileLoader<>(/* uriLoader= */
                    multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }
}
