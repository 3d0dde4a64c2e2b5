/*
 * Logs each broadcast it receives and passes the intent on to
 * DetectedActivitiesJobService.enqueueRecognition. The receiver reads nothing from the intent and
 * keeps no state.
 */
package com.garvenex.v2.broadcastreceivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvenex.v2.services.DetectedActivitiesJobService;

import unnamed.GarveNexUtils;

public final class DetectActivitiesReceiver extends BroadcastReceiver {

    public static final DetectActivitiesReceiver.Companion Companion = new DetectActivitiesReceiver.Companion(null);
    private static final String TAG = "DetectActivitiesReceive";

    @Override
    public void onReceive(Context context, Intent intent) {
        GarveNexUtils.logToCrashlytics(DetectActivitiesReceiver.TAG, "Received intent for DetectActivitiesReceiver.");

        // The intent goes through untouched; reading the activity data it may carry is left to the
        // job service.
        DetectedActivitiesJobService.enqueueRecognition(context, intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
