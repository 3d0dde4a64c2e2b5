/*
 * Binding class for the friend-sharing holder. The constructor first requires an R.id.avatar view
 * of type RoundedImageView, which throws IllegalStateException when the id is missing or of
 * another class. Neither method assigns target.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyShareFriendsDelegate$ViewHolder_ViewBinding implements Unbinder {
    public MyShareFriendsDelegate$ViewHolder target;

    public MyShareFriendsDelegate$ViewHolder_ViewBinding(MyShareFriendsDelegate$ViewHolder holder, View view) {
        RoundedImageView avatar = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'avatar'", RoundedImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target is treated as bindings already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        throw null;
    }
}
