/*
 * Renders stickers sent by the current user as chat bubbles in a RecyclerView. matches picks this
 * delegate for a position, and createViewHolder inflates chat_sticker_myself and binds its seven
 * views through ButterKnife. bindViewHolder fills in the time, read receipt, bomb icon and sticker
 * image through helpers inherited from ChatBubbleRenderer, then attaches listeners that report the
 * bound item to host or animate the bubble out. Unlike the image and location delegates, it sets
 * no bubble shape, alpha or loading views.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class MyStickerDelegate extends ChatBubbleRenderer {
    @Override // unnamed.ChatBubbleRenderer
    public boolean matches(List<FeedItem> dataSet, int position) {
        return MessageHelper.isTypeByUser(dataSet.get(position).getItem(), this.currentUserId, MessageType.STICKER.getValue());
    }

    @Override // unnamed.ChatBubbleRenderer
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only shapes the
        // layout params.
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_sticker_myself, parent, false);
        return new ViewHolder(contactView);
    }

    @Override // unnamed.ChatBubbleRenderer
    public void bindViewHolder(List<FeedItem> dataSet, int position, RecyclerView.ViewHolder baseHolder) {
        // baseHolder must come from this delegate's createViewHolder, or the cast fails.
        ViewHolder holder = (ViewHolder) baseHolder;
        FeedItem dto = dataSet.get(position);
        bindTime(holder.mMessageTimestamp, dto);
        updateReadReceipt(holder.mCheckMark, dto, position);
        // null is passed as the second view because this holder has no placeholder or pin view to
        // hand over.
        updateBombVisibility(holder.mBomb, null, dto);
        // Only the image view is passed; the sticker has no loading or bomb-loading view to
        // update.
        loadStickerImage(holder.mMediaContent, dto);
        // Rebinding on every bind keeps the listeners tied to this position's dto after recycling.
        holder.bindClickListeners(dto);
    }

    /**
     * An inner class, so its handlers can reach the delegate's host and animateOutAndNotifyHost.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bomb)
        public ImageView mBomb;
        @BindView(R.id.bubble_container)
        public ConstraintLayout mBubbleContainer;
        @BindView(R.id.checkmark)
        public ImageView mCheckMark;
        @BindView(R.id.explosion)
        public ImageView mExplosion;
        @BindView(R.id.lin_lay_floor)
        public View mFloor;
        @BindView(R.id.media_content)
        public ImageView mMediaContent;
        @BindView(R.id.message_timestamp)
        public TextView mMessageTimestamp;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Explosion and floor taps both animate mBubbleContainer out through
         * animateOutAndNotifyHost with dto.
         */
        private void onExplosionClicked(FeedItem dto, View view) {
            animateOutAndNotifyHost(dto, this.mBubbleContainer);
        }

        private void onFloorClicked(FeedItem dto, View view) {
            animateOutAndNotifyHost(dto, this.mBubbleContainer);
        }

        /**
         * A plain tap on the sticker forwards dto to host.onMessageDeleted.
         */
        private void onMediaClicked(FeedItem dto, View view) {
            host.onMessageDeleted(dto);
        }

        private boolean onMediaLongClicked(FeedItem dto, View view) {
            host.onMessageLongPress(dto);
            // Returning true consumes the long press, so the click listener does not also
            // fire on release.
            return true;
        }

        /**
         * The sticker image gets both a click and a long-click listener; the long-click result
         * decides whether the click also fires.
         */
        public void bindClickListeners(FeedItem dto) {
            this.mExplosion.setOnClickListener(view -> onExplosionClicked(dto, view));
            this.mFloor.setOnClickListener(view -> onFloorClicked(dto, view));
            this.mMediaContent.setOnClickListener(view -> onMediaClicked(dto, view));
            this.mMediaContent.setOnLongClickListener(view -> onMediaLongClicked(dto, view));
        }
    }
}
