/*
 * Shows a horizontally scrolling list of personal-info entries inside one row of the outer list.
 * The constructor creates one PersonalInfoAdapter per holder and passes the outer listener through
 * to it. bind then swaps in the item's child list.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ConversationItem;
import unnamed.MultiTypeAdapter;
import unnamed.PersonalInfoAdapter;

public class UserPersonalInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rec_vw_personal_info)
    public RecyclerView mRecyclerView;

    public PersonalInfoAdapter adapter;

    public UserPersonalInfoViewHolder(View itemView, MultiTypeAdapter.OnItemActionListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // Created once here rather than on each bind, so a recycled row reuses its adapter and its
        // horizontal layout setup.
        adapter = new PersonalInfoAdapter(listener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    public void bind(ConversationItem item) {
        adapter.setItems(item.getItems());
    }
}
