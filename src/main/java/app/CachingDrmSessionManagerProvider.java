/*
 * Supplies a DRM session manager for each media item, and returns
 * DrmSessionManager.DRM_UNSUPPORTED when the item has no DRM configuration. Under a lock it caches
 * the manager built for the last configuration seen, and builds a new one only when the
 * configuration changes. createSessionManager puts the license URL and request headers into a
 * LicenseCallback. It hands that callback to a DrmSessionManagerImpl builder that uses the
 * framework MediaDrm provider, then sets the mode and key set on the new manager.
 */
package app;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.google.common.primitives.Ints;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public final class CachingDrmSessionManagerProvider implements DrmSessionManagerProvider {
    private DataSource.Factory dataSourceFactory;
    private DrmSessionManager drmSessionManager;
    private MediaItem.DrmConfiguration lastConfiguration;
    private String lastUrl;
    private LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    private final Object lock = new Object();

    /**
     * Reads localConfiguration without a null check, so callers must pass items that have one.
     */
    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        DrmSessionManager manager;
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        MediaItem.DrmConfiguration drmConfiguration = localConfiguration.drmConfiguration;
        if (drmConfiguration == null) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (this.lock) {
            // Items that share one configuration reuse a single manager, since a new one is built
            // only when the configuration differs from the cached one, which starts null.
            if (!Util.areEqual(drmConfiguration, this.lastConfiguration)) {
                this.lastConfiguration = drmConfiguration;
                this.drmSessionManager = createSessionManager(drmConfiguration);
            }
            // The manager is read into a local inside the lock, so the returned manager matches
            // the configuration just checked even if another thread replaces the cache afterwards.
            manager = this.drmSessionManager;
        }
        return manager;
    }

    private DrmSessionManager createSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        String licenseUrl;
        byte[] keySetId;
        NetworkDataSource.Factory networkFactory = new NetworkDataSource.Factory();
        networkFactory.userAgent = null;
        Uri uri = drmConfiguration.licenseUri;
        if (uri == null) {
            licenseUrl = null;
        } else {
            licenseUrl = uri.toString();
        }
        LicenseCallback callback = new LicenseCallback(licenseUrl, drmConfiguration.setMaxEms, networkFactory);
        // Each header is put into the callback's map while holding that map's own monitor.
        for (Map.Entry entry : drmConfiguration.licenseRequestHeaders.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            synchronized (callback.requestHeaders) {
                callback.requestHeaders.put(key, value);
            }
        }
        DrmSessionManagerImpl.Builder builder = new DrmSessionManagerImpl.Builder();
        UUID uuid = drmConfiguration.scheme;
        ExoMediaDrm.Provider provider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        builder.uuid = uuid;
        builder.mediaDrmProvider = provider;
        builder.multiSession = drmConfiguration.hasRegistrySuffix;
        builder.playClearSamplesWithoutKeys = drmConfiguration.OptionalProviderExternalSyntheticLambda1;
        DrmSessionManagerImpl.Builder configuredBuilder = builder.setForcedTrackTypes(Ints.toArray(drmConfiguration.forcedSessionTrackTypes));
        byte[] sourceKeySetId = drmConfiguration.access43200;
        if (sourceKeySetId == null) {
            keySetId = null;
        } else {
            // The key set id is copied, so later changes to the configuration's array do not reach
            // the manager.
            keySetId = Arrays.copyOf(sourceKeySetId, sourceKeySetId.length);
        }
        DrmSessionManagerImpl manager = configuredBuilder.build(callback);
        // The mode and key set may only be set while the new manager holds no sessions; otherwise
        // an IllegalStateException is thrown instead of returning.
        if (manager.sessions.isEmpty()) {
            manager.mode = 0;
            manager.keySetId = keySetId;
            return manager;
        }
        throw new IllegalStateException();
    }
}
