/*
 * Single-method factory producing a DrmSessionManager for a given MediaItem.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public interface TransformerFactory {
    DrmSessionManager create(MediaItem mediaItem2);
}
