/*
 * Builds one string from the app's own signing certificates. Each certificate is hashed with SHA-1
 * and Base64-encoded, and the results are joined with colons.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AppSignatureHelper {
    public static final AppSignatureHelper INSTANCE = new AppSignatureHelper();

    private AppSignatureHelper() {
    }

    public static final String getAppSignatures(Context context) {
        try {
            // 64 is PackageManager.GET_SIGNATURES
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder sb = new StringBuilder();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            for (Signature signature : signatures) {
                byte[] byteArray = signature.toByteArray();
                instance.update(byteArray);
                // digest() returns the hash and also resets the MessageDigest, so each
                // certificate's hash covers only its own bytes.
                sb.append(Base64.encodeToString(instance.digest(), 0));
                sb.append(":");
            }
            // Drops the trailing colon, and is skipped when there are no signatures so that an
            // empty builder is never shortened.
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            String result = sb.toString();
            return result;
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
