/*
 * Default-app module for SMS: it reports the system's default SMS package, has no fallback
 * package, and points to a fixed store page. After opening, it skips the delay.
 */
package o;

import android.provider.Telephony;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public final class SmsDefaultAppModule extends DefaultAppModule {
   private ReactApplicationContext reactContext;

   public SmsDefaultAppModule(ReactApplicationContext reactContext) {
      super(reactContext);
      this.reactContext = reactContext;
   }

   @Override
   protected final String getFallbackPackageName() {
      return null;
   }

   @Override
   protected final String getPackageName() {
      return Telephony.Sms.getDefaultSmsPackage(this.reactContext);
   }

   @Override
   protected final String getStoreUrl() {
      return "market://details?id=com.android.mms";
   }

   @Override
   public final void open(ReadableMap options) {
      // skipDelay runs only after the base open has handled the options.
      super.open(options);
      this.skipDelay();
   }
}
