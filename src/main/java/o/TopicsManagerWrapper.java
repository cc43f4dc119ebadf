/*
 * Adapts the platform TopicsManager. The constructor fetches it from the Context as a system
 * service and hands it to the superclass. createTopicsRequest turns the SDK name and
 * record-observation flag in TopicsRequestParams into a GetTopicsRequest.
 */
package o;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

public final class TopicsManagerWrapper extends TopicsManagerBase {
    public TopicsManagerWrapper(Context context) {
        // NullChecks fails if the context is null or the system returns no TopicsManager.
        super(systemServiceOf(context));
    }

    // Looks up the service before the superclass constructor runs.
    private static TopicsManager systemServiceOf(Context context) {
        NullChecks.checkParameter(context, "");
        Object systemService = context.getSystemService(TopicsManager.class);
        NullChecks.checkValue(systemService, "");
        return (TopicsManager) systemService;
    }

    @Override
    public final GetTopicsRequest createTopicsRequest(TopicsRequestParams params) {
        NullChecks.checkParameter(params, "");
        GetTopicsRequest build = new GetTopicsRequest.Builder().setAdsSdkName(params.adsSdkName).setShouldRecordObservation(params.shouldRecordObservation).build();
        NullChecks.checkValue(build, "");
        return build;
    }
}
