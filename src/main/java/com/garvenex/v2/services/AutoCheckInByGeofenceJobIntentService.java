/*
 * Handles geofencing intents queued as background work. Each event is first checked for an error;
 * a dwell transition may then trigger an automatic check-in, and an exit transition may trigger an
 * automatic check-out and a rebuild of geofences around a location. Dwell check-in depends on the
 * minutes since a dwell timestamp stored in AppPreferences. Exit handling reads active fences from
 * the repository in placesManager and asks AutoCheckInGeofenceManager to check out. After a
 * successful parent-area check-out, handleLocation restarts geofencing, first requesting a
 * location when none is given. Debug builds also log a transition summary and post notifications.
 */
package com.garvenex.v2.services;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AutoCheckInGeofenceManager;
import unnamed.AutoCheckInHelper;
import unnamed.FeedRepositoryHolder;
import unnamed.GeofenceEntity;
import unnamed.GeofenceErrorMessages;
import unnamed.GeofenceManager;
import unnamed.NotificationHelper;
import unnamed.PlaceEvent;
import unnamed.WifiCheckInUseCase;
import unnamed.GarveNexUtils;
import androidx.core.app.JobIntentService;

/**
 * Job service handling geofence transitions that trigger automatic check-in and check-out.
 */

public class AutoCheckInByGeofenceJobIntentService extends JobIntentService {

    /**
     * Holder whose repository supplies the stored active fences that handleExitEvent reads.
     */
    public final FeedRepositoryHolder placesManager = new FeedRepositoryHolder();
    /**
     * Set only while handleLocation waits for a location; each listener callback releases it, and
     * a later call replaces it.
     */
    public GeofenceManager locationRequester;

    /**
     * Job ID passed to enqueueWork; JobIntentService expects the same ID on every enqueue for this
     * class.
     */
    private static final int JOB_ID = 57213;

