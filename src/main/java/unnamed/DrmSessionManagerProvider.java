package unnamed;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;

import com.google.common.primitives.Ints;

import java.util.Iterator;
import java.util.Map;

/**
 * Hands out one DRM session manager and rebuilds it only when the requested configuration changes.
 */
public final class DrmSessionManagerProvider implements TransformerFactory {
    public final Object lock = new Object();
    public Request.Factory dataSourceFactory;
    public DrmSessionManager drmSessionManager;

    public MediaItem2.DrmConfiguration drmConfiguration;

    public String userAgent;

    @Override
    public DrmSessionManager create(MediaItem2 mediaItem) {
        DrmSessionManager drmSessionManager;
        Preconditions2.checkNotNull(mediaItem.localConfiguration);
        MediaItem2.DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
        // Without a DRM configuration, or below SDK 18, the DUMMY manager is returned and the
        // cached pair is left untouched.
        if (drmConfiguration == null || ArrayUtil.SDK_INT < 18) {
            return DrmSessionManager.DUMMY;
        }
        // The lock updates drmConfiguration and drmSessionManager together, so concurrent callers
        // never see a mismatched pair.
        synchronized (this.lock) {
            if (!ArrayUtil.areEqual(drmConfiguration, this.drmConfiguration)) {
                this.drmConfiguration = drmConfiguration;
                this.drmSessionManager = createSessionManager(drmConfiguration);
            }
            drmSessionManager = Preconditions2.checkNotNull(this.drmSessionManager);
        }
        return drmSessionManager;
    }

    public final DrmSessionManager createSessionManager(MediaItem2.DrmConfiguration drmConfiguration) {
        // A supplied dataSourceFactory takes precedence. Otherwise an HTTP factory is built with
        // userAgent, even when userAgent is null.
        Request.Factory factory = this.dataSourceFactory != null ? this.dataSourceFactory : new HttpDataSourceFactory.Builder().setUserAgent(this.userAgent);
        HttpMediaDrmCallback callback = new HttpMediaDrmCallback(drmConfiguration.licenseUri == null ? null : drmConfiguration.licenseUri.toString(), drmConfiguration.forceDefaultLicenseUri, factory);
        Iterator it = drmConfiguration.requestHeaders.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = (Map.Entry) it.next();
            // Every configured request header is sent with each key request.
            callback.setKeyRequestProperty(entry.getKey(), entry.getValue());
        }
        DefaultDrmSessionManager build = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(drmConfiguration.uuid, C.UUID_PROVIDER).b(drmConfiguration.multiSession).c(drmConfiguration.playClearContentWithoutKey).d(Ints.toArray(drmConfiguration.sessionForClearTypes)).build(callback);
        build.setMode(0, drmConfiguration.getKeySetId());
        return build;
    }
}
