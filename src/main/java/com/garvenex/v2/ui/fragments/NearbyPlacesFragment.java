/*
 * Shows nearby places in a RecyclerView and sits between a NearbyPlacesPresenter, created in
 * readArguments, and the views bound by ButterKnife. The presenter reports back through the
 * NearbyListener callbacks, and most of those callbacks post their view or adapter work through
 * runOnUiWithView with mRootView. Location permission checks go through handleNavigation, which
 * asks the host BaseActivity. Their results decide which of the list, the location-failed layout,
 * the settings placeholder and the permission prompt is visible. Activity results arrive either
 * through two launchers registered when the fragment is built or by request code in
 * onActivityResult. Fields such as pendingPlace, pendingCheckInPlace and pendingRequestCode carry
 * a place across a launch so the result handler can act on it.
 */
package com.garvenex.v2.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.PermissionActivity;
import com.garvenex.v2.ui.activities.CameraActivity;
import com.garvenex.v2.ui.activities.MapActivity;
import com.garvenex.v2.ui.activities.EditLoginInfoActivity;
import com.garvenex.v2.ui.activities.PlaceDetailActivity;
import com.garvenex.v2.ui.activities.PlaceFilterActivity;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;
import com.garvenex.v2.ui.activities.PrivatePlaceIntroActivity;
import com.garvenex.v2.ui.activities.WifiSignalsActivity;
import com.garvenex.v2.ui.adapters.delegates.ValidationDelegate;
import com.garvenex.v2.widget.NearbyFilterWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.WifiNetwork;
import unnamed.NearbyListener;
import unnamed.BaseActivity;
import androidx.activity.result.ActivityResult;
import unnamed.ComponentProvider;
import unnamed.TutorialViews;
import unnamed.PermissionRequestBuilder;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ShareSettings;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.PlacesAdapter2;
import unnamed.GarveNexUtils;
import unnamed.Brand;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.PlaceFollowViewModel;
import unnamed.Product;
import unnamed.Place3;
import unnamed.CovidDialogFragment;
import unnamed.ChatMedia;
import unnamed.SessionManager;
import unnamed.EventBusHolder;
import unnamed.CustomDialog;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewAnimations;
import unnamed.WeekdayHeaderDelegate;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.OperationType;
import unnamed.ColorPicker;
import unnamed.ScreenDTO;
import unnamed.PermissionRequest;
import unnamed.ShareWithLauncher;
import unnamed.NearbyPlacesPresenter;
import unnamed.SearchView2;
import unnamed.EndOfListDecoration;
import unnamed.HomeTabViewHolder;
import unnamed.AccessLocationEvent;
import unnamed.Variant;
import unnamed.ListCallback;

/**
 * Implements several adapter and presenter listener interfaces, so setupRecyclerView passes this
 * instance to PlacesAdapter2 in all five listener slots, and the presenter calls back into the
 * same object.
 */
