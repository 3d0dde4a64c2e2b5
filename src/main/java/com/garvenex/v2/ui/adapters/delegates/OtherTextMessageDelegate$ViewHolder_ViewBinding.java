/*
 * Assigns and later clears the nine view fields of OtherTextMessageDelegate.ViewHolder from a
 * text-message row. ButterKnife.bind finds this class by the holder's binary name plus
 * "_ViewBinding" and passes in the holder and the row. unbind can succeed only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherTextMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings are gone.
   */
  public OtherTextMessageDelegate.ViewHolder target;

  public OtherTextMessageDelegate$ViewHolder_ViewBinding(OtherTextMessageDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // If an id is missing or its view has the wrong class, the lookup fails with an error that
    // names the quoted field.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    target.bombTimeRemaining = Utils.findRequiredViewAsType(source, R.id.bomb_time_remaining, "field 'bombTimeRemaining'", TextView.class);
    // messageContainer and rootView are typed as plain View, so these two ids are fetched without
    // a class check.
    target.messageContainer = Utils.findRequiredView(source, R.id.bubble_container, "field 'messageContainer'");
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    // The field is an ImageButton, so the view under this id must be one.
    target.imgVwClickBombMessage = Utils.findRequiredViewAsType(source, R.id.img_vw_click_bomb_message, "field 'imgVwClickBombMessage'", ImageButton.class);
  }

  @Override
  public void unbind() {
    OtherTextMessageDelegate.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.messageText = null;
    target.messageTimestamp = null;
    target.bomb = null;
    target.bombTimeRemaining = null;
    target.messageContainer = null;
    target.rootView = null;
    target.bubblePointer = null;
    target.imgVwClickBombMessage = null;
  }
}
