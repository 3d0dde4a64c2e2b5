/*
 * Declares one asynchronous call taking a context, work id and foreground info, returning a
 * ListenableFuture.
 */
package unnamed;

import androidx.work.ForegroundInfo;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public interface BackgroundWorkStarter {

    ListenableFuture<Void> startWork(
            Context context,
            UUID workId,
            ForegroundInfo workRequest
    );
}
