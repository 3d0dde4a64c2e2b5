/*
 * Declares a RecyclerView holder whose only constructor passes a null item view upward.
 */
package com.garvenex.v2.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class MyPlaceDetailFriendsAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected MyPlaceDetailFriendsAdapter$ViewHolder() {
        super(null);
    }
}
