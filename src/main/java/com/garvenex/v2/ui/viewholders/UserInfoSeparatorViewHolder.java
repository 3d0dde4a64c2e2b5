/*
 * Shows a separator row whose only content is the item's title, bound into a single text view.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ConversationItem;

public class UserInfoSeparatorViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_vw_separator_title)
    public AppCompatTextView mTextView;

    public UserInfoSeparatorViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ConversationItem item) {
        // Replaces the text on every bind, so a recycled separator never keeps an old title.
        mTextView.setText(item.getTitle());
    }
}
