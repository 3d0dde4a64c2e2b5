/*
 * Handles each broadcast it receives by logging its arrival to Crashlytics and handing the
 * unchanged intent to AutoCheckInByGeofenceJobIntentService.enqueueCheckIn, so the receiver itself
 * does no check-in work. It keeps no state between broadcasts, and its Companion holds nothing.
 */
package com.garvenex.v2.broadcastreceivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.services.AutoCheckInByGeofenceJobIntentService;

import unnamed.GarveNexUtils;

public final class AutoCheckInGeofenceTransitionsReceiver extends BroadcastReceiver {

    public static final AutoCheckInGeofenceTransitionsReceiver.Companion Companion = new AutoCheckInGeofenceTransitionsReceiver.Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        GarveNexUtils.logToCrashlytics("GeofenceTransitionsBroa", "Received intent for AutoCheckInGeofenceTransitionsReceiver.");
        AutoCheckInByGeofenceJobIntentService.enqueueCheckIn(context, intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
