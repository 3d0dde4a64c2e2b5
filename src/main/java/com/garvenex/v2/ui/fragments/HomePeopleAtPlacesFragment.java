/*
 * Drives a home tab that lists contacts at places, keeping a RecyclerView, a swipe-to-refresh
 * layout, a distance switch, a filter button and two location status layouts in step with a
 * PeopleAtPlacesPresenter. The list and adapter are built in onActivityCreated before the
 * presenter is created. The presenter then calls back through the PeopleAtPlacesView methods, most
 * of which hand their work to runOnUi or runOnUiWithView and on to a private helper that
 * null-checks what it touches. filterDistance is shared by the distance switch, the presenter's
 * starting tab and the saved instance state. Permission checks go through handleNavigation with
 * permission names. Results come back through onActivityResult, locationSettingsLauncher and
 * events posted on the bus.
 */
package com.garvenex.v2.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.garvenex.v2.ui.activities.NearByPlacesForCheckInActivity;
import com.garvenex.v2.ui.activities.OtherUserActivity;
import com.garvenex.v2.ui.activities.PeopleAtPlaceFilterActivity;
import com.garvenex.v2.ui.activities.PlaceInfoActivity;
import com.garvenex.widget.GarveNexSwitchIconCompat;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResult;
import unnamed.AppPreferences;
import unnamed.BaseView;
import unnamed.ContactCardView;
import unnamed.ContactEntry;
import unnamed.DeviceUtils;
import unnamed.DialogButtonType;
import unnamed.EventBusHolder;
import unnamed.EventFactory;
import androidx.activity.result.IntentSenderRequest;
import unnamed.AccessLocationEvent;
import unnamed.NearbyPeoplePresenter;
import unnamed.PeopleAtPlaceAdapter;
import unnamed.PeopleAtPlacesPresenter;
import unnamed.PeopleAtPlacesQueryParams;
import unnamed.PeopleAtPlacesView;
import unnamed.Person;
import unnamed.PermissionRequest;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SessionManager;
import unnamed.SnoozeDialog;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.HomeTabViewHolder;
import unnamed.GarveNexUtils;
import unnamed.GarvenexDialogData;
import unnamed.GarvenexDialogFragment;

/**
 * Serves as the presenter's view, the listener for adapter rows and contact cards, and the refresh
 * listener of the swipe layout; setupRecyclerView passes this object to the adapter and the swipe
 * layout.
 */
