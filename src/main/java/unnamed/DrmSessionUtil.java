/*
 * Swaps one DRM session reference for another, acquiring the new session before releasing the old
 * one; identical references are left untouched, and either side may be null.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSession;

public final class DrmSessionUtil {
    public static void replaceSession(
            DrmSession previousSession, DrmSession newSession) {
        if (previousSession == newSession) {
            return;
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
        if (previousSession != null) {
            previousSession.release(null);
        }
    }
}
