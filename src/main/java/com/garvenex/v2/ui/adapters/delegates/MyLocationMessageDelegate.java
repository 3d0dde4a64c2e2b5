/*
 * Renders location messages sent by the current user as chat bubbles in a RecyclerView. matches
 * selects this delegate, and createViewHolder inflates chat_location_my_self_v2 and binds its
 * views through ButterKnife. bindViewHolder fills the bubble from one FeedItem using helpers
 * inherited from ChatBubbleRenderer: time, read receipt, place title and address, bomb and pin
 * visibility, bubble shape, alpha, map image and rating. Taps on the map image or the bomb icon
 * open the location through host. The explosion view animates the bubble out.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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

public class MyLocationMessageDelegate extends ChatBubbleRenderer {
    @Override // unnamed.ChatBubbleRenderer
    public boolean matches(List<FeedItem> dataSet, int position) {
        return MessageHelper.isTypeByUser(dataSet.get(position).getItem(), this.currentUserId, MessageType.LOCATION.getValue());
    }

    @Override // unnamed.ChatBubbleRenderer
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies layout params.
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_location_my_self_v2, parent, false);
        return new ViewHolder(contactView);
    }

    @Override // unnamed.ChatBubbleRenderer
    public void bindViewHolder(List<FeedItem> dataSet, int position, RecyclerView.ViewHolder baseHolder) {
        // baseHolder must come from this delegate's createViewHolder, or the cast throws
        // ClassCastException.
        ViewHolder holder = (ViewHolder) baseHolder;
        FeedItem dto = dataSet.get(position);
        bindTime(holder.messageTimestamp, dto);
        updateReadReceipt(holder.checkmark, dto, position);
        bindLocationText(holder.title, holder.description, dto);
        // Both this call and the next receive mLocationPin, so updateBombVisibility acts on the
        // pin last; swapping them changes which one does.
        updateNonBombVisibility(holder.mLocationPin, dto);
        updateBombVisibility(holder.bomb, holder.mLocationPin, dto);
        bindMediaBubble(holder.bubbleContainer, holder.bubblePointer, dto.getItem().createdBy, dataSet, position);
        // The same alpha step is applied to the map image, title, address and rating bar so the
        // four change together.
        updateMessageAlpha(holder.mediaContent, dto);
        updateMessageAlpha(holder.title, dto);
        updateMessageAlpha(holder.description, dto);
        updateMessageAlpha(holder.mAverageRatingBar, dto);
        // The map load gets loading, mBombLoading and bomb as well as the image target.
        loadLocationMessage(holder.mediaContent, holder.loading, holder.mBombLoading, holder.bomb, dto);
        // getItem().locationDTO must be non-null here, since getRating is called on it directly.
        bindRating(dto.getItem().locationDTO.getRating(), holder.mAverageRatingBar);
        // Rebound on every bind so the lambdas hold this position's dto rather than a recycled
        // one.
        holder.bindClickListeners(dto);
    }

    /**
     * An inner class, so its click handlers can use the delegate's host and
     * animateOutAndNotifyHost.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_address)
        public TextView description;
        @BindView(R.id.explosion)
        public ImageView explosion;
        @BindView(R.id.loading)
        public View loading;
        @BindView(R.id.rating_bar_place)
        public RatingBar mAverageRatingBar;
        @BindView(R.id.gif_img_bomb_loading)
        public View mBombLoading;
        @BindView(R.id.img_vw_pin)
        public View mLocationPin;
        @BindView(R.id.media_content)
        public ImageView mediaContent;
        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;
        @BindView(R.id.root_view)
        public View rootView;
        @BindView(com.facebook.R.id.title)
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Applied once per holder at creation, not per bind.
            fixLegacyRendering(loading);
        }

        /**
         * This handler and onBombClicked both forward dto to host.onLocationClicked, so tapping
         * the map image or the bomb icon opens the same location.
         */
        private void onMediaClicked(FeedItem dto, View view) {
            host.onLocationClicked(dto);
        }

        private void onBombClicked(FeedItem dto, View view) {
            host.onLocationClicked(dto);
        }

        /**
         * Animates bubbleContainerWrapper out and lets animateOutAndNotifyHost report dto.
         */
        private void onExplosionClicked(FeedItem dto, View view) {
            animateOutAndNotifyHost(dto, this.bubbleContainerWrapper);
        }

        /**
         * true marks the long press handled after forwarding dto to host.onMessageLongPress.
         */
        private boolean onMediaLongClicked(FeedItem dto, View view) {
            host.onMessageLongPress(dto);
            return true;
        }

        public void bindClickListeners(FeedItem dto) {
            this.mediaContent.setOnClickListener(view -> onMediaClicked(dto, view));
            this.bomb.setOnClickListener(view -> onBombClicked(dto, view));
            this.explosion.setOnClickListener(view -> onExplosionClicked(dto, view));
            this.mediaContent.setOnLongClickListener(view -> onMediaLongClicked(dto, view));
        }
    }
}
