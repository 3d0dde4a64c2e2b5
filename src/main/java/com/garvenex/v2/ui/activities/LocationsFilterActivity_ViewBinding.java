/*
 * Assigns the three checkable text views of LocationsFilterActivity from the source view by id,
 * and clears them again in unbind. No listeners are attached here, because the activity sets its
 * own click handlers in setupOptions.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarvenexCheckableTextView;

import butterknife.internal.Utils;

public class LocationsFilterActivity_ViewBinding implements Unbinder {
  public LocationsFilterActivity target;

  public LocationsFilterActivity_ViewBinding(LocationsFilterActivity target, View source) {
    this.target = target;

    // The typed lookup also casts to GarvenexCheckableTextView, so the layout must use that view
    // class for these ids.
    target.mCheckTxtVwLocations1 = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_locations_1, "field 'mCheckTxtVwLocations1'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwLocations5 = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_locations_5, "field 'mCheckTxtVwLocations5'", GarvenexCheckableTextView.class);
    target.mCheckTxtVwLocations10 = Utils.findRequiredViewAsType(source, R.id.check_txt_vw_locations_10, "field 'mCheckTxtVwLocations10'", GarvenexCheckableTextView.class);
  }

  @Override
  public void unbind() {
    LocationsFilterActivity target = this.target;
    // A second unbind call fails because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mCheckTxtVwLocations1 = null;
    target.mCheckTxtVwLocations5 = null;
    target.mCheckTxtVwLocations10 = null;
  }
}
