/*
 * Shows a see-all row whose text comes from the bound Message2's title resource, and reports a tap
 * on the row to the listener as onContactShared with the stored item.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.Editor;
import unnamed.Message2;
import com.garvenex.android.R;

public class ShareWithLabelViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.vw_see_all_root)
  public ConstraintLayout vwSeeAllRoot;
  @BindView(R.id.txt_vw_share_with_see_all)
  public AppCompatTextView txtVwShareWithSeeAll;

  public Message2 item;
  public Editor.ShareActionListener listener;

  public ShareWithLabelViewHolder(View v, Editor.ShareActionListener listener) {
    super(v);
    ButterKnife.bind(this, v);

    this.listener = listener;

    vwSeeAllRoot.setOnClickListener(this::onSeeAllClicked);
  }

  private void onSeeAllClicked(View v) {
    // The listener receives whatever item bind stored last, which is null before the first bind.
    if (listener != null) listener.onContactShared(item);
  }

  public void bind(Message2 item) {
    this.item = item;
    txtVwShareWithSeeAll.setText(item.getTitleRes());
  }
}
