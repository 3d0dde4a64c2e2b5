/*
 * Declares callbacks for audio decoder, sink, input format, playback position, underrun and
 * silence-skipping events, plus a dispatcher that forwards them. Each public EventDispatcher
 * method captures its arguments in a lambda and posts it to the handler, so listener callbacks run
 * on that handler's thread rather than the caller's. Every public method has a private dispatch
 * counterpart that makes the actual listener call. A dispatcher built with a null listener holds a
 * null handler, and every public method then drops the event without posting anything.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererListener {

    /**
     * Routes events to one listener through one Handler; both fields are final, so neither the
     * target nor the thread can change after construction.
     */
    final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererListener listener;

        public EventDispatcher(Handler handler, AudioRendererListener audioRendererListener) {
            // A handler is required (checkNotNull) only when a listener is given; with no listener
            // it is forced to null, and that null is what each public method tests before posting.
            this.handler = audioRendererListener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = audioRendererListener;
        }

        private void dispatchDecoderError(Exception exc) {
            // castNonNull only satisfies nullness checking: dispatch methods run only from posted
            // lambdas, and posting happens only when a listener was supplied, because only then is
            // the handler non-null.
            Util.castNonNull(this.listener).onAudioDecoderError(exc);
        }

        private void dispatchSinkError(Exception exc) {
            Util.castNonNull(this.listener).onAudioSinkError(exc);
        }

        private void dispatchDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Util.castNonNull(this.listener).onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void dispatchDecoderReleased(String decoderName) {
            Util.castNonNull(this.listener).onAudioDecoderReleased(decoderName);
        }

        private void dispatchEnabled(DecoderCounters decoderCounters) {
            // Runs ensureUpdated() on the counters again on the handler thread before the listener sees them.
            decoderCounters.ensureUpdated();
            Util.castNonNull(this.listener).onAudioEnabled(decoderCounters);
        }

        private void dispatchDisabled(DecoderCounters decoderCounters) {
            Util.castNonNull(this.listener).onAudioDisabled(decoderCounters);
        }

        private void dispatchInputFormatChanged(Format audioFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
            // The deprecated legacy callback fires first and the newer one second, so a listener
            // implementing both sees every format change twice, in this order.
            Util.castNonNull(this.listener).onAudioInputFormatLegacy(audioFormat);
            Util.castNonNull(this.listener).onAudioInputFormatChanged(audioFormat, decoderReuseEvaluation);
        }

        private void dispatchPositionAdvancing(long positionUs) {
            Util.castNonNull(this.listener).onAudioPositionAdvancing(positionUs);
        }

        private void dispatchSkipSilenceChanged(boolean skipSilenceEnabled) {
            Util.castNonNull(this.listener).onSkipSilenceChanged(skipSilenceEnabled);
        }

        private void dispatchUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            Util.castNonNull(this.listener).onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        /**
         * The post is asynchronous: the listener sees the position later, in posting order
         * relative to the other events sent through the same handler.
         */
        public void positionAdvancing(long positionUs) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchPositionAdvancing(positionUs));
            }
        }

        public void skipSilenceChanged(boolean skipSilenceEnabled) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchSkipSilenceChanged(skipSilenceEnabled));
            }
        }

        public void underrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
        }

        /**
         * The exception object itself crosses threads; the listener receives it after this method
         * has already returned to the caller.
         */
        public void decoderError(Exception exc) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchDecoderError(exc));
            }
        }

        public void sinkError(Exception exc) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchSinkError(exc));
            }
        }

        public void decoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        public void decoderReleased(String decoderName) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchDecoderReleased(decoderName));
            }
        }

        public void enabled(DecoderCounters counters) {
            // ensureUpdated() runs synchronously on the caller's thread before posting, and again in
            // dispatchEnabled.
            counters.ensureUpdated();
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchEnabled(counters));
            }
        }

        /**
         * Unlike enabled, the counters are not refreshed on either thread before onAudioDisabled
         * receives them.
         */
        public void disabled(DecoderCounters counters) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchDisabled(counters));
            }
        }

        public void inputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(() -> dispatchInputFormatChanged(format, decoderReuseEvaluation));
            }
        }
    }

    void onAudioDecoderError(Exception e);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onAudioEnabled(DecoderCounters counters);

    /**
     * Receives only the Format; dispatchInputFormatChanged calls it immediately before
     * onAudioInputFormatChanged for the same change.
     */
    @Deprecated
    void onAudioInputFormatLegacy(Format audioFormat);
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioPositionAdvancing(long positionUs);

    void onAudioSinkError(Exception e);

    /**
     * The three values arrive exactly as passed to EventDispatcher.underrun, with no conversion.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onSkipSilenceChanged(boolean skipSilenceEnabled);

}
