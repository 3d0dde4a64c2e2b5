/*
 * Deletes wall media for the WORK_ID input by running a DeleteWallMediaSingle on the schedulers
 * that UseCaseExecutor.applySingleSchedulers applies, and reports success once it emits.
 */
package com.garvenex.v2.domain.walls;

import android.content.Context;

import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import unnamed.UseCaseExecutor;
import unnamed.DeleteWallMediaSingle;

public final class DeleteWallMediaRxWorker extends RxWorker {

    public DeleteWallMediaRxWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public Single<Result> createWork() {
        // A missing WORK_ID gives 0. Whatever DeleteWallMediaSingle emits is discarded and mapped
        // to success, so only an error from it can keep the result from being success.
        return UseCaseExecutor.applySingleSchedulers(Single.just(getInputData().getInt("WORK_ID", 0)).flatMap(integer -> toSingleSource(integer))
                .map(o -> toSuccessResult(o)), null, null, 3, null);
    }



    public static final SingleSource toSingleSource(Integer it) {
        return new DeleteWallMediaSingle(it);
    }




    public static final Result toSuccessResult(Object it) {
        return Result.success();
    }
}
