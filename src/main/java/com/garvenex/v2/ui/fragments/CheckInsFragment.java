/*
 * Lists check-in bookings with swipe refresh, search, paging on scroll and an empty-state widget,
 * driving a CheckInsPresenterImpl and showing what it reports through the CheckInsView callbacks.
 * onCreateView binds the views, sets up the list and refresh layout, creates the presenter and
 * marks a refresh as pending; that first refresh runs when setUserVisibleHint reports the page as
 * visible. Each presenter callback defers its UI change through runWhenViewReady. The presenter is
 * destroyed in onDestroy, not when the view goes away.
 */
package com.garvenex.v2.ui.fragments;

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

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.List;

import unnamed.BasePlaceFragment;
import unnamed.Booking;
import unnamed.CheckInsAdapter;
import unnamed.CheckInsPresenter;
import unnamed.CheckInsPresenterImpl;
import unnamed.CheckInsView;
import unnamed.GarveNexUtils;

public class CheckInsFragment extends BasePlaceFragment implements CheckInsView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rec_vw_check_ins)
    public RecyclerView mRecVwCheckIns;
    @BindView(R.id.refresh_layout_check_ins)
    public SwipeRefreshLayout mRefreshLayoutCheckIns;
    @BindView(R.id.wifiestero_widget_empty_check_in_places)
    public WifiesteroWidget mWifiesteroWidgetEmpty;
    @BindView(R.id.check_ins_loading)
    public RelativeLayout mRelLayLoadingContainer;
    @BindView(R.id.lay_check_ins_root_view)
    public RelativeLayout mLayCheckInsRootView;
    @BindView(R.id.progress_vw_load_more_check_ins)
    public View mProgBarLoadMore;
    public CheckInsPresenter presenter;
    public CheckInsAdapter adapter;
    /**
     * Shared by the list and the scroll listener, which hands it to the presenter on every scroll.
     */
    public LinearLayoutManager layoutManager;


    public static CheckInsFragment newInstance() {
        return new CheckInsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_check_ins, container, false);
        ButterKnife.bind(this, v);
        initViews();
        initPresenter();
        // The views and the presenter must both exist before setUserVisibleHint can run the
        // pending refresh.
        markPendingRefresh();
        return v;
    }

    // The first refresh is deferred until the page becomes visible.
    public final void markPendingRefresh() {
        refreshing = true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pending refresh is tried only once: the flag is cleared even when isOnWifi returns
        // false, so a skipped refresh is not repeated on later visibility changes and a swipe is
        // then needed.
        if (isVisibleToUser && refreshing) {
            if (GarveNexUtils.isOnWifi()) {
                presenter.refresh();
            }
            refreshing = false;
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before the superclass call.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public View getRootView() {
        return mLayCheckInsRootView;
    }

    @Override
    public void onQuerySubmitted(String query) {
        // Queries reach the presenter only when submitted.
        presenter.search(query);
    }

    public final void initViews() {
        adapter = new CheckInsAdapter(this);
        layoutManager = new LinearLayoutManager(getActivity());
        mRecVwCheckIns.setLayoutManager(layoutManager);
        mRecVwCheckIns.setAdapter(adapter);
        mRefreshLayoutCheckIns.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mRefreshLayoutCheckIns.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mRefreshLayoutCheckIns.setOnRefreshListener(this);
        GarveNexUtils.tintAllProgressBars(mRelLayLoadingContainer);
        mRecVwCheckIns.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event, in either direction, goes to the presenter with its delta
                // and the current item count; any end-of-list check is left to loadMore.
                presenter.loadMore(dy, layoutManager, adapter.getItemCount());
            }
        });
    }

    @Override
    public void onQueryChanged(String query) {
        // A null query reloads the full check-in list; any non-null change is ignored until it is
        // submitted.
        if (query == null) {
            presenter.loadCheckIns();
        }
    }

    public final void initPresenter() {
        presenter = new CheckInsPresenterImpl(this);
        presenter.attachView();
    }

    @Override
    public void onEmpty() {
        runWhenViewReady(() -> showEmptyView());
    }

    @Override
    public void onLoadingEnd() {
        runWhenViewReady(() -> hideLoadingContainer());
    }

    @Override
    public void onRefreshStart() {
        runWhenViewReady(() -> showRefreshing());
    }

    @Override
    public void onRefreshEnd() {
        runWhenViewReady(() -> hideRefreshing());
    }

    @Override
    public void onEmptyHidden() {
        runWhenViewReady(() -> hideEmptyView());
    }

    /**
     * Tapping a check-in does nothing here.
     */
    @Override
    public void onCheckInClicked(Booking booking) {

    }

    @Override
    public void onCheckInsAppended(List<Booking> checkIns) {
        // A null list, or an adapter that has not been created yet, makes the append do nothing.
        if (checkIns != null && adapter != null) {
            runWhenViewReady(() -> appendCheckIns(checkIns));
        }
    }

    /**
     * Appending keeps the existing rows, whereas replaceCheckIns below discards them for a fresh
     * load.
     */
    private void appendCheckIns(List<Booking> checkIns) {
        adapter.addItems(checkIns);
    }

    @Override
    public void onCheckInsLoaded(List<Booking> checkIns) {
        runWhenViewReady(() -> replaceCheckIns(checkIns));
    }

    @Override
    public void onError(String errMsg) {
        runWhenViewReady(() -> showSnackbar(errMsg));
    }

    @Override
    public void onLoadMoreStart() {
        runWhenViewReady(() -> showLoadMore());
    }

    @Override
    public void onLoadMoreEnd() {
        runWhenViewReady(() -> hideLoadMore());
    }

    private void replaceCheckIns(List<Booking> checkIns) {
        adapter.replaceItems(checkIns);
    }

    /**
     * These helpers use the bound views directly, with no null checks.
     */
    private void showEmptyView() {
        mWifiesteroWidgetEmpty.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        mWifiesteroWidgetEmpty.setVisibility(View.GONE);
    }

    /**
     * The loading container is only hidden here; nothing in this class shows it again.
     */
    private void hideLoadingContainer() {
        mRelLayLoadingContainer.setVisibility(View.GONE);
    }

    private void showRefreshing() {
        mRefreshLayoutCheckIns.setRefreshing(true);
    }

    private void hideRefreshing() {
        mRefreshLayoutCheckIns.setRefreshing(false);
    }

    private void showSnackbar(String message) {
        GarveNexUtils.showSnackbarWithCallback(mLayCheckInsRootView, message, null);
    }

    private void hideLoadMore() {
        mProgBarLoadMore.setVisibility(View.GONE);
    }

    private void showLoadMore() {
        mProgBarLoadMore.setVisibility(View.VISIBLE);
    }

}
