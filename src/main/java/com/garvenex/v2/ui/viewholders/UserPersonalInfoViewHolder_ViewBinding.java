/*
 * Connects a UserPersonalInfoViewHolder to its nested RecyclerView and releases it. unbind clears
 * the target and then the field, so it can run only once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserPersonalInfoViewHolder_ViewBinding implements Unbinder {
  public UserPersonalInfoViewHolder target;

  public UserPersonalInfoViewHolder_ViewBinding(UserPersonalInfoViewHolder target, View source) {
    this.target = target;

    // The holder's constructor configures this view right after binding, so it must exist in the
    // layout as a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_personal_info, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPersonalInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
