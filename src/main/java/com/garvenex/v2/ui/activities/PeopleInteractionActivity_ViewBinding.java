/*
 * Connects the layout's views to PeopleInteractionActivity's public fields and clears them again.
 * The constructor looks up each view id in the source view and assigns it to the matching field on
 * the target. Each lookup is required, so a layout without one of these ids fails while binding,
 * and the quoted field text names the missing field in that error. unbind nulls every field and
 * can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleInteractionActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; a null target marks bindings that were already cleared.
   */
  public PeopleInteractionActivity target;

  public PeopleInteractionActivity_ViewBinding(PeopleInteractionActivity target, View source) {
    this.target = target;

    // This lookup also checks the view's type and fails if the view in the layout is not an
    // ImageView.
    target.mUserImgVw = Utils.findRequiredViewAsType(source, R.id.img_vw_liked_by_user_img, "field 'mUserImgVw'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_liked_by, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_liked_by_people, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.coordinator_lay_liked_by_root_view, "field 'mRootView'", CoordinatorLayout.class);
    // Fields declared as plain View need no cast, so they use the untyped lookup.
    target.mLoading = Utils.findRequiredView(source, R.id.loading_liked_by, "field 'mLoading'");
    target.mLoadMore = Utils.findRequiredView(source, R.id.load_more_liked_by, "field 'mLoadMore'");
    target.mCollToolbarLikedBy = Utils.findRequiredViewAsType(source, R.id.coll_toolbar_liked_by, "field 'mCollToolbarLikedBy'", CollapsingToolbarLayout.class);
    target.mAppbarLayLikedBy = Utils.findRequiredViewAsType(source, R.id.appbar_lay_liked_by, "field 'mAppbarLayLikedBy'", AppBarLayout.class);
    target.mToolbarImgContainer = Utils.findRequiredView(source, R.id.vw_liked_by_user_img_container, "field 'mToolbarImgContainer'");
    target.mToolbarHeart = Utils.findRequiredViewAsType(source, R.id.collapsebar_lottie_anim, "field 'mToolbarHeart'", LottieAnimationView.class);
    target.mToolbarFollowIcon = Utils.findRequiredView(source, R.id.img_vw_follows_icon, "field 'mToolbarFollowIcon'");
    target.mSwipeRefreshInteractions = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_people_interactions, "field 'mSwipeRefreshInteractions'", SwipeRefreshLayout.class);
    target.mLyLottieHearth = Utils.findRequiredView(source, R.id.ly_lottie_hearth, "field 'mLyLottieHearth'");
    target.mBtnQrScan = Utils.findRequiredViewAsType(source, R.id.btn_qr_scan, "field 'mBtnQrScan'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PeopleInteractionActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a failure partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.mUserImgVw = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRootView = null;
    target.mLoading = null;
    target.mLoadMore = null;
    target.mCollToolbarLikedBy = null;
    target.mAppbarLayLikedBy = null;
    target.mToolbarImgContainer = null;
    target.mToolbarHeart = null;
    target.mToolbarFollowIcon = null;
    target.mSwipeRefreshInteractions = null;
    target.mLyLottieHearth = null;
    target.mBtnQrScan = null;
  }
}
