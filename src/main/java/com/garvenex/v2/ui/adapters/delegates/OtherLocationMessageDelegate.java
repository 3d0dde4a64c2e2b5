/*
 * Renders location messages sent by users other than currentUserId, using the
 * chat_location_other_v2 row layout. The adapter first asks matches whether this delegate handles
 * a position. createViewHolder then inflates the row, and bindViewHolder sends the item's time,
 * text, visibility, alpha, avatar, bubble, media image, rating and bomb state through inherited
 * ChatBubbleRenderer helpers. The inner ViewHolder binds its views with ButterKnife and routes
 * taps and long presses to the delegate's host.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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

public class OtherLocationMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false, so RecyclerView attaches the row itself. parent is still passed
        // so that the layout params of the row's root are resolved.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_location_other_v2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // The whole test is handed to MessageHelper.isTypeByOthers with the item, currentUserId
        // and the LOCATION type value.
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.LOCATION.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, final int position, RecyclerView.ViewHolder holder) {
        // The cast is valid only if the adapter gives this method holders that this delegate's
        // createViewHolder produced.
        ViewHolder viewHolder = (ViewHolder) holder;

        final FeedItem feedItem = items.get(position);

        bindTime(viewHolder.messageTimestamp, feedItem);
        bindLocationText(viewHolder.title, viewHolder.description, feedItem);
        updateNonBombVisibility(viewHolder.mLocationPin, feedItem);
        // This runs after updateNonBombVisibility on the same pin view, so if both calls set the
        // pin's visibility, this one's choice stands.
        updateBombVisibility(viewHolder.bomb, viewHolder.mLocationPin, feedItem);
        // The same item is passed for all four content views, so the image, both texts and the
        // rating share one alpha state.
        updateMessageAlpha(viewHolder.mediaContent, feedItem);
        updateMessageAlpha(viewHolder.title, feedItem);
        updateMessageAlpha(viewHolder.description, feedItem);
        updateMessageAlpha(viewHolder.mPlaceRatingBar, feedItem);

        // Both the avatar helper and the bubble helper get the list and position as well as the
        // sender, so their result can depend on surrounding items and not only on this one.
        bindAvatar(viewHolder.picture, viewHolder.rootView, feedItem.getItem().createdBy, items, position);
        bindMediaBubble(viewHolder.bubbleContainer, viewHolder.bubblePointer, feedItem.getItem().createdBy, items, position);

        loadLocationMessage(viewHolder.mediaContent, viewHolder.loading, viewHolder.mBombLoading, viewHolder.bomb, feedItem);
        // Listeners are replaced on every bind, so a recycled holder's lambdas capture the item
        // shown now and not an earlier one.
        viewHolder.setClickListeners(feedItem);
        // locationDTO must be non-null here, because getRating is called on it directly.
        bindRating(feedItem.getItem().locationDTO.getRating(), viewHolder.mPlaceRatingBar);
        onBombStart(feedItem, viewHolder.rootView);
    }

    /**
     * This is an inner (non-static) class, so its handlers can reach the enclosing delegate's
     * host.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.media_content)
        public ImageView mediaContent;

        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.tv_address)
        public TextView description;

        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.bomb)
        public ImageView bomb;

        @BindView(R.id.bubble_container)
        public ConstraintLayout bubbleContainer;

        @BindView(R.id.loading)
        public View loading;

        @BindView(R.id.root_view)
        public ConstraintLayout rootView;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.img_vw_pin)
        public View mLocationPin;

        @BindView(R.id.gif_img_bomb_loading)
        public View mBombLoading;

        @BindView(R.id.rating_bar_place)
        public RatingBar mPlaceRatingBar;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // This must come after ButterKnife.bind, because bind is what assigns loading; before
            // it the field is null.
            fixLegacyRendering(loading);
        }

        private void onMediaClicked(FeedItem feedItem, View view) {
            host.onLocationClicked(feedItem);
        }

        /**
         * A tap on the bomb view opens the location in the same way as a tap on the media.
         */
        private void onBombClicked(FeedItem feedItem, View view) {
            host.onLocationClicked(feedItem);
        }

        private boolean onMediaLongClicked(FeedItem feedItem, View view) {
            host.onMessageLongPress(feedItem);
            // Returning true marks the long press as consumed, so no tap is delivered for the same
            // gesture.
            return true;
        }

        public void setClickListeners(final FeedItem feedItem) {
            mediaContent.setOnClickListener(v -> onMediaClicked(feedItem, v));
            bomb.setOnClickListener(v -> onBombClicked(feedItem, v));
            mediaContent.setOnLongClickListener(v -> onMediaLongClicked(feedItem, v));
        }

    }

}
