/*
 * Provides one deprecated static method whose empty body ignores all three arguments.
 */
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;

public final class LegacyStubs {
  @Deprecated
  public static void onLegacyEvent(DrmSessionEventListener peer, int safeArgumentsJson, MediaSource.MediaPeriodId response) {
  }
}
