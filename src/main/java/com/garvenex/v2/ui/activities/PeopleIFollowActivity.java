/*
 * Shows the people the user follows, reusing the list screen of PeopleInteractionActivity and
 * driving it through a FollowingPresenter. The presenter is created in onSetupComplete and asked
 * to load by loadData, onRefresh and onLoadMore. It calls back with onUsersLoaded for pages to
 * append and onUsersReloaded for a full replacement. Both callbacks switch to the UI thread before
 * touching the adapter.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;

import java.util.List;

import unnamed.FollowingPresenter;
import unnamed.FollowingPresenterImpl;
import unnamed.FollowingView;
import unnamed.JobItem;
import unnamed.StatusBarHelper;

public class PeopleIFollowActivity extends PeopleInteractionActivity implements FollowingView {
  /**
   * Null until onSetupComplete runs. loadData, onRefresh and onLoadMore all dereference it, so
   * they must not run earlier.
   */
  public FollowingPresenter presenter;

  @Override
  public void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    mAppbarLayLikedBy.setLayoutParams(new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public void onSetupComplete() {
    presenter = new FollowingPresenterImpl(this);
  }

  /**
   * After the base handling, fixes the toolbar in a plain, non-collapsing state with the following
   * title and the screen's toolbar and status bar colors.
   */
  @Override
  public void hideHeartAnimation() {
    super.hideHeartAnimation();
    mToolbar.collapseActionView();
    mToolbar.setCollapsible(false);

    mToolbarImgContainer.setVisibility(View.GONE);
    mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));

    mToolbar.setTitle(R.string.lbl_following);
    StatusBarHelper.setStatusBarColor(this, statusBarColor);
  }

  @Override
  public void loadData() {
    showLoading();
    presenter.loadFollowing();
  }

  @Override
  public void onRefresh() {
    presenter.loadFollowing();
  }

  @Override
  public void onLoadMore( int a, LinearLayoutManager lm, int b ) {
    presenter.loadMore();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public void onUsersLoaded( List<JobItem> list ) {
    // runOnUiThread lets the adapter be changed on the UI thread whichever thread the presenter
    // calls back from.
    runOnUiThread(() -> addUsersToAdapter( list ));
  }

  @Override
  public void onUsersReloaded( List<JobItem> list ) {
    runOnUiThread(() -> replaceUsersInAdapter( list ));
  }

  @Override
  public void onNotificationPermissionRequired() {}

  private void addUsersToAdapter( List<JobItem> users ) {
    adapter.addItems( users );
  }

  /**
   * A reload replaces the whole list and then ends the swipe-refresh indicator.
   */
  private void replaceUsersInAdapter( List<JobItem> users ) {
    adapter.setItems( users );
    mSwipeRefreshInteractions.setRefreshing( false );
  }
}
