/*
 * Restores geofencing whenever this receiver gets a broadcast, running the work on RxJava's
 * computation scheduler rather than on the thread that calls onReceive. onReceive wraps the static
 * scheduleGeofencing in a Completable, tracks the resulting Disposable through the Disposer
 * methods, and disposes the tracked subscriptions when the work ends. scheduleGeofencing
 * re-registers the auto check-in geofences, restores the check-out geofence and schedules a
 * GeofenceRemover, in that order.
 */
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

import unnamed.DisposerDefaults;
import unnamed.Disposer;
import unnamed.GarveNexUtils;
import unnamed.UseCaseExecutor;
import kotlin.Unit;
import unnamed.AutoCheckInGeofenceManager;
import unnamed.CheckOutGeofenceUseCase;
import unnamed.GeofenceRemover;

public final class OnBootBroadcastReceiver extends BroadcastReceiver implements Disposer {

    public static final OnBootBroadcastReceiver.Companion Companion = new OnBootBroadcastReceiver.Companion(null);

    /**
     * Restarts sync first, then check-out monitoring, then schedules the geofence remover with the
     * application context, since the receiver's context does not outlive onReceive. Returns Unit.INSTANCE
     * so it can serve as a Completable callable.
     */
    public static final Unit scheduleGeofencing() {
        AutoCheckInGeofenceManager.getInstance().reRegisterGeofences();
        CheckOutGeofenceUseCase.getInstance().restoreGeofence();
        Context applicationContext = GarveNexApplication.getInstance().getApplicationContext();
        new GeofenceRemover(applicationContext).schedule();
        GarveNexUtils.logToCrashlytics("OnBootBroadcastReceiver", "OnBootBroadcastReceiver schedule GeofencingJobScheduleUseCase.");
        return Unit.INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // fromCallable defers scheduleGeofencing until subscription, so none of the geofence calls
        // run before subscribeOn moves the work to the computation scheduler.
        Completable completable = Completable.fromCallable(() -> scheduleGeofencing());
        Scheduler subscribeOn = Schedulers.computation();
        Scheduler observeOn = Schedulers.computation();
        // doFinally runs dispose on completion, error or disposal, so the Disposable tracked on
        // the next line is released once the job ends.
        Completable completable2 = completable.subscribeOn(subscribeOn).observeOn(observeOn).doFinally(this::dispose);
        // The Disposable returned by UseCaseExecutor.execute is tracked through addDisposable, so
        // the dispose call in doFinally can release it.
        addDisposable(UseCaseExecutor.execute(completable2, "OnBootBroadcastReceiver"));
    }

    @Override
    public void addDisposable(Disposable disposable) {
        DisposerDefaults.addDisposable(this, disposable);
    }

    @Override
    public void dispose() {
        // Both Disposer methods delegate to DisposerDefaults, passing this receiver.
        DisposerDefaults.dispose(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
