/*
 * Binds the fifteen view fields of a location-message holder to views inside its inflated item
 * view, then clears them on unbind. The constructor resolves each view by id through ButterKnife's
 * Utils and keeps the holder as target. unbind nulls the same fields so the holder no longer
 * references the views. A field listed in one method but not the other is either never filled or
 * never released.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyLocationMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null means the bindings are already
     * cleared.
     */
    public MyLocationMessageDelegate.ViewHolder target;

    public MyLocationMessageDelegate$ViewHolder_ViewBinding(MyLocationMessageDelegate.ViewHolder holder, View view) {
        this.target = holder;
        // A missing id, or a view of the wrong class for the AsType lookups, throws
        // IllegalStateException, so the layout must contain every id below.
        holder.mediaContent = Utils.findRequiredViewAsType(view, R.id.media_content, "field 'mediaContent'", ImageView.class);
        // title is resolved through com.facebook.R.id.title, not the app's R class, so the layout
        // must use that id for it.
        holder.title = Utils.findRequiredViewAsType(view, com.facebook.R.id.title, "field 'title'", TextView.class);
        // The description field is bound to the tv_address view.
        holder.description = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'description'", TextView.class);
        holder.explosion = Utils.findRequiredViewAsType(view, R.id.explosion, "field 'explosion'", ImageView.class);
        holder.messageTimestamp = Utils.findRequiredViewAsType(view, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
        holder.checkmark = Utils.findRequiredViewAsType(view, R.id.checkmark, "field 'checkmark'", ImageView.class);
        holder.bomb = Utils.findRequiredViewAsType(view, R.id.bomb, "field 'bomb'", ImageView.class);
        holder.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
        holder.bubbleContainer = Utils.findRequiredView(view, R.id.bubble_container, "field 'bubbleContainer'");
        holder.rootView = Utils.findRequiredView(view, R.id.root_view, "field 'rootView'");
        holder.bubblePointer = Utils.findRequiredViewAsType(view, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
        holder.bubbleContainerWrapper = Utils.findRequiredView(view, R.id.vw_bubble_container_wrapper, "field 'bubbleContainerWrapper'");
        holder.mLocationPin = Utils.findRequiredView(view, R.id.img_vw_pin, "field 'mLocationPin'");
        holder.mBombLoading = Utils.findRequiredView(view, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
        // Must be a RatingBar, because the delegate passes it to bindRating and
        // updateMessageAlpha.
        holder.mAverageRatingBar = Utils.findRequiredViewAsType(view, R.id.rating_bar_place, "field 'mAverageRatingBar'", RatingBar.class);
    }

    @Override
    public void unbind() {
        // Clearing target before nulling the fields makes a repeated unbind call throw below
        // instead of clearing again.
        MyLocationMessageDelegate.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.mediaContent = null;
            viewHolder.title = null;
            viewHolder.description = null;
            viewHolder.explosion = null;
            viewHolder.messageTimestamp = null;
            viewHolder.checkmark = null;
            viewHolder.bomb = null;
            viewHolder.loading = null;
            viewHolder.bubbleContainer = null;
            viewHolder.rootView = null;
            viewHolder.bubblePointer = null;
            viewHolder.bubbleContainerWrapper = null;
            viewHolder.mLocationPin = null;
            viewHolder.mBombLoading = null;
            viewHolder.mAverageRatingBar = null;
            return;
        }
        // Reached only when unbind is called after an earlier unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
