/*
 * Runs geofence validation as a WorkManager job through RxJava. createWork wraps
 * startGeofenceCheck in a Single, which requests a location and, when one arrives, executes
 * ValidateGeofencingUseCase with an InitGeofencesWorkerCallback. Every path that emits a Result
 * first stops the worker's GeofenceManager, if there is one, and all paths share the same
 * SingleEmitter. onStopped performs the same stop and then calls remove() on a GeofenceRemover.
 */
package com.garvenex.v2.workers;

import android.content.Context;
import android.location.Location;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.api.ResolvableApiException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import unnamed.GarveNexUtils;
import unnamed.GeofenceManager;
import unnamed.GeofenceRemover;
import unnamed.LocationProvider;
import unnamed.Logger;
import unnamed.UseCaseExecutor;
import unnamed.ValidateGeofencingUseCase;

public final class InitGeofencesWorker extends RxWorker {

    public static final Companion companion = new Companion();

    /**
     * Shared with the listener and callback through getGeofenceManager. It may be null, so every
     * reader checks it before calling stop().
     */
    public GeofenceManager geofenceManager;

    public InitGeofencesWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * Static accessor so the anonymous listener and InitGeofencesWorkerCallback can reach the
     * worker's manager from outside an instance method.
     */
    public static final GeofenceManager getGeofenceManager(InitGeofencesWorker worker) {
        return worker.geofenceManager;
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        String logTag = "InitGeofencesWorker";
        GarveNexUtils.logToCrashlytics("InitGeofencesWorker", "Geofences worker initialized: validating geofences in " + logTag + ". ");
        Logger.log("InitGeofencesWorker", "Geofences worker initialized: validating geofences in " + logTag + ". ");
        Single<ListenableWorker.Result> single = Single.create(
                emitter -> startGeofenceCheck(this, emitter));
        return single;
    }

    @Override
    public void onStopped() {
        // WorkManager calls this when the job is cancelled or its constraints stop holding. It
        // halts the manager and then runs a remover built on the application context.
        super.onStopped();
        GeofenceManager geofenceManager = this.geofenceManager;
        if (geofenceManager != null) {
            geofenceManager.stop();
        }

        GarveNexUtils.logToCrashlytics("InitGeofencesWorker", "Scheduled job stopped.");
        Context context = this.getApplicationContext();
        GeofenceRemover geofenceRemover = new GeofenceRemover(context);
        geofenceRemover.remove();
    }

    public static final void startGeofenceCheck(InitGeofencesWorker worker, SingleEmitter<ListenableWorker.Result> subscriber) {
        String logTag = "InitGeofencesWorker";
        GarveNexUtils.logToCrashlytics(logTag, "Running worker");
        LocationProvider locationProvider = new LocationProvider();
        locationProvider.requestLocation(new GeofenceManager.GeofenceListener() {

            @Override
            public void onLocationReceived(Location location) {
                if (location != null) {
                    // A non-null location starts validation. The callback receives the use case's
                    // check-in events and shares this emitter, so whichever path emits first
                    // decides the result and the emitter drops later calls.
                    Completable completable = UseCaseExecutor.execute(new ValidateGeofencingUseCase(location, new InitGeofencesWorkerCallback(worker, subscriber)));
                    // Both completion and error end the job with success, so a validation error is
                    // not reported to WorkManager as a failure.
                    completable.subscribe(() -> onValidationComplete(worker, subscriber), (e) -> onValidationError(worker, subscriber, e));
                    return;
                }

                GeofenceManager geofenceManager = getGeofenceManager(worker);
                if (geofenceManager != null) {
                    geofenceManager.stop();
                }

                // This runs only when no location was received; otherwise the validation callbacks
                // complete the job.
                subscriber.onSuccess(ListenableWorker.Result.success());
            }

            // Stops the manager and still reports success, so a failed validation does not mark
            // the work as failed.
            private void onValidationError(InitGeofencesWorker worker, SingleEmitter<ListenableWorker.Result> subscriber, Throwable it) {
                GeofenceManager geofenceManager = getGeofenceManager(worker);
                if (geofenceManager != null) {
                    geofenceManager.stop();
                }

                subscriber.onSuccess(ListenableWorker.Result.success());
            }

            @Override
            public void onResolutionRequired(ResolvableApiException resolvableApiException) {

            }

            @Override
            public void onLocationUnavailable() {
                // The only branch in this file that ends the job with Result.failure().
                GarveNexUtils.logToCrashlytics("InitGeofencesWorker", "Error to get location at InitGeofencesWorker");
                GeofenceManager geofenceManager = getGeofenceManager(worker);
                if (geofenceManager != null) {
                    geofenceManager.stop();
                }

                subscriber.onSuccess(ListenableWorker.Result.failure());
            }

            private void onValidationComplete(InitGeofencesWorker worker, SingleEmitter<ListenableWorker.Result> subscriber) {
                GeofenceManager geofenceManager = getGeofenceManager(worker);
                if (geofenceManager != null) {
                    geofenceManager.stop();
                }

                subscriber.onSuccess(ListenableWorker.Result.success());
            }
        }

        );
    }

    public static final class Companion {
        public Companion() {}
    }
}
