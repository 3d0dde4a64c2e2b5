/*
 * Wires CameraPreviewActivity's view fields to the views of an inflated layout, and routes clicks
 * from six of those views to the activity's single onViewClicked handler. The constructor resolves
 * each field from the source view by id. For each of the six clickable views, it also stores the
 * view in a field of this binding and attaches a debouncing click listener. unbind reverses this:
 * it nulls every activity field it set, then detaches the six listeners, and it can succeed only
 * once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CameraPreviewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and a null value is how a
   * second unbind call is detected.
   */
  public CameraPreviewActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. The five View fields that
   * follow serve the same purpose for the other clickable views.
   */
  public View togglePublicView;

  public View toggleFriendsView;

  public View togglePrivateView;

  public View privacyButtonView;

  public View sharedWithButtonView;

  public View doneButtonView;

  /**
   * Each findRequired lookup fails with its quoted field description if source has no view with
   * that id. So every id listed here must exist in the inflated layout, whatever the activity
   * actually uses.
   */
  public CameraPreviewActivity_ViewBinding(CameraPreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vw_pager_camera_preview, "field 'mViewPager'", GarvenexViewPager.class);
    // Reused for each clickable view: the view is looked up once, cast for the activity's typed
    // field, saved in this binding's own field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.toggle_btn_public, "field 'mToggleBtnPublic' and method 'onViewClicked'");
    target.mToggleBtnPublic = Utils.castView(view, R.id.toggle_btn_public, "field 'mToggleBtnPublic'", ToggleButton.class);
    togglePublicView = view;
    // The debouncing listener drops rapid repeated clicks and passes the clicked view to
    // onViewClicked. All six views share that one handler, so it receives the view itself to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtVwPublicLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_public_label, "field 'mTxtVwPublicLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toggle_btn_friends, "field 'mToggleBtnFriends' and method 'onViewClicked'");
    target.mToggleBtnFriends = Utils.castView(view, R.id.toggle_btn_friends, "field 'mToggleBtnFriends'", ToggleButton.class);
    toggleFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_btn_private, "field 'mToggleBtnPrivate' and method 'onViewClicked'");
    target.mToggleBtnPrivate = Utils.castView(view, R.id.toggle_btn_private, "field 'mToggleBtnPrivate'", ToggleButton.class);
    togglePrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'mBtnPrivacy' and method 'onViewClicked'");
    target.mBtnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'mBtnPrivacy'", AppCompatTextView.class);
    privacyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shared_with, "field 'mBtnSharedWith' and method 'onViewClicked'");
    target.mBtnSharedWith = Utils.castView(view, R.id.btn_shared_with, "field 'mBtnSharedWith'", AppCompatTextView.class);
    sharedWithButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", AppCompatTextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarPreviewCamera = Utils.findRequiredViewAsType(source, R.id.toolbar_preview_camera, "field 'mToolbarPreviewCamera'", Toolbar.class);
    target.mRecVwPreviewFilters = Utils.findRequiredViewAsType(source, R.id.rec_vw_preview_filters, "field 'mRecVwPreviewFilters'", RecyclerView.class);
    target.mVwSeekBarLight = Utils.findRequiredViewAsType(source, R.id.vw_seek_bar_light, "field 'mVwSeekBarLight'", Slider.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.vw_camera_preview_root_view, "field 'mRootView'", RelativeLayout.class);
    // These layout containers are bound as plain View, so no type cast is checked for them.
    target.mFooter = Utils.findRequiredView(source, R.id.lin_lay_footer, "field 'mFooter'");
    target.mPrivacyControls = Utils.findRequiredView(source, R.id.lin_lay_privacy_controls, "field 'mPrivacyControls'");
    target.mVwLoading = Utils.findRequiredView(source, R.id.vw_loading_layout_cam_preview, "field 'mVwLoading'");
    target.mContainerPublic = Utils.findRequiredView(source, R.id.lin_lay_container_public, "field 'mContainerPublic'");
    target.mContainerFriends = Utils.findRequiredView(source, R.id.lin_lay_container_friends, "field 'mContainerFriends'");
    target.mContainerPrivate = Utils.findRequiredView(source, R.id.lin_lay_container_private, "field 'mContainerPrivate'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.vw_pager_indicator_camera_preview, "field 'mTabLayout'", TabLayout.class);
    target.mTxtVwFriendsLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_friends_label, "field 'mTxtVwFriendsLabel'", TextView.class);
    target.mTxtVwPrivateLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_private_label, "field 'mTxtVwPrivateLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraPreviewActivity target = this.target;
    // Reading and clearing this.target first makes a second unbind throw instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding assigned are nulled, which drops the activity's references to
    // views of the old layout.
    target.mViewPager = null;
    target.mToggleBtnPublic = null;
    target.mTxtVwPublicLabel = null;
    target.mToggleBtnFriends = null;
    target.mToggleBtnPrivate = null;
    target.mBtnPrivacy = null;
    target.mBtnSharedWith = null;
    target.mBtnDone = null;
    target.mToolbarPreviewCamera = null;
    target.mRecVwPreviewFilters = null;
    target.mVwSeekBarLight = null;
    target.mRootView = null;
    target.mFooter = null;
    target.mPrivacyControls = null;
    target.mVwLoading = null;
    target.mContainerPublic = null;
    target.mContainerFriends = null;
    target.mContainerPrivate = null;
    target.mTabLayout = null;
    target.mTxtVwFriendsLabel = null;
    target.mTxtVwPrivateLabel = null;

    // Each listener still refers to the activity through the constructor's target parameter, and
    // setting this.target to null does not clear that reference. Removing the listeners through
    // the saved views is what breaks that link.
    togglePublicView.setOnClickListener(null);
    togglePublicView = null;
    toggleFriendsView.setOnClickListener(null);
    toggleFriendsView = null;
    togglePrivateView.setOnClickListener(null);
    togglePrivateView = null;
    privacyButtonView.setOnClickListener(null);
    privacyButtonView = null;
    sharedWithButtonView.setOnClickListener(null);
    sharedWithButtonView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
