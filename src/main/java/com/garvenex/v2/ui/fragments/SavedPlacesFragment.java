/*
 * Shows the user's saved places as Bookings in a list with pull-to-refresh, load-more progress and
 * an empty-state panel, driven by a SavedPlacesPresenter. onCreateView binds views and builds the
 * adapter and RecyclerView, but the presenter is created only in onViewCreated, so the lifecycle
 * methods check it for null. The presenter answers through BookingsView callbacks that change
 * views through runOnUi or the host activity's runOnUiThread. Deleting takes two steps: a
 * confirmation dialog sends the booking to the presenter, and the row is removed when
 * onFavoriteDeleted comes back.
 */
package com.garvenex.v2.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.BasePlaceFragment;
import unnamed.Booking;
import unnamed.BookingsView;
import unnamed.SavedPlacesPresenter;
import unnamed.SavedPlacesPresenterImpl;
import unnamed.UserPlaceFilterAdapter;
import unnamed.GarveNexUtils;

public class SavedPlacesFragment extends BasePlaceFragment implements BookingsView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null from construction until onViewCreated; scroll events fetch it through
     * getFragmentPresenter.
     */
    public SavedPlacesPresenter presenter;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.favorites_loading)
    public View mFavoritesLoading;
    @BindView(R.id.root_view)
    public View mRootView;
    @BindView(R.id.no_fav_places_layout)
    public View mNoFavPlacesContainer;
    @BindView(R.id.progress_vw_load_more_saved_places)
    public View mProgBarLoadMore;

    public UserPlaceFilterAdapter adapter;


    public static SavedPlacesFragment newInstance() {
        return new SavedPlacesFragment();
    }


    /**
     * Attached means the host activity exists and the fragment is added; showMessage drops
     * messages otherwise.
     */
    @Override
    public boolean isAttachedToActivity() {
        return getHostActivity() != null && isAdded();
    }

    @Override
    public void onFavoriteDeleted(Booking booking) {
        // The removal is queued on the UI thread before the confirmation snackbar, which is queued
        // the same way.
        removeFavorite(booking);
        showMessage(getString(R.string.msg_info_bookmark_deleted));
    }

    @Override
    public void delete(Booking booking) {
        // The booking and its place must both be non-null, since the place name fills the
        // confirmation message.
        GarveNexUtils.showDialog(getContext(),
                getString(R.string.lbl_delete_private_place_title), getString(R.string.desc_delete_private_place_confirmation, booking.getPlace().getName()),
                (View v) -> onDeleteConfirmed(booking, v));
    }

    @Override
    public void onQuerySubmitted(String message) {
        presenter.search(message);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void onQueryChanged(String message) {
        // Only a null query clears the search; other text waits for submission.
        if (message == null)  presenter.clearSearch();
    }

    @Override
    public void hideProgress() {
        runOnUi(this::hideLoadMore);
    }

    @Override
    public void showProgress() {
        runOnUi(this::showLoadMore);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void hideLoading() {
        setLoadingVisible(View.GONE);
    }

    @Override
    public void showLoading() {
        setLoadingVisible(View.VISIBLE);
    }

    public void showMessage(String message) {
        // When detached, the message is dropped rather than queued.
        if (isAttachedToActivity())
            getHostActivity().runOnUiThread(() -> showSnackbar(message));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorites, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    @Override
    public void showFavorites(List<Booking> places) {
        // The bookings are appended, and the empty panel is judged from this list alone: a null or
        // empty list shows it, anything else hides it.
        showPlacesOnUiThread(places);
        runOnUi(() -> updateEmptyState(places));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, after the views exist, rather than in onCreateView.
        initPresenter();
    }

    private void onDeleteConfirmed(Booking booking, View v) {
        presenter.deleteFavorite(booking);
    }

    private void removePlace(Booking Booking) {
        adapter.removePlace(Booking);
    }

    public final void removeFavorite(Booking booking) {
        getHostActivity().runOnUiThread(() -> removePlace(booking));
    }

    public final void setLoadingVisible(int visibility) {
        getHostActivity().runOnUiThread(() -> setLoadingVisibility(visibility));
    }

    private void setLoadingVisibility(int visibility) {
        mFavoritesLoading.setVisibility(visibility);
        // GONE also ends pull-to-refresh, so hideLoading closes both indicators while showLoading
        // leaves the spinner as it is.
        if (visibility == View.GONE)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    public void showEmptyState() {
        runOnUi(this::showNoFavPlacesContainer);
    }

    private void hideNoFavPlacesContainer() {
        mNoFavPlacesContainer.setVisibility(View.GONE);
    }

    private void showNoFavPlacesContainer() {
        mNoFavPlacesContainer.setVisibility(View.VISIBLE);
    }

    public void hideEmptyState() {
        runOnUi(this::hideNoFavPlacesContainer);
    }

    private void updateEmptyState(List<Booking> places) {
        // Null and empty lists both count as empty; for example, three bookings hide the panel.
        if (places == null || places.isEmpty())
            showEmptyState();
        else hideEmptyState();
    }

    private void hideLoadMore() {
        mProgBarLoadMore.setVisibility(View.GONE);
    }

    private void showLoadMore() {
        mProgBarLoadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void updatePlaces(List<Booking> places) {
        // Replaces the adapter contents, unlike showFavorites, which appends; skipped for a null
        // list or before the adapter exists.
        if (places != null && adapter != null)
            runOnUi(() -> showPlaces(places));
    }

    @Override
    public void onDestroy() {
        // The presenter is null if the view was never created; when present, it is released before
        // the superclass teardown.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null)
            presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null)
            presenter.onStop();
    }

    private void showPlaces(List<Booking> Bookings) {
        adapter.setPlaces(Bookings);
    }

    public final void showPlacesOnUiThread(List<Booking> Bookings) {
        getHostActivity().runOnUiThread(() -> addPlaces(Bookings));
    }

    private void addPlaces(List<Booking> places) {
        adapter.addPlaces(places);
    }

    private void showSnackbar(String msg) {
        GarveNexUtils.showSnackbarWithCallback(mRootView, msg, null);
    }

    /**
     * The adapter is built before the RecyclerView uses it; the scroll listener reads the
     * presenter and adapter on every scroll through the static getters instead of capturing them,
     * so it sees the presenter created later in onViewCreated.
     */
    public final void initRecyclerView() {
        adapter = new UserPlaceFilterAdapter(this);
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(getHostActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                getFragmentPresenter(SavedPlacesFragment.this).onListScrolled(dy, layoutManager,
                        getFragmentAdapter(SavedPlacesFragment.this).getItemCount());
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        GarveNexUtils.tintProgressBarsIn(mFavoritesLoading);
    }

    /**
     * Static accessors for the anonymous scroll listener; they return the fields' current values,
     * null included.
     */
    public static SavedPlacesPresenter getFragmentPresenter(SavedPlacesFragment fragment) {
        return fragment.presenter;
    }

    public static UserPlaceFilterAdapter getFragmentAdapter(SavedPlacesFragment fragment) {
        return fragment.adapter;
    }

    public final void initPresenter() {
        presenter = new SavedPlacesPresenterImpl(this);
        presenter.init();
    }
}
