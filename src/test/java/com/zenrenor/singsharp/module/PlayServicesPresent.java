package com.zenrenor.singsharp.module;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The host's part: a phone with the Play Store and Play services apps installed, up to date and signed
 * with Google's certificate (the one the Play services library checks them against). The library's own
 * check, manifest entry included, runs as on the phone.
 */
public final class PlayServicesPresent {
    public static void install() throws Exception {
        Field certificates = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        Method bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf");
        certificates.setAccessible(true);
        bytes.setAccessible(true);
        Signature google = new Signature((byte[]) bytes.invoke(((Object[]) certificates.get(null))[0]));
        for (String name : new String[] {"com.android.vending", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            app.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            app.signatures = new Signature[] {google};
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
    }
}
