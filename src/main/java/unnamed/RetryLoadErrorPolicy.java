/*
 * Load error policy: certain error types get a sentinel delay, others a delay growing with the
 * failure count, and the retry count comes from the constructor or a per-data-type default.
 */
package unnamed;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import java.io.FileNotFoundException;
import java.io.IOException;

public class RetryLoadErrorPolicy implements LoadErrorPolicy {

    /**
     * -1 selects the defaults in getMinimumLoadableRetryCount.
     */
    public final int retryCount;

    // Specify a custom retry count
    public RetryLoadErrorPolicy(int retryCount) {
        this.retryCount = retryCount;
    }


    // -1 selects the default retry count for each data type
    public RetryLoadErrorPolicy() {
        this(-1);
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
        IOException exception = loadErrorInfo.exception;
        // Parse, missing-file, cleartext, unexpected-loader and position-out-of-range errors
        // return Long.MIN_VALUE + 1, media3's C.TIME_UNSET value. Others wait 1000 ms per earlier
        // failure, capped at 5000: errorCount 1 gives 0, 3 gives 2000, 7 gives 5000.
        return (((((exception instanceof androidx.media3.common.ParserException)) || (exception instanceof FileNotFoundException)) || (exception instanceof HttpDataSource.CleartextNotPermittedException)) || (exception instanceof Loader.UnexpectedLoaderException) || androidx.media3.datasource.DataSourceException.isCausedByPositionOutOfRange(exception)) ? Long.MIN_VALUE + 1 : Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
    }

    @Override
    public void updateLoadDuration(long loadDurationMs) {
        LoadErrorPolicy.super.updateLoadDuration(loadDurationMs);
    }

    @Override
    public int getMinimumLoadableRetryCount(int dataType) {
        // With defaults, data type 7 gets 6 retries and every other type 3.
        if (retryCount == -1) {
            return dataType == 7
                    ? 6
                    : 3;
        }
        return retryCount;
    }
}
