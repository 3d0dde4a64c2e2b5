/*
 * A media3 Timeline with exactly one window and one period, both fixed at construction. The period
 * is identified by the shared PERIOD_UID. getWindow fills a window from the stored durations and
 * positions, and projects the default position forward only for a live, non-placeholder timeline.
 * The two shorter constructors chain into the full one with isPlaceholder false. A null mediaItem
 * makes construction throw.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import android.net.Uri;

public final class SinglePeriodTimeline
  extends Timeline {
   /**
    * Shared by every instance, so getIndexOfPeriod accepts the period uid of any
    * SinglePeriodTimeline.
    */
   public static final Object PERIOD_UID = new Object();

   public static final MediaItem TIMELINE_MEDIA_ITEM = new MediaItem.Builder().setMediaId("SinglePeriodTimeline").setUri(Uri.EMPTY).build();
   public final long durationUs;
   public final long windowDurationUs;
   public final boolean isDynamic;
   public final boolean isLive;
   public final Object manifest;
   public final MediaItem mediaItem;
   public final MediaItem.LiveConfiguration liveConfiguration;
   public final boolean isPlaceholder;
   public final long windowStartTimeUs;
   public final long windowPositionInFirstPeriodUs;
   public final long windowLiveOffsetUs;
   public final long periodDurationUs;
   public final long windowPositionUs;


   public SinglePeriodTimeline(long durationUs, boolean isDynamic, boolean isLive, boolean useLiveConfiguration, Object manifest, MediaItem mediaItem) {
      this(durationUs, durationUs, 0L, 0L, isDynamic, isLive, useLiveConfiguration, manifest, mediaItem);
   }

   public SinglePeriodTimeline(long windowPositionInFirstPeriodUs, long windowLiveOffsetUs, long periodDurationUs, long windowPositionUs, boolean isDynamic, boolean isLive, boolean useLiveConfiguration, Object manifest, MediaItem mediaItem) {
      // Sets durationUs, windowDurationUs and windowStartTimeUs to the sentinel
      // -9223372036854775807. The live configuration is taken from mediaItem only when
      // useLiveConfiguration is true, and is null otherwise.
      this(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, windowPositionInFirstPeriodUs, windowLiveOffsetUs, periodDurationUs, windowPositionUs, isDynamic, isLive, false, manifest, mediaItem, useLiveConfiguration ? mediaItem.liveConfiguration : null);
   }

   public SinglePeriodTimeline(long durationUs, long windowDurationUs, long windowStartTimeUs, long windowPositionInFirstPeriodUs, long windowLiveOffsetUs, long periodDurationUs, long windowPositionUs, boolean isDynamic, boolean isLive, boolean isPlaceholder, Object manifest, MediaItem mediaItem, MediaItem.LiveConfiguration liveConfiguration) {
      this.durationUs = durationUs;
      this.windowDurationUs = windowDurationUs;
      this.windowStartTimeUs = windowStartTimeUs;
      this.windowPositionInFirstPeriodUs = windowPositionInFirstPeriodUs;
      this.windowLiveOffsetUs = windowLiveOffsetUs;
      this.periodDurationUs = periodDurationUs;
      this.windowPositionUs = windowPositionUs;
      this.isDynamic = isDynamic;
      this.isLive = isLive;
      this.isPlaceholder = isPlaceholder;
      this.manifest = manifest;
      this.mediaItem = Assertions.checkNotNull(mediaItem);
      this.liveConfiguration = liveConfiguration;
   }

   @Override
   public int getIndexOfPeriod(Object uid) {
      int index = -1;
      if(PERIOD_UID.equals(uid)) {
         index = 0;
      }

      return index;
   }

   @Override
   public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
      // Only index 0 is valid; checkIndex throws IndexOutOfBoundsException for anything else.
      Assertions.checkIndex(periodIndex, 0, 1);
      Object uid;
      // With setIds false the period's uid stays null; its window index is 0 either way.
      if(setIds) {
         uid = PERIOD_UID;
      } else {
         uid = null;
      }

      return period.set((Object)null, uid, 0, this.windowPositionInFirstPeriodUs, -this.periodDurationUs);
   }

   @Override
   public int getPeriodCount() {
      return 1;
   }

   @Override
   public Object getUidOfPeriod(int periodIndex) {
      Assertions.checkIndex(periodIndex, 0, 1);
      return PERIOD_UID;
   }

   @Override
   public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long projectionUs) {
      Assertions.checkIndex(windowIndex, 0, 1);
      // Without projection, or for a non-live or placeholder timeline, the stored windowPositionUs
      // is returned unchanged.
      long positionUs = this.windowPositionUs;
      // Projects the position forward for live windows, unless it would pass the live offset.
      if(this.isLive && !this.isPlaceholder && projectionUs != 0L) {
         positionUs = this.windowLiveOffsetUs;
         // Example: with a window position of 1000, a projection of 500 and a live offset of 2000,
         // the result is 1500. With an offset of 1200, the projected 1500 passes it, so the
         // sentinel is returned. A sentinel offset also yields the sentinel.
         if(positionUs != -9223372036854775807L) {
            projectionUs += this.windowPositionUs;
            if(projectionUs > positionUs) {
               positionUs = -9223372036854775807L;
            } else {
               positionUs = projectionUs;
            }
         } else {
            positionUs = -9223372036854775807L;
         }
      } else {
         positionUs = this.windowPositionUs;
      }

      // The window uses the single-window uid and covers period indices 0 to 0, so the one window
      // maps to the one period.
      return window.set(Timeline.Window.SINGLE_WINDOW_UID, this.mediaItem, this.manifest, this.durationUs, this.windowDurationUs, this.windowStartTimeUs, this.isDynamic, this.isLive, this.liveConfiguration, positionUs, this.windowLiveOffsetUs, 0, 0, this.periodDurationUs);
   }

   @Override
   public int getWindowCount() {
      return 1;
   }
}
