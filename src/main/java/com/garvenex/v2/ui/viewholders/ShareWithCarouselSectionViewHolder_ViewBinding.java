/*
 * Fills the carousel section holder's title text, remove-all text, title bar layout and inner
 * RecyclerView by id lookup under the source view, and clears them on unbind. Each lookup checks
 * the view's class, so a layout whose view under one of these ids has another type fails at
 * construction with an exception naming the field.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithCarouselSectionViewHolder_ViewBinding implements Unbinder {
    public ShareWithCarouselSectionViewHolder target;

    /**
     * ButterKnife.bind in the holder's constructor creates this binding, so these fields are set
     * before the holder configures the recycler and the button.
     */
    public ShareWithCarouselSectionViewHolder_ViewBinding(ShareWithCarouselSectionViewHolder target, View source) {
        this.target = target;

        target.txtVwSharingWithSectionTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_sharing_with_section_title, "field 'txtVwSharingWithSectionTitle'", AppCompatTextView.class);
        target.btnShareWithRemoveAllButton = Utils.findRequiredViewAsType(source, R.id.btn_share_with_remove_all_button, "field 'btnShareWithRemoveAllButton'", AppCompatTextView.class);
        target.viewSharingWithSectionTitle = Utils.findRequiredViewAsType(source, R.id.view_sharing_with_section_title, "field 'viewSharingWithSectionTitle'", ConstraintLayout.class);
        target.recyclerSharingWithSection = Utils.findRequiredViewAsType(source, R.id.recycler_sharing_with_section, "field 'recyclerSharingWithSection'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShareWithCarouselSectionViewHolder target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.txtVwSharingWithSectionTitle = null;
        target.btnShareWithRemoveAllButton = null;
        target.viewSharingWithSectionTitle = null;
        target.recyclerSharingWithSection = null;
    }
}
