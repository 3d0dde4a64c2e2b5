package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import unnamed.ViewLookup;

/**
 * Binds the search row's fields by view id and clears them again on unbind.
 */
public class PlaceSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlaceSearchAdapter.ViewHolder target;

  public PlaceSearchAdapter$ViewHolder_ViewBinding(PlaceSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Views whose class differs from the one given fail here instead of on first use.
    target.wifiName = ViewLookup.requireViewAsType(source, R.id.wifiName, "field 'wifiName'", TextView.class);
    target.address = ViewLookup.requireViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distanceTextView = ViewLookup.requireViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
    target.rootView = ViewLookup.requireView(source, R.id.root_view, "field 'rootView'");
    target.mRatingBar = ViewLookup.requireViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCategory = ViewLookup.requireViewAsType(source, R.id.txt_vw_category, "field 'mCategory'", TextView.class);
    target.mCheckedInTxtVw = ViewLookup.requireViewAsType(source, R.id.txt_vw_checked_in, "field 'mCheckedInTxtVw'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceSearchAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure part-way still leaves this binding marked as
    // released.
    this.target = null;

    target.wifiName = null;
    target.address = null;
    target.distanceTextView = null;
    target.rootView = null;
    target.mRatingBar = null;
    target.mCategory = null;
    target.mCheckedInTxtVw = null;
  }
}
