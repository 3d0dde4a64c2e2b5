/*
 * Binds ChatLabelDelegate.ViewHolder's title to txt_vw_title in the row layout and clears it on
 * unbind; a second unbind throws because target is already null.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ChatLabelDelegate$ViewHolder_ViewBinding implements Unbinder {
  public ChatLabelDelegate.ViewHolder target;

  public ChatLabelDelegate$ViewHolder_ViewBinding(ChatLabelDelegate.ViewHolder target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_vw_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatLabelDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
