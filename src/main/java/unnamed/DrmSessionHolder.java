/*
 * Pairs a DRM session with a Format in one mutable holder.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;

/**
   * Holds a reference to a DrmSession.
   */
public final class DrmSessionHolder {
  public DrmSession drmSession;
  public Format sessionReference;

  public DrmSessionHolder() {
  }

  /**
   * Resets both fields in one call.
   */
  public void clear() {
    this.drmSession = null;
    this.sessionReference = null;
  }
}
