/*
 * Binds the thirteen views of PeopleAtPlaceFilterActivity from its layout and clears them again in
 * unbind. ButterKnife.bind in the activity's onCreate creates this object. It attaches no
 * listeners, because the activity sets its own click handlers after binding, so unbind only has to
 * null fields.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexCheckableTextView;

import butterknife.internal.Utils;

public class PeopleAtPlaceFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which marks the binding as used
   * up.
   */
  public PeopleAtPlaceFilterActivity target;

  /**
   * Each lookup throws when source has no view with the id or the view is of a different class
   * than stated, and the message names the field. A layout error therefore fails the whole bind
   * before setupViews can touch a missing view.
   */
  public PeopleAtPlaceFilterActivity_ViewBinding(PeopleAtPlaceFilterActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view_people_at_place_filter, "field 'mRootView'", RelativeLayout.class);
    target.mTxtVwSortingTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_sorting_label, "field 'mTxtVwSortingTitle'", TextView.class);
    target.mCheckTxtVwSortDefault = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_sort_default, "field 'mCheckTxtVwSortDefault'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwSortLastArrivals = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_sort_last_arrivals, "field 'mCheckTxtVwSortLastArrivals'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwSortAlphabeticallyAsc = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_sort_alphabetically_asc, "field 'mCheckTxtVwSortAlphabeticallyAsc'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwSortAlphabeticallyDesc = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_sort_alphabetically_desc, "field 'mCheckTxtVwSortAlphabeticallyDesc'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwFilterDefault = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_filter_default, "field 'mCheckTxtVwFilterDefault'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwFilterFemale = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_filter_female, "field 'mCheckTxtVwFilterFemale'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwFilterMale = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_filter_male, "field 'mCheckTxtVwFilterMale'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwFilterLikedMe = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_filter_liked_me, "field 'mCheckTxtVwFilterLikedMe'", GarvenexCheckableTextView.class);
    target.mBtnPeopleAtPlaceFilterClear = Utils.findRequiredViewAsType(source, R.id.btn_people_at_place_filter_clear, "field 'mBtnPeopleAtPlaceFilterClear'", AppCompatButton.class);
    target.mBtnPeopleAtPlaceFilterCancel = Utils.findRequiredViewAsType(source, R.id.btn_people_at_place_filter_cancel, "field 'mBtnPeopleAtPlaceFilterCancel'", AppCompatButton.class);
    target.mBtnPeopleAtPlaceFilterDone = Utils.findRequiredViewAsType(source, R.id.btn_people_at_place_filter_done, "field 'mBtnPeopleAtPlaceFilterDone'", AppCompatButton.class);
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException. Afterwards all thirteen
   * activity fields are null, and any later use of them throws NullPointerException.
   */
  @Override
  public void unbind() {
    PeopleAtPlaceFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTxtVwSortingTitle = null;
    target.mCheckTxtVwSortDefault = null;
    target.mCheckTxtVwSortLastArrivals = null;
    target.mCheckTxtVwSortAlphabeticallyAsc = null;
    target.mCheckTxtVwSortAlphabeticallyDesc = null;
    target.mCheckTxtVwFilterDefault = null;
    target.mCheckTxtVwFilterFemale = null;
    target.mCheckTxtVwFilterMale = null;
    target.mCheckTxtVwFilterLikedMe = null;
    target.mBtnPeopleAtPlaceFilterClear = null;
    target.mBtnPeopleAtPlaceFilterCancel = null;
    target.mBtnPeopleAtPlaceFilterDone = null;
  }
}
