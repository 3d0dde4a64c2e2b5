/*
 * Assigns the image holder's four extra views from the inflated item view, after the base post
 * binding has set its own fields, and sets them back to null on unbind. Each lookup is required,
 * so a layout missing any of these ids fails when the binding is created, not later.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;

import butterknife.internal.Utils;

public class WallImagePostFitCenterDelegate$WallImagePostViewHolder_ViewBinding extends WallPostDelegate$WallPostViewHolder_ViewBinding {
  public WallImagePostFitCenterDelegate.WallImagePostViewHolder target;

  public WallImagePostFitCenterDelegate$WallImagePostViewHolder_ViewBinding(WallImagePostFitCenterDelegate.WallImagePostViewHolder target,
                                                                            View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field \'imageView\'", ImageView.class);
    target.retry = Utils.findRequiredView(source, com.garvenex.android.R.id.retry, "field \'retry\'");
    target.retryFailed = Utils.findRequiredView(source, com.garvenex.android.R.id.vw_upload_failed, "field \'retryFailed\'");
    target.mCaptionTextView = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.txt_vw_caption, "field \'mCaptionTextView\'", TextView.class);
  }

  @Override
  public void unbind() {
    WallImagePostFitCenterDelegate.WallImagePostViewHolder target = this.target;
    // A second unbind on the same binding throws, because target is nulled on the first call
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.retry = null;
    target.retryFailed = null;
    target.mCaptionTextView = null;
    // The base binding is released last, the reverse of the constructor, which binds the base
    // fields first.
    super.unbind();
  }
}
