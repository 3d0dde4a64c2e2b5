/*
 * Renders section label rows in the chat list: items whose type is 1000 get the row_contacts
 * layout with the item's subtitle as title. It is the counterpart of ChatAdapter2Delegate, which
 * excludes exactly this type.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.SelectableItem;

public class ChatLabelDelegate implements AdapterDelegate<List<SelectableItem>> {

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contacts, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public boolean matches(List<SelectableItem> items, int position) {
		return items.get(position).getType() == 1000;
	}

	@Override
	public void bindViewHolder(List<SelectableItem> items, int position, RecyclerView.ViewHolder holder) {
		ViewHolder vh = (ViewHolder) holder;
		SelectableItem message = items.get(position);
		// A null item is skipped, leaving whatever title the recycled view showed before.
		if(message != null){
			vh.title.setText(message.getSubtitle());
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_vw_title) public TextView title;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
