/*
 * Singleton one-argument function that turns a map entry into a line indented by two spaces: the
 * key's jitterDelayMs, then " = ", then the value. override.toString uses it to format each
 * preference.
 */
package o;

import java.util.Map;

import kotlin.jvm.functions.Function1;

final class PreferencesEntryFormatter extends LambdaBase implements Function1 {
    public static final PreferencesEntryFormatter INSTANCE = new PreferencesEntryFormatter();

    @Override
    public final Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        ConstraintLayoutLayoutParams.performOnCurrentTab(entry, "");
        // Example: a key whose jitterDelayMs is "theme" with the value "dark" gives "  theme =
        // dark".
        return "  " + ((FirestoreGrpc.performOnCurrentTab) entry.getKey()).jitterDelayMs + " = " + entry.getValue();
    }

    PreferencesEntryFormatter() {
        super(1);
    }
}
