/*
 * Finds the separator row's container and label views and stores them on the holder; unbind clears
 * both and refuses a second call.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleAtPlaceSeparatorDelegate$ViewHolder_ViewBinding implements Unbinder {
  public PeopleAtPlaceSeparatorDelegate.ViewHolder target;

  public PeopleAtPlaceSeparatorDelegate$ViewHolder_ViewBinding(
      PeopleAtPlaceSeparatorDelegate.ViewHolder target, View source) {
    this.target = target;

    // Either lookup throws if the inflated layout lacks the id or holds a view of another type.
    target.mSeparatorContainer = Utils.findRequiredViewAsType(source, R.id.lay_separator_container, "field 'mSeparatorContainer'", RelativeLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_separator_people_at_place, "field 'mLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleAtPlaceSeparatorDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mSeparatorContainer = null;
    target.mLabel = null;
  }
}
