/*
 * Binds the four views of the wall's new-text-post row to WallNewTextPostHolder, and clears them
 * again. The constructor looks up each required view by id in the inflated row and fails if one is
 * missing or has the wrong class. unbind drops the holder reference first, so a second call
 * throws, and then nulls the four fields.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import butterknife.internal.Utils;

public class NewTextPostDelegate$WallNewTextPostHolder_ViewBinding implements Unbinder {
  public NewTextPostDelegate.WallNewTextPostHolder holder;

  public NewTextPostDelegate$WallNewTextPostHolder_ViewBinding(NewTextPostDelegate.WallNewTextPostHolder holder,
      View source) {
    this.holder = holder;

    holder.imgVwNewTextPostAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_new_text_post_avatar, "field 'imgVwNewTextPostAvatar'", RoundedImageView.class);
    holder.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'avatarLayout'", RelativeLayout.class);
    // textPost must be an EditText, because the holder reads and clears its text on send.
    holder.textPost = Utils.findRequiredViewAsType(source, R.id.wall_text_post_field, "field 'textPost'", EditText.class);
    // The CircleCheckButton's checked state is read each time a post is sent.
    holder.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_is_24hrs, "field 'mCheckBox'", CircleCheckButton.class);
  }

  @Override
  public void unbind() {
    NewTextPostDelegate.WallNewTextPostHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // With the reference cleared first, a repeated unbind throws at the guard above.
    this.holder = null;

    holder.imgVwNewTextPostAvatar = null;
    holder.avatarLayout = null;
    holder.textPost = null;
    holder.mCheckBox = null;
  }
}
