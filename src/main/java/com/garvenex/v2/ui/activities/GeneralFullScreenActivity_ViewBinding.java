/*
 * Looks up the views of a full-screen layout and stores them in fields of
 * GeneralFullScreenActivity, then clears those fields again. The constructor runs once the layout
 * is inflated under source. Each lookup uses Butter Knife's Utils, which throws if the id is not
 * found under source or the view has the wrong type. unbind may run only once per binding instance
 * and nulls every field the constructor filled.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class GeneralFullScreenActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, and that null marks the binding as
     * cleared.
     */
    public GeneralFullScreenActivity target;

    public GeneralFullScreenActivity_ViewBinding(GeneralFullScreenActivity target, View source) {
        this.target = target;

        // Searches only inside source; the quoted text names the field in the exception thrown
        // when the view is missing or is not a ViewPager.
        target.mVwPagerFullscreen = Utils.findRequiredViewAsType(source, R.id.vw_pager_fullscreen, "field 'mVwPagerFullscreen'", ViewPager.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.mVwDummyTopStatusFullscreen = Utils.findRequiredView(source, R.id.vw_dummy_top_status_fullscreen, "field 'mVwDummyTopStatusFullscreen'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_fullscreen, "field 'mToolbar'", Toolbar.class);
        target.mLlToolbarContainerFullscreen = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container_fullscreen, "field 'mLlToolbarContainerFullscreen'", LinearLayout.class);
        target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'mMenuContainer'", FrameLayout.class);
        target.mTxtVwFullscreenCaption = Utils.findRequiredViewAsType(source, R.id.txt_vw_fullscreen_caption, "field 'mTxtVwFullscreenCaption'", TextView.class);
        target.mImgVwPrivacy = Utils.findRequiredViewAsType(source, R.id.img_vw_privacy, "field 'mImgVwPrivacy'", ImageView.class);
        target.mTxtVwOwner = Utils.findRequiredViewAsType(source, R.id.txt_vw_owner, "field 'mTxtVwOwner'", TextView.class);
        // Bound as TextView, so the layout view under btn_share must be a TextView or a subclass
        // such as Button.
        target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", TextView.class);
        // The field mBtnComments takes the view whose id is txt_vw_comments; the field name and
        // the id differ.
        target.mBtnComments = Utils.findRequiredViewAsType(source, R.id.txt_vw_comments, "field 'mBtnComments'", TextView.class);
        target.mButtonLikes = Utils.findRequiredViewAsType(source, R.id.button_likes, "field 'mButtonLikes'", TextView.class);
        target.mImgBtnPerformLike = Utils.findRequiredViewAsType(source, R.id.img_btn_perform_like, "field 'mImgBtnPerformLike'", ImageButton.class);
        target.imgVwLocation = Utils.findRequiredViewAsType(source, R.id.img_vw_location, "field 'imgVwLocation'", ImageView.class);
        target.txtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_name, "field 'txtVwPlaceName'", TextView.class);
        // Plain View lookup, so no type check is made on the clickable area.
        target.vmPlaceNameClickableArea = Utils.findRequiredView(source, R.id.vw_place_name_clickable_area, "field 'vmPlaceNameClickableArea'");
        target.vmSeparator = Utils.findRequiredView(source, R.id.vw_separator, "field 'vmSeparator'");
        target.mLayPhotoActions = Utils.findRequiredViewAsType(source, R.id.lay_photo_actions, "field 'mLayPhotoActions'", RelativeLayout.class);
        target.mLlPhotoActionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_photo_actions_container, "field 'mLlPhotoActionsContainer'", LinearLayout.class);
        target.mRootViewFullscreen = Utils.findRequiredViewAsType(source, R.id.root_view_fullscreen, "field 'mRootViewFullscreen'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's fields are nulled
        // through the local.
        GeneralFullScreenActivity target = this.target;
        if (target == null) {
            // A second unbind call, or one after clearing, fails here instead of silently doing
            // nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.mVwPagerFullscreen = null;
        target.mVwDummyTopStatusFullscreen = null;
        target.mToolbar = null;
        target.mLlToolbarContainerFullscreen = null;
        target.mMenuContainer = null;
        target.mTxtVwFullscreenCaption = null;
        target.mImgVwPrivacy = null;
        target.mTxtVwOwner = null;
        target.mBtnShare = null;
        target.mBtnComments = null;
        target.mButtonLikes = null;
        target.mImgBtnPerformLike = null;
        target.imgVwLocation = null;
        target.txtVwPlaceName = null;
        target.vmPlaceNameClickableArea = null;
        target.vmSeparator = null;
        target.mLayPhotoActions = null;
        target.mLlPhotoActionsContainer = null;
        target.mRootViewFullscreen = null;
    }
}
