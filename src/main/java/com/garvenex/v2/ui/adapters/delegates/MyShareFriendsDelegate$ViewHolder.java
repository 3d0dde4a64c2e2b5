/*
 * Declares a RecyclerView view holder for the friend-sharing delegate, built with a null item
 * view.
 */
package com.garvenex.v2.ui.adapters.delegates;

import androidx.recyclerview.widget.RecyclerView;

public class MyShareFriendsDelegate$ViewHolder extends RecyclerView.ViewHolder {
    protected MyShareFriendsDelegate$ViewHolder() {
        super(null);
    }
}
