/*
 * Runs the nearby-places screen: it takes device location from a GeofenceManager, loads trending
 * places and place searches as RxJava observables on the io scheduler, and hands the built list
 * items to the attached NearbyListener. Most refreshes pass through setListVisible and
 * refreshPlaces, which choose a search-only load or a chained trending-then-search load, and both
 * end in applyPlaces. Check-in, wifi connection and filter toggles share the busy, wifiConnecting
 * and pendingPlace flags and the search query params. attach must run before any load reaches
 * applyPlaces, because it creates taskRunner. onDestroy nulls view, which is why most view calls
 * are guarded by a null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.PlaceFilterActivity;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class NearbyPlacesPresenter extends BasePresenter6 implements SearchView2, GeofenceManager.GeofenceListener, WifiConnector.Listener {

    /**
     * Builds list items from responses and owns the footer whose Brand holds the search text, the
     * tab enable and visibility state, and the filtered flag.
     */
    public final NearbyPresenter placeModel;
    public NearbyListener view;
    public final TrendingPlacesUseCase nearbyPlacesLoader;
    public final GeofenceManager locationProvider;
    /**
     * Set by selectItem and returned by getCurrentItem; nothing else in this class reads it.
     */
    public Product selectedPlace;
    /**
     * Read by onNearbyRefreshed to decide whether a finished wifi connection goes on to check in
     * to pendingPlace; connectWifi sets it before each connection attempt.
     */
    public boolean shouldAutoCheckIn = true;
    /**
     * The product whose wifi connection is under way. The wifi callbacks hide its progress, and
     * onPlaceUpdated clears it to null.
     */
    public Product pendingPlace;
    /**
     * Stops check-ins from overlapping. startCheckIn, removeItem and checkInWithLocation return
     * early while it is true, and their callbacks and clearBusy set it back to false.
     */
    public boolean busy;
    public final CityFilterTask placesSyncer;
    /**
     * One timer shared by every filter toggle, so that updateFilterState can cancel the pending
     * refresh and replace it.
     */
    public final Timer timer;
    /**
     * The refresh waiting on timer. It is null until the first filter toggle.
     */
    public TimerTask refreshTask;
    /**
     * Millis of the last successful load, or 0 before any load. isLocationStale treats 0 as stale.
     */
    public long lastUpdateTime;
    public final PlacesSearch placesSearch;
    public final SyncRepositoryHolder placeStore = new SyncRepositoryHolder();
    /**
     * Null until attach runs. applyPlaces cancels it and runDeferredLoad schedules on it, so both
     * need attach first.
     */
    public DeferredRunner taskRunner;
    /**
     * Set once the first list has been applied, and passed to the view by refreshMapView.
     */
    public boolean listLoaded;
    /**
     * Set through setRefreshing. It is passed to buildItems, makes refreshPlaces take the
     * search-only path, and stops updateItemState from opening the place screen.
     */
    public boolean excludeSeen = false;
    /**
     * True from the start of a sync until the sync error callback or onStart clears it. The
     * success callback leaves it set.
     */
    public boolean syncing;
    /**
     * Keeps a second wifi connection from starting while one is running. Every wifi outcome
     * callback resets it.
     */
    public boolean wifiConnecting;
    /**
     * Set through setLoadingVisible. The search and buildItems both receive it.
     */
    public boolean excludeBlocked = false;
    /**
     * Set through showTitle. While it is non-null, searches look up this single id in place of the
     * query text, and refreshPlaces takes the search-only path.
     */
    public String pendingPlaceId;
    public UpdateUseCase hometownHelper;
    /**
     * Set through showToast and passed with excludeBlocked to every normal search.
     */
    public String queryText = null;
    /**
     * Stops updateAddress from starting a second geocode while one is in flight. Both geocoder
     * callbacks clear it.
     */
    public boolean addressLookupBusy;

    /**
     * Passing this to GeofenceManager routes location callbacks back to onLocationReceived and its
     * siblings. The sync listener is built here so placesSyncer can reset the syncing flag.
     */
    public NearbyPlacesPresenter(NearbyListener nearbyView) {
        this.view = nearbyView;
        this.locationProvider = new GeofenceManager(this);
        this.nearbyPlacesLoader = new TrendingPlacesUseCase();
        this.placesSearch = new PlacesSearch();
        this.placesSyncer = new CityFilterTask(createSyncListener());
        this.placeModel = new NearbyPresenter();
        this.timer = new Timer();
    }

    /**
     * Runs after uploaded contents are saved. A place missing from the list, or a null place,
     * opens the info view at index 0.
     */
    private void scrollToPlace(Place3 place3) throws Exception {
        List<Product> listItems = getItems();
        Product detail = findPlaceInList(place3, listItems);
        int index = 0;
        if (detail != null && listItems != null && !listItems.isEmpty()) {
            index = listItems.indexOf(detail);
        }
        if (view != null) {
            view.openPlaceInfoAt(index);
        }
    }

    /**
     * Feeds one search result into the emitter. The single PlacesSearch listener is replaced on
     * every call, so whichever caller set it last gets the next callbacks. onPlaceFound shows or
     * clears a place but emits nothing.
     */
    private void emitPlacesSearch(NearbyResponse request, ObservableEmitter<NearbyResponse> observableEmitter) throws Exception {
        placesSearch.setLocation(locationProvider.getLastLocation());
        placesSearch.setListener(new PlacesSearch.Listener() {

            @Override
            public void onPlaceFound(Place3 place3) {
                if (place3 != null) {
                    showPlace(place3, false);
                } else {
                    if (view != null) {
                        view.onClearSelection();
                    }
                }
            }

            @Override
            public void onPlacesLoaded(NearbyResponse nearbyResponse) {
                // Copies the trending list from the incoming request. In the chained load this
                // keeps the trending fetched in the first stage. In the search-only load the
                // request is an empty NearbyResponse.
                nearbyResponse.setTrending(request.getTrending());
                // -17 is the success code that handleNearbyResult and handleRefreshResult apply.
                // -31 in onError makes them show an error.
                nearbyResponse.setCode(-17);
                observableEmitter.onNext(nearbyResponse);
            }

            @Override
            public void onError(String str) {
                NearbyResponse nearbyResponse = new NearbyResponse();
                nearbyResponse.setCode(-31);
                nearbyResponse.setMessage(str);
                nearbyResponse.setTrending(request.getTrending());
                observableEmitter.onNext(nearbyResponse);
            }
        });
        // A pending id takes precedence over the query text, so a set id ignores any filter query.
        if (pendingPlaceId != null) {
            placesSearch.searchById(pendingPlaceId);
        } else {
            placesSearch.search(excludeBlocked, queryText);
        }
    }

    /**
     * Turns the trending load into one emission. Success carries only the trending list with code
     * -17, and failure carries the message with code -31. In the chained load both go on into the
     * search stage, so after a failure the search still runs, with null trending.
     */
    private void fetchNearbyPlaces(ObservableEmitter<NearbyResponse> observableEmitter) throws Exception {
        nearbyPlacesLoader.setListener(new ResultCallback2<ApiResponse3>() {
            @Override
            public void onError(ApiResponse3 r3) {
                NearbyResponse nearbyResponse = new NearbyResponse();
                nearbyResponse.setMessage(r3.getMessage());
                nearbyResponse.setCode(-31);
                observableEmitter.onNext(nearbyResponse);
            }

            @Override
            public void onSuccess(ApiResponse3 nearbyResponse) {
                NearbyResponse r3 = new NearbyResponse();
                r3.setTrending(nearbyResponse.getData().getTrendings());
                r3.setCode(-17);
                observableEmitter.onNext(r3);
            }
        });
        nearbyPlacesLoader.loadInitial();
    }

    /**
     * The response entity is cast to Place3, so the request must return a place. createEmptyPlace
     * supplies the item that the new one is swapped with, or null to fall back to onPlaceClicked.
     */
    private void onPlaceDataLoaded(ApiResponse response) throws Exception {
        applyPlaceUpdate(placeModel.toItem((Place3) response.getEntity()), createEmptyPlace());
    }

    /**
     * After reporting, it refreshes the list and asks for fresh location updates.
     */
    private void onLoadError(Throwable err) throws Exception {
        ErrorReporter.reportError(err.getMessage(), err);
        setListVisible(true);
    }

    /**
     * Handles the search-only load. -17 records the time that isLocationStale reads, then applies
     * the list. -31 shows the error. Any other code is ignored.
     */
    private void handleNearbyResult(NearbyResponse nearbyResponse) throws Exception {
        switch (nearbyResponse.getCode()) {
            case -17:
                lastUpdateTime = DateTime.now().getMillis();
                applyPlaces(nearbyResponse);
                return;
            case -31:
                showGenericError(nearbyResponse.getMessage());
        }
    }

    /**
     * Handles the chained load the same way as handleNearbyResult: -17 stamps the time and applies
     * the list, -31 shows the error.
     */
    private void handleRefreshResult(NearbyResponse nearbyResponse) throws Exception {
        switch (nearbyResponse.getCode()) {
            case -17:
                lastUpdateTime = DateTime.now().getMillis();
                applyPlaces(nearbyResponse);
                return;
            case -31:
                showGenericError(nearbyResponse.getMessage());
        }
    }

    private void onUploadError(Throwable th) throws Exception {
        ErrorReporter.reportErrorFrom("Error uploading", th, this);
    }

    /**
     * Cold observable: each subscription installs a new loader listener and calls loadInitial
     * again. The emitter only ever gets onNext.
     */
    public final Observable<NearbyResponse> createPlacesObservable() {
        return Observable.create(nearbyResponseObservableEmitter -> fetchNearbyPlaces(nearbyResponseObservableEmitter));
    }

    /**
     * Synchronized so that two location callbacks cannot both start a sync. It runs only when the
     * last sync is over 24 hours old or missing and none is running. A null address sends a null
     * city hash.
     */
    public final synchronized void syncPlaces(AddressDTO addressDto) {
        if (isSyncStale() && !syncing) {
            GarveNexUtils.logDebug("Attempt to Sync Places.");
            placesSyncer.setRequest(CityFilterTask.createRequest(placeStore.getRepository(), addressDto != null ? addressDto.getCityHash() : null));
            placesSyncer.execute();
            syncing = true;
        }
    }

    /**
     * Sends an update that carries only the place id and the new share settings, so other fields
     * of the place are not sent.
     */
    @Override
    public void showFilteredResults(Place3 place3, ShareSettings shareSettings) {
        Place3 place32 = new Place3();
        place32.setId(place3.getId());
        place32.setPlaceShareWithDTO(shareSettings);
        new UpdatePlaceTask(place32, new PlaceCallback() {
            @Override
            public void onSuccess(Place3 place3) {
                if (view != null) {
                    view.onUpdateNotice();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onError(message);
                }
            }
        }).execute();
    }

    /**
     * Shows the loading state of the selected footer tab and sets that tab's visibility to 0, the
     * Android visible value. An unknown tab name returns without calling onFilterPositionChanged.
     * Any missing link in the chain from view to selected tab also returns early.
     */
    public final void selectCategoryTab() {
        if (view == null || getPresenterState() == null || placeModel == null || placeModel.getFooter() == null || placeModel.getFooter().getBrand() == null || placeModel.getFooter().getBrand().getSelectedTab() == null) {
            return;
        }
        String tab = this.placeModel.getFooter().getBrand().getSelectedTab();
        boolean z = true;
        switch (tab) {
            case "open":
                this.view.showHoursProgressAsync();
                this.placeModel.getFooter().getBrand().setOpenVisibility(0);
                break;
            case "job":
                this.view.onJobLoading();
                this.placeModel.getFooter().getBrand().setJobVisibility(0);
                break;
            case "wifi":
                this.view.onWifiLoading();
                this.placeModel.getFooter().getBrand().setWifiVisibility(0);
                break;
            case "promotion":
                this.view.onPromotionLoading();
                this.placeModel.getFooter().getBrand().setPromotionVisibility(0);
                break;
            case "people":
                this.view.onPeopleLoading();
                this.placeModel.getFooter().getBrand().setPeopleVisibility(0);
                break;
            default:
                z = false;
                break;
        }
        if (!z) {
            return;
        }
        this.view.onFilterPositionChanged();
    }

    /**
     * Offline, or a null product, shows the offline error. Sponsored places use the public
     * CheckInTask flow. Other places go through checkInWithLocation.
     */
    public final void checkInPlace(Product product) {
        if (product == null || !GarveNexUtils.isOnWifi()) {
            showOfflineError();
        } else if (product.isSponsored()) {
            startCheckIn(product);
        } else {
            checkInWithLocation(product);
        }
    }

    /**
     * True only when both locations exist and are more than 1000 metres apart; Location.distanceTo
     * measures in metres. For example, 1200 m gives true, and exactly 1000 m gives false.
     */
    public final boolean isLocationFar(Location location) {
        return (location == null || SessionManager.getInstance().getLastLocation() == null || location.distanceTo(SessionManager.getInstance().getLastLocation()) <= 1000.0f) ? false : true;
    }

    /**
     * Posts the tutorial event only while the preference flag reads true.
     */
    public final void showNearbyTutorial() {
        if (AppPreferences.INSTANCE.readBoolean("nearby_tutorial")) {
            BaseResponse nearbyResponse = new NearbyResponse();
            nearbyResponse.setCode(8892);
            EventBusHolder.getInstance().post(nearbyResponse);
        }
    }

    /**
     * Each call makes its own Timer, and run executes on that timer's thread 1.5 s later. The
     * place is reloaded at the current location only if it is not the currently selected place.
     */
    public final void scheduleRefreshFor(final PlaceEvent placeEvent) {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (view != null && placeEvent.getPlace() != null && placeEvent.getPlace().getId() != null) {
                    String checkedInId = view.getSelectedPlaceId();
                    if (checkedInId == null || !checkedInId.equals(placeEvent.getPlace().getId())) {
                        lookupLocationForPlace(placeEvent.getPlace());
                    }
                }
            }
        }, 1500L);
    }

    /**
     * Shares its cleanup with onWifiConnectionFailed: show the error, allow a new connection, and
     * hide the pending place's progress.
     */
    @Override
    public void onWifiOutOfRange() {
        showError(GarveNexApplication.getInstance().getString(R.string.msg_error_place_wifi_out_of_range));
        wifiConnecting = false;
        hidePlace(pendingPlace);
    }

    /**
     * Offline, it opens only the tapped place's detail. Online, it builds a window of up to 20
     * list places around the tapped one. For a list of 5 with the tap at index 2, the steps give
     * [p2], then [p1,p2,p3], then [p0..p4], and a pass with both sides empty stops the loop. A
     * place not found in the list gets index -1, so the window grows from the start of the list.
     */
    @Override
    public void updateItemState(Product product, boolean z, boolean z2) {
        if (!GarveNexUtils.isOnWifi()) {
            if (view != null) {
                view.openPlaceDetail(product.getDetail());
                return;
            }
            return;
        }
        List<Place3> listA = ColorPicker.toPlaceList(getItems());
        ArrayList arrayList = new ArrayList();
        int iIndexOfPlace = indexOfPlace(listA, product.getDetail());
        int i = iIndexOfPlace - 1;
        int i2 = iIndexOfPlace + 1;
        arrayList.add(product.getDetail());
        // Collect up to 20 neighbouring places around the chosen one, keeping list order
        do {
            Place3 place3 = null;
            Place3 place32 = i >= 0 ? listA.get(i) : null;
            if (place32 != null) {
                arrayList.add(0, place32);
            }
            if (listA != null && i2 < listA.size()) {
                place3 = listA.get(i2);
            }
            if (place3 != null) {
                arrayList.add(place3);
            }
            i--;
            i2++;
            if (place32 == null && place3 == null) {
                break;
            }
        } while (arrayList.size() < 20);
        // The tapped place's position in the window. It falls back to 0 if the place is missing.
        int iIndexOf = arrayList.indexOf(product.getDetail());
        if (iIndexOf == -1) {
            iIndexOf = 0;
        }
        // While excludeSeen is set, the place screen is not opened at all.
        if (view != null && !excludeSeen) {
            Intent intent = new Intent(view.getContext(), PlaceInfoActivity.class);
            intent.putExtra("position", iIndexOf);
            intent.putExtra("query_params", placesSearch.getQueryParamsExtra());
            intent.putExtra("checkedInFromNearby", z2);
            intent.putParcelableArrayListExtra("places", arrayList);
            view.onLaunchIntent(intent, product, z);
        }
    }

    /**
     * The flag written here is excludeBlocked, which the next search and buildItems read.
     */
    @Override
    public void setLoadingVisible(boolean z) {
        excludeBlocked = z;
    }

    public void refreshMapView() {
        if (view != null) {
            view.onLocationCheckRequested(isMapAllowed(), listLoaded);
        }
    }

    /**
     * Returns the search's own query params object. addFilter, removeFilter and showMessage change
     * it in place, and the next search uses those changes.
     */
    @Override
    public OperationType getPresenterState() {
        return placesSearch.getQueryParams();
    }

    /**
     * Empty or null text submits nothing. On success only the one item is redrawn.
     */
    @Override
    public void showItemNote(Product product, String str) {
        if (view != null && str != null && !str.isEmpty()) {
            new CodeSubmitter().submit(product.getThumbnail(), str, new SubmitCallback() {
                @Override
                public void onSuccess(ItemDetails itemDetails) {
                    refreshPlaceItem(product);
                }

                @Override
                public void onError(String str2) {
                    showGenericError(str2);
                }
            });
        }
    }

    /**
     * The male count is read before the call so the success handler can set it to that value plus
     * one, for example 4 to 5, whatever the server returned. Half-second-free ordering: the list
     * is swapped first, then 1.5 s later on the main looper the updated item opens through
     * updateItemState with both flags true.
     */
    public final void startCheckIn(final Product product) {
        if (product == null || product.getDetail() == null || this.busy || this.view == null) {
            return;
        }
        final int quantityMale = product.getDetail().getQuantityMale();
        this.busy = true;
        product.setViews(0);
        this.view.onPlaceUpdated(product);
        CheckInTask checkInTask = new CheckInTask(product.getDetail());
        checkInTask.setPublic(true);
        checkInTask.setCallback(new CheckInTask.Callback() {
            @Override
            public void onSuccess(PlaceEvent placeEvent) {
                busy = false;
                placeEvent.getPlace().setQuantityMale(quantityMale + 1);
                product.setDetail(placeEvent.getPlace());
                final Product product1 = placeModel.toItem(product.getDetail());
                applyPlaceUpdate(product1, createEmptyPlace());
                if (view != null) {
                    view.stopRefreshing();
                    view.onListChanged();
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> showUpdatedItem(product1), 1500L);
            }

            @Override
            public void onFailure(PlaceEvent placeEvent) {
                busy = false;
                hidePlace(product);
                if (view != null) {
                    view.stopRefreshing();
                    view.onError(placeEvent.getMessage());
                }
            }

            private void showUpdatedItem(Product product2) {
                updateItemState(product2, true, true);
            }
        });
        checkInTask.execute();
    }

    /**
     * Synchronized with the other check-in entry points. The count is raised from the copy in the
     * list, the item is swapped in, and pendingPlace is cleared. The place opens only when no
     * other check-in is busy, and the list is refreshed in every case.
     */
    public final synchronized void onPlaceUpdated(PlaceEvent placeEvent) {
        incrementMaleCount(placeEvent);
        Product itemClone = placeModel.toItem(placeEvent.getPlace());
        applyPlaceUpdate(itemClone, createEmptyPlace());
        pendingPlace = null;
        if (view != null && placeEvent.getPlace() != null && !busy) {
            view.stopRefreshing();
            view.onPlaceClicked(itemClone, true);
        }
        setListVisible(false);
    }

    /**
     * Online, the place is checked in to. Offline, a wifi connection to the place is attempted.
     */
    @Override
    public synchronized void showItemDetails(Product product) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                checkInPlace(product);
            } else {
                connectWifi(product);
            }
        }
    }

    @Override
    public void showEmptyState() {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setSearchFocused(true);
        }
    }

    /**
     * Both subscribeOn and observeOn use io, so onPlaceDataLoaded and onLoadError run off the main
     * thread.
     */
    public final void loadPlaceAtLocation(Place3 place3, GeoPointDto geoPointDto) {
        addDisposable(new GetNearbyPlaceRequest(place3.getId(), geoPointDto).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(genericResponse -> onPlaceDataLoaded(genericResponse), err -> onLoadError(err)));
    }

    /**
     * Clears the selected place's check-in and both counts, rebinds and redraws it, then deselects
     * it and refreshes with location updates.
     */
    public final void resetCheckIn() {
        if (view != null) {
            Product checkedIn = view.getSelectedItem();
            if (checkedIn != null) {
                checkedIn.getDetail().setCheckIn(false);
                checkedIn.getDetail().setQuantityFemale(0);
                checkedIn.getDetail().setQuantityMale(0);
                placeModel.bindPlaceDetails(checkedIn);
                updatePlaceItem(checkedIn);
                view.onClearSelection();
                view.stopRefreshing();
                setListVisible(true);
            }
        }
    }

    /**
     * Sets every non-null item to 8, the value hidePlace uses to hide progress.
     */
    @Override
    public void hideKeyboard() {
        if (view != null && view.getItems() != null) {
            for (Product product : view.getItems()) {
                if (product != null) {
                    product.setViews(8);
                }
            }
        }
    }

    /**
     * True only when the query params hold a non-empty query while the view's search box is empty.
     * showProgress uses this to clear a query that the user has erased.
     */
    public final boolean isSearchEmpty() {
        return (getPresenterState().getQuery() == null || getPresenterState().getQuery().isEmpty() || view == null || !view.getSearchText().isEmpty()) ? false : true;
    }

    /**
     * Clearing the last location makes applyPlaces report a location failure until a new fix
     * arrives.
     */
    public void clearPlacesView() {
        NearbyListener view = this.view;
        if (view != null) {
            view.onPlacesLoaded(new ArrayList<>(), true);
            this.view.onLocationFailed();
        }
        this.locationProvider.setLastLocation(null);
    }

    /**
     * The analytics event is logged before any check. A place that is not available only shows the
     * too-far notice. The attempt starts only when product.isVisible5 is true and no other
     * connection is running.
     */
    public synchronized void connectWifi(Product product) {
        new AnalyticsLogger().logEventWithValue("android_wifi", product.getDetail());
        if (!product.isAvailable()) {
            NearbyListener view = this.view;
            if (view != null) {
                view.onTooFar();
                return;
            }
            return;
        }
        if (this.view != null && product.isVisible5() && !this.wifiConnecting) {
            // Auto check-in is on only when this place is the checked-in one. onNearbyRefreshed
            // then checks in to pendingPlace, and the wifi callbacks hide its progress.
            setAutoCheckIn(product.getDetail().getId().equals(this.view.getSelectedPlaceId()));
            this.wifiConnecting = true;
            this.pendingPlace = product;
            WifiConnector wifiConnector = new WifiConnector(this);
            // Already on one of the place's networks: the flag is reset and the user is told, with
            // no connection attempt.
            if (!isConnectedToPlace(product.getDetail())) {
                product.setViews(0);
                updatePlaceItem(product);
                // Business places get all of their networks. Other places connect to the first
                // network only; a place with no listed networks gets the wifi error instead.
                if (product.getDetail().getPlaceType().equals("business")) {
                    List<WifiNetwork> networkDTOList = product.getDetail().getNetworkDTOList();
                    final BusinessWifiConnector connector = new BusinessWifiConnector(networkDTOList, this);
                    connector.connect();
                } else if (product.getDetail().getNetworkDTOList() == null || product.getDetail().getNetworkDTOList().isEmpty()) {
                    onWifiConnectionFailed();
                } else {
                    wifiConnector.connect(product.getDetail().getNetworkDTOList().get(0));
                }
            } else {
                this.wifiConnecting = false;
                NearbyListener view2 = this.view;
                if (view2 != null) {
                    view2.onListChanged();
                    this.view.showMessageRes(R.string.msg_info_already_connected_to_wifi);
                }
            }
        }
    }

    /**
     * Returns the first list item whose place id equals the given place's id. It returns null for
     * a null place, a null id, or an empty list.
     */
    public final Product findPlaceInList(final Place3 place3, List<Product> list) {
        if (place3 != null && place3.getId() != null && list != null && !list.isEmpty()) {
            Collection collectionFilter = Collections2.filter(list, product -> product != null && product.getDetail() != null && product.getDetail().getId() != null && product.getDetail().getId().equals(place3.getId()));
            if (collectionFilter != null && !collectionFilter.isEmpty()) {
                return (Product) Iterables.get(collectionFilter, 0);
            }
        }
        return null;
    }

    /**
     * Applies a load only when a location is known. The deferred refresh is cancelled so it cannot
     * start after this list arrives, and the colour index is reset before building. True means the
     * list is replaced, where appendPlaces adds a page.
     */
    public final void applyPlaces(NearbyResponse nearbyResponse) {
        if (locationProvider.getLastLocation() != null) {
            taskRunner.cancel();
            placeModel.resetColorIndex();
            List<Product> listM = placeModel.buildItems(nearbyResponse, true, placesSearch.getPage(), nearbyResponse.getMetadata(), excludeSeen, excludeBlocked);
            NearbyListener view = this.view;
            if (view != null) {
                view.stopRefreshing();
                this.view.onPlacesLoaded(listM, true);
                updateWifiTabs();
            }
            listLoaded = true;
            refreshMapView();
            return;
        }
        NearbyListener view2 = this.view;
        if (view2 != null) {
            view2.stopRefreshing();
            this.view.onLocationFailed();
        }
    }

    /**
     * Also reached from connectWifi when a non-business place has no listed networks.
     */
    @Override
    public void onWifiConnectionFailed() {
        showError(GarveNexApplication.getInstance().getString(R.string.msg_error_place_wifi));
        wifiConnecting = false;
        hidePlace(pendingPlace);
    }

    /**
     * Needs taskRunner from attach. A later applyPlaces cancels the scheduled refresh.
     */
    public final void runDeferredLoad() {
        taskRunner.schedule(() -> finishRefresh());
    }

    private void finishRefresh() {
        NearbyListener view = this.view;
        if (view != null) {
            view.onRefreshStarted();
        }
        setListVisible(false);
    }

    /**
     * Sets the wifi tab state, then records the filter and schedules the debounced refresh. The
     * promotion, people, job and open toggles follow the same two steps.
     */
    @Override
    public void setButtonsEnabled(boolean z, boolean z2) {
        setWifiFilter(z, z2);
        updateFilterState(z, "wifi");
    }

    /**
     * Builds the next page with false in place of the replace flag, so the view appends the items.
     */
    public final void appendPlaces(NearbyResponse nearbyResponse) {
        List<Product> listM = placeModel.buildItems(nearbyResponse, false, this.placesSearch.getPage(), nearbyResponse.getMetadata(), excludeSeen, excludeBlocked);
        NearbyListener view = this.view;
        if (view != null) {
            view.onPlacesUpdated(listM);
            this.view.onLoadingMoreDone();
        }
    }

    /**
     * Shows negative results out of total tested with the last verification day. It returns early
     * when there is no view or no such data.
     */
    @Override
    public void markItemSelected(Product product) {
        CovidDTO covidDTO = product.getDetail().getCovidDTO();
        if (view == null || covidDTO == null) {
            return;
        }
        String strFormatDayLabel = GarveNexUtils.formatDaySeparator(covidDTO.getLastVerifiedAt(), view.getContext());
        view.showCovidDialog(view.getContext().getString(R.string.lbl_n_of_m, Integer.valueOf(covidDTO.getQtyNegative()), Integer.valueOf(covidDTO.getQtyTotal())), strFormatDayLabel);
    }

    /**
     * A detached presenter gets a new empty list, so the filtering in getItems needs no null
     * check.
     */
    public final List<Product> getPlaceItems() {
        NearbyListener view = this.view;
        if (view != null) {
            return view.getItems();
        }
        return new ArrayList<>();
    }

    public final void refreshPlaceItem(Product product) {
        NearbyListener view = this.view;
        if (view != null) {
            view.onPlaceItemUpdated(product);
        }
    }

    /**
     * Keeps items whose type equals 114. It calls the view directly, so callers must check view
     * first, as applyUserResult does.
     */
    public final Collection<Product> filterBusinessItems() {
        return Collections2.filter(this.view.getItems(), product -> product != null && product.getType() == 114);
    }

    /**
     * A random id gives the view a distinct item for the new place.
     */
    public final void addNewPlace(Place3 place3) {
        NearbyListener view = this.view;
        if (view != null) {
            Product product = new Product();
            product.setDetail(place3);
            product.setId(GarveNexUtils.randomLong());
            view.onPlaceChanged(product);
        }
    }

    /**
     * Copies the collection and takes index 0, which throws on an empty collection.
     * applyUserResult checks that it is non-empty first.
     */
    public final Product firstItem(Collection<Product> collection) {
        return new ArrayList<>(collection).get(0);
    }

    /**
     * Writes the text into the footer search field. resetFilters calls it with an empty string to
     * clear the field.
     */
    @Override
    public void showErrorMessage(String str) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setQuery(str);
        }
    }

    /**
     * Returns -1 when the place is absent and 0 when the list is null. updateItemState builds its
     * window around this index.
     */
    public int indexOfPlace(List<Place3> list, Place3 place3) {
        return list != null ? list.indexOf(place3) : 0;
    }

    public final void addPlaceFromEvent(PlaceEvent placeEvent) {
        Place3 place3K = placeEvent.getPlace();
        Product product = new Product(place3K);
        product.setId(GarveNexUtils.randomLong());
        NearbyListener view = this.view;
        if (view != null) {
            view.onPlaceUpdated(product);
        }
    }

    /**
     * Builds the request from the permission key and passes it to the view.
     */
    public void requestPermission(String str) {
        PermissionRequest permissionResult = EventFactory.create(str);
        NearbyListener view = this.view;
        if (view != null) {
            view.onPermissionRequested(permissionResult);
        }
    }

    /**
     * True opens place creation. False asks for the place-creation location permission.
     */
    @Override
    public void setBannerMessage(boolean z, String str) {
        if (z) {
            NearbyListener view = this.view;
            if (view != null) {
                view.launchPlaceCreation();
                return;
            }
            return;
        }
        requestPermission("location_create_place");
    }

    /**
     * Only the error path resets syncing. After a success the flag stays set until onStart, so
     * syncPlaces does not start again before then.
     */
    public final ResultCallback8 createSyncListener() {
        return new ResultCallback8() {
            @Override
            public void onError(String err) {
                syncing = false;
            }

            @Override
            public void onSuccess(PlaceEvent placeEvent) {
            }
        };
    }

    public final void showWifiAssociated() {
        NearbyListener view = this.view;
        if (view != null) {
            view.onDataReady();
            this.view.showMessageRes(R.string.msg_info_associated_wifi);
        }
    }

    /**
     * Returns the first non-null number that is not verified, or null when every number is
     * verified.
     */
    public final PhoneDto firstUnverifiedNumber(List<PhoneDto> list) {
        Collection collectionFilter = Collections2.filter(list, phoneDto -> phoneDto != null && !phoneDto.isVerified());
        ArrayList arrayList = (collectionFilter == null || collectionFilter.isEmpty()) ? null : new ArrayList(collectionFilter);
        if (arrayList == null || arrayList.isEmpty()) {
            return null;
        }
        return (PhoneDto) arrayList.get(0);
    }

    /**
     * Stops the spinner and redraws the list before the message, so no progress stays visible
     * under the error.
     */
    public final void showError(String str) {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            nearbyView.stopRefreshing();
            this.view.onListChanged();
            this.view.onError(str);
        }
    }

    public final boolean hasHometown() {
        return (SessionManager.getInstance().getUser() == null || SessionManager.getInstance().getUser().getHometown() == null || SessionManager.getInstance().getUser().getHometown().isEmpty()) ? false : true;
    }

    /**
     * Reached from onWifiConnected. With auto check-in on, it checks in to pendingPlace, and
     * startCheckIn returns early if that is null. The list is then refreshed with location
     * updates.
     */
    public final void onNearbyRefreshed() {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            nearbyView.stopRefreshing();
            this.view.onListChanged();
            if (shouldAutoCheckIn) {
                startCheckIn(pendingPlace);
            }
            setListVisible(true);
        }
    }

    /**
     * The flag written here is excludeSeen, which changes both which load path runs and whether
     * places open.
     */
    @Override
    public void setRefreshing(boolean z) {
        excludeSeen = z;
    }

    /**
     * Ignores null, so the wifi callbacks can pass pendingPlace even after it has been cleared.
     */
    public final void hidePlace(Product product) {
        if (product != null) {
            product.setViews(8);
            updatePlaceItem(product);
        }
    }

    public final void sendAddressEvent(AddressDTO addressDto) {
        LocationState locationState = new LocationState();
        locationState.setProvider(addressDto);
        locationState.setCode(741);
        EventBusHolder.getInstance().post(locationState);
    }

    /**
     * Takes the count from the list item with the event's place id, or 0 if there is none, and
     * stores that value plus one. For example, 3 in the list gives 4 on the event. The event's
     * place must be non-null.
     */
    public final void incrementMaleCount(PlaceEvent placeEvent) {
        int quantityMale = 0;
        if (view != null && view.getItems() != null && !view.getItems().isEmpty()) {
            List listNewArrayList = new ArrayList<>(Collections2.filter(view.getItems(), product -> product != null && product.getDetail() != null && product.getDetail().getId() != null && placeEvent.getPlace() != null && product.getDetail().getId().equals(placeEvent.getPlace().getId())));
            if (!listNewArrayList.isEmpty()) {
                quantityMale = ((Product) listNewArrayList.get(0)).getDetail().getQuantityMale();
            }
        }
        placeEvent.getPlace().setQuantityMale(quantityMale + 1);
    }

    public final void sendLocationEvent(Location location) {
        LocationState locationState = new LocationState();
        locationState.setLocation(location);
        locationState.setCode(785);
        EventBusHolder.getInstance().post(locationState);
    }

    /**
     * refreshPlaces posts a MockLocationEvent in place of loading whenever this returns true.
     */
    public final boolean isMockLocation(Location location) {
        return location != null && location.isFromMockProvider();
    }

    /**
     * Removes the key from the live filter list and writes the list back. A null list means there
     * is nothing to remove.
     */
    public final void removeFilter(String str) {
        List<String> filters = getPresenterState().getFilters();
        if (filters != null) {
            filters.remove(str);
            getPresenterState().setFilters(filters);
        }
    }

    /**
     * The main refresh entry. True also asks for new location updates, through refreshPlaces and
     * requestLocationUpdate.
     */
    @Override
    public void setListVisible(boolean z) {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            nearbyView.onRefreshStarted();
            refreshPlaces(z);
        }
    }

    /**
     * Compares the BSSID of the current wifi connection with each of the place's networks. Any
     * missing piece gives false.
     */
    public final boolean isConnectedToPlace(final Place3 place3) {
        WifiInfo wifiInfo = WifiConnectionManager.getInstance().getConnectionInfo();
        String bssid = (wifiInfo == null || wifiInfo.getBSSID() == null) ? null : wifiInfo.getBSSID();
        return (bssid == null || place3 == null || place3.getNetworkDTOList() == null || place3.getNetworkDTOList().isEmpty() || Collections2.filter(place3.getNetworkDTOList(), network -> network.getBSSID().equals(bssid)).isEmpty()) ? false : true;
    }

    /**
     * After a list is applied, all five tab spinners get 8 and the view resets its filter display.
     */
    public final void updateWifiTabs() {
        if (view != null) {
            if (hasSearchTabs()) {
                placeModel.getFooter().getBrand().setPromotionVisibility(8);
                placeModel.getFooter().getBrand().setPeopleVisibility(8);
                placeModel.getFooter().getBrand().setWifiVisibility(8);
                placeModel.getFooter().getBrand().setJobVisibility(8);
                placeModel.getFooter().getBrand().setOpenVisibility(8);
            }
            view.onFilterReset();
        }
    }

    /**
     * Runs a public check-in and, on success, tells the view it finished if a view is still
     * attached.
     */
    @Override
    public void removeItem(final Product product) {
        // The same guard as in startCheckIn. A null or detailless product, a busy check-in or a
        // detached view does nothing.
        if (product == null || product.getDetail() == null || this.busy || this.view == null) {
            return;
        }
        this.busy = true;
        product.setViews(0);
        this.view.onPlaceUpdated(product);
        CheckInTask checkInTask = new CheckInTask(product.getDetail());
        checkInTask.setPublic(true);
        checkInTask.setCallback(new CheckInTask.Callback() {
            @Override
            public void onFailure(PlaceEvent placeEvent) {
                busy = false;
                hidePlace(product);
                if (view != null) {
                    view.stopRefreshing();
                    view.onError(placeEvent.getMessage());
                }
            }

            @Override
            public void onSuccess(PlaceEvent placeEvent) {
                // Unlike startCheckIn, success leaves the place and its counts unchanged and only
                // scrolls the list.
                busy = false;
                if (view != null) {
                    view.scrollToTop();
                }
            }
        });
        checkInTask.execute();
    }

    /**
     * Takes focus off the footer search field and, when the user has erased a query that is still
     * active, clears it and reloads.
     */
    @Override
    public void showProgress() {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setSearchFocused(false);
        }
        if (isSearchEmpty()) {
            showMessage("");
        }
    }

    /**
     * Guards every footer Brand access. Both the footer and its Brand can be null.
     */
    public final boolean hasSearchTabs() {
        return (placeModel == null || placeModel.getFooter() == null || placeModel.getFooter().getBrand() == null) ? false : true;
    }

    /**
     * Search-only load with an empty request, so no trending is attached. Errors are only logged,
     * and the spinner is left to the view.
     */
    @SuppressLint({"CheckResult"})
    public final synchronized void loadNearbyPlaces() {
        createLoadObservable(new NearbyResponse()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(nearbyResponse -> handleNearbyResult(nearbyResponse), th -> {
            if (th != null) {
                GarveNexUtils.logError("NearbyPlacesPresenter", th.getMessage());
            }
        });
    }

    /**
     * At the end of the list, the trending header is reloaded. This replaces the shared loader
     * listener that createPlacesObservable also sets, so the two must not run at the same time.
     */
    @Override
    public void scrollToItem(int i, RecyclerView.LayoutManager layoutManager, final Product product) {
        if (GarveNexUtils.isListAtEnd(i, (LinearLayoutManager) layoutManager)) {
            nearbyPlacesLoader.setListener(new ResultCallback2<ApiResponse3>() {

                @Override
                public void onSuccess(ApiResponse3 nearbyResponse) {
                    Product trendingItem = placeModel.fillTrendingHeader(nearbyResponse.getData().getTrendings());
                    if (view != null) {
                        view.onPlaceUpdated(trendingItem);
                    }
                }

                @Override
                public void onError(ApiResponse3 r1) {
                }
            });
            nearbyPlacesLoader.refresh();
        }
    }

    @Override
    public void setFilterEnabled(boolean z, boolean z2) {
        setPeopleFilter(z, z2);
        updateFilterState(z, "people");
    }

    /**
     * Passes a fixed key of 100 to the tutorial check.
     */
    public final boolean isMapAllowed() {
        return TutorialViews.isTutorialPending(100);
    }

    /**
     * Chained load: the trending load runs first, then flatMap starts a search for each of its
     * emissions, and every search result goes to handleRefreshResult.
     */
    @SuppressLint({"CheckResult"})
    public final synchronized void loadPlacesChained() {
        createPlacesObservable().flatMap(nearbyResponse -> createLoadObservable(nearbyResponse)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(nearbyResponse -> handleRefreshResult(nearbyResponse), th -> {
            if (th != null) {
                GarveNexUtils.logError("NearbyPlacesPresenter", th.getMessage());
            }
        });
    }

    /**
     * Like updateItemState, but over the trending header's variants, with i as the tapped
     * variant's position. Each added place is also cached in the repository. The index falls back
     * to 0 when the tapped place is not in the window.
     */
    @Override
    public void showPhotoAt(Variant variant, int i) {
        Product trendingHeader = placeModel.getTrendingHeader();
        if (trendingHeader == null || trendingHeader.getVariants() == null || trendingHeader.getVariants().isEmpty()) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        int i2 = i - 1;
        int i3 = i + 1;
        int iIndexOf = 0;
        addPlaceToList(arrayList, variant, false);
        // Collect up to 20 places around the chosen variant, keeping list order
        do {
            Variant variant2 = i2 >= 0 ? (Variant) trendingHeader.getVariants().get(i2) : null;
            if (variant2 != null) {
                addPlaceToList(arrayList, variant2, true);
            }
            Variant variant3 = i3 < trendingHeader.getVariants().size() ? (Variant) trendingHeader.getVariants().get(i3) : null;
            if (variant3 != null) {
                addPlaceToList(arrayList, variant3, false);
            }
            i2--;
            i3++;
            if (variant2 == null && variant3 == null) {
                break;
            }
        } while (arrayList.size() < 20);
        NearbyListener view = this.view;
        if (view != null) {
            int iIndexOf2 = arrayList.indexOf(variant.getPlace());
            if (iIndexOf2 != -1) {
                iIndexOf = iIndexOf2;
            }
            view.openTrendingPlaces(arrayList, iIndexOf);
        }
    }

    /**
     * Stale when no sync timestamp is stored (-1) or over 24 hours have passed. For example, 25
     * hours gives true and 24 gives false.
     */
    public final boolean isSyncStale() {
        long syncPlaceTimestamp2 = AppPreferences.INSTANCE.getSyncPlaceTimestamp();
        return syncPlaceTimestamp2 == -1 || GarveNexUtils.getHoursBetween(syncPlaceTimestamp2, new DateTime().getMillis()) > 24;
    }

    /**
     * Clears busy, then refuses mock locations. Without a known location it only stops the
     * spinner. A pending id or excludeSeen takes the search-only load, and otherwise the chained
     * trending load runs.
     */
    public void refreshPlaces(boolean z) {
        clearBusy();
        if (!isMockLocation(locationProvider.getLastLocation())) {
            requestLocationUpdate(z);
            if (view != null) {
                if (locationProvider.getLastLocation() == null) {
                    view.stopRefreshing();
                    return;
                }
                view.onRefreshStarted();
                view.onLocationChanged(locationProvider.getLastLocation());
                if (pendingPlaceId != null || excludeSeen) {
                    loadNearbyPlaces();
                    return;
                } else {
                    loadPlacesChained();
                    return;
                }
            }
            return;
        }
        EventBusHolder.getInstance().post(new MockLocationEvent(""));
    }

    /**
     * Stale when no load has succeeded yet (0) or over 60 minutes have passed since the last one.
     */
    public final boolean isLocationStale() {
        long j = lastUpdateTime;
        return j == 0 || GarveNexUtils.getMinutesBetween(j, DateTime.now().getMillis()) > 60;
    }

    /**
     * Runs on the filter timer's thread. Online with active filters, the selected tab's spinner
     * shows. Offline, every filter is cleared before the reload.
     */
    public void refreshNearby(boolean z) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                if (hasActiveFilters()) {
                    selectCategoryTab();
                } else {
                    view.onRefreshStarted();
                }
            } else {
                resetFilters();
            }
            refreshPlaces(z);
        }
    }

    /**
     * Pagination: it loads the next page only at the list end and when the search reports more
     * pages. It installs its own search listener, which appends in place of replacing.
     */
    @Override
    public void scrollToPosition(int i, LinearLayoutManager linearLayoutManager, int i2) {
        if (GarveNexUtils.isListAtEnd(i, linearLayoutManager) && placesSearch.canLoadMore()) {
            if (view != null) {
                view.onLoadingMore();
            }
            placesSearch.setLocation(locationProvider.getLastLocation());
            placesSearch.setListener(new PlacesSearch.Listener() {
                @Override
                public void onPlaceFound(Place3 place3) {
                    if (place3 != null) {
                        showPlace(place3, false);
                    }
                }

                @Override
                public void onPlacesLoaded(NearbyResponse nearbyResponse) {
                    appendPlaces(nearbyResponse);
                }

                @Override
                public void onError(String message) {
                    showGenericError(message);
                }
            });
            placesSearch.loadNextPage();
        }
    }

    /**
     * onNearbyRefreshed reads pendingPlace for the auto check-in before it is hidden here.
     */
    @Override
    public void onWifiConnected() {
        onNearbyRefreshed();
        wifiConnecting = false;
        hidePlace(pendingPlace);
    }

    /**
     * Does nothing while detached, so busy can stay set after onDestroy.
     */
    public final void clearBusy() {
        if (view != null) {
            busy = false;
            view.onListChanged();
        }
    }

    @Override
    public void attach() {
        EventBusHolder.getInstance().register(this);
        requestLocationUpdate(true);
        taskRunner = new DeferredRunner();
    }

    public void setAutoCheckIn(boolean z) {
        shouldAutoCheckIn = z;
    }

    @Override
    public void dismissLoading() {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            nearbyView.stopRefreshing();
        }
    }

    /**
     * Converts the place to a list item before passing it to the view.
     */
    public final void showPlace(Place3 place3, boolean z) {
        if (view != null && place3 != null) {
            view.onPlaceClicked(placeModel.toItem(place3), z);
        }
    }

    @Override
    public int getSelectedCount() {
        return placeModel.getHeaderPosition();
    }

    public final void showOfflineError() {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            nearbyView.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
        }
    }

    /**
     * True when the live query params hold at least one filter key.
     */
    public final boolean hasActiveFilters() {
        return (placesSearch.getQueryParams().getFilters() == null || placesSearch.getQueryParams().getFilters().isEmpty()) ? false : true;
    }

    public final void hideRefreshing() {
        NearbyListener view = this.view;
        if (view != null) {
            view.onFilterOpenChanged(false);
        }
    }

    public final void showRefreshing() {
        NearbyListener view = this.view;
        if (view != null) {
            view.onFilterOpenChanged(true);
        }
    }

    /**
     * Shows the raw message only in debug builds. Other builds get the generic text.
     */
    public void showGenericError(String err) {
        NearbyListener nearbyView = this.view;
        if (nearbyView != null) {
            if (GarveNexApplication.debugEnabled) {
                nearbyView.onError(err);
            } else {
                nearbyView.onError(GarveNexApplication.getInstance().getApplicationContext().getString(R.string.msg_error_generic));
            }
        }
    }

    @Override
    public void showSortOptions(WifiNetwork wifiNetwork, Place3 place3) {
        sendNetworkUpdate(wifiNetwork, place3);
    }

    /**
     * Returns a new list, so callers can index and search it without affecting the view's list.
     */
    @Override
    public List<Product> getItems() {
        // Only public (listed) or private (pinned) places count as items.
        return new ArrayList<>(Collections2.filter(getPlaceItems(), product -> product != null && (WallPostMappingKt.isPublicPlaceType(product.getDetail()) || WallPostMappingKt.isPrivatePlace(product.getDetail()))));
    }

    /**
     * Builds a geo URI that centres on the place's coordinates and queries them with an empty
     * label, formatted in the app locale.
     */
    public final void openMap(Product product) {
        if (view == null || product == null || product.getDetail() == null || product.getDetail().getLocation() == null) {
            return;
        }
        Location location = new Location("gps");
        location.setLatitude(product.getDetail().getLocation().getLatitude());
        location.setLongitude(product.getDetail().getLocation().getLongitude());
        Uri uri = Uri.parse(String.format(LocaleProvider.getLocale(), "geo:%s,%s?q=%s,%s(%s)", Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), ""));
        this.view.openLocation(location, uri);
    }

    /**
     * Sends an update holding only the place id and the one network. A null place shows the
     * generic error without sending anything.
     */
    public final void sendNetworkUpdate(WifiNetwork wifiNetwork, Place3 place3) {
        if (place3 != null) {
            String id = place3.getId();
            Place3 place32 = new Place3();
            place32.setId(id);
            List<WifiNetwork> networks = new ArrayList<>();
            networks.add(wifiNetwork);
            place32.setNetworkDTOList(networks);
            new UpdateAddressTask(place32, new PlaceCallback() {
                @Override
                public void onSuccess(Place3 place3) {
                    showWifiAssociated();
                }

                @Override
                public void onError(String message) {
                    showGenericError(message);
                }
            }).execute();
            return;
        }
        showGenericError(GarveNexApplication.getInstance().getString(R.string.msg_error_generic));
    }

    /**
     * The query is reset first. The footer gets a new Brand, so the setters below write to fresh
     * state, and the view receives that Brand last.
     */
    public final void resetFilters() {
        placesSearch.resetQuery();
        if (hasSearchTabs() && view != null) {
            placeModel.getFooter().setBrand(new Brand());
            showErrorMessage("");
            setPromotionFilter(false, false);
            setPeopleFilter(false, false);
            setWifiFilter(false, false);
            setJobFilter(false, false);
            setOpenFilter(false, false);
            view.onFilterStateChanged(placeModel.getFooter().getBrand());
        }
    }

    /**
     * When the stored app state equals -758, the list is refreshed in place of a location lookup.
     * A busy check-in skips the lookup. Both failure callbacks only report the error.
     */
    public final void lookupLocationForPlace(final Place3 place3) {
        if (AppPreferences.INSTANCE.getAppState().intValue() == -758) {
            setListVisible(true);
        } else if (view != null && !busy) {
            new LocationProvider().requestLocation(new GeofenceManager.GeofenceListener() {
                @Override
                public void onLocationUnavailable() {
                    ErrorReporter.reportError("onGetLocationFailed", null);
                }

                @Override
                public void onLocationReceived(Location location) {
                    loadPlaceAtLocation(place3, new GeoPointDto(location));
                }

                @Override
                public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                    ErrorReporter.reportError("onGetLocationFailed", null);
                }
            });
        }
    }

    /**
     * Publishes the fix, updates the address, reloads only when the view is ready and the last
     * load is over an hour old, and asks for updates again when the provider priority equals 100.
     */
    @Override
    public void onLocationReceived(Location location) {
        if (view != null && location != null) {
            sendLocationEvent(location);
            updateAddress(location);
            view.onLocationChanged(location);
            if (view.isViewReady() && isLocationStale()) {
                refreshPlaces(false);
            }
            if (100 == locationProvider.getPriority()) {
                requestLocationUpdate(true);
            }
            GarveNexUtils.logMessage("NearbyPlacesPresenter", "Received current location: " + location.getLatitude() + ", " + location.getLongitude());
        }
    }

    /**
     * Debounce: each toggle cancels the refresh still waiting and schedules a new one 1 s later.
     * Toggles at 0 ms and 400 ms give one refresh, at about 1400 ms.
     */
    public final void updateFilterState(boolean z, String str) {
        if (z) {
            addFilter(str);
        } else {
            removeFilter(str);
        }
        updateQueryFilter(getPresenterState());
        TimerTask timerTask = refreshTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                refreshNearby(false);
            }
        };
        timer.schedule(refreshTask, 1000L);
    }

    @Override
    public void onLocationUnavailable() {
        ErrorReporter.reportError("onGetLocationFailed", null);
    }

    /**
     * Unlike the other callbacks, this one calls the view without a null check.
     */
    @Override
    public void onResolutionRequired(ResolvableApiException resolvableApiException) {
        this.view.onResolutionRequired(resolvableApiException);
    }

    /**
     * Reads the filter state before the footer check, so a missing footer changes nothing,
     * including the view's filter indicator.
     */
    public final void updateQueryFilter(OperationType operationType) {
        boolean filtered = !PlaceFilterActivity.isFilterEmpty(operationType);
        if (placeModel.getFooter() == null || placeModel.getFooter().getBrand() == null) {
            return;
        }
        if (filtered) {
            placeModel.getFooter().getBrand().setFiltered(true);
            showRefreshing();
        } else {
            placeModel.getFooter().getBrand().setFiltered(false);
            hideRefreshing();
        }
    }

    @Override
    public void showTitle(String str) {
        this.pendingPlaceId = str;
    }

    /**
     * False asks for nothing. The current last location stays in use.
     */
    public final void requestLocationUpdate(boolean z) {
        if (z) {
            locationProvider.requestUpdates();
        }
    }

    @Override
    public void showDialog(ScreenDTO screenDTO) {
        placeModel.loadDimensions(screenDTO);
    }

    /**
     * Granted: the tutorial event, location updates and a geofence removal are started. Denied
     * while the prompt shows: the prompt is closed. Denied otherwise: the permission is requested
     * again.
     */
    @Override
    public void setSubtitle(boolean z, String str) {
        if (z) {
            showNearbyTutorial();
            locationProvider.start();
            new GeofenceRemover(GarveNexApplication.getInstance()).schedule();
            return;
        }
        LocationPrompt prompt = LocationPrompt.INSTANCE;
        if (prompt.isShowing()) {
            NearbyListener nearbyView = this.view;
            if (nearbyView != null) {
                nearbyView.stopRefreshing();
            }
            prompt.setShowing(false);
            return;
        }
        requestPermission(str);
    }

    @Override
    public void showToast(String str) {
        this.queryText = str;
    }

    /**
     * Puts the first unverified number of the user onto the first type-114 item, if it has a
     * thumbnail, and redraws that item. It stops early if the list or those items are empty.
     */
    public final void applyUserResult(ItemDetails itemDetails) {
        NearbyListener view = this.view;
        if (view != null && view.getItems() != null && !this.view.getItems().isEmpty()) {
            Collection<Product> collectionFilterBusinessItems = filterBusinessItems();
            if (collectionFilterBusinessItems == null || collectionFilterBusinessItems.isEmpty()) {
                return;
            }
            Product productFirstItem = firstItem(collectionFilterBusinessItems);
            List<PhoneDto> history = itemDetails.getHistory();
            if (history != null) {
                PhoneDto phoneDtoFirstUnverifiedNumber = firstUnverifiedNumber(history);
                if (productFirstItem.getThumbnail() != null && phoneDtoFirstUnverifiedNumber != null) {
                    productFirstItem.getThumbnail().setNumber(phoneDtoFirstUnverifiedNumber.getNumber());
                }
            }
            NearbyListener view2 = this.view;
            if (view2 != null) {
                view2.onPlaceStateChanged(productFirstItem);
            }
        }
    }

    /**
     * Online, on a place that can connect: a place whose isVisible5 is true is connected to, and
     * otherwise the view is asked to associate a network. All other cases open the map.
     */
    @Override
    public void addItem(Product product) {
        if (GarveNexUtils.isOnWifi() && ColorPicker.canConnect(product.getDetail())) {
            if (product.isVisible5()) {
                connectWifi(product);
                return;
            } else {
                if (this.view != null) {
                    this.view.onAssociateWifiRequested(product);
                    return;
                }
                return;
            }
        }
        openMap(product);
    }

    public final void updatePlaceItem(Product product) {
        NearbyListener view = this.view;
        if (view != null) {
            view.onPlaceUpdated(product);
        }
    }

    /**
     * Detached, it returns a new empty Product. Attached, it returns the first enabled list item,
     * rebound and with return count 8, or null when there is none. Null makes applyPlaceUpdate
     * call onPlaceClicked in place of a swap.
     */
    public final Product createEmptyPlace() {
        Product currentPlace = new Product();
        if (this.view != null) {
            currentPlace = this.placeModel.findFirstEnabled(this.view.getItems());
            if (currentPlace != null) {
                this.placeModel.bindPlaceDetails(currentPlace);
                currentPlace.setReturnCount(8);
            }
        }
        return currentPlace;
    }

    /**
     * The list is refreshed with new location updates whether or not access was granted.
     */
    @Subscribe
    public void onAccessLocationEvent(AccessLocationEvent accessLocationEvent) {
        if (view != null && accessLocationEvent.isGranted()) {
            view.onLocationPermissionGranted();
        }
        setListVisible(true);
    }

    /**
     * Order: unregister first so no bus event arrives after view is nulled, then stop location
     * updates.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        view = null;
        locationProvider.stop();
    }

    /**
     * Routes each place event code to one action. Codes not listed are ignored.
     */
    @Subscribe
    public void onPlaceEvent(PlaceEvent placeEvent) {
        switch (placeEvent.getCode()) {
            case 5100:
                addNewPlace(placeEvent.getPlace());
                return;
            case 5877:
                setListVisible(true);
                return;
            case 6000:
                resetCheckIn();
                return;
            case 7521:
            case 7975:
                showGenericError(placeEvent.getMessage());
                return;
            case 7961:
                setListVisible(false);
                return;
            case 7972:
                onPlaceUpdated(placeEvent);
                return;
            case 9025:
                addPlaceFromEvent(placeEvent);
                return;
            case 9026:
                scheduleRefreshFor(placeEvent);
                return;
            default:
                return;
        }
    }

    @Subscribe
    public void onRefreshNearby(RefreshNearbyEvent refreshNearbyEvent) {
        if (refreshNearbyEvent.shouldRefresh()) {
            setListVisible(false);
        }
    }

    /**
     * Clears a syncing flag left set by a successful sync, then schedules the deferred refresh.
     */
    @Override
    public void onStart() {
        syncing = false;
        runDeferredLoad();
    }

    /**
     * 3100 adds the current place. 5876, 5878 and 8741 show the event message. 7819 clears the
     * list. 8632 applies the user details. Other codes are ignored.
     */
    @Subscribe
    public void onUserEvent(ItemDetails itemDetails) {
        int code = itemDetails.getCode();
        if (code != 3100) {
            if (code != 5876 && code != 5878) {
                if (code == 7819) {
                    clearPlacesView();
                    return;
                }
                switch (code) {
                    case 8632:
                        applyUserResult(itemDetails);
                        return;
                    case 8741:
                        break;
                    default:
                        return;
                }
            }
            showGenericError(itemDetails.getMessage());
        } else {
            addCurrentPlace();
        }
    }

    /**
     * Writes to the footer Brand's own filter list, which is separate from the query params
     * filters that updateFilterState changes. z2 picks visibility 0 or 8.
     */
    public final void setOpenFilter(boolean z, boolean z2) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setOpenEnabled(z);
            if (z) {
                placeModel.getFooter().getBrand().addFilter("open");
            } else {
                placeModel.getFooter().getBrand().removeFilter("open");
            }
            placeModel.getFooter().getBrand().setOpenVisibility(z2 ? 0 : 8);
        }
    }

    /**
     * Uploads only when the result carries a non-empty contents list.
     */
    @Override
    public void launchIntent(Intent intent, Place3 place3) {
        List parcelableArrayListExtra;
        if (intent == null || (parcelableArrayListExtra = intent.getParcelableArrayListExtra("contents")) == null || parcelableArrayListExtra.isEmpty()) {
            return;
        }
        uploadPlaceContents(place3, parcelableArrayListExtra);
    }

    /**
     * Shows progress, then runs the use case. Failure hides the progress and stops the spinner.
     * Success rebinds and redraws the place without touching counts.
     */
    public final void checkInWithLocation(final Product product) {
        if (product == null || product.getDetail() == null || this.busy || this.view == null) {
            return;
        }
        this.busy = true;
        product.setViews(0);
        updatePlaceItem(product);
        CheckOutUseCase checkOutUseCase = new CheckOutUseCase();
        checkOutUseCase.setCallback(new CheckOutUseCase.Listener() {
            @Override
            public void onFailure(PlaceEvent placeEvent) {
                busy = false;
                if (view != null) {
                    product.setViews(8);
                    updatePlaceItem(product);
                    view.stopRefreshing();
                    view.onListChanged();
                }
            }

            @Override
            public void onSuccess(PlaceEvent placeEvent) {
                busy = false;
                placeModel.bindPlaceDetails(product);
                updatePlaceItem(product);
            }
        });
        checkOutUseCase.execute();
    }

    public final void setJobFilter(boolean z, boolean z2) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setJobEnabled(z);
            if (z) {
                placeModel.getFooter().getBrand().addFilter("job");
            } else {
                placeModel.getFooter().getBrand().removeFilter("job");
            }
            placeModel.getFooter().getBrand().setJobVisibility(z2 ? 0 : 8);
        }
    }

    /**
     * Installs the params as the search query and mirrors each of the five filter keys to the
     * view. With filters it reloads. Without filters it sets every filter off and refreshes with
     * location updates.
     */
    @Override
    public void setPresenterState(OperationType operationType) {
        updateQueryFilter(operationType);
        if (view != null) {
            placesSearch.setQueryParams(operationType);
            view.onMessageShown(operationType.getQuery());
            if (operationType.getFilters() != null && !operationType.getFilters().isEmpty()) {
                boolean zContains = operationType.getFilters().contains("promotion");
                view.onSortChanged(zContains, zContains);
                boolean zContains2 = operationType.getFilters().contains("people");
                view.onFilterChanged(zContains2, zContains2);
                boolean zContains3 = operationType.getFilters().contains("wifi");
                view.onSearchVisibilityChanged(zContains3, zContains3);
                boolean zContains4 = operationType.getFilters().contains("job");
                view.onSelectionChanged(zContains4, zContains4);
                boolean zContains5 = operationType.getFilters().contains("open");
                view.onToggleChanged(zContains5, zContains5);
                refreshPlaces(true);
            } else {
                view.onSortChanged(false, false);
                view.onFilterChanged(false, false);
                view.onSearchVisibilityChanged(false, false);
                view.onSelectionChanged(false, false);
                view.onToggleChanged(false, false);
                setListVisible(true);
            }
            view.onDataReady();
        }
    }

    /**
     * The query is written both to the footer and to the live params before reloading, so the next
     * search uses it.
     */
    @Override
    public void showMessage(String str) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setQuery(str);
        }
        getPresenterState().setQuery(str);
        updateQueryFilter(getPresenterState());
        setListVisible(false);
    }

    public final void setPeopleFilter(boolean z, boolean z2) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setPeopleEnabled(z);
            if (z) {
                placeModel.getFooter().getBrand().addFilter("people");
            } else {
                placeModel.getFooter().getBrand().removeFilter("people");
            }
            placeModel.getFooter().getBrand().setPeopleVisibility(z2 ? 0 : 8);
        }
    }

    @Override
    public void showItemAction(boolean z, boolean z2, String str, Product product, int i) {
        if (z && z2) {
            if (str.equals("camera_request_photo")) {
                NearbyListener view = this.view;
                if (view != null) {
                    view.openCameraForPlace(product.getDetail(), i);
                    return;
                }
                return;
            }
            return;
        }
        PermissionRequest permissionResult = new PermissionRequestBuilder().createRequest(z, z2, str);
        NearbyListener view2 = this.view;
        if (view2 != null) {
            view2.onPermissionRequested(permissionResult);
        }
    }

    public final void setPromotionFilter(boolean z, boolean z2) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setPromotionEnabled(z);
            if (z) {
                placeModel.getFooter().getBrand().addFilter("promotion");
            } else {
                placeModel.getFooter().getBrand().removeFilter("promotion");
            }
            placeModel.getFooter().getBrand().setPromotionVisibility(z2 ? 0 : 8);
        }
    }

    public final void setWifiFilter(boolean z, boolean z2) {
        if (hasSearchTabs()) {
            placeModel.getFooter().getBrand().setWifiEnabled(z);
            if (z) {
                placeModel.getFooter().getBrand().addFilter("wifi");
            } else {
                placeModel.getFooter().getBrand().removeFilter("wifi");
            }
            placeModel.getFooter().getBrand().setWifiVisibility(z2 ? 0 : 8);
        }
    }

    @Override
    public void setSwipeEnabled(boolean z, boolean z2) {
        setPromotionFilter(z, z2);
        updateFilterState(z, "promotion");
    }

    /**
     * With a second item the view swaps the two. Without one the first item opens.
     */
    public final void applyPlaceUpdate(Product product, Product product2) {
        NearbyListener view = this.view;
        if (view != null) {
            if (product2 != null) {
                view.onPlacesSwapped(product, product2);
            } else {
                view.onPlaceClicked(product, true);
            }
        }
    }

    /**
     * Builds an item from the session's current place with a random id and binds its details.
     */
    public final void addCurrentPlace() {
        if (view != null) {
            Product product = new Product();
            product.setDetail(SessionManager.getInstance().getCurrentPlace());
            product.setId(GarveNexUtils.randomLong());
            placeModel.bindPlaceDetails(product);
            view.onPlaceUpdated(product);
        }
    }

    /**
     * A null place does nothing. Once saving completes, the list scrolls to the place's info.
     */
    public final void uploadPlaceContents(final Place3 place3, List<CameraContent> list) {
        if (place3 == null) {
            return;
        }
        addDisposable(PlaceCategoriesSaver.save(place3, list).subscribe(() -> scrollToPlace(place3), err -> onUploadError(err)));
    }

    @Override
    public void setVisibleFlags(boolean z, boolean z2) {
        setJobFilter(z, z2);
        updateFilterState(z, "job");
    }

    /**
     * Adds the key once, creating the list when none exists, and writes the list back so a new
     * list is stored.
     */
    public final void addFilter(String str) {
        List<String> filters = getPresenterState().getFilters();
        if (filters == null) {
            filters = new ArrayList<>();
        }
        if (!filters.contains(str)) {
            filters.add(str);
        }
        getPresenterState().setFilters(filters);
    }

    /**
     * Geocodes the manual location when one is set, or otherwise the last fix. With an address
     * already stored it only tries a sync and drops the address once the new fix is more than 1000
     * m away. A geocode in flight stops a second one.
     */
    public final void updateAddress(final Location location) {
        Location location2 = SessionManager.getInstance().getManualLocation() != null ? SessionManager.getInstance().getManualLocation() : this.locationProvider.getLastLocation();
        GarveNexUtils.logMessage("NearbyPlacesPresenter", "Update address information. ");
        if (SessionManager.getInstance().getAddress() != null || this.addressLookupBusy) {
            if (SessionManager.getInstance().getAddress() != null) {
                syncPlaces(SessionManager.getInstance().getAddress());
                if (isLocationFar(location)) {
                    SessionManager.getInstance().setAddress(null);
                    return;
                }
                return;
            }
            return;
        }
        this.addressLookupBusy = true;
        new PlaceGeocoder(location2, new PlaceGeocoder.PlaceCallback() {
            @Override
            public void onResolved(AddressDTO addressDto) {
                sendAddressEvent(addressDto);
                // Only when stale, so one geocode does not start a second sync within 24 hours.
                if (isSyncStale()) {
                    syncPlaces(addressDto);
                }
                if (!hasHometown()) {
                    storeHometown(addressDto);
                }
                addressLookupBusy = false;
            }

            @Override
            public void onError(String str) {
                GarveNexUtils.logError("NearbyPlacesPresenter", str);
                addressLookupBusy = false;
            }
        }).resolveLocal();
    }

    @Override
    public void setEnabledFlags(boolean z, boolean z2) {
        setOpenFilter(z, z2);
        updateFilterState(z, "open");
    }

    @Override
    public void selectItem(Product product) {
        this.selectedPlace = product;
    }

    /**
     * Caches every place it adds. True puts it at the front, which keeps earlier variants before
     * later ones.
     */
    public final void addPlaceToList(List<Place3> list, Variant variant, boolean z) {
        placeStore.getRepository().cachePlace(variant.getPlace());
        if (z) {
            list.add(0, variant.getPlace());
        } else {
            list.add(variant.getPlace());
        }
    }

    @Override
    public Product getCurrentItem() {
        return this.selectedPlace;
    }

    /**
     * Cold: each subscription starts a new search for the given request.
     */
    public final Observable<NearbyResponse> createLoadObservable(NearbyResponse nearbyResponse) {
        return Observable.create(nearbyResponseObservableEmitter -> emitPlacesSearch(nearbyResponse, nearbyResponseObservableEmitter));
    }

    /**
     * Saves the geocoded hometown only when the user has none yet. The helper is created once and
     * reused.
     */
    public final void storeHometown(AddressDTO addressDto) {
        if (!hasHometown() && addressDto != null && addressDto.getEnglish() != null) {
            String homeTown = addressDto.getEnglish().getHomeTown();
            if (this.hometownHelper == null) {
                this.hometownHelper = new UpdateUseCase();
            }
            Person changes = new Person();
            changes.setHometown(homeTown);
            this.hometownHelper.execute(changes);
        }
    }

    /**
     * Nothing runs here, so location updates and event subscriptions keep running until onDestroy.
     */
    @Override
    public void onStop() {
    }

    /** Nothing runs only while the tab is in front: location and events stop in onDestroy. */
    @Override
    public void onPause() {
    }
}
