/*
 * Binding for the friends-list holder: the constructor looks up the avatar id under the source
 * view as a RoundedImageView, and unbind starts by checking whether a target is recorded.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyPlaceDetailFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MyPlaceDetailFriendsAdapter$ViewHolder target;

  public MyPlaceDetailFriendsAdapter$ViewHolder_ViewBinding(
      MyPlaceDetailFriendsAdapter$ViewHolder target, View source) {
    // The lookup fails with a message naming imgVwAvatar when the id is absent or of another type.
    RoundedImageView avatarView = Utils.findRequiredViewAsType(source,
        R.id.img_vw_avatar, "field 'imgVwAvatar'", RoundedImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
