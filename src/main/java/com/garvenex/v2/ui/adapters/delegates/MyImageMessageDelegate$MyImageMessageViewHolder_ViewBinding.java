/*
 * Binds the thirteen view fields of an image-message holder to views inside its inflated item
 * view, and clears them again. ButterKnife.bind in the holder finds this class by the holder's
 * binary name plus _ViewBinding. The constructor looks up each view by resource id through
 * ButterKnife's Utils and remembers the holder as target. unbind nulls every field so the holder
 * stops referencing the views. Both methods must list the same fields, or a field is either never
 * filled or never released.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyImageMessageDelegate$MyImageMessageViewHolder_ViewBinding implements Unbinder{
    /**
     * Holder being bound. It is non-null from construction until the first unbind, and a null here
     * is what marks the bindings as cleared.
     */
    public MyImageMessageDelegate.MyImageMessageViewHolder target;

    public MyImageMessageDelegate$MyImageMessageViewHolder_ViewBinding(MyImageMessageDelegate.MyImageMessageViewHolder myImageMessageViewHolder, View view) {
        this.target = myImageMessageViewHolder;
        // Each findRequired call throws IllegalStateException naming the field when the id is
        // missing from view. The AsType variants also fail when the found view is not of the given
        // class, so a layout without any of these ids cannot yield a holder.
        myImageMessageViewHolder.mediaContent = Utils.findRequiredViewAsType(view, R.id.media_content, "field 'mediaContent'", ImageView.class);
        myImageMessageViewHolder.bomb = Utils.findRequiredViewAsType(view, R.id.bomb, "field 'bomb'", ImageView.class);
        myImageMessageViewHolder.explosion = Utils.findRequiredViewAsType(view, R.id.explosion, "field 'explosion'", ImageView.class);
        myImageMessageViewHolder.messageTimestamp = Utils.findRequiredViewAsType(view, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
        // retry, loading, bubbleContainer, rootView, bubbleContainerWrapper and mBombLoading are
        // typed as plain View, so any widget with these ids is accepted.
        myImageMessageViewHolder.retry = Utils.findRequiredView(view, R.id.retry_layout, "field 'retry'");
        myImageMessageViewHolder.loading = Utils.findRequiredView(view, R.id.loading, "field 'loading'");
        myImageMessageViewHolder.checkmark = Utils.findRequiredViewAsType(view, R.id.checkmark, "field 'checkmark'", ImageView.class);
        myImageMessageViewHolder.bubbleContainer = Utils.findRequiredView(view, R.id.bubble_container, "field 'bubbleContainer'");
        myImageMessageViewHolder.mMediatypePlaceholder = Utils.findRequiredViewAsType(view, R.id.mediatype_placeholder, "field 'mMediatypePlaceholder'", ImageView.class);
        myImageMessageViewHolder.rootView = Utils.findRequiredView(view, R.id.root_view, "field 'rootView'");
        myImageMessageViewHolder.bubblePointer = Utils.findRequiredViewAsType(view, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
        myImageMessageViewHolder.bubbleContainerWrapper = Utils.findRequiredView(view, R.id.vw_bubble_container_wrapper, "field 'bubbleContainerWrapper'");
        myImageMessageViewHolder.mBombLoading = Utils.findRequiredView(view, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
    }

    @Override
    public void unbind() {
        // target is copied to a local and cleared before the fields are nulled, so a second unbind
        // call reaches the exception below instead of running the clearing again.
        MyImageMessageDelegate.MyImageMessageViewHolder myImageMessageViewHolder = this.target;
        if (myImageMessageViewHolder != null) {
            this.target = null;
            myImageMessageViewHolder.mediaContent = null;
            myImageMessageViewHolder.bomb = null;
            myImageMessageViewHolder.explosion = null;
            myImageMessageViewHolder.messageTimestamp = null;
            myImageMessageViewHolder.retry = null;
            myImageMessageViewHolder.loading = null;
            myImageMessageViewHolder.checkmark = null;
            myImageMessageViewHolder.bubbleContainer = null;
            myImageMessageViewHolder.mMediatypePlaceholder = null;
            myImageMessageViewHolder.rootView = null;
            myImageMessageViewHolder.bubblePointer = null;
            myImageMessageViewHolder.bubbleContainerWrapper = null;
            myImageMessageViewHolder.mBombLoading = null;
            return;
        }
        // Reached only when unbind runs after an earlier unbind has already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