public class HomePeopleAtPlacesFragment extends HomeFragment implements PeopleAtPlacesView, PeopleAtPlaceAdapter.PeopleAtPlaceListener,
        SwipeRefreshLayout.OnRefreshListener, ContactCardView.Listener {
    /**
     * Assigned in initPresenter. onDestroy null-checks it, but onStart, onStop and onDestroyView
     * call it directly, so they rely on onActivityCreated having run first.
     */
    public PeopleAtPlacesPresenter presenter;
    /**
     * Created in setupRecyclerView; the private helpers skip their work while it is still null.
     */
    public PeopleAtPlaceAdapter peopleAdapter;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which is when
     * the bound view fields go back to null.
     */
    public Unbinder unbinder;
    /**
     * Shown by updateLocationPermissionLayout only when handleNavigation passes for coarse but not
     * fine location and the failure layout is hidden. While it is visible,
     * setLocationFailedVisibility leaves mLayLocationFailed untouched.
     */
    @BindView(R.id.layout_location_permission)
    public View layoutLocationPermission;
    @BindView(R.id.btn_filter_people_at_places)
    public ImageButton mImgBtnFilter;
    @BindView(R.id.location_failed)
    public View mLayLocationFailed;
    @BindView(R.id.rec_vw_people_at_places)
    public RecyclerView mRecyclerView;
    @BindView(R.id.rel_ly_people_at_places_root)
    public View mRootView;
    @BindView(R.id.swipe_refresh_people_at_places)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.switch_distance_people_at_places)
    public GarveNexSwitchIconCompat mSwitchDistance;
    @BindView(R.id.progress_vw_load_people_at_places)
    public View mVwLoadMore;
    @BindView(R.id.txt_location_error)
    public TextView txtLocationError;
    /**
     * 1 while the distance switch is on and 0 while it is off. It is passed to onTabChanged when
     * the presenter is created and saved under filter_distance, so the tab survives recreation.
     * Turning the switch on refreshes the nearby location only if this was still 0, so a repeated
     * on-event does not reload.
     */
    public int filterDistance = 0;
    /**
     * Registered as a field initialiser because registerForActivityResult has to be called before
     * the fragment reaches the created state. resolveLocationSettings launches it, and the result
     * goes to onLocationPermissionResult.
     */
    public ActivityResultLauncher<IntentSenderRequest> locationSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> onLocationPermissionResult(result));

    /**
     * Reached only through updateFilterButton, which passes presenter.hasActiveFilter(), so the
     * checked drawable marks an active filter.
     */
    private void updateFilterIcon(boolean b) {
        if (b) {
            mImgBtnFilter.setImageResource(R.drawable.filter_checked);
        } else {
            mImgBtnFilter.setImageResource(R.drawable.filter_icon);
        }
    }

    /**
     * Stores the hide flag first, so later calls to onCheckInRequired skip the dialog and go
     * straight to the check-in screen.
     */
    private void onCheckInDialogPositive(View view) {
        AppPreferences.INSTANCE.setHideCheckInRequiredDialog(Boolean.TRUE);
        openCheckInScreen();
    }

    /**
     * The like is toggled in both branches. The else branch also starts PermissionActivity for
     * notifications, which happens only when handleNavigation fails for POST_NOTIFICATIONS, the
     * device requires that permission and the session has the prompt enabled.
     */
    private void requestNotificationPermissionThenOpen(ContactEntry contactEntry) {
        if (handleNavigation("android.permission.POST_NOTIFICATIONS") || !DeviceUtils.isNotificationPermissionRequired() || !SessionManager.getInstance().isNotificationPromptEnabled()) {
            presenter.onLikeToggled(contactEntry);
        } else {
            presenter.onLikeToggled(contactEntry);
            PermissionActivity.start(getHomeActivity(), EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        }
    }

    /**
     * Used by updateContact. Inserting at position 0 puts the new entry at the top of the list.
     */
    private void insertItemAtTop(ContactEntry contactEntry) {
        if (peopleAdapter != null) {
            peopleAdapter.insertItem(0, contactEntry);
        }
    }

    private void updateItem(ContactEntry item) {
        if (peopleAdapter != null) {
            peopleAdapter.refreshItem(item);
        }
    }

    /**
     * The dialog interface is ignored; the chosen index n goes straight to the presenter as the
     * snooze option.
     */
    private void onDialogOptionClicked(ContactEntry contactEntry, DialogInterface dialogInterface, int n) {
        presenter.onSnoozeOptionSelected(contactEntry, n);
    }

    public static HomePeopleAtPlacesFragment newInstance() {
        return new HomePeopleAtPlacesFragment();
    }

    /**
     * On a result code of Activity.RESULT_OK, having fine location hides the
     * status view and shows the list; lacking it switches to the nearby tab and asks for location
     * again. Any other code shows the status view and stops the refresh indicator.
     */
    private void onLocationPermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (handleNavigation("android.permission.ACCESS_FINE_LOCATION")) {
                showStatusCode(View.GONE);
                setLoadingVisibility(View.VISIBLE);
            } else {
                presenter.showNearbyTab();
                dispatchEvent("location_request_nearby");
            }
        } else {
            showStatusCode(View.VISIBLE);
            hideLoading();
        }
    }

    /**
     * Lets the anonymous scroll listener in setupRecyclerView read the adapter.
     */
    public static PeopleAtPlaceAdapter getPeopleAdapter(HomePeopleAtPlacesFragment fragment) {
        return fragment.peopleAdapter;
    }

    private void setRecyclerViewVisibility(int n) {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(n);
        }
    }

    /**
     * Runs later through a post from onActivityResult when no location permission passes. It shows
     * the status view only if the distance switch is on.
     */
    private void updateDistanceSwitchVisibility() {
        if (mSwitchDistance.isChecked()) {
            showStatusCode(View.VISIBLE);
        }
    }

    public static PeopleAtPlacesPresenter getPresenter(HomePeopleAtPlacesFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Stops the swipe indicator as well as showing the snackbar, so a failed load does not leave
     * the spinner running.
     */
    private void showError(String s) {
        if (mRootView != null) {
            GarveNexUtils.showSnackbarWithCallback(mRootView, s, null);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void showLoadMore() {
        if (mVwLoadMore != null) {
            mVwLoadMore.setVisibility(View.VISIBLE);
        }
    }

    private void refreshLocation() {
        presenter.loadWithLocation();
    }

    /**
     * The failure layout changes only while the permission layout is hidden, so the two status
     * views are not shown together from here. The list is hidden only when the failure layout is
     * being shown and the permission layout is hidden; every other call makes the list visible.
     * Example: VISIBLE with the permission layout gone shows the failure view and hides the
     * RecyclerView. The same call with the permission layout visible leaves the failure view alone
     * and shows the list.
     */
    private void setLocationFailedVisibility(int n) {
        if (mLayLocationFailed != null && layoutLocationPermission.getVisibility() != View.VISIBLE) {
            mLayLocationFailed.setVisibility(n);
        }
        if (n == View.VISIBLE && layoutLocationPermission.getVisibility() != View.VISIBLE) {
            setLoadingVisibility(View.GONE);
        } else {
            setLoadingVisibility(View.VISIBLE);
        }
    }

    /**
     * Switching on with neither fine nor coarse location sends the presenter to the nearby tab and
     * dispatches the location request. With either permission, it hides the status view and
     * refreshes the nearby location if filterDistance was still 0. In both cases filterDistance
     * becomes 1. Switching off resets it to 0, hides the status view and moves the presenter to
     * the global tab.
     */
    private void onDistanceSwitchChanged(boolean b) {
        if (b) {
            if (!handleNavigation("android.permission.ACCESS_FINE_LOCATION") && !handleNavigation("android.permission.ACCESS_COARSE_LOCATION")) {
                presenter.showNearbyTab();
                dispatchEvent("location_request_nearby");
            } else {
                showStatusCode(View.GONE);
                if (filterDistance == 0) {
                    presenter.refreshNearbyLocation();
                }
            }
            filterDistance = 1;
        } else {
            filterDistance = 0;
            showStatusCode(View.GONE);
            presenter.showGlobalTab();
        }
    }

    /**
     * Unlike onRelationshipActionClicked, this does not check the session's notification prompt
     * setting.
     */
    private void requestNotificationPermission() {
        if (!handleNavigation("android.permission.POST_NOTIFICATIONS") && DeviceUtils.isNotificationPermissionRequired()) {
            PermissionActivity.start(getHomeActivity(), EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        }
    }

    /**
     * Hides the status view and shows the list before the adapter gets the new items. If the
     * adapter does not exist yet, the list is dropped.
     */
    private void showItems(List list) {
        if (peopleAdapter != null) {
            showStatusCode(View.GONE);
            setLoadingVisibility(View.VISIBLE);
            peopleAdapter.setItems(list);
        }
    }

    private void showRefreshingIndicator() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void showSnackbarMessage(String s) {
        if (mRootView != null) {
            GarveNexUtils.showSnackbarWithCallback(mRootView, s, null);
        }
    }

    /**
     * The listener is detached while unchecking, so setChecked(false) cannot reach
     * onDistanceSwitchChanged and move the presenter to the global tab. setDistanceSwitchListener
     * attaches it again afterwards.
     */
    private void resetDistanceSwitch() {
        if (mSwitchDistance != null) {
            mSwitchDistance.setListener(null);
            mSwitchDistance.setChecked(false);
            setDistanceSwitchListener();
        }
    }

    private void hideLoadMore() {
        if (mVwLoadMore != null) {
            mVwLoadMore.setVisibility(View.GONE);
        }
    }

    private void notifyDataChanged() {
        if (peopleAdapter != null) {
            peopleAdapter.notifyDataSetChanged();
        }
    }

    private void startRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    private void hideRefreshingIndicator() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onCheckInDialogNegative(View view) {
        openCheckInScreen();
    }

    public void openPlaceInfo(String stringExtra) {
        // FLAG_ACTIVITY_CLEAR_TOP reuses a PlaceInfoActivity already in the task and closes the
        // activities above it, instead of stacking another copy.
        final Intent intent = new Intent(this.getHostActivity(), PlaceInfoActivity.class);
        // A position of -1 is passed together with the
        // place id.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", -1);
        intent.putExtra("place_id", stringExtra);
        this.startActivity(intent);
    }

    @Override
    public void hideLoadingMore() {
        runOnUiWithView(() -> hideLoadMore(), this.mRootView);
    }

    @Override
    public void onContactClicked(final ContactEntry contactEntry) {
        // Entries whose account id is "-1" do not open details; every other entry is passed to the
        // presenter.
        if (!contactEntry.getAccount().getId().equals("-1")) {
            this.presenter.openPersonDetails(contactEntry);
        }
    }

    @Override
    public void showLoadingMore() {
        runOnUiWithView(() -> showLoadMore(), mRootView);
    }

    @Override
    public void showContact(final ContactEntry contactEntry) {
        runOnUiWithView(() -> updateItem(contactEntry), mRootView);
    }

    @Override
    public void onCheckInRequired() {
        // isTrue reads the stored Boolean flag. Once the dialog's positive button has set it, this
        // method opens check-in directly.
        if (GarveNexUtils.isTrue(AppPreferences.INSTANCE.isHideCheckInRequiredDialog())) {
            openCheckInScreen();
        } else {
            showCheckInDialog(new GarvenexDialogData(getString(R.string.msg_check_in_required), DialogButtonType.YES, null, getString(R.string.check_in_required), getString(R.string.cancel), getString(R.string.btn_check_in), getString(R.string.lbl_dont_show)));
        }
    }

    @Override
    public boolean isConnected() {
        return this.mSwipeRefreshLayout.isRefreshing();
    }

    @Override
    public void loadContent() {
        // Only scrolls the list back to the first row; nothing is loaded here.
        if (this.mRecyclerView != null) {
            this.mRecyclerView.scrollToPosition(0);
        }
    }

    public final void postLocationEnabledEvent() {
        // Sent as enabled. onActivityResult uses this after a location request when the switch is
        // on and a location permission passes.
        final AccessLocationEvent event = new AccessLocationEvent(true);
        EventBusHolder.getInstance().post(event);
    }

    @Override
    public void askNotificationPermission() {
        // Unlike requestNotificationPermission, this asks through dispatchEvent rather than
        // starting PermissionActivity.
        if (!this.handleNavigation("android.permission.POST_NOTIFICATIONS") && DeviceUtils.isNotificationPermissionRequired()) {
            this.dispatchEvent("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public void onRefresh() {
        // A pull on the swipe layout asks the presenter for a page. The spinner is stopped through
        // hideLoading or onError.
        this.presenter.loadPage();
    }

    @Override
    public void onLikeClicked(ContactEntry contactEntry) {
        runOnUi(() -> requestNotificationPermissionThenOpen(contactEntry));
    }

    @Override
    public void showMessage(String s) {
        runOnUiWithView(() -> showSnackbarMessage(s), this.mRootView);
    }

    public final void updateFilterButton(boolean b) {
        if (this.mImgBtnFilter != null) {
            runOnUiWithView(() -> updateFilterIcon(b), this.mRootView);
        }
    }

    /**
     * Always creates a NearbyPeoplePresenter, starts it on the tab held in filterDistance and
     * immediately calls onResume. onActivityCreated calls it after filterDistance has been
     * restored.
     */
    public final void initPresenter() {
        (this.presenter = new NearbyPeoplePresenter(this)).onTabChanged(this.filterDistance);
        this.presenter.onResume();
    }

    @Override
    public void openPhotos(final ContactEntry contactEntry) {
        // The colours default to the contacts resources. If the host activity has an intent, its
        // toolbar_color_key and status_bar_color_key extras replace them, and getIntExtra keeps
        // the default when a key is missing.
        int intExtra = R.color.contacts_color_dark;
        int intExtra2 = R.color.contacts_color;
        if (this.getHostActivity().getIntent() != null) {
            intExtra2 = this.getHostActivity().getIntent().getIntExtra("toolbar_color_key", R.color.contacts_color);
            intExtra = this.getHostActivity().getIntent().getIntExtra("status_bar_color_key", R.color.contacts_color_dark);
        }
        // The gallery receives the tapped entry together with the adapter's full item list.
        this.presenter.openPhotoGallery(contactEntry, this.peopleAdapter.getItems(), intExtra2, intExtra);
    }

    @Override
    public void reloadContent() {
        this.presenter.onRetry();
    }

    @Override
    public void showSnoozeOptions(final ContactEntry contactEntry) {
        // The dismiss callback does nothing; only a chosen option reaches the presenter.
        new SnoozeDialog(this.getHostActivity(), (dialogInterface, n) -> this.onDialogOptionClicked(contactEntry, dialogInterface, n), () -> {
        }).show();
    }

    public final void setDistanceSwitchListener() {
        mSwitchDistance.setListener(b -> onDistanceSwitchChanged(b));
    }

    /**
     * Has to run before initPresenter, because the presenter's callbacks and the scroll listener
     * use peopleAdapter.
     */
    public final void setupRecyclerView() {
        this.peopleAdapter = new PeopleAtPlaceAdapter(this, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.peopleAdapter);
        // 0 is View.OVER_SCROLL_ALWAYS.
        this.mRecyclerView.setOverScrollMode(0);
        ((SimpleItemAnimator) this.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                super.onScrolled(recyclerView, n, n2);
                // n2 is the vertical scroll delta. When isListAtEnd reports the end, the presenter
                // gets the delta, the layout manager and the current item count to decide whether
                // to load the next page.
                if (GarveNexUtils.isListAtEnd(n2, layoutManager)) {
                    HomePeopleAtPlacesFragment.getPresenter(HomePeopleAtPlacesFragment.this).onLoadMore(n2, (LinearLayoutManager) recyclerView.getLayoutManager(), HomePeopleAtPlacesFragment.getPeopleAdapter(HomePeopleAtPlacesFragment.this).getItemCount());
                }
            }
        });
        // Pulls are reported to onRefresh. The spinner alternates the contacts colour with white.
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.contacts_color, R.color.white, R.color.contacts_color, R.color.white);
        this.mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        this.setDistanceSwitchListener();
    }

    /**
     * Sets the RecyclerView's visibility, not that of a progress view; it is queued through
     * runOnUi.
     */
    public final void setLoadingVisibility(int n) {
        runOnUi(() -> setRecyclerViewVisibility(n));
    }

    /**
     * With neither location permission, the status view is shown only if the distance switch is
     * on. With either permission, it is hidden.
     */
    public final void updateLocationFailedState() {
        if (!handleNavigation("android.permission.ACCESS_FINE_LOCATION") && !handleNavigation("android.permission.ACCESS_COARSE_LOCATION")) {
            if (mSwitchDistance.isChecked()) {
                showStatusCode(View.VISIBLE);
            }
        } else {
            showStatusCode(View.GONE);
        }
    }

    @Override
    public void onFollowButtonClicked(ContactEntry contactEntry) {
        this.presenter.onFollowClicked(contactEntry);
    }

    /**
     * Called from onResume, so permission changes made while the fragment was away are picked up.
     * It reloads when both permissions pass while the permission layout is still visible. It also
     * reloads when either passes while the failure layout is visible, and both checks can fire in
     * one call.
     */
    public final void refreshLocationState() {
        if (this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION") && this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") && this.layoutLocationPermission.getVisibility() == View.VISIBLE) {
            this.presenter.loadWithLocation();
        }
        this.updateLocationPermissionLayout();
        if ((this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") || this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION")) && this.mLayLocationFailed.getVisibility() == View.VISIBLE) {
            this.presenter.loadWithLocation();
        }
        this.updateLocationFailedState();
    }

    /**
     * Example: with coarse passing, fine failing and the failure view hidden, the layout is shown.
     * If fine passes, it is hidden whatever coarse returns, and with neither permission it is
     * hidden too.
     */
    public final void updateLocationPermissionLayout() {
        if (this.handleNavigation("android.permission.ACCESS_FINE_LOCATION")) {
            this.layoutLocationPermission.setVisibility(View.GONE);
        } else if (this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION") && !this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") && this.mLayLocationFailed.getVisibility() != View.VISIBLE) {
            this.layoutLocationPermission.setVisibility(View.VISIBLE);
        } else {
            this.layoutLocationPermission.setVisibility(View.GONE);
        }
    }

    public void openFilterScreen() {
        // The sorting and "people like my profile" options are hidden, and the presenter's current
        // filter key is passed in. The screen is started from the host activity with request code
        // 3832, the same code onActivityResult checks.
        final Intent intent = new Intent(this.getHostActivity(), PeopleAtPlaceFilterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("hide_sorting_key", true);
        intent.putExtra("hide_people_like_my_profile_key", true);
        intent.putExtra("filtering_key", this.presenter.getFilterKey());
        if(getHostActivity() != null) {
            getHostActivity().startActivityForResult(intent, 3832);
        }
    }

    @Override
    public void hideLoading() {
        runOnUiWithView(() -> hideRefreshingIndicator(), this.mRootView);
    }

    @Override
    public void showLoading() {
        runOnUiWithView(() -> showRefreshingIndicator(), this.mRootView);
    }

    @Override
    public List<ContactEntry> getDisplayedContacts() {
        // Reads peopleAdapter directly, so it needs setupRecyclerView to have run.
        return this.peopleAdapter.getItems();
    }

    @Override
    public void updateContact(final ContactEntry contactEntry) {
        runOnUiWithView(() -> insertItemAtTop(contactEntry), this.mRootView);
    }

    @Override
    public void showProgress() {
        // Recomputes the permission layout and then asks the presenter to load with location; the
        // two steps are queued through runOnUi separately.
        runOnUi(() -> updateLocationPermissionLayout());
        runOnUi(() -> refreshLocation());
    }

    public void showCheckInDialog(GarvenexDialogData garvenexDialogData) {
        // The first listener opens check-in without storing the hide flag, and the third stores
        // the flag first; the second listener is null.
        GarvenexDialogFragment.newInstanceWithListeners(garvenexDialogData, view -> onCheckInDialogNegative(view), null, view -> onCheckInDialogPositive(view)).show(requireActivity().getSupportFragmentManager(), "GarvenexDialogFragment");
    }

    public final void openCheckInScreen() {
        final Intent intent = new Intent(this.getContext(), NearByPlacesForCheckInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // fromPhotosAtPlaces is set to true on every launch from this screen.
        intent.putExtra("fromPhotosAtPlaces", true);
        this.startActivity(intent);
    }

    @OnClick
    public void gotToGPSSettings() {
        if (!this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") && !this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION")) {
            this.dispatchEvent("location_request_nearby");
        } else {
            this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        }
    }

    public final void updateFilterState() {
        this.updateFilterButton(this.presenter.hasActiveFilter());
    }

    @Override
    public void resetDistanceFilter() {
        runOnUiWithView(() -> resetDistanceSwitch(), this.mRootView);
    }

    @Override
    public void onInvisibleClicked(ContactEntry contactEntry) {
        this.presenter.onInvisibleToggled(contactEntry);
    }

    @Override
    public void resolveLocationSettings(ResolvableApiException exception) {
        try {
            IntentSenderRequest request = new IntentSenderRequest.Builder(exception.getResolution().getIntentSender()).build();
            locationSettingsLauncher.launch(request);
        } catch (Exception ignored) {
            // A failed resolution leaves the screen unchanged
        }
    }

    @Override
    public void openUserProfile(Person person, List<Person> list, PeopleAtPlacesQueryParams queryParams) {
        Intent intent = new Intent(getHostActivity(), OtherUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", person);
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putExtra("users", (ArrayList) list);
        intent.putExtra("queryAtPlacesQueryParamsKey", queryParams);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        startActivity(intent);
    }

    @Override
    public void openContactPlace(ContactEntry contactEntry) {
        // Does nothing when the account or its place is null.
        if (contactEntry.getAccount() != null && contactEntry.getAccount().getPlaceDTO() != null) {
            openPlaceInfo(contactEntry.getAccount().getPlaceDTO().getId());
        }
    }

    @Override
    public void showStatusCode(int n) {
        runOnUi(() -> setLocationFailedVisibility(n));
    }

    @Override
    public void showPeople(List<ContactEntry> list) {
        runOnUiWithView(() -> showItems(list), mRootView);
    }

    @Override
    public void onFollowClicked(ContactEntry contactEntry) {
        this.presenter.onFollowClicked(contactEntry);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.setupRecyclerView();
        if (bundle != null) {
            this.filterDistance = bundle.getInt("filter_distance", 0);
        }
        this.initPresenter();
    }

    @Override
    public void onActivityResult(int n, int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Request code 3832 is the filter screen, and 1000 is handled only when the result is not
        // OK. Any other OK result is treated as a permission result: it becomes a
        // AccessLocationEvent posted on the bus, which is granted only if the extras carry a
        // result and location permission is present.
        if (n2 == Activity.RESULT_OK) {
            // 3832 is the request code of the filter screen
            if (n == 3832) {
                this.presenter.applyFilterFromIntent(intent);
                this.updateFilterState();
            } else {
                PermissionRequest permissionResult = null;
                if (intent != null && intent.getExtras() != null) {
                    permissionResult = intent.getExtras().getParcelable("permission_code");
                }
                final AccessLocationEvent event;
                if (permissionResult != null && (this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") || this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION"))) {
                    event = new AccessLocationEvent(permissionResult.isPermissionResult());
                    this.showStatusCode(View.GONE);
                    this.setLoadingVisibility(View.VISIBLE);
                } else {
                    event = new AccessLocationEvent(false);
                    this.showStatusCode(View.VISIBLE);
                }
                // Runs in both branches before the event is posted, so the permission layout is
                // already updated when the event goes out.
                this.updateLocationPermissionLayout();
                EventBusHolder.getInstance().post(event);
            }
        } else if (n == PermissionRequest.ACCESS_FINE_LOCATION_REQUESTCODE) {
            this.updateLocationPermissionLayout();
            if (!this.handleNavigation("android.permission.ACCESS_FINE_LOCATION") && !this.handleNavigation("android.permission.ACCESS_COARSE_LOCATION") && !this.handleNavigation("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                // post runs the check from the view's message queue after this call returns, not
                // inline.
                this.mSwitchDistance.post(() -> updateDistanceSwitchVisibility());
            } else if (this.mSwitchDistance.isChecked()) {
                this.showStatusCode(View.GONE);
                this.postLocationEnabledEvent();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_people_at_places_home, viewGroup, false);
        // Binding has to happen before the next two calls, which read txtLocationError and
        // layoutLocationPermission.
        this.unbinder = ButterKnife.bind(this, inflate);
        this.showLocationPermissionMessage(this.txtLocationError);
        this.updateLocationPermissionLayout();
        return inflate;
    }

    @Override
    public void onDestroy() {
        // Null-checked because the presenter exists only once onActivityCreated has run.
        final PeopleAtPlacesPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter is told to stop while the bound views still exist. unbind then nulls them,
        // and calling unbind a second time throws IllegalStateException.
        this.presenter.onDestroy();
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onError(String s) {
        runOnUiWithView(() -> showError(s), this.mRootView);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.refreshLocationState();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same key that onActivityCreated reads back.
        bundle.putInt("filter_distance", this.filterDistance);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on initPresenter having run in onActivityCreated, which comes before onStart in
        // the fragment lifecycle.
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @OnClick
    public void onViewClicked(final View view) {
        final int id = view.getId();
        // The binding class routes both the filter button and the filter container here; any other
        // id is ignored.
        if (id != R.id.btn_filter_people_at_places && id != R.id.lay_filter_container_home) {
            return;
        }
        this.openFilterScreen();
    }

    @Override
    public void refreshList() {
        this.runOnUiWithView(() -> notifyDataChanged(), this.mRootView);
    }

    @Override
    public void onRelationshipActionClicked(ContactEntry contactEntry) {
        // When the notification prompt is due, only the permission screen starts and no
        // relationship event is sent. onLikeClicked differs: it toggles the like either way.
        if (!this.handleNavigation("android.permission.POST_NOTIFICATIONS") && DeviceUtils.isNotificationPermissionRequired() && SessionManager.getInstance().isNotificationPromptEnabled()) {
            PermissionActivity.start(getHomeActivity(), EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        } else {
            this.presenter.sendRelationshipEvent(contactEntry);
        }
    }

    @Override
    public void showNotificationPermissionRequest() {
        runOnUi(() -> requestNotificationPermission());
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.TYPE_PEOPLE_AT_PLACES;
    }

    @Override
    public void onFriendRequestClicked(ContactEntry contactEntry) {
        this.presenter.onFriendRequestClicked(contactEntry);
    }

    @Override
    public HomeTabViewHolder transformView(final View view) {
        final ImageView imageView = (ImageView) view.findViewById(R.id.img_vw_people_at_places_icon);
        final View viewById = view.findViewById(R.id.rel_lay_people_at_places_header_container);
        return new HomeTabViewHolder(imageView, R.drawable.home_people_at_places_icon_on, R.drawable.home_people_at_places_icon_off, viewById);
    }

    @Override
    public void finishScreen() {
        this.runOnUiWithView(() -> this.startRefreshing(), this.mRootView);
    }

    @Override
    public void onFriendButtonClicked(final ContactEntry contactEntry) {
        this.presenter.onFriendRequestClicked(contactEntry);
    }

    @Override
    public void onContactOptionsClicked(ContactEntry contactEntry) {
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onLocationUnavailable() {
    }

    @Override
    public void onContactPhotoClicked(ContactEntry contactEntry) {
    }
}
