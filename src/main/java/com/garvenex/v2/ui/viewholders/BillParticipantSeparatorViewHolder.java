/*
 * Row holder for a labelled separator in a participant list: the constructor binds the single
 * title view and bind writes the entry's label into it.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ContactEntry;

public class BillParticipantSeparatorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_vw_separator_title)
    public AppCompatTextView mTextView;

    public BillParticipantSeparatorViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the label is read, and item must be non-null.
     */
    public void bind(ContactEntry item) {
        mTextView.setText(item.getLabel());
    }
}
