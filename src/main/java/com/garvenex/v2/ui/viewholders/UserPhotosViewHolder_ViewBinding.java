/*
 * Connects a UserPhotosViewHolder to its picture, overflow button and menu container by id, and
 * releases them. Each lookup fails on a missing id or a wrong class, and the holder's constructor
 * uses all three right after binding.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserPhotosViewHolder_ViewBinding implements Unbinder {
  public UserPhotosViewHolder target;

  public UserPhotosViewHolder_ViewBinding(UserPhotosViewHolder target, View source) {
    this.target = target;

    target.imgVwUserPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_user_picture, "field 'imgVwUserPicture'", AppCompatImageView.class);
    target.overflowLayout = Utils.findRequiredViewAsType(source, R.id.overflowLayout, "field 'overflowLayout'", AppCompatImageButton.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserPhotosViewHolder target = this.target;
    // target is cleared before the fields, so a second call throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwUserPicture = null;
    target.overflowLayout = null;
    target.menuContainer = null;
  }
}
