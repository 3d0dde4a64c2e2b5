/*
 * Shows the people who follow the user on the shared PeopleInteractionActivity screen. A
 * FollowersPresenter created in onSetupComplete drives loading: loadData asks it for the first set
 * of followers and onLoadMore for more. The presenter answers through onItemsRefreshed and
 * onMoreItemsLoaded, which move to the UI thread before replacing or appending adapter items. A
 * pull to refresh clears the list and then reloads. onCreate swaps the toolbar heart for a follow
 * icon.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import unnamed.VersionUtil;
import unnamed.FollowersPresenter;
import unnamed.FollowersPresenterContract;
import unnamed.JobItem;
import unnamed.PeopleInteractionView;
import unnamed.EventFactory;

public class PeopleThatFollowMeActivity extends PeopleInteractionActivity implements PeopleInteractionView {


    /**
     * Null until onSetupComplete assigns it, and loadData, onLoadMore and onDestroy dereference
     * it, so setup must run before any of them.
     */
    public FollowersPresenterContract presenter;

    @Override
    public  void onNotificationPermissionRequired() {
        // The request is launched only when the permission is missing and VersionUtil says
        // the platform requires asking for it.
        if( !hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater())
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));
    }


    @Override
    public void onSetupComplete() {
        presenter = new FollowersPresenter(this);
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the new load is requested, so the fresh result is not shown
        // after stale rows.
        resetList();
        loadData();
    }

    @Override
    public void hideHeartAnimation() {
        super.hideHeartAnimation();
        // After the base class hides the heart animation, the collapsing toolbar's scrims are set
        // back to this screen's toolbar and status bar colours.
        mCollToolbarLikedBy.setContentScrimResource(toolbarColor);
        mCollToolbarLikedBy.setStatusBarScrimResource(statusBarColor);

    }

    @Override
    public void onLoadMore(int page, LinearLayoutManager layoutManager, int oDY) {
        // page, layoutManager and oDY are not passed on, because loadMoreFollowers takes no
        // arguments.
        presenter.loadMoreFollowers();
    }


    @Override
    public void onMoreItemsLoaded(List<JobItem> list) {
        // The adapter is touched only inside runOnUiThread, so the presenter can call this from
        // any thread.
        runOnUiThread(() -> addFollowers(list));
    }


    @Override
    public void loadData() {
        presenter.loadFollowers();
    }


    private void addFollowers(List<JobItem> followers) {
            adapter.addItems(followers);
    }

    private void replaceFollowers(List<JobItem> followers) {
        adapter.setItems(followers);
        // A replace ends a refresh, so the swipe spinner is stopped here, while appended pages
        // leave it as it is.
        mSwipeRefreshInteractions.setRefreshing(false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToolbarHeart.setVisibility(View.GONE);
        mToolbarFollowIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the activity down.
        presenter.onDestroy();
        super.onDestroy();
    }



    @Override
    public void onItemsRefreshed(List<JobItem> list) {
        runOnUiThread(() -> replaceFollowers(list));
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
