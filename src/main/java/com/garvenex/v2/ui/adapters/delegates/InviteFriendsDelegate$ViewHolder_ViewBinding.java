/*
 * Looks up the rel_lay_invite_friends view in a holder's source as a RelativeLayout, which throws
 * IllegalStateException if the id is missing or the view has another type. unbind raises
 * IllegalStateException when no target is held.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class InviteFriendsDelegate$ViewHolder_ViewBinding implements Unbinder {
  public InviteFriendsDelegate$ViewHolder target;

  public InviteFriendsDelegate$ViewHolder_ViewBinding(InviteFriendsDelegate$ViewHolder target,
                                                      View source) {
    RelativeLayout mainLayout = Utils.findRequiredViewAsType(source, R.id.rel_lay_invite_friends, "field 'mainLayout'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null    ) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
