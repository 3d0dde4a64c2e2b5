/*
 * Draws a day-separator row for chat feed items, using the same layout and text view for both
 * separator and system messages; the text shown is the message content as stored.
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

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageType;

public class ChatMessageSeparator extends ChatBubbleRenderer {

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_day_separator, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public boolean matches(List<FeedItem> items, int position) {
		// Both message types share this renderer and any other type does not match; getItem() must
		// return a non-null message for every item checked here.
		return items.get(position).getItem().type == MessageType.SEPARATOR.getValue() || items.get(position).getItem().type == MessageType.SYSTEM.getValue();
	}

	@Override
	public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
		ViewHolder vh = (ViewHolder) holder;
		FeedItem item = items.get(position);
		// The content is shown as stored, with no formatting or fallback text.
		vh.messageText.setText(item.getItem().content);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public @BindView(R.id.message_text) TextView messageText;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
