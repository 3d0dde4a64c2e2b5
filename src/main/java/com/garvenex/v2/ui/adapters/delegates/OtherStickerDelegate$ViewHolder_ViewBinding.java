/*
 * Assigns and later clears the seven view fields of OtherStickerDelegate.ViewHolder, looking each
 * one up by id in a sticker row. ButterKnife.bind reaches this class through the holder's binary
 * name plus "_ViewBinding". unbind may succeed only once.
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

public class OtherStickerDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  public OtherStickerDelegate.ViewHolder target;

  public OtherStickerDelegate$ViewHolder_ViewBinding(OtherStickerDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field if the id is absent from source
    // or holds a view of another class.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'mPicture'", RoundedImageView.class);
    target.mMediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mMediaContent'", ImageView.class);
    target.mMessageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'mMessageTimestamp'", TextView.class);
    target.mBomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'mBomb'", ImageView.class);
    target.mBombTimeRemaining = Utils.findRequiredViewAsType(source, R.id.bomb_time_remaining, "field 'mBombTimeRemaining'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", ConstraintLayout.class);
    // mFloor is a plain View, so no class check is applied to it.
    target.mFloor = Utils.findRequiredView(source, R.id.lin_lay_floor, "field 'mFloor'");
  }

  @Override
  public void unbind() {
    OtherStickerDelegate.ViewHolder target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicture = null;
    target.mMediaContent = null;
    target.mMessageTimestamp = null;
    target.mBomb = null;
    target.mBombTimeRemaining = null;
    target.mRootView = null;
    target.mFloor = null;
  }
}
