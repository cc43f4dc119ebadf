/*
 * Stores authentication token data in a SharedPreferences file under a fixed name, opened from the
 * SDK application context.
 */
package app;

import android.content.SharedPreferences;

public final class TokenPreferencesStore {
   final SharedPreferences preferences;

   static {
      // Runs once at class load and keeps no reference to the instance it creates.
      new Companion((byte) 0);
   }

   private TokenPreferencesStore(SharedPreferences preferences) {
      // Fails on null before the field is set, so preferences is never null.
      NullChecks.checkParameter(preferences, "");
      this.preferences = preferences;
   }

   public TokenPreferencesStore() {
      // Each call asks the application context for the same named file, passed 0 as the mode.
      this(createPreferences());
   }

   private static SharedPreferences createPreferences() {
      SdkContext sdk = SdkContext.INSTANCE;
      SharedPreferences preferences = SdkContext.getApplicationContext()
              .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0);
      NullChecks.checkExpressionValue(preferences, "");
      return preferences;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(byte marker) {
         this();
      }
   }
}
