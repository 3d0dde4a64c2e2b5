/*
 * Lets the user search for places from an expanded toolbar SearchView and pick one from a paged
 * list. onCreate creates and initialises the presenter, sets up the list and refresh spinner,
 * hides the ClippyWifiestero helper and colours the toolbar from intent extras. Submitting a query
 * calls presenter.searchPlaces with false, and a pull-to-refresh calls it with true. The presenter
 * reports results, empty results, connectivity and loading through PlaceSearchView callbacks,
 * mostly moved onto the UI thread. Picking a place opens PlaceInfoActivity; the not-found button
 * opens PlaceCreationActivity with the typed query; both close this screen.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PlaceSearchAdapter;
import com.garvenex.widget.ClippyWifiestero;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.FriendsListView;
import unnamed.GarveNexUtils;
import unnamed.Place3;
import unnamed.PlaceSearchView;
import unnamed.NearbyPlacesPresenter2;

public class PlaceSearchActivity extends BaseActivity implements PlaceSearchView, SwipeRefreshLayout.OnRefreshListener, PlaceSearchAdapter.OnPlaceSelectedListener {

    @BindView(R.id.not_found) public View addNewPlaceButton;
    @BindView(R.id.place_search_toolbar) public Toolbar mToolbar;
    @BindView(R.id.no_connection_label) public View noConnectionLabel;
    @BindView(R.id.recycler) public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout) public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_search_friends) public View loading;
    @BindView(R.id.wifiesteroSpeechBubble) public LinearLayout wifiesteroSpeechBubble;
    @BindView(R.id.clippyWifiestero) public ClippyWifiestero clippyWifiestero;
    @BindView(R.id.firstBenefitText) public TextView firstBenefitText;
    @BindView(R.id.secondBenefitText) public TextView secondBenefitText;
    @BindView(R.id.thirdBenefitText) public TextView thirdBenefitText;
    @BindView(R.id.root_view) public View rootView;

    /**
     * Declared as FriendsListView but holds the NearbyPlacesPresenter2 built in createPresenter;
     * search, paging and lifecycle calls all go through it.
     */
    public FriendsListView presenter;
    public PlaceSearchAdapter adapter;
    /**
     * Set only once the options menu is created, so code that reads it earlier sees null.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.garvenex.android.R.layout.activity_place_search);
        ButterKnife.bind(this);
        // The presenter is created before the recycler, whose scroll listener calls into it.
        initialize();
        hideClippy();
        setupToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        searchView = (SearchView) searchItem.getActionView();
        // Removes the width cap so the search field can span the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Expanded at once so the search field is open when the screen appears.
        searchItem.expandActionView();
        setupQueryListener();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home goes back, then the item still reaches the superclass handler.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (adapter != null) {
            // Detached so the adapter stops calling back into a destroyed activity.
            adapter.setListener(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onError(String errorMessage) {
        showSnackbar(rootView, errorMessage, null);
    }

    public final void initialize() {
        createPresenter();
        setupRecycler();
    }

    public final void setupRecycler() {
        adapter = new PlaceSearchAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The presenter decides about paging from the scroll delta, the layout manager and
                // the current item count.
                presenter.scrollToPosition(dy, (LinearLayoutManager) mRecyclerView.getLayoutManager(), adapter.getItemCount());
            }
        });

        mRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mRefreshLayout.setOnRefreshListener(this);

        GarveNexUtils.tintProgressBarsIn(loading);
    }

    public void createPresenter() {
        presenter = new NearbyPlacesPresenter2(this, this);
        presenter.init();
    }

    public final void hideClippy() {
        clippyWifiestero.setVisibility(View.GONE);
        wifiesteroSpeechBubble.setVisibility(View.GONE);
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
        // The extras carry colour resource ids, not colour values; without them, orange and a dark
        // orange are used.
        int toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.orange);
        int statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.orange_dark2);

        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
    }

    public final void setSearchEnabled(boolean enabled) {
        runOnUiThread(() -> applySearchEnabled(enabled));
    }

    private void applySearchEnabled(boolean enabled) {
        if (searchView != null) {
            searchView.setEnabled(enabled);
        }
    }

    private void showPlaces(List<Place3> places, Location currentLocation) {
        // A null or empty list leaves the current places unchanged; empty searches are reported
        // through onEmptyResults instead.
        if (places != null && !places.isEmpty()) {
            adapter.setCurrentLocation(currentLocation);
            adapter.setPlaces(places);
        }
    }

    private void appendPlaces(List<Place3> places) {
        if (places != null && !places.isEmpty()) {
            adapter.addPlaces(places);
        }
    }

    /**
     * Reveals the not-found button and stops both loading indicators.
     */
    private void showEmptyResults() {
        addNewPlaceButton.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        mRefreshLayout.setRefreshing(false);
    }

    private void showNoConnectionLabel() {
        if (noConnectionLabel != null) {
            noConnectionLabel.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoConnectionLabel() {
        if (noConnectionLabel != null) {
            noConnectionLabel.setVisibility(View.GONE);
        }
    }

    public final void setupQueryListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.searchPlaces(query, false);
                GarveNexUtils.hideKeyboardFromView(PlaceSearchActivity.this, searchView);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                //Don't do anything
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // An empty box turns into a null query, so a refresh with nothing typed calls
        // searchPlaces(null, true).
        String query = searchView.getQuery().toString();

        if (query != null && !query.isEmpty()) {
            presenter.searchPlaces(query, true);
        } else {
            presenter.searchPlaces(null, true);
        }
    }

    @Override
    public void onRefreshStarted() {
        // Turns the refresh spinner on directly, without runOnUiThread.
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPlacesFound(List<Place3> places, Location currentLocation) {
        runOnUiThread(() -> showPlaces(places, currentLocation));
    }

    @Override
    public void onPlacesAppended(List<Place3> places) {
        runOnUiThread(() -> appendPlaces(places));
    }

    @Override
    public void onEmptyResults() {
        runOnUiThread(this::showEmptyResults);
    }

    @Override
    public void onConnectionLost() {
        runOnUiThread(this::showNoConnectionLabel);
    }

    @Override
    public void onConnectionAvailable() {
        runOnUiThread(this::hideNoConnectionLabel);
    }

    @Override
    public void onPlaceSelected(Place3 places) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        // Opens the place by id with position -1.
        intent.putExtra("position", -1);
        intent.putExtra("place_id", places.getId());
        startActivity(intent);
        // Closing here means going back from the place screen skips the search screen.
        finish();
    }

    @OnClick(R.id.not_found)
    public void newPlace() {
        Intent intent = new Intent(this, PlaceCreationActivity.class);
        intent.putExtra("is_public", true);
        // The current query pre-fills the name of the place to create.
        intent.putExtra("new_place_name_key", searchView.getQuery().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void onShowLoading() {
        // Hides the not-found button while a search runs, so it shows only after an empty result.
        addNewPlaceButton.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchEnabled() {
        setSearchEnabled(true);
    }

    @Override
    public void onSearchDisabled() {
        setSearchEnabled(false);
    }
}
