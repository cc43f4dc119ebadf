/*
 * Starts in-app purchase logging once the SDK has been initialized, choosing between two billing
 * loggers. init sets a shared flag and then calls run; run does nothing until that flag is set.
 * run uses the v2 logger only when the app's billing client version is at least 2 and the
 * IapLoggingLib2 feature is enabled; otherwise it starts the v1 logger. Every entry point checks
 * CrashShield first and routes throwables to it instead of letting them escape.
 */
package app;

import android.content.Context;
import android.content.pm.PackageItemInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseLoggingStarter {
   public static final PurchaseLoggingStarter INSTANCE = new PurchaseLoggingStarter();
   /**
    * Shared across threads; it is only ever set to true, by init.
    */
   private static final AtomicBoolean initialized = new AtomicBoolean(false);

   private PurchaseLoggingStarter() {}

   public static final void init() {
      if (!CrashShield.isObjectCrashing(PurchaseLoggingStarter.class)) {
         try {
            // The flag must be set before run, because run starts no logger while it is false.
            initialized.set(true);
            run();
         } catch (Throwable e) {
            CrashShield.handleThrowable(e, PurchaseLoggingStarter.class);
         }
      }
   }

   /**
    * Public, so it can be called again after init; each call starts one logger or returns without
    * doing anything.
    */
   public static final void run() {
      if (!CrashShield.isObjectCrashing(PurchaseLoggingStarter.class)) {
         try {
            if (initialized.get()) {
               // Both conditions must hold for v2; if either fails, control falls through to v1.
               if (INSTANCE.isBillingClientVersionAtLeast2()) {
                  FeatureToggles toggles = FeatureToggles.INSTANCE;
                  if (FeatureToggles.isEnabled(FeatureToggles.Feature.IapLoggingLib2)) {
                     BillingLoggerV2 loggerV2 = BillingLoggerV2.INSTANCE;
                     SdkContext sdk = SdkContext.INSTANCE;
                     BillingLoggerV2.start(SdkContext.getApplicationContext());
                     return;
                  }
               }
               // Falls back to the older logger when v2 logging is not usable.
               BillingLoggerV1 loggerV1 = BillingLoggerV1.INSTANCE;
               BillingLoggerV1.start();
            }
         } catch (Throwable e) {
            CrashShield.handleThrowable(e, PurchaseLoggingStarter.class);
         }
      }
   }

   /**
    * Reads the billing client version string from the application's manifest meta-data and
    * compares its leading number with 2.
    */
   private final boolean isBillingClientVersionAtLeast2() {
      if (CrashShield.isObjectCrashing(this)) {
         return false;
      } else {
         boolean atLeast2;
         try {
            SdkContext sdk = SdkContext.INSTANCE;
            Context context = SdkContext.getApplicationContext();
            Object appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            NullChecks.checkExpressionValue(appInfo, "");
            String version = ((PackageItemInfo)appInfo).metaData.getString("com.google.android.play.billingclient.version");
            if (version != null) {
               // Element 0 of the split must be an integer, so for "5.2.1" it is 5 and the result
               // is true, while "1.4" gives false.
               atLeast2 = Integer.parseInt((String) TextSplitter.split(version, new String[]{"."}, false, 3).get(0)) >= 2;
               return atLeast2;
            }
         } catch (Exception e) {
            // A non-numeric version or missing meta-data ends here with false and is not reported
            // to CrashShield.
            return false;
         } catch (Throwable e) {
            CrashShield.handleThrowable(e, this);
            return false;
         }

         // Reached when the version key is absent, which counts as below 2.
         atLeast2 = false;
         return atLeast2;
      }
   }
}
