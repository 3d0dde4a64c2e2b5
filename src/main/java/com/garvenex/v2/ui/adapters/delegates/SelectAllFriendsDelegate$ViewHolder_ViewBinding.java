/*
 * Looks up the required select-all toggle by id and casts it to ToggleButton, failing with a
 * descriptive error if the view is missing or of another type. unbind throws IllegalStateException
 * when target is null.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SelectAllFriendsDelegate$ViewHolder_ViewBinding implements Unbinder {
  public SelectAllFriendsDelegate$ViewHolder target;

  public SelectAllFriendsDelegate$ViewHolder_ViewBinding(SelectAllFriendsDelegate$ViewHolder target, View source) {
    ToggleButton button = Utils.findRequiredViewAsType(source, R.id.toggle_select_all, "field 'mToggleButtonSelectAll'", ToggleButton.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
