/*
 * Lists the Wi-Fi networks being shared for a place, lets the user add more through a separate
 * signal-picking screen or remove one, and returns the final set to the caller. onCreate must run
 * setupViews, setupToolbar, initPresenter and loadInitialData in that order, because loading needs
 * both the adapter and the presenter. Networks come either straight from the launch intent or, for
 * a place that reports some, from the presenter, whose results arrive through the view callbacks
 * on the main thread. After each local change, updateEmptyState shows or hides the empty-state
 * widget based on the adapter's item list.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Place3;
import unnamed.SharedWifi;
import unnamed.SharingWifiAdapter;
import unnamed.WifiNetworksContract;
import unnamed.WifiNetworksPresenter;
import unnamed.WifiNetworksView;
import unnamed.GarveNexUtils;
import unnamed.WifiNetwork;

public class SharingWifiActivity extends BaseActivity implements WifiNetworksView,
        SharingWifiAdapter.ShareListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.root_vw_sharing_wifi)
    public ConstraintLayout mRootView;
    @BindView(R.id.toolbar_sharing_wifi)
    public Toolbar mToolbar;
    @BindView(R.id.recycler_vw_sharing_wifi_networks)
    public RecyclerView mRecyclerView;
    @BindView(R.id.wifiestero_widget_empty_list_priv_places)
    public WifiesteroWidget mWifiesteroWidget;
    @BindView(R.id.swipe_refresh_my_private_places)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btn_add_new_wifi_network)
    public FloatingActionButton mBtnAddNewWifiNetwork;
    @BindView(R.id.loading_sharing_wifi)
    public ViewGroup mRelLayLoadingContainer;
    public SharingWifiAdapter adapter;
    /**
     * Created in initPresenter as a WifiNetworksPresenter. It also converts networks between
     * WifiNetwork and SharedWifi.
     */
    public WifiNetworksContract presenter;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads nothing here; it only stops the spinner right away.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmptyState() {
        runOnUiThread(this::showEmptyWidget);
    }

    @Override
    public void showNetworks(final List<SharedWifi> networks) {
        runOnUiThread(() -> setItems(networks));
    }

    @Override
    public void hideProgress() {
        runOnUiThread(this::hideLoading);
    }

    @Override
    public void showProgress() {
        runOnUiThread(this::showLoading);
    }

    @Override
    public void onError(String error) {
        showSnackbar(mRootView, error);
    }

    @Override
    public void hideEmptyState() {
        runOnUiThread(this::hideEmptyWidget);
    }

    @Override
    public void onShareRequested(SharedWifi network) {
        // The network is dropped from the adapter's own list and the whole list is redrawn. The
        // empty state is then recomputed, so removing the last item shows the widget.
        adapter.getItems().remove(network);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only a successful result for request code 8524, the code openWifiSignals uses, adds a
        // network. Anything else is ignored.
        if (resultCode != RESULT_OK) return;
        if (requestCode != 8524) return;

        WifiNetwork network = resultIntent.getParcelableExtra("network_dto_parcelable_key");
        addNetwork(network);
    }

    @Override
    public void onBackPressed() {
        // Back always finishes through returnResult and never through super, so the saved networks
        // reach the caller.
        returnResult();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharing_wifi_networks);
        ButterKnife.bind(this);
        // The adapter must exist before loadInitialData fills it, and the presenter must exist
        // before it converts or loads networks.
        setupViews();
        setupToolbar();
        initPresenter();
        loadInitialData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here the presenter is released after the activity's own teardown.
        presenter.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start and stop follow this activity's visible lifetime.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    private void hideEmptyWidget() {
        mWifiesteroWidget.setVisibility(View.GONE);
    }

    private void hideLoading() {
        mRelLayLoadingContainer.setVisibility(View.GONE);
    }

    private void setItems(List<SharedWifi> networks) {
        adapter.setItems(networks);
    }

    private void openAddNetwork(View view) {
        // Open WiFi signals activity to add new network
        openWifiSignals();
    }

    private void showEmptyWidget() {
        mWifiesteroWidget.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mRelLayLoadingContainer.setVisibility(View.VISIBLE);
    }

    public final void addNetwork(WifiNetwork network) {
        SharedWifi sharedWifi = presenter.toSharedWifi(network);
        // Check if the item to add already exists on the list
        if (!adapter.getItems().contains(sharedWifi)) {
            adapter.addItem(sharedWifi);
        } else {
            // If exists, update it
            int index = adapter.getItems().indexOf(sharedWifi);
            adapter.getItems().set(index, sharedWifi);
            // Tell the user the network was already added
            showSnackbar(mRootView, getString(R.string.msg_wifi_already_added));
        }
        // Both branches end with a full redraw and an empty-state check.
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // A null list counts as empty, so the widget is shown.
        if (getItems() == null || getItems().isEmpty()) {
            showEmptyState();
        } else {
            hideEmptyState();
        }
    }

    public final void returnResult() {
        Intent intent = new Intent();
        List<WifiNetwork> sharedNetworks = presenter.getSavedNetworks();
        // The saved networks are copied into an ArrayList because this extra needs one. A null
        // list is sent as null.
        intent.putParcelableArrayListExtra("networks",
                sharedNetworks != null ? new ArrayList<>(sharedNetworks) : null);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final int toIntOrZero(Integer integer) {
        // Unboxes a nullable count; for example, null gives 0 and 3 gives 3.
        return integer != null ? integer : 0;
    }

    @Override
    public List<SharedWifi> getItems() {
        return adapter.getItems();
    }

    public final void loadInitialData() {
        // Get the Place object or null from the Intent
        Place3 place = getIntent().getParcelableExtra("place");
        // Get the parcelable array list or null from the Intent
        ArrayList<WifiNetwork> networks =
                getIntent().getParcelableArrayListExtra("networks");

        // Networks passed in the intent take priority. Only without them is the place consulted,
        // and it needs an id and a network count above zero. A place with a null count gets 0 from
        // toIntOrZero and falls through to the empty state.
        if (networks != null) {
            List<SharedWifi> sharedWifiList = presenter.toSharedWifiList(networks);
            adapter.setItems(sharedWifiList);
            updateEmptyState();
        } else if (place != null &&
                place.getId() != null &&
                toIntOrZero(place.getNetworksQty()) > 0) {
            // The empty widget is hidden while the presenter loads, since the place reports that
            // it has networks.
            hideEmptyState();
            presenter.loadNetworks(place.getId());
        } else {
            // Show message of no list items available;
            updateEmptyState();
        }
    }

    public final void initPresenter() {
        // Create presenter
        presenter = new WifiNetworksPresenter(this);
        // onResume is called on the presenter right after it is created.
        presenter.onResume();
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupViews() {
        // Set up recycler view
        adapter = new SharingWifiAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Change animations are turned off next, so notifyDataSetChanged redraws rows without
        // cross-fading.
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Set up swipe refresh layout
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.orange,
                R.color.white,
                R.color.orange,
                R.color.white);

        // The spinner alternates orange and white over this background.
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // This activity handles refresh itself through onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Style loading progress bar
        GarveNexUtils.tintAllProgressBars(mRelLayLoadingContainer);

        // Set up FAB
        mBtnAddNewWifiNetwork.setOnClickListener(this::openAddNetwork);
    }

    public final void openWifiSignals() {
        Intent intent = new Intent(this, WifiSignalsActivity.class);
        // Request code 8524 ties the result back to onActivityResult. CLEAR_TOP closes anything
        // above an existing signals screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 8524);
    }
}
