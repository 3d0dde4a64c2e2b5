/*
 * Connects the settings fragment's public view fields to views in its inflated layout and wires
 * four header views to onViewClicked. Each lookup uses ButterKnife's required-view helpers, which
 * fail at bind time when an id is missing or has the wrong type. unbind undoes everything: it
 * nulls the fragment's fields, removes the four click listeners, and then lets the base class
 * release its own bindings.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircularSeekBar;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class HomeSettingsFragment_ViewBinding extends HomeFragment_ViewBinding {
  /**
   * Cleared at the start of unbind; a null value marks the binding as already released.
   */
  public HomeSettingsFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment. unbind can then remove its
   * listener after the fragment fields have been nulled.
   */
  public View followersButtonView;

  public View followedButtonView;

  public View likesContainerView;

  public View likedByContainerView;

  public HomeSettingsFragment_ViewBinding(final HomeSettingsFragment target, View source) {
    // The base class binds its own fields first, so this constructor only adds the
    // settings-specific ones.
    super(target, source);
    this.target = target;

    View view;
    target.mImgVwProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_profile_picture, "field 'mImgVwProfilePicture'", RoundedImageView.class);
    target.mTxtVwUserName = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_user_name, "field 'mTxtVwUserName'", TextView.class);
    target.mTxtVwPeopleLikedYou = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_liked_you, "field 'mTxtVwPeopleLikedYou'", TextView.class);
    target.mTxtVwPeopleYouLiked = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_you_liked, "field 'mTxtVwPeopleYouLiked'", TextView.class);
    target.mLoadingProfilePic = Utils.findRequiredViewAsType(source, R.id.lottie_profile_pic_loading, "field 'mLoadingProfilePic'", LottieAnimationView.class);
    target.mLikeProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_like_user_picture, "field 'mLikeProfilePicture'", RoundedImageView.class);
    target.mConLayRootView = Utils.findRequiredView(source, R.id.lay_user_profile_settings_root_view, "field 'mConLayRootView'");
    target.mCircularSeekBar = Utils.findRequiredViewAsType(source, R.id.circular_seek_bar, "field 'mCircularSeekBar'", CircularSeekBar.class);
    target.mMyFollowersCounter = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_followed_you, "field 'mMyFollowersCounter'", AppCompatTextView.class);
    target.mMyFollowCounter = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_you_followed, "field 'mMyFollowCounter'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lin_lay_follow_left, "field 'mMyFollowersBtn' and method 'onViewClicked'");
    target.mMyFollowersBtn = view;
    followersButtonView = view;
    // The debouncing listener swallows a click that comes too soon after the previous one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lay_follow_right, "field 'mMyFollowedBtn' and method 'onViewClicked'");
    target.mMyFollowedBtn = view;
    followedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_profile_settings, "field 'mRecyclerView'", RecyclerView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar_user_profile, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.settings_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_lay_liked_container, "field 'mLikesContainer' and method 'onViewClicked'");
    // The view is first found untyped for the listener, then cast to ViewGroup for the field,
    // which fails if the layout uses a non-ViewGroup under this id.
    target.mLikesContainer = Utils.castView(view, R.id.lin_lay_liked_container, "field 'mLikesContainer'", ViewGroup.class);
    likesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_lay_liked_by_container, "field 'mMeLikedContainer' and method 'onViewClicked'");
    target.mMeLikedContainer = Utils.castView(view, R.id.lin_lay_liked_by_container, "field 'mMeLikedContainer'", ViewGroup.class);
    likedByContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HomeSettingsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVwProfilePicture = null;
    target.mTxtVwUserName = null;
    target.mTxtVwPeopleLikedYou = null;
    target.mTxtVwPeopleYouLiked = null;
    target.mLoadingProfilePic = null;
    target.mLikeProfilePicture = null;
    target.mConLayRootView = null;
    target.mCircularSeekBar = null;
    target.mMyFollowersCounter = null;
    target.mMyFollowCounter = null;
    target.mMyFollowersBtn = null;
    target.mMyFollowedBtn = null;
    target.mRecyclerView = null;
    target.mCollapsingToolbar = null;
    target.mRefreshLayout = null;
    target.mLikesContainer = null;
    target.mMeLikedContainer = null;

    // The listeners capture the fragment, so removing them stops the views from keeping a
    // destroyed fragment reachable.
    followersButtonView.setOnClickListener(null);
    followersButtonView = null;
    followedButtonView.setOnClickListener(null);
    followedButtonView = null;
    likesContainerView.setOnClickListener(null);
    likesContainerView = null;
    likedByContainerView.setOnClickListener(null);
    likedByContainerView = null;

    // Base-class fields are released last, mirroring the constructor's order.
    super.unbind();
  }
}
