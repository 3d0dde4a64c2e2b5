/*
 * Renders short, single-line text messages from users other than currentUserId, using the
 * chat_text_other_v2 row. matches accepts TEXT items of at most 20 characters that contain no
 * newline. bindViewHolder fills in the time and text and shapes the avatar and bubble from
 * surrounding items. It then lets bindTimestampAndBomb write the formatted time and bomb views,
 * sets the text background and wires the listeners. The inner ViewHolder keeps the sender-changed
 * flag from bind time inside its long-press listener, and a tap can open a link from the message
 * before the host is notified.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.LocaleProvider;
import unnamed.MessageHelper;
import unnamed.MessageType;
import unnamed.TimeUtils;
import unnamed.GarveNexUtils;
import androidx.core.content.ContextCompat;

public class OtherTextMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_text_other_v2, parent, false);
        return new ViewHolder(view);
    }

    // Only short, single-line texts from other users use this layout
    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // The order of the checks matters: content is read only after the type check passes, and
        // at that point it must be non-null. Example: "see you" (7 characters) matches, while a
        // 21-character text or "hi\nthere" does not.
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.TEXT.getValue()) && items.get(position).getItem().content.length() <= 20 && !items.get(position).getItem().content.contains("\n");
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, final int position, RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final FeedItem feedItem = items.get(position);
        bindTime(viewHolder.messageTimestamp, feedItem);
        bindTextContent(viewHolder.messageText, feedItem);

        bindAvatar(viewHolder.picture, viewHolder.rootView, feedItem.getItem().createdBy, items, position);
        bindTextBubble(viewHolder.messageContainer, feedItem.getItem().createdBy, viewHolder.bubblePointer, items, position);

        // This runs after bindTime, so the text it writes to messageTimestamp is the one the row
        // shows.
        bindTimestampAndBomb(viewHolder, feedItem);

        // The rounded white drawable is used when shouldMaskText is true, and a transparent color
        // otherwise. Setting it on every bind keeps a recycled row from keeping the previous
        // item's background.
        viewHolder.messageText.setBackgroundResource(shouldMaskText(feedItem) ? R.drawable.shape_white_rounded_chat_message : R.color.transparent);

        viewHolder.messageText.requestLayout();

        // The flag compares createdBy with getPreviousSender for this position. It is computed
        // once here and captured by the long-press lambda.
        viewHolder.setClickListeners(feedItem, isSenderChanged(feedItem.getItem().createdBy, getPreviousSender(items, position)));

        // The button is visible only for synced items.
        viewHolder.imgVwClickBombMessage.setVisibility(feedItem.isSynced() ? View.VISIBLE : View.GONE);

        onBombStart(feedItem, viewHolder.rootView);
    }

    public final void bindTimestampAndBomb(ViewHolder viewHolder, final FeedItem feedItem) {
        String formattedTime = GarveNexUtils.formatChatTime(GarveNexApplication.getInstance(), feedItem.getItem().createdAt);
        viewHolder.messageTimestamp.setText(formattedTime);

        // bomb shows whenever isBomb is 1, but bombTimeRemaining also needs isHidden. For example,
        // isBomb 1 on an item that is not hidden shows the icon without the counter.
        viewHolder.bomb.setVisibility(feedItem.getItem().isBomb == 1 ? View.VISIBLE : View.GONE);

        viewHolder.bombTimeRemaining.setVisibility(feedItem.getItem().isBomb == 1 && feedItem.isHidden() ? View.VISIBLE : View.GONE);
        // The counter text is written even when the view is GONE; "%02d" turns 5 into "05".
        viewHolder.bombTimeRemaining.setText(String.format(LocaleProvider.getLocale(), "%02d", feedItem.getPosition()));
    }

    /**
     * This is an inner class, so its listeners reach the delegate's host.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.message_text)
        public TextView messageText;

        @BindView(R.id.message_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.bomb)
        public ImageView bomb;

        @BindView(R.id.bomb_time_remaining)
        public TextView bombTimeRemaining;

        @BindView(R.id.bubble_container)
        public View messageContainer;

        @BindView(R.id.root_view)
        public View rootView;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.img_vw_click_bomb_message)
        public ImageButton imgVwClickBombMessage;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        private boolean onBubbleLongClicked(FeedItem feedItem, boolean isSenderChanged, View view) {
            host.onMessageLongPress(feedItem);

            // Show the pointed bubble for the first message of a sender
            if (isSenderChanged) {
                Drawable mDrawable = ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_pointer_blue);
                bubblePointer.setImageDrawable(mDrawable);
                messageContainer.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_other_text_background_triangle));
            }
            // Returning true consumes the long press, so onBubbleClicked does not also run for the
            // same gesture.
            return true;
        }

        private void onBubbleClicked(FeedItem feedItem, View view) {
            // A URL is looked for only when the item, its content and mDynamicLinkContent are all
            // non-null.
            if (feedItem.getItem() != null && feedItem.getItem().content != null && feedItem.getItem().mDynamicLinkContent != null) {
                String link = TimeUtils.extractUrl(feedItem.getItem().content);
                // If extractUrl returns null, nothing is opened.
                if (link != null) {
                    host.openUrl(link);
                }
            }
            // This runs on every tap, whether or not a link was opened.
            host.onMessageDeleted(feedItem);
        }

        private void onPictureClicked(FeedItem feedItem, View view) {
            host.onMessageRetry(feedItem);
        }

        public void setClickListeners(final FeedItem feedItem, boolean isSenderChanged) {
            // isSenderChanged is captured on each bind, so a recycled holder uses the value for
            // the item it currently shows.
            messageContainer.setOnLongClickListener(v -> onBubbleLongClicked(feedItem, isSenderChanged, v));
            messageContainer.setOnClickListener(v -> onBubbleClicked(feedItem, v));
            picture.setOnClickListener(v -> onPictureClicked(feedItem, v));
        }
    }

}
