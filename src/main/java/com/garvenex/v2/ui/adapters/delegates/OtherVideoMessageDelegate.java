/*
 * Binds the video message row of a chat list. matches defers to MessageHelper.isTypeByOthers with
 * the current user id and the video type value, and createViewHolder inflates the video row.
 * bindViewHolder then runs the inherited renderer helpers in a fixed order: timestamp, expiry,
 * avatar, bubble shape, media alpha, play icon, bomb icon and thumbnail, followed by the click
 * listeners and the bomb start call. Several helpers touch the same loading, placeholder and bomb
 * views, so their order decides what those views finally show.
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

public class OtherVideoMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_video_other, parent, false));
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.VIDEO.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FeedItem item = items.get(position);
        bindTime(viewHolder.messageTimestamp, item);
        updateExpiredVisibility(viewHolder.loading, item);
        bindAvatar(viewHolder.picture, viewHolder.rootView, item.getItem().createdBy, items, position);
        bindMediaBubble(viewHolder.bubbleContainer, viewHolder.bubblePointer, item.getItem().createdBy, items, position);
        updateMessageAlpha(viewHolder.mediaContent, item);
        bindPlayIcon(viewHolder.mMediatypePlaceholder, item);
        // updateBombVisibility runs after bindPlayIcon on the same placeholder view, so any
        // visibility it sets there overrides the play icon's.
        updateBombVisibility(viewHolder.bomb, viewHolder.mMediatypePlaceholder, item);
        bindThumbnail(viewHolder.mediaContent, viewHolder.loading, viewHolder.mBombLoading, item, viewHolder.bomb);
        // Listeners are set on every bind so their lambdas capture this item rather than one a
        // recycled holder showed before.
        viewHolder.bindClickListeners(item);
        onBombStart(item, viewHolder.rootView);
    }


    /**
     * Holds the row's views; the fields are public so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.media_content)
        public ImageView mediaContent;

        @BindView(R.id.mediatype_placeholder)
        public ImageView mMediatypePlaceholder;

        @BindView(R.id.bubble_container)
        public ConstraintLayout bubbleContainer;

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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fixLegacyRendering(loading);
        }

        public void bindClickListeners(FeedItem item) {
            mediaContent.setOnClickListener(v -> onMediaClicked(item, v));
            mediaContent.setOnLongClickListener(v -> onMediaLongClicked(item, v));
            picture.setOnClickListener(v -> onPictureClicked(item, v));
        }

        private void onMediaClicked(FeedItem item, View v) {host.onMessageDeleted(item);}

        private boolean onMediaLongClicked(FeedItem item, View v) {
            host.onMessageLongPress(item);
            // Returning true consumes the long press, so the view's click listener does not also
            // fire for it.
            return true;
        }

        private void onPictureClicked(FeedItem item, View v) {host.onMessageRetry(item);}
    }


}
