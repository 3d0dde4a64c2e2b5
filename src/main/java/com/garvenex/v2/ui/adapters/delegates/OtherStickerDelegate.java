/*
 * Renders sticker messages from users other than currentUserId, inflating chat_sticker_other for
 * each row. matches picks STICKER items through MessageHelper.isTypeByOthers. bindViewHolder then
 * sets the time, bomb icon, avatar, sticker image and a two-digit counter, wires the listeners and
 * calls onBombStart last. The inner ViewHolder, bound by ButterKnife, sends taps on the sticker,
 * the floor view and the avatar, and long presses on the sticker, to the delegate's host.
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
import unnamed.LocaleProvider;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class OtherStickerDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_sticker_other, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.STICKER.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final FeedItem feedItem = items.get(position);

        bindTime(viewHolder.mMessageTimestamp, feedItem);
        // null is passed where the location delegate passes its pin view, since this holder binds
        // no pin.
        updateBombVisibility(viewHolder.mBomb, null, feedItem);

        // Only the avatar helper receives the list and position here, because this holder binds no
        // bubble views.
        bindAvatar(viewHolder.mPicture, viewHolder.mRootView, feedItem.getItem().createdBy, items, position);

        loadStickerImage(viewHolder.mMediaContent, feedItem);

        // The counter is shown only when isBomb equals 1 and the item is hidden. Any other isBomb
        // value hides it.
        viewHolder.mBombTimeRemaining.setVisibility(feedItem.getItem().isBomb == 1 && feedItem.isHidden() ? View.VISIBLE : View.GONE);
        // The text is set even while the view is GONE, so a rebound holder never keeps an earlier
        // count. "%02d" pads to at least two digits: a getPosition() of 7 gives "07", and 123
        // gives "123".
        viewHolder.mBombTimeRemaining.setText(String.format(LocaleProvider.getLocale(), "%02d", feedItem.getPosition()));
        // Listeners are replaced on each bind, so the lambdas hold the current item.
        viewHolder.setClickListeners(feedItem);
        onBombStart(feedItem, viewHolder.mRootView);
    }

    /**
     * This is an inner class, so its listeners can call the enclosing delegate's host.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView mPicture;

        @BindView(R.id.media_content)
        public ImageView mMediaContent;

        @BindView(R.id.message_timestamp)
        public TextView mMessageTimestamp;

        @BindView(R.id.bomb)
        public ImageView mBomb;

        @BindView(R.id.bomb_time_remaining)
        public TextView mBombTimeRemaining;

        @BindView(R.id.root_view)
        public ConstraintLayout mRootView;

        @BindView(R.id.lin_lay_floor)
        public View mFloor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void onMediaClicked(FeedItem feedItem, View view) {
            host.onMessageDeleted(feedItem);
        }

        private void onBombClicked(FeedItem feedItem, View view) {
            host.onMessageDeleted(feedItem);
        }

        private boolean onMediaLongClicked(FeedItem feedItem, View view) {
            host.onMessageLongPress(feedItem);
            // Returning true consumes the long press, so the tap listener does not also fire
            // when the finger lifts.
            return true;
        }

        private void onPictureClicked(FeedItem feedItem, View view) {
            host.onMessageRetry(feedItem);
        }

        public void setClickListeners(final FeedItem feedItem) {
            mMediaContent.setOnClickListener(v -> onMediaClicked(feedItem, v));
            // The bomb handler is attached to mFloor. mBomb itself gets no listener in this
            // method.
            mFloor.setOnClickListener(v -> onBombClicked(feedItem, v));
            mMediaContent.setOnLongClickListener(v -> onMediaLongClicked(feedItem, v));
            // A tap on the avatar goes to onMessageRetry with the bound item.
            mPicture.setOnClickListener(v -> onPictureClicked(feedItem, v));
        }
    }

}
