/*
 * Shows one section of the share-with list as a title bar with a remove-all button over a vertical
 * nested list. The constructor turns off change animations on the inner RecyclerView, gives it a
 * vertical LinearLayoutManager and the supplied adapter, and wires the button once. bind stores
 * the RouteSummary, fills the texts, sets the title bar's visibility and replaces the adapter's
 * items.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Editor;
import unnamed.ItemListAdapter;
import unnamed.RouteSummary;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.garvenex.android.R;

public class ShareWithSectionViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txt_vw_sharing_with_section_title)
  public AppCompatTextView txtVwSharingWithSectionTitle;
  @BindView(R.id.btn_share_with_remove_all_button)
  public AppCompatTextView btnShareWithRemoveAllButton;
  @BindView(R.id.view_sharing_with_section_title)
  public View mTitleBar;

  @BindView(R.id.recycler_sharing_with_section)
  public RecyclerView recyclerSharingWithSection;

  public ItemListAdapter adapter;
  public Editor.ShareActionListener listener;

  public RouteSummary item;

  public ShareWithSectionViewHolder(View v, Editor.ShareActionListener listener, ItemListAdapter adapter) {
    super(v);
    ButterKnife.bind(this, v);

    this.listener = listener;
    this.adapter = adapter;

    // The recycler's item animator must implement SimpleItemAnimator, or this cast throws.
    SimpleItemAnimator sca = (SimpleItemAnimator) recyclerSharingWithSection.getItemAnimator();
    // With change animations off, an item updated in place is redrawn directly instead of through
    // the change cross-fade.
    sca.setSupportsChangeAnimations(false);

    recyclerSharingWithSection.setLayoutManager(new LinearLayoutManager(v.getContext()));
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
    // getSelectedIndex goes straight to setVisibility, so it must hold View.VISIBLE, INVISIBLE or
    // GONE.
    mTitleBar.setVisibility(item.getSelectedIndex());

    adapter.setItems(item.getOptions());
  }
}
