/*
 * Connects a review row's ViewHolder to the views in its inflated layout, and later detaches them.
 * The constructor looks up each required view by id in the source view and stores it in the
 * matching holder field. unbind clears every field and the stored target, so the holder no longer
 * refers to the row's views. unbind may run only once for each binding.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  public PlaceReviewsAdapter.ViewHolder target;

  public PlaceReviewsAdapter$ViewHolder_ViewBinding(PlaceReviewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not found under source. The
    // typed lookups also check the view's class.
    target.vwSeparator = Utils.findRequiredView(source, R.id.vw_separator, "field 'vwSeparator'");
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userLocation = Utils.findRequiredViewAsType(source, R.id.userLocation, "field 'userLocation'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.reviewText = Utils.findRequiredViewAsType(source, R.id.reviewText, "field 'reviewText'", TextView.class);
    target.reviewDateTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_review_date, "field 'reviewDateTxtVw'", TextView.class);
    target.placeReviewMoreOptionsButton = Utils.findRequiredViewAsType(source, R.id.place_review_moreOptionsButton, "field 'placeReviewMoreOptionsButton'", ImageButton.class);
    target.menuContainer = Utils.findRequiredView(source, R.id.menu_container, "field 'menuContainer'");
    target.reviewRootView = Utils.findRequiredView(source, R.id.review_root_view, "field 'reviewRootView'");
  }

  @Override
  public void unbind() {
    PlaceReviewsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwSeparator = null;
    target.userName = null;
    target.userLocation = null;
    target.ratingBar = null;
    target.reviewText = null;
    target.reviewDateTxtVw = null;
    target.placeReviewMoreOptionsButton = null;
    target.menuContainer = null;
    target.reviewRootView = null;
  }
}
