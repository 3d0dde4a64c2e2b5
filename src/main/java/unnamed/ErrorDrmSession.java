/*
 * Represents a DRM session stuck in the error state: it holds a non-null DrmSessionException and
 * reports STATE_ERROR. Everything else returns fixed neutral answers: a nil scheme UUID, no crypto
 * config, key-set ID or key status, and no need for keys or a secure decoder. acquire and release
 * do nothing, so neither changes its state.
 */
package unnamed;

import static androidx.media3.common.util.Assertions.checkNotNull;

import androidx.media3.common.C;
import androidx.media3.decoder.CryptoConfig;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.Map;
import java.util.UUID;

/**
 * A {@link DrmSession} that's in the error state.
 */
public final class ErrorDrmSession implements DrmSession {

    public final DrmSessionException error;

    public ErrorDrmSession(DrmSessionException error) {
        // checkNotNull throws on a null argument, so getError never returns null.
        this.error = checkNotNull(error);
    }

    @Override
    public int getState() {
        return STATE_ERROR;
    }

    @Override
    public DrmSessionException getError() {
        return error;
    }

    @Override
    public final UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
        return false;
    }

    @Override
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    @Override
    public void acquire(DrmSessionEventListener.EventDispatcher listener) {
        // Do nothing.
    }

    @Override
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        // Returns null rather than an empty map, so callers must handle a null result.
        return null;
    }

    @Override
    public void release(DrmSessionEventListener.EventDispatcher listener) {
        // Do nothing.
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

}
