/*
 * Puts the views of a MyFiestasDetailGridDelegate.ViewHolder into its public fields by looking
 * each one up by id in the inflated item view, and releases them again on unbind. The constructor
 * fills every field at once. Unbind can run only once per binding, because it clears the target
 * reference to mark the binding as done.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyFiestasDetailGridDelegate$ViewHolder_ViewBinding implements Unbinder {
  public MyFiestasDetailGridDelegate.ViewHolder target;

  public MyFiestasDetailGridDelegate$ViewHolder_ViewBinding(MyFiestasDetailGridDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing, findRequiredView fails with the quoted field
    // description, so holder creation stops instead of leaving a null field.
    target.albumDetailItem = Utils.findRequiredView(source, R.id.rl_lay_album_detail_item, "field 'albumDetailItem'");
    // findRequiredViewAsType also casts the found view and fails if it is not of the given class.
    target.image = Utils.findRequiredViewAsType(source, com.facebook.R.id.image, "field 'image'", ImageView.class);
    target.loading = Utils.findRequiredView(source, R.id.photo_album_item_loading, "field 'loading'");
    target.play = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'play'", ImageView.class);
    target.labelBackground = Utils.findRequiredViewAsType(source, R.id.label_background, "field 'labelBackground'", LinearLayout.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ToggleButton.class);
    target.relLayItemSelection = Utils.findRequiredViewAsType(source, R.id.rel_lay_item_selection, "field 'relLayItemSelection'", RelativeLayout.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.txt_vw_owner, "field 'ownerTv'", TextView.class);
    target.privacyIcon = Utils.findRequiredViewAsType(source, R.id.lock_icon, "field 'privacyIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFiestasDetailGridDelegate.ViewHolder target = this.target;
    // A second call throws here, because the first call set target to null; reading target into a
    // local first lets the fields be cleared after the reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder no longer references any of the item's views.
    target.albumDetailItem = null;
    target.image = null;
    target.loading = null;
    target.play = null;
    target.labelBackground = null;
    target.checkIcon = null;
    target.relLayItemSelection = null;
    target.ownerTv = null;
    target.privacyIcon = null;
  }
}
