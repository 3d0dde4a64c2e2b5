/*
 * Assigns the profile picture holder's six view fields from its item view by id, for
 * ButterKnife.bind in the holder's constructor, and nulls them in unbind. The constructor sizes
 * the container and hides both labels right after binding, so those lookups must succeed first.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.facebook.R;

import butterknife.internal.Utils;

public class ProfilePictureViewHolder_ViewBinding implements Unbinder {
  public ProfilePictureViewHolder target;

  public ProfilePictureViewHolder_ViewBinding(ProfilePictureViewHolder target, View source) {
    this.target = target;

    // The image id comes from the R class imported above; the other ids use the app's own R with
    // full names.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Each required lookup throws with the quoted field name if the id is missing or, for the
    // typed ones, if the view is of another class.
    target.checkIcon = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.check_icon, "field 'checkIcon'", ToggleButton.class);
    target.loading = Utils.findRequiredView(source, com.garvenex.android.R.id.loading, "field 'loading'");
    target.labelBackground = Utils.findRequiredView(source, com.garvenex.android.R.id.label_background, "field 'labelBackground'");
    target.txtVwPrimary = Utils.findRequiredView(source, com.garvenex.android.R.id.primaryLabelTv, "field 'txtVwPrimary'");
    target.profilePictureContainer = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.rl_lay_profile_picture_container, "field 'profilePictureContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfilePictureViewHolder target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.checkIcon = null;
    target.loading = null;
    target.labelBackground = null;
    target.txtVwPrimary = null;
    target.profilePictureContainer = null;
  }
}
