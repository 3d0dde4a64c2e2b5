/*
 * Media source built from child MediaSources held in a map by key. The parent's
 * prepareSourceInternal must run before prepareChildSource, because it captures the
 * TransferListener and creates the Handler that child listeners are registered on. Enable,
 * disable, error checks and release are applied to every child in the map. Each child's timeline
 * updates go to the abstract onChildSourceInfoRefreshed, tagged with the child's key. Its load and
 * DRM events pass through a ForwardingEventListener, which lets subclasses remap the period id,
 * window index and media times. The listener then re-dispatches them as the parent's own events.
 */
package unnamed;

import android.os.Handler;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public abstract class KeyedMediaSource<T>
  extends BaseMediaSource
{
  /**
   * One entry per prepared child; a key stays here from prepareChildSource until
   * releaseChildSource or releaseSourceInternal removes it.
   */
  public final HashMap<T, SourceAndListener<T>> sourcesByKey = new HashMap<>();
  /**
   * Null until prepareSourceInternal runs, and prepareChildSource fails its not-null check without
   * it.
   */
  public Handler handler;
  /**
   * Captured in prepareSourceInternal and passed to every child's prepareSource.
   */
  public TransferListener transferListener;
  
  /**
   * Bridges a child's caller lambda to the subclass hook. The cast holds because the only caller
   * passes the key given to prepareChildSource.
   */
  private void forwardChildSourceInfo(Object object, MediaSource source, Timeline timeline) {
    onChildSourceInfoRefreshed((T)object, source, timeline);
  }

  /**
   * The key must not already be in the map, or checkArgument throws. The caller lambda captures
   * id, so this child's timeline updates reach onChildSourceInfoRefreshed tagged with this key.
   */
  public final void prepareChildSource(T id, MediaSource mediaSource) {
    Assertions.checkArgument(this.sourcesByKey.containsKey(id) ^ true);
    MediaSource.MediaSourceCaller sourceListener = (source, timeline) -> forwardChildSourceInfo(id, source, timeline);
    ForwardingEventListener eventListener = new ForwardingEventListener(id);
    sourcesByKey.put(id, new SourceAndListener<>(mediaSource, sourceListener, eventListener));
    // Both the load and DRM listeners are registered on the parent's handler, so their events are
    // delivered on that handler's thread.
    Handler h = Assertions.checkNotNull(this.handler);
    mediaSource.addEventListener(h, eventListener);
    mediaSource.addDrmEventListener(Assertions.checkNotNull(this.handler), eventListener);
    mediaSource.prepareSource(sourceListener, this.transferListener, getPlayerId());
    // A child prepared while the parent is disabled is disabled at once, matching what
    // disableInternal did to the children already present.
    if (isEnabled() ^ true) {
      mediaSource.disable(sourceListener);
    }
  }

  public final void releaseChildSource(T key) {
    // Throws if the key was never prepared or was already released. Otherwise the entry is removed
    // and released with the same caller that prepared it, and both listeners are unregistered.
    SourceAndListener sourceAndListener = (SourceAndListener)Assertions.checkNotNull(this.sourcesByKey.remove(key));
    sourceAndListener.mediaSource.releaseSource(sourceAndListener.caller);
    sourceAndListener.mediaSource.removeEventListener(sourceAndListener.eventListener);
    sourceAndListener.mediaSource.removeDrmEventListener(sourceAndListener.eventListener);
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() throws IOException {
    // The first child that throws ends the loop, so later children go unchecked on that call, and
    // the map's iteration order is unspecified.
    Iterator paramsIterator = this.sourcesByKey.values().iterator();
    while (paramsIterator.hasNext()) {
      ((SourceAndListener)paramsIterator.next()).mediaSource.maybeThrowSourceInfoRefreshError();
    }
  }

  /**
   * Subclass hook called with the child's key each time that child reports a timeline.
   */
  public abstract void onChildSourceInfoRefreshed(T id, MediaSource mediaSource, Timeline timeline);

  @Override
  public void disableInternal() {
    Iterator iterator = sourcesByKey.values().iterator();
    while (iterator.hasNext()) {
      SourceAndListener sourceAndListener = (SourceAndListener)iterator.next();
      sourceAndListener.mediaSource.disable(sourceAndListener.caller);
    }
  }

  @Override
  public void enableInternal() {
    Iterator paramsIterator = sourcesByKey.values().iterator();
    while (paramsIterator.hasNext()) {
      SourceAndListener itemUsage = (SourceAndListener)paramsIterator.next();
      itemUsage.mediaSource.enable(itemUsage.caller);
    }
  }

  /**
   * Maps a period id reported by a child to the parent's period id. Returning null makes
   * shouldDispatchEvent drop the event.
   */
  public abstract MediaSource.MediaPeriodId getMediaPeriodIdForChild(T id, MediaSource.MediaPeriodId mediaPeriod);

  /**
   * Identity by default. An override shifts load-data times, and adjustMediaLoadData copies the
   * data only when a time actually changes.
   */
  public long getMediaTimeForChild(T id, long mediaTimeMs) {
    return mediaTimeMs;
  }

  /**
   * Identity by default, so events keep the child's window index.
   */
  public int getWindowIndexForChild(T id, int windowIndex) {
    return windowIndex;
  }

  @Override
  public void prepareSourceInternal(TransferListener transferListener) {
    // Must run before any prepareChildSource call. The handler is bound to the looper of the
    // thread calling this.
    this.transferListener = transferListener;
    this.handler = Util.createHandlerForCurrentLooper();
  }

  @Override
  public void releaseSourceInternal() {
    // Releases every child and unregisters both listeners before clearing the map, so a later
    // prepare starts with no keys.
    Iterator iterator = this.sourcesByKey.values().iterator();
    while (iterator.hasNext()) {
      SourceAndListener sourceAndListener = (SourceAndListener)iterator.next();
      sourceAndListener.mediaSource.releaseSource(sourceAndListener.caller);
      sourceAndListener.mediaSource.removeEventListener(sourceAndListener.eventListener);
      sourceAndListener.mediaSource.removeDrmEventListener(sourceAndListener.eventListener);
    }
    sourcesByKey.clear();
  }

   /**
    * Per-child relay: receives one child's events, remaps them for its key and re-emits them
    * through dispatchers created by the parent.
    */
   public final class ForwardingEventListener
    implements MediaSourceEventListener, DrmSessionEventListener {
    public MediaSourceEventListener.EventDispatcher eventDispatcher;
    public DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    public final T id;

     public ForwardingEventListener(T id) {
      // The dispatchers start with no period id; shouldDispatchEvent replaces them once an event
      // arrives with a different window or period.
      this.eventDispatcher = KeyedMediaSource.this.createEventDispatcher((MediaSource.MediaPeriodId)null);
      this.drmEventDispatcher = KeyedMediaSource.this.createDrmEventDispatcher((MediaSource.MediaPeriodId)null);
      this.id = id;
    }

     /**
      * Example: if getMediaTimeForChild adds 5000 to each time, a start of 0 and an end of 2000
      * become 5000 and 7000 in a new MediaLoadData. With the default identity both times match,
      * and the same object is returned.
      */
     public final MediaLoadData adjustMediaLoadData(MediaLoadData mediaLoadData) {
       long mediaStartTimeMs = KeyedMediaSource.this.getMediaTimeForChild(this.id, mediaLoadData.mediaStartTimeMs);
       long mediaEndTimeMs = KeyedMediaSource.this.getMediaTimeForChild(this.id, mediaLoadData.mediaEndTimeMs);
       if (mediaStartTimeMs == mediaLoadData.mediaStartTimeMs && mediaEndTimeMs == mediaLoadData.mediaEndTimeMs) {
         return mediaLoadData;
       } else {
         return new MediaLoadData(mediaLoadData.dataType, mediaLoadData.trackType, mediaLoadData.trackFormat, mediaLoadData.trackSelectionReason, mediaLoadData.trackSelectionData, mediaStartTimeMs, mediaEndTimeMs);
       }
     }

     @Override
     public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       // This overload without a state value is handed to LegacyStubs instead of being
       // re-dispatched here.
       LegacyStubs.onLegacyEvent(this, windowIndex, mediaPeriodId);
     }

     @Override
     public void onDrmSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriod, int state) {
       // Each callback below follows the same pattern: drop the event when shouldDispatchEvent
       // returns false, otherwise forward it through the possibly rebuilt dispatcher.
       if (this.shouldDispatchEvent(windowIndex, mediaPeriod)) {
         this.drmEventDispatcher.drmSessionAcquired(state);
       }

     }

     @Override
     public void onDrmKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.drmEventDispatcher.drmKeysRemoved();
       }

     }

     @Override
     public void onDrmKeysRestored(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.drmEventDispatcher.drmKeysRestored();
       }

     }

     @Override
     public void onDrmKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.drmEventDispatcher.drmKeysLoaded();
       }

     }

     @Override
     public void onDrmSessionManagerError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.drmEventDispatcher.drmSessionManagerError(error);
       }

     }

     @Override
     public void onDrmSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.drmEventDispatcher.drmSessionReleased();
       }

     }

     @Override
     public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         // Load callbacks also pass their MediaLoadData through adjustMediaLoadData, so the
         // forwarded times are in the parent's terms.
         this.eventDispatcher.loadCanceled(loadEventInfo, this.adjustMediaLoadData(mediaLoadData));
       }

     }

     @Override
     public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.loadCompleted(loadEventInfo, this.adjustMediaLoadData(mediaLoadData));
       }

     }

     @Override
     public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.loadError(loadEventInfo, this.adjustMediaLoadData(mediaLoadData), error, wasCanceled);
       }

     }

     @Override
     public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.loadStarted(loadEventInfo, this.adjustMediaLoadData(mediaLoadData));
       }

     }

     @Override
     public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
       if (this.shouldDispatchEvent(windowIndex, mediaPeriodId)) {
         this.eventDispatcher.upstreamDiscarded(this.adjustMediaLoadData(mediaLoadData));
       }

     }

     // Maps the event to the child's period and window, recreating the dispatchers when they changed.
     public final boolean shouldDispatchEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
       MediaSource.MediaPeriodId childMediaPeriodId = null;
       // A null period id is accepted and kept as null; only a non-null id that the subclass maps
       // to null suppresses the event.
       if (mediaPeriodId != null) {
         childMediaPeriodId = KeyedMediaSource.this.getMediaPeriodIdForChild(this.id, mediaPeriodId);
         if (childMediaPeriodId == null) {
           return false;
         }
       }

       // Dispatchers are rebuilt only when the window index or period id differs from the cached
       // one, so consecutive events for the same period reuse them. The rebuilt event dispatcher
       // gets a media time offset of 0.
       int childWindowIndex = KeyedMediaSource.this.getWindowIndexForChild(this.id, windowIndex);
       MediaSourceEventListener.EventDispatcher dispatcher = this.eventDispatcher;
       if (dispatcher.windowIndex != childWindowIndex || !Util.areEqual(dispatcher.mediaPeriodId, childMediaPeriodId)) {
         this.eventDispatcher = KeyedMediaSource.this.createEventDispatcher(childWindowIndex, childMediaPeriodId, 0L);
       }

       DrmSessionEventListener.EventDispatcher drmDispatcher = this.drmEventDispatcher;
       if (drmDispatcher.windowIndex != childWindowIndex || !Util.areEqual(drmDispatcher.mediaPeriodId, childMediaPeriodId)) {
         this.drmEventDispatcher = KeyedMediaSource.this.createDrmEventDispatcher(childWindowIndex, childMediaPeriodId);
       }

       return true;
     }
  }

  /**
   * Holds what is needed to undo one child's registration: the source, the caller it was prepared
   * with, and the listener added for both load and DRM events.
   */
  public static final class SourceAndListener<T> {
    public final MediaSource mediaSource;
    public final MediaSource.MediaSourceCaller caller;
    public final KeyedMediaSource<T>.ForwardingEventListener eventListener;

    public SourceAndListener(MediaSource mediaSource, MediaSource.MediaSourceCaller caller, KeyedMediaSource<T>.ForwardingEventListener eventListener) {
      this.mediaSource = mediaSource;
      this.caller = caller;
      this.eventListener = eventListener;
    }
  }
}
