/*
 * A ViewHolder type with only a protected constructor, which passes null as its item view.
 */
package com.garvenex.v2.ui.adapters.delegates;

import androidx.recyclerview.widget.RecyclerView;

public class SelectAllFriendsDelegate$ViewHolder extends RecyclerView.ViewHolder {
  protected SelectAllFriendsDelegate$ViewHolder() {
    super(null);
  }
}
