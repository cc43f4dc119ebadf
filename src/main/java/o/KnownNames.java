/*
 * Holds a set of names taken from the application's settings and answers membership queries
 * against it. loadNames replaces the set when settings and a non-null list are available, and sets
 * foundAny once the set is non-empty; isKnown returns false until then. Both methods do nothing,
 * or return false, while CrashShield flags the class, and hand any Throwable to CrashShield
 * instead of throwing.
 */
package o;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class KnownNames {
    public static final KnownNames INSTANCE = new KnownNames();
    private static boolean foundAny;
    private static Set<String> names = new HashSet<String>();

    private KnownNames() {
    }

    public static final void loadNames() {
        if (CrashShield.isObjectCrashing(KnownNames.class)) {
            return;
        }
        try {
            KnownNames instance = INSTANCE;
            if (!CrashShield.isObjectCrashing(instance)) {
                try {
                    AppSettingsManager settingsManager = AppSettingsManager.INSTANCE;
                    SdkConfig sdkConfig = SdkConfig.INSTANCE;
                    AppSettings settings = AppSettingsManager.querySettings(SdkConfig.getApplicationId(), false);
                    if (settings != null) {
                        CollectionUtils collectionUtils = CollectionUtils.INSTANCE;
                        HashSet<String> names2 = CollectionUtils.toHashSet(settings.nameList);
                        if (names2 != null) {
                            // A null conversion keeps the previous set rather than clearing it.
                            names = names2;
                        }
                    }
                } catch (Throwable th) {
                    CrashShield.handleThrowable(th, instance);
                }
            }
            Collection<String> collection = names;
            if (collection != null && !collection.isEmpty()) {
                // foundAny is only ever set to true here, so a later load that yields no names
                // leaves lookups enabled.
                foundAny = true;
            }
        } catch (Throwable th2) {
            CrashShield.handleThrowable(th2, KnownNames.class);
        }
    }

    public static final boolean isKnown(String str) {
        if (CrashShield.isObjectCrashing(KnownNames.class)) {
            return false;
        }
        try {
            ParameterChecks.checkNotNull((Object) str, "");
            if (!foundAny) {
                return false;
            }
            return names.contains(str);
        } catch (Throwable th) {
            CrashShield.handleThrowable(th, KnownNames.class);
            return false;
        }
    }
}
