/*
 * Returns the app's locale list by Android release. On API 33 and later it asks the system locale
 * service for the application locales. On older releases it passes StoredAppLocales.read's result
 * to LocaleListCompat.createTranslationAppearAnimator.
 */
package o;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

public final class LocaleListHelper
{
    static class LocaleManagerApi
    {
        /**
         * Callers must pass the locale service object on API 33 or later, where LocaleManager
         * exists, or the cast fails.
         */
        static LocaleList getSystemLocales2(final Object o) {
            return ((LocaleManager)o).getSystemLocales();
        }
        
        static LocaleList getApplicationLocales2(final Object o) {
            return ((LocaleManager)o).getApplicationLocales();
        }
    }
    
    public static LocaleListCompat getLocales(final Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            final Object localeService = getLocaleService(context);
            if (localeService != null) {
                return LocaleListCompat.wrap(LocaleManagerApi.getApplicationLocales2(localeService));
            }
            // When the service lookup yields null, this returns LocaleListCompat.jitterDelayMs's
            // result instead of failing.
            return LocaleListCompat.jitterDelayMs();
        }
        else {
            return LocaleListCompat.createTranslationAppearAnimator(StoredAppLocales.read(context));
        }
    }
    
    private static Object getLocaleService(final Context context) {
        // "locale" is the value of Context.LOCALE_SERVICE.
        return context.getSystemService("locale");
    }
}
