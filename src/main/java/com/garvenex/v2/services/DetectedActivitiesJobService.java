/*
 * Processes activity-recognition results queued as background work and skips any that arrive too
 * soon after the last handled one. When enough time has passed, the timestamp is stored in both
 * the client's sync store and SessionManager. The probable activities and the location extra are
 * then passed as a pair to ActivityRecognitionUseCase, or null is passed when the intent holds no
 * recognition result.
 */
package com.garvenex.v2.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

import kotlin.Pair;

import unnamed.ActivityRecognitionUseCase;
import unnamed.ClientProvider;
import unnamed.SessionManager;
import unnamed.GarveNexUtils;
import androidx.core.app.JobIntentService;

public class DetectedActivitiesJobService extends JobIntentService {

    private static final int JOB_ID = 111333777;

    public static void enqueueRecognition(Context ctx, Intent intent) {
        JobIntentService.enqueueWork(ctx, DetectedActivitiesJobService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        processActivities(intent);
    }

    /**
     * synchronized makes the read, compare and update of the timestamp atomic for this instance,
     * so two concurrent calls cannot both pass the check.
     */
    public final synchronized void processActivities(Intent intent) {
        // Process activity recognition at most once every 5 minutes
        long now = System.currentTimeMillis();

        int diffInMin = GarveNexUtils.getMinutesBetween(SessionManager.getInstance().getLastRecognitionTimestamp(), now);
        GarveNexUtils.logToCrashlytics("DetectedActivitiesJobService", "Minutes from last recognition: " + diffInMin);
        // The test is strictly greater: a gap reported as 5 minutes is skipped and 6 is processed.
        // The timestamp is updated before extraction, so even an intent without a result restarts
        // the window.
        if (diffInMin > 5) {
            ClientProvider.getClient().getSyncStore().setLastRecognitionTime(now);
            SessionManager.getInstance().setLastRecognitionTimestamp(now);

            GarveNexUtils.logToCrashlytics("DetectedActivitiesJobService", "Processing Activity recognition intent.");
            ActivityRecognitionResult activityResult = ActivityRecognitionResult.extractResult(intent);
            if (activityResult != null) {
                Location location = intent.getParcelableExtra("LOCATION_KEY");
                ArrayList<DetectedActivity> detectedActivities = (ArrayList<DetectedActivity>) activityResult.getProbableActivities();

                // Send the recognized activities with the location to ActivityRecognitionUseCase,
                // which processes them
                ActivityRecognitionUseCase.getInstance().handleLocation(new Pair<>(detectedActivities, location));
            } else {
                // Null signals to the use case that no result arrived; the location extra is not
                // read in this case.
                ActivityRecognitionUseCase.getInstance().handleLocation(null);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
