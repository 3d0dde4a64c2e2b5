/*
 * Connects a PlaceInfoActivity to its inflated layout. The constructor looks up each view by
 * resource id under the given source view and stores it in a field of the activity. It also
 * attaches debounced click listeners that pass the clicked view to one of three activity methods:
 * onViewClicked, setWallActionClickListeners or onUserActionsButtonsClicked. The thirty views that
 * get a listener are also kept in this object's own fields, so unbind can later detach those
 * listeners. unbind reverses the constructor: it nulls the activity's view fields, removes each
 * listener and drops the stored views, and it may succeed only once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Implements Unbinder so the activity can hold this single object and release all of its view
 * bindings and click listeners with one call.
 */
public class PlaceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind sets it to null; unbind reads that null
   * state to detect a second call and throw.
   */
  public PlaceInfoActivity target;
  /**
   * Each view field below refers to a view that got a click listener in the constructor, and is
   * kept so unbind can call setOnClickListener(null) on it. Several of them (the header
   * descriptions, the picture container and the user-action views) have no matching field on the
   * activity, so this object holds the only reference to them.
   */
  public View viewToolbarPlaceInfo;
  public View viewRateIt;
  public View viewPlaceInfoHeader;
  public View viewCheckIn;
  public View viewPrevPlaceClickableArea;
  public View viewNextPlaceClickableArea;
  public View viewGoToSettings;
  public View viewWallActionCamera;
  public View viewWallActionAttention;
  public View viewWallActionAccess;
  public View viewWallActionLocation;
  public View viewWallActionShare;
  public View viewWallActionCall;
  public View viewWallActionSave;
  public View viewWallActionClaim;
  public View viewWallActionEdit;
  public View viewWallActionSuggestEdit;
  public View viewWallActionReport;
  public View viewHeaderDescription1;
  public View viewHeaderDescription2;
  public View viewHeaderDescription3;
  public View viewPictureContainer;
  /**
   * The eight user-action views all route to onUserActionsButtonsClicked; none of them is stored
   * on the activity.
   */
  public View viewUserActionDocuments;
  public View viewUserActionPolls;
  public View viewUserActionCamera;
  public View viewUserActionGallery;
  public View viewUserActionCoupons;
  public View viewUserActionLines;
  public View viewUserActionJobApplicants;
  public View viewUserActionCheckOut;

  /**
   * source is the root under which every id is searched. Every lookup is required, so a layout
   * that lacks one of these ids, or holds one with an incompatible class, throws
   * IllegalStateException at the first such lookup. The activity then keeps only the fields
   * assigned before that point.
   */
  public PlaceInfoActivity_ViewBinding(final PlaceInfoActivity target, View source) {
    this.target = target;
    // Scratch variable reused for each clickable view. The found instance is cast for the activity
    // field, saved in a binding field and given its listener, so one object serves all three
    // roles.
    View view;

    // findRequiredViewAsType combines the required lookup with a checked cast. The quoted
    // description is used only to build the error message when the id is absent or the class does
    // not match.
    target.mImgVwContent = Utils.findRequiredViewAsType(source, R.id.img_vw_content_place_info, "field 'mImgVwContent'", ImageView.class);
    // Plain findRequiredView returns the bare View without a cast, so any widget class in the
    // layout satisfies this field.
    target.mVwPlacePicShadow = Utils.findRequiredView(source, R.id.vw_place_pic_shadow, "field 'mVwPlacePicShadow'");

    // The description names both the field and the click method, so a missing view reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.vw_toolbar_place_info, "field 'mVwToolbarPlaceInfo' and method 'onViewClicked'");
    // castView checks the found view against Toolbar; a mismatch throws here at binding time
    // rather than as a ClassCastException wherever the field is later used.
    target.mVwToolbarPlaceInfo = Utils.castView(view, R.id.vw_toolbar_place_info, "field 'mVwToolbarPlaceInfo'", Toolbar.class);
    viewToolbarPlaceInfo = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier click has been
    // re-enabled. That gate is shared by all such listeners, so two bound views tapped in the same
    // frame trigger only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not this.target, so the listener keeps
        // calling the activity even after unbind nulls this.target; removing the listeners in
        // unbind is what stops these calls.
        target.onViewClicked(p0);
      }
    });

    // Both chat notification icons are bound as ImageViews without listeners.
    target.mImgVwChatGreenNotification = Utils.findRequiredViewAsType(source, R.id.img_vw_chat_green_notification, "field 'mImgVwChatGreenNotification'", ImageView.class);
    target.mImgVwChatOrangeNotification = Utils.findRequiredViewAsType(source, R.id.img_vw_chat_orange_notification, "field 'mImgVwChatOrangeNotification'", ImageView.class);
    target.mRlVwToolbarContainerPlaceInfo = Utils.findRequiredViewAsType(source, R.id.rl_vw_toolbar_container_place_info, "field 'mRlVwToolbarContainerPlaceInfo'", RelativeLayout.class);
    target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'mMenuContainer'", FrameLayout.class);
    target.mTxtVwPlaceTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_title, "field 'mTxtVwPlaceTitle'", TextView.class);
    target.mVwRatingBarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.vw_rating_bar_place_info, "field 'mVwRatingBarPlaceInfo'", RatingBar.class);

    // The rate-it text and the toolbar both route to onViewClicked, so that method can tell them
    // apart only by the id of the view it receives.
    view = Utils.findRequiredView(source, R.id.txt_vw_rate_it_place_info, "field 'mTxtVwRateIt' and method 'onViewClicked'");
    target.mTxtVwRateIt = Utils.castView(view, R.id.txt_vw_rate_it_place_info, "field 'mTxtVwRateIt'", TextView.class);
    viewRateIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The follower count, address, distance, opening hours and phone texts are bound without
    // listeners, so taps on them are not forwarded by this binding.
    target.mTxtVwFollowersQty = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_info_followers_qty, "field 'mTxtVwFollowersQty'", TextView.class);
    target.mTxtVwPlaceAddress = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_address, "field 'mTxtVwPlaceAddress'", TextView.class);
    target.mTxtVwDistance = Utils.findRequiredViewAsType(source, R.id.txt_vw_distance, "field 'mTxtVwDistance'", TextView.class);
    target.mTxtVwOpeningHoursPlaceInfo = Utils.findRequiredViewAsType(source, R.id.txt_vw_opening_hours_place_info, "field 'mTxtVwOpeningHoursPlaceInfo'", TextView.class);
    target.mTxtVwPhoneNumberPlaceInfo = Utils.findRequiredViewAsType(source, R.id.txt_vw_phone_number_place_info, "field 'mTxtVwPhoneNumberPlaceInfo'", TextView.class);
    // The description layout is cast to LinearLayout, while its container is left as a bare View.
    target.mVwPlaceInfoHeaderDescription = Utils.findRequiredViewAsType(source, R.id.vw_place_info_header_description, "field 'mVwPlaceInfoHeaderDescription'", LinearLayout.class);
    target.mVwPlaceInfoHeaderDescriptionContainer = Utils.findRequiredView(source, R.id.vw_place_info_header_description_container, "field 'mVwPlaceInfoHeaderDescriptionContainer'");

    // No cast here: the activity field takes the View as returned, and the listener is attached to
    // that same instance.
    view = Utils.findRequiredView(source, R.id.vw_place_info_header, "field 'mVwPlaceInfoHeader' and method 'onViewClicked'");
    target.mVwPlaceInfoHeader = view;
    viewPlaceInfoHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The collapsing toolbar, name text and app bar are cast to their specific classes, so a
    // layout change to another widget class fails at binding time.
    target.mCollToolbarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.coll_toolbar_place_info, "field 'mCollToolbarPlaceInfo'", CollapsingToolbarLayout.class);
    target.mTxtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_info_name, "field 'mTxtVwPlaceName'", TextView.class);
    target.mVwAppBarPlaceInfo = Utils.findRequiredViewAsType(source, R.id.vw_app_bar_place_info, "field 'mVwAppBarPlaceInfo'", AppBarLayout.class);
    target.mImgVwTutorial = Utils.findRequiredViewAsType(source, R.id.img_vw_tutorial, "field 'mImgVwTutorial'", ImageView.class);
    // mRootView is looked up by the bottom_nav_container id; renaming that id in the layout breaks
    // this lookup.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.bottom_nav_container, "field 'mRootView'", ConstraintLayout.class);
    // Each drawer below must be a DrawerLayout; the matching background views are bound as bare
    // Views a few lines further down.
    target.mNavDwMessenger = Utils.findRequiredViewAsType(source, R.id.nav_dw_messenger, "field 'mNavDwMessenger'", DrawerLayout.class);
    target.mMessengerBackground = Utils.findRequiredView(source, R.id.messenger_background, "field 'mMessengerBackground'");
    target.mNavDwCoupons = Utils.findRequiredViewAsType(source, R.id.nav_dw_coupons, "field 'mNavDwCoupons'", DrawerLayout.class);
    target.mNavJob = Utils.findRequiredViewAsType(source, R.id.nav_dw_job, "field 'mNavJob'", DrawerLayout.class);
    target.mNavEvents = Utils.findRequiredViewAsType(source, R.id.nav_dw_event, "field 'mNavEvents'", DrawerLayout.class);
    target.mNavMoreLines = Utils.findRequiredViewAsType(source, R.id.nav_dw_more_lines, "field 'mNavMoreLines'", DrawerLayout.class);
    target.mNavLineDetails = Utils.findRequiredViewAsType(source, R.id.nav_dw_lines_details, "field 'mNavLineDetails'", DrawerLayout.class);
    target.mMoreLinesBackground = Utils.findRequiredView(source, R.id.more_lines_background, "field 'mMoreLinesBackground'");
    target.mEventBackground = Utils.findRequiredView(source, R.id.event_background, "field 'mEventBackground'");
    target.mLineDetailsBackground = Utils.findRequiredView(source, R.id.lines_details_background, "field 'mLineDetailsBackground'");
    target.mCouponsBackground = Utils.findRequiredView(source, R.id.coupons_background, "field 'mCouponsBackground'");
    target.mJobBackground = Utils.findRequiredView(source, R.id.job_background, "field 'mJobBackground'");
    target.mPlaceInfoContainer = Utils.findRequiredView(source, R.id.rel_lay_content_main_container_place_info, "field 'mPlaceInfoContainer'");
    // Cast only to ViewGroup, so the loading layout may use any container class.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.vw_loading_place_info, "field 'mLoading'", ViewGroup.class);
    target.mRelTutorialContainer = Utils.findRequiredViewAsType(source, R.id.vw_tutorial_container_place_info, "field 'mRelTutorialContainer'", RelativeLayout.class);

    // The check-in control must be an ImageButton; replacing it in the layout with another widget
    // class fails the cast during binding.
    view = Utils.findRequiredView(source, R.id.btn_check_in_place_info, "field 'mBtnCheckInPlaceInfo' and method 'onViewClicked'");
    target.mBtnCheckInPlaceInfo = Utils.castView(view, R.id.btn_check_in_place_info, "field 'mBtnCheckInPlaceInfo'", ImageButton.class);
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mVwPrevNextProfile = Utils.findRequiredView(source, R.id.vw_prev_next_profile, "field 'mVwPrevNextProfile'");
    target.mLblCheckInMessage = Utils.findRequiredViewAsType(source, R.id.lbl_check_in_message, "field 'mLblCheckInMessage'", TextView.class);

    // The previous and next clickable areas are bare Views with listeners, while the arrows,
    // pictures and names next to them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.vw_prev_place_clickable_area, "field 'mVwPrevPlaceClickableArea' and method 'onViewClicked'");
    target.mVwPrevPlaceClickableArea = view;
    viewPrevPlaceClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mImgVwPrevArrow = Utils.findRequiredView(source, R.id.img_vw_prev_arrow, "field 'mImgVwPrevArrow'");
    // The previous and next pictures must be RoundedImageView instances, a stricter type than the
    // ImageView casts used elsewhere.
    target.mImgVwPrevPlacePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_previous_place_image, "field 'mImgVwPrevPlacePicture'", RoundedImageView.class);
    target.mTxtVwPrevPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_previous_place_name, "field 'mTxtVwPrevPlaceName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.vw_next_place_clickable_area, "field 'mVwNextPlaceClickableArea' and method 'onViewClicked'");
    target.mVwNextPlaceClickableArea = view;
    viewNextPlaceClickableArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.mImgVwNextArrow = Utils.findRequiredView(source, R.id.img_vw_next_arrow, "field 'mImgVwNextArrow'");
    target.mImgVwNextPlacePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_next_place_image, "field 'mImgVwNextPlacePicture'", RoundedImageView.class);
    target.mTxtVwNextPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_next_place_name, "field 'mTxtVwNextPlaceName'", TextView.class);
    // The nav bar and shadow view are looked up as plain Views, so any widget class satisfies
    // them.
    target.mPlaceInfoNavBar = Utils.findRequiredView(source, R.id.vw_nav_bar_place_info, "field 'mPlaceInfoNavBar'");
    target.mDummyShadow = Utils.findRequiredView(source, R.id.vw_shadow_place_info_tab_bar, "field 'mDummyShadow'");
    // The view with this id must be a WifiesteroWidget or a subclass, otherwise the cast throws.
    target.mWifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_place_info, "field 'mWifiesteroWidget'", WifiesteroWidget.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_place_info, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_lay_place_info, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mUserActions = Utils.findRequiredView(source, R.id.vw_user_actions, "field 'mUserActions'");
    // Each Group is a ConstraintLayout helper whose visibility setting applies to every view it
    // references, so the activity can show or hide a set of views through one field.
    target.mGroupUserActionsLines = Utils.findRequiredViewAsType(source, R.id.group_user_action_lines, "field 'mGroupUserActionsLines'", Group.class);
    target.mGroupUserActionsJobs = Utils.findRequiredViewAsType(source, R.id.group_user_action_jobs, "field 'mGroupUserActionsJobs'", Group.class);
    target.mGroupUserActionsCoupons = Utils.findRequiredViewAsType(source, R.id.group_user_action_coupons, "field 'mGroupUserActionsCoupons'", Group.class);
    target.mGroupUserActionsUploadPdf = Utils.findRequiredViewAsType(source, R.id.group_user_action_documents, "field 'mGroupUserActionsUploadPdf'", Group.class);
    target.mGroupUserActionsGallery = Utils.findRequiredViewAsType(source, R.id.group_user_action_gallery, "field 'mGroupUserActionsGallery'", Group.class);
    target.mGroupUserActionsPolls = Utils.findRequiredViewAsType(source, R.id.group_user_action_polls, "field 'mGroupUserActionsPolls'", Group.class);
    target.mGroupUserActionsCamera = Utils.findRequiredViewAsType(source, R.id.group_user_action_camera, "field 'mGroupUserActionsCamera'", Group.class);
    target.mGroupUserActionsCheckOut = Utils.findRequiredViewAsType(source, R.id.group_user_action_check_out, "field 'mGroupUserActionsCheckOut'", Group.class);
    target.loactionFailed = Utils.findRequiredView(source, R.id.location_failed, "field 'loactionFailed'");

    // goToSettings is cast to Button and, like the toolbar, routes through onViewClicked.
    view = Utils.findRequiredView(source, R.id.go_to_settings, "field 'goToSettings' and method 'onViewClicked'");
    target.goToSettings = Utils.castView(view, R.id.go_to_settings, "field 'goToSettings'", Button.class);
    viewGoToSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The access-denied layout must be a ConstraintLayout.
    target.mLayPlaceInfoAccessDenied = Utils.findRequiredViewAsType(source, R.id.lay_place_info_access_denied, "field 'mLayPlaceInfoAccessDenied'", ConstraintLayout.class);

    // The eleven wall-action icons are each cast to ImageView and call setWallActionClickListeners
    // with the tapped view on every click, so that method has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.btn_wall_action_camera, "field 'btnWallActionCamera' and method 'setWallActionClickListeners'");
    target.btnWallActionCamera = Utils.castView(view, R.id.btn_wall_action_camera, "field 'btnWallActionCamera'", ImageView.class);
    viewWallActionCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    // Same pattern as the camera icon: one required lookup, one cast, one stored view and one
    // debounced listener per wall action.
    view = Utils.findRequiredView(source, R.id.btn_wall_action_attention, "field 'btnWallActionAttention' and method 'setWallActionClickListeners'");
    target.btnWallActionAttention = Utils.castView(view, R.id.btn_wall_action_attention, "field 'btnWallActionAttention'", ImageView.class);
    viewWallActionAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_access, "field 'btnWallActionAccess' and method 'setWallActionClickListeners'");
    target.btnWallActionAccess = Utils.castView(view, R.id.btn_wall_action_access, "field 'btnWallActionAccess'", ImageView.class);
    viewWallActionAccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_location, "field 'btnWallActionLocation' and method 'setWallActionClickListeners'");
    target.btnWallActionLocation = Utils.castView(view, R.id.btn_wall_action_location, "field 'btnWallActionLocation'", ImageView.class);
    viewWallActionLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_share, "field 'btnWallActionShare' and method 'setWallActionClickListeners'");
    target.btnWallActionShare = Utils.castView(view, R.id.btn_wall_action_share, "field 'btnWallActionShare'", ImageView.class);
    viewWallActionShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_call, "field 'btnWallActionCall' and method 'setWallActionClickListeners'");
    target.btnWallActionCall = Utils.castView(view, R.id.btn_wall_action_call, "field 'btnWallActionCall'", ImageView.class);
    viewWallActionCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_save, "field 'btnWallActionSave' and method 'setWallActionClickListeners'");
    target.btnWallActionSave = Utils.castView(view, R.id.btn_wall_action_save, "field 'btnWallActionSave'", ImageView.class);
    viewWallActionSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_claim, "field 'btnWallActionClaim' and method 'setWallActionClickListeners'");
    target.btnWallActionClaim = Utils.castView(view, R.id.btn_wall_action_claim, "field 'btnWallActionClaim'", ImageView.class);
    viewWallActionClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_edit, "field 'btnWallActionEdit' and method 'setWallActionClickListeners'");
    target.btnWallActionEdit = Utils.castView(view, R.id.btn_wall_action_edit, "field 'btnWallActionEdit'", ImageView.class);
    viewWallActionEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    // Suggest-edit and edit are separate ids and separate fields; both reach the same activity
    // method.
    view = Utils.findRequiredView(source, R.id.btn_wall_action_suggest_edit, "field 'btnWallActionSuggestEdit' and method 'setWallActionClickListeners'");
    target.btnWallActionSuggestEdit = Utils.castView(view, R.id.btn_wall_action_suggest_edit, "field 'btnWallActionSuggestEdit'", ImageView.class);
    viewWallActionSuggestEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_wall_action_report, "field 'btnWallActionReport' and method 'setWallActionClickListeners'");
    target.btnWallActionReport = Utils.castView(view, R.id.btn_wall_action_report, "field 'btnWallActionReport'", ImageView.class);
    viewWallActionReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWallActionClickListeners(p0);
      }
    });

    // From here on, views are bound only for their listeners. The description names just the
    // method, and no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.vw_place_info_header_description_1, "method 'onViewClicked'");
    viewHeaderDescription1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_place_info_header_description_2, "method 'onViewClicked'");
    viewHeaderDescription2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_place_info_header_description_3, "method 'onViewClicked'");
    viewHeaderDescription3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The picture container also routes to onViewClicked, making eleven different views that share
    // that handler.
    view = Utils.findRequiredView(source, R.id.vw_place_info_picture_container, "method 'onViewClicked'");
    viewPictureContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Each user-action view passes the tapped view to onUserActionsButtonsClicked, so the pressed
    // button can be identified only by its id.
    view = Utils.findRequiredView(source, R.id.vw_user_action_documents, "method 'onUserActionsButtonsClicked'");
    viewUserActionDocuments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_polls, "method 'onUserActionsButtonsClicked'");
    viewUserActionPolls = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_camera, "method 'onUserActionsButtonsClicked'");
    viewUserActionCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_gallery, "method 'onUserActionsButtonsClicked'");
    viewUserActionGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_coupons, "method 'onUserActionsButtonsClicked'");
    viewUserActionCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_lines, "method 'onUserActionsButtonsClicked'");
    viewUserActionLines = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.vw_user_action_job_applicants, "method 'onUserActionsButtonsClicked'");
    viewUserActionJobApplicants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });

    // Last listener bound. If any earlier lookup threw, none of the later listeners exist, while
    // the activity fields set before the failure stay assigned.
    view = Utils.findRequiredView(source, R.id.vw_user_action_check_out, "method 'onUserActionsButtonsClicked'");
    viewUserActionCheckOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserActionsButtonsClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in two phases: first the activity's view fields, then each stored
   * listener view, which is detached and dropped. Calling it a second time throws.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the fields are reset; the guard below
    // then fails any later call, even if this one throws partway.
    PlaceInfoActivity target = this.target;
    // Guards against a double unbind; without it, the nulling below would fail on a null target
    // with a NullPointerException instead of this clearer error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets the view hierarchy be reclaimed while the activity object
    // lives on; activity code reading these fields afterwards sees null.
    target.mImgVwContent = null;
    target.mVwPlacePicShadow = null;
    target.mVwToolbarPlaceInfo = null;
    target.mImgVwChatGreenNotification = null;
    target.mImgVwChatOrangeNotification = null;
    target.mRlVwToolbarContainerPlaceInfo = null;
    target.mMenuContainer = null;
    target.mTxtVwPlaceTitle = null;
    target.mVwRatingBarPlaceInfo = null;
    target.mTxtVwRateIt = null;
    target.mTxtVwFollowersQty = null;
    target.mTxtVwPlaceAddress = null;
    target.mTxtVwDistance = null;
    target.mTxtVwOpeningHoursPlaceInfo = null;
    target.mTxtVwPhoneNumberPlaceInfo = null;
    target.mVwPlaceInfoHeaderDescription = null;
    target.mVwPlaceInfoHeaderDescriptionContainer = null;
    target.mVwPlaceInfoHeader = null;
    target.mCollToolbarPlaceInfo = null;
    target.mTxtVwPlaceName = null;
    target.mVwAppBarPlaceInfo = null;
    target.mImgVwTutorial = null;
    target.mRootView = null;
    target.mNavDwMessenger = null;
    target.mMessengerBackground = null;
    target.mNavDwCoupons = null;
    target.mNavJob = null;
    target.mNavEvents = null;
    target.mNavMoreLines = null;
    target.mNavLineDetails = null;
    target.mMoreLinesBackground = null;
    target.mEventBackground = null;
    target.mLineDetailsBackground = null;
    target.mCouponsBackground = null;
    target.mJobBackground = null;
    target.mPlaceInfoContainer = null;
    target.mLoading = null;
    target.mRelTutorialContainer = null;
    target.mBtnCheckInPlaceInfo = null;
    target.mVwPrevNextProfile = null;
    target.mLblCheckInMessage = null;
    target.mVwPrevPlaceClickableArea = null;
    target.mImgVwPrevArrow = null;
    target.mImgVwPrevPlacePicture = null;
    target.mTxtVwPrevPlaceName = null;
    target.mVwNextPlaceClickableArea = null;
    target.mImgVwNextArrow = null;
    target.mImgVwNextPlacePicture = null;
    target.mTxtVwNextPlaceName = null;
    target.mPlaceInfoNavBar = null;
    target.mDummyShadow = null;
    target.mWifiesteroWidget = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mUserActions = null;
    target.mGroupUserActionsLines = null;
    target.mGroupUserActionsJobs = null;
    target.mGroupUserActionsCoupons = null;
    target.mGroupUserActionsUploadPdf = null;
    target.mGroupUserActionsGallery = null;
    target.mGroupUserActionsPolls = null;
    target.mGroupUserActionsCamera = null;
    target.mGroupUserActionsCheckOut = null;
    target.loactionFailed = null;
    target.goToSettings = null;
    target.mLayPlaceInfoAccessDenied = null;
    target.btnWallActionCamera = null;
    target.btnWallActionAttention = null;
    target.btnWallActionAccess = null;
    target.btnWallActionLocation = null;
    target.btnWallActionShare = null;
    target.btnWallActionCall = null;
    target.btnWallActionSave = null;
    target.btnWallActionClaim = null;
    target.btnWallActionEdit = null;
    target.btnWallActionSuggestEdit = null;
    target.btnWallActionReport = null;

    // The listeners are removed because each one captured the activity through the constructor's
    // final parameter. A view that outlives the activity would otherwise keep it reachable and
    // could still invoke its handlers.
    viewToolbarPlaceInfo.setOnClickListener(null);
    // Dropping the reference after detaching releases this object's hold on the view.
    viewToolbarPlaceInfo = null;
    viewRateIt.setOnClickListener(null);
    viewRateIt = null;
    viewPlaceInfoHeader.setOnClickListener(null);
    viewPlaceInfoHeader = null;
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewPrevPlaceClickableArea.setOnClickListener(null);
    viewPrevPlaceClickableArea = null;
    viewNextPlaceClickableArea.setOnClickListener(null);
    viewNextPlaceClickableArea = null;
    viewGoToSettings.setOnClickListener(null);
    viewGoToSettings = null;
    // The wall-action views get the same detach-then-drop treatment; their activity fields were
    // already nulled above, so these binding fields are the only way left to reach them here.
    viewWallActionCamera.setOnClickListener(null);
    viewWallActionCamera = null;
    viewWallActionAttention.setOnClickListener(null);
    viewWallActionAttention = null;
    viewWallActionAccess.setOnClickListener(null);
    viewWallActionAccess = null;
    viewWallActionLocation.setOnClickListener(null);
    viewWallActionLocation = null;
    viewWallActionShare.setOnClickListener(null);
    viewWallActionShare = null;
    viewWallActionCall.setOnClickListener(null);
    viewWallActionCall = null;
    viewWallActionSave.setOnClickListener(null);
    viewWallActionSave = null;
    viewWallActionClaim.setOnClickListener(null);
    viewWallActionClaim = null;
    viewWallActionEdit.setOnClickListener(null);
    viewWallActionEdit = null;
    viewWallActionSuggestEdit.setOnClickListener(null);
    viewWallActionSuggestEdit = null;
    viewWallActionReport.setOnClickListener(null);
    viewWallActionReport = null;
    // The header description and picture container views exist only in these fields, so skipping
    // their setOnClickListener(null) would leave listeners that nothing else can remove.
    viewHeaderDescription1.setOnClickListener(null);
    viewHeaderDescription1 = null;
    viewHeaderDescription2.setOnClickListener(null);
    viewHeaderDescription2 = null;
    viewHeaderDescription3.setOnClickListener(null);
    viewHeaderDescription3 = null;
    viewPictureContainer.setOnClickListener(null);
    viewPictureContainer = null;
    // The same holds for the eight user-action views, which have no activity field at all.
    viewUserActionDocuments.setOnClickListener(null);
    viewUserActionDocuments = null;
    viewUserActionPolls.setOnClickListener(null);
    viewUserActionPolls = null;
    viewUserActionCamera.setOnClickListener(null);
    viewUserActionCamera = null;
    viewUserActionGallery.setOnClickListener(null);
    viewUserActionGallery = null;
    viewUserActionCoupons.setOnClickListener(null);
    viewUserActionCoupons = null;
    viewUserActionLines.setOnClickListener(null);
    viewUserActionLines = null;
    viewUserActionJobApplicants.setOnClickListener(null);
    viewUserActionJobApplicants = null;
    // Each stored view is non-null here because the constructor either assigns all of them or
    // throws. A new listener view needs its field, its assignment and its detach here, or unbind
    // will miss it.
    viewUserActionCheckOut.setOnClickListener(null);
    viewUserActionCheckOut = null;
  }
}
