/*
 * View model for a nearby-places screen. It keeps the loaded place items and the checked-in item,
 * runs check-in, check-out, paging, picture upload and wifi connection, and reports each outcome
 * through the MutableLiveValue fields that the screen reads through the getters. Rx subscriptions
 * go to addDisposable. The constructor registers the instance on the event bus and onCleared
 * unregisters it, so PlaceEvent reaches onPlaceEvent on the main thread for the object's whole
 * life. Shared flags coordinate the steps: busy guards check-in and check-out, connecting and
 * autoConnectPending guard a wifi attempt, and pendingVM and pendingPlace carry a place from a
 * wifi or confirmation step to its follow-up.
 */
package unnamed;

import kotlin.Pair;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NearbyPlacesViewModel extends DisposingViewModel {
    /**
     * Location given at construction; it is null when the no-argument constructor is used.
     */
    public Location location;
    /**
     * Only real place items are kept here; each loaded page is appended. Upload and navigation
     * build their place lists from it.
     */
    public final List<Product> placeVMs = new ArrayList<>();
    /**
     * A null value makes loadCurrentPlace treat its call as a startup call, and clearCheckIn does
     * nothing.
     */
    public Product checkedInVM;
    public Product selectedVM;
    /**
     * Paging state sent with each PlacesPageUseCase. onPlacesLoaded advances its page and
     * no-more-data flag, and navigation intents carry it as "query_params".
     */
    public PlaceSearchQuery queryParams = new PlaceSearchQuery();

    public final SyncRepositoryHolder placeCapsule = new SyncRepositoryHolder();
    public final NearbyPresenter placeMapper = new NearbyPresenter();

    public final MutableLiveValue<Resource<List<Product>>> nearbyPlaces = new MutableLiveValue<>();
    public final MutableLiveValue<Resource<List<Product>>> placesState = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> networkEnabled = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> notAvailable = new MutableLiveValue<>();
    public final MutableLiveValue<Intent> navigation = new MutableLiveValue<>();
    public final MutableLiveValue<Product> vmUpdates = new MutableLiveValue<>();
    public final MutableLiveValue<Product> checkInPlace = new MutableLiveValue<>();
    public final MutableLiveValue<Product> connectedPlace = new MutableLiveValue<>();
    public final MutableLiveValue<Product> placeToConfirm = new MutableLiveValue<>();
    public final MutableLiveValue<Pair<Location, Uri>> mapLocation = new MutableLiveValue<>();
    public final MutableLiveValue<List<Integer>> menuItems = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> connectedState = new MutableLiveValue<>();
    public final MutableLiveValue<String> messages = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> loading = new MutableLiveValue<>();
    public final MutableLiveValue<PermissionRequest> permissionResult = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> connected = new MutableLiveValue<>();
    public final MutableLiveValue<Boolean> progressVisible = new MutableLiveValue<>();
    public final MutableLiveValue<Place3> cameraPlace = new MutableLiveValue<>();


    /**
     * True while a check-in or check-out request runs. It is cleared in doFinally, so further taps
     * are ignored until the running request ends.
     */
    public boolean busy;
    public boolean connecting;
    /**
     * Set by onPlaceSelected for a place that still needs confirmation, and read later by
     * associateWifi.
     */
    public Place3 pendingPlace;
    /**
     * Holds the target item only when it is the checked-in place, so that onAutoConnectReady can
     * check it in.
     */
    public Product pendingVM;
    /**
     * Set after a check-in made with both the camera and wifi flags false.
     */
    public boolean refreshNeeded;
    public boolean autoConnectPending;

    /**
     * True if the connected wifi network belongs to the place
     */
    public final boolean isCurrentWifiInPlace(Place3 placeDTO) {
        // Compares the device's current BSSID with each listed network's BSSID. The result is
        // false when there is no connection info, no BSSID, no place or an empty network list.
        WifiInfo info = ServiceRegistry.getWifiService().getConnectionInfo();
        String bssid = info == null || info.getBSSID() == null ? null : info.getBSSID();
        if (bssid != null && placeDTO != null && placeDTO.getNetworkDTOList() != null
                && !placeDTO.getNetworkDTOList().isEmpty()) {
            List<WifiNetwork> networks = new ArrayList<>();
            for (WifiNetwork network : placeDTO.getNetworkDTOList()) {
                // Null entries compare as null, and bssid is non-null here, so they never match.
                // Example: BSSID "aa" with networks [null, "bb", "aa"] leaves one match, so the
                // method returns true.
                if (Objects.equals(network == null ? null : network.getBSSID(), bssid)) {
                    networks.add(network);
                }
            }
            return !networks.isEmpty();
        }
        return false;
    }

    /**
     * Refreshes the logged user's current place
     */
    public final void loadCurrentPlace() {
        // Read before the async call, so a check-in that arrives later does not change how the
        // completion is handled.
        boolean calledByStartup = checkedInVM == null;
        Place3 place = SessionManager.getSession().getCurrentPlace();

        if (place != null) {
            String id = place.getId();
            if (id != null) {
                // The use case gets a fresh Place3 that carries only the id of the session's
                // current place.
                Place3 placeDTO = new Place3();
                placeDTO.setId(id);

                Disposable disposable = UseCaseExecutor.execute(PlaceUseCases.Factory.createCheckOut(placeDTO))
                        .subscribe((unit) -> onNearbyCheck(calledByStartup, this),
                                error -> onCurrentPlaceError(error));
                addDisposable(disposable);
            }

        }
    }

    /**
     * On current place request completed
     */
    private static void onNearbyCheck(final boolean calledByStartup, final NearbyPlacesViewModel viewModel) {
        // Only a startup call sets loading and the menu items.
        if (calledByStartup) {
            viewModel.loading.setValue(true);
            viewModel.menuItems.setValue(Arrays.asList(3, 2, 4));
        }
    }

    private static void onCurrentPlaceError(Throwable error) {
    }


    public NearbyPlacesViewModel(Location location) {
        this.location = location;
        // Registration is what delivers PlaceEvent and RefreshNearbyEvent here. onCleared must
        // unregister, or the bus keeps a reference to this object.
        EventBusHolder.getBus().register(this);
    }

    public NearbyPlacesViewModel() {
        this(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPlaceEvent(PlaceEvent event) {
        // Code 7972 goes to onCheckInEvent and 6000 to clearCheckIn. Any other code is ignored.
        switch (event.getCode()) {
            case 7972:
                onCheckInEvent(event);
                break;
            case 6000:
                clearCheckIn();
                break;
        }
    }

    /**
     * On checked-in place Event
     */
    public final void onCheckInEvent(PlaceEvent event) {
        loading.setValue(true);
        // Builds a new item from the event's place through the mapper and replaces the previous
        // checked-in item.
        checkedInVM = placeMapper.toItem(event.getPlace());
        checkInPlace.setValue(checkedInVM);
        menuItems.setValue(Arrays.asList(3, 2, 4));
    }

    /**
     * Clears previous checked-in VM
     */
    public final void clearCheckIn() {
        // Does nothing when no place is checked in.
        if (checkedInVM != null) {
            loading.setValue(true);
            Product vm = checkedInVM;
            Place3 dto = vm.getPlaceDTO();

            // Turns off check-in and zeroes both counts on the item's own DTO before the mapper
            // releases it.
            dto.setCheckIn(false);
            dto.setQuantityFemale(0);
            dto.setQuantityMale(0);
            placeMapper.release(vm);

            // Published before checkedInVM is cleared, so observers receive the released item.
            connectedPlace.setValue(vm);
            checkedInVM = null;

            menuItems.setValue(Arrays.asList(3, 2, 4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshNearby(RefreshNearbyEvent event) {
    }

    /**
     * On place ViewModel selected
     *
     * @param placeVM Place viewModel
     */
    public final void onPlaceSelected(Product placeVM) {
        // The wifi path needs background permission and ColorPicker.hasNetworks to be true for the
        // place. Otherwise the map location opens.
        if (GarveNexUtils.hasBackgroundPermission() && ColorPicker.hasNetworks(placeVM.getPlaceDTO())) {
            // Unconfirmed places are sent for confirmation first
            if (placeVM.isVisible5()) {
                connectWifi(placeVM);
            } else {
                pendingPlace = placeVM.getPlaceDTO();
                placeToConfirm.setValue(placeVM);
            }
        } else {
            openMapLocation(placeVM);
        }
    }

    /**
     * Connects wifi if possible, otherwise it provides user with options
     */
    public final void connectWifi(final Product placeVM) {
        // Logged on every call, including calls that return early because the place is
        // unavailable.
        new Analytics().logEvent("android_wifi", placeVM.getPlaceDTO());

        // An unavailable place only raises notAvailable; no connection is tried.
        if (!placeVM.isAvailable()) {
            notAvailable.setValue(true);
            return;
        }

        // The connecting flag blocks overlapping attempts. Listener errors, out-of-range results
        // and the already-connected branch reset it, and so does onAutoConnectReady.
        if (placeVM.isVisible5() && !connecting) {
            autoConnectPending = true;
            connecting = true;

            String id = placeVM.getPlaceDTO().getId();
            Product checkedIn = checkedInVM;
            String pendingId = checkedIn == null || checkedIn.getPlaceDTO() == null
                    ? null : checkedIn.getPlaceDTO().getId();
            // Example: target id "p1" with checked-in id "p1" keeps the item. Any other id, or no
            // check-in at all, sets null, so onAutoConnectReady then skips the check-in.
            pendingVM = Objects.equals(id, pendingId) ? placeVM : null;

            // Built up front but used only in the non-business branch. Business places get their
            // own connector and listener.
            WifiConnectionManager wifiManager = new WifiConnectionManager(createWifiListener());

            // If the device is already on one of the place's networks, connecting is reset and an
            // info message is shown instead.
            if (!isCurrentWifiInPlace(placeVM.getPlaceDTO())) {
                placeVM.setViews(View.VISIBLE);
                connectedPlace.setValue(placeVM);

                // The place type must equal "business" exactly. Business places pass their whole
                // network list to BusinessWifiConnector.
                boolean businessPlace = Objects.equals(placeVM.getPlaceDTO().getPlaceType(), "business");
                if (businessPlace) {
                    List<WifiNetwork> networks = placeVM.getPlaceDTO().getNetworkDTOList();
                    new BusinessWifiConnector(networks, createWifiListener()).connect();
                } else {
                    // Non-business places connect only to the first listed network. A place
                    // with no listed networks gets the wifi error message instead.
                    List<WifiNetwork> networks = placeVM.getPlaceDTO().getNetworkDTOList();
                    if (networks == null || networks.isEmpty()) {
                        connecting = false;
                        messages.setValue(ResourceUtils.getString(R.string.msg_error_place_wifi));
                        return;
                    }
                    WifiNetwork network = networks.get(0);
                    wifiManager.connectTo(network);
                }
            } else {
                connecting = false;
                messages.setValue(ResourceUtils.getString(R.string.msg_info_already_connected_to_wifi));
            }
        }
    }

    /**
     * Creates wifi listener
     */
    public final WifiConnectionManager.Listener createWifiListener() {
        // Each call returns a new listener that reads and writes this view model's connecting,
        // autoConnectPending and pendingVM.
        return new WifiConnectionManager.Listener() {

            @Override
            public void onWifiOutOfRange() {
                // postValue, which LiveData accepts from any thread, unlike setValue.
                messages.postValue(ResourceUtils.getString(R.string.msg_error_place_wifi_out_of_range));
                connecting = false;
            }

            @Override
            public void onWifiError() {
                messages.postValue(ResourceUtils.getString(R.string.msg_error_place_wifi));
                connecting = false;
            }

            @Override
            public void onAutoConnectReady() {
                // The check-in runs only when an auto-connect was requested and pendingVM holds
                // the checked-in place. It is called with the camera and wifi flags both false.
                connecting = false;
                if (autoConnectPending) {
                    if (pendingVM != null) {
                        checkIn(pendingVM, false, false);
                    }
                }
            }
        };
    }

    /**
     * On map location required
     */
    public final void openMapLocation(Product placeVM) {
        // Nothing is emitted when the place has no location.
        GeoPointDto geoPoint = placeVM.getPlaceDTO().getLocation();
        if (geoPoint != null) {
            Location location = new Location("gps");
            location.setLatitude(geoPoint.getLatitude().doubleValue());
            location.setLongitude(geoPoint.getLongitude().doubleValue());
            // The coordinates appear twice and the label is empty. %s formats a double with its
            // toString, so latitude 1.5 and longitude 2.5 give "geo:1.5,2.5?q=1.5,2.5()".
            String format = String.format(LocaleProvider.getLocale(),
                    "geo:%s,%s?q=%s,%s(%s)", location.getLatitude(), location.getLongitude(), location.getLatitude(), location.getLongitude(), "");
            Uri geoUri = Uri.parse(format);
            mapLocation.setValue(new Pair<>(location, geoUri));
        }
    }

    /**
     * Check-in current place
     */
    public final void checkIn(final Product vm, final boolean cameraOpened, final boolean connectToWifi) {
        // Skipped when the item has no DTO or another check-in or check-out is running.
        if (vm.getPlaceDTO() != null && !busy) {
            loading.setValue(true);
            busy = true;

            // The item is marked visible and published before the request starts.
            vm.setViews(View.VISIBLE);
            vmUpdates.setValue(vm);

            NearbyPlacesViewModel viewModel = this;
            // doFinally clears busy after success, error or disposal.
            Disposable disposable = UseCaseExecutor.execute(CheckInUseCases.Factory.createCheckIn(vm.getPlaceDTO()))
                    .doFinally(() -> clearBusy(viewModel))
                    .subscribe((place) -> onCheckInSuccess(cameraOpened, connectToWifi, viewModel, place),
                            (e) -> onCheckInError(viewModel, e));
            addDisposable(disposable);
        }
    }

    /**
     * On check-in success
     */
    private static void onCheckInSuccess(boolean cameraOpened, boolean connectToWifi, final NearbyPlacesViewModel viewModel, Place3 place) {
        // Flag cases: (false, false) sets refreshNeeded; (false, true) sets connected; (true,
        // true) sets only connected; (true, false) changes nothing.
        if (!cameraOpened && !connectToWifi) {
            viewModel.refreshNeeded = true;
        }

        if (connectToWifi) {
            viewModel.connected.setValue(Boolean.TRUE);
        }
    }

    /**
     * On error on checking in
     */
    private static void onCheckInError(final NearbyPlacesViewModel viewModel, Throwable error) {
        // getMessage may be null for exceptions that carry no message, and that null is posted as
        // it is.
        viewModel.messages.postValue(error.getMessage());
        viewModel.loading.postValue(true);
    }

    /**
     * Called when check-in request completes
     */
    private static void clearBusy(final NearbyPlacesViewModel viewModel) {
        viewModel.busy = false;
    }

    /**
     * Check-out logged user from current place
     */
    public final void checkOut(final Product vm) {
        // Uses the same busy guard as checkIn but leaves loading unchanged.
        if (vm.getPlaceDTO() != null && !busy) {
            busy = true;

            vm.setViews(View.VISIBLE);
            connectedPlace.postValue(vm);

            final NearbyPlacesViewModel viewModel = this;
            // On success the mapper releases the item, and on error its views go to GONE. In both
            // cases doFinally then clears busy and publishes the item again.
            Disposable disposable = UseCaseExecutor.execute(PlaceUseCases.Factory.createCheckOut(vm.getPlaceDTO()))
                    .doFinally(() -> onVmReleased(viewModel, vm))
                    .subscribe((unit) -> onConnectSuccess(viewModel, vm),
                            error -> onConnectError(vm, error));
            addDisposable(disposable);
        }
    }

    /**
     * Uploads pictures to place
     */
    public final void uploadPlacePictures(final Place3 placeDTO, List<? extends CameraContent> contentList) {
        // A null place is ignored, and contentList is passed on unchanged.
        if (placeDTO != null) {
            final NearbyPlacesViewModel viewModel = this;
            Disposable disposable = UploadPlacePicturesUseCase.Companion.uploadPictures(placeDTO, contentList)
                    .subscribe(() -> onUploadSuccess(viewModel, placeDTO),
                            t -> onUploadError(viewModel, t));
            addDisposable(disposable);
        }
    }

    /**
     * On success upload
     */
    private static void onUploadSuccess(final NearbyPlacesViewModel viewModel, Place3 placeDTO) {
        // Finds the uploaded place's index by id in placeVMs and falls back to 0 when it is
        // absent. Example: ids [a, b, c] with b uploaded give position 1.
        int found = -1;
        int i = 0;
        for (Product it : viewModel.placeVMs) {
            if (Objects.equals(it.getPlaceDTO().getId(), placeDTO.getId())) {
                found = i;
                break;
            }
            i++;
        }
        int position = found >= 0 ? found : 0;

        Intent intent = new Intent();
        // The intent carries CLEAR_TOP, the position, the query params and the full DTO list.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("position", position);
        intent.putExtra("query_params", viewModel.queryParams);

        // Built in placeVMs order, so the position above indexes this list.
        ArrayList<Place3> dtoList = new ArrayList<>(viewModel.placeVMs.size());
        for (Product it : viewModel.placeVMs) {
            dtoList.add(it.getPlaceDTO());
        }
        intent.putParcelableArrayListExtra("places", dtoList);
        viewModel.navigation.postValue(intent);
    }

    /**
     * On upload error
     */
    private static void onUploadError(final NearbyPlacesViewModel viewModel, Throwable throwable) {
        Logger.error("Error uploading", throwable, viewModel);
    }

    /**
     * Navigates to place's detail
     */
    public final void navigateToPlace(Product placeVM) {
        // A null list from ColorPicker.toList stops the navigation.
        List<Place3> list = ColorPicker.toList(placeVMs);
        if (list == null) {
            return;
        }

        // The window holds at most range * 2 = 20 places, with the selected one always included.
        final int range = 10;
        // Stays -1 when the selected DTO is not in the list. The loop then starts at i1 = -2 and
        // i2 = 0 and only adds list entries from the start, after the selected place.
        int initialIndex = -1;
        int position = 0;
        for (Place3 it : list) {
            if (Objects.equals(it, placeVM.getPlaceDTO())) {
                initialIndex = position;
                break;
            }
            position++;
        }

        // Trace with 30 places and the selection at index 2: [2], then [1,2,3], then [0..4], after
        // which only the right side grows until the window is [0..19].
        ArrayList<Place3> copy = new ArrayList<>();
        copy.add(placeVM.getPlaceDTO());
        // Widen the window around the selected place on both sides
        for (int i1 = initialIndex - 1, i2 = initialIndex + 1; copy.size() < range * 2; i1--, i2++) {

            final Place3 p1 = i1 >= 0 && i1 < list.size() ? list.get(i1) : null;
            if (p1 != null) {
                copy.add(0, p1);
            }

            final Place3 p2 = i2 >= 0 && i2 < list.size() ? list.get(i2) : null;
            // The size check keeps a left-side add from pushing the window past 20 in the same
            // pass.
            if (p2 != null && copy.size() < range * 2) {
                copy.add(p2);
            }

            // Once both sides fall outside the list, the loop ends. This is how a short list
            // finishes below 20 places.
            if (p1 == null && p2 == null) {
                break;
            }
        }

        // indexOf uses the same Place3 equality as the search. In the trace above it gives 2.
        int index = copy.indexOf(placeVM.getPlaceDTO());
        if (index == -1) {
            index = 0;
        }

        Intent intent = new Intent();
        intent.putExtra("position", index);
        intent.putExtra("query_params", queryParams);
        intent.putParcelableArrayListExtra("places", copy);
        navigation.postValue(intent);
    }

    /**
     * Loads more places
     */
    public final void loadMorePlaces() {
        // Skipped while placesState equals a loading(true) resource or when the query params
        // report no more data.
        if (!Objects.equals(placesState.getValue(), Resource.Companion.loading(true)) && !queryParams.getNoMoreData()) {
            placesState.setValue(Resource.Companion.loading(true));

            final NearbyPlacesViewModel viewModel = this;
            // The doFinally action sets loading(false), which also lets the guard accept the next
            // page request.
            Disposable disposable = UseCaseExecutor.execute(new PlacesPageUseCase(queryParams))
                    .doFinally(() -> onLoadFinished(viewModel))
                    .subscribe((response) -> onPlacesLoaded(viewModel, response),
                            (error) -> onPlacesError(viewModel, error));
            addDisposable(disposable);
        }
    }

    /**
     * On places search completes
     */
    private static void onLoadFinished(final NearbyPlacesViewModel viewModel) {
        viewModel.placesState.setValue(Resource.Companion.loading(false));
    }

    /**
     * On search success
     */
    private static void onPlacesLoaded(final NearbyPlacesViewModel viewModel, PlacesResponse2 response) {
        QueryParams params = viewModel.queryParams;
        // The next page counts as absent when it is null or -1. Example: 3 gives noMoreData false
        // and stores page 3; -1 gives true.
        boolean noMoreData = (response.getNextPage() != null && response.getNextPage() == -1) || response.getNextPage() == null;
        params.setNoMoreData(noMoreData);
        viewModel.queryParams.setPage(response.getNextPage());

        Iterable<Place3> places = viewModel.placeCapsule.getRepository().convertCategoriesToPlaces(response.getPlaces());

        List<Place3> dtoList = new ArrayList<>();
        for (Place3 it : places) {
            // Each place equal to the session's current place by id is dropped from the page. The
            // session is read again for each place.
            Place3 current = SessionManager.getSession().getCurrentPlace();
            String id = current == null ? null : current.getId();

            if (!Objects.equals(it.getId(), id)) {
                dtoList.add(it);
            }
        }

        List<Product> vms = viewModel.placeMapper.createItems(dtoList);
        // placeVMs receives only real items, so the progress item added below appears in the
        // emitted list but never in placeVMs.
        viewModel.placeVMs.addAll(vms);

        if (!viewModel.queryParams.getNoMoreData()) {
            Product progressVM = new Product();
            // The flagged item marks a loading row at the end of a page while more pages remain.
            progressVM.setFlagged(true);
            vms.add(progressVM);
        }

        viewModel.placesState.setValue(Resource.Companion.success(vms));
    }

    /**
     * On places search error
     */
    private static void onPlacesError(final NearbyPlacesViewModel viewModel, Throwable error) {
        viewModel.placesState.setValue(Resource.Companion.failure(error));
    }

    public final void handleUploadIntent(final Intent intent, final Place3 placeDTO) {
        // Reads the "contents" extra. A null or empty list uploads nothing.
        ArrayList<CameraContent> list = intent.getParcelableArrayListExtra("contents");
        if (list != null && !list.isEmpty()) {
            uploadPlacePictures(placeDTO, list);
        }
    }

    /**
     * Handles a tap on a place
     */
    public final void onPlaceTapped(Product vm) {
        // With background permission, sponsored items are checked in and all others are checked
        // out. Without it, the tap goes to connectWifi.
        if (GarveNexUtils.hasBackgroundPermission()) {
            if (vm.isSponsored()) {
                checkIn(vm, false, false);
            } else {
                checkOut(vm);
            }
        } else {
            connectWifi(vm);
        }
    }

    public final void setProgressVisible(boolean visible) {
        progressVisible.setValue(!visible);
    }

    /**
     * Sets place VM selected
     *
     * @param placeVM Place view model
     */
    public final void setSelectedVM(Product placeVM) {
        selectedVM = placeVM;
    }

    public final void sharePlaceWith(final Place3 placeDTO, final ShareSettings shareSettings) {
        // The update sends a new DTO that carries only the id and the share settings. The
        // callbacks post the outcome as a message.
        Place3 dto = new Place3();
        dto.setId(placeDTO.getId());
        dto.setPlaceShareWithDTO(shareSettings);

        PlaceCallback callback = new PlaceCallback() {

            @Override
            public void onSuccess(Place3 placeDTO) {
                messages.postValue(ResourceUtils.getString(R.string.lbl_updated_2));
            }

            @Override
            public void onError(String message) {
                messages.postValue(message);
            }
        };
        new UpdatePlaceTask(dto, callback).execute();
    }

    /**
     * Associates a wifi network with the pending place
     */
    public final void associateWifi(WifiNetwork network) {
        // Relies on pendingPlace from onPlaceSelected. The update DTO carries the id and a
        // one-element network list.
        Place3 place = this.pendingPlace;
        if (place != null && network != null) {
            Place3 dto = new Place3();
            dto.setId(place.getId());
            List<WifiNetwork> networks = new ArrayList<>();
            networks.add(network);
            dto.setNetworkDTOList(networks);
            new UpdateAddressTask(dto, new PlaceCallback() {

                @Override
                public void onSuccess(Place3 placeDTO) {
                    messages.postValue(ResourceUtils.getString(R.string.msg_info_associated_wifi));
                }

                @Override
                public void onError(String message) {
                    messages.postValue(message);
                }
            }).execute();
        } else {
            // Shown when there is no pending place or the network is null.
            messages.setValue(ResourceUtils.getString(R.string.msg_error_generic));
        }
    }

    /**
     * On connect error
     */
    private static void onConnectError(final Product vm, Throwable error) {
        vm.setViews(View.GONE);
    }

    /**
     * On disconnect success
     */
    private static void onConnectSuccess(final NearbyPlacesViewModel viewModel, final Product vm) {
        viewModel.placeMapper.release(vm);
    }

    /**
     * Called when an attempt to connect to VM has released
     */
    private static void onVmReleased(final NearbyPlacesViewModel viewModel, final Product vm) {
        viewModel.busy = false;
        // Runs after either outcome, so observers see the item's final view state.
        viewModel.connectedPlace.postValue(vm);
    }

    /**
     * These getters expose the values as read-only LiveData. getCheckInPlace is the exception and
     * returns the mutable type.
     */
    public final LiveData<Resource<List<Product>>> getNearbyPlaces() {
        return nearbyPlaces;
    }

    public final LiveData<Boolean> getConnected() {
        return connected;
    }

    public final LiveData<Resource<List<Product>>> getPlacesState() {
        return placesState;
    }

    public final MutableLiveValue<Product> getCheckInPlace() {
        return checkInPlace;
    }

    public final LiveData<Boolean> getNotAvailable() {
        return notAvailable;
    }

    public final LiveData<Product> getVmUpdates() {
        return vmUpdates;
    }

    public final LiveData<Product> getConnectedPlace() {
        return connectedPlace;
    }

    public final LiveData<Intent> getNavigation() {
        return navigation;
    }

    public final LiveData<Pair<Location, Uri>> getMapLocation() {
        return mapLocation;
    }

    public final LiveData<Product> getPlaceToConfirm() {
        return placeToConfirm;
    }

    public final Product getSelectedVM() {
        return selectedVM;
    }

    public final LiveData<Boolean> getNetworkEnabled() {
        return networkEnabled;
    }

    public final LiveData<List<Integer>> getMenuItems() {
        return menuItems;
    }

    public final LiveData<PermissionRequest> getPermissionResult() {
        return permissionResult;
    }

    public final LiveData<String> getMessages() {
        return messages;
    }

    public final LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public final LiveData<Boolean> getConnectedState() {
        return connectedState;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final LiveData<Place3> getCameraPlace() {
        return cameraPlace;
    }

    public final void onPermissionResult(boolean hasPermission, boolean fromSystemPrompt, String permissionType, Product vm) {
        // A granted result from the system prompt acts only for "camera_request_photo", which
        // publishes the place for the camera. Every other combination builds a PermissionRequest
        // for the screen.
        if (hasPermission && fromSystemPrompt) {
            if (Objects.equals(permissionType, "camera_request_photo")) {
                cameraPlace.setValue(vm.getPlaceDTO());
            }
        } else {
            PermissionRequestBuilder builder = new PermissionRequestBuilder();
            PermissionRequest result = builder.build(hasPermission, fromSystemPrompt, permissionType);
            permissionResult.setValue(result);
        }
    }

    @Override
    public void onCleared() {
        // Unregistered before super so the bus stops delivering events to a cleared view model.
        EventBusHolder.getBus().unregister(this);
        super.onCleared();
    }
}
