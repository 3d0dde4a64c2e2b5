/*
 * Shows a plain text label row in a contact information list. matches selects items by type, and
 * createViewHolder inflates a generic single-text layout. bindViewHolder copies the item's value
 * into that text view. No listener or other state is held.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ContactItem;
import unnamed.AdapterDelegate;

public class UserInformationLabelDelegate implements AdapterDelegate<List<ContactItem>> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView adds the row itself, while the parent's
        // layout params are still used for inflation.
        final View view = inflater.inflate(R.layout.list_item_textview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(@NonNull List<ContactItem> items, int position) {
        // item type of a contact information label
        return items.get(position).getType() == 203;
    }

    @Override
    public void bindViewHolder(@NonNull List<ContactItem> items,
                                 int position, @NonNull RecyclerView.ViewHolder holder) {

        ViewHolder vh = (ViewHolder) holder;

        ContactItem contactItem = items.get(position);

        // A null element leaves the text of whatever item the recycled holder showed before.
        if (contactItem != null) {
            vh.text.setText(contactItem.getValue());
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        public TextView text;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
