/*
 * Renders GIF image messages from other users, reusing the image delegate's media and bubble
 * helpers by extending it. matches narrows image items to those whose URL, with its query
 * stripped, is recognised as a GIF. bindViewHolder fills a GIF-specific holder and adds read state
 * on the GIF button. It then starts playMedia. The holder wires taps on media, avatar and the GIF
 * button back to host or to the delegate.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

import unnamed.AspectRatioUtils;
import unnamed.FeedItem;
import unnamed.MediaFileHelper;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class OtherGifMessageDelegate extends OtherImageMessageDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_gif_other, parent, false);
        return new OtherGifMessageViewHolder(view);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // Any item accepted here also passes OtherImageMessageDelegate.matches, because that test
        // is the first operand of this conjunction. The query is stripped so the isGif check works
        // on the URL path alone.
        return MessageHelper.isTypeByOthers(items.get(position).getItem(),
                currentUserId, MessageType.IMAGE.getValue())
                && AspectRatioUtils.isGif(
                MediaFileHelper.getInstance().stripQuery(items.get(position).getItem().contentDTO.getUrl()));
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        OtherGifMessageViewHolder h = (OtherGifMessageViewHolder) holder;
        FeedItem FeedItem = items.get(position);
        bindTime(h.messageTimestamp, FeedItem);
        updateBombVisibility(h.bomb, null, FeedItem);
        updateExpiredVisibility(h.loading, FeedItem);
        bindAvatar(h.picture, h.rootView, FeedItem.getItem().createdBy, items, position);
        updateMessageAlpha(h.mediaContent, FeedItem);
        // gifButton receives the read state here and later acts as the tap target that starts
        // playback.
        showReadState(FeedItem, h.gifButton);
        bindMediaBubble(h.bubbleContainer, h.bubblePointer, FeedItem.getItem().createdBy, items, position);
        // Receives the media view, both loading indicators and the bomb icon, so playback can
        // drive all of them for this item.
        playMedia(h.mediaContent, h.loading, h.mBombLoading, h.bomb, FeedItem);

        h.bindListeners(FeedItem);
        onBombStart(FeedItem, h.rootView);
    }

    public class OtherGifMessageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.media_content)
        public ImageView mediaContent;

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.bomb)
        public ImageView bomb;

        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.root_view)
        public View rootView;

        @BindView(R.id.lin_lay_gif_button)
        public View gifButton;

        @BindView(R.id.bubble_container)
        public View bubbleContainer;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.gif_img_bomb_loading)
        public View mBombLoading;

        public OtherGifMessageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            fixLegacyRendering(loading);
        }

        /**
         * A tap on the media forwards the item to host.onMessageDeleted.
         */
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
         * The explicit OtherGifMessageDelegate.this qualifier is required because this holder
         * declares its own onMediaClick, which hides the outer overloads. Exceptions and
         * OutOfMemoryError are caught and printed, so a failure while loading the GIF does not
         * escape the click handler.
         */
        private void onGifButtonClick(FeedItem f, View v) {
            try {
                OtherGifMessageDelegate.this.onMediaClick(mediaContent, loading, mBombLoading, bomb, f, gifButton);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
        }

        /**
         * Rebinds every listener on each bind, so a recycled holder acts on the current item.
         */
        public void bindListeners(final FeedItem f) {
            mediaContent.setOnClickListener(v -> onMediaClick(f, v));
            mediaContent.setOnLongClickListener(v -> onMediaLongClick(f, v));
            picture.setOnClickListener(v -> onPictureClick(f, v));
            gifButton.setOnClickListener(v -> onGifButtonClick(f, v));
        }
    }
}
