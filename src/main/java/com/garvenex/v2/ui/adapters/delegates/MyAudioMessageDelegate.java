/*
 * Renders an audio message that the current user sent as a chat bubble in a RecyclerView feed,
 * building on the bubble helpers inherited from ChatBubbleRenderer. matches accepts an item only
 * when MessageHelper reports it as an audio message by currentUserId. bindViewHolder then sets the
 * timestamp, read receipt, bomb icon, expiry and upload states, bubble shape, play controls and
 * duration. It also works out whether the sender differs from the previous item's and hands that
 * flag to the holder. The holder's click handlers forward play, retry and long-press actions to
 * the inherited host.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;
import androidx.core.content.ContextCompat;

public class MyAudioMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_audio_myself, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByUser(items.get(position).getItem(), currentUserId, MessageType.AUDIO.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        // The cast holds because createViewHolder always builds this ViewHolder for items that
        // matches accepted.
        ViewHolder viewHolder = ((ViewHolder) holder);
        final FeedItem item = items.get(position);
        bindTime(viewHolder.messageTimestamp, item);
        updateReadReceipt(viewHolder.checkmark, item, position);
        // The bomb icon shows only when isBomb equals exactly 1; any other value hides it.
        viewHolder.bomb.setVisibility(item.getItem().isBomb == 1 ? View.VISIBLE : View.GONE);
        updateExpiredVisibility(viewHolder.loading, item);
        bindTextBubble(viewHolder.rlBubbleContainer, item.getItem().createdBy, viewHolder.bubblePointer, items, position);
        updateUploadVisibility(viewHolder.retry, viewHolder.loading, item);
        updatePlayButton(viewHolder.imgBtnPlayAudio, viewHolder.txtVwAudioTimer, viewHolder.txtVwDuration, item);
        // The duration text is set after updatePlayButton, so this formatted value is the final
        // text in txtVwDuration for this bind.
        String duration = formatDuration(item.getItem().contentDTO.getDuration());
        viewHolder.txtVwDuration.setText(duration);
        // The previous item's sender is compared with this item's creator. The result changes only
        // what a long press does to the pointer and background.
        final boolean differentSender = isSenderChanged(item.getItem().createdBy, getPreviousSender(items, position));
        viewHolder.bindClickListeners(item, differentSender);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_btn_play_audio)
        public ImageButton imgBtnPlayAudio;

        @BindView(R.id.txt_vw_audio_timer)
        public Chronometer txtVwAudioTimer;

        @BindView(R.id.img_vw_explosion_icon)
        public ImageView explosion;

        @BindView(R.id.img_vw_bomb_icon)
        public ImageView bomb;

        @BindView(R.id.txt_vw_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.img_vw_checkmark)
        public ImageView checkmark;

        @BindView(R.id.rl_bubble_container)
        public RelativeLayout rlBubbleContainer;

        @BindView(R.id.retry_icon)
        public ImageView retryIcon;

        @BindView(R.id.retry_label)
        public TextView retryLabel;

        @BindView(R.id.retry)
        public View retry;

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.root_view)
        public RelativeLayout parent;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.txt_vw_audio_duration)
        public TextView txtVwDuration;

        /**
         * fixLegacyRendering runs after ButterKnife.bind because loading is null until the binding
         * has filled it.
         */
        public ViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            fixLegacyRendering(loading);
        }

        private void onExplosionClick(final FeedItem feed, final View view) {
            // The whole bubble container is passed in, so that is the view the explosion handler
            // animates.
            animateOutAndNotifyHost(feed, rlBubbleContainer);
        }

        private void onPlayClick(final FeedItem feed, final View view) {
            host.playAudio(feed);
        }

        private void onRetryClick(final FeedItem feed, final View view) {
            host.onMessageHighlight(feed);
        }

        /**
         * Returning true consumes the long press, so no ordinary click fires after it. The grey
         * pointer and triangle background are applied only for a bubble whose sender differs from
         * the previous one.
         */
        private boolean onBubbleLongClick(final FeedItem feed, final boolean differentSender, final View view) {
            host.onMessageLongPress(feed);
            if (differentSender) {
                bubblePointer.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_pointer_grey));
                rlBubbleContainer.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_myself_text_background_triangle));
            }
            return true;
        }

        /**
         * Listeners are reset on every bind, so a recycled holder acts on the feed item and sender
         * flag of its current position.
         */
        public void bindClickListeners(final FeedItem feed, final boolean differentSender) {
            explosion.setOnClickListener(view -> onExplosionClick(feed, view));
            imgBtnPlayAudio.setOnClickListener(view -> onPlayClick(feed, view));
            retry.setOnClickListener(view -> onRetryClick(feed, view));
            rlBubbleContainer.setOnLongClickListener(view -> onBubbleLongClick(feed, differentSender, view));
        }
    }
}
