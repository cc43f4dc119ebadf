/*
 * Fetches a model's data from its source loaders, one after another, and sends the data through
 * the disk cache before delivery when it may be cached. startNext tries each LoadData from the
 * helper once, in order, and starts the first usable one with a SourceFetcherCallback. That
 * callback either puts cacheable data in pendingModel and asks for a reschedule, or passes the
 * data straight to callback. The next startNext then writes pendingModel to the disk cache and
 * reads it back through a CacheGenerator, whose results come back here and are forwarded with the
 * original data source.
 */
package o;

import android.util.Log;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

import java.util.Collections;

final class SourceFetcher implements DataFetcherGenerator, DataFetcherGenerator.FetcherReadyCallback {
    /**
     * Next position in helper.getLoadData(). It only ever increases, so each loader is tried at
     * most once per fetcher.
     */
    private int index;
    Object pendingModel;
    DataCacheKey sourceCacheKey;
    private CacheGenerator sourceCacheGenerator;
    /**
     * Read by SourceFetcherCallback, which drops results from loads that are no longer current,
     * and by cancel.
     */
    volatile ModelLoader.LoadData<?> currentLoadData;
    final DecodeHelper<?> helper;
    final FetcherReadyCallback callback;

    SourceFetcher(DecodeHelper<?> decodeHelper, FetcherReadyCallback fetcherReadyCallback) {
        helper = decodeHelper;
        callback = fetcherReadyCallback;
    }

    @Override
    public final boolean startNext() {
        // Data fetched on an earlier pass is written to the disk cache first; clearing the field
        // means it is written only once.
        if (pendingModel != null) {
            Object buf = pendingModel;
            pendingModel = null;
            long l = LogTime.getLogTime();
            try {
                DataEncoder encoder = helper.glideContext.registry.encoderRegistry.getEncoder(buf.getClass());
                if (encoder == null) {
                    throw new Registry.NoSourceEncoderAvailableException(buf.getClass());
                }
                LoadPathRequest request = new LoadPathRequest<>(encoder, buf, helper.options);
                sourceCacheKey = new DataCacheKey(currentLoadData.sourceKey, helper.signature);
                helper.diskCacheProvider.getDiskCache().put(sourceCacheKey, request);
                boolean isLoggable = Log.isLoggable("SourceGenerator", 2);
                if (isLoggable) {
                    LogTime.getElapsedMillis(l);
                }
            } finally {
                // The fetcher is cleaned up even when no encoder is found, before the exception
                // leaves startNext.
                currentLoadData.fetcher.cleanup();
            }
            Key key = currentLoadData.sourceKey;
            // Reads the entry that was just written back through the cache, using the single
            // source key.
            sourceCacheGenerator = new CacheGenerator(Collections.singletonList(key), helper, this);
        }

        // While the cache generator can still start a load, it handles the request and no new
        // source loader is started.
        if (sourceCacheGenerator != null && sourceCacheGenerator.startNext()) {
            return true;
        }
        sourceCacheGenerator = null;
        currentLoadData = null;
        boolean bl2 = false;
        while (!bl2 && index < helper.getLoadData().size()) {
            currentLoadData = (ModelLoader.LoadData) helper.getLoadData().get(index++);
            ModelLoader.LoadData<?> loadData = currentLoadData;
            // A loader is skipped when it is null, or when its data is neither cacheable under the
            // strategy nor decodable through a load path.
            if (loadData == null || (!helper.diskCacheStrategy.isDataCacheable(loadData.fetcher.getDataSource()) && !helper.hasLoadPath(currentLoadData.fetcher.getDataClass()))) continue;
            bl2 = true;
            // The loop stops as soon as one loader starts, so at most one load begins per call; a
            // result of false means every loader has been tried.
            currentLoadData.fetcher.loadData(helper.priority, new SourceFetcherCallback(SourceFetcher.this, loadData));
        }

        return bl2;
    }

    @Override
    public final void cancel() {
        // Reading the field once into a local keeps the null check and the cancel call on the same
        // object.
        ModelLoader.LoadData<?> loadData = currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override
    public final void reschedule() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onDataFetcherReady(Key key, Object object, DataFetcher<?> dataFetcher, DataSource dataSource, Key key2) {
        // Results from the cache generator are reported with the data source of the current
        // loader, not the cache's.
        callback.onDataFetcherReady(key, object, dataFetcher, currentLoadData.fetcher.getDataSource(), key);
    }

    @Override
    public final void onDataFetcherFailed(Key key, Exception exception, DataFetcher<?> dataFetcher, DataSource dataSource) {
        callback.onDataFetcherFailed(key, exception, dataFetcher, currentLoadData.fetcher.getDataSource());
    }
}
