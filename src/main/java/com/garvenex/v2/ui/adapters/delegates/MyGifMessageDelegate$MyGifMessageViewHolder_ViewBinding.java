/*
 * Connects the twelve view fields of the gif message holder to the views with matching ids under
 * the given root, and clears the same twelve fields on unbind. The target stays set only until the
 * first unbind, and a repeated unbind throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyGifMessageDelegate$MyGifMessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; unbind checks it to reject a second call.
   */
  public MyGifMessageDelegate.MyGifMessageViewHolder target;

  public MyGifMessageDelegate$MyGifMessageViewHolder_ViewBinding(
      MyGifMessageDelegate.MyGifMessageViewHolder target, View source) {
    this.target = target;

    // Six fields, including this one and retry, loading, the bubble container, its wrapper and
    // mBombLoading, are plain Views found without a class check. Any view type at those ids is
    // accepted.
    target.gifButton = Utils.findRequiredView(source, R.id.lin_lay_gif_button, "field 'gifButton'");
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView; the
    // quoted description appears in that message.
    target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    target.explosion = Utils.findRequiredViewAsType(source, R.id.explosion, "field 'explosion'", ImageView.class);
    target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    target.retry = Utils.findRequiredView(source, R.id.retry_layout, "field 'retry'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", ImageView.class);
    target.bubbleContainer = Utils.findRequiredView(source, R.id.bubble_container, "field 'bubbleContainer'");
    target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    target.bubbleContainerWrapper = Utils.findRequiredView(source, R.id.vw_bubble_container_wrapper, "field 'bubbleContainerWrapper'");
    target.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
  }

  @Override
  public void unbind() {
    MyGifMessageDelegate.MyGifMessageViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so this binding keeps no reference to
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifButton = null;
    target.mediaContent = null;
    target.bomb = null;
    target.explosion = null;
    target.messageTimestamp = null;
    target.retry = null;
    target.loading = null;
    target.checkmark = null;
    target.bubbleContainer = null;
    target.bubblePointer = null;
    target.bubbleContainerWrapper = null;
    target.mBombLoading = null;
  }
}
