/*
 * Shows the people who liked the user on the shared PeopleInteractionActivity screen, with a
 * FriendsListPresenter held through the LikesPresenter type. Both loadData and a pull to refresh
 * call loadPeopleWhoLikedMe, and onLoadMore passes the paging arguments on unchanged. Later pages
 * come back through appendItems and are added on the UI thread. Lists shown through showItems are
 * first changed by hideLikedItems.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import unnamed.VersionUtil;
import unnamed.FriendsListPresenter;
import unnamed.JobItem;
import unnamed.LikesPresenter;
import unnamed.LikesView;
import unnamed.EventFactory;

public class PeopleThatLikedMeActivity extends PeopleInteractionActivity implements LikesView {


    /**
     * Null until onSetupComplete, yet onRefresh, loadData, onLoadMore and onDestroy all use it.
     */
    public LikesPresenter presenter;

    @Override
    public  void onNotificationPermissionRequired() {
        if( !hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater())
            PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Override
    public void onSetupComplete() {
        presenter = new FriendsListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Unlike the followers screen, no reset happens before the reload, so the presenter's
        // result alone decides what replaces the list.
        presenter.loadPeopleWhoLikedMe();
    }


    @Override
    public void hideHeartAnimation() {
        super.hideHeartAnimation();
        mCollToolbarLikedBy.setContentScrimResource(toolbarColor);
        mCollToolbarLikedBy.setStatusBarScrimResource(statusBarColor);
    }


    @Override
    public void onLoadMore(int page, LinearLayoutManager layoutManager, int oDY) {
        // The page number, layout manager and scroll delta are passed straight through, so the
        // presenter decides when and what to fetch.
        presenter.loadMoreLikedMe(page, layoutManager, oDY);
    }


    @Override
    public void appendItems(List<JobItem> list) {
        // Posted to the UI thread because the adapter may only change there, whichever thread
        // delivers the items.
        runOnUiThread(() -> addLikedBy(list));
    }


    @Override
    public void loadData() {
        presenter.loadPeopleWhoLikedMe();
    }


    private void addLikedBy(List<JobItem> likedBy) {
        adapter.addItems(likedBy);
    }



    @Override
    public void showItems(List<JobItem> list) {
        // Items are changed in place before the base class displays them, so super.showItems sees
        // the updated types.
        hideLikedItems(list);
        super.showItems(list);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }



    public final void hideLikedItems(List<JobItem> list) {
        // A null list is left for super.showItems to handle, and an empty list loops zero times.
        if( list == null ) return;
        for (JobItem i : list) {
            // Each item's type is set to the View.GONE constant, overwriting whatever type it
            // held.
            i.setType(View.GONE);
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
