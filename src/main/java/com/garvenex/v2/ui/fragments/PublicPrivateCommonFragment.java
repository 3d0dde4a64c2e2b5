/*
 * Shared base for the place list screens: onCreateView inflates one layout, binds its views, then
 * calls initAdapter, setupRecyclerView and initPresenter in that order, because the RecyclerView
 * needs the adapter and the presenter needs the wired list. The PlacesView3 callbacks for loading,
 * refresh, load-more progress, list and empty states each switch one bound view through runOnUi.
 * Scroll events feed the subclass's onListScrolled and also hide or show the add button. Edit and
 * create actions open their activities only when the fragment is attached and a location
 * permission is held; otherwise a permission request goes to the host activity.
 */
package com.garvenex.v2.ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.EditPlaceActivity;
import com.garvenex.v2.ui.activities.PlaceCreationActivity;
import com.garvenex.v2.widget.WifiesteroWidget;

import unnamed.BaseActivity;
import unnamed.BasePlaceFragment;
import unnamed.PermissionRequest;
import unnamed.Place3;
import unnamed.PlacesView3;
import unnamed.EventFactory;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.GarveNexUtils;

public abstract class PublicPrivateCommonFragment extends BasePlaceFragment implements PlacesView3, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rel_lay_my_wifi_root_view)
    public RelativeLayout relLayMyWifiRootView;
    @BindView(R.id.recycler_vw_my_wifis)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_my_private_places)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.loading_private_places)
    public ViewGroup wvLoadingContainer;
    @BindView(R.id.wifiestero_widget_empty_list_priv_places)
    public WifiesteroWidget mWifiesteroEmptyList;
    @BindView(R.id.progress_vw_load_more_private_places)
    public View mProgBarLoadMore;
    @BindView(R.id.btn_add_new_private_place)
    public FloatingActionButton mBtnAddNewPrivatePlace;

    /**
     * Created in setupRecyclerView and passed with every scroll event to onListScrolled.
     */
    public LinearLayoutManager layoutManager;

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void initPresenter();

    public abstract void onListScrolled(int dy, LinearLayoutManager layoutManager, int itemsCount);

    public abstract void reloadPlaces();

    public abstract void initAdapter();


    @Override
    public View getRootView() {
        return relLayMyWifiRootView;
    }


    /**
     * Order matters here: getAdapter must already return the adapter when setupRecyclerView calls
     * setAdapter, so initAdapter runs first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_places, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        setupRecyclerView();
        initPresenter();
        return view;
    }

    @Override
    public void hideProgress() {
        runOnUi(this::hideLoadMore);
    }

    private void hideLoadMore() {
        mProgBarLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void startRefreshing() {
        runOnUi(this::showRefreshing);
    }

    /**
     * Pull-to-refresh is delegated to the subclass through reloadPlaces.
     */
    @Override
    public void onRefresh() {
        reloadPlaces();
    }

    @Override
    public void showLoading() {
        runOnUi(this::showLoading5);
    }

    @Override
    public void hideLoading() {
        runOnUi(this::hideLoading6);
    }

    @Override
    public void showList() {
        runOnUi(this::showRecyclerView);
    }

    @Override
    public void showEmptyState() {
        runOnUi(this::showEmptyList);
    }

    @Override
    public void showProgress() {
        runOnUi(this::showLoadMore);
    }

    @Override
    public void stopRefreshing() {
        runOnUi(this::hideRefreshing);
    }

    public void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // After the adapter is set, change animations are turned off, so an updated row is redrawn
        // in place without the default cross-fade.
        mRecyclerView.setAdapter(getAdapter());
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The refresh spinner cycles through these four colors in order, orange and white twice.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white, R.color.orange, R.color.white);
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        GarveNexUtils.tintAllProgressBars(wvLoadingContainer);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For each scroll step the subclass receives dy, the shared layout manager and the
                // adapter's current item count, for example dy 30 with 20 items.
                onListScrolled(dy, layoutManager, getAdapter().getItemCount());
            }
        });
        // Hides the add button while the list scrolls and shows it again once scrolling stops.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mBtnAddNewPrivatePlace.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy 12 (scrolling down) always hides the button; dy -5 hides it only if it is
                // still shown; dy 0 leaves it alone, and the idle state above brings it back.
                if(dy > 0 || (dy <0 && mBtnAddNewPrivatePlace.isShown())) mBtnAddNewPrivatePlace.hide();
            }
        });
    }

    private void showEmptyList() {
        mWifiesteroEmptyList.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    private void showRecyclerView() {
        mWifiesteroEmptyList.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showLoadMore() {
        mProgBarLoadMore.setVisibility(View.VISIBLE);
    }

    private void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    private void showLoading5() {
        wvLoadingContainer.setVisibility(View.VISIBLE);
    }

    private void hideLoading6() {
        wvLoadingContainer.setVisibility(View.GONE);
    }

    private void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    private void showMessage(String message) {
        GarveNexUtils.showSnackbarWithCallback(relLayMyWifiRootView, message, null);
    }

    /**
     * Requires the fragment to be attached; with fine or coarse location granted it opens
     * EditPlaceActivity carrying the place and the edit flags, otherwise it asks the host for the
     * nearby location permission and opens nothing.
     */
    public void openEditPlace(Place3 Place3) {
        if (isAttachedToActivity()) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Intent intent = new Intent(getHostActivity(), EditPlaceActivity.class);
                // If the activity is already in the task, the activities above it are closed
                // first.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("place", Place3);
                intent.putExtra("is_editing", true);
                intent.putExtra("edit", true);
                // The colors are sent as resource ids, not as resolved color values.
                intent.putExtra("toolbar_color_key", R.color.settings_color);
                intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
                startActivity(intent);
            }
            else {
                openLocationRequest("location_request_nearby");
            }
        }
    }

    public boolean hasPermission(String permission) {
        return getPlacesHost().isPermissionGranted(permission);
    }

    public void openLocationRequest(String neededPermission) {
        PermissionRequest request = EventFactory.create(neededPermission);
        getPlacesHost().handlePermissionResult(request);
    }

    /**
     * The host must be a BaseActivity; any other host makes this cast throw ClassCastException.
     */
    public BaseActivity getPlacesHost() {
        return (BaseActivity) getHostActivity();
    }

    /**
     * Uses the same attach and permission gate as openEditPlace; pPublic is stored as given under
     * is_public, next to a fixed force_private_place_key of true.
     */
    public void openPlaceCreation(Boolean pPublic) {
        if (isAttachedToActivity()) {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                Intent intent = new Intent(getHostActivity(), PlaceCreationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("is_public", pPublic);
                intent.putExtra("force_private_place_key", true);
                intent.putExtra("toolbar_color_key", R.color.settings_color);
                intent.putExtra("status_bar_color_key", R.color.settings_color_dark);
                startActivity(intent);
            } else
                openLocationRequest("location_request_nearby");
        }
    }

    @Override
    public void onError(String message) {
        // The field is copied to a local so the null check and the post use the same reference
        // even if unbind clears the field; View.post runs the snackbar on the UI thread, and
        // nothing is shown once the view is gone.
        RelativeLayout relLayMyWifiRootView = this.relLayMyWifiRootView;
        if (relLayMyWifiRootView != null)
            relLayMyWifiRootView.post(() -> showMessage(message));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads the list only when the refreshing flag is set and the device is
        // on Wi-Fi; being hidden triggers nothing.
        if (isVisibleToUser) {
            if (refreshing && GarveNexUtils.isOnWifi())
                reloadPlaces();
        }
    }
}
