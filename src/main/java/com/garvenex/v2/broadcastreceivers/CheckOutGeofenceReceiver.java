/*
 * Logs each incoming broadcast under its TAG and forwards the same intent object to
 * CheckOutGeofenceJobIntentService.enqueueCheckOut, leaving all check-out handling to that
 * service. No state is kept between calls, and the Companion is empty.
 */
package com.garvenex.v2.broadcastreceivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.services.CheckOutGeofenceJobIntentService;

import unnamed.GarveNexUtils;

public final class CheckOutGeofenceReceiver extends BroadcastReceiver {

    public static final CheckOutGeofenceReceiver.Companion Companion = new CheckOutGeofenceReceiver.Companion(null);
    private static final String TAG = "CheckOutGeofenceReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        GarveNexUtils.logToCrashlytics(CheckOutGeofenceReceiver.TAG, "Received intent for CheckOutGeofenceReceiver.");
        // The broadcast intent is passed on as the same object, so the service gets exactly the
        // extras this broadcast delivered.
        CheckOutGeofenceJobIntentService.enqueueCheckOut(context, intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
