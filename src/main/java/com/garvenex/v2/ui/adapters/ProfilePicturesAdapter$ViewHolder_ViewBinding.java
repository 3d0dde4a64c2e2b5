/*
 * Attaches a profile picture grid cell's ViewHolder to its layout views, and detaches them. The
 * constructor looks up each required view by id in source, checks the class of typed fields, and
 * stores each view in the holder. unbind nulls those fields and the stored target, and throws on a
 * second call.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.facebook.R;

import butterknife.internal.Utils;

public class ProfilePicturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Afterwards its null value marks the bindings as cleared.
   */
  public ProfilePicturesAdapter.ViewHolder target;

  public ProfilePicturesAdapter$ViewHolder_ViewBinding(ProfilePicturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing from source or the view is of
    // another class.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.primaryLabelTv = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.primaryLabelTv, "field 'primaryLabelTv'", TextView.class);
    target.checkIcon = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.check_icon, "field 'checkIcon'", ToggleButton.class);
    target.loading = Utils.findRequiredView(source, com.garvenex.android.R.id.loading, "field 'loading'");
    target.labelBackground = Utils.findRequiredView(source, com.garvenex.android.R.id.label_background, "field 'labelBackground'");
    target.profilePictureContainer = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.rl_lay_profile_picture_container, "field 'profilePictureContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfilePicturesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.image = null;
    target.primaryLabelTv = null;
    target.checkIcon = null;
    target.loading = null;
    target.labelBackground = null;
    target.profilePictureContainer = null;
  }
}
