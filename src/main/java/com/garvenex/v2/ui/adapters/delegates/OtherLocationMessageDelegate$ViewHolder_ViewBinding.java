/*
 * Fills the public view fields of an OtherLocationMessageDelegate.ViewHolder from a
 * location-message row, and clears them again later. ButterKnife.bind in the holder's constructor
 * finds this class by the holder's binary name plus "_ViewBinding" and calls this constructor with
 * the holder and the row. unbind nulls the same thirteen fields and can succeed only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherLocationMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. A null value means the bindings have already been
   * cleared.
   */
  public OtherLocationMessageDelegate.ViewHolder target;

  public OtherLocationMessageDelegate$ViewHolder_ViewBinding(OtherLocationMessageDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id. Through Butter Knife it fails with an error naming the
    // quoted field if the view is missing or is not of the given class, so a layout that lacks any
    // of these ids cannot be bound.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
    target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    // The id for title is taken from com.facebook.R, while every other id here comes from the
    // app's own R class.
    target.title = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'description'", TextView.class);
    target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    target.bubbleContainer = Utils.findRequiredViewAsType(source, R.id.bubble_container, "field 'bubbleContainer'", ConstraintLayout.class);
    // loading, mLocationPin and mBombLoading are plain View fields, so they are fetched without a
    // class check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    target.mLocationPin = Utils.findRequiredView(source, R.id.img_vw_pin, "field 'mLocationPin'");
    target.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
    target.mPlaceRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar_place, "field 'mPlaceRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    OtherLocationMessageDelegate.ViewHolder target = this.target;
    // A second call to unbind throws instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above fires on any later call.
    this.target = null;

    target.picture = null;
    target.mediaContent = null;
    target.title = null;
    target.description = null;
    target.messageTimestamp = null;
    target.bomb = null;
    target.bubbleContainer = null;
    target.loading = null;
    target.rootView = null;
    target.bubblePointer = null;
    target.mLocationPin = null;
    target.mBombLoading = null;
    target.mPlaceRatingBar = null;
  }
}
