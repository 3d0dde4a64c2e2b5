/*
 * Base for a media source that several callers can share on one looper. prepareSource registers a
 * caller. The first caller fixes the looper and starts loading through prepareSourceInternal.
 * Later callers get the stored timeline at once if one exists. enable and disable track which
 * callers are active and fire onEnabled and onDisabled only when the active set becomes non-empty
 * or empty. refreshSourceInfo stores the newest timeline and pushes it to every registered caller.
 * When the last caller is released, all shared state is reset and releaseSourceInternal runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public abstract class BaseMediaSource implements MediaSource {
    /**
     * Every caller that has prepared and not yet been released, whether enabled or not;
     * refreshSourceInfo notifies all of them.
     */
    public final ArrayList<MediaSource.MediaSourceCaller> eventListeners = new ArrayList(1);
    /**
     * Subset of callers currently enabled; its empty or non-empty transitions drive onEnabled and
     * onDisabled.
     */
    public final HashSet<MediaSource.MediaSourceCaller> enabledListeners = new HashSet(1);
    public final MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher();
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
    /**
     * Null means not prepared; set by the first prepareSource and cleared when the last caller is
     * released.
     */
    public Looper looper;
    /**
     * Latest timeline, kept so callers that prepare later get it right away.
     */
    public Timeline timeline;
    public PlayerId playerId;

    public BaseMediaSource() {
    }

    @Override
    public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        this.eventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeEventListener(MediaSourceEventListener eventListener) {
        this.eventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        Assertions.checkNotNull(handler);
        Assertions.checkNotNull(eventListener);
        this.drmEventDispatcher.addEventListener(handler, eventListener);
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener eventListener) {
        this.drmEventDispatcher.removeEventListener(eventListener);
    }

    @Override
    public final void prepareSource(MediaSource.MediaSourceCaller caller, TransferListener transferListener, PlayerId playerId) {
        Looper looper = Looper.myLooper();
        // Every caller must prepare on the same looper as the first one; otherwise this throws
        // IllegalArgumentException.
        Assertions.checkArgument(this.looper == null || this.looper == looper);
        this.playerId = playerId;
        Timeline timeline = this.timeline;
        this.eventListeners.add(caller);
        // First caller: it is enabled directly, so onEnabled is not fired for it.
        if (this.looper == null) {
            this.looper = looper;
            this.enabledListeners.add(caller);
            this.prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            this.enable(caller);
            caller.onSourceInfoRefreshed(this, timeline);
        }

    }

    @Override
    public final void enable(MediaSource.MediaSourceCaller sourceInfoListener) {
        // Enabling before any prepareSource fails here with a NullPointerException.
        Assertions.checkNotNull(this.looper);
        boolean isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(sourceInfoListener);
        if (isEmpty) {
            this.onEnabled();
        }

    }

    @Override
    public final void releaseSource(MediaSource.MediaSourceCaller sourceInfoListener) {
        this.eventListeners.remove(sourceInfoListener);
        // Last caller gone: state is cleared before releaseSourceInternal, so a new prepareSource
        // starts fresh.
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
        } else {
            this.disable(sourceInfoListener);
        }

    }

    @Override
    public final void disable(MediaSource.MediaSourceCaller sourceInfoListener) {
        boolean hasListeners = !this.enabledListeners.isEmpty();
        this.enabledListeners.remove(sourceInfoListener);
        // Fires only on the non-empty to empty change. For example, with {A} enabled, disable(A)
        // fires it, while disable(B) on an empty set does not.
        if (hasListeners && this.enabledListeners.isEmpty()) {
            this.onDisabled();
        }

    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        return this.drmEventDispatcher.withParameters(windowIndex, mediaPeriodId);
    }

    public final DrmSessionEventListener.EventDispatcher createDrmEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        // Window index defaults to 0.
        return this.drmEventDispatcher.withParameters(0, mediaPeriodId);
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, long offsetMs) {
        return this.eventDispatcher.withParameters(windowIndex, mediaPeriodId, offsetMs);
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(MediaSource.MediaPeriodId mediaPeriodId) {
        // Window index and time offset both default to 0.
        return this.eventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    public void onDisabled() {
    }

    public void onEnabled() {
    }

    public abstract void prepareSourceInternal(TransferListener transferListener);

    public abstract void releaseSourceInternal();

    public final PlayerId getPlayerId() {
        // Throws IllegalStateException before prepare or after the last release.
        return Assertions.checkStateNotNull(this.playerId);
    }

    public final boolean hasEnabledListeners() {
        return !this.enabledListeners.isEmpty();
    }

    public final void refreshSourceInfo(Timeline timeline2) {
        this.timeline = timeline2;

        for (MediaSourceCaller eventListener : this.eventListeners) {
            eventListener.onSourceInfoRefreshed(this, timeline2);
        }

    }
}
