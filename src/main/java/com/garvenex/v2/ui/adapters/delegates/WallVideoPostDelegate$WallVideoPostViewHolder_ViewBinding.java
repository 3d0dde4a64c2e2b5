/*
 * Binds the five video-specific views of a video wall post holder from its inflated item view,
 * after the parent binding has bound the shared post views. Unbinding clears these fields and then
 * hands off to the parent's unbind, so the holder drops every bound view.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;

import butterknife.internal.Utils;

/* Generated class from Butter Knife. Do not modify! */
public class WallVideoPostDelegate$WallVideoPostViewHolder_ViewBinding extends WallPostDelegate$WallPostViewHolder_ViewBinding {
  public WallVideoPostDelegate.WallVideoPostViewHolder target;

  public WallVideoPostDelegate$WallVideoPostViewHolder_ViewBinding(WallVideoPostDelegate.WallVideoPostViewHolder target, View source) {
    // The parent constructor runs first, so the shared post fields are set before the video
    // fields. Each required lookup below throws if its id is missing from the source view.
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.img_vw_play, "field 'play'", ImageView.class);
    target.retry = Utils.findRequiredView(source, com.garvenex.android.R.id.retry, "field 'retry'");
    target.retryFailed = Utils.findRequiredView(source, com.garvenex.android.R.id.vw_upload_failed, "field 'retryFailed'");
    target.mCaptionTextView = Utils.findRequiredViewAsType(source, com.garvenex.android.R.id.txt_vw_caption, "field 'mCaptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WallVideoPostDelegate.WallVideoPostViewHolder target = this.target;
    // target is nulled on the next line, so a second unbind call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.play = null;
    target.retry = null;
    target.retryFailed = null;
    target.mCaptionTextView = null;

    // Subclass fields are cleared before the parent clears its own fields and drops its target
    // reference.
    super.unbind();
  }
}
