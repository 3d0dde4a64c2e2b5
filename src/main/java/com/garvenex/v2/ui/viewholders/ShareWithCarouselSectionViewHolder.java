/*
 * Shows one section of share targets as a titled, horizontally scrolling list with a remove-all
 * button. The constructor binds the views, gives the inner RecyclerView a horizontal layout
 * manager and the supplied ItemListAdapter, and attaches the button handler once. bind stores the
 * RouteSummary, sets both texts and hands its options to the adapter, and the button reports the
 * stored summary to the listener.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Editor;
import unnamed.ItemListAdapter;
import unnamed.RouteSummary;
import com.garvenex.android.R;

public class ShareWithCarouselSectionViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_vw_sharing_with_section_title)
    public AppCompatTextView txtVwSharingWithSectionTitle;
    @BindView(R.id.btn_share_with_remove_all_button)
    public AppCompatTextView btnShareWithRemoveAllButton;
    @BindView(R.id.view_sharing_with_section_title)
    public ConstraintLayout viewSharingWithSectionTitle;
    @BindView(R.id.recycler_sharing_with_section)
    public RecyclerView recyclerSharingWithSection;

    public ItemListAdapter adapter;
    public Editor.ShareActionListener listener;

    /**
     * Set by bind and read by the remove-all handler; it is null until the first bind, so a tap
     * before then is ignored.
     */
    public RouteSummary item;

    public ShareWithCarouselSectionViewHolder(View v, Editor.ShareActionListener listener, ItemListAdapter adapter) {
        super(v);
        ButterKnife.bind(this, v);

        this.listener = listener;
        this.adapter = adapter;

        recyclerSharingWithSection.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerSharingWithSection.setAdapter(this.adapter);

        btnShareWithRemoveAllButton.setOnClickListener(this::onRemoveAllClicked);
    }

    private void onRemoveAllClicked(View v) {
        if (item != null && listener != null) listener.onSectionClicked(item);
    }

    public void bind(RouteSummary item) {
        this.item = item;
        txtVwSharingWithSectionTitle.setText(item.getPageIndex());
        btnShareWithRemoveAllButton.setText(item.getTitle());
        // The same adapter serves this holder for its whole life, so each bind replaces the
        // adapter's whole item list.
        adapter.setItems(item.getOptions());
    }
}
