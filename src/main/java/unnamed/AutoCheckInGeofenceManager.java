/*
 * Manages check-in geofences through the Play services GeofencingClient: 50 m dwell fences around
 * nearby places, an exit fence around the location they were fetched for (the parent), and a 600 m
 * exit fence for check-out. Each kind is built into its own list, copied into a GeofencingRequest
 * and submitted with one shared broadcast PendingIntent, and then the list is cleared. Fences are
 * also written to the store so they can be re-registered, or removed by ID, later.
 * restartGeofencing and onActivitiesDetected both lead to requestNearbyPlaces, whose callback
 * registers and stores the place and parent fences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;

import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.broadcastreceivers.AutoCheckInGeofenceTransitionsReceiver;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

public class AutoCheckInGeofenceManager implements OnCompleteListener<Void> {

    /**
     * Lazily created singleton held in a public field. restartGeofencing reaches
     * requestNearbyPlaces through getInstance rather than through this.
     */
    public static AutoCheckInGeofenceManager instance;
    /**
     * Bound to the application context in the constructor, so the application instance must exist
     * before the first getInstance call.
     */
    public GeofencingClient geofencingClient;
    /**
     * These three lists stage geofences that are built but not yet submitted. Each add method
     * clears its list only after handing a request to the client, so without location permission
     * the fences stay here until clearGeofenceRequests or restartGeofencing empties them.
     */
    public List<Geofence> placeGeofences;
    public List<Geofence> parentGeofences;
    public List<Geofence> pendingCheckoutGeofences;
    /**
     * Persistent record of registered fences. Every method fetches getRepositoryItem afresh, so
     * replacing the holder in resetStore takes effect at once.
     */
    public FeedRepositoryHolder store = new FeedRepositoryHolder();

    public AutoCheckInGeofenceManager() {
        placeGeofences = new ArrayList<>();
        parentGeofences = new ArrayList<>();
        pendingCheckoutGeofences = new ArrayList<>();
        geofencingClient = LocationServices.getGeofencingClient(GarveNexApplication.getInstance().getApplicationContext());
    }

    /**
     * Synchronized so that concurrent first calls create only one manager.
     */
    public static synchronized AutoCheckInGeofenceManager getInstance() {
        if (instance == null) {
            instance = new AutoCheckInGeofenceManager();
        }
        return instance;
    }

    @Override
    public void onComplete(Task<Void> task) {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "LocalGeofence OnComplete");
    }

    /**
     * Measures from the first stored pending fence and runs CheckOutUseCase, which reports to the
     * listener, once the device is more than 600 m away, the same radius the check-out fence uses.
     * Example: a fix 750 m from the stored center triggers check-out; one at 400 m does not. With
     * no pending fences nothing happens.
     */
    public void checkOutIfFarAway(Location location, WifiCheckInUseCase.Listener listener) {
        List<GeofenceEntity> checkoutGeofences = store.getRepositoryItem().getPendingFences();
        if (!checkoutGeofences.isEmpty()) {
            GeofenceEntity checkoutGeofence = checkoutGeofences.get(0);
            if (checkoutGeofence != null) {
                Location storedLocation = new Location("auto_checkout_geofence");
                storedLocation.setLatitude(checkoutGeofence.getLatitude());
                storedLocation.setLongitude(checkoutGeofence.getLongitude());
                float distance = storedLocation.distanceTo(location);
                GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Distance with auto checkout geofence: " + distance);
                if (distance > 600.0F) {
                    CheckOutUseCase checkOut = new CheckOutUseCase();
                    checkOut.setCallback(listener);
                    checkOut.execute();
                }
            }
        }
    }

    /**
     * Returns true when the location lies outside the stored parent geofence.
     */
    public boolean isFarFromParent(Location realLocation) {
        // Only the first active fence is treated as the parent; an empty list means not far.
        List<GeofenceEntity> parentGeofences = store.getRepositoryItem().getActiveFences();
        if (!parentGeofences.isEmpty()) {
            GeofenceEntity storedGeofence = parentGeofences.get(0);
            Location location = new Location("parent_location");
            location.setLatitude(storedGeofence.getLatitude());
            location.setLongitude(storedGeofence.getLongitude());
            float distance = realLocation.distanceTo(location);
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Current distance from the parent: " + distance);
            // Strictly greater, so a distance equal to the radius still counts as inside. Example:
            // radius 240 and distance 250 give true.
            return (distance > storedGeofence.getRadius());
        }
        return false;
    }

    /**
     * Activity recognition is stopped as soon as a non-null list arrives. The loop stops at the
     * first STILL or WALKING entry with confidence of at least 50. Otherwise the confidences of
     * lower-confidence STILL and WALKING entries are summed, and a sum above 50 also triggers a
     * place request. Example: STILL 30 plus WALKING 25 gives 55, so places are requested; STILL 30
     * with IN_VEHICLE 70 sums to 30, so nothing happens. A null list does nothing.
     */
    public synchronized void onActivitiesDetected(List<DetectedActivity> detectedActivities, Location location) {
        if (detectedActivities != null) {
            ActivityRecognitionUseCase.getInstance().destroy();
            boolean isStill = false;
            int concernActivitiesTotalConfidence = 0;
            for (DetectedActivity detectedActivity : detectedActivities) {
                // Overwritten on each pass, so after the loop it is true only if the break was
                // taken.
                isStill = isStillOrWalking(detectedActivity, location);
                if (isStill) {
                    GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Activity is STILL or WALKING.");
                    break;
                } else {
                    if (detectedActivity.getType() == DetectedActivity.STILL || detectedActivity.getType() == DetectedActivity.WALKING) {
                        concernActivitiesTotalConfidence += detectedActivity.getConfidence();
                        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Sums condifence for activity: " + detectedActivity.getType());
                    } else {
                        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Activity is NOT still or waling.");
                    }
                }
            }
            if (isStill || concernActivitiesTotalConfidence > 50) {
                requestNearbyPlaces(location);
            }
        }
    }

    public final boolean isStillOrWalking(DetectedActivity detectedActivity, Location location) {
        if (detectedActivity != null) {
            // Inclusive threshold: STILL or WALKING at exactly 50 counts. A null activity yields
            // false.
            if (detectedActivity.getConfidence() >= 50) {
                return (detectedActivity.getType() == DetectedActivity.STILL || detectedActivity.getType() == DetectedActivity.WALKING);
            }
        }
        return false;
    }

    /**
     * Full reset: removes place, parent and check-out fences from the client, clears the stored
     * fences and the staging lists, then requests places for the new location. A null location
     * only logs.
     */
    public synchronized void restartGeofencing(Location location) {
        if (location != null) {
            removePlacesAndParentGeofences2();
            removeCheckoutGeofenceFromApi();
            placeGeofences.clear();
            parentGeofences.clear();
            pendingCheckoutGeofences.clear();
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Attempt to start ActivityRecognition. ");
            getInstance().requestNearbyPlaces(location);
        } else {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "No location available. ");
        }
    }

    /**
     * Each step removes its fences first and then re-adds them from the store. The place step runs
     * first because, when no places are stored, its fallback removal also drops the parent and
     * check-out fences, and the later steps restore those.
     */
    public void reRegisterGeofences() {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Re-register geofences called.");
        reRegisterPlaceGeofences();
        reRegisterParentGeofences();
        reRegisterCheckoutGeofences();
    }

    /**
     * Each stored pending fence becomes a 600 m check-out fence. Any radius stored with the entry
     * is not used, because addCheckoutGeofence fixes the radius.
     */
    public final void reRegisterCheckoutGeofences() {
        removeCheckoutGeofenceFromApi();
        for (GeofenceEntity entity : store.getRepositoryItem().getPendingFences()) {
            Location location = new Location("Location");
            location.setLatitude(entity.getLatitude());
            location.setLongitude(entity.getLongitude());
            addCheckoutGeofence(location);
        }
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Check out geofences re-registered.");
    }

    public final void reRegisterParentGeofences() {
        removeParentGeofenceFromApi();
        // Parent fences keep the radius saved by storeParentGeofence.
        for (GeofenceEntity entity : store.getRepositoryItem().getActiveFences()) {
            Location location = new Location("Location");
            location.setLatitude(entity.getLatitude());
            location.setLongitude(entity.getLongitude());
            addParentGeofence(location, entity.getRadius());
        }
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Parent geofences re-registered.");
    }

    public final void reRegisterPlaceGeofences() {
        removePlaceGeofencesFromApi();
        List<Place3> places = getStoredPlaces();
        if (places != null && !places.isEmpty()) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Places geofences re-registered.");
            addPlaceGeofences(places);
        }
    }

    @SuppressLint("MissingPermission")
    public void addPlaceGeofences(List<Place3> nearbyPlaces) {
        // A null or empty list does nothing. Staged fences left over from a call made without
        // permission stay in placeGeofences, so they are submitted together with the next batch.
        if (nearbyPlaces != null && !nearbyPlaces.isEmpty()) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Attempt to add geofences for " + nearbyPlaces.size() + " places");
            addEachPlaceGeofence(nearbyPlaces);
            if (AutoCheckInHelper.getInstance().hasLocationPermission()) {
                GeofencingRequest request = buildPlaceRequest();
                if (request != null) {
                    // A registration whose request ID matches an existing geofence replaces it in
                    // the client, so re-adding a stored place does not create a second fence.
                    geofencingClient.addGeofences(request, geofencePendingIntent()).addOnCompleteListener(this);
                    GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Added geofences for the places: " + AutoCheckInHelper.getInstance().extractCheckInNames(nearbyPlaces).toString());
                    placeGeofences.clear();
                }
            }
        }
    }

    public void recreatePlaceGeofences(List<Place3> records) {
        if (records != null && !records.isEmpty()) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Creating " + records.size() + " geofences previously disabled");
            // Clearing first keeps leftovers from earlier calls made without permission out of
            // this request.
            placeGeofences.clear();
            addPlaceGeofences(records);
        }
    }

    /**
     * Registers the check-out geofence around the given location.
     *
     * @param center the center of the check-out geofence
     */
    @SuppressLint("MissingPermission")
    public void addCheckoutGeofence(Location center) {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Add CHECKOUT geofence for a place.");
        if (center != null) {
            // All check-out fences share one request ID, so a new one replaces the previous
            // registration. Only exits are reported.
            pendingCheckoutGeofences.add(
                    new Geofence.Builder()
                            .setRequestId("AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID")
                            .setCircularRegion(center.getLatitude(), center.getLongitude(), 600.0F)
                            .setExpirationDuration(expirationDuration())
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build());
            if (AutoCheckInHelper.getInstance().hasLocationPermission()) {
                GeofencingRequest request = buildCheckoutRequest();
                if (request != null) {
                    geofencingClient.addGeofences(request, geofencePendingIntent()).addOnCompleteListener(this);
                    pendingCheckoutGeofences.clear();
                }

            }
        }
    }

    public void saveCheckoutGeofence(Location location, float radiusInMeters) {
        // Only persists the entry; registering it with the client is done by addCheckoutGeofence.
        storeGeofence(location, radiusInMeters, "auto_checkout_geofence", "AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID");
    }


    /**
     * Requests the places near the location, registers their geofences and creates a parent
     * geofence centered on the location.
     */
    public void requestNearbyPlaces(Location parentLocation) {
        if (parentLocation != null) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Requesting nearby places for location: " + parentLocation.getLatitude() + " - " + parentLocation.getLongitude());
            new NearbyGeofenceUseCase(parentLocation, new NearbyGeofenceUseCase.Listener() {
                @Override
                public void onPlacesReceived(List<Place3> nearbyPlaces) {
                    GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Nearby places received in AutoCheckInGeoFenceUseC");
                    // The callback runs in this order: register the place fences, persist them,
                    // derive the parent radius from their distances, register and persist the
                    // parent, then validate WiFi for the same location. storePlaces and
                    // computeRadius iterate the list directly, so it must be non-null here.
                    addPlaceGeofences(nearbyPlaces);
                    storePlaces(nearbyPlaces);
                    float proximity = computeRadius(nearbyPlaces);
                    addParentGeofence(parentLocation, proximity);
                    storeParentGeofence(parentLocation, proximity);
                    AutoCheckInHelper.getInstance().validateWiFiForAutoCheckIn(parentLocation);
                }

                @Override
                public void onError(String errorMessage) {
                    // On error nothing is registered or stored, and no retry is scheduled here.
                    GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Failed to get nearby places at AutoCheckInGeoFenceUseC-" + errorMessage);
                }
            }).execute();
        } else {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "No location available. ");
        }
    }

    /**
     * The parent radius is 80% of the farthest place distance, with 150 as the floor before
     * scaling. Example: distances 90, 310 and 420 give 420 * 0.8 = 336; an empty list, or
     * distances all under 150, give 120.
     */
    public final float computeRadius(List<Place3> nearbyPlaces) {
        float proximity = 150.0F;
        for (Place3 place : nearbyPlaces) {
            if (place.getDistance() > proximity) {
                proximity = place.getDistance();
            }
        }
        proximity = proximity * 0.8F;
        return proximity;
    }

    public synchronized void resetStore() {
        // Fences already registered with the client are left untouched.
        store = new FeedRepositoryHolder();
    }

    public void clearStoredGeofences() {
        // Deletes stored entries only; registrations in the client remain.
        store.getRepositoryItem().deleteAll();
    }

    public final void storeParentGeofence(Location location, float radiusInMeters) {
        storeGeofence(location, radiusInMeters, "parent_geofence", "GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID");
    }

    public final void storeGeofence(Location location, float radiusInMeters, String geofenceType, String geofenceId) {
        LocalDateTime lastUpdated = new LocalDateTime();
        String dateTime = GarveNexUtils.formatLocalDateTime(lastUpdated, GarveNexApplication.getInstance().getApplicationContext().getString(R.string.friend_request_time_format));
        // Parent and check-out entries carry no place ID or name; only place entries set them.
        GeofenceEntity entity = new GeofenceEntity(0, null, geofenceId, null, location.getLatitude(), location.getLongitude(), geofenceType, radiusInMeters, 0, true, dateTime);
        store.getRepositoryItem().addFence(entity);
    }

    public final void storePlaces(List<Place3> nearbyPlaces) {
        List<GeofenceEntity> entities = toStoredGeofences(nearbyPlaces);
        store.getRepositoryItem().saveFences(entities);
    }

    public final List<GeofenceEntity> toStoredGeofences(List<Place3> nearbyPlaces) {
        List<GeofenceEntity> geofenceEntities = new ArrayList<>();
        for (Place3 place : nearbyPlaces) {
            GeofenceEntity entity = toStoredGeofence(place);
            geofenceEntities.add(entity);
        }
        return geofenceEntities;
    }

    public final GeofenceEntity toStoredGeofence(Place3 place) {
        LocalDateTime lastUpdated = new LocalDateTime();
        String dateTime = GarveNexUtils.formatLocalDateTime(lastUpdated, GarveNexApplication.getInstance().getApplicationContext().getString(R.string.friend_request_time_format));
        // Stored radius is 0 because place fences are always built at a fixed 50 m in
        // addPlaceGeofence.
        return new GeofenceEntity(0, place.getId(),
                geofenceId(place), place.getName(), place.getLocation().getLatitude(),
                place.getLocation().getLongitude(), "place_geofence", 0.0F, 0, true, dateTime);
    }

    public void removePlaceGeofencesFromApi() {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "removeApiPlacesGeofences() called.");
        List<Place3> places = getStoredPlaces();
        // Stored places let each fence be removed by the same ID it was added with. With none
        // stored, every fence tied to the shared PendingIntent is removed instead.
        if (places != null) {
            List<String> geofenceIds = geofenceIds(places);
            removeGeofencesFromApi(geofenceIds);
        } else {
            geofencingClient.removeGeofences(geofencePendingIntent()).addOnCompleteListener(this);
        }
    }

    public final List<Place3> getStoredPlaces() {
        List<GeofenceEntity> geofences = store.getRepositoryItem().getFences();
        // Returns null rather than an empty list when nothing is stored; callers check for null.
        return !geofences.isEmpty() ? toPlaces(geofences) : null;
    }

    public List<Place3> toPlaces(List<GeofenceEntity> geofences) {
        List<Place3> places = null;
        if (geofences != null && !geofences.isEmpty()) {
            places = new ArrayList<>();
            for (GeofenceEntity entity : geofences) {
                Place3 nearbyPlace = toPlace(entity);
                if (nearbyPlace != null) {
                    places.add(nearbyPlace);
                }
            }
        }
        return places;
    }

    public final Place3 toPlace(GeofenceEntity entity) {
        Place3 place = null;
        if (entity != null) {
            // Only ID, name and coordinates are restored and distance is not set, so places read
            // back serve for IDs and re-registration.
            place = new Place3();
            place.setId(entity.getPlaceId());
            place.setName(entity.getPlaceName());
            place.setLocation(new GeoPointDto(entity.getLatitude(), entity.getLongitude()));
        }
        return place;
    }

    public final List<String> geofenceIds(List<Place3> nearbyPlaces) {
        List<String> geofenceIds = new ArrayList<>();
        if (nearbyPlaces != null && !nearbyPlaces.isEmpty()) {
            for (Place3 nearbyPlace : nearbyPlaces) {
                geofenceIds.add(geofenceId(nearbyPlace));
            }
        }
        return geofenceIds;
    }

    /**
     * Removes geofences, which in turn stops receiving notifications when the device
     * enters or exits "previously" registered geofences.
     */
    public void removePlacesAndParentGeofences2() {

        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Remove ALL geofences: places and parent - removePlacesAndParentGeofences()");
        removePlaceGeofencesFromApi();
        removeParentGeofenceFromApi();
        // The store is cleared last because removePlaceGeofencesFromApi reads the stored places to
        // compute the IDs it removes.
        store.getRepositoryItem().clearAll();
    }

    @SuppressLint("MissingPermission")
    public final void addParentGeofence(Location center, float parentGeofenceSize) {
        if (center != null) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Add parent geofence with radius: " + parentGeofenceSize);
            // One fixed request ID, so a new parent replaces the old one. INITIAL_TRIGGER_EXIT in
            // buildParentRequest reports an exit right away if the device is already outside the
            // circle.
            parentGeofences.add(
                    new Geofence.Builder()
                            .setRequestId("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID")
                            .setCircularRegion(center.getLatitude(), center.getLongitude(), parentGeofenceSize)
                            .setExpirationDuration(expirationDuration())
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                            .build());
            if (AutoCheckInHelper.getInstance().hasLocationPermission()) {
                GeofencingRequest request = buildParentRequest();
                if (request != null) {
                    geofencingClient.addGeofences(request, geofencePendingIntent()).addOnCompleteListener(this);
                    parentGeofences.clear();
                }
            }
        }
    }

    public void removeCheckoutGeofenceFromApi() {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "removeApiCheckOutGeofence() called.");
        List<String> geofenceIds = new ArrayList<>();
        geofenceIds.add("AUTO_CHECKIN_CHECK_OUT_GEOFENCE_ID");
        // Removes by ID, so other fences on the shared PendingIntent are kept.
        geofencingClient.removeGeofences(geofenceIds);
    }

    public final void addEachPlaceGeofence(List<Place3> nearbyPlaces) {
        for (Place3 place : nearbyPlaces) {
            addPlaceGeofence(place);
        }
    }

    public final void addPlaceGeofence(Place3 place) {
        if (place != null && place.getLocation() != null) {
            String geofenceId = geofenceId(place);
            // A 50 m circle that reports DWELL only after the device stays inside for
            // loiteringDelay.
            placeGeofences.add(new Geofence.Builder()
                    .setRequestId(geofenceId)
                    .setCircularRegion(
                            place.getLocation().getLatitude(),
                            place.getLocation().getLongitude(),
                            50.0F
                    )
                    .setExpirationDuration(expirationDuration())
                    .setLoiteringDelay(loiteringDelay())
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .build());
        }
    }

    public final String geofenceId(Place3 place) {
        return buildGeofenceId(place.getId(), place.getName());
    }

    public final String buildGeofenceId(String placeId, String placeName) {
        String geofenceId;
        // placeName must be non-null and is cut to its first 30 characters. Example: ID p1 with a
        // 42-character name gives p1_WF_AUGEOID_ followed by the name's first 30 characters.
        // Adding and removing both build IDs here, so the format must stay the same for removal to
        // match.
        if (placeName.length() > 30) {
            placeName = placeName.substring(0, 30);
        }
        geofenceId = placeId + "_WF_AUGEOID_" + placeName;
        return geofenceId;
    }

    /**
     * Drops the geofences built but not yet submitted (places, parent, check-out).
     */
    public synchronized void clearGeofenceRequests() {
        placeGeofences.clear();
        parentGeofences.clear();
        pendingCheckoutGeofences.clear();
    }

    /**
     * Whether a geofence event brought a location to restart the place geofences from.
     */
    public boolean shouldHandleLocation(Location location) {
        return location != null;
    }

    /**
     * Removes the manual check-out geofence (CheckOutGeofenceUseCase's, on its own receiver).
     */
    public void removeCheckOutGeofences() {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Remove check out geofences.");
        geofencingClient.removeGeofences(CheckOutGeofenceUseCase.getInstance().createPendingIntent());
    }

    public void removeParentGeofenceFromApi() {
        GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "removeApiParentGeofences() called.");
        List<String> geofenceIds = new ArrayList<>();
        geofenceIds.add("GARVENEX_AUTO_CHECKIN_GEOFENCE_BIG_AREA_ID");
        geofencingClient.removeGeofences(geofenceIds);
    }

    public void removeGeofencesFromApi(List<String> geofenceIds) {
        // Empty or null ID lists are skipped rather than passed to the client.
        if (geofenceIds != null && !geofenceIds.isEmpty()) {
            GarveNexUtils.logToCrashlytics("AutoCheckInGeoFenceUseC", "Remove geofences form api: " + geofenceIds.toString());
            geofencingClient.removeGeofences(geofenceIds);
        }
    }

    public final GeofencingRequest buildCheckoutRequest() {
        GeofencingRequest request = null;
        // The staging list is copied, so clearing it after submission does not alter the request.
        if (pendingCheckoutGeofences != null && !pendingCheckoutGeofences.isEmpty()) {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // With INITIAL_TRIGGER_EXIT, a device already outside the 600 m circle at registration
            // gets an exit event immediately.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);

            // Add the geofences to be monitored by geofencing service.
            builder.addGeofences(new ArrayList<>(pendingCheckoutGeofences));
            // Return a GeofencingRequest.
            request = builder.build();
        }
        return request;
    }

    public final GeofencingRequest buildParentRequest() {
        GeofencingRequest request = null;
        if (parentGeofences != null && !parentGeofences.isEmpty()) {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);

            // Add the geofences to be monitored by geofencing service.
            builder.addGeofences(new ArrayList<>(parentGeofences));
            // Return a GeofencingRequest.
            request = builder.build();
        }
        return request;
    }

    public final GeofencingRequest buildPlaceRequest() {
        GeofencingRequest request = null;
        if (placeGeofences != null && !placeGeofences.isEmpty()) {
            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            // A device already inside a place is reported once it has stayed for the loitering
            // delay, not with an immediate enter event.
            builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);

            // Add the geofences to be monitored by geofencing service.
            builder.addGeofences(new ArrayList<>(placeGeofences));
            // Return a GeofencingRequest.
            request = builder.build();
        }
        return request;
    }

    public final PendingIntent geofencePendingIntent() {
        // A PendingIntent for the Broadcast Receiver that handles geofence transitions.
        Intent intent = new Intent(GarveNexApplication.getInstance().getApplicationContext(), AutoCheckInGeofenceTransitionsReceiver.class);
        // The same context, receiver and request code 0 on every call yield a matching
        // PendingIntent, which lets removeGeofences(PendingIntent) find fences added by earlier
        // calls.
        return PendingIntent.getBroadcast(GarveNexApplication.getInstance().getApplicationContext(), 0, intent, GarveNexApplication.getInstance().getMutableFlag());
    }

    public final int loiteringDelay() {
        // 10 * 60 * 1000 = 600,000 ms, so ten minutes inside a place fence before DWELL fires.
        return 10 * 60 * 1000;
    }

    /**
     * Geofence expiration duration in milliseconds (seven days).
     */
    public final long expirationDuration() {
        // 24 * 60 * 60 * 1000 * 7 = 604,800,000 ms, which fits in an int before it is widened to
        // long.
        return 24 * 60 * 60 * 1000 * 7;
    }

}