    public static void enqueueCheckIn(Context ctx, Intent intent) {
        JobIntentService.enqueueWork(ctx, AutoCheckInByGeofenceJobIntentService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // The transition label is logged before the error check, so erroneous events are also
        // logged with whatever transition they report.
        GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Intent received: " + transitionName(geofencingEvent.getGeofenceTransition()) + " - ");
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorMessage(this, geofencingEvent.getErrorCode());
            GarveNexUtils.logError("AutoCheckInByGeofenceIn", errorMessage);
        } else {
            int transition = geofencingEvent.getGeofenceTransition();
            // Only dwell and exit are acted on; an enter transition gets no handling and is at
            // most summarized in debug mode.
            if (transition == Geofence.GEOFENCE_TRANSITION_DWELL) {
                GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Dwell event");
                handleDwellEvent(geofencingEvent);
            } else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Exit event");
                handleExitEvent(geofencingEvent);
            }

            if (GarveNexApplication.debugEnabled) {
                GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", describeEvent(geofencingEvent.getGeofenceTransition(), geofencingEvent.getTriggeringGeofences()));
            }
        }
    }

    /**
     * Restarts geofencing at once when a location is given. Otherwise it asks a GeofenceManager
     * for one and restarts only if a location arrives; when no location is available or a
     * resolution is required, it only logs and does not restart geofencing.
     */
    public final void handleLocation(Location location) {
        if (location != null) {
            AutoCheckInGeofenceManager.getInstance().restartGeofencing(location);
        } else {
            GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Requesting location to get nearby places for geofence. AutoCheckInByGeofenceIn");
            locationRequester = new GeofenceManager(new GeofenceManager.GeofenceListener() {
                @Override
                public void onLocationReceived(Location location) {
                    AutoCheckInGeofenceManager.getInstance().restartGeofencing(location);
                    locationRequester.release();
                }

                @Override
                public void onLocationUnavailable() {
                    GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Failed to get location at createNewGeofences");
                    locationRequester.release();
                }

                @Override
                public void onResolutionRequired(ResolvableApiException exception) {
                    GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Failed to get location at createNewGeofences");
                    locationRequester.release();
                }
            });

            // start runs after the listener is built and the field is assigned, so callbacks find
            // locationRequester set when they release it.
            locationRequester.start();
        }
    }

    /**
     * Puts the transition label, then ': ', then the request IDs joined by ', '. For example, an
     * exit with IDs A and B gives '<exited label>: A, B', and an empty list leaves only the label
     * and ': '.
     */
    public final String describeEvent(int transition, List<Geofence> triggeringGeofences) {
        String transitionType = transitionName(transition);
        List<String> IDs = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences) {
            IDs.add(geofence.getRequestId());
        }

        return transitionType + ": " + TextUtils.join(", ", IDs);
    }

    /**
     * Enter and exit map to string resources, dwell maps to the fixed text 'dwell', and any other
     * code maps to the unknown-transition resource.
     */
    public final String transitionName(int transitionType) {
        switch (transitionType) {
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return getString(R.string.geofence_transition_entered);
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return getString(R.string.geofence_transition_exited);
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "dwell";
            default:
                return getString(R.string.unknown_geofence_transition);
        }
    }

    /**
     * A gap reported as 25 minutes returns true and one of 15 returns false; exactly 20 passes
     * because the comparison is inclusive. Nothing here updates the stored timestamp.
     */
    public final boolean isDwellLongEnough() {
        AppPreferences pref = AppPreferences.INSTANCE;
        long dwellTime = pref.getLastDwellTimestamp();
        int diffInMin = GarveNexUtils.getMinutesBetween(dwellTime, System.currentTimeMillis());
        GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Dwell difference: " + diffInMin);
        return (diffInMin >= 20);
    }

    public final void handleDwellEvent(GeofencingEvent geofencingEvent) {
        Location location = geofencingEvent.getTriggeringLocation();

        // Check-in uses the event's triggering location; if the gate fails, the event is dropped
        // after only the difference has been logged.
        if (isDwellLongEnough()) {
            AutoCheckInHelper.getInstance().executeAutoCheckIn(location);
        }
    }

    public final void handleExitEvent(GeofencingEvent geofencingEvent) {
        List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();
        Location location = geofencingEvent.getTriggeringLocation();

        // With no triggering geofences there is nothing to handle, and the guard also keeps the
        // loop from iterating over null.
        if (geofences == null || geofences.isEmpty()) {
            return;
        }

        for (Geofence geofence : geofences) {
            String requestId = geofence.getRequestId();

            // Leaving the parent area checks the user out when geofences are stored
            if (requestId.equals("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID")) {
                // Only the first active fence is used and checked for null; an empty list skips
                // check-out and falls to the location branch.
                List<GeofenceEntity> geofences2 = placesManager.getRepositoryItem().getActiveFences();
                // Computed before the branch but consulted only when no active fences are stored.
                boolean userHasLocation = AutoCheckInGeofenceManager.getInstance().shouldHandleLocation(location);
                if (!geofences2.isEmpty()) {
                    GeofenceEntity parentGeofence = geofences2.get(0);
                    if (parentGeofence != null) {
                        // On success it posts a debug notification and restarts geofencing around
                        // the exit location; on failure it only logs.
                        AutoCheckInGeofenceManager.getInstance().checkOutIfFarAway(location, new WifiCheckInUseCase.Listener() {
                            @Override
                            public void onFailure(PlaceEvent event) {
                                GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Failed call to automatic checkout in onExitEvent for AUTO_CHECKIN_GEOFENCE_PARENT_AREA_ID.");
                            }

                            @Override
                            public void onSuccess(PlaceEvent event) {
                                GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "User automatic checked out success for AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID.");
                                sendNotification("Event EXIT Parent");
                                handleLocation(location);
                            }
                        });
                    }
                } else if (userHasLocation) {
                    // With no stored fences, geofences are rebuilt from this location, and break
                    // stops processing of any further triggering geofences in the event.
                    handleLocation(location);
                    break;
                }
            }
            // Leaving the check-out geofence checks the user out automatically.
            else if (requestId.equals("AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID")) {
                // Unlike the parent-area case, a success here only notifies and does not restart
                // geofencing.
                AutoCheckInGeofenceManager.getInstance().checkOutIfFarAway(location, new WifiCheckInUseCase.Listener() {
                    @Override
                    public void onSuccess(PlaceEvent event) {
                        GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "User automatic checked out success for AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID.");
                        sendNotification("Event EXIT Auto Check Out Geofence");
                    }

                    @Override
                    public void onFailure(PlaceEvent event) {
                        GarveNexUtils.logToCrashlytics("AutoCheckInByGeofenceIn", "Failed call to automatic checkout in onExitEvent for AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID.");
                    }
                });
            }
        }
    }

    /**
     * Posts only when debugEnabled is set, so otherwise the message is silently dropped.
     */
    public final void sendNotification(String message) {
        if (GarveNexApplication.debugEnabled) {
            NotificationHelper.sendNotification(this, message);
        }
    }
}
