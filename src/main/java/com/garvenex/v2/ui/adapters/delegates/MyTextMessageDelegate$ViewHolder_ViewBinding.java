/*
 * Binds the views of a sent short text message row to the fields of
 * MyTextMessageDelegate.ViewHolder, and clears those fields again. The constructor looks up each
 * required view by id in the inflated row and assigns it to the matching holder field. unbind
 * nulls the same nine fields, and it can succeed only once per binding.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyTextMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
  public MyTextMessageDelegate.ViewHolder holder;

  /**
   * Each lookup fails at bind time if the row has no view with that id or the view has the wrong
   * class, and the quoted field name goes into that error, so the layout must hold all nine ids.
   */
  public MyTextMessageDelegate$ViewHolder_ViewBinding(MyTextMessageDelegate.ViewHolder holder, View source) {
    this.holder = holder;
    
    holder.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    // The holder's deleteIcon field is bound to the explosion id.
    holder.deleteIcon = Utils.findRequiredViewAsType(source, R.id.explosion, "field 'deleteIcon'", ImageView.class);
    holder.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    holder.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", ImageView.class);
    holder.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    holder.messageContainer = Utils.findRequiredView(source, R.id.bubble_container, "field 'messageContainer'");
    holder.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    holder.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    holder.bubbleContainerWrapper = Utils.findRequiredView(source, R.id.vw_bubble_container_wrapper, "field 'bubbleContainerWrapper'");
  }

  @Override
  public void unbind() {
    MyTextMessageDelegate.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a second unbind hits the guard
    // above and throws.
    this.holder = null;

    holder.messageText = null;
    holder.deleteIcon = null;
    holder.messageTimestamp = null;
    holder.checkmark = null;
    holder.bomb = null;
    holder.messageContainer = null;
    holder.rootView = null;
    holder.bubblePointer = null;
    holder.bubbleContainerWrapper = null;
  }
}
