/*
 * Wires the views of the edit-profile-pictures screen into the fields of an
 * EditProfilePicturesActivity and routes their clicks back to it. The constructor looks up every
 * view by id in the given source view and assigns it to the activity. For each clickable view it
 * also keeps the view in a field of its own and attaches a debouncing listener that forwards to
 * the activity's onClick, onNextClicked or onViewClicked. unbind reverses all of this: it nulls
 * the activity's view fields, detaches every listener and releases the stored views. It may be
 * called once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EditProfilePicturesActivity_ViewBinding implements Unbinder {
  public EditProfilePicturesActivity target;

  /**
   * Each view that gets a click listener is held in one of these seven fields so that unbind can
   * later remove that listener; they are set in the constructor and cleared in unbind.
   */
  public View removeIvView;

  public View makePrimaryView;

  public View nextButtonView;

  public View exitButtonView;

  public View galleryButtonView;

  public View cameraButtonView;

  public View cancelLongPressView;

  /**
   * Every lookup goes through Utils.findRequiredView, which throws if the id is not found in
   * source, so a layout lacking any of these ids stops binding at that view. The quoted text
   * passed with each lookup names the field or method and ends up in that error message.
   */
  public EditProfilePicturesActivity_ViewBinding(final EditProfilePicturesActivity target,
      View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the target field,
    // stored in its own field, and then given its listener.
    View view;
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_signun_prof_pic_app_title, "field 'mTxtVwTitle'", TextView.class);
    target.mVwGroupWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.lay_signup_prof_pic_icon, "field 'mVwGroupWifiesteroContainer'", ViewGroup.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_edit_profile_pictures, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.profile_photos, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.removeIv, "field 'mRemoveIv' and method 'onClick'");
    // castView checks that the found view really is the declared type, for example ImageView here,
    // and fails with the field description if it is not.
    target.mRemoveIv = Utils.castView(view, R.id.removeIv, "field 'mRemoveIv'", ImageView.class);
    removeIvView = view;
    // The same target.onClick receives the removal icon, the make-primary button, both floating
    // buttons and the cancel-long-press view, each passed in as v, and the debouncing listener
    // keeps a fast double tap from being delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_primary, "field 'mMakePrimary' and method 'onClick'");
    target.mMakePrimary = Utils.castView(view, R.id.make_primary, "field 'mMakePrimary'", Button.class);
    makePrimaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mContextualFooter = Utils.findRequiredViewAsType(source, R.id.contextualFooter, "field 'mContextualFooter'", RelativeLayout.class);
    target.mFooter = Utils.findRequiredViewAsType(source, R.id.footer, "field 'mFooter'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ViewGroup.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_edit_profile_pics, "field 'mProgressBar'", ProgressBar.class);
    // mRootView, mNoConnectionLabel, mEmptyWiFiestero and mVwShadow are bound as plain View, so no
    // type cast is done for them.
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoConnectionLabel'");
    view = Utils.findRequiredView(source, R.id.btn_prof_picture_next, "field 'mBtnProfPictureNext' and method 'onNextClicked'");
    target.mBtnProfPictureNext = Utils.castView(view, R.id.btn_prof_picture_next, "field 'mBtnProfPictureNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onClick, onNextClicked and onViewClicked take no argument, so the clicked view is
        // not passed on.
        target.onNextClicked();
      }
    });
    target.mEmptyWiFiestero = Utils.findRequiredView(source, R.id.vw_empty_profile_photos, "field 'mEmptyWiFiestero'");
    target.mTxtVwProfPhotTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_select_prof_pic, "field 'mTxtVwProfPhotTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exit_profile_pic, "field 'mBtnExit' and method 'onViewClicked'");
    target.mBtnExit = Utils.castView(view, R.id.btn_exit_profile_pic, "field 'mBtnExit'", AppCompatButton.class);
    exitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mVwShadow = Utils.findRequiredView(source, R.id.vw_prof_pic_shadow, "field 'mVwShadow'");
    target.mFloatingActionMenu = Utils.findRequiredViewAsType(source, R.id.float_btn_user_profile_photos, "field 'mFloatingActionMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.btn_add_photo_from_gallery, "field 'mFloatingBtnGallery' and method 'onClick'");
    target.mFloatingBtnGallery = Utils.castView(view, R.id.btn_add_photo_from_gallery, "field 'mFloatingBtnGallery'", FloatingActionButton.class);
    galleryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_photo_from_camera, "field 'mFloatingBtnCamera' and method 'onClick'");
    target.mFloatingBtnCamera = Utils.castView(view, R.id.btn_add_photo_from_camera, "field 'mFloatingBtnCamera'", FloatingActionButton.class);
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view only carries a click handler and has no target field, but it is still kept in
    // cancelLongPressView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel_long_press, "method 'onClick'");
    cancelLongPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because the first call has already set target to null.
   */
  @Override
  public void unbind() {
    EditProfilePicturesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so a repeated call fails at the check above rather
    // than running the cleanup again on fields that are already null.
    this.target = null;

    // Nulling the activity's view fields means the activity no longer holds references to the
    // views of its layout after unbinding.
    target.mTxtVwTitle = null;
    target.mVwGroupWifiesteroContainer = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRemoveIv = null;
    target.mMakePrimary = null;
    target.mContextualFooter = null;
    target.mFooter = null;
    target.mLoading = null;
    target.mProgressBar = null;
    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoConnectionLabel = null;
    target.mBtnProfPictureNext = null;
    target.mEmptyWiFiestero = null;
    target.mTxtVwProfPhotTitle = null;
    target.mBtnExit = null;
    target.mVwShadow = null;
    target.mFloatingActionMenu = null;
    target.mFloatingBtnGallery = null;
    target.mFloatingBtnCamera = null;

    // Removing each listener drops the anonymous listener, which captures the activity, from the
    // view; the field is then nulled so this binding no longer refers to the view.
    removeIvView.setOnClickListener(null);
    removeIvView = null;
    makePrimaryView.setOnClickListener(null);
    makePrimaryView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    exitButtonView.setOnClickListener(null);
    exitButtonView = null;
    galleryButtonView.setOnClickListener(null);
    galleryButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;
    cancelLongPressView.setOnClickListener(null);
    cancelLongPressView = null;
  }
}
