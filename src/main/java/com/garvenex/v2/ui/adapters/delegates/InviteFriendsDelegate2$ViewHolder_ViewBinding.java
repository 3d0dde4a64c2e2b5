/*
 * Binds the mRootView field of InviteFriendsDelegate2.ViewHolder to the rel_lay_invite_friends
 * view of its row, and clears it on unbind.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class InviteFriendsDelegate2$ViewHolder_ViewBinding implements Unbinder {
  public InviteFriendsDelegate2.ViewHolder target;

  public InviteFriendsDelegate2$ViewHolder_ViewBinding(InviteFriendsDelegate2.ViewHolder target,
      View source) {
    this.target = target;

    // Any view type is accepted here; only a missing id fails.
    target.mRootView = Utils.findRequiredView(source, R.id.rel_lay_invite_friends, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    InviteFriendsDelegate2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
  }
}
