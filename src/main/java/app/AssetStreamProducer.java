/*
 * Serves image fetch requests from the app's bundled assets. The request URI's path, minus its
 * leading character, names the asset. A stream for that asset comes from a static method resolved
 * by reflection, and the asset's length is read separately from its file descriptor. Both go to
 * the inherited createImage, whose result is returned as the fetched image. Checked failures from
 * the reflective call are unwrapped to their cause and rethrown without being declared.
 */
package app;

import o.ReflectionCache;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class AssetStreamProducer extends LocalFetchBase {
    private static int lastIndex;
    private static int nextIndex = 1;
    private static Marker lock = new Marker((byte) 0);
    /**
     * Source for both the image stream and the length lookup.
     */
    private final AssetManager assetManager;

    /**
     * Each argument goes through NullChecks.checkParameter before the manager is stored.
     */
    public AssetStreamProducer(Executor executor, BufferFactory bufferFactory, AssetManager assetManager) {
        super(executor, bufferFactory);
        NullChecks.checkParameter((Object) executor, "");
        NullChecks.checkParameter((Object) bufferFactory, "");
        NullChecks.checkParameter((Object) assetManager, "");
        this.assetManager = assetManager;
    }

    @Override
    protected final ImageData fetch(ImageFetchRequest request) {
        try {
            int i = 2 % 2;
            int next = lastIndex + 97;
            nextIndex = next % 128;
            int parity = next % 2;
            NullChecks.checkParameter((Object) request, "");
            AssetManager assetManager = this.assetManager;
            String path = request.sourceUri.getPath();
            NullChecks.checkNotNull(path);
            // Drops the first character of the URI path, so a path of /images/a.png becomes the
            // asset name images/a.png; an empty path would make substring throw.
            String substring = path.substring(1);
            NullChecks.checkExpression((Object) substring, "");
            InputStream inputStream;
            try {
                Object[] args = new Object[]{assetManager, substring};
                // The stream opener is resolved by reflection once and then cached.
                Object method = ReflectionCache.methods.get(-242156234);
                if (method == null) {
                    float length = PointF.length(0.0F, 0.0F);
                    method = ((Class) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 7, (char) Color.alpha(0))).getMethod("ata_", new Class[]{AssetManager.class, String.class});
                    ReflectionCache.methods.put(-242156234, method);
                }
                // The null receiver means the resolved method must be static; it receives the
                // asset manager and the asset name, in that order.
                inputStream = (InputStream) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                // Reflection wraps failures of the invoked method in an InvocationTargetException,
                // so its cause, when present, is rethrown instead and callers see the original
                // error.
                Throwable cause = error.getCause();
                if (cause == null) {
                    throw error;
                }
                throw cause;
            }
            // The length comes from a second, separate open of the same asset and is -1 when that
            // lookup fails with an IOException.
            ImageData image = createImage(inputStream, getAssetLength(request));
            int last = nextIndex + 31;
            lastIndex = last % 128;
            int lastParity = last % 2;
            return image;
        } catch (Throwable thrown) {
            // Routing through sneakyThrow lets checked exceptions escape fetch even though it
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the asset's byte length as an int, or -1 when openFd throws an IOException, as it
     * does for assets stored compressed.
     */
    private int getAssetLength(ImageFetchRequest request) {
        AssetFileDescriptor assetFileDescriptor = null;
        int length;
        try {
            AssetManager assetManager = this.assetManager;
            String path = request.sourceUri.getPath();
            NullChecks.checkNotNull(path);
            String substring = path.substring(1);
            NullChecks.checkExpression((Object) substring, "");
            assetFileDescriptor = assetManager.openFd(substring);
            // A length above Integer.MAX_VALUE would wrap when cast to int.
            length = (int) assetFileDescriptor.getLength();
        } catch (IOException e) {
            // The descriptor is closed on every exit path, and errors while closing are ignored so
            // they cannot replace the original outcome.
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException closeError) {
                }
            }
            return -1;
        } catch (Throwable error) {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException closeError) {
                }
            }
            // Throwables other than IOException propagate after the close attempt instead of
            // producing -1.
            throw error;
        }
        try {
            assetFileDescriptor.close();
        } catch (IOException e) {
        }
        return length;
    }

    @Override
    protected final String getProducerName() {
        return "LocalAssetFetchProducer";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte unused) {
            this();
        }
    }
}
