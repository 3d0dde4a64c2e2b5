/*
 * Binds ChatMessageSeparator.ViewHolder's messageText to the message_text view and clears it on
 * unbind.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ChatMessageSeparator$ViewHolder_ViewBinding implements Unbinder {
  public ChatMessageSeparator.ViewHolder target;

  public ChatMessageSeparator$ViewHolder_ViewBinding(ChatMessageSeparator.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the separator layout has no message_text TextView.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessageSeparator.ViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
  }
}
