/*
 * Presenter behind a place form: it gets a device location, builds two autocomplete search helpers
 * around it, turns nearby and autocomplete results into list cells for the view, and validates,
 * geocodes and submits the form's place through create, update and delete tasks whose callbacks
 * drive the view. State shared by these paths lives in fields: the selected form item, the current
 * and last locations, one autocomplete session token, the camera items and the category list.
 * start() registers on the event bus and, with location permission, starts the location fetch that
 * creates the search helpers; searches show an error or do nothing until then. Many view calls are
 * null-checked because onDestroy clears the view while asynchronous callbacks can still arrive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.location.Location;
import android.util.Patterns;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.OpeningHours;
import com.google.android.libraries.places.api.model.Place;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Rx subscriptions made here are handed to addDisposable from BasePresenter6, and onDestroy calls
 * super.onDestroy before it clears this class's own state.
 */
public class PlaceCreationPresenter extends BasePresenter6 implements PlaceCreationContract {

    /**
     * Used both to store fetched places and to request places near the current location.
     */
    public final SyncRepositoryHolder repositoryHolder;
    /**
     * Supplies the user repository whose first stored phone decides the country warning.
     */
    public final AppComponent appComponent;
    /**
     * One-shot fetch started by startSession; its listener stops and clears it after the first
     * non-null fix or when location is unavailable.
     */
    public GeofenceManager geofenceManager;
    /**
     * Separate one-shot fetch used only by requestLocation when no current location is known; each
     * call stops the previous one first.
     */
    private GeofenceManager addressLocationManager;
    /**
     * When non-empty, the create and update callbacks save categories before updating the view,
     * and the first item's local path becomes the title.
     */
    public List<CameraContent> cameraItems;
    public PlacesView view;
    /**
     * Created once in initHelpers; serves searchPlaces and onSuggestionSelected.
     */
    public NearbyPlaceSearch placeSearch;
    /**
     * Created once in initHelpers; serves searchCategories and onAutocompleteResultSelected.
     */
    public NearbyPlacesSearch nearbySearch;
    public List<CategoryDTO> categories;
    public List<WifiNetwork> wifiNetworks;
    public TabOptions tabOptions;
    public OpeningHoursMapper hoursMapper;
    public final OpeningHoursHelper2 hoursHelper;
    public ShareSettings shareSettings;
    /**
     * Cells last built from nearby places; the view receives a copy of this list.
     */
    public List<AutocompleteItem> suggestions;
    /**
     * Form item under edit; set by the create callback, setFormPlace and the category savers, and
     * replaced outright by submitPlace.
     */
    public SelectableItem2 selectedItem;
    /**
     * Reset and set by checkPlaceTypeChange before each place update; the update callback reads it
     * to decide whether to post event code 5879.
     */
    public boolean placeTypeChanged;
    /**
     * Limits requestNearbyPlaces to one request per session; startSession clears it.
     */
    public boolean nearbyRequested;
    /**
     * Seeded at construction from the session's last known location, so requestLocation and
     * requestNearbyPlaces can run before a fresh fix; replaced by the first fix.
     */
    public Location currentLocation;
    /**
     * One token is shared by both search helpers: created on the first query and cleared once a
     * place has been fetched, so the next query opens a new session.
     */
    public AutocompleteSessionToken sessionToken;
    /**
     * Coordinates of the last place picked from autocomplete; validatePlace accepts it when no
     * current location exists.
     */
    public Location lastLocation;
    public final PlaceCallback createCallback;
    public final PlaceCallback updateAddressCallback;
    public final PlaceCallback updatePlaceCallback;

    public PlaceCreationPresenter(PlacesView placesView) {
        super();
        repositoryHolder = new SyncRepositoryHolder();
        appComponent =ClientProvider.getClient();
        // May be null if the session has no stored location; getCurrentLocation falls back to the
        // same source.
        currentLocation = SessionManager.getInstance().getLastLocation();
        this.view = placesView;
        selectedItem =new SelectableItem2();
        hoursHelper =new OpeningHoursHelper2();
        // On success the created model becomes the selected item's model, then the view either
        // waits on a category save or shows predictions at once.
        createCallback =new PlaceCallback() {
            @Override
            public void onSuccess(Place3 model) {
                // A success arriving after onDestroy does nothing at all, so the sync start and
                // check-in update below are skipped too.
                if (view != null) {
                    selectedItem.setModel( model);

                    view.clearSearch();

                    view.showRetry();
                    // With camera items, predictions appear only after the category save
                    // completes, through showResultsAndSave and saveCategoriesThenPredict.
                    if (cameraItems != null && !cameraItems.isEmpty()) {
                        showResultsAndSave(model, cameraItems);
                    } else {
                        view.showPredictions( selectedItem);
                    }

                    // The sync is started on its own thread, so this callback does not wait for
                    // it.
                    new Thread(() -> new SyncStarter().start()).start();

                    // onCheckInSuccess writes the stored user, which Room refuses on the main thread
                    // where this callback runs; the other check-ins call it off that thread too.
                    new Thread(() -> AutoCheckInHelper.getInstance().onCheckInSuccess(model)).start();
                }
            }

            @Override
            public void onError(String error) {
                // handleError clears the search and shows the message; the retry control is then
                // shown on top of it.
                handleError(error, 0);
                if (view != null) {
                    view.showRetry();
                }
            }
        };
        // After an address update the address is shown; camera items are saved only when the
        // updated model's nearby-info permission is visible.
        updateAddressCallback =new PlaceCallback() {
            @Override
            public void onSuccess(Place3 model) {
                if (view != null) {
                    view.clearSearch();

                    view.showAddress(model);

                    if (cameraItems != null && !cameraItems.isEmpty() && hasNearbyPermission(model)) {
                        showResultsAndSave(model, cameraItems);
                    }
                }
            }

            @Override
            public void onError(String error) {
                handleError(error, 0);
            }
        };

        // With camera items the address suggestion waits for the category save; without them it is
        // shown at once.
        updatePlaceCallback =new PlaceCallback() {
            @Override
            public void onSuccess(Place3 model) {
                if (view != null) {
                    if (cameraItems != null && !cameraItems.isEmpty()) {
                        saveWithCategories(model, cameraItems);
                    } else {
                        view.clearSearch();
                        view.showAddressSuggestion(model);
                    }

                    // The event is posted as soon as the update succeeds, whether or not a
                    // category save is still running.
                    if (placeTypeChanged) {
                        BaseResponse event =new PlaceEvent();
                        event.setCode(5879);
                        EventBusHolder.getInstance().post(event);
                    }
                }
            }

            @Override
            public void onError(String error) {
                handleError(error, 0);
            }
        };
    }

