/*
 * Wires an OtherUserActivity to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the activity's fields, and attaches click forwarding to six of
 * those views; unbind reverses all of this. The six clickable views are also kept in this object's
 * own fields, so unbind can still detach their listeners after it has nulled the activity's
 * copies. Construct one instance per inflated layout, and call unbind at most once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class OtherUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public OtherUserActivity target;

  /**
   * Kept apart from target.mBtnNext so that unbind can remove this view's listener after the
   * activity field is cleared; the five fields below serve the same role for their views.
   */
  public View viewBtnNext;

  public View viewBtnPrev;

  public View viewFollowClickableArea;

  public View viewFriendshipClickableArea;

  public View viewLikeClickableArea;

  public View viewBlockClickableArea;

  /**
   * Each Utils lookup throws if source has no view with the id, and the typed variant also throws
   * if the view is not of the given class. The quoted string only names the field in that error
   * message. A layout missing any of these ids therefore fails here, during binding, rather than
   * later through a null field.
   */
  public OtherUserActivity_ViewBinding(final OtherUserActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mRootView = Utils.findRequiredView(source, R.id.vw_other_user_root, "field 'mRootView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_other_user, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_other_user_items, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_user_profile, "field 'mToolbar'", Toolbar.class);
    target.mFooter = Utils.findRequiredView(source, R.id.vw_other_user_footer, "field 'mFooter'");
    view = Utils.findRequiredView(source, R.id.btn_next_other_user, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = view;
    viewBtnNext = view;
    // Each of the six listeners forwards the tapped view to the single onViewClicked method, so
    // that one method receives next, previous, follow, friendship, like and block taps.
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserPictureNext = Utils.findRequiredViewAsType(source, R.id.img_vw_next_other_user, "field 'mUserPictureNext'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_prev_other_user, "field 'mBtnPrev' and method 'onViewClicked'");
    target.mBtnPrev = view;
    viewBtnPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUserPicturePrev = Utils.findRequiredViewAsType(source, R.id.img_vw_previous_other_user, "field 'mUserPicturePrev'", RoundedImageView.class);
    target.mTxtVwFollow = Utils.findRequiredViewAsType(source, R.id.txt_vw_follow, "field 'mTxtVwFollow'", TextView.class);
    target.mTxtVwFriendship = Utils.findRequiredViewAsType(source, R.id.txt_vw_friendship, "field 'mTxtVwFriendship'", TextView.class);
    target.mTxtVwLike = Utils.findRequiredViewAsType(source, R.id.txt_vw_like, "field 'mTxtVwLike'", TextView.class);
    target.mTxtVwBlock = Utils.findRequiredViewAsType(source, R.id.txt_vw_block, "field 'mTxtVwBlock'", TextView.class);
    target.mImgVwFollow = Utils.findRequiredViewAsType(source, R.id.img_vw_follow, "field 'mImgVwFollow'", ImageView.class);
    target.mImgVwAskFriendship = Utils.findRequiredViewAsType(source, R.id.img_vw_ask_friendship, "field 'mImgVwAskFriendship'", ImageView.class);
    target.mImgVwLike = Utils.findRequiredViewAsType(source, R.id.img_vw_like, "field 'mImgVwLike'", ImageView.class);
    target.mImgVwBlock = Utils.findRequiredViewAsType(source, R.id.img_vw_block, "field 'mImgVwBlock'", ImageView.class);
    target.mVwProgressBarFollow = Utils.findRequiredViewAsType(source, R.id.vw_progress_bar_follow, "field 'mVwProgressBarFollow'", ProgressBar.class);
    target.mVwProgressBarAskFriendship = Utils.findRequiredViewAsType(source, R.id.vw_progress_bar_ask_friendship, "field 'mVwProgressBarAskFriendship'", ProgressBar.class);
    target.mVwProgressBarLike = Utils.findRequiredViewAsType(source, R.id.vw_progress_bar_like, "field 'mVwProgressBarLike'", ProgressBar.class);
    target.mVwProgressBarBlock = Utils.findRequiredViewAsType(source, R.id.vw_progress_bar_block, "field 'mVwProgressBarBlock'", ProgressBar.class);
    // For each of the four actions, only the clickable area gets a listener; the matching text,
    // icon and progress bar are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.vw_follow_clickable_area, "field 'mVwFollowClickableArea' and method 'onViewClicked'");
    target.mVwFollowClickableArea = view;
    viewFollowClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_friendship_clickable_area, "field 'mVwFriendshipClickableArea' and method 'onViewClicked'");
    target.mVwFriendshipClickableArea = view;
    viewFriendshipClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_like_clickable_area, "field 'mVwLikeClickableArea' and method 'onViewClicked'");
    target.mVwLikeClickableArea = view;
    viewLikeClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_block_clickable_area, "field 'mVwBlockClickableArea' and method 'onViewClicked'");
    target.mVwBlockClickableArea = view;
    viewBlockClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the end of the constructor are plain field bindings with no
    // listeners.
    target.mActionProgressBar = Utils.findRequiredViewAsType(source, R.id.action_progress_bar, "field 'mActionProgressBar'", ProgressBar.class);
    target.mNextText = Utils.findRequiredViewAsType(source, R.id.txt_vw_next_other_user_name, "field 'mNextText'", AppCompatTextView.class);
    target.mPrevText = Utils.findRequiredViewAsType(source, R.id.txt_vw_previous_other_user_name, "field 'mPrevText'", AppCompatTextView.class);
    target.mImgVwProfileUnavailable = Utils.findRequiredViewAsType(source, R.id.img_vw_profile_unavailable, "field 'mImgVwProfileUnavailable'", ImageView.class);
    target.txtVwProfileUnavailable = Utils.findRequiredViewAsType(source, R.id.txt_vw_profile_unavailable, "field 'txtVwProfileUnavailable'", TextView.class);
    // The share area is bound as a field only and gets no listener here, so unbind has nothing to
    // detach for it.
    target.mVwShareClickableArea = Utils.findRequiredView(source, R.id.vw_share_clickable_area, "field 'mVwShareClickableArea'");
    target.mVwOtherUserMenuActions = Utils.findRequiredView(source, R.id.vw_other_user_menu_actions, "field 'mVwOtherUserMenuActions'");
    target.mImgVwShareIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_share_icon, "field 'mImgVwShareIcon'", ImageView.class);
  }

  /**
   * Clears the target reference first, so a repeated call throws IllegalStateException instead of
   * running twice. It then nulls every activity field set by the constructor and finally detaches
   * the six listeners. Each listener captured the activity, so leaving them attached would keep
   * the activity reachable through its views.
   */
  @Override
  public void unbind() {
    OtherUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mFooter = null;
    target.mBtnNext = null;
    target.mUserPictureNext = null;
    target.mBtnPrev = null;
    target.mUserPicturePrev = null;
    target.mTxtVwFollow = null;
    target.mTxtVwFriendship = null;
    target.mTxtVwLike = null;
    target.mTxtVwBlock = null;
    target.mImgVwFollow = null;
    target.mImgVwAskFriendship = null;
    target.mImgVwLike = null;
    target.mImgVwBlock = null;
    target.mVwProgressBarFollow = null;
    target.mVwProgressBarAskFriendship = null;
    target.mVwProgressBarLike = null;
    target.mVwProgressBarBlock = null;
    target.mVwFollowClickableArea = null;
    target.mVwFriendshipClickableArea = null;
    target.mVwLikeClickableArea = null;
    target.mVwBlockClickableArea = null;
    target.mActionProgressBar = null;
    target.mNextText = null;
    target.mPrevText = null;
    target.mImgVwProfileUnavailable = null;
    target.txtVwProfileUnavailable = null;
    target.mVwShareClickableArea = null;
    target.mVwOtherUserMenuActions = null;
    target.mImgVwShareIcon = null;

    // Uses this object's own view fields because target.mBtnNext and the other activity fields
    // were already nulled above.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnPrev.setOnClickListener(null);
    viewBtnPrev = null;
    viewFollowClickableArea.setOnClickListener(null);
    viewFollowClickableArea = null;
    viewFriendshipClickableArea.setOnClickListener(null);
    viewFriendshipClickableArea = null;
    viewLikeClickableArea.setOnClickListener(null);
    viewLikeClickableArea = null;
    viewBlockClickableArea.setOnClickListener(null);
    viewBlockClickableArea = null;
  }
}
