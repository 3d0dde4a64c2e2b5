/*
 * Shows the people the user has liked on the shared PeopleInteractionActivity list screen, backed
 * by a FriendsListPresenter held as a LikesPresenter. The initial load and a refresh both call
 * loadPeopleILiked, and paging passes its three arguments straight to loadMoreILiked. Results
 * arrive through appendItems, which adds them to the adapter on the UI thread.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;

import java.util.List;

import unnamed.VersionUtil;
import unnamed.EventFactory;
import unnamed.FriendsListPresenter;
import unnamed.JobItem;
import unnamed.LikesPresenter;
import unnamed.LikesView;
import unnamed.StatusBarHelper;

public class PeopleILikedActivity extends PeopleInteractionActivity implements LikesView {
  /**
   * Set in onSetupComplete. loadData, onRefresh, onLoadMore and onDestroy all dereference it.
   */
  public LikesPresenter presenter;

  @Override
  public void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    mAppbarLayLikedBy.setLayoutParams(new CoordinatorLayout.LayoutParams( CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT));

  }

  @Override
  public void onSetupComplete() {
    presenter = new FriendsListPresenter( this );
  }

  /**
   * After the base handling, fixes the toolbar in a plain, non-collapsing state with the liked
   * title and the screen's toolbar and status bar colors.
   */
  @Override
  public void hideHeartAnimation() {
    super.hideHeartAnimation();
    mToolbar.collapseActionView();
    mToolbar.setCollapsible(false);

    mToolbarImgContainer.setVisibility(View.GONE);
    mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));

    mToolbar.setTitle(R.string.lbl_liked);
    StatusBarHelper.setStatusBarColor(this, statusBarColor);
  }

  @Override
  public void loadData() {
    presenter.loadPeopleILiked();
  }

  @Override
  public void onRefresh() {
    presenter.loadPeopleILiked();
  }

  @Override
  public void onLoadMore( int a, LinearLayoutManager lm, int b ) {
    presenter.loadMoreILiked( a, lm, b );
  }

  @Override
  public Activity getActivity() {
    return this;
  }


  /**
   * POST_NOTIFICATIONS is a runtime permission only from Android 13, so the permission screen is
   * launched only when the permission is missing and the device runs Android 13 or later.
   */
  @Override
  public void onNotificationPermissionRequired() {
    if ( !hasPermission( "android.permission.POST_NOTIFICATIONS" ) && VersionUtil.isAndroid13OrLater() ) {
      PermissionActivity.start(this, EventFactory.create( "android.permission.POST_NOTIFICATIONS" ));
    }
  }

  /**
   * runOnUiThread lets the adapter be changed on the UI thread whichever thread the presenter
   * calls back from.
   */
  @Override
  public void appendItems( List<JobItem> list ) {
    runOnUiThread(() -> addUsersToAdapter( list ));
  }

  @Override
  public void onDestroy() {
    // Notifies the presenter before the activity's own teardown runs.
    presenter.onDestroy();
    super.onDestroy();
  }

  private void addUsersToAdapter( List<JobItem> users ) {
    adapter.addItems( users );
  }
}
