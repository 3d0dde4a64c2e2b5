/*
 * Looks up the img_vw_avatar view in a holder's source as a RoundedImageView, which throws
 * IllegalStateException if the id is missing or the view has another type. unbind raises
 * IllegalStateException when no target is held.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FriendRequestsDelegate$ViewHolder_ViewBinding implements Unbinder {
  public FriendRequestsDelegate$ViewHolder target;

  public FriendRequestsDelegate$ViewHolder_ViewBinding(FriendRequestsDelegate$ViewHolder target,
                                                     View source) {
    RoundedImageView mImgVwAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_avatar, "field 'mImgVwAvatar'", RoundedImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null    ) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
