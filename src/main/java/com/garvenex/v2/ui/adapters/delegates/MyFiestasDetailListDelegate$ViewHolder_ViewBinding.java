/*
 * Connects each view field of the detail-list ViewHolder to the view with the matching id under
 * the given root, and clears those fields again on unbind. The constructor fills all eighteen
 * fields in one pass, and unbind nulls the same eighteen and drops the target, so a binding can be
 * undone only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyFiestasDetailListDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until the first unbind call, and unbind uses that to
   * detect a repeated call.
   */
  public MyFiestasDetailListDelegate.ViewHolder target;

  public MyFiestasDetailListDelegate$ViewHolder_ViewBinding(MyFiestasDetailListDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the requested class; the quoted field description is used in that exception
    // message.
    target.imgBtnMoreOptions = Utils.findRequiredViewAsType(source, R.id.img_btn_more_options, "field 'imgBtnMoreOptions'", ImageView.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
    // This id comes from com.facebook.R, not the app's own R, so the inflated layout must contain
    // a view with that library id.
    target.image = Utils.findRequiredViewAsType(source, com.facebook.R.id.image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'play'", ImageView.class);
    target.privacyIcon = Utils.findRequiredViewAsType(source, R.id.lock_icon, "field 'privacyIcon'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ViewGroup.class);
    target.mediaContainer = Utils.findRequiredViewAsType(source, R.id.media_container, "field 'mediaContainer'", RelativeLayout.class);
    target.buttonShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'buttonShare'", TextView.class);
    target.buttonComments = Utils.findRequiredViewAsType(source, R.id.txt_vw_comments, "field 'buttonComments'", TextView.class);
    target.buttonLikes = Utils.findRequiredViewAsType(source, R.id.button_likes, "field 'buttonLikes'", TextView.class);
    target.imgBtnPerformLike = Utils.findRequiredViewAsType(source, R.id.img_btn_perform_like, "field 'imgBtnPerformLike'", ImageButton.class);
    target.relLayDetailContainer = Utils.findRequiredViewAsType(source, R.id.rel_lay_photo_detail_item_container, "field 'relLayDetailContainer'", RelativeLayout.class);
    target.txtVwOwner = Utils.findRequiredViewAsType(source, R.id.txt_vw_owner, "field 'txtVwOwner'", TextView.class);
    target.lblPlaceName = Utils.findRequiredViewAsType(source, R.id.lbl_vw_place_name, "field 'lblPlaceName'", TextView.class);
    target.txtPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_item_place_name, "field 'txtPlaceName'", TextView.class);
    target.dateTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_date, "field 'dateTxtVw'", TextView.class);
    target.mTxtVwCaption = Utils.findRequiredViewAsType(source, R.id.txt_vw_photo_album_detail_caption, "field 'mTxtVwCaption'", TextView.class);
    // expirationIcon is looked up with findRequiredView and no class check, so any View type at
    // that id is accepted.
    target.expirationIcon = Utils.findRequiredView(source, R.id.expiration_icon, "field 'expirationIcon'");
  }

  @Override
  public void unbind() {
    MyFiestasDetailListDelegate.ViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields are nulled, so the binding holds no
    // reference to the holder even if a later step throws.
    this.target = null;

    target.imgBtnMoreOptions = null;
    target.menuContainer = null;
    target.image = null;
    target.play = null;
    target.privacyIcon = null;
    target.loading = null;
    target.mediaContainer = null;
    target.buttonShare = null;
    target.buttonComments = null;
    target.buttonLikes = null;
    target.imgBtnPerformLike = null;
    target.relLayDetailContainer = null;
    target.txtVwOwner = null;
    target.lblPlaceName = null;
    target.txtPlaceName = null;
    target.dateTxtVw = null;
    target.mTxtVwCaption = null;
    target.expirationIcon = null;
  }
}
