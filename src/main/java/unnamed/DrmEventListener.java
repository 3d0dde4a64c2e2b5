/*
 * Declares callbacks for DRM session events, plus an EventDispatcher that delivers each event to
 * every registered listener on that listener's own Handler. Each notify method walks the shared
 * CopyOnWriteArrayList and calls Util.postOrRun, which runs the callback at once when already on
 * the handler's thread and posts it otherwise. A dispatcher carries a window index and a media
 * period id that go with every callback. withParameters makes a dispatcher with other values that
 * shares the same listener list, so adding or removing a listener through any of them affects them
 * all.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.source.MediaSource;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface DrmEventListener {
    void onDrmSessionError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception exc);

    void onKeysLoaded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int value);

    /**
     * notifyKeysLoaded still calls this just before onKeysLoaded, so implementations receive both.
     */
    @Deprecated
    void onKeysRecovered(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onKeysRemoved(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onSessionAcquired(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onSessionRecovered(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    void onSessionReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);

    class EventDispatcher {
        public final CopyOnWriteArrayList<HandlerListener> listeners;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        public final int windowIndex;

        /**
         * Uses window index 0, a null media period id and an empty listener list of its own.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList<HandlerListener>(), 0, null);
        }

        /**
         * Pairs a listener with the Handler its callbacks must run on. The same listener may be
         * registered more than once with different handlers.
         */
        public static final class HandlerListener {
            public Handler handler;
            public DrmEventListener listener;

            public HandlerListener(Handler handler, DrmEventListener drmEventListener) {
                this.handler = handler;
                this.listener = drmEventListener;
            }
        }

        /**
         * The list is stored without copying, so dispatchers made by withParameters share it.
         */
        public EventDispatcher(CopyOnWriteArrayList<HandlerListener> listeners, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        /**
         * Both arguments must be non-null. Duplicates are not checked, so adding the same pair
         * twice delivers every event twice.
         */
        public void addEventListener(Handler handler, DrmEventListener drmEventListener) {
            Assertions.checkNotNull(handler);
            Assertions.checkNotNull(drmEventListener);
            this.listeners.add(new HandlerListener(handler, drmEventListener));
        }

        public void notifySessionAcquired() {
            // Iterating a CopyOnWriteArrayList reads a snapshot, so listeners added or removed
            // during dispatch do not affect this round.
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchAcquired(drmEventListener));
            }
        }

        private void dispatchAcquired(DrmEventListener drmEventListener) {
            drmEventListener.onSessionAcquired(this.windowIndex, this.mediaPeriodId);
        }

        public void notifyKeysRemoved() {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchRemoved(drmEventListener));
            }
        }

        private void dispatchRemoved(DrmEventListener drmEventListener) {
            drmEventListener.onKeysRemoved(this.windowIndex, this.mediaPeriodId);
        }

        public void notifySessionReleased() {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchReleased(drmEventListener));
            }
        }

        private void dispatchReleased(DrmEventListener drmEventListener) {
            drmEventListener.onSessionReleased(this.windowIndex, this.mediaPeriodId);
        }

        public void notifyKeysLoaded(int value) {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchKeysLoaded(drmEventListener, value));
            }
        }

        /**
         * Calls the deprecated onKeysRecovered first and then onKeysLoaded; only the latter
         * receives value.
         */
        private void dispatchKeysLoaded(DrmEventListener drmEventListener, int value) {
            drmEventListener.onKeysRecovered(this.windowIndex, this.mediaPeriodId);
            drmEventListener.onKeysLoaded(this.windowIndex, this.mediaPeriodId, value);
        }

        /**
         * Every listener receives the same exception instance.
         */
        public void notifyError(Exception exc) {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchError(drmEventListener, exc));
            }
        }

        private void dispatchError(DrmEventListener drmEventListener, Exception exc) {
            drmEventListener.onDrmSessionError(this.windowIndex, this.mediaPeriodId, exc);
        }

        public void notifySessionRecovered() {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                Handler handler = handlerListener.handler;
                DrmEventListener drmEventListener = handlerListener.listener;
                Util.postOrRun(handler, () -> dispatchRecovered(drmEventListener));
            }
        }

        private void dispatchRecovered(DrmEventListener drmEventListener) {
            drmEventListener.onSessionRecovered(this.windowIndex, this.mediaPeriodId);
        }

        /**
         * Matches by reference and removes every entry for that listener, whatever its handler.
         * Removing during the loop is allowed because the iterator reads a snapshot of the list.
         */
        public void removeEventListener(DrmEventListener drmEventListener) {
            Iterator<HandlerListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                HandlerListener handlerListener = it.next();
                if (handlerListener.listener == drmEventListener) {
                    this.listeners.remove(handlerListener);
                }
            }
        }

        /**
         * Lets one listener list serve many media periods. For example, withParameters(1, id)
         * reports window index 1 and id to the same listeners.
         */
        public EventDispatcher withParameters(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            return new EventDispatcher(this.listeners, windowIndex, mediaPeriodId);
        }
    }
}
