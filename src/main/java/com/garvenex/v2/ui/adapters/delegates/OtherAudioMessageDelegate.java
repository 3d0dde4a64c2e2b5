/*
 * Renders audio messages from other users as rows in a RecyclerView-based chat list. The adapter
 * calls matches to pick this delegate for an item, createViewHolder to inflate chat_audio_other,
 * and bindViewHolder to fill a holder for one position. bindViewHolder relies on inherited
 * ChatBubbleRenderer helpers for time, avatar, bubble, bomb and play-button state. It also relies
 * on the inherited currentUserId and host. The holder's listeners forward taps and long presses to
 * host with the bound item.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import unnamed.ChatBubbleRenderer;
import androidx.core.content.ContextCompat;
import unnamed.FeedItem;
import unnamed.MessageHelper;
import unnamed.MessageType;

public class OtherAudioMessageDelegate extends ChatBubbleRenderer
{

    public OtherAudioMessageDelegate()
    {
        super();
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, attaches the row to
     * parent.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chat_audio_other, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Delegates the test to MessageHelper.isTypeByOthers with the current user id and the AUDIO
     * type value; an out-of-range position throws from List.get.
     */
    @Override
    public boolean matches(List<FeedItem> items, int position) {
        return MessageHelper.isTypeByOthers(items.get(position).getItem(), currentUserId, MessageType.AUDIO.getValue());
    }

    @Override
    public void bindViewHolder(List<FeedItem> items, int position, RecyclerView.ViewHolder holder) {
        // The cast assumes the holder was created by this delegate's createViewHolder; a holder
        // from another delegate throws ClassCastException.
        ViewHolder h = (ViewHolder) holder;
        FeedItem FeedItem = items.get(position);

        bindTime(h.messageTimestamp, FeedItem);
        updateBombVisibility(h.bomb, null, FeedItem);
        updateExpiredVisibility(h.loading, FeedItem);
        bindAvatar(h.picture, h.rootView, FeedItem.getItem().createdBy, items, position);
        bindTextBubble(h.rlBubbleContainer, FeedItem.getItem().createdBy, h.bubblePointer, items, position);
        updatePlayButton(h.imgBtnPlayAudio, h.txtVwAudioDuration, h.txtVwDuration, FeedItem);

        // Compares this item's sender with the previous item's sender; the flag is captured by the
        // long-press listener to decide whether the bubble is restyled.
        boolean differentOwner = isSenderChanged(FeedItem.getItem().createdBy, getPreviousSender(items, position));
        h.bindListeners(FeedItem, differentOwner);
        // Runs after updatePlayButton, which also receives txtVwDuration, so the formatted
        // duration from contentDTO is what the view finally shows.
        h.txtVwDuration.setText(
                formatDuration(FeedItem.getItem().contentDTO.getDuration())
        );
        // Runs last, after all views of the row have been filled for this item.
        onBombStart(FeedItem, h.rootView);
    }



    /**
     * Non-static inner class so its handlers can reach the delegate's host field and
     * fixLegacyRendering.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.picture)
        public RoundedImageView picture;

        @BindView(R.id.img_btn_play_audio)
        public ImageButton imgBtnPlayAudio;

        @BindView(R.id.txt_vw_audio_timer)
        public Chronometer txtVwAudioDuration;

        @BindView(R.id.img_vw_bomb_icon)
        public ImageView bomb;

        @BindView(R.id.txt_vw_timestamp)
        public TextView messageTimestamp;

        @BindView(R.id.message_text_container)
        public RelativeLayout messageTextContainer;

        @BindView(R.id.rl_bubble_container)
        public RelativeLayout rlBubbleContainer;

        @BindView(R.id.loading)
        public View loading;

        @BindView(com.stripe.android.R.id.parent)
        public View rootView;

        @BindView(R.id.img_vw_bubble_pointer)
        public ImageView bubblePointer;

        @BindView(R.id.txt_vw_audio_duration)
        public TextView txtVwDuration;

        public ViewHolder(View v) {
            super(v);
            // Binding must come before fixLegacyRendering, since loading stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, v);
            fixLegacyRendering(loading);
        }

        private void onPlayClick(FeedItem f, View v) {
            host.playAudio(f);
        }

        /**
         * Returns true to consume the long press. When the sender differs from the previous one,
         * it also swaps the pointer and bubble background to the blue pointer and the triangle
         * background.
         */
        private boolean onBubbleLongClick(FeedItem f, boolean differentOwner, View v) {
            host.onMessageLongPress(f);
            if (differentOwner) {
                bubblePointer.setImageDrawable(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                        R.drawable.chat_pointer_blue));

                rlBubbleContainer.setBackground(ContextCompat.getDrawable(GarveNexApplication.getInstance(),
                        R.drawable.chat_other_text_background_triangle));
            }
            return true;
        }

        private void onPictureClick(FeedItem f, View v) {
            host.onMessageRetry(f);
        }

        /**
         * Called on every bind, so a recycled holder's listeners always act on the item currently
         * shown, not an earlier one.
         */
        public void bindListeners(final FeedItem f, boolean differentOwner) {
            imgBtnPlayAudio.setOnClickListener(v -> onPlayClick(f, v));
            rlBubbleContainer.setOnLongClickListener(v -> onBubbleLongClick(f, differentOwner, v));
            picture.setOnClickListener(v -> onPictureClick(f, v));
        }
    }


}
