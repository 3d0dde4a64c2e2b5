/*
 * Handles a worker's request to run in the foreground. startWork returns a future at once and
 * completes it on taskExecutor. That background step checks in the work database that the work is
 * still unfinished, hands the ForegroundInfo to the foreground processor, then starts the
 * dispatcher service with a notify intent for that work. Any failure along the way becomes the
 * future's exception.
 */
package unnamed;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.futures.SettableFuture;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * An implementation of {@link BackgroundWorkStarter} which records the foreground details of running
 * work and starts the service that shows its notification.
 */
public class ForegroundUpdater implements BackgroundWorkStarter {

    public static final String TAG = WorkLogger.createTag("WMFgUpdater");

    public final WorkSpecDao workSpecDao;
    public final ForegroundProcessor progressTracker;
    public final AppExecutors taskExecutor;

    public ForegroundUpdater(
            WorkDatabase workDatabase,
            ForegroundProcessor progressTracker,
            AppExecutors executors) {

        this.progressTracker = progressTracker;
        this.taskExecutor = executors;
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> startWork(
            final Context context,
            final UUID id,
            final ForegroundInfo info) {

        // The future is returned before the Runnable runs, so callers see the result only when the
        // executor finishes the steps below.
        final SettableFuture future = SettableFuture.create();
        taskExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // If the caller cancelled first, nothing is started. set(null) is
                            // still reached but does not change an already cancelled future.
                            if (!future.isCancelled()) {
                                String workSpecId = id.toString();
                                WorkInfo.State progress =
                                        workSpecDao.getState(workSpecId);
                                // A missing state (unknown id) or a finished one means the worker
                                // has already returned its Result. Throwing here routes the error
                                // into the future through the catch.
                                if (progress == null || progress.isFinished()) {
                                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before"
                                            + " a ListenableWorker signals "
                                            + "completion of work by returning an instance of Result.");
                                }
                                // The processor is told first, so the foreground state is recorded
                                // before the notification service is asked to show it.
                                progressTracker.startForeground(workSpecId, info);
                                // The intent carries the generational id from the stored work
                                // spec, so the notification belongs to this run of the work.
                                Intent updateNotificationIntent = SystemForegroundDispatcher.createNotifyIntent(context, WorkSpecKt.generationalId(workSpecDao.getWorkSpec(workSpecId)), info);
                                context.startService(updateNotificationIntent);
                            }
                            future.set(null);
                        } catch (Throwable e) {
                            // Catching Throwable, not just Exception, ensures the returned future
                            // always completes, even on errors.
                            future.setException(e);
                        }
                    }
                }
        );
        return future;
    }
}
