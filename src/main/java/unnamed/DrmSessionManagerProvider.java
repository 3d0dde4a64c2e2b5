/*
 * Supplies a DRM session manager for a media item. It keeps one cached manager while items carry
 * an equal DRM configuration, and builds a new one when the configuration changes. create
 * validates the item and, under the lock, compares against the last configuration.
 * createSessionManager builds the manager around an HTTP license callback, whose requests use the
 * dataSourceFactory or userAgent fields if they were set beforehand.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;

import com.google.common.primitives.Ints;

import java.util.Iterator;
import java.util.Map;

public final class DrmSessionManagerProvider implements TransformerFactory {
    public final Object lock = new Object();
    public DataSource.Factory dataSourceFactory;
    public DrmSessionManager drmSessionManager;

    public MediaItem.DrmConfiguration drmConfiguration;

    public String userAgent;

    @Override
    public DrmSessionManager create(MediaItem mediaItem) {
        DrmSessionManager drmSessionManager;
        // Fails fast when the item has no local configuration, since the DRM settings are read
        // from it.
        Assertions.checkNotNull(mediaItem.localConfiguration);
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        // Items without DRM, and platforms below API 18, get the shared no-DRM manager instead.
        if (drmConfiguration == null || Util.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (this.lock) {
            // Only a changed configuration rebuilds the manager, and equal ones reuse the cached
            // instance; the lock stops concurrent callers from building two or reading a
            // half-updated pair.
            if (!Util.areEqual(drmConfiguration, this.drmConfiguration)) {
                this.drmConfiguration = drmConfiguration;
                this.drmSessionManager = createSessionManager(drmConfiguration);
            }
            drmSessionManager = Assertions.checkNotNull(this.drmSessionManager);
        }
        return drmSessionManager;
    }

    public final DrmSessionManager createSessionManager(MediaItem.DrmConfiguration drmConfiguration) {
        // Without a supplied factory, a default HTTP factory using the stored user agent is
        // created.
        DataSource.Factory factory = this.dataSourceFactory != null ? this.dataSourceFactory : new DefaultHttpDataSource.Factory().setUserAgent(this.userAgent);
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(drmConfiguration.licenseUri == null ? null : drmConfiguration.licenseUri.toString(), drmConfiguration.forceDefaultLicenseUri, factory);
        Iterator it = drmConfiguration.requestHeaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) it.next();
            // Each configured header is attached to the license key requests.
            callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        DefaultDrmSessionManager build = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(drmConfiguration.uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).setMultiSession(drmConfiguration.multiSession).setPlayClearSamplesWithoutKeys(drmConfiguration.playClearContentWithoutKey).setUseDrmSessionsForClearContent(Ints.toArray(drmConfiguration.sessionForClearTypes)).build(callback);
        build.setMode(0, drmConfiguration.getKeySetId());
        return build;
    }
}
