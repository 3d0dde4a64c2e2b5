package com.garvenex.v2.broadcastreceivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.DisposableContainerDefaults;
import unnamed.DisposableContainer;
import unnamed.GarveNexUtils;
import unnamed.UseCaseExecutor;
import unnamed.jld;
import unnamed.SyncManager2;
import unnamed.CheckOutGeofenceUseCase;
import unnamed.GeofenceRemover;

/**
 * Restores sync, check-out monitoring and geofence scheduling when a boot broadcast arrives,
 * running that work off the main thread and tracking the subscription as a disposable.
 */
public final class OnBootBroadcastReceiver extends BroadcastReceiver implements DisposableContainer {

    public static final OnBootBroadcastReceiver.Companion Companion = new OnBootBroadcastReceiver.Companion(null);

    /**
     * Restarts sync first, then check-out monitoring, then schedules the geofence remover with the
     * application context, since the receiver's context does not outlive onReceive. Returns jld.a
     * so it can serve as a Completable callable.
     */
    public static final jld scheduleGeofencing() {
        SyncManager2.getInstance().restartSync();
        CheckOutGeofenceUseCase.getInstance().startMonitoring();
        Context applicationContext = GarveNexApplication.getInstance().getApplicationContext();
        new GeofenceRemover(applicationContext).schedule();
        GarveNexUtils.logToCrashlytics("OnBootBroadcastReceiver", "OnBootBroadcastReceiver schedule GeofencingJobScheduleUseCase.");
        return jld.a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Wrapping the call in fromCallable defers it until subscription, so none of this runs on
        // the main thread that delivers the broadcast.
        Completable completable = Completable.fromCallable(() -> scheduleGeofencing());
        Scheduler subscribeOn = Schedulers.computation();
        Scheduler observeOn = Schedulers.computation();
        // doFinally disposes the container on both completion and error, so the subscription added
        // below never outlives the work.
        Completable completable2 = UseCaseExecutor.applyCompletableSchedulers(completable, subscribeOn, observeOn).doFinally(this::dispose);
        addDisposable(UseCaseExecutor.subscribeCompletable(completable2, null, 1, null));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposableContainerDefaults.addDisposable(this, disposable);
    }

    @Override
    public void dispose() {
        DisposableContainerDefaults.dispose(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
