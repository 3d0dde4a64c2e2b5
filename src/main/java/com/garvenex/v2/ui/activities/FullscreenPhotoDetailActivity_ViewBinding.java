/*
 * Sets the seventeen view fields of FullscreenPhotoDetailActivity by looking up their ids in the
 * given root view, and sets them back to null on unbind. Each lookup is required, so ButterKnife
 * throws at bind time if an id is missing from the layout or a view does not match its field's
 * type. Nothing here can be called twice on purpose: after unbind, target is null and any further
 * unbind fails.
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

public class FullscreenPhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * It holds the bound activity until unbind(); after that it is null and marks the binding as
   * cleared.
   */
  public FullscreenPhotoDetailActivity target;

  public FullscreenPhotoDetailActivity_ViewBinding(FullscreenPhotoDetailActivity target,
      View view) {
    this.target = target;

    // vwStatusDummy and llToolbarContainer are fetched without a type, so they arrive as plain
    // View. Every other field is checked against the class named in its lookup.
    target.vwStatusDummy = Utils.findRequiredView(view, R.id.vw_dummy_top_status, "field 'vwStatusDummy'");
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.vw_pager_fullscreen_photo, "field 'mViewPager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view_photo_alb_fullscreen, "field 'rootView'", RelativeLayout.class);
    target.menuContainer = Utils.findRequiredViewAsType(view, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_fullscreen_photo_detail, "field 'mToolbar'", Toolbar.class);
    target.llToolbarContainer = Utils.findRequiredView(view, R.id.ll_toolbar_container, "field 'llToolbarContainer'");
    target.llPhotoActionsContainer = Utils.findRequiredViewAsType(view, R.id.ll_photo_actions_container, "field 'llPhotoActionsContainer'", LinearLayout.class);
    target.layPhotoActions = Utils.findRequiredViewAsType(view, R.id.lay_photo_actions, "field 'layPhotoActions'", RelativeLayout.class);
    // The share, comments and likes controls are typed as TextView, so their layout views must be
    // TextView or a subclass such as Button.
    target.buttonShare = Utils.findRequiredViewAsType(view, R.id.btn_share, "field 'buttonShare'", TextView.class);
    target.buttonComments = Utils.findRequiredViewAsType(view, R.id.txt_vw_comments, "field 'buttonComments'", TextView.class);
    target.buttonLikes = Utils.findRequiredViewAsType(view, R.id.button_likes, "field 'buttonLikes'", TextView.class);
    target.imgBtnLike = Utils.findRequiredViewAsType(view, R.id.img_btn_perform_like, "field 'imgBtnLike'", ImageButton.class);
    target.imgVwPrivacy = Utils.findRequiredViewAsType(view, R.id.img_vw_privacy, "field 'imgVwPrivacy'", ImageView.class);
    target.mTxtVwOwner = Utils.findRequiredViewAsType(view, R.id.txt_vw_owner, "field 'mTxtVwOwner'", TextView.class);
    // The two place-name fields bind different ids, txt_vw_fullscreen_place_name for mLblPlaceName
    // and txt_item_place_name for mTxtPlaceName, and both must exist in the layout.
    target.mLblPlaceName = Utils.findRequiredViewAsType(view, R.id.txt_vw_fullscreen_place_name, "field 'mLblPlaceName'", TextView.class);
    target.mTxtPlaceName = Utils.findRequiredViewAsType(view, R.id.txt_item_place_name, "field 'mTxtPlaceName'", TextView.class);
    target.mTxtVwCaption = Utils.findRequiredViewAsType(view, R.id.txt_vw_fullscreen_caption, "field 'mTxtVwCaption'", TextView.class);
  }

  @Override
  public void unbind() {
    FullscreenPhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call hits the check above and throws
    // instead of clearing them twice.
    this.target = null;

    // The fields are set to null in the same order they were bound, so the activity no longer
    // reaches any of the views through them.
    target.vwStatusDummy = null;
    target.mViewPager = null;
    target.rootView = null;
    target.menuContainer = null;
    target.mToolbar = null;
    target.llToolbarContainer = null;
    target.llPhotoActionsContainer = null;
    target.layPhotoActions = null;
    target.buttonShare = null;
    target.buttonComments = null;
    target.buttonLikes = null;
    target.imgBtnLike = null;
    target.imgVwPrivacy = null;
    target.mTxtVwOwner = null;
    target.mLblPlaceName = null;
    target.mTxtPlaceName = null;
    target.mTxtVwCaption = null;
  }
}