    /**
     * Declared to throw so it can be passed as an Rx Action by method reference in
     * saveCategoriesThenPredict.
     */
    private void showPredictions() throws Exception {
        view.showPredictions( selectedItem);
    }

    /**
     * Declared to throw so it can be called inside the Rx completion action in saveWithCategories.
     */
    private void showAddressSuggestion(Place3 model) throws Exception {
        view.showAddressSuggestion(model);
    }

    /**
     * Runs on the background thread started by startCountryCheck, because it reads stored phones;
     * only the first phone's country code is shown, and an empty or null list shows nothing.
     */
    private void showCountryWarning() {
        List<PhoneDto> phoneDtos = appComponent.getUserRepository().getPhones();
        if (phoneDtos != null && !phoneDtos.isEmpty()) {
            PhoneDto phone = phoneDtos.get(0);
            if (view != null) {
                if (phone != null) {
                    view.showWarning(phone.getCountryShortCode());
                }
            }
        }
    }

    /**
     * Codes 8890 and 8891 are the success and failure codes requestNearbyPlaces hands to the
     * repository; events with any other code are ignored.
     */
    @Subscribe
    public void onReceiveNearbyPlaces(NearbyResponse event) {
        int code = event.getCode();
        if (code==8890) {
            onNearbyPlacesFetched(event.getPlaces());
        } else if (code==8891) {
            // The event's own code is passed on, so a phone-number backend error also shows the
            // empty state.
            handleError(event.getMessage(), event.getCode());
        }
    }

    /**
     * A null or empty list changes nothing on screen; otherwise the display work is wrapped in a
     * Completable and run through UseCaseExecutor under a named tag.
     */
    public final void onNearbyPlacesFetched(List<Place3> places) {
        if (places != null && !places.isEmpty()) {
            Completable displayTask = Completable.fromRunnable(() -> displayNearbyPlaces(places));
            UseCaseExecutor.execute(
                    UseCaseExecutor.executeCompletable(displayTask),
                    "onGetPlacesNearbySuccess");
        }
    }

    /**
     * Null lists are skipped; otherwise the places are handed to the repository's getPlacesList.
     */
    public final void saveToRepository(List<Place3> places) {
        if (places == null) {
            return;
        }
        repositoryHolder.getRepository().getPlacesList(places);
    }

    /**
     * Stores the places, then builds cells from them; the mapper is created here if no fix has yet
     * run initHelpers.
     */
    private void displayNearbyPlaces(List<Place3> places) {
        saveToRepository(places);

        if (hoursMapper == null) {
            hoursMapper =new OpeningHoursMapper();
        }
        suggestions = hoursMapper.buildExistingPlaceCells(places);
        // The view gets its own ArrayList, separate from the suggestions field.
        ArrayList<AutocompleteItem> cells =new ArrayList<>(suggestions);
        view.showPlaces(cells);
    }

