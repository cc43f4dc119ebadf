package o;

/**
 * Tracks operations on a resource.
 */
public interface OperationRecorder {

    /**
     * Records an operation on a resource.
     *
     * @param metricMetadata - context of the record.
     */
    void record(MonitoredResourceMetadataOrBuilder metricMetadata);

    /**
     * Fetches recorded operations.
     *
     * @param resourceMetric - querying for recorded operations on the resource metric
     * @return the number of operations on the resource for given resource metric
     */
    Long find(String resourceMetric);

}
