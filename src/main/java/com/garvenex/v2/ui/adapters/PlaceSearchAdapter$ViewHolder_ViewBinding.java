/*
 * Attaches a place search row's ViewHolder to the views of its layout, and detaches them again.
 * The constructor finds each required view by id in source, checks its class where a type is
 * given, and assigns it to the holder. unbind nulls those fields and the stored target, and throws
 * if it is called a second time.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state marks the bindings as cleared.
   */
  public PlaceSearchAdapter.ViewHolder target;

  public PlaceSearchAdapter$ViewHolder_ViewBinding(PlaceSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, with the field name in the message.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.wifiName, "field 'wifiName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distanceTextView, "field 'distanceTextView'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCategory = Utils.findRequiredViewAsType(source, R.id.txt_vw_category, "field 'mCategory'", TextView.class);
    target.mCheckedInTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_checked_in, "field 'mCheckedInTxtVw'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
