/*
 * Runs an upload identified by the WORK_ID input (0 when absent) as an RxJava Single inside
 * WorkManager. createWork first puts the worker in the foreground with the upload notification for
 * that id. It then turns the id into a WorkIdSingleSource, whose Data result goes to finishUpload;
 * finishUpload swaps in the finished notification and completes with success carrying the same
 * Data. The chain runs through UseCaseExecutor.applySingleSchedulers.
 */
package com.garvenex.v2.domain.walls;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import unnamed.NotificationFileManager;
import unnamed.UseCaseExecutor;
import unnamed.WorkIdSingleSource;

public final class UploadWallMediaWorkerRx extends RxWorker {
    public UploadWallMediaWorkerRx(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    /**
     * Used by flatMap in createWork to turn the work id into the next stage of the Single.
     */
    public static final SingleSource wrapWorkIdAsSingle(Integer it) {
        return new WorkIdSingleSource(it);
    }

    public static final ListenableWorker.Result finishUpload(UploadWallMediaWorkerRx worker, int workId, Data data) {
        worker.setForegroundAsync(NotificationFileManager.getInstance().uploadWorkerNotificationFinished(workId, ""));
        return ListenableWorker.Result.success(data);
    }

    public static final Object completeWithUploadNotification(int workId, CallbackToFutureAdapter.Completer completer) {
        return completer.set(NotificationFileManager.getInstance().showUploadNotificationWorker(workId));
    }

    @Override
    public ListenableFuture<ForegroundInfo> getForegroundInfoAsync() {
        int workId = getInputData().getInt("WORK_ID", 0);
        ListenableFuture future = CallbackToFutureAdapter.getFuture(
                completer -> completeWithUploadNotification(workId, completer));
        return future;
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        int workId = getInputData().getInt("WORK_ID", 0);

        setForegroundAsync(NotificationFileManager.getInstance().showUploadNotificationWorker(workId));

        UploadWallMediaWorkerRx worker = this;
        Single single = Single.just(workId)
                .flatMap(it -> wrapWorkIdAsSingle(it))
                .map(data -> finishUpload(worker, workId, (Data) data));
        return UseCaseExecutor.applySingleSchedulers(single, null, null, 3, null);
    }
}
