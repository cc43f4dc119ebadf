/*
 * Receives the result of one source load started by SourceFetcher and acts on it only while that
 * load is still the fetcher's currentLoadData, so results from replaced or cleared loads are
 * dropped.
 */
package o;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

final class SourceFetcherCallback
        implements DataFetcher.DataCallback<Object> {
    private SourceFetcher sourceFetcher;
    private ModelLoader.LoadData loadData;

    SourceFetcherCallback(SourceFetcher sourceFetcher, ModelLoader.LoadData loadData) {
        this.sourceFetcher = sourceFetcher;
        this.loadData = loadData;
    }

    @Override
    public final void onDataReady(Object buf) {
        SourceFetcher obj = sourceFetcher;
        ModelLoader.LoadData loadData = this.loadData;
        ModelLoader.LoadData loadData1 = obj.currentLoadData;
        // Ignore results of a load that is no longer the current one
        if (loadData1 != null && loadData1 == loadData) {
            DiskCacheStrategy strategy = obj.helper.diskCacheStrategy;
            if (buf != null && strategy.isDataCacheable(loadData.fetcher.getDataSource())) {
                // Cacheable data is held for the next startNext, which writes it to the disk
                // cache, instead of being delivered now.
                obj.pendingModel = buf;
                obj.callback.reschedule();
                return;
            }
            DataFetcher fetcher = loadData.fetcher;
            // Null or non-cacheable data goes straight to the outer callback. sourceCacheKey is
            // whatever startNext last wrote, or null if nothing has been cached yet.
            obj.callback.onDataFetcherReady(loadData.sourceKey, buf, fetcher, fetcher.getDataSource(), obj.sourceCacheKey);
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        SourceFetcher obj = this.sourceFetcher;
        ModelLoader.LoadData loadData = this.loadData;

        ModelLoader.LoadData loadData1 = obj.currentLoadData;
        // Failures of the current load are forwarded in the same way, with the last cache key as
        // the key.
        if (loadData1 != null && loadData1 == loadData) {
            DataFetcherGenerator.FetcherReadyCallback get = obj.callback;
            DataCacheKey key = obj.sourceCacheKey;
            DataFetcher fetcher = loadData.fetcher;
            get.onDataFetcherFailed(key, e, fetcher, fetcher.getDataSource());
        }
    }
}
