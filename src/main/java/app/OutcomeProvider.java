/*
 * Builds an Outcome of FirebaseAnalyticsEvent or OutcomeError from source, entry, flags, callback.
 */
package app;

public interface OutcomeProvider {
    Outcome<FirebaseAnalyticsEvent, OutcomeError> provide(Source<SourceItem> source, Settings.Entry entry, boolean enabled, boolean forced, Outcome.Callback<FirebaseAnalyticsEvent> callback);
}
