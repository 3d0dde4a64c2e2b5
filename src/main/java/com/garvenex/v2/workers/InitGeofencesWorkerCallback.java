/*
 * Receives ValidateGeofencingUseCase events for InitGeofencesWorker and finishes the worker's
 * Single on its shared emitter. Still-inside and manual check-in stop the GeofenceManager and emit
 * success at once. A check-in instead posts a 30-second timer to the main thread, which does the
 * same when it fires.
 */
package com.garvenex.v2.workers;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;

import io.reactivex.SingleEmitter;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.GeofenceManager;
import unnamed.ValidateGeofencingUseCase;

public final class InitGeofencesWorkerCallback implements ValidateGeofencingUseCase.GeofenceListener {
    public final InitGeofencesWorker worker;
    public final SingleEmitter<ListenableWorker.Result> emitter;

    public InitGeofencesWorkerCallback(InitGeofencesWorker worker, SingleEmitter<ListenableWorker.Result> emitter) {
        this.worker = worker;
        this.emitter = emitter;
    }

    @Override
    public void onCheckedIn() {
        Handler callback = new Handler(Looper.getMainLooper());
        // Posted to the main looper so the timer is started from the main thread, whichever thread
        // reports the check-in.
        callback.post(() -> startTimeout(worker, emitter));
    }

    @Override
    public void onStillInsideGeofence(Location location) {
        GeofenceManager geofenceManager = InitGeofencesWorker.getGeofenceManager(worker);
        if (geofenceManager != null) {
            geofenceManager.stop();
        }

        emitter.onSuccess(ListenableWorker.Result.success());
    }

    @Override
    public void onManualCheckIn() {
        GeofenceManager geofenceManager = InitGeofencesWorker.getGeofenceManager(worker);
        if (geofenceManager != null) {
            geofenceManager.stop();
        }

        emitter.onSuccess(ListenableWorker.Result.success());
    }

    public static final void startTimeout(final InitGeofencesWorker worker, final SingleEmitter<ListenableWorker.Result> subscriber) {
        final Timer timer = new Timer();
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                GeofenceManager geofenceManager = InitGeofencesWorker.getGeofenceManager(worker);
                if (geofenceManager != null) {
                    geofenceManager.stop();
                }

                subscriber.onSuccess(ListenableWorker.Result.success());
                // Cancelling ends the Timer's background thread once its single task has run.
                timer.cancel();
            }
        };
        // 30 * 1000 = 30000 ms, so the job finishes 30 seconds after check-in unless another path
        // has already emitted.
        long delay = (long) 30 * 1000L;
        timer.schedule(timeoutTask, delay);
    }

}
