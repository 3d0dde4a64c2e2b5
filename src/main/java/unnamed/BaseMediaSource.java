package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * eventListeners holds every caller that prepared the source; enabledListeners is the subset
 * currently enabled.
 */
public abstract class BaseMediaSource implements MediaSource {
    public final ArrayList<MediaSource.SourceInfoListener> eventListeners = new ArrayList(1);
    public final HashSet<MediaSource.SourceInfoListener> enabledListeners = new HashSet(1);
    public final MediaSourceEventListener.EventWindowInfo eventDispatcher = new MediaSourceEventListener.EventWindowInfo();
    public final DrmEventListener.EventDispatcher drmEventDispatcher = new DrmEventListener.EventDispatcher();
    public Looper looper;
    public Timeline2 timeline;
    public PlayerId playerId;

    public BaseMediaSource() {
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        Preconditions2.checkNotNull(handler);
        Preconditions2.checkNotNull(eventListener);
        this.eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        this.eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
        Preconditions2.checkNotNull(handler);
        Preconditions2.checkNotNull(eventListener);
        this.drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeDrmEventListener(DrmEventListener eventListener) {
        this.drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(MediaSource.SourceInfoListener caller, ViewEventListener transferListener, PlayerId playerId) {
        Looper looper = Looper.myLooper();
        // All prepare calls must come from the thread whose Looper the first caller used.
        Preconditions2.checkArgument(this.looper == null || this.looper == looper);
        this.playerId = playerId;
        Timeline2 timeline = this.timeline;
        // The caller is recorded first, so releaseSource can balance it whichever branch runs.
        this.eventListeners.add(caller);
        // Only the first caller starts preparation. A later caller is enabled and given the cached
        // timeline at once if one exists; otherwise it waits for refreshSourceInfo.
        if (this.looper == null) {
            this.looper = looper;
            this.enabledListeners.add(caller);
            this.prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            this.enableSource(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }

    }

    @Override
    public final void enableSource(MediaSource.SourceInfoListener sourceInfoListener) {
        // Calling this before prepareSource fails.
        Preconditions2.checkNotNull(this.looper);
        boolean isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(sourceInfoListener);
        // onEnabled fires only on the change from no enabled listeners to one.
        if (isEmpty) {
            this.onEnabled();
        }

    }

    @Override
    public final void releaseSource(MediaSource.SourceInfoListener sourceInfoListener) {
        this.eventListeners.remove(sourceInfoListener);
        // After the last caller releases, all state is reset, so the source can be prepared again,
        // even on another Looper.
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
        } else {
            this.disableSource(sourceInfoListener);
        }

    }

    @Override
    public final void disableSource(MediaSource.SourceInfoListener sourceInfoListener) {
        boolean hasListeners = !this.enabledListeners.isEmpty();
        this.enabledListeners.remove(sourceInfoListener);
        // onDisabled fires only on the change from some enabled listeners to none; removing from
        // an already empty set does nothing.
        if (hasListeners && this.enabledListeners.isEmpty()) {
            this.onDisabled();
        }

    }

    public final DrmEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    public final DrmEventListener.EventDispatcher createDrmEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        // Uses window index 0.
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    public final MediaSourceEventListener.EventWindowInfo createEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long offsetMs) {
        return this.eventDispatcher.withParameters(windowIndex, mediaPeriodId, offsetMs);
    }

    public final MediaSourceEventListener.EventWindowInfo createEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        // Uses window index 0 and a zero offset.
        return this.eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(ViewEventListener transferListener);

    public abstract void releaseSourceInternal();

    public final PlayerId getPlayerId() {
        // Throws if the source is not prepared or has been fully released.
        return Preconditions2.checkStateNotNull(this.playerId);
    }

    public final boolean hasEnabledListeners() {
        return !this.enabledListeners.isEmpty();
    }

    public final void refreshSourceInfo(Timeline2 timeline2) {
        // The timeline is cached before notifying, so callers that prepare later receive it
        // directly.
        this.timeline = timeline2;

        // Listeners must not prepare or release this source inside the callback, since that
        // changes the list during iteration.
        for (SourceInfoListener eventListener : this.eventListeners) {
            eventListener.onSourceInfoRefreshed(this, timeline2);
        }

    }
}