public class NearbyPlacesFragment extends HomeFragment implements NearbyListener, PlacesAdapter2.ItemActionListener,
        ValidationDelegate.ValidationListener, ListCallback, WeekdayHeaderDelegate.Listener, PlacesAdapter2.PlaceActionListener,
        PlacesAdapter2.PlaceInteractionListener {
    @BindView(R.id.rel_lay_header)
    public RelativeLayout relLayHeader;

    @BindView(R.id.rel_lay_footer)
    public LinearLayout relLayFooter;

    @BindView(R.id.separator)
    public View separator;

    @BindView(R.id.btn_post_without_check_in)
    public Button btnPostWithoutCheckIn;

    @BindView(R.id.swipe_refresh_places_view)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    @BindView(R.id.root_view)
    public View mRootView;

    @BindView(R.id.vw_loading)
    public View mVwLoading;

    @BindView(R.id.loading_progress_vw)
    public View mVwFullLoading;

    @BindView(R.id.btn_new_place)
    public View mBtnNewPlace;

    @BindView(R.id.tooltip_create_place)
    public View mCreatePlaceTooltip;

    @BindView(R.id.lay_vw_filter)
    public View mVwFilter;

    @BindView(R.id.lay_loading_location)
    public LinearLayout mLayLoadingLocation;

    @BindView(R.id.lay_vw_location_failed)
    public View mLayLocationFailed;

    @BindView(R.id.progress_load_more_vw)
    public View mProgressVwLoadingMore;

    @BindView(R.id.layout_location_permission)
    public View layoutLocationPermission;

    @BindView(R.id.layout_location_settings_failed)
    public View locationSettingsFailed;

    @BindView(R.id.lay_vw_shadow)
    public View mVwShadow;

    @BindView(R.id.txt_vw_location_permission_error)
    public TextView txtLocationError;

    @BindView(R.id.widget_nearby_filter)
    public NearbyFilterWidget mWidgetNearbyFilter;

    /**
     * Created in readArguments during onViewCreated, so it is null until the view exists. onStart,
     * onStop and onDestroyView call it without a null check, which relies on the usual lifecycle
     * order.
     */
    public NearbyPlacesPresenter presenter;
    public PlaceFollowViewModel viewModel;
    /**
     * Built in setupRecyclerView, after the presenter exists. Some posted handlers check it for
     * null and others use it directly.
     */
    public PlacesAdapter2 adapter;
    /**
     * Item decoration that reports when the list reaches or leaves its edge. Its listener shows or
     * hides the filter bar, and onItemMenuClicked asks isAtEdge to decide whether to scroll before
     * focusing.
     */
    public EndOfListDecoration filterVisibilityHelper;
    public LinearLayoutManager layoutManager;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    public Unbinder unbinder;
    /**
     * Guard for launchIntent: once an intent starts it stays true, so later launch requests are
     * dropped until onResume or onStart resets it.
     */
    public boolean navigating = false;
    /**
     * Makes startRefreshAnimation change the spinner offset only once per fragment instance, even
     * though hideRefreshing calls it on every stop.
     */
    public boolean refreshStarted;
    /**
     * Screen width and height captured in readArguments. isReorderEnabled compares the width with
     * 480.
     */
    public ScreenDTO mapContainer;
    /**
     * Read from the "placeid" argument. newInstanceWithArgs does not write that key, so it stays
     * null for fragments built there.
     */
    public String placeId;
    /**
     * Place held across a launch: set by openWifiSignals and openCameraForPlace, then read by
     * handleWifiSignalsResult, handleCameraResult and the 2000 branch of onActivityResult.
     */
    public Place3 pendingPlace;
    /**
     * Set by startCameraForPlace and consumed, then cleared, by onPlaceEditResult when the camera
     * returns RESULT_OK.
     */
    public Product pendingCheckInPlace;
    public boolean isCheckIn = false;
    /**
     * Request code saved by openCameraForPlace so the 2000 branch can reopen the camera with the
     * same code after a permission grant.
     */
    public int pendingRequestCode;
    /**
     * Media list returned by the camera through placeIntentLauncher. openPlaceInfo forwards it to
     * PlaceInfoActivity.
     */
    public ArrayList<ChatMedia> contents = new ArrayList<>();
    public boolean fromPhotosAtPlaces = false;
    public boolean showPostWithoutCheckIn = false;
    /**
     * False from onCreate until the end of onViewCreated. isViewReady reports it to callers.
     */
    public boolean viewReady;

    public static NearbyPlacesFragment newInstance() {
        return new NearbyPlacesFragment();
    }

    /**
     * Builds a fragment whose arguments use the same keys readArguments reads back. sourceType is
     * later passed to presenter.showToast.
     */
    public static NearbyPlacesFragment newInstanceWithArgs(boolean isCheckIn, boolean fromPhotosAtPlaces, String source, boolean showPostWithoutCheckIn) {
        Bundle args = new Bundle();
        args.putBoolean("isCheckIn", isCheckIn);
        args.putBoolean("fromPhotosAtPlaces", fromPhotosAtPlaces);
        args.putBoolean("showPostWithoutCheckIn", showPostWithoutCheckIn);
        args.putString("sourceType", source);
        NearbyPlacesFragment fragment = new NearbyPlacesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessor the scroll listener uses to hand this fragment's layout manager to the
     * presenter.
     */
    public static LinearLayoutManager getLayoutManager(NearbyPlacesFragment fragment) {
        return fragment.layoutManager;
    }

    // Receives the result of the location settings resolution dialog
    public ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), this::handleLocationSettingsResult);

    // Receives the result of the camera opened for a place
    public ActivityResultLauncher<Intent> placeIntentLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPlaceEditResult);

    /**
     * Handles the outcome of the location settings resolution that resolveLocationSettings starts.
     * On RESULT_OK it hides the settings placeholder. With fine location granted, it reveals the
     * list, hides the failed layout and asks the presenter to load. On any other result the list
     * gives way to the placeholder and the refresh spinner stops.
     */
    private void handleLocationSettingsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            showPlacesState();
            if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)) {
                mRecyclerView.setVisibility(View.VISIBLE);
                setLocationFailedVisibilityDeferred(View.GONE);
                presenter.setListVisible(true);
            } else {
                // This branch runs only after the fine-location check above came back false. The
                // same check is passed again, along with the refresh tag.
                presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION), "location_request_nearby_refresh");
            }
        } else {
            hidePlacesState();
            stopRefreshing();
        }
    }

    /**
     * Only RESULT_OK is acted on. Without returned data, contents keeps its previous list. A
     * pending place opens PlaceInfoActivity when its detail id equals the session's current place
     * id (Objects.equals also copes with null ids). Otherwise the presenter shows that item's
     * details.
     */
    private void onPlaceEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Place3 currentPlace = SessionManager.getInstance().getCurrentPlace();
            if (result.getData() != null) {
                contents = result.getData().getParcelableArrayListExtra("contents");
            }
            if (pendingCheckInPlace != null) {
                if (currentPlace != null && Objects.equals(currentPlace.getId(), pendingCheckInPlace.getDetail().getId())) {
                    openPlaceInfo();
                } else {
                    presenter.showItemDetails(pendingCheckInPlace);
                }
                // Cleared so that a later camera result is not applied to a place the user has
                // already finished with.
                pendingCheckInPlace = null;
            }
        }
    }

    /**
     * Needs both the share settings and the place extras. If either is missing, the result is
     * ignored.
     */
    public final void handleShareResult(Intent data) {
        ShareSettings shareWithSettings = data.getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY");
        if (shareWithSettings != null) {
            Place3 place = data.getParcelableExtra("place");
            if (place != null) {
                presenter.showFilteredResults(place, shareWithSettings);
            }
        }

    }

    /**
     * Reads back the state that openPlaceFilter sent under the same "place_filter" key. If the
     * extra is absent, null reaches the presenter.
     */
    public void handleFilterResult(Intent data) {
        OperationType state = data.getParcelableExtra("place_filter");
        presenter.setPresenterState(state);
    }

    /**
     * Pairs the camera output with pendingPlace, which openCameraForPlace stored before starting
     * the camera.
     */
    public final void handleCameraResult(Intent data) {
        presenter.launchIntent(data, pendingPlace);
    }

    /**
     * A null intent is ignored. The network is applied only while isOnWifi reports true; otherwise
     * the offline snackbar appears and the result is dropped.
     */
    public final void handleWifiSignalsResult(Intent data) {
        if (data != null) {
            WifiNetwork networkDTO = data.getParcelableExtra("network_dto_parcelable_key");
            if (GarveNexUtils.isOnWifi()) {
                presenter.showSortOptions(networkDTO, pendingPlace);
            } else {
                showSnackbarMessage(mRootView, getHostActivity().getString(R.string.msg_error_offline));
            }
        }
    }

    /**
     * After the presenter checks the place in, preloadNextPlace refreshes the item after the
     * selectable ones and dismisses tutorial 100, and the create-place tooltip is hidden.
     */
    public final void checkInPlace(Product place) {
        presenter.checkInPlace(place);
        preloadNextPlace(false);
        hideCreatePlaceTooltip();
    }

    @OnClick
    public void initAddNewPlaceButton() {
       startAddPlace();
    }

    public final void hideCreatePlaceTooltip() {
        TutorialViews.hideView(mCreatePlaceTooltip);
    }

    /**
     * Offline, only the snackbar appears. Online, the add icon rotates and
     * createPlaceWithLocationCheck is passed as the animation's callback. The tooltip is hidden in
     * both cases.
     */
    public final void startAddPlace() {
        if (GarveNexUtils.isOnWifi()) {
            ViewAnimations.rotate180((ImageView) mRootView.findViewById(R.id.img_vw_add_place_icon), () -> {
                createPlaceWithLocationCheck();
            });
        } else {
            showSnackbarMessage(mRootView, getHostActivity().getString(R.string.msg_error_offline));
        }
        hideCreatePlaceTooltip();
    }

    @Override
    public void onPlacesUpdated(List<Product> places) {
        // Adapter and view updates from callbacks are posted to the root view through
        // runOnUiWithView, which is handed mRootView on each call.
        runOnUiWithView(() -> setPlaces(places), mRootView);
    }

    /**
     * Adapter-only work, run on the UI thread through onPlacesUpdated.
     */
    private void setPlaces(List<Product> places) {
        adapter.addItems(places);
    }

    @Override
    public void onListChanged() {
        runOnUiWithView(() -> notifyListChanged(), mRootView);
    }

    /**
     * Null-checked because a posted callback can run before setupRecyclerView or after the view is
     * gone.
     */
    private void notifyListChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaceItemUpdated(Product item) {
        runOnUiWithView(() -> updatePlaceItem(item), mRootView);
    }

    /**
     * upsertItem is the same call used for state changes, place updates and preloading the next
     * item.
     */
    private void updatePlaceItem(Product item) {
        adapter.upsertItem(item);
    }

    @Override
    public void onPlaceClicked(Product item, boolean hasImages) {
        // Selection runs on the UI thread. In check-in mode it also finishes the host activity;
        // see onPlaceSelected.
        runOnUiWithView(() -> onPlaceSelected(item, hasImages), mRootView);
    }

    @Override
    public void showCovidDialog(String placeId, String placeName) {
        // Shown through the fragment manager with no tag.
        CovidDialogFragment.newInstance(placeId, placeName).show(getFragmentManager(), null);
    }

    @Override
    public void onItemPhotoRequested(Product item) {
        // Both camera and storage permissions must be granted to open the camera directly.
        // Otherwise a permission request goes out, built from each current grant state and tagged
        // "camera_request_photo", the tag the 2000 branch of onActivityResult checks before
        // reopening the camera.
        if (handleNavigation(Manifest.permission.CAMERA) && handleNavigation(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startCameraForPlace(item);
        } else {
            onPermissionRequested(new PermissionRequestBuilder().createRequest(handleNavigation(Manifest.permission.CAMERA), handleNavigation(Manifest.permission.WRITE_EXTERNAL_STORAGE), "camera_request_photo"));
        }
    }

    /**
     * The launch returns at once, so setting pendingCheckInPlace afterwards still happens before
     * onPlaceEditResult can run.
     */
    public final void startCameraForPlace(Product place) {
        openCamera(place.getBrandName());
        pendingCheckInPlace = place;
    }

    /**
     * Hides the keyboard first. The place-name and nearby-camera extras are added only when a name
     * is given, while quality 720 and source "cam" are always sent. The result returns through
     * placeIntentLauncher to onPlaceEditResult.
     */
    public final void openCamera(String placeName) {
        GarveNexUtils.hideKeyboard(requireActivity());
        Intent cameraIntent = new Intent(requireActivity(), CameraActivity.class);
        cameraIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (placeName != null) {
            cameraIntent.putExtra("camera_place_check_in", placeName);
            cameraIntent.putExtra("fromNearbyCamera", true);
        }
        cameraIntent.putExtra("video_quality_key", 720);
        cameraIntent.putExtra("sourceType", "cam");
        placeIntentLauncher.launch(cameraIntent);
    }

    /**
     * Codes 130, 158 and 8524 match the launches in openCameraForPlace, openPlaceFilter and
     * openWifiSignals. Any result other than RESULT_OK first stops the refresh spinner, then only
     * codes 1000 and 10004 get further handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hideKeyboard();
        if (resultCode == Activity.RESULT_OK) {
            // Read for every RESULT_OK result, whichever code it carries, but only the 1000 and
            // 2000 branches use it.
            PermissionRequest result = (PermissionRequest) data.getExtras().getParcelable("permission_code");
            switch (requestCode) {
                case 130:
                    handleCameraResult(data);
                    break;
                case 158:
                    handleFilterResult(data);
                    break;
                case 5541:
                    handleShareResult(data);
                    break;
                case 1000:
                    onPermissionResult(result);
                    break;
                case 10004:
                    checkInPlace(presenter.getCurrentItem());
                    break;
                case 8524:
                    handleWifiSignalsResult(data);
                    break;
                case 2000:
                    // Reopens the camera only for the "camera_request_photo" tag that
                    // onItemPhotoRequested sends, reusing pendingPlace and pendingRequestCode.
                    if (result != null && result.isPermissionResult() && result.getPermissionType().equals("camera_request_photo")) {
                        openCameraForPlace(pendingPlace, pendingRequestCode);
                    }
                    break;
            }
        } else {
            stopRefreshing();
            switch (requestCode) {
                case 1000:
                    // Background location counts here, but the subtitle flag uses only fine and
                    // coarse location. So with only background granted, setSubtitle gets false
                    // while the posted event carries true.
                    if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby");
                        AccessLocationEvent event = new AccessLocationEvent(true);
                        EventBusHolder.getInstance().post(event);
                    } else {
                        onLocationFailed();
                    }
                    updateLocationPermissionLayout();
                    break;
                case 10004:
                    // Even when the result is not OK, the current item is still checked in, as on
                    // the RESULT_OK path.
                    updateLocationPermissionLayout();
                    checkInPlace(presenter.getCurrentItem());
                    break;
            }
        }
    }

    /**
     * The prompt layout is refreshed first. Success needs a non-null request and either fine or
     * coarse location. The "location_create_place" tag matches createPlaceWithLocationCheck's, so
     * a grant from that path opens the create menu. Either way the spinner stops and exactly one
     * AccessLocationEvent, true or false, is posted.
     */
    public final void onPermissionResult(PermissionRequest permissionResult) {
        updateLocationPermissionLayout();
        AccessLocationEvent event;
        if (permissionResult != null && (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            event = new AccessLocationEvent(true);
            if (permissionResult.getPermissionType().equals("location_create_place")) {
                launchPlaceCreation();
            } else {
                presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby");
            }
        } else {
            event = new AccessLocationEvent(false);
            onLocationFailed();
        }
        stopRefreshing();
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void onWifiLoading() {
        runOnUiWithView(() -> showWifiProgress(), mRootView);
    }

    private void showWifiProgress() {
        // The widget field is null once ButterKnife unbinds, so a late post does nothing.
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setWifiProgressVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJobLoading() {
        runOnUiWithView(() -> showJobProgress(), mRootView);
    }

    @Override
    public void onPeopleLoading() {
        runOnUiWithView(() -> showPeopleProgress(), mRootView);
    }

    @Override
    public void onPromotionLoading() {
        runOnUiWithView(() -> showPromotionProgress(), mRootView);
    }

    private void showPeopleProgress() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setPeopleProgressVisibility(View.VISIBLE);
        }
    }

    private void showJobProgress() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setJobProgressVisibility(View.VISIBLE);
        }
    }

    /**
     * Reached through showHoursProgressAsync; the other toggles have their own loading callbacks.
     */
    private void showHoursProgress() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setHoursProgressVisibility(View.VISIBLE);
        }
    }

    private void showPromotionProgress() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setPromotionProgressVisibility(View.VISIBLE);
        }
    }

    @Override
    public HomeFragment.FragmentType getFragmentType() {
        return HomeFragment.FragmentType.TYPE_PLACES;
    }

    /**
     * The Location value is not used. Any update only reveals the list and hides both failure
     * layouts.
     */
    @Override
    public void onLocationChanged(Location location) {
        runOnUiWithView(() -> onLocationAvailable(), mRootView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_places, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewReady = false;
    }

    /**
     * Order matters. The view model must exist before it is observed, readArguments creates the
     * presenter that the adapter and scroll listener call into, and viewReady turns true before
     * the closing setSubtitle call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        observeViewModel();
        readArguments();
        setupRecyclerView();
        updateLocationLayout();
        showLocationPermissionMessage(txtLocationError);
        updateLocationPermissionLayout();
        viewReady = true;
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.setSubtitle(true, "location_request_nearby");
        }
    }

    /**
     * Scoped to the host activity, so other fragments of the same activity share this view model
     * instance.
     */
    public final void initViewModel() {
        viewModel = new ViewModelProvider(requireActivity()).get(PlaceFollowViewModel.class);
    }

    public final void observeViewModel() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        // Place-name messages become snackbars, and followed places replace their list item.
        viewModel.getPlaceName().observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.getFollowedPlace().observe(getViewLifecycleOwner(), this::refreshPlaceItem);
    }

    /**
     * Missing arguments leave every flag false and placeId and uploadFlag null. A fresh presenter
     * is built on every view creation, configured from these values, and attach is called last,
     * after configuration.
     */
    public void readArguments() {
        String uploadFlag = null;
        if (getArguments() != null) {
            placeId = getArguments().getString("placeid");
            isCheckIn = getArguments().getBoolean("isCheckIn", false);
            fromPhotosAtPlaces = getArguments().getBoolean("fromPhotosAtPlaces", false);
            showPostWithoutCheckIn = getArguments().getBoolean("showPostWithoutCheckIn", false);
            uploadFlag = getArguments().getString("sourceType");
        }
        presenter = new NearbyPlacesPresenter(this);
        presenter.showTitle(placeId);
        presenter.setRefreshing(isCheckIn);
        presenter.setLoadingVisible(fromPhotosAtPlaces);
        presenter.showToast(uploadFlag);
        // Screen size in pixels, used by presenter.showDialog and isReorderEnabled.
        mapContainer = new ScreenDTO(ComponentProvider.getScreenWidth(getHostActivity()), ComponentProvider.getScreenHeight(getHostActivity()));
        presenter.showDialog(mapContainer);
        presenter.attach();
    }

    /**
     * The cast relies on the default item animator being a SimpleItemAnimator. Turning off change
     * animations stops notifyItemChanged and upsert calls from cross-fading rows.
     */
    public final void setupRecyclerView() {
        adapter = new PlacesAdapter2(this, this, this, this, this);

        layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        mSwipeRefreshLayout.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mVwShadow.setVisibility(View.GONE);

        // Every scroll hands the vertical delta, the layout manager and the current item count to
        // the presenter. Changes in scroll state are ignored.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                presenter.scrollToPosition(dy, getLayoutManager(NearbyPlacesFragment.this), adapter.getItemCount());
            }
        };

        mRecyclerView.addOnScrollListener(scrollListener);
        setupSwipeRefresh();
        GarveNexUtils.tintProgressBarsIn(mVwLoading);

        // Reaching the list edge shows the filter bar and clears its search text; leaving it hides
        // the bar. The shadow stays hidden either way.
        filterVisibilityHelper = new EndOfListDecoration(adapter);
        filterVisibilityHelper.setListener(new EndOfListDecoration.Listener() {
            @Override
            public void onEdgeReached() {
                if (mVwFilter != null) {
                    mVwFilter.setVisibility(View.VISIBLE);
                    mVwShadow.setVisibility(View.GONE);
                    mWidgetNearbyFilter.resetSearchText();
                }
            }

            @Override
            public void onEdgeLeft() {
                if (mVwFilter != null) {
                    mVwFilter.setVisibility(View.GONE);
                    mVwShadow.setVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.addItemDecoration(filterVisibilityHelper);

        mWidgetNearbyFilter.setFilterListener(this);

        // For example, with isCheckIn true and showPostWithoutCheckIn false, the header is hidden,
        // the separator stays and the footer is hidden. Outside check-in mode, only the separator
        // is hidden.
        if (isCheckIn) {
            relLayHeader.setVisibility(View.GONE);
        } else {
            separator.setVisibility(View.GONE);
        }
        relLayFooter.setVisibility(isCheckIn && showPostWithoutCheckIn ? View.VISIBLE : View.GONE);
        btnPostWithoutCheckIn.setOnClickListener(view -> finishWithOk(view));
    }

    /**
     * Lets check-in mode end with RESULT_OK without choosing a place.
     */
    private void finishWithOk(View view) {
        getHostActivity().setResult(Activity.RESULT_OK);
        getHostActivity().finish();
    }

    /**
     * An item without attributes whose detail is a check-in place leads to a photo prompt, but
     * only while the view is ready. Every other case, null items included, goes to onItemDragged.
     */
    @Override
    public void onItemChanged(Product item, int position) {
        if (item != null && (item.getAttributes() == null || item.getAttributes().isEmpty()) && ColorPicker.isCheckInPlace(item.getDetail())) {
            if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
                presenter.showItemAction(handleNavigation(Manifest.permission.CAMERA), handleNavigation(Manifest.permission.WRITE_EXTERNAL_STORAGE), "camera_request_photo", item, position);
            }
        } else {
            onItemDragged(item);
        }
    }

    @Override
    public void onPlaceStateChanged(Product place) {
        runOnUiWithView(() -> updatePlaceItemState(place), mRootView);
    }

    private void updatePlaceItemState(Product place) {
        adapter.upsertItem(place);
    }

    /**
     * Presenter sort changes drive the promotion toggle.
     */
    @Override
    public void onSortChanged(boolean added, boolean alarm) {
        runOnUiWithView(() -> setPromotionFilterState(added, alarm), mRootView);
    }

    /**
     * Search-visibility changes drive the wifi toggle.
     */
    @Override
    public void onSearchVisibilityChanged(boolean added, boolean alarm) {
        runOnUiWithView(() -> setWifiFilterStateProxy(added, alarm), mRootView);
    }

    @Override
    public void onPositionChanged(int direction) {

    }

    @Override
    public void onEditClicked() {
        openPlaceFilter();
    }

    @Override
    public void onValidate(Product item, String text) {
        hideKeyboard();
        presenter.showItemNote(item, text);
    }

    @Override
    public void onFilterChanged(boolean isSelected, boolean isDefault) {
        runOnUiWithView(() -> setPeopleFilterState(isSelected, isDefault), mRootView);
    }

    @Override
    public void onSelectionChanged(boolean isSelected, boolean isDefault) {
        runOnUiWithView(() -> setJobFilterState(isSelected, isDefault), mRootView);
    }

    @Override
    public void onToggleChanged(boolean isSelected, boolean isDefault) {
        runOnUiWithView(() -> setHoursFilterState(isSelected, isDefault), mRootView);
    }

    /**
     * The pattern shared by the five toggle setters: the presenter gets both flags first, then the
     * widget toggle follows selected. The progress indicator is only ever shown here when
     * defaultValue is true; hiding it is left to resetFilterProgress and applyFilterState.
     */
    private void setWifiFilterStateProxy(boolean selected, boolean defaultValue) {
        if (mWidgetNearbyFilter != null) {
            presenter.setButtonsEnabled(selected, defaultValue);
            mWidgetNearbyFilter.setWifiActive(selected);
            if (defaultValue) {
                mWidgetNearbyFilter.setWifiProgressVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * People toggle: presenter.setFilterEnabled, then the widget.
     */
    private void setPeopleFilterState(boolean selected, boolean defaultValue) {
        if (mWidgetNearbyFilter != null) {
            presenter.setFilterEnabled(selected, defaultValue);
            mWidgetNearbyFilter.setPeopleActive(selected);
            if (defaultValue) {
                mWidgetNearbyFilter.setPeopleProgressVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Job toggle: presenter.setVisibleFlags, then the widget.
     */
    private void setJobFilterState(boolean selected, boolean defaultValue) {
        if (mWidgetNearbyFilter != null) {
            presenter.setVisibleFlags(selected, defaultValue);
            mWidgetNearbyFilter.setJobActive(selected);
            if (defaultValue) {
                mWidgetNearbyFilter.setJobProgressVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hours toggle: presenter.setEnabledFlags, then the widget.
     */
    private void setHoursFilterState(boolean selected, boolean defaultValue) {
        if (mWidgetNearbyFilter != null) {
            presenter.setEnabledFlags(selected, defaultValue);
            mWidgetNearbyFilter.setHoursActive(selected);
            if (defaultValue) {
                mWidgetNearbyFilter.setHoursProgressVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Promotion toggle: presenter.setSwipeEnabled, then the widget.
     */
    private void setPromotionFilterState(boolean selected, boolean defaultValue) {
        if (mWidgetNearbyFilter != null) {
            presenter.setSwipeEnabled(selected, defaultValue);
            mWidgetNearbyFilter.setPromotionActive(selected);
            if (defaultValue) {
                mWidgetNearbyFilter.setPromotionProgressVisibility(View.VISIBLE);
            }
        }
    }

    // The permission prompt is shown only when coarse location is granted without fine location
    public final void updateLocationPermissionLayout() {
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)) {
            layoutLocationPermission.setVisibility(View.GONE);
        } else if (handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION) && !handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)) {
            layoutLocationPermission.setVisibility(View.VISIBLE);
        } else {
            layoutLocationPermission.setVisibility(View.GONE);
        }
    }

    public final void setupSwipeRefresh() {
        mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // A pull on the list goes through the same permission check as reselecting the tab.
        mSwipeRefreshLayout.setOnRefreshListener(() -> refreshOrRequestLocation());
    }

    /**
     * Reselecting the tab refreshes it like a pull on the list; a tab picked before its view exists
     * (a notification opening the home screen on this tab) waits for its own first load.
     */
    @Override
    public void onRefresh() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            refreshOrRequestLocation();
        }
    }

    /**
     * With neither fine nor coarse location, the spinner just stops and nothing loads. Otherwise
     * the presenter gets the same setListVisible(true) call that the settings handlers use to
     * reload.
     */
    private void refreshOrRequestLocation() {
        if (!handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) && !handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            stopRefreshing();
        } else {
            presenter.setListVisible(true);
        }
    }

    private void refreshListData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshNearbyList() {
        runOnUiWithView(() -> refreshListData(), mRootView);
    }

    /**
     * Each early return covers a view that is not bound. Otherwise the location-loading layout is
     * hidden and the loading view and list are shown.
     */
    private void showLoadingState() {
        if (mLayLoadingLocation == null) return;
        if (mVwLoading == null || mRecyclerView == null) return;

        mLayLoadingLocation.setVisibility(View.GONE);
        mVwLoading.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    public void showPlacesState() {
        runOnUiWithView(() -> showPlacesHidePlaceholder(), mRootView);
    }

    /**
     * The placeholder here is the location-settings-failed layout, not the location-failed layout.
     */
    private void showPlacesHidePlaceholder() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            setPlaceholderVisibilityDeferred(View.GONE);
        }
    }

    /**
     * Posts a second time, so the placeholder change runs after the work already queued.
     */
    public final void setPlaceholderVisibilityDeferred(final int visibility) {
        runOnUiWithView(() -> setPlaceholderVisibility(visibility), mRootView);
    }

    /**
     * Runs directly, not posted: it refreshes the prompt, reveals the list, hides the failed
     * layout and reloads with the current grant state.
     */
    @Override
    public void onLocationPermissionGranted() {
        updateLocationPermissionLayout();
        mRecyclerView.setVisibility(View.VISIBLE);
        setLocationFailedVisibilityDeferred(View.GONE);
        presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby");
    }

    @Override
    public void onPlacesLoaded(List<Product> items, boolean reset) {
        runOnUiWithView(() -> showPlacesResult(items, reset), mRootView);
    }

    /**
     * An empty or null result hides the list and a non-empty one shows it. The extra item count
     * comes from the presenter before the items are set, and reset is passed through unchanged.
     */
    private void showPlacesResult(List<Product> items, boolean reset) {
        if (mRecyclerView != null) {
            setLocationFailedVisibilityDeferred(View.GONE);
            mRecyclerView.setVisibility(items == null || items.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.setExtraItemCount(presenter.getSelectedCount());
            adapter.setItems(items, reset);
        }
    }

    // A method to attempt Nearby Place creation and initiate location check if required
    private void createPlaceWithLocationCheck() {
        // The "location_create_place" tag lets onPermissionResult recognise a grant from this path
        // and open the create menu.
        presenter.setBannerMessage(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_create_place");
    }

    @Override
    public void launchPlaceCreation() {
        showNewPlaceMenu();
    }

    @Override
    public void onDataReady() {
        runOnUiWithView(() -> onDataRefreshed(), mRootView);
    }

    /**
     * Hides the keyboard through the presenter, then redraws every row.
     */
    private void onDataRefreshed() {
        presenter.hideKeyboard();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFilterStateChanged(Brand state) {
        runOnUiWithView(() -> applyFilterState(state), mRootView);
    }

    /**
     * A null state is ignored. Otherwise all five toggles and their progress visibilities are
     * taken from the state, and progress is passed as a View visibility.
     */
    private void applyFilterState(Brand state) {
        if (state != null && mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setFilterByName(state.getName());
            mWidgetNearbyFilter.setPromotionActive(state.isPromotion());
            mWidgetNearbyFilter.setPeopleActive(state.isPeople());
            mWidgetNearbyFilter.setWifiActive(state.isWifi());
            mWidgetNearbyFilter.setJobActive(state.isJob());
            mWidgetNearbyFilter.setHoursActive(state.isHours());
            mWidgetNearbyFilter.setPromotionProgressVisibility(state.getPromotionProgress());
            mWidgetNearbyFilter.setPeopleProgressVisibility(state.getPeopleProgress());
            mWidgetNearbyFilter.setWifiProgressVisibility(state.getWifiProgress());
            mWidgetNearbyFilter.setJobProgressVisibility(state.getJobProgress());
            mWidgetNearbyFilter.setHoursProgressVisibility(state.getHoursProgress());
        }
    }

    @Override
    public void onTooFar() {
        runOnUiWithView(() -> showTooFarDialog(), mRootView);
    }

    /**
     * A one-button dialog whose positive button dismisses it.
     */
    private void showTooFarDialog() {
        CustomDialog dialog = new CustomDialog.Builder(getHostActivity())
                .setTitle(getHostActivity().getResources().getString(R.string.lbl_too_far_to_connect))
                .setMessage(getHostActivity().getResources().getString(R.string.desc_too_far_to_connect))
                .setPositiveButtonText(getString(R.string.btn_ok))
                .build();
        dialog.setOnPositiveClickListener(v -> dialog.dismiss());
    }

    @Override
    public void onRefreshStarted() {
        // Checked before posting, so a fragment that is not ready does not post the spinner.
        if (GarveNexUtils.isFragmentReady(this)) {
            runOnUiWithView(() -> showSwipeRefresh(), mRootView);
        }
    }

    private void showSwipeRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onLoadingMore() {
        runOnUiWithView(() -> showLoadingMore(), mRootView);
    }

    /**
     * Null-checked because the post can run after unbinding.
     */
    private void showLoadingMore() {
        if (mProgressVwLoadingMore != null) {
            mProgressVwLoadingMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingMoreDone() {
        runOnUiWithView(() -> hideLoadingMore(), mRootView);
    }

    private void hideLoadingMore() {
        if (mProgressVwLoadingMore != null) {
            mProgressVwLoadingMore.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter decides what a deleted item means for the selection.
     */
    @Override
    public void onItemDeleted(Product place) {
        presenter.markItemSelected(place);
    }

    @Override
    public void onMessageShown(String message) {
        runOnUiWithView(() -> applyNameFilter(message), mRootView);
    }

    /**
     * After the name filter is applied, the row at presenter.getSelectedCount() is redrawn. That
     * adapter position is also where onItemMenuClicked expects the search widget row.
     */
    private void applyNameFilter(String message) {
        if (mWidgetNearbyFilter != null) {
            presenter.showErrorMessage(message);
            mWidgetNearbyFilter.setFilterByName(message);

            adapter.notifyItemChanged(presenter.getSelectedCount());
        }
    }

    /**
     * Resets the filter icon, then redraws the same filter row.
     */
    private void refreshFilterAfterClose() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setFilterIconDefault();
        }
        adapter.notifyItemChanged(presenter.getSelectedCount());
    }

    public void setFilterClosed() {
        runOnUiWithView(() -> refreshFilterAfterClose(), mRootView);
    }

    public void showFilterOpen() {
        runOnUiWithView(() -> refreshFilterItem(), mRootView);
    }

    @Override
    public void onFilterOpenChanged(boolean open) {
        runOnUiWithView(() -> updateFilterIcon(open), mRootView);
    }

    /**
     * Called from a posted runnable, and showFilterOpen and setFilterClosed post once more, so the
     * icon changes one queue turn later.
     */
    private void updateFilterIcon(boolean open) {
        if (open) {
            showFilterOpen();
        } else {
            setFilterClosed();
        }
    }

    @Override
    public void onFilterReset() {
        runOnUiWithView(() -> resetFilterProgress(), mRootView);
    }

    /**
     * Hides all five progress indicators, then redraws the filter row if the adapter exists.
     */
    private void resetFilterProgress() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setPromotionProgressVisibility(View.GONE);
            mWidgetNearbyFilter.setPeopleProgressVisibility(View.GONE);
            mWidgetNearbyFilter.setWifiProgressVisibility(View.GONE);
            mWidgetNearbyFilter.setJobProgressVisibility(View.GONE);
            mWidgetNearbyFilter.setHoursProgressVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.notifyItemChanged(presenter.getSelectedCount());
        }
    }

    /**
     * The snackbar is attached to the given view, while mRootView is what runOnUiWithView
     * receives.
     */
    public final void showSnackbarMessage(View view, String message) {
        runOnUiWithView(() -> showSnackbar(view, message), mRootView);
    }

    /**
     * Assumes the host is a BaseActivity.
     */
    private void showSnackbar(View view, String message) {
        ((BaseActivity) getHostActivity()).showSnackbar(view, message, null);
    }

    private void showMessage(String message) {
        showSnackbarMessage(mRootView, message);
    }

    @Override
    public void onFilterPositionChanged() {
        runOnUiWithView(() -> refreshFilterPosition(), mRootView);
    }

    /**
     * Same filter-row position as the other filter refreshes.
     */
    private void refreshFilterPosition() {
        if (adapter != null) {
            adapter.notifyItemChanged(presenter.getSelectedCount());
        }
    }

    /**
     * The keyboard opens only when GarveNexUtils.isFragmentReady reports true.
     */
    public void requestFocusIfAllowed(View view) {
        if (GarveNexUtils.isFragmentReady(this)) {
            GarveNexUtils.showKeyboard(view, getHostActivity());
        }
    }

    @OnClick
    public void goToLocationSettings() {
        // With location already granted this reloads. Otherwise the presenter gets a false flag
        // and the refresh tag.
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.setListVisible(true);
        } else {
            presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby_refresh");
        }
    }

    @OnClick
    public void gotToGPSSettings() {
        // Same logic as goToLocationSettings, bound to the GPS settings button.
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            presenter.setListVisible(true);
        } else {
            presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby_refresh");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared so a launch blocked before the user left the screen can happen again after
        // returning.
        navigating = false;
        refreshLocationState();
    }

    /**
     * Visibility is read before each layout update, so it reflects the state from before the user
     * returned. If the prompt was showing and fine location is now granted, or the failed layout
     * was showing and location is now available, the list reloads. Then the prompt and failed
     * layouts are updated.
     */
    public final void refreshLocationState() {
        if (handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (layoutLocationPermission.getVisibility() == View.VISIBLE) {
                    presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby");
                }
            }
        }
        updateLocationPermissionLayout();
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (mLayLocationFailed.getVisibility() == View.VISIBLE) {
                presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION), "location_request_nearby");
            }
        }
        updateLocationLayout();
    }

    /**
     * The failed layout is visible only when neither fine nor coarse location is granted.
     */
    public final void updateLocationLayout() {
        if (handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION) || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            setLocationFailedVisibilityDeferred(View.GONE);
        } else {
            setLocationFailedVisibilityDeferred(View.VISIBLE);
        }
    }

    @Override
    public void onLocationCheckRequested(boolean defaultValue, boolean alarm) {
        // Both flags must be true for the tooltip to be scheduled; see onDelayedCheck.
        runOnUiWithView(() -> scheduleLocationCheck(defaultValue, alarm), mRootView);
    }

    public final void setLocationFailedVisibilityDeferred(final int visibility) {
        runOnUiWithView(() -> setLocationFailedVisibility(visibility), mRootView);
    }

    /**
     * Runs only with a ready view. It sends the presenter's current state, and code 158 returns it
     * through onActivityResult to handleFilterResult. The activity is started from the host
     * activity.
     */
    public void openPlaceFilter() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            Intent intent = new Intent(getHostActivity(), PlaceFilterActivity.class);
            intent.putExtra("place_filter", presenter.getPresenterState());
            getHostActivity().startActivityForResult(intent, 158);
        }
    }

    /**
     * Builds a one-element list from the session's current place, opens it at position 0 and
     * forwards the media from the last camera result.
     */
    @Override
    public void openPlaceInfo() {
        Place3 selectedPlace = SessionManager.getInstance().getCurrentPlace();
        ArrayList<Place3> localPlaces = new ArrayList<>(Collections.singletonList(selectedPlace));
        Intent intent = new Intent(requireActivity(), PlaceInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("fromPhotosAtPlaces", true);
        intent.putExtra("position", 0);
        intent.putParcelableArrayListExtra("places", localPlaces);
        intent.putParcelableArrayListExtra("contents", contents);
        startActivity(intent);
    }

    /**
     * Ignored unless the fragment is ready. Both failure layouts are hidden, and the list is shown
     * and redrawn when the adapter and list are bound.
     */
    private void onLocationAvailable() {
        if (GarveNexUtils.isFragmentReady(this)) {
            setLocationFailedVisibilityDeferred(View.GONE);
            setPlaceholderVisibilityDeferred(View.GONE);
            if (adapter != null && mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The reverse of showPlacesHidePlaceholder: the list is hidden and the settings placeholder
     * shown.
     */
    private void hidePlacesShowPlaceholder() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
            setPlaceholderVisibilityDeferred(View.VISIBLE);
        }
    }

    private void scheduleLocationCheck(boolean needsFull, boolean hasMarket) {
        Handler handler = new Handler();
        // The tooltip appears after two delays in a row: 1500 ms here and 3000 ms in
        // scheduleTooltip, 4.5 s in all, and only while the nearby tutorial (100) is unseen.
        handler.postDelayed(() -> onDelayedCheck(needsFull, hasMarket), 1500);
    }

    /**
     * Schedules the tooltip only when both flags passed to onLocationCheckRequested are true.
     */
    private void onDelayedCheck(boolean requiresDelayed, boolean requiresFull) {
        if (requiresDelayed && requiresFull) {
            scheduleTooltipAsync();
        }
    }

    public void scheduleTooltipAsync() {
        runOnUiWithView(() -> scheduleTooltip(), mRootView);
    }

    private void scheduleTooltip() {
        Handler tooltipHandler = new Handler();
        tooltipHandler.postDelayed(() -> showCreatePlaceTooltip(), 3000);
    }

    /**
     * Skipped if the tooltip view is unbound. It shows the tooltip under tutorial 100, preloads
     * the next place, and a tap on the tooltip hides it.
     */
    private void showCreatePlaceTooltip() {
        if (mCreatePlaceTooltip != null) {
            TutorialViews.showIfTutorialUnseen(mCreatePlaceTooltip, 100);
            preloadNextPlace(true);
            mCreatePlaceTooltip.setOnClickListener(this::onTooltipClick);
        }
    }

    private void onTooltipClick(View v) {
        TutorialViews.hideView(mCreatePlaceTooltip);
    }

    @Override
    public void onError(String message) {
        runOnUiWithView(() -> showErrorMessage(message), mRootView);
    }

    /**
     * Stops the spinner and hides the keyboard before showing the message, so a failed refresh
     * does not leave either on screen.
     */
    private void showErrorMessage(String message) {
        stopRefreshing();
        hideKeyboard();
        showSnackbarMessage(mRootView, message);
    }

    @Override
    public void onDestroyView() {
        // The presenter and adapter listener are released before super. The unbind comes last,
        // which nulls the bound views; the null checks in posted work depend on this.
        presenter.onDestroy();
        adapter.clearValidationListener();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Casts the host to BaseActivity. handleNavigation and onPermissionRequested depend on it.
     */
    @Override
    public BaseActivity getHomeActivity() {
        return (BaseActivity) getHostActivity();
    }

    @Override
    public void showLoadingStateShown() {
        runOnUiWithView(() -> showLoadingState(), mRootView);
    }

    @Override
    public void stopRefreshing() {
        runOnUiWithView(() -> hideRefreshing(), mRootView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with presenter.onStop in onStop. navigating is cleared here as well as in
        // onResume.
        presenter.onStart();
        navigating = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * The spinner and both progress views are reset only when all three are bound. The offset
     * adjustment runs either way.
     */
    private void hideRefreshing() {
        if (mSwipeRefreshLayout != null && mVwFullLoading != null && mProgressVwLoadingMore != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mVwFullLoading.setVisibility(View.GONE);
            mProgressVwLoadingMore.setVisibility(View.GONE);
        }
        startRefreshAnimation();
    }

    /**
     * Themes the popup and anchors it to the new-place button. The two menu items open the
     * private-place intro in private or public mode.
     */
    public final void showNewPlaceMenu() {
        ContextThemeWrapper createPlaceContext = new ContextThemeWrapper(mBtnNewPlace.getContext(), R.style.PopupMenu);
        PopupMenu popupMenu = new PopupMenu(createPlaceContext, mBtnNewPlace);
        popupMenu.getMenuInflater().inflate(R.menu.create_place_action, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(menuItem -> onCreatePlaceMenuClick(menuItem));
    }

    /**
     * Both menu items launch the intro and return false.
     */
    private boolean onCreatePlaceMenuClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.create_private_place:
                PrivatePlaceIntroActivity.launch(requireActivity(), false);
                break;
            case R.id.create_public_place:
                PrivatePlaceIntroActivity.launch(requireActivity(), true);
                break;
        }
        return false;
    }

    @Override
    public void onPlacesSwapped(Product oldItem, Product newItem) {
        runOnUiWithView(() -> swapPlaces(oldItem, newItem), mRootView);
    }

    /**
     * After the swap, the list scrolls to the position given by the count of selectable items.
     */
    private void swapPlaces(Product oldItem, Product newItem) {
        adapter.replaceSelectedItem(oldItem, newItem);
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(adapter.countSelectableItems());
        }
    }

    /**
     * Runs once per instance. With example offsets of start -60 and end 120, the new end is 120 -
     * 60 = 60, while the start stays -60.
     */
    public final void startRefreshAnimation() {
        if (!refreshStarted) {
            refreshStarted = true;
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setProgressViewOffset(false,
                        mSwipeRefreshLayout.getProgressViewStartOffset(),
                        mSwipeRefreshLayout.getProgressViewEndOffset() - Math.abs(mSwipeRefreshLayout.getProgressViewStartOffset()));
            }
        }
    }

    @Override
    public String getSearchText() {
        // Reads straight from the widget, which must still be bound.
        return mWidgetNearbyFilter.getSearchText();
    }

    @Override
    public void onSearchClicked(String message) {
        // runOnUi is used here instead of runOnUiWithView.
        runOnUi(() -> onFilterNameSelected(message));
    }

    @Override
    @Deprecated
    public void onAssociateWifiRequested(Product place) {
        runOnUiWithView(() -> showAssociateWifiDialog(place), mRootView);
    }

    private void onAssociateWifiConfirmed(Product place, CustomDialog dialog, View view) {
        openWifiSignals(place);
        dialog.dismiss();
    }

    /**
     * Yes opens WifiSignalsActivity for the place and dismisses the dialog; No only dismisses.
     */
    private void showAssociateWifiDialog(Product place) {
        CustomDialog dialog = new CustomDialog.Builder(getHostActivity()).setTitle(getHostActivity().getResources().getString(R.string.lbl_associate_wifi_to_place))
                .setMessage(getHostActivity().getResources().getString(R.string.desc_associate_wifi_to_place)).setPositiveButtonText(getString(R.string.btn_yes))
                .setNegativeButtonText(getString(R.string.btn_no)).build();
        dialog.setOnNegativeClickListener(v1 -> dialog.dismiss());
        dialog.setOnPositiveClickListener(v1 -> onAssociateWifiConfirmed(place, dialog, v1));
    }

    /**
     * Does nothing when the product has no detail. Only the first stored network is sent, and only
     * when the list is non-empty. Code 8524 brings the result to handleWifiSignalsResult, which
     * reads the same key.
     */
    public final void openWifiSignals(Product place) {
        Place3 placeToUpdate = place.getDetail();
        if (placeToUpdate != null) {
            pendingPlace = placeToUpdate;
            Intent intent = new Intent(getHostActivity(), WifiSignalsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (placeToUpdate.getNetworkDTOList() != null && !placeToUpdate.getNetworkDTOList().isEmpty()) {
                intent.putExtra("network_dto_parcelable_key", (Parcelable) placeToUpdate.getNetworkDTOList().get(0));
            }
            intent.putExtra("is_public", placeToUpdate.isPublic());
            startActivityForResult(intent, 8524);
        }
    }

    @Override
    public List<Product> getItems() {
        return adapter.getItems();
    }

    @Override
    public Product getSelectedItem() {
        return adapter.getSelectedItem();
    }

    @Override
    public void showHoursProgressAsync() {
        runOnUiWithView(() -> showHoursProgress(), mRootView);
    }

    @Override
    public void showNoConnection() {
        // Clears the selection and hides the new-place button while offline. hideNoConnection
        // shows the button again, and both refresh the list.
        super.showNoConnection();
        if (adapter != null) {
            adapter.selectItem(null);
        }
        setNewPlaceButtonVisibilityAsync(View.GONE);
        refreshNearbyList();
    }

    @Override
    public void hideNoConnection() {
        super.hideNoConnection();
        setNewPlaceButtonVisibilityAsync(View.VISIBLE);
        refreshNearbyList();
    }

    public void setNewPlaceButtonVisibilityAsync(int visibility) {
        runOnUiWithView(() -> setNewPlaceButtonVisibility(visibility), mRootView);
    }

    private void setNewPlaceButtonVisibility(int visibility) {
        if (mBtnNewPlace != null) {
            mBtnNewPlace.setVisibility(visibility);
        }
    }

    @Override
    public boolean onBackPressed() {
        // While the search field is showing, back returns the widget to its buttons and is
        // consumed here.
        if (mWidgetNearbyFilter != null && mWidgetNearbyFilter.isSearchVisible()) {
            mWidgetNearbyFilter.backToButtons();
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public boolean isReorderEnabled() {
        // False until readArguments sets mapContainer. For example, a width of 480 gives true and
        // 720 gives false.
        return mapContainer != null && mapContainer.getWidth() <= 480;
    }

    @Override
    public String getSelectedPlaceId() {
        // "-1" stands in for "nothing selected" when the adapter has no selected detail.
        return adapter.getSelectedDetail() != null ? adapter.getSelectedDetail().getId() : "-1";
    }

    @Override
    public void onPhotoClicked(Variant variant, int position) {
        presenter.showPhotoAt(variant, position);
    }

    @Override
    public void onItemBound(int position, RecyclerView.LayoutManager recyclerLayout, Product item) {
        presenter.scrollToItem(position, recyclerLayout, item);
    }

    @Override
    public void openPlaceDetail(Place3 place3) {
        Intent intent = new Intent(getHostActivity(), PlaceDetailActivity.class);
        intent.putExtra("place", place3);
        // Passes the check-in flag and the detail permission visibility along with the place.
        intent.putExtra("is_checkin_place", ColorPicker.isCheckInPlace(place3));
        intent.putExtra("placeDetailsPerm", place3.getPlaceDetailsPermVisibility());
        startActivity(intent);
    }

    @Override
    public void openTrendingPlaces(List<Place3> detail, int defaultValue) {
        Intent trendingIntent = new Intent(getHostActivity(), PlaceInfoActivity.class);
        trendingIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        trendingIntent.putExtra("position", defaultValue);
        trendingIntent.putExtra("with_friendship_relevance", true);
        trendingIntent.putExtra("from_trending", true);
        // The list must be an ArrayList at runtime, or the cast throws ClassCastException.
        trendingIntent.putParcelableArrayListExtra("places", (ArrayList<? extends Parcelable>) detail);
        startActivity(trendingIntent);
    }

    @Override
    public void openLocation(Location location, Uri uri) {
        // Skipped unless the fragment is ready. It prefers the Google Maps app for the URI. When
        // no activity resolves, it falls back to MapActivity with the location and fixed map
        // options.
        if (GarveNexUtils.isFragmentReady(this)) {
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            mapIntent.setPackage("com.google.android.apps.maps");
            if (mapIntent.resolveActivity(getHostActivity().getPackageManager()) != null) {
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mapIntent);
            } else {
                Intent myIntent = new Intent(getHostActivity(), MapActivity.class);
                myIntent.putExtra("LOCATION_KEY", location);
                myIntent.putExtra("MAP_FOOTER_BAR_DISABLED", true);
                myIntent.putExtra("MAP_TOOLBAR_ENABLED", true);
                myIntent.putExtra("MAP_NOT_DRAGGABLE_MARKER", true);
                myIntent.putExtra("MAP_SHOW_PLACE_DIRECTIONS", false);
                myIntent.putExtra("SHOW_USER_LOCATION", true);
                startActivity(myIntent);
            }
        }
    }

    @Override
    public void openPlaceInfoAt(int position) {
        Intent intent = new Intent(getHostActivity(), PlaceInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", position);
        // Converts the presenter's items into a place list and opens PlaceInfoActivity at the
        // given position.
        intent.putParcelableArrayListExtra("places", ColorPicker.toPlaceList(presenter.getPlaceItems()));
        startActivity(intent);
    }

    @Override
    public void showMessageRes(int messageResId) {
        showSnackbarMessage(mRootView, getString(messageResId));
    }

    @Override
    public boolean isViewReady() {
        return viewReady;
    }

    @Override
    public void onItemMoved(Product item) {
        // The view model's followed-place data is observed in observeViewModel, and each emitted
        // place replaces its row.
        viewModel.followPlace(item, true);
    }

    @Override
    public void onFavoriteRemoved(Product item) {
        viewModel.followPlace(item, false);
    }

    @Override
    public void onUpdateNotice() {
        // runOnUi takes no view here either.
        runOnUi(() -> showUpdatedMessage());
    }

    private void showUpdatedMessage() {
        GarveNexUtils.showSnackbarWithCallback(mRootView, getString(R.string.lbl_updated_2), null);
    }

    /**
     * Only the first call while navigating is false starts an activity. A true readiness flag adds
     * the slide-in transition after starting.
     */
    private void launchIntent(boolean isFragmentReady, Intent intentToLaunch) {
        if (!navigating) {
            navigating = true;
            if (isFragmentReady) {
                startActivity(intentToLaunch);
                getHostActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out_activity);
            } else {
                startActivity(intentToLaunch);
            }
        }
    }

    @Override
    public void onPlaceUpdated(Product place) {
        runOnUiWithView(() -> notifyPlaceChanged(place), mRootView);
    }

    @Override
    public void onPlaceChanged(Product place) {
        // Same path as onPlaceUpdated: an upsert on the UI thread.
        onPlaceUpdated(place);
    }

    @Override
    public void onItemAdded(Product item) {
        presenter.addItem(item);
    }

    @Override
    public void onEdit() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            Intent intent = new Intent(getHostActivity(), EditLoginInfoActivity.class);
            intent.putExtra("toolbar_color_key", R.color.nearby_color);
            intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
            startActivity(intent);
        }
    }

    private void notifyPlaceChanged(Product place) {
        adapter.upsertItem(place);
    }

    public final void refreshPlaceItem(Product place) {
        runOnUiWithView(() -> replacePlaceItem(place), mRootView);
    }

    /**
     * Updates the item in place, then redraws every row.
     */
    private void replacePlaceItem(Product place) {
        adapter.updateItemKeepingId(place);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onItemDragged(Product item) {
        // Both flags are passed to the presenter as false.
        presenter.updateItemState(item, false, false);
    }

    @Override
    public void onClearSelection() {
        runOnUiWithView(() -> clearSelectedPlace(), mRootView);
    }

    @Override
    public void onItemMenuClicked(View view) {
        // With no decoration or layout manager, or with the list already at its edge, the clicked
        // view gets focus directly. Otherwise the list scrolls the filter row to the top with a -1
        // px offset, then focus is decided 300 ms later.
        if (filterVisibilityHelper == null || filterVisibilityHelper.isAtEdge() || layoutManager == null) {
            view.requestFocus();
            requestFocusIfAllowed(view);
        } else {
            layoutManager.scrollToPositionWithOffset(presenter.getSelectedCount(), -1);
            mWidgetNearbyFilter.postDelayed(() -> focusAfterScroll(view), 300);
        }
    }

    private void clearSelectedPlace() {
        adapter.selectItem(null);
    }

    /**
     * If the filter row ended up first visible, the search view takes focus and the keyboard.
     * Otherwise the clicked view does.
     */
    private void focusAfterScroll(View view) {
        if (layoutManager.findFirstVisibleItemPosition() == presenter.getSelectedCount()) {
            mWidgetNearbyFilter.getSearchView().requestFocus();
            requestFocusIfAllowed(mWidgetNearbyFilter.getSearchView());
        } else {
            view.requestFocus();
            requestFocusIfAllowed(view);
        }
    }

    @Override
    public void onItemRemoved(Product item) {
        // Offline, the error path shows the offline message and stops refreshing. Online, the
        // share screen opens only for items that have a detail.
        if (GarveNexUtils.isOnWifi()) {
            if (item.getDetail() != null) {
                new ShareWithLauncher(requireActivity(), item.getDetail()).launch(true);
            }
        } else {
            onError(getString(R.string.msg_error_offline));
        }
    }

    @Override
    public void onEmptyActionClicked() {
        PrivatePlaceIntroActivity.launch(requireActivity(), false);
    }

    @Override
    public void onItemSelected(Product item) {
        if (item.isSponsored()) {
            // Below Android Q, sponsored items check in directly, as they do with background
            // location granted. Q or later without background location selects the item and
            // requests background location under the check-in tag.
            if (handleNavigation(Manifest.permission.ACCESS_BACKGROUND_LOCATION) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                checkInPlace(item);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.selectItem(item);
                presenter.setSubtitle(handleNavigation(Manifest.permission.ACCESS_BACKGROUND_LOCATION), "location_request_check_in");
            }
        } else {
            checkInPlace(item);
        }
    }

    /**
     * Every permission check in this class goes through the host activity.
     */
    @Override
    public boolean handleNavigation(String permission) {
        return getHomeActivity().hasPermission(permission);
    }

    @Override
    public void onPermissionRequested(PermissionRequest permission) {
        // Needs a ready view. It stops the refresh spinner before opening PermissionActivity.
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            stopRefreshing();
            PermissionActivity.start(getHomeActivity(), permission);
        }
    }

    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView homeIcon = (ImageView) view.findViewById(R.id.img_vw_home_icon);
        View headerContainer = view.findViewById(R.id.rel_lay_nearby_header_container);
        // Gives the home tab its icon view, its on and off header drawables and the header
        // container.
        return new HomeTabViewHolder(homeIcon, R.drawable.header_location_on, R.drawable.header_location_off, headerContainer);
    }

    public void hidePlacesState() {
        runOnUiWithView(() -> hidePlacesShowPlaceholder(), mRootView);
    }

    @Override
    public void onLocationFailed() {
        runOnUiWithView(() -> hidePlacesShowLocationFailed(), mRootView);
    }

    /**
     * Null-checked because the post can run after unbinding. It hides the list and shows the
     * location-failed layout.
     */
    private void hidePlacesShowLocationFailed() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.GONE);
            setLocationFailedVisibilityDeferred(View.VISIBLE);
        }
    }

    private void setLocationFailedVisibility(int visibility) {
        if (mLayLocationFailed != null) {
            mLayLocationFailed.setVisibility(visibility);
        }
    }

    @Override
    public void onResolutionRequired(ResolvableApiException e) {
        runOnUi(() -> resolveLocationSettings(e));
    }

    /**
     * The resolution's intent sender goes through intentSenderLauncher, whose result reaches
     * handleLocationSettingsResult. Any exception while building or launching it is caught and
     * dropped.
     */
    private void resolveLocationSettings(ResolvableApiException e) {
        try {
            IntentSenderRequest request = new IntentSenderRequest.Builder(e.getResolution().getIntentSender()).build();
            intentSenderLauncher.launch(request);
        } catch (Exception ignored) {
        }

    }

    private void setPlaceholderVisibility(int visibility) {
        if (locationSettingsFailed != null) {
            locationSettingsFailed.setVisibility(visibility);
        }
    }

    /**
     * Stores the place and request code for the result handler. It opens the camera for photos
     * only, with the privacy, share, caption and profile options hidden, and starts it from the
     * host activity under code 130.
     */
    @Override
    public void openCameraForPlace(Place3 place, int requestCode) {
        this.pendingPlace = place;
        this.pendingRequestCode = requestCode;
        Intent cameraIntent = new Intent(getHostActivity(), CameraActivity.class);
        cameraIntent.putExtra("video", false);
        cameraIntent.putExtra("hide_privacy", true);
        cameraIntent.putExtra("hide_share_with", true);
        cameraIntent.putExtra("hide_caption", true);
        cameraIntent.putExtra("hide_set_as_profile", true);
        if (place != null) {
            cameraIntent.putExtra("camera_place_check_in", place.getName());
        }
        getHostActivity().startActivityForResult(cameraIntent, 130);
    }

    /**
     * Needs a ready view, so calls made during teardown do nothing.
     */
    public final void hideKeyboard() {
        if (GarveNexUtils.isFragmentViewReady(this, mRootView)) {
            GarveNexUtils.hideKeyboard(getHostActivity());
        }
    }

    @Override
    public synchronized void onLaunchIntent(Intent intent, Product item, boolean isNavigating) {
        // The isNavigating flag becomes launchIntent's readiness flag, which selects the slide-in
        // transition.
        runOnUiWithView(() -> launchIntent(isNavigating, intent), mRootView);
    }

    /**
     * Selects the item. When hasImages is true, the list scrolls to the count of selectable items.
     * In check-in mode the host then finishes with RESULT_OK.
     */
    private void onPlaceSelected(Product item, boolean hasImages) {
        adapter.selectItem(item);
        if (hasImages) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(adapter.countSelectableItems());
            }
        }
        if (isCheckIn && getHostActivity() != null) {
            getHostActivity().setResult(Activity.RESULT_OK);
            getHostActivity().finish();
        }
    }

    /**
     * For example, with 2 selectable items and 5 places, index 3 is upserted; with 3 places, 3 < 3
     * fails and nothing is upserted. Tutorial 100 is dismissed in every case. Any exception,
     * including one from a null adapter, is printed and not rethrown.
     */
    public final void preloadNextPlace(boolean scrollToNext) {
        try {
            List<Product>places = adapter.getItems();
            if (places != null && !places.isEmpty()) {
                if ((adapter.countSelectableItems() + 1) < places.size()) {
                    Product nextPlace = places.get((adapter.countSelectableItems() + 1));
                    if (nextPlace != null) {
                        adapter.upsertItem(nextPlace);
                    }
                }
            }
            TutorialViews.dismissTutorial(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEmptyRetryClicked() {
        PrivatePlaceIntroActivity.launch(requireActivity(), false);
    }

    @Override
    public void onEmptyStateChanged(boolean isEmpty) {

    }

    /**
     * Checks the filter icon, then redraws the filter row.
     */
    private void refreshFilterItem() {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.setFilterIconChecked();
        }
        adapter.notifyItemChanged(presenter.getSelectedCount());
    }

    /**
     * Returns the widget to its buttons, sends the name to the presenter, shows it as the filter
     * name and hides the keyboard.
     */
    private void onFilterNameSelected(String name) {
        if (mWidgetNearbyFilter != null) {
            mWidgetNearbyFilter.showButtons();
            presenter.showMessage(name);
            mWidgetNearbyFilter.setFilterByName(name);
            hideKeyboard();
        }
    }

    @Override
    public void onRefreshRequested2() {
        runOnUiWithView(() -> clearFilters(), mRootView);
    }

    /**
     * Skipped once the widget is unbound. Otherwise the presenter shows progress, the widget
     * returns to its buttons and the filter row is redrawn.
     */
    private void clearFilters() {
        if (mWidgetNearbyFilter != null) {
            presenter.showProgress();
            mWidgetNearbyFilter.showButtons();
            hideKeyboard();
            adapter.notifyItemChanged(presenter.getSelectedCount());
        }
    }

    @Override
    public void onTogglesReset() {
        runOnUiWithView(() -> resetFilterToggles(), mRootView);
    }

    /**
     * Resets the presenter's filters before the widget toggles, then redraws the filter row.
     */
    private void resetFilterToggles() {
        if (mWidgetNearbyFilter != null) {
            presenter.resetFilters();
            mWidgetNearbyFilter.resetToggles();
            adapter.notifyItemChanged(presenter.getSelectedCount());
        }
    }
}
