/*
 * A ViewHolder type whose only constructor passes null as its item view.
 */
package com.garvenex.v2.ui.adapters.delegates;

import androidx.recyclerview.widget.RecyclerView;

public class PreLaunchDelegate$ViewHolder extends RecyclerView.ViewHolder {
  protected PreLaunchDelegate$ViewHolder() {
    super(null);
  }
}