    public final void showOfflineMessage() {
        view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    /**
     * The geocoding and place-loading failure paths end here; with a view present it calls the
     * view's showSuccess.
     */
    public final void showLocationFailure() {
        if (view != null) {
            view.showSuccess();
        }
    }

    /**
     * The text is paired with currentLocation, not with the location that was passed to
     * reverseGeocode.
     */
    public final void showLocationAddress(String formatted) {
        if (view != null) {
            view.showLocationAddress(currentLocation, formatted);
        }
    }

    public final void displayNearbySuggestions(List<AutocompleteItem> items) {
        if (view != null) {
            view.showNearbyPlaces(items);
        }
    }

    /**
     * handleError already clears the search; this then clears it again and shows the retry
     * control.
     */
    public final void showInvalidAddressMessage() {
        handleError(
                GarveNexApplication.getInstance().getString(R.string.msg_error_create_place_invalid_address),
                0);
        if (view != null) {
            view.clearSearch();
            view.showRetry();
        }
    }

    /**
     * Copies the model's latitude and longitude into a Location with an empty provider; the model
     * must have a location, which validatePlace checks before submitPlace calls this.
     */
    public final Location placeLocation(Place3 model) {
        Location loc =new Location("");
        loc.setLatitude(model.getLocation().getLatitude());
        loc.setLongitude(model.getLocation().getLongitude());
        return loc;
    }

    @Override
    public boolean hasNearbyPermission(Place3 model) {
        // A null model or a null visibility both count as no permission.
        return model != null && model.getNearbyInfoPermVisibility() != null && model.getNearbyInfoPermVisibility().isVisible();
    }

    /**
     * Two nulls are equal and one null is unequal: (null, null) gives true, ("a", null) gives
     * false, ("a", "a") gives true.
     */
    public final boolean equalsNullable(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    public final boolean isValidUrl(String url) {
        // Matches against Android's WEB_URL pattern; the argument must not be null, and
        // validatePlace only calls this for a non-empty address.
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Final step of submitPlace: attaches the geocoded address to the selected model and runs the
     * create task with createCallback.
     */
    public final void applyAddressToForm(AddressDTO resolvedAddress) {
        if (view != null) {
            // The dialog is hidden before the checks, so it also closes on the error paths.
            view.hideDialog();
            if (resolvedAddress == null || selectedItem == null || createCallback == null) {
                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                return;
            }
            Place3 model = selectedItem.getModel();
            if (model != null) {
                model.setAddressDTO2(resolvedAddress);
                new CreatePlaceTask(model, createCallback).execute();
            } else {
                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
            }
        }
    }

    /**
     * Fetches a location and checks the phone country in parallel, and reopens nearby searching
     * for the new session.
     */
    public final void startSession() {
        startLocationRequest();
        startCountryCheck();
        nearbyRequested = false;
    }

    public final void startCountryCheck() {
        // Runs on a plain thread because showCountryWarning reads the user repository.
        new Thread(this::showCountryWarning).start();
    }

    /**
     * The listener stops and clears the manager after a fix, so at most one location is applied
     * per call.
     */
    public final void startLocationRequest() {
        geofenceManager =new GeofenceManager(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationUnavailable() {
                geofenceManager.stop();
                geofenceManager = null;
            }

            @Override
            public void onLocationReceived(Location location) {
                // A null fix is ignored and the manager keeps running.
                if (location != null) {
                    currentLocation = location;
                    // Only the first fix creates the helpers; later fixes leave existing helpers
                    // centred where they were built.
                    initHelpers(location);
                    // A fix arriving after onDestroy finds a null view and skips the update.
                    if (view != null) {
                        view.updateLocation(location);
                    }
                    geofenceManager.stop();
                    geofenceManager = null;
                }
            }

            @Override
            public void onResolutionRequired(ResolvableApiException exception) {
                if (view != null) {
                    view.resolveLocationSettings(exception);
                }
            }
        });
        geofenceManager.start();
    }

    /**
     * Stores the result in the session, then shows either the formatted local-language address or
     * the failure view.
     */
    public final void reverseGeocode(Location location) {
        PlaceGeocoder geo =new PlaceGeocoder(location, new PlaceGeocoder.PlaceCallback() {
            @Override
            public void onResolved(AddressDTO address) {
                // The session is updated before the checks, so a null address is stored too.
                SessionManager.getInstance().setAddress(address);
                SessionManager.getInstance().setLastLocation(location);

                if (address != null && address.getLocalLang() != null) {
                    String formatted = address.getLocalLang().getFormattedAddress();
                    // A null formatted address is treated as a failure.
                    if (formatted != null && !formatted.isEmpty()) {
                        showLocationAddress(formatted);
                    } else {
                        showLocationFailure();
                    }
                } else {
                    showLocationFailure();
                }
            }

            @Override
            public void onError(String errorMessage) {
                showLocationFailure();
            }
        });

        // The postal code is trimmed before the local-language address is resolved.
        geo.setTrimZipcode(true);
       geo.resolveLocal();
    }

    /**
     * Each helper is created only if missing, with a radius of 300, and the mapper once; repeated
     * calls keep the existing objects.
     */
    public final void initHelpers(Location location) {
        if (placeSearch == null) {
            placeSearch =new NearbyPlaceSearch(location, true);
            placeSearch.setRadius(300.0F);
        }
        if (nearbySearch == null) {
            nearbySearch =new NearbyPlacesSearch(location, true);
            nearbySearch.setRadius(300.0F);
        }
        if (hoursMapper == null) {
            hoursMapper =new OpeningHoursMapper();
        }
    }

    /**
     * With a known current location the address is geocoded at once; otherwise a fresh fetch is
     * started and its result geocoded.
     */
    @Override
    public void requestLocation(Context context) {
        if (currentLocation != null) {
            reverseGeocode(currentLocation);
        } else {
            // Stopping the earlier manager keeps only one address fetch running.
            if (addressLocationManager != null) {
                addressLocationManager.stop();
            }
           addressLocationManager =new GeofenceManager(new GeofenceManager.GeofenceListener() {
                @Override
                public void onLocationUnavailable() {
                    if (view != null) {
                        // Unavailability and a settings resolution both end in the view's
                        // showSuccess, as in showLocationFailure.
                        view.showSuccess();
                    }
                }

                @Override
                public void onLocationReceived(Location location) {
                    // The manager is stopped only for a non-null fix, but reverseGeocode is called
                    // in both cases.
                    if (location != null && addressLocationManager != null) {
                        addressLocationManager.stop();
                        addressLocationManager = null;
                    }
                    reverseGeocode(location);
                }

                @Override
                public void onResolutionRequired(ResolvableApiException exception) {
                    if (view != null) {
                        view.showSuccess();
                    }
                }
            });

            addressLocationManager.start();
        }
    }

    @Override
    public void start() {
        // Registered first, so nearby-place events from requestNearbyPlaces reach
        // onReceiveNearbyPlaces; the view must be set at this point.
        EventBusHolder.getInstance().register(this);
        if (view.hasLocationPermission()) {
            startSession();
        }
        // The screen is tracked whether or not location permission was granted.
        new Analytics().trackScreen("android_place_creation_form");
    }

    /**
     * A null list does nothing; the toggle runs only on a non-empty list, and the loading
     * indicator shows while the list is empty.
     */
    @Override
    public void onCategorySelected(CategoryVM category) {
        if (categories != null) {
            if (!categories.isEmpty()) {
                 CategoryToggler toggler =new CategoryToggler(categories, category);
                 toggler.toggle();
            }
            if (view != null) {
                view.setLoadingVisible(categories.isEmpty());
            }
        }
    }

    /**
     * Before the first fix placeSearch is null and an error message is shown instead of searching.
     */
    @Override
    public void searchPlaces(String query) {
        if (placeSearch != null) {
            // The token is kept across queries until onSuggestionSelected or
            // onAutocompleteResultSelected clears it.
            if (sessionToken == null) {
                sessionToken = placeSearch.newSessionToken();
            }
            placeSearch.findPredictions(sessionToken, query,
                     new BasePlaceSearch.PredictionCallback() {
                        @Override
                        public void onPredictions(List<AutocompleteResult> results) {
                            onPredictionsLoaded(results);
                        }

                        @Override
                        public void onError(String message) {
                            GarveNexUtils.logError("PlaceCreationPresenter2", message);
                        }
                    });
        } else {
            view.showMessage(GarveNexApplication.getInstance().getString(R.string.msg_error_get_location_wizard));
        }
    }

    /**
     * Each call fetches a fresh location, then requests the place by its id and that location.
     */
    @Override
    public void loadPlaceDetails(Place3 place) {
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationUnavailable() {
                showLocationFailure();
            }

            @Override
            public void onLocationReceived(Location location) {
                if (location != null) {
                    // The request runs on io and results are delivered on the main thread.
                    Disposable request =new GetNearbyPlaceRequest(place.getId(),new GeoPointDto(location)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                                if (view != null) {
                                    Place3 model = (Place3) response.getEntity();
                                    view.showSavedAddress(model);
                                    checkPermissions(response, model);
                                }
                            }, error -> {
                                if (view != null) {
                                    view.onError(error.getMessage());
                                }
                            });
                    // The subscription is registered with the base presenter so it belongs to this
                    // presenter's lifetime.
                    addDisposable(request);
                }
            }

            @Override
            public void onResolutionRequired(ResolvableApiException exception) {
                showLocationFailure();
            }
        });
    }

    /**
     * Without permissions in the response nothing happens; otherwise the checker's status is
     * written onto the model, where hasNearbyPermission later reads it, and the visibility goes to
     * the feed.
     */
    public void checkPermissions(ApiResponse<Place3> response, Place3 model) {
        if (response.getPermissions() != null) {
            PermissionChecker checker =new PermissionChecker(model, response.getPermissions(),new PermissionCallback() {
                @Override
                public void onPermissionStatus(Place3 place, PermissionStatus result) {
                    model.setNearbyInfoPermVisibility(result);
                }

                @Override
                public void onPermissionVisibility(Place3 place, PlaceDetailsPermVisibility visibility) {
                    if (view != null) {
                        view.showFeed(visibility);
                    }
                }
            });
            checker.execute();
        }
    }

    /**
     * The fix only gates the request; only the place id is sent.
     */
    @Override
    public void loadExistingPlace(Place3 place) {
        if (view != null) {
            view.hideDialog();
        }
        new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
            @Override
            public void onLocationUnavailable() {
                showLocationFailure();
            }

            @Override
            public void onLocationReceived(Location location) {
                if (location != null) {
                    Disposable request =new GetPlaceRequest(place.getId()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                                if (view != null) {
                                    // Permissions are applied to the entity before setFormPlace
                                    // stores it, so the selected model carries the permission
                                    // status.
                                    checkPermissions(response, (Place3) response.getEntity());
                                    // Marked selected, so a later checkPlaceTypeChange compares
                                    // against this loaded place.
                                    setFormPlace((Place3) response.getEntity(), true);
                                    view.showSavedAddress((Place3) response.getEntity());
                                    view.clearSearch();
                                }
                            }, error -> {
                                if (view != null) {
                                    view.onError(error.getMessage());
                                    view.clearSearch();
                                }
                            });
                    addDisposable(request);
                }
            }

            @Override
            public void onResolutionRequired(ResolvableApiException exception) {
                showLocationFailure();
            }
        });
    }

    /**
     * A non-null list must hold at least one item, since the first item's local path becomes the
     * title; null clears the items without touching the view.
     */
    @Override
    public void setCameraItems(List<CameraContent> items) {
        cameraItems = items;
        if (items != null) {
            setTitle(items.get(0).getLocalPath());
            view.showNoResults();
        }
    }

    @Override
    public List<CameraContent> getCameraItems() {
        return cameraItems;
    }

    /**
     * The selected flag marks an existing place; isFormSelected and checkPlaceTypeChange read it.
     */
    @Override
    public void setFormPlace(Place3 model, boolean isSelected) {
        selectedItem.setModel(model);
        selectedItem.setSelected(isSelected);
    }

    @Override
    public void setShareSettings(ShareSettings settings) {
        shareSettings = settings;
    }

    @Override
    public void setTabOptions(TabOptions tabOptions) {
        this.tabOptions = tabOptions;
    }

    @Override
    public TabOptions getTabOptions() {
        return tabOptions;
    }

    @Override
    public ShareSettings getShareSettings() {
        return shareSettings;
    }

    /**
     * Runs at most once per session: it returns silently without a location, and on no Wi-Fi it
     * shows the offline error without setting the flag, so a later call can retry.
     */
    @Override
    public void requestNearbyPlaces() {
        if (nearbyRequested || currentLocation == null) {
            return;
        }
        if (!GarveNexUtils.isOnWifi()) {
            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
            return;
        }
        nearbyRequested = true;

        PlaceSearchQuery query =new PlaceSearchQuery();
        // Closest places first, within a box of 0.5 in the session's distance unit.
        query.setSortBy("distance");
        query.setLocation(currentLocation);
        query.setMeasureBox(SessionManager.getInstance().getDistanceUnit());
        query.setDistanceBox(0.5);
        // The result comes back as an event with code 8890 or 8891, handled by
        // onReceiveNearbyPlaces.
        repositoryHolder.getRepository().fetchPlacesIfOnline(null, query, new EventCodeResult(8890, 8891));
    }

    /**
     * With both flags true it shows progress on Wi-Fi and the offline message otherwise; with
     * either flag false it builds a permission request from both flags under the tag shown.
     */
    @Override
    public void handleCameraPermission(boolean fine, boolean coarse) {
        if (fine && coarse) {
            if (GarveNexUtils.isOnWifi()) {
                view.showProgress();
            } else {
                showOfflineMessage();
            }
        } else {
               PermissionRequest permissionEvent =new PermissionRequestBuilder()
                       .createRequest(fine, coarse, "camera_request_photo");
            view.showItem(permissionEvent);
        }
    }

    /**
     * Callers without a backend code pass 0; only the invalid-phone backend code also shows the
     * empty state.
     */
    public final void handleError(String message, int code) {
        if (view != null) {
            view.clearSearch();
            view.onError(message);
            if (code == BackendErrorCode.PHONE_NUMBER_INVALID.getCode()) {
                view.showEmptyState();
            }
        }
    }

    /**
     * hoursMapper is created in initHelpers together with placeSearch, so it exists whenever a
     * search produced these results; null results are ignored.
     */
    public void onPredictionsLoaded(List<AutocompleteResult> results) {
        if (results != null) {
            List<AutocompleteItem> items = hoursMapper.buildSuggestionCells(results);
            displayNearbySuggestions(items);
        }
    }

    /**
     * Unlike searchPlaces, a missing helper shows no message; results reach the view unmapped.
     */
    @Override
    public void searchCategories(String query) {
        if (nearbySearch != null) {
            if (sessionToken == null) {
                sessionToken = nearbySearch.newSessionToken();
            }
            nearbySearch.findPredictions(sessionToken, query,
                    new BasePlaceSearch.PredictionCallback() {
                        @Override
                        public void onPredictions(List<AutocompleteResult> results) {
                            if (view != null) {
                                view.showCategories(results);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            GarveNexUtils.logError("PlaceCreationPresenter2", message);
                        }
                    });
        }
    }

    /**
     * placeSearch must exist; the item's description is what fetchPlace receives.
     */
    @Override
    public void onSuggestionSelected(AutocompleteItem item) {
        placeSearch.fetchPlace(item.getDescription(), sessionToken,
                new BasePlaceSearch.PlaceResultCallback() {
                    @Override
                    public void onPlaceResult(Place place) {
                        LatLng latLng = place.getLocation();
                        if (latLng != null) {
                            Location location =new Location("place");
                            location.setLatitude(latLng.latitude);
                            location.setLongitude(latLng.longitude);
                            // Stored so validatePlace can accept the picked place when no current
                            // location exists.
                            setLastLocation(location);
                        }
                        if (view != null) {
                            view.showPlaceSelected(place);
                            view.showPlaceDetails(place);
                        }
                        // Clearing the token ends the autocomplete session; the next query creates
                        // a new one.
                        sessionToken = null;
                    }

                    @Override
                    public void onError(String message) {
                        ErrorReporter.report(message, null, this);
                    }
                });
    }

    /**
     * nearbySearch must exist; the result's value is what fetchPlace receives.
     */
    @Override
    public void onAutocompleteResultSelected(AutocompleteResult result) {
        nearbySearch.fetchPlace(result.getValue(), sessionToken,
                new BasePlaceSearch.PlaceResultCallback() {
                    @Override
                    public void onPlaceResult(Place place) {
                        LatLng latLng = place.getLocation();
                        if (latLng != null) {
                            Location location =new Location("place");
                            location.setLatitude(latLng.latitude);
                            location.setLongitude(latLng.longitude);
                            setLastLocation(location);
                            view.showCurrentLocation(location);
                            // The token is cleared only when the fetched place had coordinates, so
                            // a place without them keeps the session open.
                            sessionToken = null;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        GarveNexUtils.logError("PlaceCreationPresenter2", message);
                    }
                });
    }

    /**
     * A null list is stored as null but shown as an empty list, which makes the loading indicator
     * visible.
     */
    @Override
    public void setCategories(List<CategoryDTO> categories) {
        this.categories = categories;
        List<CategoryVM> items =new ArrayList<>();
        if (categories != null) {
            CategoryMapper mapper =new CategoryMapper(categories);
            items = mapper.map();
        }
        if (view != null) {
            view.showSuggestions(items);
            view.setLoadingVisible(items.isEmpty());
        }
    }

    /**
     * The place is stored through the repository as a one-item list, then its categories are
     * shown.
     */
    @Override
    public void loadPlaceCategories(Place3 place) {
        categories = place.getCategoryDTOS();

        List<Place3> places =new ArrayList<>();
        places.add(place);

        saveToRepository(places);

        setCategories(places.get(0).getCategoryDTOS());
    }

    /**
     * Without address resolution the model's location and address are cleared before the update;
     * with it, the geocoded address replaces the old one unless it matches.
     */
    @Override
    public void updateAddress(SelectableItem2 item, boolean resolveAddress) {
        view.hideDialog();
        if (!resolveAddress) {
            if (item == null || item.getModel() == null) {
                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                return;
            }
            Place3 place = item.getModel();
            place.setLocation(null);
            place.setAddressDTO2(null);

            new UpdateAddressTask(place, updateAddressCallback).execute();
        } else {
            // item.getModel() is read here before the null check inside the callback.
            resolveAddress(item.getModel(),new PlaceGeocoder.PlaceCallback() {
                @Override
                public void onResolved(AddressDTO address) {
                    if (address != null) {
                        if (item.getModel() != null) {
                            Place3 place = item.getModel();

                            // The old address is read in the current locale's language and the old
                            // suite from the English version, before the new address overwrites
                            // them.
                            String oldAddress = localFormattedAddress(place);
                            String oldSuite = englishSuite(place);

                            place.setAddressDTO2(address);

                            // Example: old formatted "A" with suite "2", and the geocoded English
                            // version is also "A" with suite "2": address and location are both
                            // cleared before the update.
                            clearMatchingAddress(place, oldAddress, oldSuite);

                            UpdateAddressTask task =new UpdateAddressTask(place, updateAddressCallback);
                            task.execute();
                        } else {
                            view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                        }
                    } else {
                        view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    showInvalidAddressMessage();
                }
            });
        }
    }

    /**
     * Nothing runs unless validatePlace passes; the dialog is hidden only then.
     */
    @Override
    public void savePlace(SelectableItem2 item, boolean resolveAddress) {
        if (validatePlace(item)) {
            view.hideDialog();

            if (resolveAddress) {
                resolveAddress(item.getModel(),new PlaceGeocoder.PlaceCallback() {
                    @Override
                    public void onResolved(AddressDTO address) {
                        if (address == null) {
                            if (view != null) {
                                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
                            }
                            return;
                        }
                        Place3 model = item.getModel();
                        // The form value becomes the text address and the form label becomes the
                        // suite on every language version of the geocoded address.
                        model.setTextFieldAddress(item.getValue());
                        setSuiteOnAddress(address, item.getLabel());

                        model.setAddressDTO2(address);

                        // Must run before the task executes, since updatePlaceCallback reads
                        // placeTypeChanged when the update succeeds.
                        checkPlaceTypeChange(model);

                       UpdatePlaceTask task =new UpdatePlaceTask(model, updatePlaceCallback);
                        task.execute();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        showInvalidAddressMessage();
                    }
                });
            } else {
                Place3 model = item.getModel();
                // Without resolution the location is cleared on the model before the update.
                model.setLocation(null);

                checkPlaceTypeChange(model);

                UpdatePlaceTask task =new UpdatePlaceTask(model, updatePlaceCallback);
                task.execute();
            }
        }
    }

    /**
     * Runs a DeletePlacePresenter task on the selected model; success clears the search and
     * navigates back, failure clears it and shows the message.
     */
    @Override
    public void saveAddress() {
        if (view != null) {
            view.hideDialog();
        }

       DeletePlacePresenter saveAddressTask =new DeletePlacePresenter(
              selectedItem.getModel(),new PlaceCallback() {
                    @Override
                    public void onSuccess(Place3 model) {
                        if (view != null) {
                            view.clearSearch();

                            view.navigateBack();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (view != null) {
                            view.clearSearch();

                            view.onError(message);
                        }
                    }
                });
       // Set before execute, so the deletion is also posted on the event bus.
       saveAddressTask.setShouldNotify(true);
       saveAddressTask.execute();
    }

    /**
     * Every check runs even after one fails, so several view calls can happen: a missing location
     * or address value calls showEmptyMessage, a missing name requestLocationPermission, a public
     * place without categories showNoInternet, and a bad web address showLoading. The form's model
     * must be non-null.
     */
    @Override
    public boolean validatePlace(SelectableItem2 form) {
        boolean valid = true;
        Place3 model = form.getModel();

        // && binds tighter than ||: with lastLocation null and no current location this fails, and
        // it also fails whenever the model has no location, even with a known current location.
        if (lastLocation == null && getCurrentLocation() == null || model.getLocation() == null) {
            view.showEmptyMessage();
            valid = false;
        }

        if (model.getName() == null || model.getName().isEmpty()) {
            view.requestLocationPermission();
            valid = false;
        }

        //Check if Address is selected
        if (form.getValue() == null || form.getValue().isEmpty()) {
            view.showEmptyMessage();
            valid = false;
        }

        //Check if public type public places have categories selected
        if (model.isPublic() && (model.getCategoryDTOS() == null || model.getCategoryDTOS().isEmpty())) {
            view.showNoInternet();
            valid = false;
        }

        ContactInfoDto contactInfoDto = model.getContactInfoDTO();
        // A null or empty web address passes; only a non-empty one that fails the URL pattern is
        // rejected.
        if (contactInfoDto != null && contactInfoDto.getWebAddress() != null
                && !contactInfoDto.getWebAddress().isEmpty() && !isValidUrl(contactInfoDto.getWebAddress())) {
            view.showLoading();
            valid = false;
        }

        return valid;
    }

    /**
     * Applies only to an already selected form. It resets placeTypeChanged on each call, and
     * throws if the selected model's place type is null.
     */
    public final void checkPlaceTypeChange(Place3 model) {
        placeTypeChanged = false;
        // An unselected form leaves the flag false, so no type-change event follows.
        if (getSelectedItem().isSelected()) {
            if (!getSelectedItem().getModel().getPlaceType().equals(model.getPlaceType())) {
                placeTypeChanged = true;
            }
        }
    }

    @Override
    public boolean isFormSelected() {
        return selectedItem != null && selectedItem.isSelected();
    }

    /**
     * A selected form goes straight to submitPlace; otherwise an event built under the tag shown
     * is passed to the view.
     */
    @Override
    public void proceedWithPlace(boolean selected, SelectableItem2 form) {
        if (selected) {
            submitPlace(form);
        } else {
            PermissionRequest permissionResult =EventFactory.create("location_request_add_place");
            view.showItemDetails(permissionResult);
        }
    }

    @Override
    public void setWifiNetworks(List<WifiNetwork> networks) {
        wifiNetworks = networks;
    }

    @Override
    public List<WifiNetwork> getWifiNetworks() {
        return wifiNetworks;
    }

    /**
     * Validates, makes the item the selected item, and either geocodes and creates the place or
     * shows the current location when the place is out of range.
     */
    @Override
    public void submitPlace(SelectableItem2 item) {
        if (view != null) {
            view.hideProgress();

            if (validatePlace(item)) {
                view.hideDialog();

                // Replaced here so applyAddressToForm and createCallback work on this item's
                // model.
                selectedItem = item;
                Place3 model = item.getModel();
                model.setTextFieldAddress(item.getValue());

                Location placeLocation = placeLocation(model);
                // Range is judged between the place's coordinates and currentLocation through
                // GarveNexUtils.isWithinRange.
                if (GarveNexUtils.isWithinRange(placeLocation, currentLocation)) {
                    resolveAddress(model,new PlaceGeocoder.PlaceCallback() {
                        @Override
                        public void onResolved(AddressDTO address) {
                            if (address != null) {
                                // A null address skips the suite and reaches applyAddressToForm,
                                // which then shows the generic error.
                                setSuiteOnAddress(address, item.getLabel());
                            }
                            applyAddressToForm(address);
                        }

                        @Override
                        public void onError(String errorMessage) {
                            showInvalidAddressMessage();
                        }
                    });
                } else {
                    view.clearSearch();

                    view.showLastLocation(currentLocation);

                    view.showRetry();
                }
            } else {
                view.showRetry();
            }
        }
    }

    /**
     * Geocodes the place's coordinates with its text address and resolves the English version; a
     * null callback just drops the result.
     */
    public final void resolveAddress(Place3 place, final PlaceGeocoder.PlaceCallback callback) {
        Location loc = placeLocation(place);
        new PlaceGeocoder(loc, place.getTextFieldAddress(), new PlaceGeocoder.PlaceCallback() {
            @Override
            public void onResolved(AddressDTO address) {
                if (callback != null) {
                    callback.onResolved(address);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (callback != null) {
                    callback.onError(errorMessage);
                }
            }
        }).resolveEnglish();
    }

    /**
     * The suite is written to each of the English, device and local-language versions that is
     * present.
     */
    public final void setSuiteOnAddress(AddressDTO address, String suite) {
        if (address.getEnglish() != null) {
            address.getEnglish().setSuite(suite);
        }
        if (address.getDevice() != null) {
            address.getDevice().setSuite(suite);
        }
        if (address.getLocalLang() != null) {
            address.getLocalLang().setSuite(suite);
        }
    }

    @Override
    public List<DailyHours> mapOpeningHours(OpeningHours openingHours) {
        // hoursMapper must exist, so this depends on initHelpers or displayNearbyPlaces having
        // run.
        return hoursMapper.buildWeekHours(openingHours);
    }

    @Override
    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    @Override
    public Location getLastLocation() {
        return lastLocation;
    }

    @Override
    public Location getCurrentLocation() {
        // Falls back to the session's stored location, for example after onDestroy cleared
        // currentLocation.
        return currentLocation == null ? SessionManager.getInstance().getLastLocation() : currentLocation;
    }

    @Override
    public SelectableItem2 getSelectedItem() {
        return selectedItem;
    }

    @Override
    public List<CategoryDTO> getCategories() {
        return categories;
    }

    @Override
    public void clearCameraItems() {
        cameraItems = null;
    }

    /**
     * With no break the last match wins: ids [a, b, a] return the second a. Each item must have a
     * non-null id; a null list returns null.
     */
    public final CategoryDTO findCategoryById(String id, List<CategoryDTO> categories) {
        if (categories != null) {
            CategoryDTO match = null;
            for (CategoryDTO item : categories) {
                if (item.getId().equals(id)) {
                    match = item;
                }
            }
            return match;
        }
        return null;
    }

    /**
     * Categories are the same when both lists have the same size, every current id is found in the
     * started list, and each matched pair's subcategories have the same size with every current
     * one contained; then categories and the public flag are cleared on current.
     */
    public final void removeUnchangedCategories(Place3 current, Place3 started) {
        if (current.getCategoryDTOS() != null && started.getCategoryDTOS() != null) {
            boolean different = false;
            int currentSize = current.getCategoryDTOS().size();
            int startedSize = started.getCategoryDTOS().size();

            if (currentSize == startedSize) {
                for (CategoryDTO category : current.getCategoryDTOS()) {
                    //find matching category
                    CategoryDTO match = findCategoryById(category.getId(), started.getCategoryDTOS());
                    if (match != null) {
                        List<CategoryDTO> currentSubs = category.getSubcategories();
                        List<CategoryDTO> startedSubs = match.getSubcategories();
                        // If either subcategory list is null, that category counts as unchanged.
                        if (currentSubs != null && startedSubs != null) {
                            if (currentSubs.size() == startedSubs.size()) {
                                for (CategoryDTO sub : currentSubs) {
                                    if (!startedSubs.contains(sub)) {
                                        different = true;
                                        break;
                                    }
                                }
                            } else {
                                different = true;
                            }
                        }
                    } else {
                        different = true;
                        break;
                    }
                }
            } else {
                // Example: current [A, B] against started [A] differs by size, so current keeps
                // its categories.
                different = true;
            }
            if (!different) {
                current.setCategoryDTOS(null);
                current.setPublic(null);
            }
        }
    }

    /**
     * Both null, or only current null, count as unchanged and leave current's contact null; only
     * current set against started null counts as changed.
     */
    public final void clearUnchangedContact(Place3 current, Place3 started) {
        boolean different = false;
        if (current.getContactInfoDTO() != null && started.getContactInfoDTO() != null) {
            ContactInfoDto currentInfo = current.getContactInfoDTO();
            ContactInfoDto startedInfo = started.getContactInfoDTO();
            if (!equalsNullable(currentInfo.getWebAddress(), startedInfo.getWebAddress())) {
                different = true;
            }
            // Phones are compared by their serialized form, which must be non-null on current.
            if (!currentInfo.getSerializedPhones().equals(startedInfo.getSerializedPhones())) {
                different = true;
            }
        } else if (current.getContactInfoDTO() == null && started.getContactInfoDTO() != null) {
            different = false;
        } else if (current.getContactInfoDTO() != null && started.getContactInfoDTO() == null) {
            different = true;
        }
        if (!different) {
            current.setContactInfoDTO(null);
        }
    }

    /**
     * Both comparisons are delegated to the hours helper, opening hours first.
     */
    public final void clearUnchangedHours(Place3 current, Place3 started) {
        hoursHelper.clearOpeningHoursIfSame(current, started);
        hoursHelper.clearClosingHoursIfSame(current, started);
    }

    /**
     * Two null names count as equal, so current's name is set to null then too.
     */
    public final void clearUnchangedName(Place3 current, Place3 started) {
        if (equalsNullable(current.getName(), started.getName())) {
            current.setName(null);
        }
    }

    /**
     * Only the first network of each list is compared, by SSID, password and BSSID; current
     * networks against none in started count as changed, and empty current networks are left
     * alone.
     */
    public final void clearUnchangedWifi(Place3 current, Place3 started) {
        if (current != null && started != null) {
            if (current.getNetworkDTOList() != null && !current.getNetworkDTOList().isEmpty()) {

                boolean different = true;

                if (started.getNetworkDTOList() != null && !started.getNetworkDTOList().isEmpty()) {
                    different = false;

                    WifiNetwork currentWifi = current.getNetworkDTOList().get(0);
                    WifiNetwork startedWifi = started.getNetworkDTOList().get(0);

                    if (!equalsNullable(currentWifi.getSSID(), startedWifi.getSSID())) {
                        different = true;
                    }

                    if (!equalsNullable(currentWifi.getPassword(), startedWifi.getPassword())) {
                        different = true;
                    }

                    if (!equalsNullable(currentWifi.getBSSID(), startedWifi.getBSSID())) {
                        different = true;
                    }
                }

                if (!different) {
                    current.setNetworkDTOList(null);
                }
            }
        }
    }

    /**
     * Each helper nulls fields on the old item's model that equal the new one's, so only changed
     * fields stay set there; the helpers touch separate fields, so their order does not affect the
     * result.
     */
    @Override
    public void onFormChanged(SelectableItem2 oldItem, SelectableItem2 newItem) {
        if (oldItem != null && newItem != null && oldItem.getModel() != null && newItem.getModel() != null) {
            Place3 original = oldItem.getModel();
            Place3 updated = newItem.getModel();

            clearUnchangedName(original, updated);
            removeUnchangedCategories(original, updated);
            clearUnchangedContact(original, updated);
            clearUnchangedHours(original, updated);
            clearUnchangedWifi(original, updated);
        }
    }

    @Override
    public List<DailyHours> mergeWithDefaults(List<DailyHours> current, List<DailyHours> started) {
        return hoursHelper.mergeWithDefaults(current, started);
    }

    /**
     * The list is a new ArrayList, but the day objects are shared, so the input's ranges are set
     * to the full day as well; a null or empty list returns null.
     */
    @Override
    public List<DailyHours> normalizeHours(List<DailyHours> hours) {
        if (hours != null && !hours.isEmpty()) {
            List<DailyHours> copy = new ArrayList<>(hours);
            for (DailyHours day : copy) {
                List<HourRange> ranges = day.getRangeHoursDTOs();
                if (ranges != null && !ranges.isEmpty()) {
                    for (HourRange range : ranges) {
                        // Every range becomes the whole day, 00:00:00 to 23:59:59.
                        range.setStart("00:00:00");
                        range.setEnd("23:59:59");
                    }
                }
            }
            return copy;
        }

        return null;
    }

    @Override
    public String hoursKey(List<DailyHours> hours) {
        // A fresh helper is used here rather than the hoursHelper field.
        OpeningHoursHelper2 helper =new OpeningHoursHelper2();
        return helper.toKey(hours);
    }

    @Override
    public List<DailyHours> mergeHours(List<DailyHours> started, List<DailyHours> current) {
        return hoursHelper.mergeHours(started, current);
    }

    /**
     * Sets selectedItem's model first, so showPredictions shows this place once the category save
     * completes. Save errors are reported through handleError.
     */
    public final void saveCategoriesThenPredict(Place3 place,List<CameraContent> items) {
        if (items != null && !items.isEmpty()) {
            selectedItem.setModel(place);

            // addDisposable ties this subscription to the presenter, like the other Rx
            // subscriptions in this class.
            Disposable disposable =
                    PlaceCategoriesSaver.save(place,items)
                            .subscribe(this::showPredictions, error -> handleError(error.getMessage(), 0));

            addDisposable(disposable);
        }
    }

    /**
     * Same as saveCategoriesThenPredict, but shows the address suggestion after the save. Errors
     * are reported through handleError.
     */
    public final void saveWithCategories(Place3 place,List<CameraContent> items) {
        if (items != null && !items.isEmpty()) {
            selectedItem.setModel(place);
            Disposable disposable =
                   PlaceCategoriesSaver.save(place,items)
                            .subscribe(() -> showAddressSuggestion(place), error -> handleError(error.getMessage(), 0));

            addDisposable(disposable);
        }
    }

    /**
     * The results list is shown before the category save starts; null or empty items do nothing.
     */
    public final void showResultsAndSave(Place3 place, List<CameraContent> items) {
        if (items != null && !items.isEmpty()) {
            view.showResultsList();

            saveCategoriesThenPredict(place, items);
        }
    }

    public final void setTitle(String comment) {
        if (view != null) {
            view.showTitle(comment);
        }
    }

    /**
     * The address is picked in the current locale's language and must exist for that language;
     * with no address at all this returns null.
     */
    public final String localFormattedAddress(Place3 place) {
        return place.getAddressDTO2() != null ?
                place.getAddressDTO2().getAddressByLanguage(LocaleProvider.getCurrentLocale().getLanguage()).getFormattedAddress() : null;
    }

    /**
     * Null when the place has no address or no English version.
     */
    public final String englishSuite(Place3 place) {
        return place.getAddressDTO2() != null && place.getAddressDTO2().getEnglish() != null ?
                place.getAddressDTO2().getEnglish().getSuite() : null;
    }

    /**
     * Clears address and location only when the new English formatted address and suite both equal
     * the old values; a null old address or a missing English version leaves the place unchanged.
     */
    public final void clearMatchingAddress(Place3 place, String oldAddress, String oldSuite) {
        if (place != null && place.getAddressDTO2() != null && place.getAddressDTO2().getEnglish() != null) {
            if (place.getAddressDTO2().getEnglish().getFormattedAddress() != null) {
                if (oldAddress != null) {
                    String currentAddress = place.getAddressDTO2().getEnglish().getFormattedAddress();
                    String currentSuite = place.getAddressDTO2().getEnglish().getSuite();
                    if (equalsNullable(currentAddress, oldAddress) && equalsNullable(currentSuite, oldSuite)) {
                        place.setAddressDTO2(null);
                        place.setLocation(null);
                    }
                }
            }
        }
    }

    /**
     * Names are joined with no separator: category "Food" with subcategories "Cafe" and "Bar"
     * gives "FoodCafeBar"; null subcategory entries are skipped, and a null or empty list gives
     * "".
     */
    @Override
    public String getCategoryNames() {
        StringBuilder textBead =new StringBuilder();
        if (categories != null && !categories.isEmpty()) {
            for (CategoryDTO item : categories) {
                textBead.append(item.getName());
                if (item.getSubcategories() != null && !item.getSubcategories().isEmpty()) {
                    for (CategoryDTO sub : item.getSubcategories()) {
                        if (sub != null) {
                            textBead.append(sub.getName());
                        }
                    }
                }
            }
        }
        return textBead.toString();
    }

    /**
     * Unregistering stops event delivery, and clearing the view makes the null-checked callbacks
     * still in flight skip their view updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        view = null;
        currentLocation = null;
        lastLocation = null;
        if (nearbySearch != null) {
            nearbySearch.release();
        }
        if (placeSearch != null) {
            placeSearch.release();
        }
        // This manager is stopped but the field keeps its reference, unlike addressLocationManager
        // below.
        if (geofenceManager != null) {
            geofenceManager.stop();
        }
        if (addressLocationManager != null) {
            addressLocationManager.stop();
            addressLocationManager = null;
        }
    }
}
