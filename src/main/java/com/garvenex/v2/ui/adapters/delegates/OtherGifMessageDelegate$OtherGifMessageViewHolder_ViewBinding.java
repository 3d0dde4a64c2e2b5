/*
 * Connects the GIF message holder's fields to the views of its inflated row, and clears them on
 * unbind. Each view is found by resource id in the source view; typed lookups also check the view
 * class, while the untyped ones only require that the id exists. unbind drops the target reference
 * before nulling the fields, so a second call throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherGifMessageDelegate$OtherGifMessageViewHolder_ViewBinding implements Unbinder {
    public OtherGifMessageDelegate.OtherGifMessageViewHolder target;

    public OtherGifMessageDelegate$OtherGifMessageViewHolder_ViewBinding(OtherGifMessageDelegate.OtherGifMessageViewHolder target, View source) {
        this.target = target;

        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
        target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
        target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        // gifButton and bubbleContainer are bound as plain View, so any layout view type works for
        // these ids.
        target.gifButton = Utils.findRequiredView(source, R.id.lin_lay_gif_button, "field 'gifButton'");
        target.bubbleContainer = Utils.findRequiredView(source, R.id.bubble_container, "field 'bubbleContainer'");
        target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
        // The bomb-loading view shares the gif_img_bomb_loading id with the image holder's
        // binding.
        target.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
    }

    @Override
    public void unbind() {
        OtherGifMessageDelegate.OtherGifMessageViewHolder target = this.target;
        // The null check turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picture = null;
        target.mediaContent = null;
        target.loading = null;
        target.bomb = null;
        target.messageTimestamp = null;
        target.rootView = null;
        target.gifButton = null;
        target.bubbleContainer = null;
        target.bubblePointer = null;
        target.mBombLoading = null;
    }
}
