/*
 * Connects a UserPlaceViewHolder to the views of its row. The constructor resolves fifteen views
 * from source by resource id and assigns each to the matching holder field, checked against the
 * expected widget type. unbind sets all fifteen fields back to null.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexRoundButton;

import butterknife.internal.Utils;

public class UserPlaceViewHolder_ViewBinding implements Unbinder {
  public UserPlaceViewHolder target;

  public UserPlaceViewHolder_ViewBinding(UserPlaceViewHolder target, View source) {
    // target is kept so unbind can reach the same holder later, and its null value also marks that
    // unbinding has already happened.
    this.target = target;

    // Every lookup is required. Utils fails with a message naming the field when the id is missing
    // from the layout or the view has a different type.
    target.mLayUserPlaceDataContainer = Utils.findRequiredViewAsType(source, R.id.lay_user_place_data_container, "field 'mLayUserPlaceDataContainer'", ViewGroup.class);
    target.mTxtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_name, "field 'mTxtVwPlaceName'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_user_place, "field 'mRatingBar'", RatingBar.class);
    target.mAddressLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_address, "field 'mAddressLabel'", TextView.class);
    target.distanceLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_distance, "field 'distanceLabel'", TextView.class);
    target.mTxtVwCategory = Utils.findRequiredViewAsType(source, R.id.txt_vw_fav_category, "field 'mTxtVwCategory'", TextView.class);
    target.mTxtVwCreatedAt = Utils.findRequiredViewAsType(source, R.id.txt_vw_created_at, "field 'mTxtVwCreatedAt'", TextView.class);
    target.mTxtVwCreatedBy = Utils.findRequiredViewAsType(source, R.id.txt_vw_created_by, "field 'mTxtVwCreatedBy'", TextView.class);
    target.mTxtVwCheckInDate = Utils.findRequiredViewAsType(source, R.id.txt_vw_check_in_date, "field 'mTxtVwCheckInDate'", TextView.class);
    target.mImgBtnPhone = Utils.findRequiredViewAsType(source, R.id.btn_user_place_phone, "field 'mImgBtnPhone'", GarvenexRoundButton.class);
    target.mImgBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_user_place_share, "field 'mImgBtnShare'", GarvenexRoundButton.class);
    target.mImgBtnMap = Utils.findRequiredViewAsType(source, R.id.btn_user_place_map, "field 'mImgBtnMap'", GarvenexRoundButton.class);
    target.mImgBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_user_place_delete, "field 'mImgBtnDelete'", GarvenexRoundButton.class);
    target.mImgBtnEditPlace = Utils.findRequiredViewAsType(source, R.id.btn_edit_place, "field 'mImgBtnEditPlace'", GarvenexRoundButton.class);
    target.mImgBtnRate = Utils.findRequiredViewAsType(source, R.id.btn_rate_place, "field 'mImgBtnRate'", GarvenexRoundButton.class);
  }

  @Override
  public void unbind() {
    UserPlaceViewHolder target = this.target;
    // Only the first unbind succeeds; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, so those views are no
    // longer reachable through the holder after unbinding.
    target.mLayUserPlaceDataContainer = null;
    target.mTxtVwPlaceName = null;
    target.mRatingBar = null;
    target.mAddressLabel = null;
    target.distanceLabel = null;
    target.mTxtVwCategory = null;
    target.mTxtVwCreatedAt = null;
    target.mTxtVwCreatedBy = null;
    target.mTxtVwCheckInDate = null;
    target.mImgBtnPhone = null;
    target.mImgBtnShare = null;
    target.mImgBtnMap = null;
    target.mImgBtnDelete = null;
    target.mImgBtnEditPlace = null;
    target.mImgBtnRate = null;
  }
}
