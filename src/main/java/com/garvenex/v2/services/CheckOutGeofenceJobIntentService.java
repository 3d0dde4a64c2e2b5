/*
 * Handles geofencing intents queued as background work and checks the user out on an exit
 * transition. The event is decoded from the intent; an error is mapped to a message and logged. On
 * exit, the triggering geofence IDs are logged and a CheckOutUseCase runs with callbacks that only
 * log the outcome.
 */
package com.garvenex.v2.services;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CheckOutUseCase;
import unnamed.GeofenceErrorMessages;
import unnamed.PlaceEvent;
import unnamed.GarveNexUtils;

/**
 * Job service handling geofence transitions that trigger checkout.
 */

public class CheckOutGeofenceJobIntentService extends JobIntentService {

    /**
     * Job ID for enqueueWork; it must stay the same on every enqueue for this class.
     */
    private static final int JOB_ID = 92154;

    public static void enqueueCheckOut(Context ctx, Intent intent) {
        enqueueWork(ctx, CheckOutGeofenceJobIntentService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        GarveNexUtils.logToCrashlytics("CheckOutGeofenceJobIntentService", "Intent received in " + CheckOutGeofenceJobIntentService.class.getName());

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // A null event is dropped, leaving only the receipt message in the log.
        if (geofencingEvent != null) {
            if (geofencingEvent.hasError()) {
                String errorMessage = GeofenceErrorMessages.getErrorMessage(this, geofencingEvent.getErrorCode());
                GarveNexUtils.logError("CheckOutGeofenceJobIntentService", errorMessage);
            } else {
                int transition = geofencingEvent.getGeofenceTransition();
                // Enter and any other transition are ignored, and every exit triggers a check-out
                // whichever geofence fired.
                if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {

                    String triggeredGeofences = describeEvent(transition, geofencingEvent.getTriggeringGeofences());
                    GarveNexUtils.logMessage("CheckOutGeofenceJobIntentService", triggeredGeofences);

                    performCheckOut();
                }
            }
        }
    }

    /**
     * A new use case is built on each call, and its callback is set before execute so the outcome
     * reaches the log; a failure is not retried.
     */
    public final void performCheckOut() {
        CheckOutUseCase checkOutUseCase = new CheckOutUseCase();
        checkOutUseCase.setCallback(new CheckOutUseCase.Listener() {
            @Override
            public void onSuccess(PlaceEvent event) {
                GarveNexUtils.logMessage("CheckOutGeofenceJobIntentService", "CheckOut By Geofencing Success");
            }

            @Override
            public void onFailure(PlaceEvent event) {
                GarveNexUtils.logError("CheckOutGeofenceJobIntentService", "CheckOut By Geofencing Error");
            }
        });

        checkOutUseCase.execute();
    }

    /**
     * Produces the transition label, ': ', and the request IDs joined by ', ', for example
     * '<exited label>: home' for a single geofence.
     */
    public final String describeEvent(int transition, List<Geofence> triggeringGeofences) {
        String transitionType = transitionName(transition);
        ArrayList<String> IDs = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences) {
            IDs.add(geofence.getRequestId());
        }

        return transitionType + ": " + TextUtils.join(", ", IDs);
    }

    /**
     * Unlike transitionName in the auto check-in service, dwell has no case here and maps to the
     * unknown-transition label.
     */
    public final String transitionName(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getString(R.string.geofence_transition_exited);
            default:
                return getString(R.string.unknown_geofence_transition);
        }
    }
}
