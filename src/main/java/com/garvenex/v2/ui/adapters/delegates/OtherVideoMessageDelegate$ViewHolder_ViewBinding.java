/*
 * Finds the ten views of the video message row (avatar, media image, media-type placeholder,
 * bubble container and pointer, loading view, bomb icon and its loading view, timestamp and root)
 * and stores them on the holder. unbind nulls the same fields; unlike the multi-line text binding,
 * there is no parent binding to call.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherVideoMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
  public OtherVideoMessageDelegate.ViewHolder target;

  public OtherVideoMessageDelegate$ViewHolder_ViewBinding(OtherVideoMessageDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or the view has another type, so the
    // chat_video_other layout must hold every id used here.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
    target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    target.mMediatypePlaceholder = Utils.findRequiredViewAsType(source, R.id.mediatype_placeholder, "field 'mMediatypePlaceholder'", ImageView.class);
    target.bubbleContainer = Utils.findRequiredViewAsType(source, R.id.bubble_container, "field 'bubbleContainer'", ConstraintLayout.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    target.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
  }

  @Override
  public void unbind() {
    OtherVideoMessageDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail on the check above instead of
    // silently repeating.
    this.target = null;

    target.picture = null;
    target.mediaContent = null;
    target.mMediatypePlaceholder = null;
    target.bubbleContainer = null;
    target.loading = null;
    target.bomb = null;
    target.messageTimestamp = null;
    target.rootView = null;
    target.bubblePointer = null;
    target.mBombLoading = null;
  }
}
