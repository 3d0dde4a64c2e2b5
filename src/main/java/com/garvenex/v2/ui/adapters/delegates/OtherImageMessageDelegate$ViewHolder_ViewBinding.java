/*
 * Connects the image message holder's fields to the views of its inflated row, and clears them on
 * unbind. The constructor resolves each id in the source view; typed lookups enforce the expected
 * class, so the layout's bubble_container must be a ConstraintLayout here. unbind nulls the target
 * first, so a repeat call throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherImageMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
    public OtherImageMessageDelegate.ViewHolder target;

    public OtherImageMessageDelegate$ViewHolder_ViewBinding(OtherImageMessageDelegate.ViewHolder target, View source) {
        this.target = target;

        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
        // Bound as ConstraintLayout, unlike the GIF holder, which accepts any View for the same
        // id.
        target.bubbleContainer = Utils.findRequiredViewAsType(source, R.id.bubble_container, "field 'bubbleContainer'", ConstraintLayout.class);
        target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
        // The placeholder is bound here, and the holder constructor hides it right after binding.
        target.mMediatypePlaceholder = Utils.findRequiredViewAsType(source, R.id.mediatype_placeholder, "field 'mMediatypePlaceholder'", ImageView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
        target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
        target.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
    }

    @Override
    public void unbind() {
        OtherImageMessageDelegate.ViewHolder target = this.target;
        // Clearing target before the fields means a second unbind fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picture = null;
        target.bubbleContainer = null;
        target.mediaContent = null;
        target.mMediatypePlaceholder = null;
        target.loading = null;
        target.bomb = null;
        target.messageTimestamp = null;
        target.rootView = null;
        target.bubblePointer = null;
        target.mBombLoading = null;
    }
}
