/*
 * Renders the current user's video messages in the chat list. matches selects every VIDEO item
 * sent by currentUserId, with no test on content. bindViewHolder runs a fixed chain of inherited
 * ChatBubbleRenderer helpers for the time, read receipt, bomb overlay, bubble shape, upload state,
 * alpha, play icon, bomb icon and thumbnail, then attaches listeners that call the host. Several
 * of these helpers receive the same views, so reordering the calls can change which visibility
 * wins.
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

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class MyVideoMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflatedView = inflater.inflate(R.layout.chat_video_myself, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByUser(items.get(position).getItem(), currentUserId, MessageType.VIDEO.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        FeedItem item = items.get(position);

        bindTime(vh.messageTimestamp, item);
        updateReadReceipt(vh.checkmark, item, position);
        // loading and mBombLoading are passed here and again to updateUploadVisibility and
        // bindThumbnail below, so this call's result can be changed by those later calls.
        updateBombOverlay(vh.loading, vh.mBombLoading, item);
        bindMediaBubble(vh.bubbleContainer, vh.bubblePointer, item.getItem().createdBy, items, position);
        updateUploadVisibility(vh.retry, vh.loading, item);
        updateMessageAlpha(vh.mediaContent, item);
        // mMediatypePlaceholder is passed to both bindPlayIcon and updateBombVisibility, in that
        // order.
        bindPlayIcon(vh.mMediatypePlaceholder, item);
        updateBombVisibility(vh.bomb, vh.mMediatypePlaceholder, item);
        bindThumbnail(vh.mediaContent, vh.loading, vh.mBombLoading, item, vh.bomb);
        vh.bindClickListeners(item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.media_content) public ImageView mediaContent;
        @BindView(R.id.bomb) public ImageView bomb;
        @BindView(R.id.explosion) public ImageView explosion;
        @BindView(R.id.message_timestamp) public TextView messageTimestamp;
        @BindView(R.id.retry_layout) public View retry;
        @BindView(R.id.loading) public View loading;
        @BindView(R.id.checkmark) public ImageView checkmark;
        @BindView(R.id.mediatype_placeholder) public ImageView mMediatypePlaceholder;
        @BindView(R.id.bubble_container) public View bubbleContainer;
        @BindView(R.id.root_view) public View rootView;
        @BindView(R.id.img_vw_bubble_pointer) public ImageView bubblePointer;
        @BindView(R.id.vw_bubble_container_wrapper) public View bubbleContainerWrapper;
        @BindView(R.id.gif_img_bomb_loading) public View mBombLoading;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder in the constructor, not on each bind, and always on the loading
            // view.
            fixLegacyRendering(loading);
        }

        /**
         * Unlike the text delegate, this method does not check host for null before attaching
         * listeners that call it.
         */
        public void bindClickListeners(FeedItem item) {


            explosion.setOnClickListener(view -> {
                onExplosionClick(item, view);
            });
            mediaContent.setOnClickListener(view -> {
                onMediaClick(item, view);
            });
            mediaContent.setOnLongClickListener(view -> {
                return onMediaLongClick(item, view);
            });
            retry.setOnClickListener(view -> {
                onRetryClick(item, view);
            });
        }

        private void onExplosionClick(FeedItem item, View view) {
            MyVideoMessageDelegate.this.animateOutAndNotifyHost(item, bubbleContainerWrapper);
        }

        /**
         * A plain tap on the thumbnail reports the item to host.onMessageDeleted.
         */
        private void onMediaClick(FeedItem item, View view) {
            MyVideoMessageDelegate.this.host.onMessageDeleted(item);
        }

        private boolean onMediaLongClick(FeedItem item, View view) {
            MyVideoMessageDelegate.this.host.onMessageLongPress(item);
            // Returning true consumes the long press, so the normal click on
            // mediaContent does not follow.
            return true;
        }

        /**
         * A tap on the retry layout forwards the item to host.onMessageHighlight.
         */
        private void onRetryClick(FeedItem item, View view) {
            MyVideoMessageDelegate.this.host.onMessageHighlight(item);
        }
    }
}
