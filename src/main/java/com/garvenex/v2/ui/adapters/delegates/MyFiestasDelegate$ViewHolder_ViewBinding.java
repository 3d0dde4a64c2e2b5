/*
 * Wires each view field of MyFiestasDelegate.ViewHolder to its child view in a row layout, and
 * clears those fields again. The constructor looks up every id under the given source view through
 * butterknife's Utils, and fails when a required view is absent or is not of the expected class.
 * unbind nulls the same fields, so the holder no longer refers to the row's views. unbind may run
 * only once: the first call drops the target, and a second call throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.CollageView;

import butterknife.internal.Utils;

public class MyFiestasDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind, which sets it back to null to mark the bindings
   * as cleared.
   */
  public MyFiestasDelegate.ViewHolder target;

  public MyFiestasDelegate$ViewHolder_ViewBinding(MyFiestasDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted text names the field in the error raised when the id
    // is missing under source or the view has the wrong class.
    target.mTxtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.placeName, "field 'mTxtVwPlaceName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.fiestaName = Utils.findRequiredViewAsType(source, R.id.fiestaName, "field 'fiestaName'", TextView.class);
    target.mTxtVwFiestaDate = Utils.findRequiredViewAsType(source, R.id.txt_vw_fiesta_date, "field 'mTxtVwFiestaDate'", TextView.class);
    target.distanceToPlace = Utils.findRequiredViewAsType(source, R.id.distanceToPlace, "field 'distanceToPlace'", TextView.class);
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'liveIcon'", TextView.class);
    target.alreadySeenIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_already_seen_icon, "field 'alreadySeenIcon'", ImageView.class);
    target.photoQtyLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_photo_quantity, "field 'photoQtyLabel'", TextView.class);
    target.checkintv = Utils.findRequiredViewAsType(source, R.id.txt_vw_checked_in, "field 'checkintv'", TextView.class);
    target.mMoreOptions = Utils.findRequiredViewAsType(source, R.id.img_btn_more_options, "field 'mMoreOptions'", ImageView.class);
    // These fields are bound as plain View, so only the presence of the id is checked, not its
    // class.
    target.vwEditPlaceClickableArea = Utils.findRequiredView(source, R.id.vw_edit_place_clickable_area, "field 'vwEditPlaceClickableArea'");
    target.imgVwEditPlace = Utils.findRequiredViewAsType(source, R.id.img_vw_edit_place, "field 'imgVwEditPlace'", ImageView.class);
    target.menuContainer = Utils.findRequiredView(source, R.id.menu_container, "field 'menuContainer'");
    target.mediaContainer = Utils.findRequiredView(source, R.id.media_container, "field 'mediaContainer'");
    target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.mCollageView = Utils.findRequiredViewAsType(source, R.id.vw_collage_album, "field 'mCollageView'", CollageView.class);
  }

  @Override
  public void unbind() {
    MyFiestasDelegate.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which is what makes any later unbind
    // call fail at the check above.
    this.target = null;

    target.mTxtVwPlaceName = null;
    target.ratingBar = null;
    target.fiestaName = null;
    target.mTxtVwFiestaDate = null;
    target.distanceToPlace = null;
    target.liveIcon = null;
    target.alreadySeenIcon = null;
    target.photoQtyLabel = null;
    target.checkintv = null;
    target.mMoreOptions = null;
    target.vwEditPlaceClickableArea = null;
    target.imgVwEditPlace = null;
    target.menuContainer = null;
    target.mediaContainer = null;
    target.placeHolder = null;
    target.headerView = null;
    target.mCollageView = null;
  }
}
