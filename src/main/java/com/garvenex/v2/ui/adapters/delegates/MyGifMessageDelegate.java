/*
 * Renders GIF image messages sent by the current user, reusing the bind and playback helpers of
 * MyImageMessageDelegate. matches picks image-type items from the current user whose local path or
 * URL passes the gif check. bindViewHolder runs the timestamp, read receipt, bomb, upload, alpha,
 * bubble and playback helpers in sequence, then rebinds click listeners that capture the feed
 * item. Taps go either to host callbacks or to the inherited onMediaClick.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.FeedItem;
import unnamed.MessageType;
import unnamed.AspectRatioUtils;
import unnamed.MessageHelper;
import unnamed.MediaFileHelper;

public class MyGifMessageDelegate extends MyImageMessageDelegate {

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_gif_myself, parent, false);
		return new MyGifMessageViewHolder(view);
	}

	/**
	 * The type and user check runs first, so contentDTO is read only for items that pass it. The
	 * URL goes through MediaFileHelper.stripQuery before its gif check, while the local path is
	 * checked as it is.
	 */
	@Override
	public boolean matches(List<FeedItem> items, int position) {
		return MessageHelper.isTypeByUser(items.get(position).getItem(), currentUserId, MessageType.IMAGE.getValue())
				&& (AspectRatioUtils.isGif(items.get(position).getItem().contentDTO.getLocalPath())
				|| AspectRatioUtils.isGif(MediaFileHelper.getInstance().stripQuery(items.get(position).getItem().contentDTO.getUrl())));
	}


	@Override
	public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder viewHolder) {
		MyGifMessageViewHolder holder = (MyGifMessageViewHolder) viewHolder;
		FeedItem feedItem = items.get(position);

		bindTime(holder.messageTimestamp, feedItem);
		updateReadReceipt(holder.checkmark, feedItem, position);
		updateBombVisibility(holder.bomb, holder.gifButton, feedItem);
		updateBombOverlay(holder.loading, holder.mBombLoading, feedItem);
		updateUploadVisibility(holder.retry, holder.loading, feedItem);
		updateMessageAlpha(holder.mediaContent, feedItem);
		showReadState(feedItem, holder.gifButton);
		bindMediaBubble(holder.bubbleContainer, holder.bubblePointer, feedItem.getItem().createdBy, items, position);
		// Playback is started only after the bomb, overlay, upload and alpha states have been set
		// for this item.
		playMedia(holder.mediaContent, holder.loading, holder.mBombLoading, holder.bomb, feedItem);

		holder.bindClickListeners(feedItem);
	}

	public class MyGifMessageViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.lin_lay_gif_button)
		public View gifButton;

		@BindView(R.id.media_content)
		public ImageView mediaContent;

		@BindView(R.id.bomb)
		public ImageView bomb;

		@BindView(R.id.explosion)
		public ImageView explosion;

		@BindView(R.id.message_timestamp)
		public TextView messageTimestamp;

		@BindView(R.id.retry_layout)
		public View retry;

		@BindView(R.id.loading)
		public View loading;

		@BindView(R.id.checkmark)
		public ImageView checkmark;

		@BindView(R.id.bubble_container)
		public View bubbleContainer;

		@BindView(R.id.img_vw_bubble_pointer)
		public ImageView bubblePointer;

		@BindView(R.id.vw_bubble_container_wrapper)
		public View bubbleContainerWrapper;

		@BindView(R.id.gif_img_bomb_loading)
		public View mBombLoading;


		/**
		 * fixLegacyRendering is applied to loading, so it can run only after ButterKnife has
		 * filled that field.
		 */
		public MyGifMessageViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			MyGifMessageDelegate.this.fixLegacyRendering(loading);
		}

		private void onExplosionClicked(FeedItem feedItem, View view) {
			MyGifMessageDelegate.this.animateOutAndNotifyHost(feedItem, bubbleContainerWrapper);
		}

		private void onMediaClicked(FeedItem feedItem, View view) {
			host.onMessageDeleted(feedItem);
		}

		private void onRetryClicked(FeedItem feedItem, View view) {
			host.onMessageHighlight(feedItem);
		}

		private boolean onMediaLongClicked(FeedItem item, View view) {
			host.onMessageLongPress(item);
			// Returning true consumes the long press so a normal click does not also fire.
			return true;
		}

		/**
		 * Any Exception or OutOfMemoryError thrown by onMediaClick is caught and printed, so it
		 * does not propagate out of the click handler.
		 */
		private void onGifButtonClicked(FeedItem feedItem, View view) {
			try {
				MyGifMessageDelegate.this.onMediaClick(mediaContent, loading, mBombLoading, bomb, feedItem, gifButton);
			} catch (Exception | OutOfMemoryError ex) {
				ex.printStackTrace();
			}
		}

		/**
		 * mediaContent gets both a click and a long-click listener. All five lambdas capture
		 * feedItem, so they are replaced on every bind.
		 */
		public void bindClickListeners(FeedItem feedItem) {
			explosion.setOnClickListener(v -> onExplosionClicked(feedItem, v));
			mediaContent.setOnClickListener(v -> onMediaClicked(feedItem, v));
			retry.setOnClickListener(v -> onRetryClicked(feedItem, v));
			mediaContent.setOnLongClickListener(v -> onMediaLongClicked(feedItem, v));
			gifButton.setOnClickListener(v -> onGifButtonClicked(feedItem, v));
		}
	}
}
