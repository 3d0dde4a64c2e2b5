/*
 * Defines how a player obtains DRM sessions for a format, with a DUMMY implementation for when DRM
 * is not supported. DUMMY returns no session for formats without DRM init data and an error
 * session for formats with it, so failure appears only for protected content. Its prepare, release
 * and unprepare do nothing, and preacquiring always yields the no-op reference.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;

import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public interface DrmSessionManager {
    DrmSessionManager DUMMY = new DrmSessionManager() {
        @Override
        public DrmSession acquireSession(DrmEventListener.EventDispatcher eventDispatcher, Format format) {
            // No DRM init data means no session is needed, and null tells the caller so.
            if (format.drmInitData == null) {

                return null;
            }
            // Protected content cannot be decrypted here, so an ErrorDrmSession wrapping an
            // unsupported-scheme exception is returned rather than thrown.
            return new ErrorDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
        }

        @Override
        public PreacquiredSessionReference preacquireSession(DrmEventListener.EventDispatcher eventDispatcher, Format format) {
            return PreacquiredSessionReference.NO_OP;
        }

        @Override
        public int getCryptoType(Format format) {
            // Returns 1 for formats that carry DRM init data and 0 otherwise, the same test
            // acquireSession branches on.
            return format.drmInitData != null ? 1 : 0;
        }

        @Override
        public void prepare(Looper playbackLooper, PlayerId playerId) {
        }

        @Override
        public void release() {
            // Nothing was acquired, so there is nothing to release.
        }

        @Override
        public void unprepare() {
            // Nothing was prepared.
        }
    };
    /**
     * LEGACY_DUMMY refers to the same object as DUMMY.
     */
    @Deprecated
    DrmSessionManager LEGACY_DUMMY = DUMMY;

    void prepare(Looper playbackLooper, PlayerId playerId);

    DrmSession acquireSession(DrmEventListener.EventDispatcher eventDispatcher, Format format);

    PreacquiredSessionReference preacquireSession(DrmEventListener.EventDispatcher eventDispatcher, Format format);

    int getCryptoType(Format format);

    void release();

    void unprepare();

    interface PreacquiredSessionReference {
        /**
         * NO_OP's release does nothing, so it can be released any number of times.
         */
        PreacquiredSessionReference NO_OP = () -> {};

        void release();
    }
}
