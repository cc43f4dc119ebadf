/*
 * Contract for recording analytics against an AnalyticsContext: setting and checking keyed string
 * or boolean values, logging named events and screen views with optional string maps, and
 * reporting exceptions.
 */
package app;

import java.util.Map;

public interface AnalyticsTracker {
    void setValue(AnalyticsContext context, String key, String value);

    void setValue(AnalyticsContext context, String key, boolean value);

    boolean hasValue(AnalyticsContext context, String key);

    void logEvent(AnalyticsContext context, String key, Map<String, String> map);

    void trackScreen(AnalyticsContext context, String screen);

    void trackScreen(AnalyticsContext context, String screen, Map<String, String> data);

    void logException(AnalyticsContext context, String key, Throwable throwable, Map<String, String> map);
}
