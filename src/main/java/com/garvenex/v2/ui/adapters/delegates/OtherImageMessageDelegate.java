/*
 * Renders image messages from other users in the chat list. matches accepts any IMAGE-type item
 * passing MessageHelper.isTypeByOthers for the current user. createViewHolder inflates
 * chat_image_other_v2, and bindViewHolder fills the row through inherited ChatBubbleRenderer
 * helpers. OtherGifMessageDelegate extends this class and reuses these helpers with its own holder
 * and layout.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class OtherImageMessageDelegate extends ChatBubbleRenderer {

    public OtherImageMessageDelegate() {
        super();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_image_other_v2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Does not exclude GIFs, so an item accepted by OtherGifMessageDelegate is also accepted here.
     */
    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByOthers(items.get(position).getItem(),
                currentUserId, MessageType.IMAGE.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        FeedItem FeedItem = items.get(position);
        bindTime(h.messageTimestamp, FeedItem);
        // Unlike the audio and GIF delegates, this passes the media-type placeholder, so bomb
        // handling can also set the placeholder's state.
        updateBombVisibility(h.bomb, h.mMediatypePlaceholder, FeedItem);
        updateExpiredVisibility(h.loading, FeedItem);
        bindAvatar(h.picture, h.rootView, FeedItem.getItem().createdBy, items, position);
        bindMediaBubble(h.bubbleContainer, h.bubblePointer,
                FeedItem.getItem().createdBy, items, position);
        // playMedia runs before updateMessageAlpha here; the GIF subclass applies alpha first.
        playMedia(h.mediaContent, h.loading, h.mBombLoading, h.bomb, FeedItem);
        updateMessageAlpha(h.mediaContent, FeedItem);
        h.bindListeners(FeedItem);
        onBombStart(FeedItem, h.rootView);
    }

    /**
     * Non-static inner class so handlers can call the delegate's host and fixLegacyRendering.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.bubble_container)
        public ConstraintLayout bubbleContainer;

        @BindView(R.id.media_content)
        public ImageView mediaContent;

        @BindView(R.id.mediatype_placeholder)
        public ImageView mMediatypePlaceholder;

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.bomb)
        public ImageView bomb;

        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.root_view)
        public View rootView;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.gif_img_bomb_loading)
        public View mBombLoading;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Starts the placeholder hidden; updateBombVisibility receives it on each bind.
            mMediatypePlaceholder.setVisibility(View.GONE);
            fixLegacyRendering(loading);
        }

        private void onMediaClick(FeedItem f, View v) {
            host.onMessageDeleted(f);
        }

        private boolean onMediaLongClick(FeedItem f, View v) {
            host.onMessageLongPress(f);
            return true;
        }

        private void onPictureClick(FeedItem f, View v) {
            host.onMessageRetry(f);
        }

        /**
         * Attaches listeners on each bind so recycled rows act on the current item. Long press
         * returns true to consume the event.
         */
        public void bindListeners(final FeedItem f) {
            mediaContent.setOnClickListener(v -> onMediaClick(f, v));
            mediaContent.setOnLongClickListener(v -> onMediaLongClick(f, v));
            picture.setOnClickListener(v -> onPictureClick(f, v));
        }
    }

}
