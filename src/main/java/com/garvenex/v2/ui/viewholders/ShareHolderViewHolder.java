/*
 * Shows one share target as a list row with a label and a subtitle, and reports taps on the row to
 * a ShareAdapter.ShareClickListener. The constructor binds the views once, while bind runs for
 * every item the row shows.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ShareAdapter;
import unnamed.ShareHolderItem;
import com.garvenex.android.R;

public class ShareHolderViewHolder extends RecyclerView.ViewHolder {
  public ShareAdapter.ShareClickListener listener;

  @BindView(R.id.txt_name) public AppCompatTextView txtName;
  @BindView(R.id.txt_address) public AppCompatTextView txtAddress;
  @BindView(R.id.vw_root) public View mRootView;

  public ShareHolderViewHolder(View v, ShareAdapter.ShareClickListener listener) {
    super(v);
    this.listener = listener;
    ButterKnife.bind(this, v);
  }

  public void bind(ShareHolderItem item) {
    txtName.setText(item.getLabel());
    txtAddress.setText(item.getSubtitle9());
    // The handler is replaced on every bind and captures this call's item, so a tap on a recycled
    // row reports the item it shows now.
    mRootView.setOnClickListener(v -> onRowClicked(item, v));
  }

  private void onRowClicked(ShareHolderItem item, View v) {
    // With no listener a tap does nothing.
    if (listener != null) listener.onShareClicked(item);
  }
}
