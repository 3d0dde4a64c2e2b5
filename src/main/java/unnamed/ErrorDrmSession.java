package unnamed;

import static unnamed.Checks.checkNotNull;

import androidx.media3.exoplayer.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

/**
 * A {@link DrmSession} that's in the error state.
 */
public final class ErrorDrmSession implements DrmSession {

    /**
     * Passed through checkNotNull at construction. getError always returns this same exception.
     */
    public final DrmSessionException error;

    public ErrorDrmSession(DrmSessionException error) {
        this.error = checkNotNull(error);
    }

    /**
     * Always STATE_ERROR, since this session never moves to another state.
     */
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
        return MediaConstants.UUID_NIL;
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
        return false;
    }

    /**
     * Returns null here and in queryKeyStatus, so callers must handle null.
     */
    @Override
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    /**
     * Listeners are not kept, so none is ever notified.
     */
    @Override
    public void d(DrmSessionEvents.Listener listener) {
        // Do nothing.
    }

    @Override
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public void f(DrmSessionEvents.Listener listener) {
        // Do nothing.
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

}
