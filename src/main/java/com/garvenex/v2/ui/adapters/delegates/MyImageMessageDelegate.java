/*
 * Renders image messages sent by the current user as chat bubbles in a RecyclerView. matches
 * chooses this delegate for a position, and createViewHolder inflates chat_image_myself_v2 and
 * binds its views through ButterKnife. bindViewHolder then pushes one FeedItem's time, read
 * receipt, bomb state, bubble shape, upload state, alpha and media into the holder, using helpers
 * inherited from ChatBubbleRenderer. Taps and long presses on the holder's views are sent back to
 * host along with the item that was bound.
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

public class MyImageMessageDelegate extends ChatBubbleRenderer {
    @Override // unnamed.ChatBubbleRenderer
    public boolean matches(List<FeedItem> dataSet, int position) {
        // Matches only items whose type is IMAGE and that MessageHelper.isTypeByUser ties to
        // currentUserId; position must be a valid index into dataSet.
        return MessageHelper.isTypeByUser(dataSet.get(position).getItem(), this.currentUserId, MessageType.IMAGE.getValue());
    }

    @Override // unnamed.ChatBubbleRenderer
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself. parent is still
        // passed so the layout's root gets layout params sized for that parent.
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_image_myself_v2, parent, false);
        return new MyImageMessageViewHolder(contactView);
    }

    @Override // unnamed.ChatBubbleRenderer
    public void bindViewHolder(List<FeedItem> dataSet, int position, RecyclerView.ViewHolder baseHolder) {
        // The cast assumes baseHolder came from this delegate's createViewHolder; a holder of any
        // other class throws ClassCastException.
        MyImageMessageViewHolder holder = (MyImageMessageViewHolder) baseHolder;
        FeedItem dto = dataSet.get(position);
        bindTime(holder.messageTimestamp, dto);
        updateReadReceipt(holder.checkmark, dto, position);
        // The same loading view goes to updateBombOverlay, updateUploadVisibility and playMedia in
        // that order, so reordering these calls changes which of them acts on it last.
        updateBombOverlay(holder.loading, holder.mBombLoading, dto);
        // The sender, the whole list and the position are all handed over, not just this item.
        bindMediaBubble(holder.bubbleContainer, holder.bubblePointer, dto.getItem().createdBy, dataSet, position);
        updateUploadVisibility(holder.retry, holder.loading, dto);
        updateMessageAlpha(holder.mediaContent, dto);
        updateBombVisibility(holder.bomb, holder.mMediatypePlaceholder, dto);
        playMedia(holder.mediaContent, holder.loading, holder.mBombLoading, holder.bomb, dto);
        // Listeners are set again on every bind so the lambdas capture this position's dto;
        // otherwise a recycled holder would report the item it showed earlier.
        holder.bindClickListeners(dto);
    }

    /**
     * An inner, non-static class, so its handlers can reach the enclosing delegate's host and
     * animateOutAndNotifyHost. Its fields are filled by the generated binding during
     * ButterKnife.bind.
     */
    public class MyImageMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bomb)
        public ImageView bomb;
        @BindView(R.id.bubble_container)
        public View bubbleContainer;
        @BindView(R.id.vw_bubble_container_wrapper)
        public View bubbleContainerWrapper;
        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;
        @BindView(R.id.checkmark)
        public ImageView checkmark;
        @BindView(R.id.explosion)
        public ImageView explosion;
        @BindView(R.id.loading)
        public View loading;
        @BindView(R.id.gif_img_bomb_loading)
        public View mBombLoading;
        @BindView(R.id.mediatype_placeholder)
        public ImageView mMediatypePlaceholder;
        @BindView(R.id.media_content)
        public ImageView mediaContent;
        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;
        @BindView(R.id.retry_layout)
        public View retry;
        @BindView(R.id.root_view)
        public View rootView;

        public MyImageMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The media-type placeholder starts hidden; each bind later passes it to
            // updateBombVisibility.
            mMediatypePlaceholder.setVisibility(View.GONE);
            // Applied once when the holder is created, not on every bind.
            fixLegacyRendering(loading);
        }

        /**
         * Animates bubbleContainerWrapper out and lets animateOutAndNotifyHost report dto; the
         * clicked view is not used.
         */
        private void onExplosionClicked(FeedItem dto, View view) {
            animateOutAndNotifyHost(dto, this.bubbleContainerWrapper);
        }

        /**
         * A plain tap on the image forwards dto to host.onMessageDeleted.
         */
        private void onMediaClicked(FeedItem dto, View view) {
            host.onMessageDeleted(dto);
        }

        /**
         * A tap on the retry layout forwards dto to host.onMessageHighlight.
         */
        private void onRetryClicked(FeedItem dto, View view) {
            host.onMessageHighlight(dto);
        }

        /**
         * Returning true marks the long press as handled.
         */
        private boolean onMediaLongClicked(FeedItem dto, View view) {
            host.onMessageLongPress(dto);
            return true;
        }

        public void bindClickListeners(FeedItem dto) {
            this.explosion.setOnClickListener(view -> onExplosionClicked(dto, view));
            this.mediaContent.setOnClickListener(view -> onMediaClicked(dto, view));
            this.retry.setOnClickListener(view -> onRetryClicked(dto, view));
            this.mediaContent.setOnLongClickListener(view -> onMediaLongClicked(dto, view));
        }
    }
}
