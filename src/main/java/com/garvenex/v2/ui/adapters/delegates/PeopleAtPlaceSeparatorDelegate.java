/*
 * Draws a labelled separator in a contact list. Rows whose type code is 1023 get the separator
 * layout, and binding sets the label text and pushes the row down by the entry's slot value as a
 * top margin.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ContactEntry;
import unnamed.AdapterDelegate;

public class PeopleAtPlaceSeparatorDelegate implements AdapterDelegate<List<ContactEntry>> {
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.people_at_place_separator, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        return items.get(position).getType() == 1023;
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        ContactEntry contactEntry = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mLabel.setText(contactEntry.getLabel());
        // The cast holds only while the separator container is the row's root, whose parameters
        // RecyclerView supplies.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mSeparatorContainer.getLayoutParams();
        // The slot is used directly as pixels, so a slot of 24 gives a 24-pixel gap and 0 gives
        // none; setLayoutParams makes the view lay out again with it.
        layoutParams.topMargin = contactEntry.getSlot();
        viewHolder.mSeparatorContainer.setLayoutParams(layoutParams);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lay_separator_container)
        public RelativeLayout mSeparatorContainer;

        @BindView(R.id.txt_vw_separator_people_at_place)
        public TextView mLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
