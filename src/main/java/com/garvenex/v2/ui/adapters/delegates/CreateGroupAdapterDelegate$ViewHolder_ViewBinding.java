/*
 * Looks up the create_group view of a holder's source as a RelativeLayout; findRequiredViewAsType
 * throws IllegalStateException if the view is missing or has another type. unbind raises
 * IllegalStateException when no target is held.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class CreateGroupAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  public CreateGroupAdapterDelegate$ViewHolder target;

  public CreateGroupAdapterDelegate$ViewHolder_ViewBinding(CreateGroupAdapterDelegate$ViewHolder target,
                                                         View source) {
    RelativeLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.create_group, "field 'mainLayout'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null    ) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
