/*
 * Lists hotspot items in a RecyclerView and acts as the view side of a presenter created in
 * onCreate. The presenter drives the screen through the overridden view callbacks, which mostly
 * hop to the UI thread with runOnUiThread before touching views or the adapter. The adapter
 * reports taps back through HotspotActionListener; a long click turns on the adapter's highlight
 * mode, and back or the toolbar's up arrow turns it off before leaving. New hotspots come back
 * through onActivityResult and go to the presenter, which is started in onStart and destroyed in
 * onDestroy.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.HotspotAdapter;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import unnamed.HotspotItem;
import unnamed.HotspotPresenter;
import unnamed.CityListPresenter;
import unnamed.ProductListView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.ViewAnimations;

public class HotspotAccessActivity
        extends BaseActivity
        implements ProductListView, HotspotAdapter.HotspotActionListener {

    /**
     * Bound fields are public so the binding class in this package can assign them directly; they
     * stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.wif_toolbar_hotspot)
    public Toolbar mWifToolbarHotspot;
    @BindView(R.id.no_connection_label_hotspot)
    public View mViewNoInternetConnection;
    @BindView(R.id.recycler_vw_hotspot)
    public RecyclerView mRecyclerVwHotspot;
    @BindView(R.id.lay_hotspot_main_view)
    public ViewGroup mLayHotspotRootView;
    @BindView(R.id.btn_add_new_hotspot)
    public FloatingActionButton mBtnAddNewHotspot;
    @BindView(R.id.loading_hotspot)
    public View mVwLoading;
    @BindView(R.id.wif_widget_hotspots)
    public WifiesteroWidget mWifiesteroWidget;
    @BindView(R.id.btn_hotspot_refresh)
    public ViewGroup mBtnHotspotRefresh;
    @BindView(R.id.img_vw_refresh_icon_hotspots)
    public ImageView mImgVwRefreshIcon;
    /**
     * Declared as HotspotPresenter but created as a CityListPresenter in initPresenter; null
     * before onCreate.
     */
    public HotspotPresenter presenter;
    public HotspotAdapter adapter;

    /**
     * Disabling the button stops further refresh taps while the icon spins.
     */
    private void startRefreshing() {
        mBtnHotspotRefresh.setEnabled(false);
        ViewAnimations.startRotation(this, mImgVwRefreshIcon);
    }

    /**
     * Runs from the delayed post in showContent; showLoading is what re-enables the button and
     * stops the rotation.
     */
    private void finishRefreshAfterDelay() {
        showLoading();
    }

    private void hideWifiesteroWidget() {
        mWifiesteroWidget.setVisibility(View.GONE);
    }

    /**
     * The null check lets this run without a crash when the field is unset, as before
     * ButterKnife.bind in onCreate.
     */
    private void hideNoInternetConnection() {
        if (mViewNoInternetConnection != null) {
            mViewNoInternetConnection.setVisibility(View.GONE);
        }
    }

    private void showNoInternetConnection() {
        if (mViewNoInternetConnection != null) {
            mViewNoInternetConnection.setVisibility(View.VISIBLE);
        }
    }

    private void showWifiesteroWidget() {
        mWifiesteroWidget.setVisibility(View.VISIBLE);
    }

    private void resetRefreshButton() {
        if (mBtnHotspotRefresh != null) {
            mBtnHotspotRefresh.setEnabled(true);
        }
        if (mImgVwRefreshIcon != null) {
            ViewAnimations.stopRepeat(mImgVwRefreshIcon);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows so they pick up the new highlight flag; setting the
     * flag alone redraws nothing.
     */
    private void clearAdapterLoading() {
        adapter.setHighlightCurrent(false);
        adapter.notifyDataSetChanged();
    }

    private void refreshAdapter() {
        adapter.setHighlightCurrent(true);
        adapter.notifyDataSetChanged();
    }

    private void displayHotspots(List<HotspotItem> items) {
        adapter.setItems(items);
    }

    private void onDeleteCityConfirmed(HotspotItem city, View view) {
        presenter.deleteHotspot(city);
    }

    /**
     * Returns without showing anything when the item or its city is null, so only items with a
     * city reach the delete dialog.
     */
    public final void showDeleteCityDialog(HotspotItem city, View.OnClickListener listener) {
        if (city == null || city.getCity() == null) {
            return;
        }
        GarveNexUtils.showDialog(
                this,
                getString(R.string.lbl_hotspot_delete_city_title),
                getString(R.string.lbl_hotspot_delete_city_description),
                listener
        );
    }

    @Override public void onConnectionAvailable() {
        super.onConnectionAvailable();
        // Connection callbacks may arrive off the main thread, so the visibility change goes
        // through runOnUiThread, which runs at once when already on it.
        runOnUiThread(this::hideNoInternetConnection);
    }

    @Override public void onConnectionLost() {
        super.onConnectionLost();
        runOnUiThread(this::showNoInternetConnection);
    }

    @Override public void hideLoadingView() {
        runOnUiThread(this::hideLoadingIndicator);
    }

    @Override public void showLoadingView() {
        runOnUiThread(this::showLoadingIndicator);
    }

    @Override
    public List<HotspotItem> getItems() {
        return adapter.getItems();
    }

    @Override
    public void hideLoading() {
        runOnUiThread(this::hideWifiesteroWidget);
    }

    // Spins the refresh icon and re-enables the button two seconds later.
    @Override
    public void showContent() {
        runOnUiThread(this::startRefreshing);
        // The Handler is bound to the main Looper, so any calling thread works. The callback
        // still runs if the activity is destroyed within the 2000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::finishRefreshAfterDelay, 2000);
    }

    @Override
    public void showLoading() {
        // Re-enables the refresh button and stops the icon rotation; this is also the final step
        // of the showContent delay.
        runOnUiThread(this::resetRefreshButton);
    }

    @Override
    public void showTitle(final String title) {
        // The title is captured by the lambda and shown as a snackbar on the root view, so this is
        // callable from any thread.
        runOnUiThread(() -> showSnackbar(title));
    }

    @Override
    public void onError(String s) {
        showTitle(s);
    }

    @Override
    public void showEmpty() {
        runOnUiThread(this::showWifiesteroWidget);
    }

    @Override
    public void onHotspotClicked(HotspotItem item) {

    }

    @Override
    public void onDeleteRequested(HotspotItem city) {
        if (city == null) {
            return;
        }
        // The dialog listener captures this item, so confirming deletes exactly the item that
        // raised the request.
        showDeleteCityDialog(city, view -> onDeleteCityConfirmed(city, view));
    }

    @Override
    public void onHotspotLongClicked(HotspotItem city) {
        // A long press switches the adapter into highlight mode; the next back press clears it.
        refreshAdapterOnUiThread();
    }

    @Override
    public void onBackPressed() {
        // While highlight mode is on, the first back press only clears it; runOnUiThread runs that
        // at once here, so a second press sees the flag off and leaves normally.
        if (adapter.isHighlightCurrent()) {
            clearAdapterLoadingOnUiThread();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the same back logic, so it also clears highlight
        // mode first.
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be bound before setupRecycler and setupToolbar use them, and
        // the adapter must exist before the presenter is created, since callbacks such as getItems
        // dereference it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot_access);
        ButterKnife.bind(this);
        setupRecycler();
        initPresenter();
        setupToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 432 must match the request code used in openAddHotspot; results with another code or a
        // non-OK result, such as a cancelled add screen, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 432) {
                presenter.onHotspotAdded(data);
            }
        }
    }

    public final void setupToolbar() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar; the up arrow
        // enabled here is handled in onSupportNavigateUp.
        setSupportActionBar(mWifToolbarHotspot);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void refreshAdapterOnUiThread() {
        runOnUiThread(this::refreshAdapter);
    }

    public final void clearAdapterLoadingOnUiThread() {
        runOnUiThread(this::clearAdapterLoading);
    }

    public final void setupRecycler() {
        adapter = new HotspotAdapter(this);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerVwHotspot.setLayoutManager(manager);
        // The cast after this line assumes the RecyclerView's default item animator, which is a
        // SimpleItemAnimator; turning off change animations stops rows cross-fading when updated
        // in place.
        mRecyclerVwHotspot.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerVwHotspot.getItemAnimator()).setSupportsChangeAnimations(false);
        GarveNexUtils.tintProgressBarsIn(mVwLoading);
    }

    public final void initPresenter() {
        presenter = new CityListPresenter(this);
        presenter.initialize();
    }

    private void showLoadingIndicator() {
        mVwLoading.setVisibility(View.VISIBLE);
    }

    public final void openAddHotspot() {
        Intent intent = new Intent(this, AddHotspotActivity.class);
        // If AddHotspotActivity is already in the task, the activities above it are closed instead
        // of another copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 432);
    }

    private void hideLoadingIndicator() {
        mVwLoading.setVisibility(View.GONE);
    }

    private void showSnackbar(String title) {
        GarveNexUtils.showSnackbarWithCallback(mLayHotspotRootView, title, null);
    }

    @OnClick(R.id.btn_add_new_hotspot)
    public void onAddClicked() {
        // Checks the network before opening the add screen; when offline the user gets a snackbar
        // message instead.
        if (GarveNexUtils.isNetworkAvailable()) {
            openAddHotspot();
        } else {
            showTitle(getString(R.string.msg_error_offline));
        }
    }

    @OnClick(R.id.btn_hotspot_refresh)
    public void onRefreshHotspots() {
        // Refresh is delegated to the presenter; button and icon state change only when it calls
        // showContent and showLoading.
        presenter.refreshHotspots();
    }

    @Override
    public void showItems(List<HotspotItem> items) {
        runOnUiThread(() -> displayHotspots(items));
    }

    @Override
    public void showContentEmpty() {
        showTitle(getString(R.string.msg_add_hotspot_not_available));
    }

    @Override
    public void showItem(HotspotItem item) {
        adapter.removeHotspot(item);
    }
}
