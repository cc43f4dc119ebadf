/*
 * Contract pairing a String accessor, a Bitmap-to-NativeAlertManagerSpec transform and a
 * FirebaseAnalyticsEvent getter.
 */
package o;

import android.graphics.Bitmap;

public interface getResultBody {
    String performOnCurrentTab();

    NativeAlertManagerSpec<Bitmap> transform(Bitmap bitmap, needsDispatch builder);

    FirebaseAnalyticsEvent createTranslationAppearAnimator();
}
