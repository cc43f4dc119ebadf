/*
 * Builds a Google Drive API client authenticated as a service account whose P12 private key is
 * assembled from files in the app's assets. createDriveService wraps the credential from
 * buildCredential. buildCredential either reuses a key file whose path is stored under a setting,
 * or produces the key through decryptKeyFile, which stages each asset part in a temp file with
 * copyAssetToTempFile. The key file is deleted once the credential has read it.
 */
package app.core;

import android.content.Context;

import com.google.api.client.googleapis.auth.oauth2.GoogleCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.drive.Drive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Collection;

public final class DriveClient {
    /**
     * Created lazily on the first call that passes a non-empty settingKey, then reused.
     */
    private SettingDao store;

    public final Drive createDriveService(String service, Collection<String> collection, Context ctx, String keyAssetName,
                                          String settingKey) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        NetHttpTransport netHttpTransport = new NetHttpTransport();
        JacksonFactory jacksonFactory = new JacksonFactory();
        // The builder gets no initializer of its own; the service-account credential is set as the
        // request initializer, so each Drive request is authorized with its token.
        return new Drive.Builder(netHttpTransport, jacksonFactory, null).setHttpRequestInitializer(buildCredential(service, collection, ctx, keyAssetName, settingKey)).build();
    }

    public final GoogleCredential buildCredential(String service, Collection<String> collection, Context ctx, String keyAssetName,
                                                  String settingKey) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        // Stays true unless a stored key file is found on disk. An empty settingKey, an empty
        // stored value or a missing file all fall through to decrypting the bundled key.
        boolean decryptNeeded = true;
        File keyFile;
        NetHttpTransport netHttpTransport = new NetHttpTransport();
        JacksonFactory jacksonFactory = new JacksonFactory();
        if (settingKey.length() > 0) {
            if (this.store == null) {
                this.store = new SettingDao(ctx);
            }
            String password = this.store.getSetting(settingKey).value;
            if (password.length() > 0) {
                AppUtils.decryptDes(password);
                // The stored setting value is run through AppUtils.decryptDes, and the result is
                // used as the path of the key file.
                File cacheFile = new File(AppUtils.decryptDes(password));
                keyFile = cacheFile;
                if (cacheFile.exists()) {
                    cacheFile.getAbsolutePath();
                    decryptNeeded = false;
                }
            } else {
                keyFile = null;
            }
        } else {
            keyFile = null;
        }
        if (decryptNeeded) {
            keyFile = decryptKeyFile(ctx, keyAssetName);
            GoogleCredential.Builder builder = new GoogleCredential.Builder();
            builder.setTransport(netHttpTransport);
            builder.setJsonFactory(jacksonFactory);
            builder.setServiceAccountId(service);
            builder.setServiceAccountScopes(collection);
            builder.setServiceAccountPrivateKeyFromP12File(keyFile);
            builder.build();
            keyFile.getAbsolutePath();
        }
        // keyFile is non-null on every path here: it is either the existing cached file or the
        // newly decrypted one.
        GoogleCredential googleCredential = new GoogleCredential.Builder().setTransport(netHttpTransport).setJsonFactory(jacksonFactory).setServiceAccountId(service).setServiceAccountScopes(collection).setServiceAccountPrivateKeyFromP12File(keyFile).build();
        // The key file is removed right after the credential has read the private key, whether it
        // was cached or freshly decrypted; deleteOnExit is a fallback if the immediate delete
        // fails.
        keyFile.deleteOnExit();
        keyFile.delete();
        return googleCredential;
    }

    private static File decryptKeyFile(Context ctx, String key) throws IOException {
        // A random 15-character prefix drawn from digits and upper-case letters starts each temp
        // file name and is also passed to createDecryptedTempFile.
        String staticKey = AppUtils.randomString("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ", 15);
        // The key is spread over three assets: the base name and the same name with _s and _i
        // appended.
        File aFile = copyAssetToTempFile(ctx, key, staticKey + "temp_example_a_file", "enc");
        File sFile = copyAssetToTempFile(ctx, key + "_s", staticKey + "temp_example_s_file", "enc");
        File iFile = copyAssetToTempFile(ctx, key + "_i", staticKey + "temp_example_i_file", "enc");
        File result = AppUtils.createDecryptedTempFile(staticKey, aFile.getAbsolutePath(), sFile.getAbsolutePath(), iFile.getAbsolutePath());
        aFile.deleteOnExit();
        sFile.deleteOnExit();
        iFile.deleteOnExit();
        // Only the three staged copies are deleted; the returned file is left for buildCredential
        // to delete after use.
        aFile.delete();
        sFile.delete();
        iFile.delete();
        return result;
    }

    private static File copyAssetToTempFile(Context ctx, String key, String prefix, String suffix) throws IOException {
        // Streams the asset into a new temp file in 1024-byte chunks; read returns -1 at end of
        // stream, which ends the loop.
        InputStream inputStream = ctx.getAssets().open(key);
        File tempFile = File.createTempFile(prefix, suffix);
        OutputStream outputStream = new FileOutputStream(tempFile);
        byte b[] = new byte[1024];
        int read;
        while ((read = inputStream.read(b)) != -1) {
            outputStream.write(b, 0, read);
        }
        outputStream.close();
        inputStream.close();
        return tempFile;
    }
}
