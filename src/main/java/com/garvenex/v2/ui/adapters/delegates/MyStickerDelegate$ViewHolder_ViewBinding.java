/*
 * Binds the seven view fields of a sticker-message holder to views found by id in its item view,
 * and clears them on unbind. The constructor stores the holder as target and fills each field
 * through ButterKnife's Utils, which throws IllegalStateException for a missing id or a wrong view
 * class. unbind nulls the same fields.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyStickerDelegate$ViewHolder_ViewBinding implements Unbinder {
    public MyStickerDelegate.ViewHolder target;

    public MyStickerDelegate$ViewHolder_ViewBinding(MyStickerDelegate.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mMediaContent = Utils.findRequiredViewAsType(view, R.id.media_content, "field 'mMediaContent'", ImageView.class);
        viewHolder.mExplosion = Utils.findRequiredViewAsType(view, R.id.explosion, "field 'mExplosion'", ImageView.class);
        viewHolder.mMessageTimestamp = Utils.findRequiredViewAsType(view, R.id.message_timestamp, "field 'mMessageTimestamp'", TextView.class);
        viewHolder.mCheckMark = Utils.findRequiredViewAsType(view, R.id.checkmark, "field 'mCheckMark'", ImageView.class);
        viewHolder.mBomb = Utils.findRequiredViewAsType(view, R.id.bomb, "field 'mBomb'", ImageView.class);
        // Must be a ConstraintLayout; the delegate animates this view out when the explosion or
        // floor view is tapped.
        viewHolder.mBubbleContainer = Utils.findRequiredViewAsType(view, R.id.bubble_container, "field 'mBubbleContainer'", ConstraintLayout.class);
        // Typed as plain View, so any widget with this id is accepted.
        viewHolder.mFloor = Utils.findRequiredView(view, R.id.lin_lay_floor, "field 'mFloor'");
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws below instead of nulling again.
        MyStickerDelegate.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mMediaContent = null;
            viewHolder.mExplosion = null;
            viewHolder.mMessageTimestamp = null;
            viewHolder.mCheckMark = null;
            viewHolder.mBomb = null;
            viewHolder.mBubbleContainer = null;
            viewHolder.mFloor = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
