/*
 * Reacts to location-provider change broadcasts. When GPS or network location is on, it runs a
 * background job that restores geofence state and then re-registers geofences; when both are off,
 * it posts an event with code 7819 on the event bus. A companion flag shared by every receiver
 * instance blocks overlapping jobs, and a timer clears it 20 seconds after the job ends, whether
 * the job succeeded or threw. Subscriptions are tracked through the Disposer defaults and disposed
 * when the job finishes.
 */
package com.garvenex.v2.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import unnamed.BaseResponse
import unnamed.CheckOutGeofenceUseCase
import unnamed.AutoCheckInGeofenceManager
import unnamed.Disposer
import unnamed.DisposerDefaults
import unnamed.EventBusHolder
import unnamed.ItemDetails
import unnamed.UseCaseExecutor
import unnamed.GarveNexUtils

class GeofencesGpsChangedReceiver : BroadcastReceiver(), Disposer {
    override fun addDisposable(disposable: Disposable) {
        DisposerDefaults.addDisposable(this, disposable)
    }

    override fun dispose() {
        DisposerDefaults.dispose(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        GarveNexUtils.logToCrashlytics("GeofencesBroadcastRecei", "Intent for GeofencesGpsChangedReceiver received.")
        // A null intent or any other action does nothing.
        if (intent != null && intent.getAction() != null && intent.getAction() == "android.location.PROVIDERS_CHANGED") {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (gpsEnabled || networkEnabled) {
                // The flag lives in the companion object, so it outlasts this receiver instance; a
                // broadcast arriving while it is set starts no new job.
                if (!checkInProgress) {
                    checkInProgress = true
                    val completable = createPerformGpsCheckCompletable()
                    val completableWithSchedulers: Completable = completable.subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                    // doFinally disposes the tracked subscriptions after either completion or
                    // error.
                    val completableWithCleanUp = completableWithSchedulers.doFinally(this::dispose)
                    addDisposable(UseCaseExecutor.execute(completableWithCleanUp, "GeofencesGpsChangedReceiver"))
                }
            } else if (!gpsEnabled) {
                // The posted object is an ItemDetails with only its code set.
                val location: BaseResponse = ItemDetails()
                location.setCode(7819)
                EventBusHolder.getInstance().post(location)
            }
        }
    }

    private fun createPerformGpsCheckCompletable(): Completable {
        val completable = Completable.fromCallable {
            performGpsCheck()
        }
        return completable
    }

    companion object {
        private var checkInProgress = false
        /**
         * Runs on the computation scheduler, and restoreGeofence runs before reRegisterGeofences.
         */
        private fun performGpsCheck() {
            try {
                CheckOutGeofenceUseCase.getInstance().restoreGeofence()
                val syncManager = AutoCheckInGeofenceManager.getInstance()
                syncManager.reRegisterGeofences()
            } finally {
                scheduleCheckReset()
            }
        }

        private fun scheduleCheckReset() {
            // Allow a new check once 20 seconds have passed.
            val didAnswerTimer = Timer()
            didAnswerTimer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            checkInProgress = false
                            didAnswerTimer.cancel()
                        }
                    }, 20000L)
        }
    }
}
