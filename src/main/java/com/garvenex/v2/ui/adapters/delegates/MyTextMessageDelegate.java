/*
 * Renders the current user's own text messages that are at most 20 characters long and have no
 * line break. matches chooses the row, createViewHolder inflates chat_text_myself_v2, and
 * bindViewHolder fills the timestamp, text, status icons, bubble shape and read receipt through
 * inherited ChatBubbleRenderer helpers. It then attaches listeners that forward to the renderer's
 * host. A tap on the explosion icon animates the bubble out, a long press notifies the host and
 * may restyle the bubble, and a tap may open a URL taken from the message text.
 * MyTextMessageMultiLineDelegate extends this class and runs this same binding before its own.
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
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import androidx.core.content.ContextCompat;
import unnamed.ChatBubbleRenderer;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;
import unnamed.TimeUtils;

public class MyTextMessageDelegate extends ChatBubbleRenderer {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View inflatedView = inflater.inflate(R.layout.chat_text_myself_v2, parent, false);
        return new ViewHolder(inflatedView);
    }

    @Override
    public boolean matches(List<FeedItem> items, int position) {
        // The text must be from currentUserId, at most 20 characters and free of newlines. For
        // example, "hello" (5 characters) matches here, while a 21-character line or "a\nb" falls
        // to the multiline delegate, whose test is the exact opposite.
        return MessageHelper.isTypeByUser(items.get(position).getItem(), currentUserId, MessageType.TEXT.getValue()) && items.get(position).getItem().content.length() <= 20 && !items.get(position).getItem().content.contains("\n");
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        FeedItem item = items.get(position);

        bindTime(vh.messageTimestamp, item);
        bindTextContent(vh.messageText, item);

        updateStatusViews(vh, item);

        bindTextBubble(vh.messageContainer, item.getItem().createdBy, vh.bubblePointer, items, position);
        updateReadReceipt(vh.checkmark, item, position);
        // Asks for a new layout pass of the text after its content and bubble background have been
        // set.
        vh.messageText.requestLayout();
        // The flag is whether the sender differs from the previous item's sender, and it decides
        // whether a long press swaps in the triangle pointer drawables.
        vh.bindClickListeners(item, isSenderChanged(item.getItem().createdBy, getPreviousSender(items, position)));
    }

    /**
     * The checkmark is always shown for own text messages. The bomb icon shows only when isBomb is
     * exactly 1, and any other value, such as 0 or 2, sets it to GONE so it takes no space.
     */
    public final void updateStatusViews(ViewHolder vh, FeedItem item) {
        vh.checkmark.setVisibility(View.VISIBLE);
        vh.bomb.setVisibility(item.getItem().isBomb == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Anchors the ViewHolder to UI components inside chat_text_myself_v2.xml
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_text) public TextView messageText;
        @BindView(R.id.explosion) public ImageView deleteIcon;
        @BindView(R.id.message_timestamp) public TextView messageTimestamp;
        @BindView(R.id.checkmark) public ImageView checkmark;
        @BindView(R.id.bomb) public ImageView bomb;
        @BindView(R.id.bubble_container) public View messageContainer;
        @BindView(R.id.root_view) public View rootView;
        @BindView(R.id.img_vw_bubble_pointer) public ImageView bubblePointer;
        @BindView(R.id.vw_bubble_container_wrapper) public View bubbleContainerWrapper;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With no host, the method returns before any listener is set, so the views keep whatever
         * listeners they already had.
         */
        public void bindClickListeners(FeedItem item, boolean shouldShowTriangle) {
            if (MyTextMessageDelegate.this.host == null)
                return;
            // Each lambda captures this bind's item, so rebinding a recycled holder replaces the
            // listeners with ones for the new item.
            deleteIcon.setOnClickListener(view -> {
                onDeleteClick(item, view);
            });
            messageContainer.setOnLongClickListener(view -> {
                return onMessageLongClick(item, shouldShowTriangle, view);
            });
            messageContainer.setOnClickListener(view -> {
                onMessageClick(item, view);
            });
        }

        private void onDeleteClick(FeedItem item, View view) {
            MyTextMessageDelegate.this.animateOutAndNotifyHost(item, bubbleContainerWrapper);
        }

        /**
         * The host is told first. The pointer and background are then changed to the grey triangle
         * drawables only when the sender differs from the previous one. Returning true consumes
         * the press.
         */
        private boolean onMessageLongClick(FeedItem item, boolean shouldShowTriangle, View view) {
            MyTextMessageDelegate.this.host.onMessageLongPress(item);

            if (shouldShowTriangle) {
                bubblePointer.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_pointer_grey));
                messageContainer.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(), R.drawable.chat_myself_text_background_triangle));
            }

            return true;
        }

        /**
         * A URL is opened only when the item, its content and mDynamicLinkContent are all non-null
         * and TimeUtils.extractUrl finds one in the content. The URL comes from the message text,
         * not from the link object. Otherwise the tap does nothing.
         */
        private void onMessageClick(FeedItem item, View view) {
            if (item.getItem() != null && item.getItem().content != null) {
                if (item.getItem().mDynamicLinkContent != null) {
                    String string = item.getItem().content;
                    String dynamicLink = TimeUtils.extractUrl(string);
                    if (dynamicLink != null) {
                        MyTextMessageDelegate.this.host.openUrl(dynamicLink);
                    }
                }
            }
        }
    }


}
