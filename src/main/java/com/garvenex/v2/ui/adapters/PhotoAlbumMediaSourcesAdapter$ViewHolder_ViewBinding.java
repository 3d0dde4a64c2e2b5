/*
 * Connects a PhotoAlbumMediaSourcesAdapter.ViewHolder to the views of its row layout through
 * ButterKnife. The constructor looks up each required view by id in the source view and stores it
 * in the matching holder field. unbind clears those fields again. The lookup helper fails with the
 * quoted field name in its message when a view is missing or has the wrong type, and each binding
 * can be unbound only once.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PhotoAlbumMediaSourcesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PhotoAlbumMediaSourcesAdapter.ViewHolder target;

  @UiThread
  public PhotoAlbumMediaSourcesAdapter$ViewHolder_ViewBinding(
      PhotoAlbumMediaSourcesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.txt_vw_name, "field 'mName'", TextView.class);
    target.mCheckMark = Utils.findRequiredViewAsType(source, R.id.img_vw_checkmark, "field 'mCheckMark'", ImageView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.lin_ly_user_item_root_view, "field 'mRootView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    PhotoAlbumMediaSourcesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first means a second unbind call hits the exception above instead
    // of nulling the fields again.
    this.target = null;

    target.mAvatar = null;
    target.mName = null;
    target.mCheckMark = null;
    target.mRootView = null;
  }
}
