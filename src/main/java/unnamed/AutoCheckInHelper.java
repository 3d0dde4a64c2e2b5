/*
 * Decides when to try an automatic check-in and tidies the geofences once the server answers. A
 * location fix and the current WiFi SSID and BSSID go into a CheckInRequest, and
 * AutoCheckInUseCase sends it. On success, place geofences near the location are dropped and a
 * checkout geofence is added around the checked-in place. An already-checked-in answer makes the
 * server's place the current one. The lazily created singleton shares the geofence repository
 * (placeStore), the sync store, SessionManager's current place and the geofence manager
 * singletons.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoCheckInHelper {

    /**
     * Created on the first getInstance call; reset swaps this object's stores without replacing
     * the object.
     */
    public static AutoCheckInHelper instance;
    /**
     * Stored geofence places: read by refreshGeofences and findNearbyPlaces, emptied by
     * resetGeofences and clearStoredPlaces.
     */
    public FeedRepositoryHolder placeStore;
    /**
     * Its sync store holds the last connected SSID and the checked-in place id that this class
     * writes.
     */
    public AppComponent checkInStore;

    public AutoCheckInHelper() {
        placeStore = new FeedRepositoryHolder();
        checkInStore = ClientProvider.getClient();
    }

    public static AutoCheckInHelper getInstance() {
        if (instance == null) {
            instance = new AutoCheckInHelper();
        }
        return instance;
    }

    /**
     * Returns without a check-in unless the device is joined to WiFi, connection info exists and
     * the SSID is non-null. For example, a reported SSID of "Office" in quotes becomes Office; if
     * the last SSID was Home, a check-in is tried.
     */
    public void validateWiFiForAutoCheckIn(Location location) {
        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "validateWiFiForAutoCheckIn");
        if (GarveNexUtils.isJoinedToWifi()) {
            WifiManager wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                String bssid = wifiInfo.getBSSID();

                if (ssid != null) {
                    // Android reports a UTF-8 SSID wrapped in double quotes; replace drops every
                    // quote character so the comparison sees the bare name.
                    ssid = ssid.replace("\"", "");
                    GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Main thread?: " + GarveNexUtils.isMainThread());
                    // When there is no current user this is null, so any non-null SSID counts as a
                    // change.
                    String oldSsid = getLastConnectedSsid();
                    // Only try an automatic check-in when the WiFi network changed
                    if (!ssid.equals(oldSsid)) {
                        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "New WiFi is " + ssid + " and old " + oldSsid);
                        executeAutoCheckInWithLocation(location, ssid, bssid);
                    }

                    // Written whether or not a check-in was tried, so the next call compares
                    // against this network.
                    checkInStore.getSyncStore().setLastConnectedSsid(ssid);
                }
            }
        } else GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "User is not connected to WiFi.");
    }

    public void refreshGeofences() {
        // Stored fences are converted to Place3 objects before the manager registers them.
        List<GeofenceEntity> places = placeStore.getRepositoryItem().getFences();
        List<Place3> placeList = AutoCheckInGeofenceManager.getInstance().toPlaces(places);
        AutoCheckInGeofenceManager.getInstance().addPlaceGeofences(placeList);
    }

    /**
     * Pending requests and stored copies are cleared and the API fences removed before the
     * repository rows are deleted.
     */
    public void resetGeofences() {
        AutoCheckInGeofenceManager.getInstance().clearGeofenceRequests();
        AutoCheckInGeofenceManager.getInstance().clearStoredGeofences();
        AutoCheckInGeofenceManager.getInstance().removePlaceGeofencesFromApi();
        placeStore.getRepositoryItem().deleteAll();
    }

    public final void removeStoredPlaces(List<String> placesIds) {
        placeStore.getRepositoryItem().removeFences(placesIds);
    }

    /**
     * Collects geofence ids, not the place ids that collectFieldValues returns for "place_id".
     */
    public final List<String> extractPlaceIds(List<GeofenceEntity> places) {
        List<String> placeIds = new ArrayList<>();
        for (GeofenceEntity place : places) {
            placeIds.add(place.getGeofenceId());
        }
        return placeIds;
    }

    public void clearStoredPlaces() {
        placeStore.getRepositoryItem().deleteAll();
    }

    /**
     * Unlike validateWiFiForAutoCheckIn, this skips the SSID-change test; off WiFi or without
     * connection info, ssid and bssid stay null and go into the request as null.
     */
    public void executeAutoCheckIn(Location location) {
        String ssid = null;
        String bssid = null;
        if (GarveNexUtils.isJoinedToWifi()) {
            WifiManager wifiManager = (WifiManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (wifiInfo != null) {
                // Surrounding quotes are stripped, as in the SSID-change path.
                ssid = wifiInfo.getSSID();
                if (ssid != null) ssid = ssid.replace("\"", "");
                bssid = wifiInfo.getBSSID();
            }
        }

        executeAutoCheckInWithLocation(location, ssid, bssid);
    }

    /**
     * Does nothing when location is null or a place is already checked in. The listener only logs
     * failures; success and already-checked-in answers go through the static forwarders to the
     * handlers below.
     */
    public final void executeAutoCheckInWithLocation(final Location location, String wifi, String bssid) {
        if (location != null) {
            if (isNotCheckedIn()) {
                GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "executeAutoCheckInWithLocation for location: " + location + " and WiFi: " + wifi);

                CheckInRequest placeRequest = new CheckInRequest();

                placeRequest.setLocationDTO(new GeoPointDto(location));
                placeRequest.setSsid(wifi);
                placeRequest.setBssid(bssid);

                AutoCheckInUseCase checkInDTO = new AutoCheckInUseCase(placeRequest, new AutoCheckInUseCase.CheckInListener() {

                    @Override
                    public void onFailure(PlaceEvent event) {
                        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Failed auto check-in in AutoCheckInHelper");
                        if (event != null && event.getMessage() != null) {
                            GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Error: " + event.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PlaceEvent event) {
                        forwardAutoCheckInSuccess(AutoCheckInHelper.this, location, event);
                    }

                    @Override
                    public void onAlreadyCheckedIn(PlaceEvent event) {
                        forwardAlreadyCheckIn(AutoCheckInHelper.this, event);
                    }

                });

                checkInDTO.execute();
            }
        }
    }

    /**
     * Static bridge from the anonymous listener to the instance handler.
     */
    public static void forwardAutoCheckInSuccess(AutoCheckInHelper autoCheckInHelper, Location location, PlaceEvent event) {
        autoCheckInHelper.onAutoCheckInSuccess(location, event);
    }

    /**
     * Location must be non-null, since its coordinates are logged first. Each stored place gets
     * its distance in metres written onto it, including those left out. For example, places at 80
     * m and 150 m give a list holding only the 80 m one.
     */
    public final List<GeofenceEntity> findNearbyPlaces(Location location) {
        List<GeofenceEntity> nearPlaces = new ArrayList<>();

        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "User location to find near places: " + location.getLatitude() + " - " + location.getLongitude());

        List<GeofenceEntity> places = placeStore.getRepositoryItem().getFences();

        for (GeofenceEntity place : places) {

            // The provider string is only a label on a Location built to carry the place's
            // coordinates.
            Location currentLoc = new Location("location2");
            currentLoc.setLatitude(place.getLatitude());
            currentLoc.setLongitude(place.getLongitude());

            float distance = location.distanceTo(currentLoc);
            place.setDistance(distance);

            // Places within 100 metres count as near
            if (distance <= 100)
                nearPlaces.add(place);
        }

        sortByDistance(nearPlaces);

        return nearPlaces;
    }

    /**
     * Sorts the list in place, nearest first: distances 90, 20 and 55 become 20, 55, 90. Names and
     * distances are logged only when debug is enabled.
     */
    public final void sortByDistance(List<GeofenceEntity> places) {
        Collections.sort(places, (p1, p2) -> Float.compare(p1.getDistance(), p2.getDistance()));

        if (GarveNexApplication.debugEnabled) {
            StringBuilder stringBuilder = new StringBuilder();
            for (GeofenceEntity place : places) {
                stringBuilder.append(place.getPlaceName()).append(" (").append(place.getDistance()).append(") ");
            }

            GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Sort places by distance: " + stringBuilder.toString());
        }
    }

    /**
     * "place_id" selects place ids; any other fieldName selects place names. Null values are
     * skipped, so the result can be shorter than the input. A null or empty list gives an empty
     * result.
     */
    public final List<String> collectFieldValues(List<GeofenceEntity> places, String fieldName) {
        List<String> fieldValues = new ArrayList<>();

        if (places != null && !places.isEmpty()) {
            for (GeofenceEntity place : places) {
                if (fieldName.equals("place_id")) {
                    String placeId = place.getPlaceId();
                    if (placeId != null)
                        fieldValues.add(placeId);
                } else {
                    String placeName = place.getPlaceName();
                    if (placeName != null)
                        fieldValues.add(placeName);
                }
            }
        }

        return fieldValues;
    }

    /**
     * Unlike collectFieldValues, null names are kept.
     */
    public List<String> extractCheckInNames(List<Place3> places) {
        List<String> placeNames = new ArrayList<>();

        if (places != null && !places.isEmpty()) {
            for (Place3 place : places) {
                placeNames.add(place.getName());
            }
        }

        return placeNames;
    }

    /**
     * Checks only the fine location permission.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(GarveNexApplication.getInstance().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isNotCheckedIn() {
        return !isCheckedIn();
    }

    /**
     * The id "-1" counts as no place: "42" gives true, while "-1" or no current place gives false.
     */
    public boolean isCheckedIn() {
        String checkedInPlaceId = getCheckedInPlaceId();
        return checkedInPlaceId != null && !checkedInPlaceId.equals("-1");
    }

    public String getCheckedInPlaceId() {
        Place3 checkedInPlace = SessionManager.getInstance().getCurrentPlace();
        return checkedInPlace != null ? checkedInPlace.getId() : null;
    }

    /**
     * The log lists place names, but geofences are removed by geofence id.
     */
    public final void removePlacesGeofences(List<GeofenceEntity> places) {
        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Remove places geofences: " + collectFieldValues(places, "place_name"));
        List<String> placeIds = extractPlaceIds(places);
        AutoCheckInGeofenceManager.getInstance().removeGeofencesFromApi(placeIds);
    }

    public static void forwardAlreadyCheckIn(AutoCheckInHelper autoCheckInHelper, PlaceEvent event) {
        autoCheckInHelper.onUserAlreadyCheckIn(event);
    }

    /**
     * Order: dwell timestamp recorded, all place geofences and the checkout geofence removed from
     * the API, stored places cleared, then any near places found have their geofences and rows
     * removed.
     */
    public final void onAutoCheckInSuccess(Location location, PlaceEvent event) {
        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "onAutoCheckInSuccess");
        AppPreferences.INSTANCE.setLastDwellTimestamp(System.currentTimeMillis());

        AutoCheckInGeofenceManager.getInstance().removePlaceGeofencesFromApi();
        AutoCheckInGeofenceManager.getInstance().removeCheckoutGeofenceFromApi();

        AutoCheckInHelper.getInstance().clearStoredPlaces();

        List<GeofenceEntity> nearPlaces = findNearbyPlaces(location);

        if (nearPlaces != null && !nearPlaces.isEmpty()) {

            removePlacesGeofences(nearPlaces);

            List<String> placesIds = collectFieldValues(nearPlaces, "place_id");
            removeStoredPlaces(placesIds);

        }

        // event must be non-null here, since it is dereferenced without a check.
        Place3 placeDTO = event.getPlace();
        if (placeDTO != null) {
            addAutoCheckOutGeofence(placeDTO);
        }
    }

    /**
     * The existing checkout geofence is removed first, so repeated successes leave one. A place
     * without a location gets no new checkout geofence.
     */
    public final void addAutoCheckOutGeofence(Place3 placeDTO) {
        AutoCheckInGeofenceManager.getInstance().removeCheckoutGeofenceFromApi();

        if (placeDTO.getLocation() != null) {
            Location location = new Location("auto_checkout_location");
            location.setLatitude(placeDTO.getLocation().getLatitude());
            location.setLongitude(placeDTO.getLocation().getLongitude());

            AutoCheckInGeofenceManager.getInstance().addCheckoutGeofence(location);
            AutoCheckInGeofenceManager.getInstance().saveCheckoutGeofence(location, 600.0F);

            GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Added auto check out geofence for the place " + placeDTO.getName() + " in the location " + placeDTO.getLocation().getLatitude() + " - " + placeDTO.getLocation().getLongitude());
        }
    }

    public final String getLastConnectedSsid() {
        Person user = ProfilePictureManager.INSTANCE.getCurrentUser();
        return user != null ? user.getLastConnectedSsid() : null;
    }

    /**
     * Acts only on WiFi with a non-null event whose place has an id. That place becomes current in
     * the session and the sync store, and checkout and place geofences are removed.
     */
    public final void onUserAlreadyCheckIn(PlaceEvent event) {
        GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "onEventUserAlreadyCheckIn");
        if (GarveNexUtils.isOnWifi() && event != null) {
            Place3 placeDTO = event.getPlace();
            GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "onEventUserAlreadyCheckIn error. Removing all geofences.");

            if (event.getPlace() != null && placeDTO.getId() != null) {
                GarveNexUtils.logToCrashlytics("AutoCheckInHelper", "Currently checked in: " + placeDTO.getId());
                SessionManager.getInstance().setCurrentPlace(placeDTO);
                checkInStore.getSyncStore().setCheckedInPlaceId(placeDTO.getId());

                AutoCheckInGeofenceManager.getInstance().removeCheckOutGeofences();
                AutoCheckInGeofenceManager.getInstance().removePlaceGeofencesFromApi();
                AutoCheckInGeofenceManager.getInstance().removeCheckoutGeofenceFromApi();
            }
        }
    }

    /**
     * Rebuilds both stores and keeps the singleton and its callers' references.
     */
    public void reset() {
        placeStore = new FeedRepositoryHolder();
        checkInStore = ClientProvider.getClient();
    }

    /**
     * placeDTO and its location must be non-null. The checkout radius comes from the place's
     * advanced options. The stored fence is cleared, then the new one is added, registered and
     * saved, in that order.
     */
    public void onCheckInSuccess(Place3 placeDTO) {
        Location location = new Location("");
        location.setLatitude(placeDTO.getLocation().getLatitude());
        location.setLongitude(placeDTO.getLocation().getLongitude());

        SessionManager.getInstance().setCurrentPlace(placeDTO);
        checkInStore.getSyncStore().setCheckedInPlaceId(placeDTO.getId());

        AutoCheckInGeofenceManager.getInstance().removeCheckOutGeofences();

        CheckOutGeofenceUseCase.getInstance().clearStoredGeofence();
        float checkOutRadius = ColorPicker.getCheckOutRadius(placeDTO.getPlaceAdvancedOptionsDTO());
        CheckOutGeofenceUseCase.getInstance().addGeofence(location, checkOutRadius);
        CheckOutGeofenceUseCase.getInstance().registerGeofences();
        CheckOutGeofenceUseCase.getInstance().saveCheckOutGeofence(placeDTO);
    }
}
