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
import unnamed.RequestFactory;

/**
 * Lists the accounts that liked the user's content, driven by a LikesPresenter.
 */
public class PeopleThatLikedMeActivity extends PeopleInteractionActivity {


    public LikesPresenter presenter;

    @Override
    public  void checkNotificationPermission() {
        if( !hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater())
            launchPermissionRequest(RequestFactory.forPermission(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Override
    public void createPresenter() {
        presenter = new FriendsListPresenter(this);
    }

    @Override
    public void refresh() {
        // Unlike the followers screen, refresh reloads without clearing the adapter first.
        presenter.loadLikes();
    }


    @Override
    public void setupToolbar() {
        super.setupToolbar();
        mCollToolbarLikedBy.setContentScrimResource(contentScrimRes);
        mCollToolbarLikedBy.setStatusBarScrimResource(statusBarScrimRes);
    }


    @Override
    public void onLoadMore(int page, LinearLayoutManager layoutManager, int oDY) {
        // Paging position and scroll offset are passed through so the presenter can decide what to
        // fetch next.
        presenter.loadMoreLikes(page, layoutManager, oDY);
    }


    @Override
    public void onMoreItemsLoaded(List<JobItem> list) {
        // Items are appended on the UI thread because the presenter may deliver them from a
        // background thread.
        runOnUiThread(() -> addLikedBy(list));
    }


    @Override
    public void loadInteractions() {
        presenter.loadLikes();
    }


    private void addLikedBy(List<JobItem> likedBy) {
        adapter.addItems(likedBy);
    }



    @Override
    public void onItemsLoaded(List<JobItem> list) {
        // Items are changed before the base class shows them, so every row arrives with setType2
        // set to GONE.
        hideLikedItems(list);
        super.onItemsLoaded(list);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }



    public final void hideLikedItems(List<JobItem> list) {
        // A null list is skipped here, and the base class still receives it.
        if( list == null ) return;
        for (JobItem i : list) {
            i.setType2(View.GONE);
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
