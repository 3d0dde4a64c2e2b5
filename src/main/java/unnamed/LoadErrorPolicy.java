package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;

/**
 * The load error policy RetryLoadErrorPolicy implements (media3's LoadErrorHandlingPolicy under another
 * shape: no fallback selection); only the members RetryLoadErrorPolicy overrides.
 */
public interface LoadErrorPolicy {
    long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo);

    /** Told how long a load took; does nothing unless a policy needs it. */
    default void updateLoadDuration(long loadDurationMs) {
    }

    int getMinimumLoadableRetryCount(int dataType);
}
