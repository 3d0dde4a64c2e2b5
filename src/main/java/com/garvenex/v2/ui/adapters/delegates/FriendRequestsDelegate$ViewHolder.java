/*
 * RecyclerView.ViewHolder subclass whose only member is a protected constructor passing null as
 * the item view.
 */
package com.garvenex.v2.ui.adapters.delegates;

import androidx.recyclerview.widget.RecyclerView;

public class FriendRequestsDelegate$ViewHolder extends RecyclerView.ViewHolder {
  protected FriendRequestsDelegate$ViewHolder() {
    super(null);
  }
}
