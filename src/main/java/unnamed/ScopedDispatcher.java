/*
 * Media source built on KeyedMediaSource with a Void key that wraps a single delegate MediaSource.
 * Preparing it prepares the delegate as its only child. It forwards media item, single-window and
 * initial-timeline queries to the delegate and passes child timeline updates to onEvent. Period
 * ids, media times and window indexes mapped for the child go through overridable hooks that
 * return their input unchanged.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.MediaSource;

public abstract class ScopedDispatcher extends KeyedMediaSource<Void> {

  /**
   * Key for the single child; null is the only value of Void.
   */
  public static final Void NO_INPUT = null;

  public final MediaSource delegate;

  public ScopedDispatcher(MediaSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public final MediaSource.MediaPeriodId getMediaPeriodIdForChild(Void input, MediaSource.MediaPeriodId mediaPeriodId) {
    return this.transformBlock(mediaPeriodId);
  }

  @Override
  public final long getMediaTimeForChild(Void input, long mediaTimeMs) {
    return this.transformLong(mediaTimeMs);
  }

  @Override
  public final int getWindowIndexForChild(Void input, int windowIndex) {
    return this.transformInt(windowIndex);
  }

  @Override
  public final void onChildSourceInfoRefreshed(Void input, MediaSource mediaSource, Timeline timeline) {
    this.onEvent(timeline);
  }

  /**
   * Registers and prepares the delegate under the single key; it runs through onReady, which
   * subclasses may override to change when this happens.
   */
  public final void dispatchReady() {
    this.prepareChildSource(NO_INPUT, this.delegate);
  }

  public void onReady() {
    this.dispatchReady();
  }

  public abstract void onEvent(Timeline event);

  @Override
  public MediaItem getMediaItem() {
    return this.delegate.getMediaItem();
  }

  @Override
  public boolean isSingleWindow() {
    return this.delegate.isSingleWindow();
  }

  @Override
  public Timeline getInitialTimeline() {
    return this.delegate.getInitialTimeline();
  }

  @Override
  public final void prepareSourceInternal(TransferListener listener) {
    // Base preparation runs first, and only then does onReady prepare the delegate.
    super.prepareSourceInternal(listener);
    this.onReady();
  }

  /**
   * Identity by default; subclasses override these three hooks to remap period ids, times or
   * window indexes.
   */
  public MediaSource.MediaPeriodId transformBlock(MediaSource.MediaPeriodId mediaPeriodId) {
    return mediaPeriodId;
  }

  public long transformLong(long mediaTimeMs) {
    return mediaTimeMs;
  }

  public int transformInt(int windowIndex) {
    return windowIndex;
  }

}
