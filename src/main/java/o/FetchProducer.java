/*
 * Contract for fetching raw data per request: createFetchState builds state from a consumer and
 * context, and fetch, getExtraMap and onCancelled all take that state. fetch reports back through
 * FetchCallback with a stream and its length, a failure, or a cancellation.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public interface FetchProducer<FETCH_STATE extends FetchState> {
    FETCH_STATE createFetchState(Consumer<Result> consumer, ProducerContext producerContext);

    void fetch(FETCH_STATE fetchState, FetchCallback fetchCallback);

    Map<String, String> getExtraMap(FETCH_STATE fetchState, int size);

    void onCancelled(FETCH_STATE fetchState);

    boolean requiresExtraMap();

    public static interface FetchCallback {
        public void onCancellation();

        public void onFailure(Throwable throwable);

        public void onResponse(InputStream inputStream, int length) throws IOException;
    }

}
